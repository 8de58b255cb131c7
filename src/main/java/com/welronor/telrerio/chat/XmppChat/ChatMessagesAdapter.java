/*
 * Renders a chat conversation held in a list of MessageItem objects as RecyclerView rows of three
 * kinds: text bubbles, image attachments and PDF attachments. getItemViewType maps each message's
 * type string to 0, 1 or 2, onCreateViewHolder inflates the matching layout and attaches a click
 * listener, and onBindViewHolder fills the row and aligns it by sender. Clicks are turned back
 * into list positions through the RecyclerView passed to the constructor, so that must be the view
 * this adapter is attached to.
 */
package com.welronor.telrerio.chat.XmppChat;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.FragmentReportImageViewer;
import com.welronor.telrerio.chat.MessageItem;
import com.welronor.telrerio.chat.PdfAttachmentDownloader;

import java.util.ArrayList;

public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference from the caller and read for every count, bind and click, so the caller's
     * edits appear once the RecyclerView is notified.
     */
    ArrayList<MessageItem> arrayList;
    Context mContext;
    LayoutInflater layoutInflater;
    String doctorNo;


    /**
     * Used only by MyOnClickListener to turn a clicked row view into its adapter position.
     */
    RecyclerView recyclerView;

    /**
     * The context is also cast to XmppChatActivity1 when an image row is clicked, so image
     * messages need that activity as the context.
     */
    public ChatMessagesAdapter(Context mContext, ArrayList<MessageItem> arrayList, String doctorNo, final RecyclerView recyclerView) {
        this.mContext = mContext;
        layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.recyclerView = recyclerView;
        this.arrayList = arrayList;
        this.doctorNo = doctorNo;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than the chat and image strings, including the PDF type, falls to view
        // type 2 and is drawn with the PDF layout.
        if (arrayList.get(position).getMessageType().equals("MESSAGE_TYPE_CHAT")) {
            return 0;
        } else if (arrayList.get(position).getMessageType().equals("MESSAGE_TYPE_IMAGE"))
            return 1;
        else
            return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View row = layoutInflater.inflate(R.layout.my_message_layout,
                    parent, false);
            // Each row gets its own listener, which looks up the row's position at click time
            // rather than storing it.
            row.setOnClickListener(new MyOnClickListener());

            return new ViewHolderTextMessage(row);

        } else if (viewType == 1) {
            View row = layoutInflater.inflate(R.layout.item_image_message,
                    parent, false);
            row.setOnClickListener(new MyOnClickListener());

            return new ViewHolderImage(row);
        }
        View row = layoutInflater.inflate(R.layout.item_pdf_message,
                parent, false);
        row.setOnClickListener(new MyOnClickListener());

        return new ViewHolderPdf(row);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        switch (holder.getItemViewType()) {


            case 0:
                ViewHolderTextMessage cell = (ViewHolderTextMessage) holder;

                // Own messages get a toolbar-coloured bubble pinned right, with a 200 px left
                // margin keeping it off the left side; setMargins takes raw pixels, not dp.
                if (arrayList.get(position).isMyMessage()) {
                    cell.l_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.toolbar_color));

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

                    params.setMargins(200, 20, 50, 20);

                    cell.card_message.setLayoutParams(params);

                    cell.message.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    cell.date.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                } else {
                    // Others' messages get a light grey bubble pinned left, with the wide 220 px
                    // gap moved to the right.
                    cell.l_layout.setBackgroundColor(Color.parseColor("#f0f0f0"));

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                    params.setMargins(50, 20, 220, 20);
                    cell.card_message.setLayoutParams(params);


                    cell.message.setTextColor(ContextCompat.getColor(mContext, R.color.dark_blue_gray));
                    cell.date.setTextColor(ContextCompat.getColor(mContext, R.color.dark_blue_gray));

                }
                cell.message.setText(arrayList.get(position).getMessage());
                String timestamp = arrayList.get(position).getTime();
                // A timestamp with no space, or with fewer than two '/' or ':' fields, throws
                // inside getDate or getTime, and the raw string is shown instead.
                try {

                    String date = getDate(timestamp);
                    String time = getTime(timestamp);
                    cell.date.setText(date + " " + time);
                } catch (Exception e) {
                    cell.date.setText(timestamp);

                }

                break;
            case 1:
                ViewHolderImage cellImage = (ViewHolderImage) holder;
                // Only own image messages get new layout params; others keep the alignment from
                // the inflated layout.
                if (arrayList.get(position).isMyMessage()) {

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);

                    params.setMarginEnd(50);
                    params.setMarginStart(400);

                    cellImage.card_message.setLayoutParams(params);
                }

                try {
                    // The size string is treated as bytes and divided by 1,000,000, so "2500000"
                    // shows as "2.5mb"; a non-numeric size or a missing attachment throws and
                    // leaves both size and name unset.
                    float file_size = Float.parseFloat(arrayList.get(position).getAttachmentItem().getFileSize());

                    file_size = file_size / 1000000;
                    cellImage.tv_size.setText(file_size + "mb");
                    cellImage.tv_name.setText(arrayList.get(position).getAttachmentItem().getFileName());


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                ViewHolderPdf cellPdf = (ViewHolderPdf) holder;
                if (arrayList.get(position).isMyMessage()) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);

                    params.setMarginEnd(50);
                    params.setMarginStart(400);

                    cellPdf.card_message.setLayoutParams(params);
                }

                try {
                    // Same conversion as the image case: "750000" becomes 0.75 and shows as
                    // "0.75mb".
                    float file_size = Float.parseFloat(arrayList.get(position).getAttachmentItem().getFileSize());

                    file_size = file_size / 1000000;
                    cellPdf.tv_size.setText(file_size + "mb");
                    cellPdf.tv_name.setText(arrayList.get(position).getAttachmentItem().getFileName());


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }


        // Holders are never reused, so the right-aligned params set for own image and PDF rows
        // cannot carry over into another message's row.
        holder.setIsRecyclable(false);

    }

    // First two "/"-separated fields of the date part of the timestamp
    String getDate(String date) {
        // For a timestamp shaped "AA/BB/CC HH:MM:SS" this returns "AA/BB".
        return date.split(" ")[0].split("/")[0] + "/" + date.split(" ")[0].split("/")[1];
    }

    // Hours and minutes of the time part of the timestamp
    String getTime(String date) {
        // The same example gives "HH:MM"; a timestamp without a space throws here.
        return date.split(" ")[1].split(":")[0] + ":" + date.split(" ")[1].split(":")[1];
    }

    @Override
    public int getItemCount() {
        return arrayList.size();


    }

    class ViewHolderTextMessage extends RecyclerView.ViewHolder {
        TextView message, from, date;
        CardView card_message;
        LinearLayout l_layout;

        public ViewHolderTextMessage(View row) {
            super(row);
            this.message = row.findViewById(R.id.tv_message);
            this.date = row.findViewById(R.id.tv_time);
            this.from = row.findViewById(R.id.tv_name);
            this.card_message = row.findViewById(R.id.card_message);
            this.l_layout = row.findViewById(R.id.l_message);
        }
    }

    class ViewHolderImage extends RecyclerView.ViewHolder {
        ImageView img_attachment;
        CardView card_message;
        TextView tv_name, tv_size;

        public ViewHolderImage(View row) {
            super(row);
            this.card_message = row.findViewById(R.id.card_message);
            tv_name = row.findViewById(R.id.tv_name);
            tv_size = row.findViewById(R.id.tv_size);

        }
    }

    public class MyOnClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // The layout position indexes arrayList directly, so the list must match what is on
            // screen when the tap happens.
            int itemPosition = recyclerView.getChildLayoutPosition(v);
            if (arrayList.get(itemPosition).getMessageType().equals("MESSAGE_TYPE_IMAGE")) {

                // Image rows replace the R.id.placeholder container with a viewer that receives
                // the attachment URL, and put it on the back stack so Back returns to the chat.
                FragmentManager fragmentManager = ((XmppChatActivity1) mContext).getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("image_url", arrayList.get(itemPosition).getAttachmentItem().getFileUrl());
                Fragment selectedFragment = new FragmentReportImageViewer();
                selectedFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.placeholder,
                        selectedFragment).addToBackStack(null).commit();
            } else if (arrayList.get(itemPosition).getMessageType().equals("MESSAGE_TYPE_PDF")) {
                // PDF rows start a download of the attachment URL; clicks on text rows do nothing.
                new PdfAttachmentDownloader(mContext,
                        arrayList.get(itemPosition).getAttachmentItem().getFileUrl()).execute();
            }

        }
    }


    class ViewHolderPdf extends RecyclerView.ViewHolder {
        CardView card_message;
        TextView tv_name, tv_size;

        public ViewHolderPdf(View row) {
            super(row);
            tv_name = row.findViewById(R.id.tv_name);
            tv_size = row.findViewById(R.id.tv_size);
            this.card_message = row.findViewById(R.id.card_message);
        }
    }
}
