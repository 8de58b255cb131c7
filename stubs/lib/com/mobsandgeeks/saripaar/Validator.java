// Stand-in for Android Saripaar (com.mobsandgeeks.saripaar.Validator): checks the controller's annotated TextView
// fields (@NotEmpty, @Length, @Pattern), in @Order order, then declaration order, and reports to the listener.
package com.mobsandgeeks.saripaar;

import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class Validator {

    public interface ValidationListener {
        void onValidationSucceeded();

        void onValidationFailed(List<ValidationError> errors);
    }

    private final Object controller;
    private ValidationListener listener;

    public Validator(Object controller) {
        this.controller = controller;
    }

    public void setValidationListener(ValidationListener listener) {
        this.listener = listener;
    }

    public void validate() {
        List<Field> fields = new ArrayList<>(Arrays.asList(controller.getClass().getDeclaredFields()));
        // A stable sort, so fields without @Order (or with equal ones) keep declaration order, after the ordered ones.
        fields.sort(Comparator.comparingInt(f -> f.isAnnotationPresent(Order.class)
                ? f.getAnnotation(Order.class).value() : Integer.MAX_VALUE));
        List<ValidationError> errors = new ArrayList<>();
        for (Field field : fields) {
            // Only these three rules on TextView fields are checked here. Saripaar also handles
            // its other rule annotations and, through view data adapters, other kinds of views.
            NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
            Length length = field.getAnnotation(Length.class);
            Pattern pattern = field.getAnnotation(Pattern.class);
            if (notEmpty == null && length == null && pattern == null) continue;
            TextView view;
            try {
                field.setAccessible(true);
                view = (TextView) field.get(controller);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String text = view.getText().toString();
            List<String> failed = new ArrayList<>();
            if (notEmpty != null && text.isEmpty()) failed.add(notEmpty.message());
            if (length != null && (text.length() < length.min() || text.length() > length.max())) {
                failed.add(length.message());
            }
            if (pattern != null && !text.matches(pattern.regex())) failed.add(pattern.message());
            if (!failed.isEmpty()) errors.add(new ValidationError(view, failed));
        }
        if (errors.isEmpty()) listener.onValidationSucceeded();
        else listener.onValidationFailed(errors);
    }
}
