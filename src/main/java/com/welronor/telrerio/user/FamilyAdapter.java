/*
 * Shows family members in a RecyclerView, one row each with name and gender. The row whose user id
 * matches the stored phone_id is marked as the current user. Every other row has a switch button
 * that sets the status offline and requests that member's profile through UserProfileApiCall,
 * reporting to the callback given at construction. clearApiDispose stops the most recent such
 * request.
 */
package com.welronor.telrerio.user;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.MyApplication;
import com.welronor.telrerio.telrerio_help.MyPrefs;

import java.util.ArrayList;

public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.MyViewHolder> {

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_gender;
        private TextView tv_switch_account;
        private TextView current_user;

        MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_gender = view.findViewById(R.id.tv_gender);
            tv_switch_account = view.findViewById(R.id.tv_switch_to_account);
            current_user = view.findViewById(R.id.current_user);
        }
    }

    private Activity mContext;
    private ArrayList<FamilyMemberItem> arrayListAccount;
    private LayoutInflater mInflater;
    private UserProfileFetchCallBack mInterface;
    /**
     * Replaced on each switch tap, so clearApiDispose can stop only the request from the latest
     * tap.
     */
    private UserProfileApiCall userProfileApiCall;

    FamilyAdapter(Activity context, ArrayList<FamilyMemberItem> arrayListAccount, UserProfileFetchCallBack UserProfileFetchCallBack) {
        this.mContext = context;
        this.arrayListAccount = arrayListAccount;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInterface = UserProfileFetchCallBack;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_family_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.tv_name.setText(arrayListAccount.get(position).getName());
        holder.tv_gender.setText(arrayListAccount.get(position).getGender());
        // Builds a new call per tap and sends the member's id, date of birth, gender and name
        // together with the stored PREF_MAIN_PASS value.
        holder.tv_switch_account.setOnClickListener(v -> {
            userProfileApiCall = new UserProfileApiCall(mContext, mInterface);
            MyApplication.changeStatus("videoapp/post/UserStatusDelete", true, "offline");
            userProfileApiCall.getUserProfile(arrayListAccount.get(position).getUserId(), MyPrefs.getString(mContext, "PREF_MAIN_PASS", ""), arrayListAccount.get(position).getDob(), arrayListAccount.get(position).getGender(), arrayListAccount.get(position).getName(), false);
        });
        // Both branches set both views because a recycled holder keeps the visibility from the row
        // it showed before.
        if ((arrayListAccount.get(position).getUserId().equals(MyPrefs.getString(mContext, "phone_id", "")))) {
            holder.tv_switch_account.setVisibility(View.GONE);
            holder.current_user.setVisibility(View.VISIBLE);
        } else {
            holder.tv_switch_account.setVisibility(View.VISIBLE);
            holder.current_user.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListAccount.size();
    }

    /**
     * Does nothing if no switch button has been tapped yet.
     */
    void clearApiDispose() {
        if (userProfileApiCall != null) {
            userProfileApiCall.onStop();
        }
    }

}
