/*
 * Asks for gender in the signup sequence using three separate radio buttons. Their change
 * listeners keep at most one of them checked. The next button stores the choice under "gender" and
 * moves to FragmentPinConfirm in the shared placeholder, adding this step to the back stack.
 */
package com.welronor.telrerio.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.FontCache;

public class FragmentGender extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gender_signup, container, false);
        TextView   tvMessage= view.findViewById(R.id.tv_message);
        TextView   tvNext= view.findViewById(R.id.tv_next);
        TextView   tvLabel= view.findViewById(R.id.tv_label);
        RadioButton rb_male=view.findViewById(R.id.rb_male);
        RadioButton rb_female=view.findViewById(R.id.rb_female);
        RadioButton rb_other=view.findViewById(R.id.rb_other);
        Typeface semibold= FontCache.getTypeFace("opensanssemibold.ttf", getActivity());
        tvMessage.setTypeface(semibold);
        rb_male.setTypeface(semibold);

        // Each of the three listeners clears the other two when its own button becomes checked.
        // Those unchecks fire the other listeners with isChecked false, which do nothing, so the
        // calls do not bounce back and forth.
        rb_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rb_female.setChecked(false);
                    rb_other.setChecked(false);
                }
            }
        });

        rb_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rb_male.setChecked(false);
                    rb_other.setChecked(false);
                }
            }
        });
        rb_other.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rb_female.setChecked(false);
                    rb_male.setChecked(false);
                }
            }
        });

        rb_male.setTypeface(semibold);
        rb_female.setTypeface(semibold);
        rb_other.setTypeface(semibold);
        tvNext.setTypeface(semibold);
        tvLabel.setTypeface(semibold);

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the buttons in the order male, then female. If neither is checked, "Other"
                // is stored, including when no button was ever selected.
                UserDetailsCache.putDetail("gender",rb_male.isChecked()?"Male":rb_female.isChecked()?"Female":"Other");
                FragmentManager fragmentManager = getFragmentManager();
                Fragment fragment= new FragmentPinConfirm();
                // Replaces whatever sits in R.id.placeholder with a new FragmentPinConfirm, using
                // slide animations. addToBackStack lets back navigation return to the gender
                // choice.
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_left, R.anim.slide_out_right).replace(R.id.placeholder,fragment).addToBackStack(null).commit();
            }
        });

        return view;
    }

}
