/*
 * Starts the terms screen directly with HTML in the DATA extra and checks that the web view loads
 * exactly that markup, that the toolbar title is set and that the toolbar serves as the action
 * bar.
 */
package com.welronor.telrerio.main.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.welronor.telrerio.AppTest;
import com.welronor.telrerio.R;

import org.junit.Test;

public class TermsAndConditionActivityTest extends AppTest {

    @Test
    public void showsTheTextTheDrawerSends() {
        Intent intent = new Intent().putExtra("DATA", "<p>Terms of use</p>");
        TermsAndConditionActivity activity = start(TermsAndConditionActivity.class, intent);

        WebView webView = activity.findViewById(R.id.web_view);
        // The shadow records the arguments of the last loadDataWithBaseURL call, so this compares
        // the raw string passed in, not rendered output.
        assertEquals("<p>Terms of use</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertEquals("Terms and Conditions", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertNotNull(activity.getSupportActionBar());
    }
}
