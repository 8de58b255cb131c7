package com.welronor.telrerio.body_vital.bodyVitals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.body_vital.BodyVitalResponse;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the logged measurements of a body vital.
 */
public class BodyVitalListAdapter extends RecyclerView.Adapter<BodyVitalListAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount() is 0 until setList() is called.
     */
    private List<BodyVitalResponse.BodyVitalItem> mData = new ArrayList<>();

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_body_vitals_list, parent, false));
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // The row shows the value and the unit joined by a space, e.g. "72 kg". Height rows
        // overwrite this text below.
        holder.tv_value.setText(mData.get(position).getValue() + " " + mData.get(position).getUnit());

        try {
            // The log time may come in seconds or in milliseconds. A 10-digit string counts as
            // seconds and gets three zeros appended, e.g. "1600000000" becomes 1600000000000.
            String s = mData.get(position).getLogTime();
            // seconds timestamp -> milliseconds
            if (s.length() == 10) {
                s += "000";
            }


            holder.tv_date.setText(HelperFunctions.convertLongToDate(Long.parseLong(s), 5));
        } catch (Exception e) {
            // If the log time is missing or not numeric, the date view is not set and the rest of
            // the row still binds.
            e.printStackTrace();
        }


        // Height values are read as inches and rounded before the split, e.g. "70.4" becomes 70,
        // shown as 5 feet 10 inches.
        if (mData.get(position).getName().equals("Height")) {
            int heightInInches = Math.round(Float.parseFloat(mData.get(position).getValue()));

            int feet = heightInInches / 12;
            int inches = Math.round(heightInInches % 12);

            holder.tv_value.setText(feet + " feet " + inches + " inches ");

            holder.tv_value.setText(feet + " feet " + inches + " inches ");
        }

        holder.img_delete.setOnClickListener(v -> {
        });

    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Sets the list.
     *
     * @param body the measurements to show
     */
    void setList(List<BodyVitalResponse.BodyVitalItem> body) {
        // The caller's list is kept as it is, not copied. notifyDataSetChanged() rebinds every
        // row.
        mData = body;
        notifyDataSetChanged();
    }

    /**
     * The type My view holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_value, tv_date;
        private ImageView img_delete;

        /**
         * Instantiates a new My view holder.
         *
         * @param itemView the item view
         */
        public MyViewHolder(View itemView) {
            // The child views are looked up once per holder, so binding does not repeat
            // findViewById.
            super(itemView);
            tv_value = itemView.findViewById(R.id.tv_value);
            tv_date = itemView.findViewById(R.id.tv_date);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }
}
