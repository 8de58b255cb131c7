/*
 * Gathers process-wide constants in one class: short string identifiers in mixed naming styles,
 * defaults stored as text, int and long settings, base server addresses, two fixed dosing
 * timetables, mutable static flags and strings, and an HTML terms document split across two
 * fields. Most members are static final primitives or strings set from literals, which javac
 * copies into every class that reads them, so changing one means recompiling those classes. The
 * non-final fields and the boxed Boolean finals are read at run time and are shared by all code in
 * the process. Within this class, server is called only to build CHAT_URL during class
 * initialization, so its system property must be set before the class is first initialized. The
 * terms text is a complete document only as TERMS_1 followed by TERMS_2.
 */
package com.welronor.telrerio.telrerio_help;

/**
 * Every member is static, and the class has the implicit public no-argument constructor, so an
 * instance can be created but carries no state of its own. Class initialization runs the field
 * initializers from top to bottom. Among them, the USER_PACK ternary and the server call for
 * CHAT_URL are the only ones that compute anything rather than store a literal.
 */
public class Constants {
    /**
     * Like every static final String here that is set from a literal, this is a compile-time
     * constant. javac writes its text straight into each class that reads it, and such a read does
     * not trigger initialization of this class. Editing the value here therefore reaches other
     * classes only after they are recompiled.
     */
    public static final String AUTH_TOKEN = "auth_token";
    /**
     * Its value is the full text of AUTH_TOKEN followed by an underscore and more text. A test
     * such as value.startsWith(AUTH_TOKEN) is true for both constants, while an equals test
     * matches only one of them.
     */
    public static final String AUTH_TOKEN_REFRESH_REQUIRED = "auth_token_refresh_required";
    /**
     * The stored text is pref_login, which is shorter than the field name. Code that spells the
     * key out by hand instead of referring to this field has to use that exact text.
     */
    public static final String PREF_LOGIN_DETAILS = "pref_login";
    /**
     * Unlike most neighbouring values, this one is upper case. String comparison in Java is
     * case-sensitive, so a lower-case spelling of the same letters is a different key.
     */
    public static final String MAIN_ACCOUNT_PASS = "PREF_MAIN_PASS";
    /**
     * The text PREF_MAIN_USER is also the start of the values of PREF_MAIN_NAME and REGION. The
     * three keys differ only in their suffixes: none, _NAME and _REGION.
     */
    public static final String MAIN_ACCOUNT_USERNAME = "PREF_MAIN_USER";
    /**
     * This field is not final, so it is not inlined. Every read goes to the static field at run
     * time and sees the value most recently assigned by any code in the process. It starts as the
     * text PACKAGE, but nothing in this class assigns it again.
     */
    public static String PACKAGE = "PACKAGE";
    /**
     * Its value, PREF_MAIN_USER_NAME, is not the same text as MAIN_ACCOUNT_NAME's
     * main_account_name. Despite their similar names, the two constants identify separate entries.
     */
    public static final String PREF_MAIN_NAME = "PREF_MAIN_USER_NAME";
    /**
     * This constant and the next two share the lower-case prefix main_account_ and differ only in
     * the last word.
     */
    public static final String MAIN_ACCOUNT_NAME = "main_account_name";
    public static final String MAIN_ACCOUNT_DOB = "main_account_dob";
    public static final String MAIN_ACCOUNT_GENDER = "main_account_gender";
    /**
     * The value age is different text from ACCOUNT_AGE's account_age. Code that writes under one
     * constant and reads under the other will not find the entry.
     */
    public static final String AGE = "age";
    public static final String ACCOUNT_AGE = "account_age";
    /**
     * ACCOUNT_GENDER holds account_gender, while MAIN_ACCOUNT_GENDER holds main_account_gender.
     * These are two distinct keys, not alternative names for one.
     */
    public static final String ACCOUNT_GENDER = "account_gender";
    /**
     * The value ends in _REGION and is upper case like the other PREF_MAIN_ values. It does not
     * contain the word REGION at the start as the field name might suggest.
     */
    public static final String REGION = "PREF_MAIN_USER_REGION";
    public static final String PREF_CLASS = "pref_class";
    /**
     * The value is pref_last_class, not a text built from the field name. Anything matching
     * entries by literal text must use pref_last_class, and it is easy to confuse with
     * PREF_CLASS's pref_class.
     */
    public static final String PREF_LAST_NAME = "pref_last_class";
    public static final String PREF_ADDRESS = "pref_address";
    public static final String PREF_GENDER = "pref_gender";
    /**
     * PREF_IMAGE_URL holds pref_image_url and PREF_IMAGE holds pref_image. They are separate keys
     * even though one value is a prefix of the other.
     */
    public static final String PREF_IMAGE_URL = "pref_image_url";
    public static final String PREF_PIN = "pref_pin";
    public static final String PREF_REGISTERED = "pref_registered";
    public static final String PREF_FIRST_NAME = "pref_first_name";
    public static final String PREF_IMAGE = "pref_image";
    public static final String PREF_STUDENT_DOB = "pref_student_dob";
    /**
     * This is the only PREF_ constant in this block whose value is upper case. It must be matched
     * as PREF_IS_STUDENT exactly, not as a lower-case pref_is_student.
     */
    public static final String PREF_IS_STUDENT = "PREF_IS_STUDENT";
    public static final String PREF_TREATMENTS_IN_HISTORY = "pref_treatments_in_history";
    /**
     * Here the word pref comes last in the value (doctor_number_pref), unlike the pref_ prefix
     * used by the constants above it.
     */
    public static final String PREF_DOCTOR_NUMBER = "doctor_number_pref";
    /**
     * ANDROID and APP_TYPE hold the same literal text. Java interns identical string literals, so
     * both fields refer to one String instance. Text that arrives at run time is a separate object
     * and must still be compared with equals.
     */
    public static final String ANDROID = "android";
    public static final String ALARM_TIME = "alarm_time";
    /**
     * The default is held as text, not as a number, so a caller needing an int must parse it. For
     * example, Integer.parseInt(DEFAULT_ALARM_TIME) yields 15, and a parse of a non-numeric
     * replacement would throw NumberFormatException.
     */
    public static final String DEFAULT_ALARM_TIME = "15";
    public static final String APPOINTMENT_ID = "appointment_id";
    public static final String FOLLOW_UP_ID = "follow_up_id";
    /**
     * SORT_TYPE names the entry, while AUTO_SORT and CUSTOM_SORT are two different texts. A stored
     * value compared with equals can match at most one of them, and any other text matches
     * neither.
     */
    public static final String SORT_TYPE = "sort_type";
    public static final String AUTO_SORT = "auto_sort";
    public static final String CUSTOM_SORT = "custom_sort";
    public static final String FOR_USER = "for_user";
    /**
     * This is the plain text uuid, not a java.util.UUID value. A qualified name is needed to refer
     * to that class where this constant is statically imported.
     */
    public static final String UUID = "uuid";
    public static final String IS_PANEL_VISIBLE = "is_panel_visible";
    public static final String IS_PRIMARY_USER = "primary_user";
    /**
     * The value followup has no underscore, unlike FOLLOW_UP_ID's follow_up_id and IS_FOLLOW_UP's
     * is_follow_up. Matching by a guessed spelling would miss it.
     */
    public static final String FOLLOW_UP = "followup";
    public static final String DATA = "data";
    /**
     * Same text as ANDROID; see that field.
     */
    public static final String APP_TYPE = "android";
    /**
     * The value username is distinct from MAIN_ACCOUNT_USERNAME's PREF_MAIN_USER. The two fields
     * name different entries.
     */
    public static final String USERNAME = "username";
    /**
     * This is an int, not a String like FOLLOW_UP_ID. As a compile-time constant its value 1000000
     * is copied into reading classes. It sits far below Integer.MAX_VALUE (2147483647), so adding
     * a small int to it stays in range.
     */
    public static final int FOLLOWUPID = 1000000;
    /**
     * This is an int compile-time constant. A new value reaches other classes only when they are
     * recompiled, because javac has copied the number into them.
     */
    public static final int DATABASE_VERSION = 28;
    public static final String VERSION_CODE_KEY = "version_code";
    /**
     * PREF_USER_PACK holds the text USER_PACK, while the separate field USER_PACK holds a pack
     * name such as FREE. The two are easy to confuse: one is a key and the other is a value.
     */
    public static final String PREF_USER_PACK = "USER_PACK";
    /**
     * This is declared as the wrapper type Boolean, so although it is final it is not a
     * compile-time constant. Reads go through this class at run time, and using it in a condition
     * unboxes it to a primitive.
     */
    public static final Boolean USER_PACK_DEBUG = false;
    /**
     * These three texts are the pack names available in this class, and USER_PACK's initializer
     * picks from them.
     */
    public static final String USER_FREE = "FREE";
    public static final String USER_SILVER = "SILVER";
    public static final String USER_GOLD = "GOLD";
    /**
     * This is evaluated once, during class initialization. USER_PACK_DEBUG is false, so the
     * ternary picks USER_FREE and the field starts as FREE; if that flag were true it would start
     * as SILVER. This initializer never picks USER_GOLD. Because the field is not final, any code
     * can replace the value later, and every reader then sees the new text.
     */
    public static String USER_PACK = USER_PACK_DEBUG ? USER_SILVER : USER_FREE;
    /**
     * This is a boxed Boolean like USER_PACK_DEBUG, so it is read at run time rather than inlined.
     * Its starting value is true.
     */
    public static final Boolean DEBUG_STATUS = true;
    /**
     * The text ends with a slash, so appending a path that starts without a slash gives a
     * well-formed address. This field does not go through server, so the telrerio.server property
     * has no effect on it.
     */
    public static final String CLUSTER_URL = "https://testing.medora-doctors.example/";
    public static final String REMINDER_TIME = "reminder_time";
    /**
     * This default is text, like DEFAULT_ALARM_TIME. Integer.parseInt of it yields 6. No unit is
     * recorded in this class.
     */
    public static final String DEFAULT_REMINDER_TIME = "6";
    /**
     * This is a non-final static String with an empty starting value. Every reader shares whatever
     * value was last assigned to it anywhere in the process.
     */
    public static String ALT_NO = "";
    /**
     * The literal is an int widened to long, and it equals 24 * 60 * 60 * 1000, the number of
     * milliseconds in 24 hours. Because the field is long, 30 * ONE_DAY is computed in long
     * arithmetic and gives 2592000000. The same product done in int would overflow, since it
     * exceeds 2147483647.
     */
    public static final long ONE_DAY = 86400000;

