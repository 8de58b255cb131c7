/*
 * Hosts the chat screen: it sets its layout and places a new ChatBotFragment into the
 * chat_bot_container view.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;

public class ChatBotContainerActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot_container);

        // replace puts a fresh fragment in the container each time onCreate runs.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.chat_bot_container, new ChatBotFragment()).
                commit();
    }
}
