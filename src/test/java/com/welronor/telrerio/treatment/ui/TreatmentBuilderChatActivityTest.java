/*
 * Walks the chat-style treatment builder. An empty name must be refused with one of its prompts,
 * which may vary. A valid name moves to the medicine step, where typing offers suggestions.
 * Choosing one stores the name, medicine name and medicine id in ChatTreatmentCache and finishes
 * the activity.
 */
package com.welronor.telrerio.treatment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.treatment.TreatmentTest;
import com.welronor.telrerio.treatment.data.database.ChatTreatmentCache;

import java.util.Arrays;

import org.junit.Test;

public class TreatmentBuilderChatActivityTest extends TreatmentTest {

    @Test
    public void asksTheNameThenTheMedicineAndKeepsBoth() throws Exception {
        TreatmentBuilderChatActivity chat = start(TreatmentBuilderChatActivity.class);
        idle();
        EditText name = chat.findViewById(R.id.treatment_name_answer);
        // Submitting with nothing typed must be refused; the prompt may be any of the three
        // messages below.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        String prompt = ((TextView) chat.findViewById(R.id.treatment_name_question)).getText().toString();
        assertTrue(Arrays.asList("Treatment name cannot be empty.", "That doesn't seem right, enter a valid name...",
                "I'm not sure what you're trying to do. Please try again...").contains(prompt));

        name.setText("Allergy");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // The medicine step is the fragment in the chat container, and its second child is the
        // medicine field.
        ViewGroup step = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.treatment_builder_chat_container).getView();
        AutoCompleteTextView medicine = (AutoCompleteTextView) step.getChildAt(1);
        medicine.setText("Cet");
        // Suggestions load asynchronously, so the adapter is null until the lookup for "Cet"
        // returns.
        waitFor(() -> medicine.getAdapter() != null);
        assertEquals("Cetirizine 10", medicine.getAdapter().getItem(0));
        medicine.setText("Cetirizine 10");
        medicine.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Allergy", ChatTreatmentCache.getTreatmentInstance().getName());
        Treatment.Medication added = ChatTreatmentCache.getTreatmentInstance().getMedications().get(0);
        assertEquals("Cetirizine 10", added.getMedicine_name());
        // The chosen medicine's id from the suggestion list is kept along with its name.
        assertEquals("4", added.getMedicine_id());
        assertTrue(chat.isFinishing());
    }
}
