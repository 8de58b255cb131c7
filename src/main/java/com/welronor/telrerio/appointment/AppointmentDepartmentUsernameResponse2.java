/*
 * Carries the same settings fields as AppointmentDepartmentUsernameResponse, but data is a single
 * Datum instead of a list and there is no clinics field. The status is an int that getStatus
 * boxes, so it reads 0 when it was never set.
 */
package com.welronor.telrerio.appointment;

public class AppointmentDepartmentUsernameResponse2 {

    private String doctor, department_username, booking_duration, multi_clinic;
    private Datum data;
    private int status;


    public String getDoctor()
    {
        return doctor;
    }
    public String getDepartment_username()
    {
        return department_username;
    }
    public Datum getData()
    {
        return data;
    }

    public String getBooking_duration()
    {
        return booking_duration;
    }
    public String getMulti_clinic()
    {
        return multi_clinic;
    }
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
    public void setData(Datum data)
    {
        this.data=data;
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
