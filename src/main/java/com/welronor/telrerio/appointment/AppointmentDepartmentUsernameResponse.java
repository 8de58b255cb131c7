/*
 * Gson-mapped settings response for a department username, holding the doctor, booking duration,
 * multi-clinic flag, status and a list of Data entries. The JSON key clinics maps to clinicData,
 * which is held as a plain Object, so callers must cast it, even though its setter accepts only a
 * Datum.
 */
package com.welronor.telrerio.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppointmentDepartmentUsernameResponse {

    private String doctor, department_username, booking_duration, multi_clinic;
    private ArrayList<Data> data;
    private int status;
    @SerializedName("clinics")
    private Object clinicData;


    public String getDoctor()
    {
        return doctor;
    }
    public String getDepartment_username()
    {
        return department_username;
    }
    public ArrayList<Data> getData()
    {
        return data;
    }
    public Object getClinicData()
    {
        return clinicData;
    }
    public String getBooking_duration()
    {
        return booking_duration;
    }
    public String getMulti_clinic()
    {
        return multi_clinic;
    }
    /**
     * Boxes the int status, which is 0 when it was never set.
     */
    public Integer getStatus()
    {
        return status;
    }

    public void setDoctor(String doctor)
    {
        this.doctor=doctor;
    }
    public void setDepartment_username(String department_username)
    {
        this.department_username=department_username;
    }
    public void setData(ArrayList<Data> data)
    {
        this.data=data;
    }
    public void setClinicData(Datum clinicData)
    {
        this.clinicData=clinicData;
    }
    public void setBooking_duration(String booking_duration)
    {
        this.booking_duration=booking_duration;
    }
    public void setMulti_clinic(String multi_clinic)
    {
        this.multi_clinic=multi_clinic;
    }
    public void setStatus(int status)
    {
        this.status=status;
    }
}
