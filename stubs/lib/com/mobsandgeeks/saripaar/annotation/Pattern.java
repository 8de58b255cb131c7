// Stand-in for Android Saripaar (com.mobsandgeeks.saripaar.annotation.Pattern): the whole text must match regex.
package com.mobsandgeeks.saripaar.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Pattern {
    String regex();

    String message() default "Invalid format";
}