    /**
     * Unlike the other keys, the field name here is in CamelCase, and its value is exactly the
     * same text as the name.
     */
    public static final String ShowAllMeasurementData = "ShowAllMeasurementData";

    public static final String VIBRATE_ON_ALARM = "vibrate_on_alarm";
    public static final String MODE_SMS = "on_text";
    /**
     * The value is spelled differently from the field name; only the stored text on_watsapp will
     * match. MODE_SMS uses the same on_ prefix with the word text.
     */
    public static final String MODE_WHATSAPP = "on_watsapp";
    public static final String HIDE_COMPLETED = "hide_completed";
    public static final String DISCOUNT = "discount";
    public static final String CARE_TREATMENT_COUNT = "careTreatmentCount";
    public static final String DISPLAY_CATEGORY = "display_category";
    /**
     * This is a primitive boolean, unlike the Boolean fields above, so it is a compile-time
     * constant. Code in another class guarded by if (DEBUG_OFFLINE) keeps seeing false until that
     * class is recompiled against a changed value.
     */
    public static final boolean DEBUG_OFFLINE = false;
    public static final String DEFAULT_HOUR = "default_hour";
    /**
     * The hour default is text (12) paired with the key DEFAULT_HOUR. FOLLOW_UP_HOUR, by contrast,
     * is a plain int.
     */
    public static final String DEFAULT_HOUR_VALUE = "12";
    /**
     * These are held as ints and can be used numerically without parsing. Together they give the
     * hour 8 and the minute 0.
     */
    public static final int FOLLOW_UP_HOUR = 8;
    public static final int FOLLOW_UP_MINUTE = 0;
    public static final String OPENED_ONCE = "opened_once";
    public static final String IS_FOLLOW_UP = "is_follow_up";
    /**
     * Unlike most keys here, the value is upper case and identical to the field name.
     */
    public static final String APPOINTMENT_TIME = "APPOINTMENT_TIME";
    public static final String PHONE_ID = "phone_id";
    /**
     * The value All_uploads_fragment uses underscores and a different spelling from the field
     * name. Lookups by this text must match it exactly.
     */
    public static final String AlUploadsFragment = "All_uploads_fragment";
    public static final String UserProfile = "UserProfile";
    /**
     * The value is fixed text set in this class, and it does not depend on any data.
     */
    public static final String DOCTOR_NAME = "Medora";
    public static final String TreatmentBuilder = "TreatmentBuilder";
    public static final String EditTreatment = "EditTreatment";
    public static final String YourTreatment = "YourTreatment";
    public static final String InfoFragment = "InfoFragment";
    /**
     * The value CreateSideEffect does not match the field name LogNewSideffect. Code that finds an
     * entry by its text has to use CreateSideEffect.
     */
    public static final String LogNewSideffect = "CreateSideEffect";
    public static final String CreateFollowUp = "CreateFollowUp";
    public static final String FAQ = "FAQ";
    public static final String MyTreatment = "MyTreatment";
    public static final String MyTreatmentParent = "MyTreatmentParent";
    public static final String ContactUs = "ContactUs";
    public static final String CreditsFragment = "CreditsFragment";
    /**
     * The value begins with a lower-case p (paymentFragment), unlike the other CamelCase tags.
     * Case-sensitive matching treats PaymentFragment as different text.
     */
    public static final String PaymentFragment = "paymentFragment";
    public static final String BloodPressureFragment = "BloodPressureFragment";
    public static final String TermsOfUseFragment = "TermsOfUseFragment";
    public static final String PrivacyPolicyFragment = "PrivacyPolicyFragment";
    /**
     * The value is SideEffects, and it is also different from SideEffectFragment's text. The two
     * tags do not collide.
     */
    public static final String SideEffectLogActivity = "SideEffects";
    /**
     * The field name ends in 1, but the value HomeFragment has no digit.
     */
    public static final String HomeFragment1 = "HomeFragment";
    public static final String MyCurrentTreatmentListOffline = "MyCurrentTreatmentListOffline";
    public static final String CALL_FROM_OPD = "call_from_opd";
    /**
     * The value contains spaces (Side Effect Fragment). Anything that splits or tokenizes on
     * whitespace would break it into three words.
     */
    public static final String SideEffectFragment = "Side Effect Fragment";
    /**
     * The value MyPastTreatments differs from the field name MyTreatmentList. It is also distinct
     * from MyTreatment and MyTreatmentParent.
     */
    public static final String MyTreatmentList = "MyPastTreatments";
    /**
     * The value VaccineCalendar is shorter and spelled differently from the field name.
     */
    public static final String VaccinationCalenderFragment = "VaccineCalendar";
    /**
     * The stored text PharmacyList is spelled differently from the field name; go by the value.
     */
    public static final String PharmayList = "PharmacyList";
    /**
     * Like SideEffectFragment, this value contains spaces.
     */
    public static final String MeasurementSubParametersFragment = "Measurement Sub Parameters";
    /**
     * These upper-case values are identical to their field names.
     */
    public static final String BOOK_APPOINTMENT = "BOOK_APPOINTMENT";
    public static final String DOCTOR_SPECIALITY = "DOCTOR_SPECIALITY";
    public static final String CHAT_WITH_DOCTOR = "CHAT_WITH_DOCTOR";
    public static final String BOOK_VIDEO_CALL = "BOOK_VIDEO_CALL";
    public static final String XMPP_REGISTER_SUCCESS = "XMPP_REGISTER_SUCCESS";


    /**
     * Points a server address at the one set in the system property "telrerio.server" (e.g.
     * http://127.0.0.1:8080): its scheme://host[:port] is replaced, its path kept. Unset, the
     * address is returned as given.
     */
    public static String server(String address) {
        // The property is looked up on every call. Setting or clearing it changes the result of
        // later calls, but not values such as CHAT_URL that were already computed. A null address
        // with the property unset is returned as null, while with the property set the
        // replaceFirst call on it throws NullPointerException.
        String origin = System.getProperty("telrerio.server");
        return origin == null ? address : origin.replaceAll("/+$", "") + address.replaceFirst("^\\w+://[^/]*", "");
    }

    /**
     * CHAT_URL is the only field computed through server. Its value is fixed when the class
     * initializes, from the property value at that moment. The literal has no path, so a set
     * property yields just the property with its trailing slashes removed. Because the initializer
     * calls a method, this is not a compile-time constant, and reading it from another class
     * triggers initialization of this whole class.
     */
    public static final String CHAT_URL = server("http://203.0.113.10:5000");
    public static final String PATIENT_NUMBER = "patient_number";

    /**
     * This is a primitive compile-time constant like DEBUG_OFFLINE, inlined as false into each
     * class that reads it.
     */
    public static final boolean OTP_DEBUG = false;

    /**
     * This address and the next two each end with a slash and are used as written. None of them
     * passes through server, so the telrerio.server property leaves them unchanged.
     */
    public static final String CUSTOM_URL = "http://dev-tunnel.example/";
    public static final String LIVE_URL = "https://medora-smart.example/";
    public static final String TEST_URL = "https://staging.medora.example/";
    /**
     * This field is non-final and starts as the same text as LIVE_URL without its final slash. So
     * URL + "/x" and LIVE_URL + "x" produce the same string. Any code can reassign it, and every
     * later reader sees the new base.
     */
    public static String URL = "https://medora-smart.example";

