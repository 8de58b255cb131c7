/*
 * Implements the appointment model with blocking HTTP calls through the shared
 * OkhttpClientManager, turning each reply into a JSONObject, a Gson-mapped response class or a map
 * from formatted date to slot strings. The two slot methods query Constants.URL +
 * "appointment/timing". They read the reply's "available" object, whose keys are yyyy-MM-dd dates
 * and whose values are arrays of slot strings, and re-key it with
 * HelperFunctions.convertLongToDate style 3. Several calls check for the plain
 * "auth_token_refresh_required" reply before parsing, because that reply is not JSON. No state is
 * kept between calls.
 */
package com.welronor.telrerio.appointment;

import android.util.Log;

import com.google.gson.Gson;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentModelClass implements AppointmentModelContract{

    private static final String TAG = "AppointmentModelClass";

    @Override
    public JSONObject book(final String doctorNumber, JSONObject jsonBody) throws JSONException {

        String responseData = null;
        try {
            responseData = OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(doctorNumber, jsonBody.toString());
        } catch (IOException e1) {
            e1.printStackTrace();
            throw new JSONException(String.valueOf(e1.getMessage()));
        }

        return new JSONObject(responseData);
    }

    @Override
    public AppointmentSlotFetchResponse getSlotsForClinics(String year, String month, String doc_name, String doc_phone, String department_username, String clinic_id, String hospital_name) throws IOException {

        String url = Constants.URL + "appointment/timing";
        AppointmentSlotFetchResponse appointmentSlotFetchResponse = new AppointmentSlotFetchResponse();
        HttpUrl url1 = HttpUrl.parse(url).newBuilder()
                .addQueryParameter("for_doctor", doc_phone)
                .addQueryParameter("year", year)
                .addQueryParameter("month", (Integer.parseInt(month) + ""))
                .addQueryParameter("filter", "month")
                .addQueryParameter("hospital", hospital_name)
                .addQueryParameter("department_username", department_username)
                .addQueryParameter("doc_name", "")
                .addQueryParameter("clinic_id", clinic_id).build();
        // This is a blocking GET, and an IOException from it propagates to the caller rather than
        // becoming an unsuccessful response.
        String response = OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(url1.toString());

        // Any parse problem sets the response to unsuccessful with no error_reason. That includes
        // a missing key, a non-array value or a date key that does not match yyyy-MM-dd.
        try {
            JSONObject j = new JSONObject(response);
            HashMap<String, ArrayList<String>> hashmap = new HashMap<>();
            // A result other than SUCCESS or FAILURE matches neither branch, so neither setter is
            // called and the response keeps its initial state.
            if (j.getString("result").equals("SUCCESS")) {
                JSONObject available = j.getJSONObject("available");
                Iterator<String> iterator = available.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONArray array = available.getJSONArray(key);
                    // A new formatter is built for each key. Keys are parsed in the device's
                    // default time zone before being passed as epoch millis to the formatter.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = simpleDateFormat.parse(key);
                    String dateString = HelperFunctions.convertLongToDate(date.getTime(), 3);
                    ArrayList<String> slotsList = new ArrayList<>();
                    for(int i=0; i< array.length(); i++) {
                        slotsList.add(array.getString(i));
                    }
                    // If two keys format to the same date string, the later one in iteration order
                    // replaces the earlier list.
                    hashmap.put(dateString, slotsList);
                }
                appointmentSlotFetchResponse.setSuccessful(true);
                appointmentSlotFetchResponse.setHashmap(hashmap);
            }else if(j.getString("result").equals("FAILURE")){
                appointmentSlotFetchResponse.setSuccessful(false);
                appointmentSlotFetchResponse.setError_reason(j.getString("error_reason"));
            }
        }catch (Exception e){
            appointmentSlotFetchResponse.setSuccessful(false);
        }
        return appointmentSlotFetchResponse;
    }

    @Override
    public AppointmentSlotFetchResponse getSlotsForDoctor(String year, String month, String doc_name, String doc_phone, String department_username, String hospital_name) throws IOException {

        // Slots are fetched for the given month and the two months after it.
        String url = Constants.URL + "appointment/timing";
        AppointmentSlotFetchResponse appointmentSlotFetchResponse = new AppointmentSlotFetchResponse();
        HttpUrl url1 = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder()
                .addQueryParameter("for_doctor", doc_phone)
                .addQueryParameter("year", year)
                .addQueryParameter("month", (Integer.parseInt(month) + ""))
                .addQueryParameter("filter", "mont")
                .addQueryParameter("hospital", hospital_name)
                .addQueryParameter("department_username", department_username)
                .addQueryParameter("doc_name", doc_name).build();
        int NextMonth = Integer.parseInt(month);
        NextMonth +=1;
        int YearInt = Integer.parseInt(year);
        // Only a starting month of 12 moves the second request into the next year. Month 12 itself
        // stays 12 through the "% 12 == 0 ? 12" mapping.
        if(Integer.parseInt(month)%12 == 0){
            YearInt++;
        }
        HttpUrl url2 = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder()
                .addQueryParameter("for_doctor", doc_phone)
                .addQueryParameter("year", YearInt+"")
                .addQueryParameter("month", ((NextMonth)%12 == 0? 12 : (NextMonth)%12) + "")
                .addQueryParameter("filter", "mont")
                .addQueryParameter("hospital", hospital_name)
                .addQueryParameter("department_username", department_username)
                .addQueryParameter("doc_name", doc_name).build();

        NextMonth = NextMonth+1;
        // The year is reset from the argument before this check, so a December start gets Y+1 once
        // rather than twice.
        YearInt = Integer.parseInt(year);
        if(NextMonth > 12){
            YearInt++;
        }

        HttpUrl url3 = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder()
                .addQueryParameter("for_doctor", doc_phone)
                .addQueryParameter("year", YearInt+"")
                .addQueryParameter("month", ((NextMonth)%12 == 0? 12 : (NextMonth)%12) + "")
                .addQueryParameter("filter", "mont")
                .addQueryParameter("hospital", hospital_name)
                .addQueryParameter("department_username", department_username)
                .addQueryParameter("doc_name", doc_name).build();

        // The three GETs run one after another on the calling thread. An IOException in any of
        // them aborts the method before parsing.
        String response = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).getRequest(url1.toString());
        String response2 = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).getRequest(url2.toString());
        String response3 = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).getRequest(url3.toString());

        try {
            JSONObject j1 = new JSONObject(response);
            JSONObject j2 = new JSONObject(response2);
            JSONObject j3 = new JSONObject(response3);
            HashMap<String, ArrayList<String>> hashmap = new HashMap<>();
            // Only the first reply's result decides success. The other two replies are read for
            // "available" directly, so if either lacks that object, the exception below marks the
            // whole fetch unsuccessful and the first month's slots are dropped.
            if (j1.getString("result").equals("SUCCESS")) {
                JSONObject available = j1.getJSONObject("available");
                JSONObject available2 = j2.getJSONObject("available");
                JSONObject available3 = j3.getJSONObject("available");
                Iterator<String> iterator = available.keys();
                Iterator<String> iterator2 = available2.keys();
                Iterator<String> iterator3 = available3.keys();

                // The three loops share one map, so a date present in more than one reply keeps
                // the list from the later loop.
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONArray array = available.getJSONArray(key);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = simpleDateFormat.parse(key);
                    String dateString = HelperFunctions.convertLongToDate(date.getTime(), 3);
                    ArrayList<String> slotsList = new ArrayList<>();
                    for(int i=0; i< array.length(); i++) {
                        slotsList.add(array.getString(i));
                    }
                    hashmap.put(dateString, slotsList);
                }
                while (iterator2.hasNext()) {
                    String key = iterator2.next();
                    JSONArray array = available2.getJSONArray(key);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = simpleDateFormat.parse(key);
                    String dateString = HelperFunctions.convertLongToDate(date.getTime(), 3);
                    ArrayList<String> slotsList = new ArrayList<>();
                    for(int i=0; i< array.length(); i++) {
                        slotsList.add(array.getString(i));
                    }
                    hashmap.put(dateString, slotsList);
                }
                while (iterator3.hasNext()) {
                    String key = iterator3.next();
                    JSONArray array = available3.getJSONArray(key);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = simpleDateFormat.parse(key);
                    String dateString = HelperFunctions.convertLongToDate(date.getTime(), 3);
                    ArrayList<String> slotsList = new ArrayList<>();
                    for(int i=0; i< array.length(); i++) {
                        slotsList.add(array.getString(i));
                    }
                    hashmap.put(dateString, slotsList);
                }

                appointmentSlotFetchResponse.setSuccessful(true);
                appointmentSlotFetchResponse.setHashmap(hashmap);
            }else if(j1.getString("result").equals("FAILURE")){
                appointmentSlotFetchResponse.setSuccessful(false);
                appointmentSlotFetchResponse.setError_reason(j1.getString("error_reason"));
            }
        }catch (Exception e){
            appointmentSlotFetchResponse.setSuccessful(false);
        }
        return appointmentSlotFetchResponse;
    }

    @Override
    public AppointmentFetchResponse getAppointments(String phoneNumber) throws IOException {

        String url = Constants.URL + "appointment/booking";
        // The patient query value comes from the "phone_id" preference, not from the method
        // argument.
        HttpUrl url1 = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder()
                .addQueryParameter("origin", "patient")
                .addQueryParameter("filter", "false")
                .addQueryParameter("paginate", "false")
                .addQueryParameter("patient",MyPrefs.getString(MyApplication.getContext(), "phone_id", "")).build();

        String response = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).getRequest(url1.toString());
        // The refresh marker is checked before Gson, which would otherwise be handed a non-JSON
        // string. The marker is wrapped in a response object so the caller can detect it.
        if (response.equals("auth_token_refresh_required")) {
            return new AppointmentFetchResponse("auth_token_refresh_required");
        }
        return new Gson().fromJson(response, AppointmentFetchResponse.class);
    }

    @Override
    public Response cancelAppointment(String appId) throws IOException {

        // Cancellation is a DELETE to the booking endpoint, with a JSON body holding
        // "appointment_id".
        String url = Constants.URL + "appointment/booking";
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("appointment_id",appId);
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.d("test",jsonObject.toString());
        String response = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).deleteRequest(url,jsonObject.toString());
        Log.d("test",response);
        // On the refresh marker, a bare Response is returned with only its result set, and every
        // other field is left at its default.
        if (response.equals("auth_token_refresh_required")) {
            Response response1 = new Response();
            response1.setResult("auth_token_refresh_required");
            return response1;
        }
        return new Gson().fromJson(response, Response.class);
    }

    @Override
    public QueueResponse getQueue(String appId) throws IOException {

        String url = Constants.URL + "appointment/queue";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_id",appId);
        }catch (Exception e){
            Log.e(TAG, "getQueue: ",e );
        }
        // The queue lookup is a POST whose JSON body carries the id under "app_id". The refresh
        // marker is handled the same way as in cancelAppointment.
        String response = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).postRequest(url, jsonObject.toString());
        Log.d("message",response);
        if (response.equals("auth_token_refresh_required")) {
            QueueResponse response2 = new QueueResponse();
            response2.setResult("auth_token_refresh_required");
            return response2;
        }
        return new Gson().fromJson(response, QueueResponse.class);
    }

    @Override
    public AppointmentDepartmentUsernameResponse getAppointmentSettings(String partner,String docPhNo) throws IOException {
        // The settings request passes the partner and the doctor's phone as the "partner" and "q"
        // query parameters, and the reply goes to Gson without a refresh-marker check.
        String settingUrl = Objects.requireNonNull(HttpUrl.parse(Constants.URL + "appointment/settings")).newBuilder().addQueryParameter("partner", partner).addQueryParameter("q", docPhNo).build().toString();
        String response = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).getRequest(settingUrl);
        return new Gson().fromJson(response, AppointmentDepartmentUsernameResponse.class);
    }

    @Override
    public AppointmentDepartmentUsernameResponse getAppointmentSettingsForMultiClinic(String partner,String docPhNo) throws IOException{
        AppointmentDepartmentUsernameResponse newdata = new AppointmentDepartmentUsernameResponse();
        String settingUrl = Objects.requireNonNull(HttpUrl.parse(Constants.URL + "appointment/settings")).newBuilder().addQueryParameter("partner", partner).addQueryParameter("q", docPhNo).build().toString();
        String response = OkhttpClientManager.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).getRequest(settingUrl);
        // Here the refresh marker becomes an IOException whose message is the marker itself, so
        // callers can tell it apart from a transport failure by its message.
        if (response.equals("auth_token_refresh_required")) {
            throw new IOException(response);
        }
        // The multi-clinic reply is parsed into the second response type and then copied field by
        // field into the common type. Its data list moves to clinicData and data is set to null,
        // so callers can read either shape through one class.
        AppointmentDepartmentUsernameResponse2 data = new Gson().fromJson(response,AppointmentDepartmentUsernameResponse2.class);


        newdata.setBooking_duration(data.getBooking_duration());
        newdata.setClinicData(data.getData());
        newdata.setData(null);
        newdata.setDepartment_username(data.getDepartment_username());
        newdata.setMulti_clinic(data.getMulti_clinic());
        newdata.setDoctor(data.getDoctor());
        newdata.setStatus(data.getStatus());

        return newdata;
    }
}
