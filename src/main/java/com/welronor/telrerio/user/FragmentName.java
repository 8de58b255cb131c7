/*
 * Collects a first and last name in the signup sequence and validates both when the next button is
 * tapped. Failures appear as a Snackbar on the root layout. Valid names are stored under
 * "first_name" and "last_name", then FragmentDateOfBirth replaces this step in the placeholder,
 * with this step kept on the back stack.
 */
package com.welronor.telrerio.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.FontCache;

public class FragmentName extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_signup, container, false);
        // The LinearLayout is used only as the anchor view that Snackbar.make needs to place its
        // message.
        LinearLayout ll= view.findViewById(R.id.ll);

        TextView tvMessage= view.findViewById(R.id.tv_message);
        TextView   tvNext= view.findViewById(R.id.tv_next);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        EditText  et_name= view.findViewById(R.id.et_name);
        EditText  et_last_name= view.findViewById(R.id.et_last_name);
        TextView tvLabel = view.findViewById(R.id.tv_label);

        Typeface semibold = FontCache.getTypeFace("opensanssemibold.ttf", getActivity());


        tvMessage.setTypeface(semibold);
        et_name.setTypeface(semibold);
        et_last_name.setTypeface(semibold);
        tvNext.setTypeface(semibold);
        tvHint.setTypeface(semibold);
        tvLabel.setTypeface(semibold);

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first name is trimmed before counting, so "Al" or " Al " is rejected while
                // "Ali" passes.
                if (et_name.getText().toString().trim().length()<3) {
                      Snackbar snackbar = Snackbar.make(ll, Html.fromHtml("<font color=\"#ffffff\">First name should be more than 3 characters</font>"), Snackbar.LENGTH_SHORT);
                      snackbar.show();
                }
                else if(TextUtils.isEmpty(et_last_name.getText().toString())){
                    Snackbar snackbar = Snackbar.make(ll, Html.fromHtml("<font color=\"#ffffff\">Last name should be more than 3 characters</font>"), Snackbar.LENGTH_SHORT);
                    snackbar.show();
                }
               else{
                    // Both names are stored as typed, without the trimming used in the check.
                    UserDetailsCache.putDetail("first_name",et_name.getText().toString());
                    UserDetailsCache.putDetail("last_name",et_last_name.getText().toString());

                    FragmentManager fragmentManager = getFragmentManager();
                    Fragment fragment= new FragmentDateOfBirth();
                    // This step enters with fab_slide_in_from_left, unlike the other steps.
                    // addToBackStack keeps back navigation returning to the name form.
                    fragmentManager.beginTransaction().setCustomAnimations(R.anim.fab_slide_in_from_left, R.anim.slide_out_right).replace(R.id.placeholder,fragment).addToBackStack(null).commit();
                }
            }
        });




        return view;
    }

}
