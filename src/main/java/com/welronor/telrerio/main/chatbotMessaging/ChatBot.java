/*
 * Keeps one shared chat session with an api.ai agent: the conversation list, the service client
 * and a single listener that UI code registers. A screen calls getBot with itself as the listener,
 * then getConversation. getConversation must run before sendMessage, because sendMessage appends
 * to the list it creates. sendMessage records the user's text and queries the agent on a
 * background AsyncTask. Back on the main thread, messageReceived appends the bot's spoken reply
 * and, if the reply carries data, a card message three seconds later. Each append is followed by a
 * listener callback so the screen can refresh its view of the same list.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import ai.api.AIDataService;
import ai.api.AIServiceException;
import ai.api.android.AIConfiguration;
import ai.api.model.AIError;
import ai.api.model.AIOriginalRequest;
import ai.api.model.AIRequest;
import ai.api.model.AIResponse;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatBot
{
    private static ChatBot chatBot;
    /**
     * Only one listener is held, and each getBot call replaces it, so callbacks go to whichever
     * screen asked last.
     */
    private static ChatBotListener chatBotListener;
    private List<Message> conversation;

    private final AIConfiguration config = new AIConfiguration(ACCESS_TOKEN, ai.api.AIConfiguration.SupportedLanguages.English, AIConfiguration.RecognitionEngine.System);
    // The agent's address (api.ai's v1 base), pointed through the address setting before the service takes it.
    { config.setServiceUrl(com.welronor.telrerio.telrerio_help.Constants.server("https://api.api.ai/v1/")); }
    private final AIDataService aiDataService = new AIDataService(config);

    private final String[] initMessage = new String[]{"Hey! I am Navi, your health care assistant. I can recommend hospitals to you. How are you feeling?"};

    private static final String ACCESS_TOKEN = "YOUR_DIALOGFLOW_ACCESS_TOKEN";

    public static ChatBot getBot(ChatBotListener listener)
    {
        chatBotListener = listener;

        if (chatBot == null)
        {
            createChatBotInstance();
        }

        return chatBot;
    }

    /**
     * Rechecks inside the class lock so two threads that both saw null still create only one
     * instance.
     */
    private static void createChatBotInstance()
    {
        synchronized (ChatBot.class)
        {
            if (chatBot == null)
            {
                chatBot = new ChatBot();
            }
        }
    }

    /**
     * Creates the list on the first call, seeded with the greeting, then returns that same list
     * every time. The fragment and adapter keep this reference, so later appends show up once they
     * are notified.
     */
    public List<Message> getConversation()
    {
        if (conversation == null)
        {
            conversation = new ArrayList<>();
            conversation.add(initMessage());
        }

        return conversation;
    }

    private Message initMessage()
    {
        return new Message(initMessage[0], MessageBy.CHAT_BOT, MessageType.TEXT_MESSAGE);
    }

    public void sendMessage(final String message)
    {
        conversation.add(new Message(message, MessageBy.USER, MessageType.TEXT_MESSAGE));

        AIOriginalRequest originalRequest = getOriginalRequestWithUserData();

        // A new request object is created for every message, so a request still in flight keeps
        // its own query and original request.
        final AIRequest aiRequest = new AIRequest();
        aiRequest.setOriginalRequest(originalRequest);
        aiRequest.setQuery(message);


        // doInBackground runs off the main thread and onPostExecute runs on it. On
        // AIServiceException the error is kept in aiError and null is returned. With null,
        // onPostExecute skips messageReceived, so nothing is appended and the listener is not
        // called.
        new AsyncTask<AIRequest, Integer, AIResponse>()
        {
            private AIError aiError;

            @Override
            protected AIResponse doInBackground(AIRequest... aiRequests)
            {
                final AIRequest request = aiRequests[0];
                try {
                    return aiDataService.request(request);
                } catch (AIServiceException e) {
                    aiError = new AIError(e);
                    return null;
                }
            }
            @Override
            protected void onPostExecute(AIResponse response) {
                if (response != null) {

                    messageReceived(response);
                }
            }
        }.execute(aiRequest);

    }



    /**
     * Returns a fresh AIOriginalRequest with no fields set.
     */
    private AIOriginalRequest getOriginalRequestWithUserData()
    {
        AIOriginalRequest originalRequest = new AIOriginalRequest();

        return originalRequest;
    }



    /**
     * Called from onPostExecute, so it runs on the main thread. It appends the speech text first,
     * then notifies the listener with the full response.
     */
    private void messageReceived(final AIResponse response)
    {
        chatBot.conversation.add(new Message(response.getResult().getFulfillment().getSpeech(),
                MessageBy.CHAT_BOT, MessageType.TEXT_MESSAGE));
        chatBotListener.onMessageReceived(response);

        // When the fulfillment has no data map, only the spoken text is added.
        Map data = response.getResult().getFulfillment().getData();

        if (data != null)
        {
            // new Handler() binds to the current thread's looper, which is the main thread here,
            // so the delayed append also runs there.
            final Map finalData = data;
            // show the hospital card from the response payload after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stores the toString of the "google" entry as the card text; the adapter
                    // later parses that string as JSON into Payload. Passing null to the listener
                    // tells the fragment this is a card update rather than a reply.
                    chatBot.conversation.add(new Message(finalData.get("google").toString(), MessageBy.CHAT_BOT, MessageType.CARD_MESSAGE));
                    chatBotListener.onMessageReceived(null);
                }
            }, 3000);
        }
    }
}
