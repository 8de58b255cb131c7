/*
 * Static configuration strings that the rest of the app reads.
 */
package com.welronor.telrerio.main;

public class AppConstants {

    public static final String PROVIDER         = "com.telrerio.modules.provider";
    public static final String HOSPITAL_NAME    = "Telrerio Health Manager";
    public static final String MEDICAL_DIRECTOR_NAME = "Telrerio";
    public static final String MEDICAL_DIRECTOR_PHONE_NUMBER = "";

    /**
     * Despite its name this holds a version name, not a build number: it is sent as app_version
     * and client_version and given to MeetingActivity as version_name.
     */
    public static final String VERSION_CODE     = "5.3.6";

    public static final String APP_NAME         = "Telrerio";

    public static final String USER_TYPE        = "PATIENT";

    public static final String DEBUG_STATUS     = "false";
    public static final String WEBSITE_URL      = "www.carehub.example";

}
