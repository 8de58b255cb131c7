/*
 * Binds invoice items to cards showing the doctor's name, a reformatted creation date and a fixed
 * tag, and reports taps as the item's URL. The activity fills it with setList and registers a tap
 * listener; until setList is called the list is empty and nothing is shown.
 */
package com.welronor.telrerio.main.invoices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceItemViewHolder> {
    private OnClickListener mListener;

    /**
     * Must be set before any card is tapped, because the click handler calls mListener without a
     * null check.
     */
    void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    interface OnClickListener {
        void onCardClick(String url);
    }

    @NonNull
    @Override
    public InvoiceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvoiceItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_invoice_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceItemViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Starts empty so getItemCount returns 0 before the first setList.
     */
    private List<InvoiceResponse.InvoiceListItem> mData = new ArrayList<>();

    void setList(List<InvoiceResponse.InvoiceListItem> mData) {
        // Stores the caller's list itself, so later changes made to it by the caller show up on
        // the next bind; notifyDataSetChanged then rebinds every row.
        this.mData = mData;
        notifyDataSetChanged();
    }

    class InvoiceItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mDocName, mCreationDate, mInvoiceTag;

        public InvoiceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mDocName = itemView.findViewById(R.id.doc_name);
            mCreationDate = itemView.findViewById(R.id.invoice_creation_date);
            mInvoiceTag = itemView.findViewById(R.id.invoice_tag);
        }

        void bind(InvoiceResponse.InvoiceListItem item) {
            // The doctor name is prefixed with "Dr. ", and if the name is null the row shows "Dr.
            // null".
            mDocName.setText("Dr. " + item.getDocName());
            // A null or empty date shows blank. Otherwise the date is parsed with format code 1
            // and shown with code 5.
            if (item.getCreationDate() != null && !item.getCreationDate().isEmpty()) {
                // Converts through a long timestamp: the string is parsed with format code 1 and
                // the result is formatted with code 5.
                mCreationDate.setText(HelperFunctions.convertLongToDate(
                        HelperFunctions.convertDateStringTolong(
                                item.getCreationDate(),
                                1
                        ), 5));
            } else {
                mCreationDate.setText("");
            }

            mInvoiceTag.setText("Video Consult");
            // A new listener is set on every bind so a recycled card always reports the URL of the
            // item it currently shows.
            itemView.setOnClickListener(v -> {
                mListener.onCardClick(item.getUrl());
            });
        }
    }
}
