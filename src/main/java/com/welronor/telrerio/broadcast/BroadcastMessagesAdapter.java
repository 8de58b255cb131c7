/*
 * Binds BroadcastMessageHistoryItem entries to item_notification rows for a RecyclerView. Each row
 * shows the message rendered from HTML, the date reformatted through HelperFunctions and the
 * doctor's name with a "Dr. " prefix. The three typefaces and the inflater are fetched once in the
 * constructor and reused on every bind. The list is held by reference, so changes made to it later
 * by the caller show up once the adapter is notified.
 */
package com.welronor.telrerio.broadcast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.FontCache;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;

public class BroadcastMessagesAdapter extends RecyclerView.Adapter<BroadcastMessagesAdapter.MyViewHolder> {
    ArrayList<BroadcastMessageHistoryItem> arrayListPatients;
    Activity mContext;
    Typeface regular, semiBold, light;
    LayoutInflater mInflater;

    public BroadcastMessagesAdapter(Activity mContext, ArrayList<BroadcastMessageHistoryItem> arrayListPatients) {
        this.mContext = mContext;
        this.arrayListPatients = arrayListPatients;
        // FontCache lookups happen here once, not once per bound row.
        regular = FontCache.getTypeFace("PoppinsRegular.otf", mContext);
        semiBold = FontCache.getTypeFace("PoppinsSemiBold.otf", mContext);
        light = FontCache.getTypeFace("PoppinsLight.otf", mContext);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public BroadcastMessagesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                    int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = mInflater.inflate(R.layout.item_notification, parent, false);
        return new BroadcastMessagesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        String message = arrayListPatients.get(position).getMessage();
        // Html.fromHtml interprets tags in the message; text without tags is shown as it is.
        holder.tv_message.setText(Html.fromHtml(message));
        holder.tv_message.setTypeface(regular);

        // The date string is parsed with HelperFunctions format selector 1 into a long and then
        // formatted again with selector 5.
        holder.tv_date.setText(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(arrayListPatients.get(position).getDate(), 1), 5));
        holder.tv_date.setTypeface(light);

        holder.tv_doctor.setText("Dr. " + arrayListPatients.get(position).getDoctor());
        holder.tv_doctor.setTypeface(semiBold);
    }

    @Override
    public int getItemCount() {
        return arrayListPatients.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_message, tv_date, tv_doctor;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_doctor = itemView.findViewById(R.id.tv_doctor);

        }
    }
}
