/*
 * Shows the chatbot screen: the activity only inflates its layout when created and holds no other
 * logic or state.
 */
package com.welronor.telrerio.main.fontCustomViews;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;

public class ChatBotActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatbot);
    }
}
