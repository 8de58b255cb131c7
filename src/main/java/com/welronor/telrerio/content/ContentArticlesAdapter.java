/*
 * Binds a list of ContentItem to article cards, in either a horizontal home layout or a vertical
 * list layout, and opens ContentActivity for a tapped card. Clicks are resolved to list positions
 * through the RecyclerView given at construction. The tapped item's fields go into the intent
 * under the keys ContentActivity reads. The adapter keeps the caller's list reference, so both
 * outside changes to that list and addAll change what it shows.
 */
package com.welronor.telrerio.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.List;

public class ContentArticlesAdapter extends RecyclerView.Adapter<ContentArticlesAdapter.MyViewHolder> {

    /**
     * Used to start ContentActivity and as the host activity for the shared-element transition.
     */
    Activity mContext;
    /**
     * Each adapter instance holds its own list. Calling addAll changes what this adapter displays.
     */
    private List<ContentItem> mArrayList;
    private LayoutInflater layoutInflater;
    private RecyclerView mRecyclerView;
    /**
     * Fixed for the adapter's lifetime: true inflates item_content_home, false inflates
     * item_content.
     */
    private boolean isHorizontalLayout;
    Typeface typeface;

    public ContentArticlesAdapter(Activity context, List<ContentItem> arraylist, RecyclerView recyclerView, boolean isHorizontalLayout) {
        this.mArrayList = arraylist;
        mContext = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRecyclerView = recyclerView;
        this.isHorizontalLayout = isHorizontalLayout;
        // The typeface is loaded from assets once per adapter and applied to every heading on
        // bind; the asset must exist or createFromAsset throws.
        typeface = Typeface.createFromAsset(context.getAssets(), "PoppinsSemiBold.otf");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if (isHorizontalLayout)
            view = layoutInflater.inflate(R.layout.item_content_home, viewGroup, false);
        else
            view = layoutInflater.inflate(R.layout.item_content, viewGroup, false);

        // Each view gets its own listener, which looks up the position at click time, so it stays
        // correct after the view is recycled for another item.
        view.setOnClickListener(new ArticleOnClickListener());
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.tv_content_heading.setText(mArrayList.get(i).getHeading());
        // The item's date string is parsed to a long and reformatted for display, without the
        // ten-character cut ContentActivity applies.
        myViewHolder.tv_date.setText(HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(mArrayList.get(i).getDate(), 1), 5));
        myViewHolder.tv_content_heading.setTypeface(typeface);
        Glide.with(myViewHolder.itemView.getContext()).load(mArrayList.get(i).getImg_url()).error(R.drawable.ic_placeholder5).placeholder(R.drawable.ic_placeholder5).into(myViewHolder.img_content);
    }

    class ArticleOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // v must be a child of mRecyclerView; a view without a layout position yields -1, and
            // get(-1) throws.
            int item_position = mRecyclerView.getChildLayoutPosition(v);

            Intent intent = new Intent(mContext, ContentActivity.class);
            intent.putExtra("title_article", mArrayList.get(item_position).getHeading());
            intent.putExtra("id_article", mArrayList.get(item_position).getId());
            intent.putExtra("content_article", mArrayList.get(item_position).getContent());
            intent.putExtra("img_article", mArrayList.get(item_position).getImg_url());
            intent.putExtra("date_article", mArrayList.get(item_position).getDate());

            // Scene transitions need API 21, so older devices start the activity without the image
            // animation. The image_2 view is the shared element, paired by the image_transition
            // name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String transitionName = mContext.getResources().getString(R.string.image_transition);
                View viewStart = v.findViewById(R.id.image_2);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mContext, viewStart, transitionName);
                mContext.startActivity(intent, options.toBundle());
            } else {
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    /**
     * Clears this adapter's list, then refills it. A null argument leaves it empty. Passing the
     * adapter's own list empties it before the copy, so nothing remains.
     */
    public void addAll(List<ContentItem> mNewData) {
        this.mArrayList.clear();
        if (mNewData != null) {
            this.mArrayList.addAll(mNewData);
        }
        // notifyDataSetChanged rebinds every visible row, since no finer change information is
        // kept.
        notifyDataSetChanged();
    }

    /**
     * Finds the three child views once per inflated card, so binding does not search the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_content;
        TextView tv_content_heading,tv_date;

        public MyViewHolder(View view) {
            super(view);

            img_content = view.findViewById(R.id.image_2);
            tv_content_heading = view.findViewById(R.id.tv_label_heading);
            tv_date = view.findViewById(R.id.tv_date);
        }
    }
}
