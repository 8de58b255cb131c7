package com.welronor.telrerio.chat;

/**
 * The chat screens' name for the linked-doctors reply; the model and its DoctorLinkedItem are
 * those of doctor_department.linked_doctor_list.
 */
public class DoctorLinkResponse extends com.welronor.telrerio.doctor_department.linked_doctor_list.DoctorLinkResponse {
}
