/*
 * Shows the main account from saved preferences above a list of family members loaded from the
 * server, and lets the user change which account the app runs as. The primary row offers a switch
 * only when the signed-in phone_id differs from the main user; that switch fetches the main
 * profile through UserProfileApiCall, and the member list goes to FamilyAdapter, which receives
 * this activity as its UserProfileFetchCallBack. Adding a member opens AddFamilyMember and reloads
 * the list when it returns RESULT_OK. onDestroy stops the list request, the adapter's work and any
 * primary switch still running.
 */
package com.welronor.telrerio.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ModuleActivityFamilySwitchBinding;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.MyPrefs;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * The main account and its family members. Switching to another account restarts the app at the
 * splash screen as that account; the button adds a member through AddFamilyMember.
 */
public class FamilyMemberActivity extends AppCompatActivity implements UserProfileFetchCallBack {

    /**
     * Request code tying AddFamilyMember's result back to onActivityResult.
     */
    private static final int REQUEST_ADD_MEMBER = 1;
    private ModuleActivityFamilySwitchBinding binding;
    private FamilyAdapter adapter;
    private UserProfileApiCall primaryCall;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleActivityFamilySwitchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBar.getRoot());
        binding.appBar.toolbarTitle.setText("Family Members");
        binding.appBar.backBtn.setOnClickListener(v -> finish());

        String mainUser = MyPrefs.getString(this, "PREF_MAIN_USER", "");
        binding.primaryName.setText(MyPrefs.getString(this, "main_account_name", ""));
        binding.primaryGender.setText(MyPrefs.getString(this, "main_account_gender", ""));
        // The main user is compared with phone_id, the account currently signed in, to tell
        // whether the primary row is the active one.
        boolean isCurrent = mainUser.equals(MyPrefs.getString(this, "phone_id", ""));
        binding.primaryUser.setVisibility(isCurrent ? View.VISIBLE : View.GONE);
        binding.primarySwitchToAccount.setVisibility(isCurrent ? View.GONE : View.VISIBLE);
        binding.primarySwitchToAccount.setOnClickListener(v -> {
            primaryCall = new UserProfileApiCall(this, this);
            MyApplication.changeStatus("videoapp/post/UserStatusDelete", true, "offline");
            // Uses the main account's saved credentials and details; onProfileFetchComplete runs
            // when the fetch finishes.
            primaryCall.getUserProfile(mainUser, MyPrefs.getString(this, "PREF_MAIN_PASS", ""),
                    MyPrefs.getString(this, "main_account_dob", ""), MyPrefs.getString(this, "main_account_gender", ""),
                    MyPrefs.getString(this, "main_account_name", ""), true);
        });
        binding.btnAddMember.setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddFamilyMember.class), REQUEST_ADD_MEMBER));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getFamilyMembers(mainUser);
    }

    private void getFamilyMembers(String mainUser) {
        // Uri.encode keeps characters such as + or & in the username from being read as query
        // syntax.
        String url = Constants.URL + "telrerio/family/?username=" + Uri.encode(mainUser);
        binding.progressBar.setVisibility(View.VISIBLE);
        // defer makes the GET run at subscription on an IO thread, so an IOException reaches
        // onError rather than being thrown here.
        disposable = Observable.defer(() -> Observable.just(
                OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE).getRequest(url)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject json = new JSONObject(response);
                            // A missing "result" throws, and the catch below shows the generic
                            // error.
                            if (!"SUCCESS".equals(json.getString("result"))) {
                                HelperFunctions.displayDialog(FamilyMemberActivity.this, json.optString("error_reason",
                                        getString(R.string.SomethingWentWrong)));
                                return;
                            }
                            // Gson maps each element to FamilyMemberItem through its
                            // @SerializedName keys.
                            ArrayList<FamilyMemberItem> members = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                                    json.getJSONArray("data").toString(), FamilyMemberItem[].class)));
                            // A new adapter each load; this activity is passed both as context and
                            // as the callback for account switches.
                            adapter = new FamilyAdapter(FamilyMemberActivity.this, members, FamilyMemberActivity.this);
                            binding.recyclerView.setAdapter(adapter);
                            // An empty array shows the empty-state text over an empty list.
                            binding.tvEmpty.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            HelperFunctions.displayDialog(FamilyMemberActivity.this, getString(R.string.SomethingWentWrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Chooses the no-connection message only when the device reports no
                        // network.
                        HelperFunctions.displayDialog(FamilyMemberActivity.this, getString(
                                HelperFunctions.isInternetAvailable(FamilyMemberActivity.this)
                                        ? R.string.SomethingWentWrong : R.string.cantConnectToInternet));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling AddFamilyMember leaves the list as it was.
        if (requestCode == REQUEST_ADD_MEMBER && resultCode == RESULT_OK) {
            // Re-reads PREF_MAIN_USER because the local from onCreate is out of scope here.
            getFamilyMembers(MyPrefs.getString(this, "PREF_MAIN_USER", ""));
        }
    }

    /**
     * The switched account's details are saved by now, so the app restarts as that account.
     */
    @Override
    public void onProfileFetchComplete() {
        UserDelegate.USER_PROFILE_CALLBACK.startSplashActivityAndFinishAffinity();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the list request so its reply cannot update a destroyed view.
        if (disposable != null) disposable.dispose();
        // Hands disposal to the adapter for work it started.
        if (adapter != null) adapter.clearApiDispose();
        if (primaryCall != null) primaryCall.onStop();
        super.onDestroy();
    }
}
