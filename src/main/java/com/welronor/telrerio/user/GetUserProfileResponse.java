/*
 * Models a user-profile reply that Gson fills from JSON: two top-level status strings and a data →
 * fields → user tree of nested objects. LoginActivity walks data.fields for the subscription, date
 * of birth and gender, and data.fields.user for the name. It chains these getters without null
 * checks, so the reply must carry data, fields and user for that step to finish. Dates, IDs and
 * list-like values such as uhids and doctors_linked stay as raw strings here. Any parsing happens
 * in the caller.
 */
package com.welronor.telrerio.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserProfileResponse {

    /**
     * These top-level fields have no annotations, so Gson matches them to JSON keys by their exact
     * field names (error_reason, result, data). That is why they keep snake_case names.
     */
    private String error_reason;
    private String result;

    /**
     * Null when the reply has no "data" object. Callers that chain getData().getFields() need it
     * present.
     */
    private UserProfileData data;

    public String getError_reason() {
        return error_reason;
    }

    public void setError_reason(String error_reason) {
        this.error_reason = error_reason;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public UserProfileData getData() {
        return data;
    }

    public void setData(UserProfileData data) {
        this.data = data;
    }

    public class Fields {

        @SerializedName("associated_partners")
        @Expose
        private String associatedPartners;
        @SerializedName("due_date")
        @Expose
        private String dueDate;
        @SerializedName("date_of_birth")
        @Expose
        private String dateOfBirth;
        @SerializedName("phone")
        @Expose
        private String phone;
        /**
         * Kept as a boxed Boolean so that a missing or null "is_online" stays null rather than
         * becoming false.
         */
        @SerializedName("is_online")
        @Expose
        private Boolean isOnline;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("user")
        @Expose
        private User user;
        @SerializedName("parse_api_url")
        @Expose
        private String parseApiUrl;
        @SerializedName("gender")
        @Expose
        private String gender;
        @SerializedName("subscription_date")
        @Expose
        private String subscriptionDate;
        @SerializedName("trial_period_end_date")
        @Expose
        private String trialPeriodEndDate;
        /**
         * Left as a single string. Any splitting into separate IDs is up to the caller.
         */
        @SerializedName("uhids")
        @Expose
        private String uhids;
        /**
         * Boxed Integer, so getSendMessage returns null when the key is absent. Unboxing it into
         * an int would then throw.
         */
        @SerializedName("send_message")
        @Expose
        private Integer sendMessage;
        @SerializedName("date_of_birth_new")
        @Expose
        private String dateOfBirthNew;
        @SerializedName("doctors_linked")
        @Expose
        private String doctorsLinked;
        @SerializedName("subscription")
        @Expose
        private String subscription;
        @SerializedName("facebook_id")
        @Expose
        private String facebookId;
        @SerializedName("using_apps")
        @Expose
        private String usingApps;
        @SerializedName("device_id")
        @Expose
        private String deviceId;

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getSubscriptionDate() {
            return subscriptionDate;
        }

        public void setSubscriptionDate(String subscriptionDate) {
            this.subscriptionDate = subscriptionDate;
        }

        public String getTrialPeriodEndDate() {
            return trialPeriodEndDate;
        }

        public void setTrialPeriodEndDate(String trialPeriodEndDate) {
            this.trialPeriodEndDate = trialPeriodEndDate;
        }

        public String getUhids() {
            return uhids;
        }

        public void setUhids(String uhids) {
            this.uhids = uhids;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Collapses the tri-state field into a primitive. TRUE gives true, while FALSE and null
         * (key absent) both give false.
         */
        public boolean isIsOnline() {
            return Boolean.TRUE.equals(isOnline);
        }

        /**
         * The primitive argument is autoboxed, so once this is called the field can no longer be
         * null.
         */
        public void setIsOnline(boolean isOnline) {
            this.isOnline = isOnline;
        }

        public String getAssociatedPartners() {
            return associatedPartners;
        }

        public void setAssociatedPartners(String associatedPartners) {
            this.associatedPartners = associatedPartners;
        }

        public String getParseApiUrl() {
            return parseApiUrl;
        }

        public void setParseApiUrl(String parseApiUrl) {
            this.parseApiUrl = parseApiUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Integer getSendMessage() {
            return sendMessage;
        }

        public void setSendMessage(Integer sendMessage) {
            this.sendMessage = sendMessage;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getDateOfBirthNew() {
            return dateOfBirthNew;
        }

        public void setDateOfBirthNew(String dateOfBirthNew) {
            this.dateOfBirthNew = dateOfBirthNew;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getDoctorsLinked() {
            return doctorsLinked;
        }

        public void setDoctorsLinked(String doctorsLinked) {
            this.doctorsLinked = doctorsLinked;
        }

        public String getFacebookId() {
            return facebookId;
        }

        public void setFacebookId(String facebookId) {
            this.facebookId = facebookId;
        }

        public String getUsingApps() {
            return usingApps;
        }

        public void setUsingApps(String usingApps) {
            this.usingApps = usingApps;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSubscription() {
            return subscription;
        }

        public void setSubscription(String subscription) {
            this.subscription = subscription;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * Account record nested under fields.user. LoginActivity takes first_name from here and splits
     * it on a space into first and last name.
     */
    public class User {

        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("first_name")
        @Expose
        private String firstName;
        @SerializedName("last_name")
        @Expose
        private String lastName;
        /**
         * The three flags are primitive booleans, unlike isOnline, so a missing key reads as false
         * with no way to tell it apart from an explicit false.
         */
        @SerializedName("is_active")
        @Expose
        private boolean isActive;
        @SerializedName("is_superuser")
        @Expose
        private boolean isSuperuser;
        @SerializedName("is_staff")
        @Expose
        private boolean isStaff;
        @SerializedName("last_login")
        @Expose
        private String lastLogin;
        /**
         * Both lists start as null and stay null when their key is absent. Callers must null-check
         * before iterating, since an empty list is only produced if the JSON holds [].
         */
        @SerializedName("groups")
        @Expose
        private List<String> groups = null;
        @SerializedName("user_permissions")
        @Expose
        private List<String> userPermissions = null;
        @SerializedName("password")
        @Expose
        private String password;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("date_joined")
        @Expose
        private String dateJoined;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public boolean isIsActive() {
            return isActive;
        }

        public void setIsActive(boolean isActive) {
            this.isActive = isActive;
        }

        public boolean isIsSuperuser() {
            return isSuperuser;
        }

        public void setIsSuperuser(boolean isSuperuser) {
            this.isSuperuser = isSuperuser;
        }

        public boolean isIsStaff() {
            return isStaff;
        }

        public void setIsStaff(boolean isStaff) {
            this.isStaff = isStaff;
        }

        public String getLastLogin() {
            return lastLogin;
        }

        public void setLastLogin(String lastLogin) {
            this.lastLogin = lastLogin;
        }

        public List<String> getGroups() {
            return groups;
        }

        public void setGroups(List<String> groups) {
            this.groups = groups;
        }

        public List<String> getUserPermissions() {
            return userPermissions;
        }

        public void setUserPermissions(List<String> userPermissions) {
            this.userPermissions = userPermissions;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getDateJoined() {
            return dateJoined;
        }

        public void setDateJoined(String dateJoined) {
            this.dateJoined = dateJoined;
        }

    }

    /**
     * Wrapper for the reply's "data" object. Its only content is the "fields" object.
     */
    public class UserProfileData {

        /**
         * Null when "fields" is missing from data, which breaks the getFields() chains used in
         * LoginActivity.
         */
        @SerializedName("fields")
        @Expose
        private Fields fields;

        public Fields getFields() {
            return fields;
        }

        public void setFields(Fields fields) {
            this.fields = fields;
        }
    }



}
