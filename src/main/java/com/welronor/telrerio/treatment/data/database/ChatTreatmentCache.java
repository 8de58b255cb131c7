package com.welronor.telrerio.treatment.data.database;

import com.welronor.telrerio.treatment.ui.Treatment;

/**
 * Holds in memory the treatment being built step by step in TreatmentBuilderChatActivity.
 */
public class ChatTreatmentCache {

    private static Treatment treatment;

    public static synchronized Treatment getTreatmentInstance() {
        if (treatment == null)
            treatment = new Treatment();
        return treatment;
    }
}
