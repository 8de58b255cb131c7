/*
 * Binds the visits in a VisitItem1 to cards showing date, time, doctor and rating. Each start time
 * is split at "T" into a date part and a time part, which HelperFunctions reformats for display.
 * Visits that already have feedback show a filled star with their latest rating and are not
 * clickable. The rest show an empty star and open the VisitFeedbackDelegate dialog, which receives
 * this adapter so a successful submission can refresh it.
 */
package com.welronor.telrerio.appointment;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.FontCache;
import com.welronor.telrerio.main.fontCustomViews.TextViewSemibold;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

public class VisitAdapter extends RecyclerView.Adapter<VisitAdapter.MyViewHolder> {
    private Activity mContext;
    /**
     * Sole source for both the row count and each row's contents; every bind reads
     * visitItem.getData() at the given position.
     */
    private VisitItem1 visitItem;
    private Typeface semiBold;

    public VisitAdapter(Activity mContext, VisitItem1 visitItem) {
        this.mContext = mContext;
        this.visitItem = visitItem;
        // Loaded once here and reused by every bind for the date, time and doctor views.
        semiBold = FontCache.getTypeFace("PoppinsSemiBold.otf", mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.visit_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the text before "T" is parsed, with argument 1, and printed back with argument 5 as
        // the date; the text after "T" goes to the time view below.
        long longDate = HelperFunctions.convertDateStringTolong(
                visitItem.getData().get(position).getFields().getStartTime().split("T")[0], 1);
        String date = HelperFunctions.convertLongToDate(longDate, 5);
        holder.tv_date.setText(date);
        holder.tv_time.setText(HelperFunctions.convert24Hourto12Hour(visitItem.getData().get(position).getFields().getStartTime().split("T")[1]));
        holder.tv_time.setTypeface(semiBold);
        holder.tv_date.setTypeface(semiBold);

        // Names that already start with a "Dr." or "Dr " title, in any case, are shown as they are.
        // All others get a "Dr. " prefix.
        String doctorLower = visitItem.getData().get(position).getFields().getDoctor().trim().toLowerCase();
        if (doctorLower.startsWith("dr.") || doctorLower.startsWith("dr ")) {
            holder.tv_doctor_name.setText(visitItem.getData().get(position).getFields().getDoctor());
        } else {
            holder.tv_doctor_name.setText("Dr. " + visitItem.getData().get(position).getFields().getDoctor());
        }

        holder.tv_doctor_name.setTypeface(semiBold);

        // A non-null feedback list counts as rated, and the rating shown is taken from the last
        // entry in that list.
        if (visitItem.getData().get(position).getFields().getFeedback() != null) {
            holder.tv_rating.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_start_filled));
            int size = visitItem.getData().get(position).getFields().getFeedback().size();
            String ratingText = visitItem.getData().get(position).getFields().getFeedback().get(size - 1).getFields().getRating() + "";
            holder.tvRatingText.setText(ratingText);
            // Clearing the listener matters because holders are recycled: a card last bound to an
            // unrated visit would otherwise still open the dialog.
            holder.card_visit.setOnClickListener(null);
        } else {
            holder.tv_rating.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star));
            holder.tvRatingText.setText("");
            holder.card_visit.setOnClickListener(view -> {

                Visit visit = new Visit();
                // getAdapterPosition is read at tap time instead of capturing position, so the
                // visit matches the row's current place in the list.
                visit.setDoctor_name(visitItem.getData().get(holder.getAdapterPosition()).getFields().getDoctor());
                String time = visitItem.getData().get(holder.getAdapterPosition()).getFields().getStartTime();
                // start times without fractional seconds get ".00" before the zone marker
                if (time.length() <= 20)
                    time = time.replace("Z", ".00Z");
                // A start time shaped like YYYY-MM-DDTHH:MM:SSZ is exactly 20 characters and gains
                // ".00"; the result is parsed with argument 13 and printed with 14 for the date
                // and 15 for the time.
                visit.setDate(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(time, 13), 14));
                visit.setTime(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(time, 13), 15));
                visit.setPk(visitItem.getData().get(holder.getAdapterPosition()).getPk() + "");
                visit.setRecommendationMessage("How was your visit?");
                // The fixed AppointmentDelegate name and version are passed on each tap, which
                // also overwrites the delegate's static copies.
                VisitFeedbackDelegate.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).showFeedbackDialog
                        (mContext, visit, this);
            });
        }

    }

    @Override
    public int getItemCount() {
        return visitItem.getData().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CardView card_visit;
        ImageView tv_rating;
        TextView tvRatingText;
        TextView tv_time, tv_date;
        TextViewSemibold tv_doctor_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            card_visit = (CardView) itemView.findViewById(R.id.card_visits);
            tv_rating = (ImageView) itemView.findViewById(R.id.tv_rating);
            tvRatingText = itemView.findViewById(R.id.tv_rating_text);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_doctor_name = (TextViewSemibold) itemView.findViewById(R.id.tv_doctor_name);

        }

    }


}
