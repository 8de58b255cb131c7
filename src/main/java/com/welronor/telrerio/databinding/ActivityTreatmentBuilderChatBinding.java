/*
 * Binds the treatment builder chat layout, whose LinearLayout root is also the only exposed
 * container. bind performs no child lookups: it null-checks the root and passes the same view to
 * the constructor twice. As a result, getRoot() and treatmentBuilderChatContainer return the same
 * object.
 */
package com.welronor.telrerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welronor.telrerio.R;

public final class ActivityTreatmentBuilderChatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout treatmentBuilderChatContainer;

    private ActivityTreatmentBuilderChatBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout treatmentBuilderChatContainer) {
        this.rootView = rootView;
        this.treatmentBuilderChatContainer = treatmentBuilderChatContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTreatmentBuilderChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTreatmentBuilderChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_treatment_builder_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTreatmentBuilderChatBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the casts below and produce a binding whose fields are
        // both null. Throwing here stops that.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Passes the same view as both root and container, and the cast requires it to be a
        // LinearLayout.
        return new ActivityTreatmentBuilderChatBinding((LinearLayout) rootView,
                (LinearLayout) rootView);
    }
}
