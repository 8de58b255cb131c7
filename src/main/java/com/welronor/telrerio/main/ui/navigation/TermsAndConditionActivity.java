/*
 * Shows a block of HTML, passed in the "DATA" extra, in a WebView under a toolbar whose back
 * button closes the screen. onCreate runs its steps in a fixed order, and the content is loaded
 * last because loading needs both data and webView to be set.
 */
package com.welronor.telrerio.main.ui.navigation;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welronor.telrerio.R;

public class TermsAndConditionActivity extends AppCompatActivity {
    /**
     * Null until getDataFromIntent runs, and stays null if the extra is absent.
     */
    private String data;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        init();
        getDataFromIntent();
        attachViews();
        setupWebView();
    }

    private void init() {
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("Terms and Conditions");
        ImageView back = findViewById(R.id.back_btn);
        back.setOnClickListener(v -> finish());
    }

    private void getDataFromIntent() {
        if (getIntent() != null) {
            data = getIntent().getStringExtra("DATA");
        }
    }

    private void attachViews() {
        webView = findViewById(R.id.web_view);
    }

    private void setupWebView(){
        // Both branches load the string as UTF-8 HTML with no base URL and turn JavaScript on.
        // Only API 21 and up, where View.setNestedScrollingEnabled exists, also turn off nested
        // scrolling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
        } else {
            webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setNestedScrollingEnabled(false);
        }
    }
}
