/*
 * Lists selected files as (name, type) pairs, showing each name next to a delete button. A tap on
 * that button reports the row's current position to the registered OnCardClickListener. setData
 * supplies the list, and removeItem drops one row from that same list and animates its removal.
 */
package com.welronor.telrerio.appointment.appointment_upload_document;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedFileListAdapter extends RecyclerView.Adapter<SelectedFileListAdapter.ItemViewHolder> {

   /**
    * Starts empty, so getItemCount is 0 before setData. After setData this is the caller's own
    * list, so removeItem changes the caller's list too.
    */
   private List<Pair<String,String>> mData = new ArrayList<>();
   private OnCardClickListener mListener;

   public void setOnCardClickListener(OnCardClickListener mListener){
       this.mListener = mListener;
   }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_selected_file,parent,false);


        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Pair<String,String> data = mData.get(position);
        holder.bind(data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

   public void setData(List<Pair <String, String>> mData){
        this.mData = mData;
        notifyDataSetChanged();
   }
   public void removeItem(int position){
        mData.remove(position);
        // Only the removed row is animated. The rows after it are not rebound, but their delete
        // handlers still report correct positions.
        notifyItemRemoved(position);
   }

   class ItemViewHolder extends RecyclerView.ViewHolder{
        private TextView mName;
        private ImageView fileType;
        private ImageView deleteBtn;
        public ItemViewHolder (View itemView){
            super(itemView);
            mName = itemView.findViewById(R.id.file_name);
            fileType = itemView.findViewById(R.id.file_type);
            deleteBtn = itemView.findViewById(R.id.delete_btn);
        }


       void bind(Pair<String,String> file) {
           // first is the displayed name and second is the file type.
           mName.setText(file.first);
           file.second.equalsIgnoreCase("PDF");
           // getAdapterPosition is read when the button is tapped, so the index reflects earlier
           // removals. setOnCardClickListener must be called before any tap, because mListener is
           // used without a check.
           deleteBtn.setOnClickListener( clickedView ->  mListener.onDelete(getAdapterPosition()));
       }
   }
   public interface OnCardClickListener{
        void onDelete(int position);

   }
}
