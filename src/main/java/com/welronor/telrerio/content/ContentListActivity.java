/*
 * Full-screen article list: it shows the articles held in ContentCache and lets the user pull to
 * refresh them through ContentDelegate. A refresh that returns items replaces both the cached list
 * and the adapter's contents; an empty or failed result shows a toast and leaves the list as it
 * was. Leaving by back or up calls the static ContentViewMoreCallback, so the screen that opened
 * the module can rebuild its own view. onStop cancels the delegate's request, and onRestart issues
 * it again if the refresh spinner is still showing.
 */
package com.welronor.telrerio.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welronor.telrerio.R;
import com.welronor.telrerio.content.content.ContentCache;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ContentListActivity extends AppCompatActivity {
    RecyclerView mRecyclerView;
    Activity mActivity;
    ProgressBar progressBar_content;
    private ContentArticlesAdapter contentArticleAdapter;
    SwipeRefreshLayout swipeContainer;
    TextView empty_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_list_activity);
        mActivity = this;
        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle("Articles");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        swipeContainer = findViewById(R.id.swipeToUpdate);
        swipeContainer.setColorSchemeResources(R.color.primary_other,
                R.color.doctor_app_color,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                updateData();
            }
        });
        progressBar_content = findViewById(R.id.progressBar);
        mRecyclerView = findViewById(R.id.recyclerView);
        empty_message = findViewById(R.id.empty_message);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        setupView();
    }

    void setupView() {

        // A null cache shows neither a list nor the empty message; an empty cache shows only the
        // message.
        List<ContentItem> dataSource = ContentCache.getArticleItems();
        if (dataSource != null) {
            if (dataSource.size() > 0) {
                // The cached list itself becomes the adapter's list, so clearing the cache later
                // also empties the displayed data.
                ContentArticlesAdapter adapter = new ContentArticlesAdapter(mActivity, dataSource, mRecyclerView, false);
                contentArticleAdapter = adapter;
                mRecyclerView.setAdapter(adapter);
            } else {
                empty_message.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            ContentListActivity.this.finish();
            // Called after finish so the opener can redraw from ContentCache, which a refresh here
            // may have replaced.
            if (ContentDelegate.contentViewMoreCallback != null) {
                ContentDelegate.contentViewMoreCallback.setupAdapter();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateData() {
        // getInstance is given the stored statics, so they keep their current values.
        ContentDelegate.getInstance(ContentDelegate.APP_NAME, ContentDelegate.VERSION_CODE).getContent(new ContentCallback() {
            @Override
            public void onContentFetch(ArrayList<ContentItem> contentItems) {
                progressBar_content.setVisibility(View.GONE);
                if (contentItems != null) {
                    if (contentItems.size() > 0) {
                        // Clearing the old cached list also empties the adapter when setupView
                        // built it on that list.
                        if (ContentCache.getArticleItems() != null) {
                            ContentCache.getArticleItems().clear();
                        }
                        // From here on the new list is the cache; in both branches below, the
                        // adapter's own list is a different object from it.
                        ContentCache.setArticleItems(contentItems);
                        if (contentArticleAdapter == null) {
                            // Starts from a copy, so clearing the cache later leaves this adapter's
                            // list alone.
                            contentArticleAdapter = new ContentArticlesAdapter(mActivity, new ArrayList<>(contentItems), mRecyclerView, false);
                            mRecyclerView.setAdapter(contentArticleAdapter);
                        } else {
                            // addAll clears the adapter's list before copying, so the new items
                            // replace the old ones rather than being appended.
                            contentArticleAdapter.addAll(contentItems);
                        }
                    } else {
                        Toasty.info(getApplicationContext(), "Nothing to show", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toasty.info(getApplicationContext(), "Nothing to show", Toast.LENGTH_SHORT).show();
                }

                // Stopping the spinner on every fetch result also keeps onRestart from fetching
                // again.
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onAuthTokenRefreshRequired() {
                // This outcome shows no toast and starts no retry; only the spinner stops.
                swipeContainer.setRefreshing(false);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ContentDelegate.contentViewMoreCallback != null) {
            ContentDelegate.contentViewMoreCallback.setupAdapter();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposes of whichever getContent request the delegate holds, including a pull-to-refresh
        // still in flight.
        ContentDelegate.getInstance(ContentDelegate.APP_NAME, ContentDelegate.VERSION_CODE).onStop();
    }

    @Override
    protected void onRestart() {
        // Both statics are set only by ContentDelegate.getInstance, so null here means it has not
        // run in this process. The HomeActivity named by the package saved in preferences is then
        // started in a new, cleared task, and if that class is missing the process exits.
        if (ContentDelegate.APP_NAME == null || ContentDelegate.VERSION_CODE == null) {
            try {
                Intent intent = new Intent(this, Class.forName(MyPrefs.getString(this, Constants.PACKAGE, "") + ".HomeActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                System.exit(0);
                e.printStackTrace();
            }
        }
        // Execution continues after the relaunch above, so super.onRestart and the refresh check
        // still run.
        super.onRestart();
        // A refresh cancelled in onStop leaves the spinner on, so it is fetched again.
        if (swipeContainer.isRefreshing()) {
            updateData();
        }
    }

}
