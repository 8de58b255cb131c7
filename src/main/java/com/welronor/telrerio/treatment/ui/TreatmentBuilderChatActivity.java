/*
 * Hosts the treatment builder chat and opens it with TreatmentNameFragment sliding in from the
 * bottom.
 */
package com.welronor.telrerio.treatment.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;

public class TreatmentBuilderChatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_builder_chat);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_bottom , R.anim.slide_from_top)
                    .replace(R.id.treatment_builder_chat_container, new TreatmentNameFragment())
                    .addToBackStack(null)
                    .commit();
        }
    }
}
