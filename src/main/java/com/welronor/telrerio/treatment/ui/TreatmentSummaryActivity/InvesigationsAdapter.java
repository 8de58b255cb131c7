/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.welronor.telrerio.treatment.ui.TreatmentSummaryActivity;

public class InvesigationsAdapter {
}
