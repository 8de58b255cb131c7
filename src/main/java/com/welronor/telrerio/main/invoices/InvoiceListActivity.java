/*
 * Shows the signed-in user's invoices, newest first, and downloads an invoice's PDF when its card
 * is tapped. onCreate wires up the toolbar, ViewModel and list, then asks InvoiceListViewModel for
 * invoices with the stored auth token and observes the LiveData it returns. The observer hides the
 * progress bar and handles three outcomes: null shows a generic error, an InvoiceResponse is
 * sorted and handed to InvoiceListAdapter, and a Throwable shows a connectivity or generic error.
 * Tapping a card passes the item's URL to DownloadPdfAsyncTask.
 */
package com.welronor.telrerio.main.invoices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.chat.video.DefaultItemDecoration;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.treatment.data.network.DownloadPdfAsyncTask;

import java.util.Collections;
import java.util.Date;

public class InvoiceListActivity extends AppCompatActivity {
    private RecyclerView mInvoiceList;
    private InvoiceListAdapter mAdapter;
    private TextView mEmptyView;
    private ProgressBar mProgressBar;
    private InvoiceListViewModel mViewModel;

    /**
     * Static, so it holds the last token read by any instance; init sets it before callApi sends
     * it.
     */
    private static String AUTH_TOKEN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);

        // The order matters: init creates the ViewModel and reads the token, attachViews must run
        // before configInvoiceList uses mInvoiceList, the adapter must exist before
        // attachListeners, and callApi needs both the progress bar and the adapter.
        init();
        attachViews();
        configInvoiceList();

        attachListeners();
        callApi();
    }

    private void init() {
        Toolbar mToolbar = findViewById(R.id.app_bar);
        setSupportActionBar(mToolbar);
        TextView mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarTitle.setText("Invoices");
        ImageView mBackBtn = findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(v -> onBackPressed());
        mViewModel = new ViewModelProvider(this).get(InvoiceListViewModel.class);
        AUTH_TOKEN = MyPrefs.getString(this, "auth_token", "");
    }


    private void attachViews() {
        mInvoiceList = findViewById(R.id.invoice_list);
        mEmptyView = findViewById(R.id.empty_invoice_view);
        mProgressBar = findViewById(R.id.progress_bar);
    }


    private void configInvoiceList() {
        mInvoiceList.setLayoutManager(new LinearLayoutManager(this));
        mInvoiceList.setHasFixedSize(true);
        mInvoiceList.addItemDecoration(new DefaultItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.spacing_16)));
        mInvoiceList.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new InvoiceListAdapter();
        mInvoiceList.setAdapter(mAdapter);
    }

    private void attachListeners() {
        // Each tap starts a new download task for that item's URL; nothing stops several downloads
        // running at once.
        mAdapter.setOnClickListener(url -> {
            DownloadPdfAsyncTask downloadPdfAsyncTask
                    = new DownloadPdfAsyncTask(this, url);
            downloadPdfAsyncTask.execute();
        });
    }


    private void callApi() {
        // Makes the progress bar visible, since it starts hidden; the observer's first toggle
        // hides it again.
        toggleProgressbar();
        mViewModel.getInvoiceList(AUTH_TOKEN).observe(this, mObserver);
    }

    /**
     * Initialised as a field, so it already exists when onCreate calls callApi. Every emitted
     * value flips the progress bar, so each fetch expects exactly one emission.
     */
    private Observer<Object> mObserver = result -> {
        toggleProgressbar();
        if (result == null) {
            HelperFunctions.displayDialog(this,
                    getString(R.string.SomethingWentWrong));
        } else if (result instanceof InvoiceResponse) {
            InvoiceResponse mResponse = (InvoiceResponse) result;
            // An empty list only shows the empty view; the sort and setList below still run on the
            // empty list.
            if (mResponse.getData().isEmpty()) {
                toggleEmptyView();
            }

            // Sorts oldest first using date format code 1. Invoices with a null date sort before
            // all dated ones.
            Collections.sort(mResponse.getData(), (invoice1, invoice2) -> {
                // Example: A dated older, B dated newer, C with no date. This comparator orders
                // them C, A, B; the reverse below turns that into B, A, C, so undated invoices end
                // up last.
                if (invoice1.getCreationDate() != null &&
                        invoice2.getCreationDate() != null) {
                    long invoice1Long = HelperFunctions.convertDateStringTolong(
                            invoice1.getCreationDate(),
                            1);
                    long invoice2Long = HelperFunctions.convertDateStringTolong(
                            invoice2.getCreationDate(),
                            1);

                    Date d1 = new Date(invoice1Long);
                    Date d2 = new Date(invoice2Long);

                    return d1.compareTo(d2);
                }

                if (invoice1.getCreationDate() == null &&
                        invoice2.getCreationDate() == null)
                    return 0;
                // Exactly one date is null here; that invoice compares as smaller.
                return invoice1.getCreationDate() == null ? -1 : 1;
            });

            // Newest invoices first
            Collections.reverse(mResponse.getData());
            // The adapter keeps this same list object, not a copy.
            mAdapter.setList(mResponse.getData());
        } else if (result instanceof Throwable) {
            // A Throwable comes from the ViewModel's onError; connectivity is checked afterwards,
            // so the message reflects the network state now, not at the moment of failure.
            if (!HelperFunctions.isInternetAvailable(this))
                HelperFunctions.displayDialog(this,
                        getString(R.string.cantConnectToInternet));
            else
                HelperFunctions.displayDialog(this,
                        getString(R.string.SomethingWentWrong));
        }
    };

    private void toggleProgressbar() {
        // isShown is also false when an ancestor is hidden, in which case this makes the bar
        // visible.
        if (mProgressBar.isShown())
            mProgressBar.setVisibility(View.GONE);
        else
            mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Flips the current state rather than setting it, so two empty results in a row would hide the
     * view again.
     */
    private void toggleEmptyView() {
        if (mEmptyView.getVisibility() == View.VISIBLE)
            mEmptyView.setVisibility(View.GONE);
        else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
