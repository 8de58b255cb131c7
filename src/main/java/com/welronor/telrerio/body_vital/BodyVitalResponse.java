package com.welronor.telrerio.body_vital;

/**
 * The measurements reply; the model and its BodyVitalItem live in main.model.model.
 */
public class BodyVitalResponse extends com.welronor.telrerio.main.model.model.BodyVitalResponse {
}
