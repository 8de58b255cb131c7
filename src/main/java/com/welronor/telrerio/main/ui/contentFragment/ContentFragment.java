/*
 * Inflates a content list screen, shows a shimmer placeholder while ContentDelegate fetches
 * articles, and then either fills a RecyclerView or shows the empty-state text from the callback.
 * Fetching starts once in onCreateView. It runs again whenever the refresh text is tapped, and
 * that first clears the list so old articles are not shown during the reload.
 */
package com.welronor.telrerio.main.ui.contentFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welronor.telrerio.R;
import com.welronor.telrerio.content.ContentArticlesAdapter;
import com.welronor.telrerio.content.ContentCallback;
import com.welronor.telrerio.content.ContentDelegate;
import com.welronor.telrerio.content.ContentItem;
import com.welronor.telrerio.databinding.FragmentContentHomeBinding;

import java.util.ArrayList;

public class ContentFragment extends Fragment {

    FragmentContentHomeBinding binding;
    ShimmerFrameLayout shimmerFrameLayout;
    TextView tv_refresh;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, because onCreateView returns the root and the
        // framework adds it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_content_home, null, false);
        shimmerFrameLayout = binding.shimmer;
        tv_refresh = binding.tvRefresh;

        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the adapter empties the list at once. After a refresh only the new
                // result is visible, or nothing but the empty text if it comes back empty.
                binding.recyclerView.setAdapter(null);

                getContent(true);
            }
        });

        getContent(false);

        return binding.getRoot();
    }

    void getContent(boolean isRefresh) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        ContentDelegate.getInstance("Telrerio", "5.3.6").getContent(new ContentCallback() {

            @Override
            public void onAuthTokenRefreshRequired() {
            }

            @Override
            public void onContentFetch(ArrayList<ContentItem> articles) {
                // With no activity attached, the shimmer keeps running and only the empty text is
                // shown. With a destroyed activity, no view is touched at all.
                if (getActivity() != null) {
                    if (!getActivity().isDestroyed()) {
                        shimmerFrameLayout.setVisibility(View.GONE);
                        shimmerFrameLayout.stopShimmer();

                        if (articles != null) {
                            // Only a non-empty list gets a new layout manager and adapter. Null
                            // and size 0 both fall to the empty text, so an empty list after a
                            // refresh tap leaves a blank list with the empty text showing.
                            if (articles.size() > 0) {
                                RecyclerView recyclerView = binding.recyclerView;

                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setNestedScrollingEnabled(false);
                                recyclerView.setAdapter(new ContentArticlesAdapter(getActivity(), articles, recyclerView, false));
                                binding.tvEmpty.setVisibility(View.GONE);
                            }
                            else {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else {
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