    /**
     * This is a plain String. Text received at run time has to be compared with equals, because ==
     * compares identity and is reliably true only between interned literals.
     */
    public static final String BAENDSUCESS = "SUCCESS";

    /**
     * The four HH:mm times are five hours apart (07:00, 12:00, 17:00, 22:00). Each is zero-padded
     * to two-digit fields, so string order matches clock order. The field is final, but the
     * array's elements can still be reassigned by any code that holds the reference.
     */
    public static final String[] FourTimesADay = {"07:00", "12:00", "17:00", "22:00"};
    /**
     * The five times are three and a half hours apart: 07:30 to 11:00, 11:00 to 14:30, 14:30 to
     * 18:00, and 18:00 to 21:30. They use the same zero-padded HH:mm form as FourTimesADay, so a
     * parser using the pattern HH:mm accepts all of them.
     */
    public static final String[] FiveTimesADay = {"07:30", "11:00", "14:30", "18:00", "21:30"};
    /**
     * These three flags are plain mutable statics shared by all code in the process. IS_CALL_ENDED
     * starts true and the other two start false. They are not volatile, so any handoff between
     * threads relies on the callers' own synchronization.
     */
    public static boolean IS_CALL_ENDED = true;
    public static boolean IS_VIDEO_CHAT_ACTIVITY_OPEN = false;
    public static boolean isChatActivityRunning = false;
    /**
     * These five strings are non-final, unlike VIDEO_CHAT_DOCTOR_NO and VIDEO_CHAT_PATIENT_NO
     * below them. Each is read at run time, and any code can replace its text.
     */
    public static String API_KEY = "api_key";
    public static String SESSION_ID = "session_id";
    public static String TOKEN = "token";
    public static String ARCHIVE_ID = "archive_id";
    public static String VIDEO_CHAT_DOCTOR_NAME = "video_doctor_name";
    /**
     * This field and the next are final compile-time constants, so they are inlined into readers,
     * unlike the five fields above them.
     */
    public static final String VIDEO_CHAT_DOCTOR_NO = "video_doctor_no";
    public static final String VIDEO_CHAT_PATIENT_NO = "video_patient_no";
    public static String TERMS_1 = "<html lang=\"en\">\n" +
            "\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
            "    <link href=\"https://fonts.googleapis.com/css?family=Poppins:400,600&display=swap\" rel=\"stylesheet\">\n" +
            "</head>\n" +
            "\n" +
            "<body>\n" +
            "    <p>\n" +
            "        Medora Wellness Pvt. Ltd. (\n" +
            "        “Medora”\n" +
            "        ) is the author and publisher of the internet\n" +
            "        resource\n" +
            "        <a href=\"http://medora.example/\" target=\"_blank\">www.medora.example</a>,\n" +
            "        <a href=\"https://www.medora-smart.example/\" target=\"_blank\">www.medora-smart.example</a>\n" +
            "        and the mobile\n" +
            "        application developed, deployed and maintained by ‘Medora’ (together, “\n" +
            "        Website\n" +
            "        ”).\n" +
            "        Medora owns and operates the services provided through the Website.\n" +
            "    </p>\n" +
            "    <ol>\n" +
            "<br>        <li>NATURE AND APPLICABILITY OF TERMS</li>\n" +
            "        Please carefully go through these terms and conditions\u00a0(“Terms”)\u00a0and the privacy policy available at\n" +
            "        www.medora.example (“Privacy Policy”)\u00a0before you decide to access the Website or avail the services made\n" +
            "        available on the Website by Medora. These Terms and the Privacy Policy together constitute a legal agreement\n" +
            "        (“Agreement”)\u00a0between you and Medora in connection with your visit to the Website and your use of the Services\n" +
            "        (as defined below).<br><br>\n" +
            "        The Agreement applies to you whether you are -\n" +
            "        <ul>\n" +
            "            <li>\n" +
            "                A medical practitioner or health care provider (whether an individual professional or an organization)\n" +
            "                or similar institution which is in partnership with Medora and whose information is on the Website,\n" +
            "                including designated, authorized associates of such practitioners or institutions\u00a0(“Practitioner(s)”,\n" +
            "                “you” or “User”);\u00a0or\n" +
            "            </li>\n" +
            "            <li>\n" +
            "                A patient, his/her representatives or affiliates, searching for pharmacies or connected with\n" +
            "                Practitioners through the Website\u00a0(“End-User”, “you” or “User”);\u00a0or                 Otherwise a user of the Website\u00a0(“you” or “User”).\n" +
            "            </li>\n" +
            "<br>            This Agreement applies to all services made available by Medora on the Website, which are offered free of\n" +
            "            charge to the Users\u00a0(“Services”), including the following:\n" +
            "            <li>\n" +
            "                For Practitioners: Listing of Practitioners and their profiles and contact details, to be made available\n" +
            "                to the other Users and visitors to the Website; along with access to the exclusive Practitioners portal\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                For other Users: Facility to (i) create and maintain ‘Health Accounts’ on the Practitioners Portal\n" +
            "                and/or any other means developed and made available buy Medora, (ii) search for Pharmacies by name and\n" +
            "                geographical area, or any other criteria that may be developed and made available by Medora, and (iii) to\n" +
            "                access and use the Treatment Reminder cum Alert system on the mobile app or any other means developed or\n" +
            "                made available by Medora\n" +
            "            </li>\n" +
            "<br>            The Services may change from time to time, at the sole discretion of Medora, and the Agreement will apply to\n" +
            "            your visit to and your use of the Website to avail the Service, as well as to all information provided by\n" +
            "            you on the Website at any given point in time.\n" +
            "            This Agreement defines the terms and conditions under which you are allowed to use the Website and describes\n" +
            "            the manner in which we shall treat your account while you are registered as a member with us. If you have\n" +
            "            any questions about any part of the Agreement, feel free to contact us at info@medora.example\n" +
            "            By downloading or accessing the Website to use the Services, you irrevocably accept all the conditions\n" +
            "            stipulated in this Agreement, and Privacy Policy, as available on the Website, and agree to abide by them.\n" +
            "            This Agreement supersedes all previous oral and written terms and conditions (if any) communicated to you\n" +
            "            relating to your use of the Website to avail the Services. By availing any Service, you signify your\n" +
            "            acceptance of the terms of this Agreement.\n" +
            "            We reserve the right to modify or terminate any portion of the Agreement for any reason and at any time, and\n" +
            "            such modifications shall be informed to you in writing. You should read the Agreement at regular intervals.\n" +
            "            Your use of the Website following any such modification constitutes your agreement to follow and be bound by\n" +
            "            the Agreement so modified.\n" +
            "            You acknowledge that you will be bound by this Agreement for availing any of the Services offered by us. If\n" +
            "            you do not agree with any part of the Agreement, please do not use the Website or avail any Services.\n" +
            "            Your access to use of the Website and the Services will be solely at the discretion of Medora.\n" +
            "            The Agreement is published in compliance of, and is governed by the provisions of Indian law, including but\n" +
            "            not limited to:\n" +
            "            <li>\n" +
            "                the Indian Contract Act, 1872,\n" +
            "            </li>\n" +
            "            <li>\n" +
            "                the (Indian) Information Technology Act, 2000, and\n" +
            "            </li>\n" +
            "            <li>\n" +
            "                the rules, regulations, guidelines and clarifications framed there under, including the (Indian)\n" +
            "                Information Technology (Reasonable Security Practices and Procedures and Sensitive Personal Information)\n" +
            "                Rules, 2011 (the\u00a0“SPI Rules”), and the (Indian) Information Technology (Intermediaries Guidelines)\n" +
            "                Rules, 2011 (the\u00a0“IG Rules”).\n" +
            "            </li>\n" +
            "        </ul>\n" +
            "<br>        <li>\n" +
            "            CONDITIONS OF USE\n" +
            "        </li>\n" +
            "        You must be 18 years of age or older to register, use the Services, or visit or use the Website in any manner.\n" +
            "        By registering, visiting and using the Website or accepting this Agreement, you represent and warrant to Medora\n" +
            "        that you are 18 years of age or older, and that you have the right, authority and capacity to use the Website\n" +
            "        and the Services available through the Website, and agree to and abide by this Agreement.\n" +
            "        <br><li>\n" +
            "            TERMS OF USE APPLICABLE TO ALL USERS OTHER THAN PRACTITIONERS\n" +
            "        </li>\n" +
            "        The terms in this Clause 3 are applicable only to Users other than Practitioners.\n" +
            "        <ul>\n" +
            "<br>            <li>\n" +
            "                END-USER ACCOUNT AND DATA PRIVACY\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        The terms “personal information” and “sensitive personal data or information” are defined under\n" +
            "                        the SPI Rules, and are reproduced in the Privacy Policy.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Medora may by its Services, collect information relating to the devices through which you access\n" +
            "                        the Website, and anonymous data of your usage. The collected information will be used only for\n" +
            "                        improving the quality of Medora’s services and to build new services.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Website allows Medora to have access to registered Users’ personal email or phone number, for\n" +
            "                        communication purpose so as to provide you a better way of booking appointments and for\n" +
            "                        obtaining feedback in relation to the Practitioners and their practice.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Privacy Policy sets out,\u00a0inter-alia:\n" +
            "                        The type of information collected from Users, including sensitive personal data or information;\n" +
            "                        The purpose, means and modes of usage of such information;\n" +
            "                        How and to whom Medora will disclose such information; and,\n" +
            "                        Other information mandated by the SPI Rules.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The User is expected to read and understand the Privacy Policy, so as to ensure that he or she\n" +
            "                        has the knowledge of,\u00a0inter-alia:\n" +
            "                        the fact that certain information is being collected;\n" +
            "                        the purpose for which the information is being collected;\n" +
            "                        the intended recipients of the information;\n" +
            "                        the nature of collection and retention of the information; and\n" +
            "                        the name and address of the agency that is collecting the information and the agency that will\n" +
            "                        retain the information; and\n" +
            "                        the various rights available to such Users in respect of such information.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Medora shall not be responsible in any manner for the authenticity of the personal information or\n" +
            "                        sensitive personal data or information supplied by the User to Medora or to any other person\n" +
            "                        acting on behalf of Medora.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The User is responsible for maintaining the confidentiality of the User’s account access\n" +
            "                        information and password, if the User is registered on the Website. The User shall be\n" +
            "                        responsible for all usage of the User’s account and password, whether or not authorized by the\n" +
            "                        User. The User shall immediately notify Medora of any actual or suspected unauthorized use of the\n" +
            "                        User’s account or password. Although Medora will not be liable for your losses caused by any\n" +
            "                        unauthorized use of your account, you may be liable for the losses of Medora or such other\n" +
            "                        parties as the case may be, due to any unauthorized use of your account.\n" +
            "                        3.1.8 If a User provides any information that is untrue, inaccurate, not up to date or\n" +
            "                        incomplete (or becomes untrue, inaccurate, not up to date or incomplete), or Medora has\n" +
            "                        reasonable grounds to suspect that such information is untrue, inaccurate, not up to date or\n" +
            "                        incomplete, Medora has the right to discontinue the Services to the User at its sole discretion.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Medora may use such information collected from the Users from time to time for the purposes of\n" +
            "                        debugging customer support related issues.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                INFORMATION PROVIDED ON WEBSITE AND DISSEMINATING INFORMATION\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        Medora collects, directly or indirectly, and displays on the Website, relevant information\n" +
            "                        regarding the profile and practice of the Practitioners enrolled on the Website, such as their\n" +
            "                        specialization, qualification, fees, location, visiting hours, and similar details. Medora takes\n" +
            "                        reasonable efforts to ensure that such information is updated at frequent intervals. Although\n" +
            "                        Medora screens and vets the information and photos submitted by the Practitioners, it cannot be\n" +
            "                        held liable for any inaccuracies or incompleteness represented from it, despite such reasonable\n" +
            "                        efforts.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Services provided by Medora or any of its licensors or service providers are provided on an\n" +
            "                        \"as is\" and “as available’ basis, and without any warranties or conditions (express or implied,\n" +
            "                        including the implied warranties of merchantability, accuracy, fitness for a particular purpose,\n" +
            "                        title and non-infringement, arising by statute or otherwise in law or from a course of dealing\n" +
            "                        or usage or trade). Medora does not provide or make any representation, warranty or guarantee,\n" +
            "                        express or implied about the Website or the Services. Medora does not guarantee the accuracy or\n" +
            "                        completeness of any content or information provided by Users on the Website. To the fullest\n" +
            "                        extent permitted by law, Medora disclaims all liability arising out of the User’s use or reliance\n" +
            "                        upon the Website, the Services, representations and warranties made by other Users, the content\n" +
            "                        or information provided by the Users on the Website, or any opinion or suggestion given or\n" +
            "                        expressed by Medora or any User in relation to any User or services provided by such User.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Website may be linked to the website of third parties, affiliates and business partners.\n" +
            "                        Medora has no control over, and not liable or responsible for content, accuracy, validity,\n" +
            "                        reliability, quality of such websites or made available by/through our Website. Inclusion of any\n" +
            "                        link on the Website does not imply that Medora endorses the linked site. User may use the links\n" +
            "                        and these services at User’s own risk.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Medora assumes no responsibility, and shall not be liable for, any damages to, or viruses that\n" +
            "                        may infect User’s equipment on account of User’s access to, use of, or browsing the Website or\n" +
            "                        the downloading of any material, data, text, images, video content, or audio content from the\n" +
            "                        Website. If a User is dissatisfied with the Website, User’s sole remedy is to discontinue using\n" +
            "                        the Website.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        If Medora determines that you have provided fraudulent, inaccurate, or incomplete information,\n" +
            "                        including through feedback, Medora reserves the right to immediately suspend your access to the\n" +
            "                        Website or any of your accounts with Medora and makes such declaration on the website alongside\n" +
            "                        your name as determined by Medora for the protection of its business and in the interests of\n" +
            "                        Users. You shall be liable to indemnify Medora for any losses incurred as a result of your\n" +
            "                        misrepresentations or fraudulent feedback that has adversely affected Medora or its Users.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                INTERACTION WITH PRACTITIONERS ON PRACTITIONERS PORTAL AND/OR WEBSITE\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        You understand and agree that any interactions and associated issues with other Users including\n" +
            "                        but not limited to your health issues and your experiences is strictly between you and the other\n" +
            "                        Users. You shall not hold Medora responsible for any such interactions and associated issues. For\n" +
            "                        avoidance of doubt, Medora is not involved in providing any healthcare or medical advice or\n" +
            "                        diagnosis and hence is not responsible for any outcome between you and the Practitioner you\n" +
            "                        interact with, pursuant to any interactions on the Website or on the practitioner’s portal. If\n" +
            "                        you decide to engage with a Practitioner to provide medical services to you, you do so at your\n" +
            "                        own risk.Medora shall not be responsible for any breach of service or service deficiency by any\n" +
            "                        Practitioner. We cannot assure nor guarantee the ability or intent of the Practitioner(s) to\n" +
            "                        fulfil their obligations towards you. We advise you to perform your own investigation prior to\n" +
            "                        selecting a Practitioner.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Without prejudice to the generality of the above, Medora will not be liable for:\n" +
            "                        any wrong medication or treatment quality being given by the Practitioner(s), or any medical\n" +
            "                        negligence on part of the Practitioner(s);\n" +
            "                        any type of inconvenience suffered by the User due to a failure on the part of the Practitioner\n" +
            "                        to provide agreed services, inappropriate treatment, or similar difficulties;\n" +
            "                        any misconduct or inappropriate behaviour by the Practitioner or the Practitioner’s staff;\n" +
            "                        any medical eventualities that might occur subsequent to using the services of a Practitioner,\n" +
            "                        whom the User has selected on the basis of the information available on the Website.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Further, Medora shall not be liable, under any event, for any comments or feedback given by any\n" +
            "                        of the Users in relation to the services provided by another User. All such feedback should be\n" +
            "                        made in accordance with applicable law. The option of Users to give feedback remains at Medora’s\n" +
            "                        sole discretion and may be modified or withdrawn at its sole discretion. Medora may moderate such\n" +
            "                        feedback at any time. Medora shall not be obliged to act in any manner to give effect to the\n" +
            "                        content of Users’ feedback.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Medora shall charge a platform fee on the Practitioner which is a nominal amount, for the service\n" +
            "                        being provided by Medora. The amount levied and payable by Practitioner shall appear on the\n" +
            "                        Practitioner’s account. Medora may charge a platform fee on the user in the future and the users\n" +
            "                        shall be notified of the same in advance.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The payment gateway option is being provided to the patients and practitioners to make\n" +
            "                        collection of payment easier. In case wrong bank account details are provided by Practitioner,\n" +
            "                        Medora will not be responsible for loss of money, if any. In case of there being any technical\n" +
            "                        failure, at the time of transaction and there is a problem in making payment, you could\n" +
            "                        contact\u00a0info@medora.example\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                NO DOCTOR-PATIENT RELATIONSHIP; NOT FOR EMERGENCY USE\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        Please note that some of the content, text, data, graphics, images, information, suggestions,\n" +
            "                        guidance, and other material (collectively, “Information”) that may be available on the Website\n" +
            "                        (including information provided in direct response to your questions or postings) may be\n" +
            "                        provided by individuals in the medical profession. The provision of such Information does not\n" +
            "                        create a licensed medical professional/patient relationship, between Medora and you and does not\n" +
            "                        constitute an opinion, medical advice, or diagnosis or treatment of any particular condition,\n" +
            "                        but is only provided to assist you with locating appropriate medical care from a qualified\n" +
            "                        practitioner.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        It is hereby expressly clarified that, the Information that you obtain or receive from Medora,\n" +
            "                        and its employees, contractors, partners, sponsors, advertisers, licensors or otherwise on the\n" +
            "                        Website is for informational purposes only. We make no guarantees, representations or\n" +
            "                        warranties, whether expressed or implied, with respect to professional qualifications, quality\n" +
            "                        of work, expertise or other information provided on the Website. In no event shall we be liable\n" +
            "                        to you or anyone else for any decision made or action taken by you in reliance on such\n" +
            "                        information.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Services are not intended to be a substitute for getting in touch with emergency healthcare.\n" +
            "                        If you are an End-User facing a medical emergency (either on your or another person’s behalf),\n" +
            "                        please contact an ambulance service or hospital directly\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                TERMS FOR PRACTITIONERS\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        The Practitioner shall reply to the patient after receiving patient’s communication. In case of\n" +
            "                        non-compliance with regard to reverting/ adhering to the applicable\n" +
            "                        laws/rules/regulations/guidelines by the Practitioner, Medora has the right to show other\n" +
            "                        available Practitioners to the patient or remove Practitioners from the platform/Medora\n" +
            "                        application/site.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Practitioner further understands that, there is a responsibility on the Practitioner to\n" +
            "                        treat the patients on this model, as the Practitioner would have otherwise treated the patient\n" +
            "                        on a physical one-on-one consultation model.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Practitioner shall at all times ensure that all the applicable laws that govern the\n" +
            "                        Practitioner shall be followed and utmost care shall be taken in terms of the service being\n" +
            "                        rendered.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Practitioner acknowledges that should Medora find the Practitioner to be in violation of any\n" +
            "                        of the applicable laws/rules/ regulations/guidelines set out by the authorities then Medora shall\n" +
            "                        be entitled to cancel the partnership with the Practitioner or take such other legal action as\n" +
            "                        may be required.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        It is further understood by the Practitioner that the information that is disclosed by the\n" +
            "                        patient shall be confidential in nature and subject to patient and Practitioner privilege.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        The Practitioner shall ensure patient’s consent is obtained prior to uploading the\n" +
            "                        prescription/health records of the patient on the account of the patient.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                TERMS FOR PATIENTS\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        As a User, you understand that, Medora is not a medical service provider, nor is it involved in\n" +
            "                        providing any healthcare or medical advice or diagnosis, it shall hence not be responsible for\n" +
            "                        any outcome from the interaction between the User and the Practitioner.\n" +
            "                        Medora including the Practitioner’s portal is a platform being made available to Users to assist\n" +
            "                        them to obtain guidance from Practitioners and does not intend to replace the physical\n" +
            "                        consultation with the Practitioner.\n" +
            "                        You understand that, your conversations with the Practitioner may be retained in our database,\n" +
            "                        for legal and/or administrative requirements (example: to resolve issues raised by Users either\n" +
            "                        for refund or to conduct investigation in case of issues raised by Users).\n" +
            "                        If you decide to engage with a Practitioner to procure medical services to you, you shall do so\n" +
            "                        at your own risk. Medora shall not be responsible for any breach of service or service deficiency\n" +
            "                        by any Practitioner.\n" +
            "                        If you decide to use the payment gateway to make payments online, it is solely at your\n" +
            "                        discretion. Should there be any issues with regard to the payment not reaching the respective\n" +
            "                        Practitioner’s account, please reach out to\u00a0info@medora.example\n" +
            "                        In case of patients, where the Practitioner has acted in contravention with any\n" +
            "                        guidelines/applicable laws/rules/regulations, Medora shall provide complete refund to the\n" +
            "                        patient, subject to investigation undertaken by Medora. However, where the cancellation is due to\n" +
            "                        the abusive nature of the patient, such patient shall not be eligible for any refund and\n" +
            "                        Medora/Practitioner shall be entitled to take any legal action, depending upon the gravity of the\n" +
            "                        matter.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        You give explicit consent to avail consultation facility via telemedicine and are aware of the\n" +
            "                        limitations of online consultations vis-à-vis in-person consultation.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        You agree to receive messages in the form of SMS or Whatsapp, from time to time for confirmation,\n" +
            "                        updates, or any other information regarding appointment bookings, purchasing medicines /booking\n" +
            "                        diagnostic tests, as prescribed by the doctors. You understand these messages can be sent by both\n" +
            "                        Medora Wellness and/or any of its partners.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        You give consent to Medora Wellness to share my medical history, prescription and/or any other patient\n" +
            "                        records with any of the doctors my account is linked with.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                MEDORA HEALTH FEED\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        3.7.1 Medora Health feed is an online content platform available on the website, wherein Medora\n" +
            "                        posts post health and wellness related content. In future, Practitioners who have created a\n" +
            "                        Medora profile and Users who have created a health account may be able to login and post health\n" +
            "                        and wellness related content.<br>\n" +
            "                        3.7.2 Medora will make available to the User a gallery of images licensed by Medora from a third\n" +
            "                        party stock image provider\u00a0(“Medora Gallery”). The User can upload their own images or choose an\n" +
            "                        image from the Medora Gallery. Medora does not provide any warranty as to the ownership of the\n" +
            "                        intellectual property in the Medora Gallery and the User acknowledges that the User will use the\n" +
            "                        images from the Medora Gallery at their own risk. Medora shall post such Content to Medora Health\n" +
            "                        feed at its own option and subject to these Terms and Conditions. The Content uploaded via Medora\n" +
            "                        Health feed does not constitute medical advice and may not be construed as such by any person.\n" +
            "                        3.7.3 The User acknowledges that they are the original authors and creators of any Content\n" +
            "                        uploaded by them via Medora Health feed and that no Content uploaded by them would constitute\n" +
            "                        infringement of the intellectual property rights of any other person. Medora reserves the right\n" +
            "                        to remove any Content which it may determine at its own discretion as violating the intellectual\n" +
            "                        property rights of any other person. The User agrees to absolve Medora from and indemnify Medora\n" +
            "                        against all claims that may arise as a result of any third party intellectual property right\n" +
            "                        claim that may arise from the user’s uploading of any Content on Medora Health feed. The User may\n" +
            "                        not use the images in the Medora Gallery for any purpose other than those directly related to the\n" +
            "                        creation and uploading of Content to Medora Health feed. The User also agrees to absolve Medora\n" +
            "                        from and indemnify Medora against all claims that may arise as a result of any third party\n" +
            "                        intellectual property claim if the User downloads, copies or otherwise utilizes an image from\n" +
            "                        the Medora Gallery for his/her personal or commercial gain.<br>\n" +
            "                        3.7.4 The user hereby assigns to Medora, in perpetuity and worldwide, all intellectual property\n" +
            "                        rights in any Content created by the User and uploaded by the User via Medora Health feed.\n" +
            "                        3.7.5 Medora shall have the right to edit or remove the Content and any comments in such manner\n" +
            "                        as it may deem in the Medora Health feed at any time.<br>\n" +
            "                        3.7.6 The User agrees not to upload Content which is defamatory, obscene or objectionable in\n" +
            "                        nature and Medora reserves the right to remove any Content which it may determine at its own\n" +
            "                        discretion to violate these Terms and Conditions or be violative of any law or statute in force\n" +
            "                        at the time. The User agrees to absolve Medora from and indemnify Medora against all claims that\n" +
            "                        may arise as a result of any legal claim arising from the nature of the Content posted by the\n" +
            "                        User on Medora Health Feed.<br>\n" +
            "                        3.7.7 A User may also use Medora Health feed in order to view original content created by\n" +
            "                        Practitioners in future and to create and upload comments on such Content, where allowed.\n" +
            "                        3.7.8 User acknowledges that the Content on Medora Health feed reflects the views and opinions of\n" +
            "                        the authors of such Content and do not necessarily reflect the views of Medora.\n" +
            "                        3.7.9 User agrees that the content they access on Medora Health feed does not in any way\n" +
            "                        constitute medical advice and that the responsibility for any act or omission by the User\n" +
            "                        arising from the User’s interpretation of the Content, is solely attributable to the user. The\n" +
            "                        User agrees to absolve Medora from and indemnify Medora against all claims that may arise as a\n" +
            "                        result of the User’s actions resulting from the User’s viewing of Content on Medora Health feed.\n" +
            "                        3.7.10 The User acknowledges that all intellectual property rights in the Content on Medora\n" +
            "                        Health feed vests with Medora. The User agrees not to infringe upon Medora’s intellectual property\n" +
            "                        by copying or plagiarizing content on Medora Health feed. Medora reserves its right to initiate\n" +
            "                        all necessary legal remedies available to them in case of such an infringement by the User. All\n" +
            "                        comments created and uploaded by the User on Medora Health feed will be the sole intellectual\n" +
            "                        property of Medora. The User agrees not to post any comments on Medora Health feed that violate\n" +
            "                        the intellectual property of any other person. Medora reserves the right to remove any comments\n" +
            "                        which it may determine at its own discretion as violating the intellectual property rights of\n" +
            "                        any other person. The User agrees to absolve Medora from and indemnify Medora against all claims\n" +
            "                        that may arise as a result of any third party intellectual property right claim that may arise\n" +
            "                        from the User’s uploading of any comment on Medora Health feed.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n";

