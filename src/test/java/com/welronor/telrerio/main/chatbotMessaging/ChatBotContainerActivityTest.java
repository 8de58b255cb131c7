package com.welronor.telrerio.main.chatbotMessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.SignedInTest;
import com.welronor.telrerio.main.fontCustomViews.ChatBotActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChatBotContainerActivityTest extends SignedInTest {

    private static void say(ChatBotContainerActivity chat, String text) {
        type(chat.findViewById(R.id.chat_edit_text), text);
        click(chat.findViewById(R.id.send_chat_bot));
    }

    @Test
    public void navRepliesFromTheAgentAndRecommendsAHospitalCard() throws Exception {
        ChatBotContainerActivity chat = Robolectric.buildActivity(ChatBotContainerActivity.class).setup().get();
        RecyclerView rows = chat.findViewById(R.id.rv_chat_bot_conversation);
        int before = rows.getAdapter().getItemCount(); // the greeting (and earlier talk: the bot keeps one conversation)
        say(chat, "Hi");
        waitFor(() -> rows.getAdapter().getItemCount() == before + 2);
        layOut(rows);
        assertEquals("Hello! How are you feeling today?", text(rows.findViewHolderForAdapterPosition(before + 1).itemView
                .findViewById(R.id.tv_message)));

        say(chat, "Which hospital should I visit?");
        waitFor(() -> rows.getAdapter().getItemCount() == before + 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the card follows the reply
        layOut(rows);
        RecyclerView.ViewHolder card = rows.findViewHolderForAdapterPosition(before + 4);
        assertEquals("City Care Hospital", text(card.itemView.findViewById(R.id.hospital_name)));
        click(card.itemView.findViewById(R.id.action_button));
        Intent directions = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " geo:0,0?q=City+Care+Hospital", directions.getAction() + " " + directions.getData());
    }

    @Test
    public void bareChatBotActivityShowsItsLayout() {
        assertNotNull(Robolectric.buildActivity(ChatBotActivity.class).setup().get().findViewById(R.id.rv_chat_bot_conversation));
    }
}
