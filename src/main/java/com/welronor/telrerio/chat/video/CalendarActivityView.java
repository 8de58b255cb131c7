/*
 * Calls the calendar presenter makes on its screen to show slot lists, progress, empty-slot
 * messages, errors and the follow-up check result.
 */
package com.welronor.telrerio.chat.video;

import java.util.ArrayList;

public interface CalendarActivityView {
     void showList(ArrayList<String> list);
     void showProgress();
     void showTodaySlots();
     void hideProgress();
     void showEmptySlotsMessage();
     void hideEmptySlotsMessage();
     void showError();
     void onCheckFollowUp(boolean isFollowUp, String msg);
     void onFailure(String s);
}
