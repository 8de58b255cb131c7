/*
 * Presenter actions the calendar screen triggers: load slots, change date, select a slot.
 */
package com.welronor.telrerio.chat.video;

public interface CalendarActivityPresenterContract {
    void loadTimeSlots(String doctorNo);
    void onDateChanged(String date);
    void onSlotSelected(String slot);
}
