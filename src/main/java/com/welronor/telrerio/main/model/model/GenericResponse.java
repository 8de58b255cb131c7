/*
 * A generic holder for one response payload, which can be read and replaced.
 */
package com.welronor.telrerio.main.model.model;

public class GenericResponse<T> {
    private T response;

    public T getObject() {
        return response;
    }

    public void setObject(T o) {
        response = o;
    }
}
