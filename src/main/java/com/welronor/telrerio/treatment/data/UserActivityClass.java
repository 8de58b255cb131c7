/*
 * Wraps a treatment name with its activity JSON array and copies each element into a list of
 * JSONObjects; instances compare equal by treatment name alone.
 */
package com.welronor.telrerio.treatment.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserActivityClass {

    private String treatmentName;
    private JSONArray activities;
    private ArrayList<JSONObject> userActivities;

    public UserActivityClass(String treatmentName, JSONArray activities)
    {
        this.treatmentName = treatmentName;
        this.activities = activities;
        userActivities = new ArrayList<>();
        // A null array leaves userActivities empty rather than null.
        if(activities!=null) {
            for (int i = 0; i < activities.length(); i++) {
                // Elements that are not JSON objects throw JSONException, which is printed and
                // skipped, so [obj, "x", obj] yields two entries and list indices no longer line
                // up with the array.
                try {
                    userActivities.add(activities.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {

        if(obj instanceof UserActivityClass)
        {
            UserActivityClass userActivity = (UserActivityClass)obj;
            if(userActivity.treatmentName .equals(treatmentName))
                return true;
            else
                return false;
        }else
            return false;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals by hashing only treatmentName, with 0 for a null name.
        return treatmentName == null ? 0 : treatmentName.hashCode();
    }

    public JSONArray getActivities()
    {
        return activities;
    }

    public ArrayList<JSONObject> getUserActivities()
    {
        return userActivities;
    }

    public void deleteActivity(int activityPosition)
    {

    }

}
