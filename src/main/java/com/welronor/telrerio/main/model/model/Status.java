/*
 * The outcome flag used by ApiResponseObject, either success or failure.
 */
package com.welronor.telrerio.main.model.model;

public enum Status {
    SUCCESS,
    FAILURE
}
