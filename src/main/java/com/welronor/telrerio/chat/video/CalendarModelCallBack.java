/*
 * Results CalendarSlotsModel reports to its owner: the parsed slot map or an error message.
 */
package com.welronor.telrerio.chat.video;

import java.util.ArrayList;
import java.util.HashMap;

public interface CalendarModelCallBack {
    void onRequestSuccess(HashMap<String, ArrayList<String>> timeSlots);
    void onFailure(String er);
}
