/*
 * Builds a scrolling text view in code, asks the user API for the medical profile, and shows the
 * reply as labelled lines. The reply comes back through the ApiCallback methods. A "SUCCESS"
 * result fills the text; anything else goes to onApiCallFailure, which shows a dialog. historyView
 * is created in onCreate before the request is sent, so the success callback always has a view to
 * write to.
 */
package com.welronor.telrerio.user;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ModuleActivityMedicalProfileBinding;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * The patient's medical history from telrerio/get/patient/medicalprofile, one "Field: value" line
 * per entry of its data object.
 */
public class MedicalInformationActivity extends AppCompatActivity implements ApiCallback {

    /**
     * Created in code rather than taken from the layout, and wrapped in a ScrollView so a long
     * history can scroll.
     */
    private TextView historyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModuleActivityMedicalProfileBinding binding = ModuleActivityMedicalProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBar.getRoot());
        binding.appBar.toolbarTitle.setText("Medical History");
        binding.appBar.backBtn.setOnClickListener(v -> finish());

        int padding = getResources().getDimensionPixelOffset(R.dimen.spacing_16);
        historyView = new TextView(this);
        historyView.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(historyView);
        binding.placeholder.addView(scrollView);

        // Sent only after historyView exists, since onApiCallSuccess writes to it.
        UserApiHandler.getUserMedicalInformation(this, this);
    }

    /**
     * Receives the reply as a JSONObject, or null when the body was not JSON. A key such as
     * "blood_group" is shown as "Blood group".
     */
    @Override
    public void onApiCallSuccess(Object response) {
        JSONObject json = (JSONObject) response;
        // A null reply and a non-SUCCESS result both end here. optString with a null fallback
        // passes null on when "error_reason" is absent, so the failure handler picks its own
        // message.
        if (json == null || !"SUCCESS".equals(json.optString("result"))) {
            onApiCallFailure(json == null ? null : json.optString("error_reason", null));
            return;
        }
        JSONObject data = json.optJSONObject("data");
        StringBuilder text = new StringBuilder();
        if (data != null) {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Example: key "blood_group" becomes "blood group", then its first letter is
                // upper-cased to give "Blood group". An empty or JSON-null value (optString gives
                // "null") prints as "-".
                String label = key.replace('_', ' ');
                String value = data.optString(key);
                text.append(Character.toUpperCase(label.charAt(0))).append(label.substring(1)).append(": ")
                        .append(value.isEmpty() || value.equals("null") ? "-" : value).append("\n\n");
            }
        }
        // trim drops the blank line left after the last entry. A missing or empty data object
        // leaves the builder empty and shows the placeholder instead.
        historyView.setText(text.length() == 0 ? "No medical history recorded" : text.toString().trim());
    }

    @Override
    public void onApiCallFailure(String errorMessage) {
        // A non-empty server reason wins. Otherwise the message depends on whether the internet is
        // reachable: a generic error when it is, a no-connection message when it is not.
        HelperFunctions.displayDialog(this, errorMessage != null && !errorMessage.isEmpty() ? errorMessage
                : getString(HelperFunctions.isInternetAvailable(this) ? R.string.SomethingWentWrong : R.string.cantConnectToInternet));
    }

    /**
     * Left empty; this screen acts only on the two API callbacks above.
     */
    @Override
    public void onHospitalCodeSuccess(String response) {
    }

    @Override
    public void onHospitalCodeError(String errorMessage) {
    }

    @Override
    public void onAuthTokenRefreshRequired() {
    }
}
