/*
 * Asks for the treatment's name as one step of a chat-style treatment builder, showing any name
 * already stored in the shared ChatTreatmentCache. When the keyboard's done action fires, an empty
 * answer swaps the question text for one of three random prompts. Any other answer is written to
 * the cache, and the container moves on to the medicine name step.
 */
package com.welronor.telrerio.treatment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;
import com.welronor.telrerio.treatment.data.database.ChatTreatmentCache;

import java.util.Random;

public class TreatmentNameFragment extends Fragment {

    private TextView treatmentQuestion;
    private EditText treatmentAnswer;
    private String[] invalidInputs = new String[]{
            "Treatment name cannot be empty.",
            "That doesn't seem right, enter a valid name...",
            "I'm not sure what you're trying to do. Please try again..."
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_treatment_name, container, false);

        treatmentQuestion = view.findViewById(R.id.treatment_name_question);

        treatmentAnswer = view.findViewById(R.id.treatment_name_answer);

        if (ChatTreatmentCache.getTreatmentInstance().getName() != null)
            treatmentAnswer.setText(ChatTreatmentCache.getTreatmentInstance().getName());

        treatmentAnswer.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitAnswer();
                // Returning true consumes the done action, so TextView skips its own handling of
                // it. Other actions return false and keep the default behaviour.
                return true;
            }
            return false;
        });

        return view;
    }

    private void submitAnswer() {
        // Only the exact empty string is rejected, so a name made only of spaces passes and is
        // stored as typed.
        if (treatmentAnswer.getText().toString().equals("")) {
            Random random = new Random();
            // nextInt(3) yields 0, 1 or 2, so any of the three messages can appear, and the same
            // one can repeat on consecutive tries.
            int index = random.nextInt(invalidInputs.length);
            treatmentQuestion.setText(invalidInputs[index]);
        } else {
            ChatTreatmentCache.getTreatmentInstance().setName(treatmentAnswer.getText().toString());

            // Replaces whatever fills treatment_builder_chat_container in the host with slide
            // animations. The transaction is not added to the back stack.
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_bottom, R.anim.slide_from_top)
                    .replace(R.id.treatment_builder_chat_container, new MedicineNameFragment())
                    .commit();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
