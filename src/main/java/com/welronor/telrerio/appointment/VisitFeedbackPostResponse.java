package com.welronor.telrerio.appointment;

/**
 * Data Object for extracting data from FeedbackPostResponse
 */

public class VisitFeedbackPostResponse extends Response {

}
