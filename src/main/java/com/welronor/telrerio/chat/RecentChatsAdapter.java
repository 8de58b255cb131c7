package com.welronor.telrerio.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.XmppChat.XmppChatActivity1;
import com.welronor.telrerio.main.fontCustomViews.FontCache;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Binds each doctor to the last message and unread count stored in XmppChatPrefs. Tapping a row
 * opens the chat screen.
 */
public class RecentChatsAdapter extends RecyclerView.Adapter<RecentChatsAdapter.MyViewHolder> {

    Activity mContext;
    ArrayList<DoctorLinkResponse.DoctorLinkedItem> arrayListPatients;
    Typeface semiBold, regular;
    XmppChatPrefs xmppChatPrefs;
    RecyclerView mRecyclerView;
    LayoutInflater mInflater;

    public RecentChatsAdapter(Activity mContext, ArrayList<DoctorLinkResponse.DoctorLinkedItem> arrayListPatients,
                              RecyclerView recyclerView) {
        this.mContext = mContext;
        this.arrayListPatients = arrayListPatients;
        regular = FontCache.getTypeFace("PoppinsRegular.otf", mContext);
        semiBold = FontCache.getTypeFace("PoppinsSemiBold.otf", this.mContext);
        xmppChatPrefs = new XmppChatPrefs(mContext);
        this.mRecyclerView = recyclerView;
        mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_recent_chat, parent, false);
        // The position is resolved at click time rather than bind time, because a row view is
        // reused for other items.
        v.setOnClickListener(new MyOnClickListener());
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_patient_name.setText(arrayListPatients.get(position).getDoctorName());
        holder.tv_patient_name.setTypeface(semiBold);
        holder.tv_time.setTypeface(regular);
        holder.tv_message.setTypeface(regular);

        try {
            JSONObject lastMessage = xmppChatPrefs.getLastMessage(arrayListPatients.get(position).getPhoneNo());

            if (lastMessage != null) {
                // getString throws if "message" or "time" is missing. The catch then leaves both
                // text fields unchanged.
                String message = lastMessage.getString("message");
                String time = lastMessage.getString("time");
                // Only the text before the first space is shown; for example, "a b" shows as "a".
                holder.tv_time.setText(time.split(" ")[0]);
                holder.tv_message.setText(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        int newMessageSize = xmppChatPrefs.getNewMessageSize(arrayListPatients.get(position).getPhoneNo());
        if (newMessageSize > 0) {
            holder.tv_new_msg_count.setVisibility(View.VISIBLE);
            holder.tv_new_msg_count.setText("" + newMessageSize);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListPatients.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_patient_name;
        TextView tv_message, tv_new_msg_count, tv_time;

        public MyViewHolder(View v) {
            super(v);
            tv_patient_name = (TextView) v.findViewById(R.id.tv_patient_name);
            tv_message = (TextView) v.findViewById(R.id.tv_message);
            tv_new_msg_count = (TextView) v.findViewById(R.id.tv_message_count);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
        }
    }


    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The layout position indexes arrayListPatients directly, so the list must match what
            // is laid out.
            int position = mRecyclerView.getChildLayoutPosition(v);
            Intent intent = new Intent(mContext, XmppChatActivity1.class);
            intent.putExtra("DOCTOR_NO", arrayListPatients.get(position).getPhoneNo());
            intent.putExtra("DOCTOR_NAME", arrayListPatients.get(position).getDoctorName());
            mContext.startActivity(intent);
        }
    }
}
