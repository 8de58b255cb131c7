/*
 * Tests the chatbot screen. Sending text brings an agent reply, and asking about hospitals also
 * adds a hospital card whose button opens a map search. The bare ChatBotActivity must inflate the
 * conversation list. Row positions are offsets from the count present at start.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.fontCustomViews.ChatBotActivity;

import java.time.Duration;

import org.junit.Test;

public class ChatBotContainerActivityTest extends SignedInTest {

    /**
     * Types into the edit field and then presses send, in the order a user would.
     */
    private static void say(ChatBotContainerActivity chat, String text) {
        type(chat.findViewById(R.id.chat_edit_text), text);
        click(chat.findViewById(R.id.send_chat_bot));
    }

    @Test
    public void navRepliesFromTheAgentAndRecommendsAHospitalCard() throws Exception {
        ChatBotContainerActivity chat = start(ChatBotContainerActivity.class);
        RecyclerView rows = chat.findViewById(R.id.rv_chat_bot_conversation);
        int before = rows.getAdapter().getItemCount(); // the greeting (and earlier talk: the bot keeps one conversation)
        say(chat, "Hi");
        // Each message adds two rows, the user's and the reply, so "Hi" lands at before and its
        // reply at before + 1.
        waitFor(() -> rows.getAdapter().getItemCount() == before + 2);
        assertEquals("Hello! How are you feeling today?", text(row(rows, before + 1), R.id.tv_message));

        say(chat, "Which hospital should I visit?");
        waitFor(() -> rows.getAdapter().getItemCount() == before + 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the card follows the reply
        // The question and its reply take before + 2 and before + 3, so the card that follows is
        // the row at before + 4.
        View card = row(rows, before + 4);
        assertEquals("City Care Hospital", text(card, R.id.hospital_name));
        click(card.findViewById(R.id.action_button));
        Intent directions = shadowOf(chat).getNextStartedActivity();
        // Action and data are joined into one string to check both in a single assert. The
        // hospital name is query-encoded with + for spaces.
        assertEquals(Intent.ACTION_VIEW + " geo:0,0?q=City+Care+Hospital", directions.getAction() + " " + directions.getData());
    }

    @Test
    public void bareChatBotActivityShowsItsLayout() {
        assertNotNull(start(ChatBotActivity.class).findViewById(R.id.rv_chat_bot_conversation));
    }
}