    /**
     * This continues the list item that TERMS_1 leaves open, then closes the lists, the body and
     * the html element. It forms a complete document only when appended to TERMS_1, as TERMS_1 +
     * TERMS_2. It is a single folded literal with the same 65535-byte limit as TERMS_1. Like
     * TERMS_1, it is non-final, so code can replace either half at run time.
     */
    public static String TERMS_2 = "                CONTENT OWNERSHIP AND COPYRIGHT CONDITIONS OF ACCESS\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        The contents listed on the Website are (i) User generated content, or (ii) belong to Medora. The\n" +
            "                        information that is collected by Medora directly or indirectly from the End- Users and the\n" +
            "                        Practitioners shall belong to Medora. Copying of the copyrighted content published by Medora on\n" +
            "                        the Website for any commercial purpose or for the purpose of earning profit will be a violation\n" +
            "                        of copyright and Medora reserves its rights under applicable law accordingly.\n" +
            "                    </li>\n" +
            "                    <li>\n" +
            "                        Medora authorizes the User to view and access the content available on or from the Website solely\n" +
            "                        for ordering, receiving, delivering and communicating only as per this Agreement. The contents\n" +
            "                        of the Website, information, text, graphics, images, logos, button icons, software code, design,\n" +
            "                        and the collection, arrangement and assembly of content on the Website (collectively,\u00a0\"Medora\n" +
            "                        Content\"), are the property of Medora and are protected under copyright, trademark and other\n" +
            "                        laws. User shall not modify the Medora Content or reproduce, display, publicly perform,\n" +
            "                        distribute, or otherwise use the Medora Content in any way for any public or commercial purpose\n" +
            "                        or for personal gain.\n" +
            "                        3.8.3 User shall not access the Services for purposes of monitoring their availability,\n" +
            "                        performance or functionality, or for any other benchmarking or competitive purposes.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                REVIEWS AND FEEDBACK\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        By using this Website, you agree that any information shared by you with Medora or with any\n" +
            "                        Practitioner\n" +
            "                        will be subject to our Privacy Policy.\n" +
            "                        You are solely responsible for the content that you choose to submit for publication on the\n" +
            "                        Website,\n" +
            "                        including any feedback, ratings, or reviews (“Critical Content”) relating to Practitioners or\n" +
            "                        other\n" +
            "                        healthcare professionals. The role of Medora in publishing Critical Content is restricted to that\n" +
            "                        of an\n" +
            "                        ‘intermediary’ under the Information Technology Act, 2000. Medora disclaims all responsibility\n" +
            "                        with\n" +
            "                        respect to the content of Critical Content, and its role with respect to such content is\n" +
            "                        restricted to\n" +
            "                        its obligations as an ‘intermediary’ under the said Act. Medora shall not be liable to pay any\n" +
            "                        consideration to any User for re-publishing any content across any of its platforms.\n" +
            "                        Your publication of reviews and feedback on the Website is governed by these Terms. Without\n" +
            "                        prejudice to\n" +
            "                        the detailed terms, you hereby agree not to post or publish any content on the Website that (a)\n" +
            "                        infringes any third-party intellectual property or publicity or privacy rights, or (b) violates\n" +
            "                        any\n" +
            "                        applicable law or regulation, including but not limited to the IG Rules and SPI Rules. Medora, at\n" +
            "                        its\n" +
            "                        sole discretion, may choose not to publish your reviews and feedback, if so required by\n" +
            "                        applicable law,\n" +
            "                        and in accordance with these Terms. You agree that Medora may contact you through telephone,\n" +
            "                        email, SMS,\n" +
            "                        or any other electronic means of communication for the purpose of:\n" +
            "                        i. Obtaining feedback in relation to Website or Medora’s services; and/or\n" +
            "                        ii. Obtaining feedback in relation to any Practitioners in partnership with Medora; and/or\n" +
            "                        iii. Resolving any complaints, information, or queries by Practitioners regarding your Critical\n" +
            "                        Content;\n" +
            "                        and you agree to provide your fullest co-operation further to such communication by Medora.\n" +
            "                        Medora’s\n" +
            "                        Feedback Collection and Fraud Detection Policy, is annexed as the Schedule hereto, and remains\n" +
            "                        subject\n" +
            "                        always to these Terms.\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "<br>            <li>\n" +
            "                DIGITIZING AND UPLOADING OF HEALTH/MEDICAL RECORDS<br>\n" +
            "                Medora provides End-Users with a facility to digitize their health/medical records (“Records”) on its\n" +
            "                platform including the practitioner’s portal.\n" +
            "                The specific terms relating to such Health Account are as below, without prejudice to the rest of these\n" +
            "                <br>Terms and the Privacy Policy:\n" +
            "                <ul>\n" +
            "                    <li>\n" +
            "                        Your Records are only digitzed/uploaded on the platform after you have signed up and explicitly\n" +
            "                        accepted these Terms.<br>\n" +
            "                        3.10.2 The Records are uploaded, digitzed and made available on an as-is basis. While we strive\n" +
            "                        to maintain the highest levels of service availability, Medora is not liable for any interruption\n" +
            "                        that may be caused to your access of the Services.<br>\n" +
            "                        3.10.3 The reminder provided by the Records is only a supplementary way of reminding you to\n" +
            "                        perform your activities as prescribed by your Practitioner. In the event of any medicine\n" +
            "                        reminders provided by Medora, you should refer to your prescription before taking any medicines.\n" +
            "                        Medora is not liable if for any reason reminders are not delivered to you or are delivered late\n" +
            "                        or delivered incorrectly, despite its best efforts. In case you do not wish to receive the\n" +
            "                        reminders, you can switch it off through the Medora app.<br>\n" +
            "                        3.10.4 It is your responsibility to keep your correct mobile number and email ID updated in the\n" +
            "                        Records. Any relevant information will be sent to the Records associated with this mobile number\n" +
            "                        and/or email ID. Every time you change any contact information (mobile or email), we will send a\n" +
            "                        confirmation. Medora is not responsible for any loss or inconvenience caused due to your failure\n" +
            "                        in updating the contact details with Medora.<br>\n" +
            "                        3.10.5 Medora uses industry–standard security and encryption to your Health Records. However,\n" +
            "                        Medora does not guarantee to prevent unauthorized access if you lose your login credentials or\n" +
            "                        they are otherwise compromised. In the event you are aware of any unauthorized use or access,\n" +
            "                        you shall immediately inform Medora of such unauthorized use or access. Please safeguard your\n" +
            "                        login credentials and report any actual suspected breach of account to\n" +
            "                        info@medora.example.<br>\n" +
            "                        3.10.6 If you access your dependents’ Health Records by registering your dependents with your\n" +
            "                        own Records, you are deemed to be responsible for the Health Records of your dependents and all\n" +
            "                        obligations that your dependents would have had, had they maintained their own separate\n" +
            "                        individual Records. You agree that it shall be your sole responsibility to obtain prior consent\n" +
            "                        of your dependent and shall have right to share, upload and publish any sensitive personal\n" +
            "                        information of your dependent. Medora assumes no responsibility for any claim, dispute or\n" +
            "                        liability arising in this regard, and you shall indemnify Medora and its officers against any\n" +
            "                        such claim or liability arising out of unauthorized use of such information.<br>\n" +
            "                        3.10.7 In case you want to delete your Records, you can do so by contacting our service support\n" +
            "                        team. However only your account and any associated Health Records will be deleted, and your\n" +
            "                        Health Records stored by your Practitioners will continue to be stored in their respective\n" +
            "                        accounts.<br>\n" +
            "                        3.10.8 You may lose your “User created” record, if the data is not synced with the server.<br>\n" +
            "                        3.10.9 If the Record is unassessed for a stipulated time, you may not be able to access your\n" +
            "                        Records due to security reasons.<br>\n" +
            "                        3.10.10 Medora is not liable if for any reason, Records are not delivered to you or are delivered\n" +
            "                        late despite its best efforts.<br>\n" +
            "                        3.10.11 The Records are shared with the phone numbers that are provided by your Practitioner.\n" +
            "                        Medora is not responsible for adding the Heath Records with incorrect numbers if those incorrect\n" +
            "                        numbers are provided by the Practitioner.<br>\n" +
            "                        3.10.12 Medora is not responsible or liable for any content, fact, Health Records, medical\n" +
            "                        deduction or the language used in your Health Records whatsoever.<br>\n" +
            "                        3.10.13 Medora has the ability in its sole discretion to retract Health Records without any prior\n" +
            "                        notice if they are found to be shared incorrectly or inadvertently.<br>\n" +
            "                        3.10.14 Medora will follow the law of land in case of any court direction or jurisdiction mandate\n" +
            "                        to share the Health Records for any reason.<br>\n" +
            "                        3.10.15 You agree and acknowledge that Medora may need to access the Health Record for cases such\n" +
            "                        as any technical or operational issue of the End User in access or ownership of the Records.<br>\n" +
            "                    </li>\n" +
            "                </ul>\n" +
            "            </li>\n" +
            "        </ul>\n" +
            "<br>        <li>\n" +
            "            TERMS OF USE PRACTITIONERS\n" +
            "            <ul>\n" +
            "                The terms in this Clause 4 are applicable only to Practitioners.\n" +
            "                <li>\n" +
            "                    INFORMATION POLICY<br>\n" +
            "                    4.1.1 Medora, directly and indirectly, collects information regarding the Practitioners’ profiles,\n" +
            "                    contact details, and practice. Medora reserves the right to take down any Practitioner’s profile as\n" +
            "                    well as the right to display the profile of the Practitioners, with or without notice to the\n" +
            "                    concerned Practitioner. This information is collected for the purpose of facilitating interaction\n" +
            "                    with the End-Users and other Users. If any information displayed on the Website in connection with\n" +
            "                    you and your profile is found to be incorrect, you are required to inform Medora immediately to\n" +
            "                    enable Medora to make the necessary amendments.<br>\n" +
            "                    4.1.2 Medora shall not be liable and responsible for the ranking of the Practitioners on external\n" +
            "                    websites and search engines<br>\n" +
            "                    4.1.3 Medora shall not be responsible or liable in any manner to the Users for any losses, damage,\n" +
            "                    injuries or expenses incurred by the Users as a result of any disclosures or publications made by\n" +
            "                    Medora, where the User has expressly or implicitly consented to the making of disclosures or\n" +
            "                    publications by Medora. If the User had revoked such consent under the terms of the Privacy Policy,\n" +
            "                    then Medora shall not be responsible or liable in any manner to the User for any losses, damage,\n" +
            "                    injuries or expenses incurred by the User as a result of any disclosures made by Medora prior to its\n" +
            "                    actual receipt of such revocation.<br>\n" +
            "                    4.1.4 Medora reserves the right to moderate the suggestions made by the Practitioners through\n" +
            "                    feedback and the right to remove any abusive or inappropriate or promotional content added on the\n" +
            "                    Website. However, Medora shall not be liable if any inactive, inaccurate, fraudulent, or non-\n" +
            "                    existent profiles of Practitioners are added to the Website.<br>\n" +
            "                    4.1.5 Practitioners explicitly agree that Medora reserves the right to publish the Content provided\n" +
            "                    by Practitioners to a third party including content platforms.<br>\n" +
            "                    4.1.6 You as a Practitioner hereby represent and warrant that you will use the Services in\n" +
            "                    accordance with applicable law. Any contravention of applicable law as a result of your use of these\n" +
            "                    Services is your sole responsibility, and Medora accepts no liability for the same.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    PROFILE OWNERSHIP AND EDITING RIGHTS<br>\n" +
            "                    Medora reserves the right of ownership of all the Practitioner’s profile and photographs and to\n" +
            "                    moderate the changes or updates requested by Practitioners. However, Medora takes the independent\n" +
            "                    decision whether to publish or reject the requests submitted for the respective changes or updates.\n" +
            "                    You hereby represent and warrant that you are fully entitled under law to upload all content\n" +
            "                    uploaded by you as part of your profile or otherwise while using Medora’s services, and that no such\n" +
            "                    content breaches any third party rights, including intellectual property rights. Upon becoming aware\n" +
            "                    of a breach of the foregoing representation, Medora may modify or delete parts of your profile\n" +
            "                    information at its sole discretion with or without notice to you.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    REVIEWS AND FEEDBACK REGULATORY RIGHTS OF MEDORA<br>\n" +
            "                    4.3.1 All Critical Content is created by the Users of www.medora.example, www.medora-smart.example\n" +
            "                    (“Website”)\u00a0and the clients of Medora customers and Practitioners, including the End-Users. As a\n" +
            "                    platform, Medora does not take responsibility for Critical Content and its role with respect to\n" +
            "                    Critical Content is restricted to that of an ‘intermediary’ under the Information Technology Act,\n" +
            "                    2000. The role of Medora and other legal rights and obligations relating to the Critical Content are\n" +
            "                    further detailed in these Terms. Medora’s Feedback Collection and Fraud Detection Policy, is annexed\n" +
            "                    as the Schedule hereto, and remains subject always to these Terms.<br>\n" +
            "                    4.3.2 Medora reserves the right to collect feedback and Critical Content for all the Practitioners,\n" +
            "                    Clinics, Pharmacies and Healthcare Providers displayed on the Website.<br>\n" +
            "                    4.3.3 Medora shall have no obligation to pre-screen, review, flag, filter, modify, refuse or remove\n" +
            "                    any or all Critical Content from any Service, except as required by applicable law.<br>\n" +
            "                    4.3.4 You understand that by using the Services you may be exposed to Critical Content or other\n" +
            "                    content that you may find offensive or objectionable. Medora shall not be liable for any effect on\n" +
            "                    Practitioner’s business due to Critical Content of a negative nature. In these respects, you may use\n" +
            "                    the Service at your own risk. Medora however, as an ‘intermediary, takes steps as required to comply\n" +
            "                    with applicable law as regards the publication of Critical Content. The legal rights and obligations\n" +
            "                    with respect to Critical Content and any other information sought to be published by Users are\n" +
            "                    further detailed in these Terms.<br>\n" +
            "                    4.3.5 Medora will take down information under standards consistent with applicable law, and shall in\n" +
            "                    no circumstances be liable or responsible for Critical Content, which has been created by the Users.\n" +
            "                    The principles set out in relation to third party content in the terms of Service for the Website\n" +
            "                    shall be applicable mutatis mutandis in relation to Critical Content posted on the Website.<br>\n" +
            "                    4.3.6 If Medora determines that you have provided inaccurate information or enabled fraudulent\n" +
            "                    feedback, Medora reserves the right to immediately suspend any of your accounts with Medora and makes\n" +
            "                    such declaration on the website alongside your name/your clinics name as determined by Medora for the\n" +
            "                    protection of its business and in the interests of Users.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    TREATMENT CUM REMINDER ALERT ALGORITHM AND SOFTWARE<br>\n" +
            "                    Medora has designed the treatment cum reminder alert algorithm and software in the best interest of\n" +
            "                    the End-User and may adjust the algorithm and software from time to time to improve the quality of\n" +
            "                    the results given to the patients. It is a proprietary algorithm and software which cannot be\n" +
            "                    altered for specific users, pharmacies or practitioners. Medora shall not be liable for any effect on\n" +
            "                    the Pharmacies’ or practitioner’s business interests or the users’ health due to the change in the\n" +
            "                    proprietary algorithm and software.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    INDEPENDENT SERVICES<br>\n" +
            "                    Your use of each Service confers upon you only the rights and obligations relating to such Service,\n" +
            "                    and not to any other service that may be provided by Medora.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    MEDORA REACH RIGHTS<br>\n" +
            "                    Medora reserves the rights to display sponsored ads on the Website. These ads would be marked as\n" +
            "                    “Sponsored ads”. Without prejudice to the status of other content, Medora will not be liable for the\n" +
            "                    accuracy of information or the claims made in the Sponsored ads. Medora does not encourage the Users\n" +
            "                    to visit the Sponsored ads page or to avail any services from them. Medora will not be liable for the\n" +
            "                    services of the providers of the Sponsored ads.\n" +
            "                    You represent and warrant that you will use these Services in accordance with applicable law. Any\n" +
            "                    contravention of applicable law as a result of your use of these Services is your sole\n" +
            "                    responsibility, and Medora accepts no liability for the same.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    RIGHTS AND OBLIGATIONS RELATING TO CONTENT<br>\n" +
            "                    5.1 As mandated by Regulation 3(2) of the IG Rules, Medora hereby informs Users that they are not\n" +
            "                    permitted to host, display, upload, modify, publish, transmit, update or share any information that:\n" +
            "                    i. belongs to another person and to which the User does not have any right to;\n" +
            "                    ii. is grossly harmful, harassing, blasphemous, defamatory, obscene, pornographic, pedophilic,\n" +
            "                    libelous, invasive of another's privacy, hateful, or racially, ethnically objectionable,\n" +
            "                    disparaging, relating or encouraging money laundering or gambling, or otherwise unlawful in any\n" +
            "                    manner whatever;\n" +
            "                    iii. harm minors in any way;\n" +
            "                    iv. infringes any patent, trademark, copyright or other proprietary rights;\n" +
            "                    v. violates any law for the time being in force;\n" +
            "                    vi. deceives or misleads the addressee about the origin of such messages or communicates any\n" +
            "                    information which is grossly offensive or menacing in nature;\n" +
            "                    vii. impersonate another person;\n" +
            "                    viii. contains software viruses or any other computer code, files or programs designed to interrupt,\n" +
            "                    destroy or limit the functionality of any computer resource;\n" +
            "                    ix. threatens the unity, integrity, defence, security or sovereignty of India, friendly relations\n" +
            "                    with foreign states, or public order or causes incitement to the commission of any cognizable\n" +
            "                    offence or prevents investigation of any offence or is insulting any other nation.\n" +
            "                    Users are also prohibited from:\n" +
            "                    x. violating or attempting to violate the integrity or security of the Website or any Medora Content;\n" +
            "                    xi. transmitting any information (including job posts, messages and hyperlinks) on or through the\n" +
            "                    Website that is disruptive or competitive to the provision of Services by Medora;\n" +
            "                    xii. intentionally submitting on the Website any incomplete, false or inaccurate information;\n" +
            "                    making any unsolicited communications to other Users;\n" +
            "                    xiv. using any engine, software, tool, agent or other device or mechanism (such as spiders, robots,\n" +
            "                    avatars or intelligent agents) to navigate or search the Website;\n" +
            "                    xv. attempting to decipher, decompile, disassemble or reverse engineer any part of the Website;\n" +
            "                    xvi. copying or duplicating in any manner any of the Medora Content or other information available\n" +
            "                    from the Website;\n" +
            "                    framing or hot linking or deep linking any Medora Content;\n" +
            "                    circumventing or disabling any digital rights management, usage rules, or other security features of\n" +
            "                    the Software.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    TERMINATION<br>\n" +
            "                    6.1 Medora reserves the right to suspend or terminate a User’s access to the Website and the Services\n" +
            "                    with or without notice and to exercise any other appropriate remedy available under law, in cases\n" +
            "                    where,<br>\n" +
            "                    Such User breaches any terms and conditions of the Agreement;\n" +
            "                    A third party reports violation of any of its right as a result of your use of the Services;\n" +
            "                    Medora is unable to verify or authenticate any information provide to Medora by a User;\n" +
            "                    Medora has reasonable grounds for suspecting any illegal, fraudulent or abusive activity on part of\n" +
            "                    such User; or\n" +
            "                    Medora believes in its sole discretion that User’s actions may cause legal liability for such User,\n" +
            "                    other Users or for Medora or are contrary to the interests of the Website.\n" +
            "\n" +
            "                    Once temporarily suspended, indefinitely suspended or terminated, the User may not continue to use\n" +
            "                    the Website under the same account, a different account or re-register under a new account. On\n" +
            "                    termination of an account due to the reasons mentioned herein, such User shall no longer have access\n" +
            "                    to data, messages, files and other material kept on the Website by such User. The User shall ensure\n" +
            "                    that he/she/it has continuous backup of any medical services the User has rendered in order to\n" +
            "                    comply with the User’s record keeping process and practices.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    LIMITATION OF LIABILITY<br>\n" +
            "                    In no event, including but not limited to negligence, shall Medora, or any of its directors,\n" +
            "                    officers, employees, agents or content or service providers (collectively, the “Protected Entities”)\n" +
            "                    be liable for any direct, indirect, special, incidental, consequential, exemplary or punitive\n" +
            "                    damages arising from, or directly or indirectly related to, the use of, or the inability to use, the\n" +
            "                    Website or the content, materials and functions related thereto, the Services, User’s provision of\n" +
            "                    information via the Website, lost business or lost End-Users, even if such Protected Entity has been\n" +
            "                    advised of the possibility of such damages. In no event shall the Protected Entities be liable for:\n" +
            "                    i. provision of or failure to provide all or any service by Practitioners to End- Users contacted or\n" +
            "                    managed through the Website;\n" +
            "                    ii. any content posted, transmitted, exchanged or received by or on behalf of any User or other\n" +
            "                    person on or through the Website;\n" +
            "                    iii. any unauthorized access to or alteration of your transmissions or data; or\n" +
            "                    any other matter relating to the Website or the Service.\n" +
            "                    In no event shall the total aggregate liability of the Protected Entities to a User for all damages,\n" +
            "                    losses, and causes of action (whether in contract or tort, including, but not limited to, negligence\n" +
            "                    or otherwise) arising from this Agreement or a User’s use of the Website or the Services exceed, in\n" +
            "                    the aggregate Rs. 10,000/- (Rupees Ten Thousand Only).\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    RETENTION AND REMOVAL<br>\n" +
            "                    Medora may retain such information collected from Users from its Website or Services for as long as\n" +
            "                    necessary, depending on the type of information; purpose, means and modes of usage of such\n" +
            "                    information; and according to the SPI Rules. Computer web server logs may be preserved as long as\n" +
            "                    administratively necessary.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    APPLICABLE LAW AND DISPUTE SETTLEMENT<br>\n" +
            "                    9.1 You agree that this Agreement and any contractual obligation between Medora and User will be\n" +
            "                    governed by the laws of India.<br>\n" +
            "                    9.2 Any dispute, claim or controversy arising out of or relating to this Agreement, including the\n" +
            "                    determination of the scope or applicability of this Agreement to arbitrate, or your use of the\n" +
            "                    Website or the Services or information to which it gives access, shall be determined by arbitration\n" +
            "                    in India, before a sole arbitrator appointed by Medora. Arbitration shall be conducted in accordance\n" +
            "                    with the Arbitration and Conciliation Act, 1996. The seat of such arbitration shall be New Delhi.\n" +
            "                    All proceedings of such arbitration, including, without limitation, any awards, shall be in the\n" +
            "                    English language. The award shall be final and binding on the parties to the dispute.<br>\n" +
            "                    Subject to the above Clause 9.2, the courts at New Delhi shall have exclusive jurisdiction over any\n" +
            "                    disputes arising out of or in relation to this Agreement, your use of the Website or the Services or\n" +
            "                    the information to which it gives access.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    CONTACT INFORMATION GRIEVANCE OFFICER<br>\n" +
            "                    10.1 If a User has any questions concerning Medora, the Website, this Agreement, the Services, or\n" +
            "                    anything related to any of the foregoing, Medora customer support can be reached at the following\n" +
            "                    email address: info@medora.example or via the contact information available from the following\n" +
            "                    hyperlink: http://medora.example/<br>\n" +
            "                    In accordance with the Information Technology Act, 2000, and the rules made there under, if you have\n" +
            "                    any grievance with respect to the Website or the service, including any discrepancies and grievances\n" +
            "                    with respect to processing of information, you can contact our Grievance Officer at: Name: Alex\n" +
            "                    Sample Designation: Chief Executive Officer Address: 10 Example Lane Sample Block Sample\n" +
            "                    City-000000 Email: info@medora.example Telephone: +91-00-00000000 (Ask to be connected to the\n" +
            "                    Grievance Officer) In the event you suffer as a result of access or usage of our Website by any\n" +
            "                    person in violation of Rule 3 of the IG Rules, please address your grievance to the above person.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    SEVERABILITY<br>\n" +
            "                    If any provision of the Agreement is held by a court of competent jurisdiction or arbitral tribunal\n" +
            "                    to be unenforceable under applicable law, then such provision shall be excluded from this Agreement\n" +
            "                    and the remainder of the Agreement shall be interpreted as if such provision were so excluded and\n" +
            "                    shall be enforceable in accordance with its terms; provided however that, in such event, the\n" +
            "                    Agreement shall be interpreted so as to give effect, to the greatest extent consistent with and\n" +
            "                    permitted by applicable law, to the meaning and intention of the excluded provision as determined by\n" +
            "                    such court of competent jurisdiction or arbitral tribunal.\n" +
            "                </li>\n" +
            "<br>                <li>\n" +
            "                    WAIVER<br>\n" +
            "                    No provision of this Agreement shall be deemed to be waived and no breach excused, unless such\n" +
            "                    waiver or consent shall be in writing and signed by Medora. Any consent by Medora to, or a waiver by\n" +
            "                    Medora of any breach by you, whether expressed or implied, shall not constitute consent to, waiver\n" +
            "                    of, or excuse for any other different or subsequent breach.\n" +
            "                </li>\n" +
            "            </ul>\n" +
            "        </li>\n" +
            "    </ol>\n" +
            "    <ol>\n" +
            "<br>        SCHEDULE\n" +
            "        <li>\n" +
            "            GENERAL TERMS<br>\n" +
            "            1.1 PARTNERS - Medora’s esteemed Partners are doctors, hospitals, clinic managers, medical practitioners,\n" +
            "            corporates and pharmacies who have tied up with Medora and have a profile on www.medora.example or\n" +
            "            www.medora-smart.example and comply with the Terms of Use of www.medora.example<br>\n" +
            "            1.2 DISCLAIMER<br>\n" +
            "            Medora provides the services on “as is” and “as available” basis. Medora does not represent, warrant or\n" +
            "            guarantee that your access to or use of medora.example will be uninterrupted or error free; or Notwithstanding\n" +
            "            anything contained herein, Medora disclaims all liability for any act or omission of you, any user or other\n" +
            "            third party.<br>\n" +
            "<br>            YOU HAVE READ THESE TERMS OF USE AND AGREE TO ALL OF THE PROVISIONS CONTAINED ABOVE\n" +
            "        </li>\n" +
            "    </ol>\n" +
            "</body>\n" +
            "\n" +
            "</html>";
}
