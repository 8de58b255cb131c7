/*
 * Feeds a list of image URLs to a RecyclerView, one banner per row. setList swaps the list and
 * redraws all rows. Each holder loads its URL into an ImageView through Glide with a cross-fade.
 */
package com.welronor.telrerio.main.ui.homefragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.welronor.telrerio.R;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    /**
     * Empty until setList is called, so no banners show before then.
     */
    private List<String> mData = new ArrayList<>();

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_banner,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    void setList(List<String> list){
        mData = list;
        notifyDataSetChanged();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder{
        private ImageView mBannerView;

        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            mBannerView = itemView.findViewById(R.id.banner_view);
        }

        void bind(String url){
            // Glide is bound to the row's context. Loading into the same ImageView again on rebind
            // replaces the earlier request for that view, so a recycled row does not show a stale
            // image.
            Glide.with(itemView.getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(mBannerView);
        }
    }
}
