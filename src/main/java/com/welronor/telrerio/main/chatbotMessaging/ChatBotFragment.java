/*
 * Chat screen that registers itself with the shared ChatBot, shows the bot's conversation list
 * through the adapter, and sends typed text when the send button is tapped. The fragment, ChatBot
 * and adapter share one list. ChatBot makes each change, and the fragment then shows it with
 * notifyDataSetChanged and a scroll to the last row. A typing animation is shown while a request
 * is out. It is hidden in onMessageReceived, which ChatBot calls on the main thread with the
 * reply, or with null when a delayed card is appended.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import ai.api.model.AIResponse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import es.dmoral.toasty.Toasty;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ChatBotFragment extends Fragment implements View.OnClickListener, ChatBotListener
{
    private ChatBot chatBot;
    private ChatBotConversationAdapter adapter;
    private List<Message> messages;
    private RecyclerView conversationRecyclerView;
    private EditText chatBotEditText;
    private GifImageView chatBotGif;
    private GifImageView typingGif;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens rather than panning it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // getBot comes before getConversation, and getConversation before any send, because
        // ChatBot appends to the list that getConversation creates.
        chatBot = ChatBot.getBot(this);
        messages = chatBot.getConversation();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View fragmentView = inflater.inflate(R.layout.activity_chatbot, container, false);
        conversationRecyclerView = fragmentView.findViewById(R.id.rv_chat_bot_conversation);
        ImageView sendMessageButton = fragmentView.findViewById(R.id.send_chat_bot);
        chatBotEditText = fragmentView.findViewById(R.id.chat_edit_text);
        chatBotGif = fragmentView.findViewById(R.id.gif_bot);
        typingGif = fragmentView.findViewById(R.id.typing_gif);



        sendMessageButton.setOnClickListener(this);

        fragmentView.findViewById(R.id.img_back).setOnClickListener(view -> requireActivity().finish());

        // Passes the same list that ChatBot owns, so later appends need only a notify call.
        adapter = new ChatBotConversationAdapter(getContext(), messages);
        conversationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        conversationRecyclerView.setAdapter(adapter);

        // getConversation seeds the greeting, so on first creation the list is non-empty and the
        // view opens on the last message with the bot image shrunk.
        if (messages!=null&&messages.size()>0) {
            conversationRecyclerView.scrollToPosition(messages.size() - 1);
            squeezeGif();
        }

        return fragmentView;
    }

    /**
     * Sets the bot image to a fixed 600 by 600 pixels, centred both ways.
     */
    private void squeezeGif()
    {
        RelativeLayout.LayoutParams LLParams = new RelativeLayout.LayoutParams(600,600);
        LLParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        LLParams.addRule(RelativeLayout.CENTER_VERTICAL);

        chatBotGif.setLayoutParams(LLParams);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick(View view)
    {
        int id = view.getId();

        if (id == R.id.send_chat_bot)
        {
            String messageText = chatBotEditText.getText().toString();

            // Whitespace-only input is ignored; otherwise the untrimmed text is sent. The field is
            // cleared only when online, so offline text stays in place for another try.
            if (!messageText.trim().equals(""))
            {
                if (HelperFunctions.isInternetAvailable(requireContext()))
                {
                    chatBotEditText.setText("");
                    sendMessage(messageText);
                }

                else
                {
                    Toasty.error(requireContext(), "Please connect to the internet", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * ChatBot.sendMessage appends the user message before starting the request, so this refresh
     * shows it at once. The reply arrives later through onMessageReceived.
     */
    private void sendMessage(String message)
    {
        typingGif.setVisibility(View.VISIBLE);
        chatBot.sendMessage(message);
        messages = chatBot.getConversation();
        adapter.notifyDataSetChanged();
        squeezeGif();

        conversationRecyclerView.scrollToPosition(messages.size()-1);
    }

    @Override
    public void onMessageReceived(AIResponse response)
    {
        typingGif.setVisibility(View.GONE);
        // A null response marks the delayed card append, and in that case the soft keyboard is
        // toggled.
        if (response == null)
        {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null)
            {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }

        messages = chatBot.getConversation();
        adapter.notifyDataSetChanged();

        conversationRecyclerView.scrollToPosition(messages.size()-1);
    }
}
