/*
 * Builds its question and an autocomplete field in code on top of the bound layout, then reacts to
 * typing and to the Done key. Each edit of three or more characters posts the text to the
 * suggestions endpoint on an IO thread; the reply fills the dropdown and adds to medicineIds,
 * which keeps every name seen in any reply. Done turns the typed text into a Medication on the
 * cached Treatment, taking the id from medicineIds when the text matches a suggestion, and
 * finishes the host activity. disposable tracks the one request in flight and is dropped with the
 * view.
 */
package com.welronor.telrerio.treatment.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.FragmentMedicineNameBinding;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;
import com.welronor.telrerio.treatment.TreatmentModuleDelegate;
import com.welronor.telrerio.treatment.data.database.ChatTreatmentCache;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Step of the chat treatment builder after TreatmentNameFragment. It asks for a medicine, offers
 * the server's suggestions once three characters are typed, and adds the medicine to the
 * treatment in ChatTreatmentCache. This is the last chat step, so it then closes the builder.
 */
public class MedicineNameFragment extends Fragment {

    private TextView medicineQuestion;
    private AutoCompleteTextView medicineAnswer;
    /**
     * Suggested medicine names mapped to their server ids.
     */
    private HashMap<String, String> medicineIds = new HashMap<>();
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = FragmentMedicineNameBinding.inflate(inflater, container, false).getRoot();
        // Vertical so the question sits above the answer field added below it.
        root.setOrientation(LinearLayout.VERTICAL);

        medicineQuestion = new TextView(getContext());
        medicineQuestion.setText("Which medicine is part of this treatment?");
        medicineAnswer = new AutoCompleteTextView(getContext());
        medicineAnswer.setId(R.id.medicine_answer);
        // Three matches the length check in afterTextChanged, so the dropdown filters from the
        // same point at which requests start.
        medicineAnswer.setThreshold(3);
        medicineAnswer.setSingleLine(true);
        // Makes the keyboard's action key send IME_ACTION_DONE, which the editor listener below
        // turns into submitAnswer.
        medicineAnswer.setImeOptions(EditorInfo.IME_ACTION_DONE);
        root.addView(medicineQuestion);
        root.addView(medicineAnswer);

        medicineAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Picking a suggestion also changes the text; that needs no new request.
                if (s.length() > 2 && !medicineAnswer.isPerformingCompletion()) {
                    getSuggestions(s.toString());
                }
            }
        });
        medicineAnswer.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitAnswer();
                return true;
            }
            return false;
        });
        return root;
    }

    private void getSuggestions(String query) {
        final String url = Constants.URL + "telrerio/get_medicine_suggestions";
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the request is still sent with the keys set so far.
        try {
            // The account's phone_id goes as username and its PIN as device_id, the same pairing
            // ForgotPassword uses.
            jsonObject.put("username", MyPrefs.getString(getContext(), "phone_id", ""));
            jsonObject.put("device_id", MyPrefs.getString(getContext(), "pref_pin", ""));
            jsonObject.put("query", query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the newest request may fill the list.
        if (disposable != null) {
            disposable.dispose();
        }
        // postRequest runs on an IO thread; an IOException, or a null reply, which RxJava 2 turns
        // into a NullPointerException, reaches printStackTrace instead of the list.
        disposable = Observable.fromCallable(() -> OkhttpClientManager.getInstance(TreatmentModuleDelegate.APP_NAME,
                TreatmentModuleDelegate.VERSION_CODE).postRequest(url, jsonObject.toString()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A JSONException here is passed by RxJava to the error consumer, so a
                    // malformed reply is only logged.
                    JSONObject reply = new JSONObject(response);
                    if (!reply.optString("result").equals("SUCCESS")) {
                        // The dropdown keeps whatever the last successful reply put in it.
                        return;
                    }
                    JSONArray medicines = reply.getJSONArray("list_medicines");
                    ArrayList<String> names = new ArrayList<>();
                    for (int i = 0; i < medicines.length(); i++) {
                        JSONObject medicine = medicines.getJSONObject(i);
                        names.add(medicine.getString("medicine_name"));
                        // A name that appears twice keeps the id read last.
                        medicineIds.put(medicine.getString("medicine_name"), medicine.getString("id"));
                    }
                    // A fresh adapter per reply replaces the earlier suggestions; it still filters
                    // them by what is typed.
                    medicineAnswer.setAdapter(new ArrayAdapter<>(getContext(), R.layout.row_medican_name_view, names));
                    medicineAnswer.showDropDown();
                }, Throwable::printStackTrace);
    }

    private void submitAnswer() {
        String name = medicineAnswer.getText().toString();
        // Only a field with no characters is refused; a name made of spaces is accepted.
        if (name.equals("")) {
            medicineQuestion.setText("Medicine name cannot be empty.");
            return;
        }
        Treatment treatment = ChatTreatmentCache.getTreatmentInstance();
        // Medication is an inner class, so it is created through the cached Treatment instance.
        Treatment.Medication medication = treatment.new Medication();
        medication.setMedicine_name(name);
        // null when the name was typed rather than picked from the suggestions.
        medication.setMedicine_id(medicineIds.get(name));
        if (treatment.getMedications() == null) {
            treatment.setMedications(new ArrayList<>());
        }
        treatment.getMedications().add(medication);
        // The medicine stays in ChatTreatmentCache after the activity ends.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending request so its reply cannot reach the destroyed field.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
