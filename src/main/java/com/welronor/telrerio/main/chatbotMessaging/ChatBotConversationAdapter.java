/*
 * Renders the shared conversation list in a RecyclerView, one row per Message. getItemViewType
 * maps each message to a code: user text, bot text, card, or -1 for anything else.
 * onCreateViewHolder inflates the layout for that code and onBindViewHolder fills it. Card rows
 * parse the message text as Payload JSON and show the hospital image, title, text and first
 * button. Tapping either the button or the card opens that button's Android URL. The list is held
 * by reference, so new rows appear only after the owner calls a notify method.
 */
package com.welronor.telrerio.main.chatbotMessaging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.List;

public class ChatBotConversationAdapter extends RecyclerView.Adapter<ChatBotConversationAdapter.ChatBotAdapterViewHolder>
{
    private List<Message> messages;
    private Context context;

    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder and onBindViewHolder test
     * the literals 0, 1 and 2, so these values and those literals must change together.
     */
    private int CASE_PATIENT_MESSAGE = 0;
    private int CASE_CHATBOT_MESSAGE = 1;
    private int CASE_CARD_MESSAGE = 2;


    public ChatBotConversationAdapter(Context context, List<Message> messages)
    {
        this.messages = messages;
        this.context = context;
    }

    @NonNull
    @Override
    public ChatBotAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Any code outside 0 to 2, such as -1, gets the message_item layout, and onBindViewHolder
        // leaves that row unbound.
        switch (viewType)
        {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_chatbot_patient, parent, false);
                return new ChatBotAdapterViewHolder(view);
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_chatbot_message_layout, parent, false);
                return new ChatBotAdapterViewHolder(view);
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.message_card_item, parent, false);
                return new ChatBotAdapterViewHolder(view);
            default:
                view = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
                return new ChatBotAdapterViewHolder(view);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: text from USER, then text from CHAT_BOT, then any card regardless
        // of sender. A text message whose sender is neither falls through to -1.
        if (messages.get(position).getMessageType()== MessageType.TEXT_MESSAGE && messages.get(position).getMessageBy().equals(MessageBy.USER))
            return CASE_PATIENT_MESSAGE;

        else if (messages.get(position).getMessageType()== MessageType.TEXT_MESSAGE && messages.get(position).getMessageBy().equals(MessageBy.CHAT_BOT))
            return CASE_CHATBOT_MESSAGE;

        else if (messages.get(position).getMessageType()== MessageType.CARD_MESSAGE)
            return CASE_CARD_MESSAGE;

        return -1;

    }

    @Override
    public void onBindViewHolder(@NonNull ChatBotAdapterViewHolder holder, int position)
    {
        if (holder.getItemViewType()==0) {
            holder.message.setText(messages.get(position).getMessage());
            // Shows the time of binding, not of sending, so the stamp changes whenever the row is
            // rebound.
            holder.date.setText(HelperFunctions.convertLongToDate(System.currentTimeMillis(), 5));
        }

        if (holder.getItemViewType()==1) {
            holder.message.setText(messages.get(position).getMessage());

        }

        if (holder.getItemViewType()==2) {

            // Pins the card to the left, wrapping its content, with pixel margins of 50 left, 20
            // top, 200 right and 20 bottom.
            RelativeLayout.LayoutParams LLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LLParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            LLParams.setMargins(50, 20, 200, 20);
            holder.card_advertisment.setLayoutParams(LLParams);

            if (messages.get(position).getMessage() != null)
            {
                Gson gson = new Gson();
                // The message holds the JSON string stored by ChatBot. The card comes from the
                // second rich-response item (index 1), so the payload needs at least two items and
                // a card with an image, a title, text and at least one button.
                Payload payload = gson.fromJson(messages.get(position).getMessage(), Payload.class);
                Payload.RichResponse richResponse = payload.getRichResponse();

                List<com.welronor.telrerio.main.chatbotMessaging.Payload.Item> items = richResponse.getItems();
                final Payload.BasicCard card = items.get(1).getBasicCard();


                // Glide shows the placeholder while the image loads and the app icon if the load
                // fails.
                Glide.with(holder.itemView.getContext())
                        .load(card.getImage().getUrl())
                        .error(R.drawable.app_icon)
                        .placeholder(R.drawable.bg_img_placeholder)
                        .into(holder.hospitalImage);

                holder.hospitalName.setText(card.getTitle());
                holder.hospitalInfo.setText(card.getFormattedText());
                holder.actionButton.setText(card.getButtons().get(0).getTitle());

                // The button and the whole card both open the first button's Android URL with
                // ACTION_VIEW, started from the context given at construction.
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Uri uri = Uri.parse(card.getButtons().get(0).getOpenUrlAction().getUrl().getAndroid());
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        context.startActivity(intent);
                    }
                });

                holder.card_advertisment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri uri = Uri.parse(card.getButtons().get(0).getOpenUrlAction().getUrl().getAndroid());
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        context.startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount()
    {
        return messages.size();
    }


    /**
     * Every field is looked up for every layout. Ids absent from the inflated layout give null, so
     * onBindViewHolder touches only the fields of the row's own type.
     */
    protected class ChatBotAdapterViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout messageBackgroundLayout;
        TextView message;
        TextView date;
        TextView from;


        ConstraintLayout card_message;
        CardView card_advertisment;
        TextView hospitalName;
        TextView hospitalInfo;
        TextView actionButton;
        ImageView hospitalImage;

        public ChatBotAdapterViewHolder(@NonNull View itemView)
        {
            super(itemView);
            message = itemView.findViewById(R.id.tv_message);
            date = itemView.findViewById(R.id.tv_date);
            from = itemView.findViewById(R.id.tv_name);
            card_message = itemView.findViewById(R.id.card_message);
            card_advertisment = itemView.findViewById(R.id.card_ad);
            hospitalName = itemView.findViewById(R.id.hospital_name);
            hospitalInfo = itemView.findViewById(R.id.hospital_info);
            actionButton = itemView.findViewById(R.id.action_button);
            hospitalImage = itemView.findViewById(R.id.image);
        }
    }
}
