/*
 * Wraps the outcome of an API call. On success it carries a GenericResponse, on failure a
 * Throwable, and the other slot is null.
 */
package com.welronor.telrerio.main.model.model;

public class ApiResponseObject<T> {

    private Status status;
    private GenericResponse<T> data;

    private Throwable error;

    /**
     * The constructor is private, so instances come only from the two factories, which keep status
     * and payload consistent.
     */
    private ApiResponseObject(Status status, GenericResponse<T> data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }

    public Status getStatus() {
        return status;
    }

    public GenericResponse<T> getData() {
        return data;
    }

    /**
     * This replaces the payload after creation without changing the status.
     */
    public void setData(GenericResponse<T> data) {
        this.data = data;
    }

    public static <T> ApiResponseObject<T> success(GenericResponse<T> data) {
        return new ApiResponseObject<T>(Status.SUCCESS, data, null);
    }

    public static <T> ApiResponseObject<T> failure(Throwable error) {
        return new ApiResponseObject<T>(Status.FAILURE, null, error);
    }

}
