/*
 * Intent-extra keys shared by the video-call and booking screens; both activities here read
 * DOCTOR_NAME and DOCTOR_NO, so senders must use these same constants.
 */
package com.welronor.telrerio.chat.video;

public class BundlePrefConstants {

    public static final String DOCTOR_NO="DOCTOR NO";
    public static final String DOCTOR_NAME="DOCTOR NAME";
    public static final String APPOINTMENT_ID="APPOINTMENT_ID";
    public static final String PAYMENT_URL="PAYMENT_URL";
    public static final String DATE="DATE";
    public static final String TIME="TIME";
    public static final String FEES="FEES";
    public static final String RECURRING_FEES = "recurring_fees";
    public static final String SPECIALISATION="SPECIALISATION";
}
