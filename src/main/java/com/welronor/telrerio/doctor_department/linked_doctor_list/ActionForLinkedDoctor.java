package com.welronor.telrerio.doctor_department.linked_doctor_list;

/**
 * What the host wants to do with the doctor picked from a list.
 */
public enum ActionForLinkedDoctor {
    CHAT, VIDEO_CALL, APPOINTMENT
}
