package com.welronor.telrerio.utils;

/**
 * Outcome flag of a Resource. It has the same constants as main.model.model.Status (the flag of
 * ApiResponseObject); Java enums cannot extend or alias one another, so the two stay separate
 * types and no code mixes them.
 */
public enum Status {
    SUCCESS,
    FAILURE
}
