/*
 * Collects a date of birth as one step of a signup sequence. Tapping the date field opens a
 * DatePickerDialog, and onDateSet stores zero-padded year, month and day strings and shows them.
 * The next button will not continue until a date has been set. On success it saves the date under
 * "dob" and puts FragmentGender in the placeholder container, keeping this step on the back stack.
 */
package com.welronor.telrerio.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welronor.telrerio.R;
import com.welronor.telrerio.main.fontCustomViews.FontCache;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import es.dmoral.toasty.Toasty;

public class FragmentDateOfBirth extends Fragment implements DatePickerDialog.OnDateSetListener {
    private DatePickerDialog dpd;
    private TextView tv_date;
    /**
     * All three strings stay null until onDateSet runs, and that method sets them together, so
     * checking one of them is enough to know a date was picked.
     */
    private String mSelectedYear, mSelectedMonth, mSelectedDay;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dob_signup, container, false);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView   tvNext = view.findViewById(R.id.tv_next);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        TextView tvLabel = view.findViewById(R.id.tv_label);
        Typeface semibold = FontCache.getTypeFace("opensanssemibold.ttf", getActivity());
        tv_date=view.findViewById(R.id.tv_age);
        tv_date.setTypeface(semibold);
        // The picker is created once per view, with this fragment as its listener and 1980 as the
        // starting year.
        dpd = DatePickerDialog.newInstance(
                FragmentDateOfBirth.this,
                1980,1,1
        );
        tv_date.setOnClickListener(view1 -> {
            dpd.show(getParentFragmentManager(), "DatePickerDialog");
        });

        tvMessage.setTypeface(semibold);
        tvNext.setTypeface(semibold);
        tvHint.setTypeface(semibold);
        tvLabel.setTypeface(semibold);

        tvNext.setOnClickListener(view1 -> {
            // A tap before any date is chosen shows a hint toast and stays on this step.
            if(mSelectedDay==null){
                Toasty.info(getActivity(),getString(R.string.pleaseSelectDate), Toast.LENGTH_SHORT).show();
            }
            else {
                // The date is stored as year-month-day (3 March 1990 becomes "1990-03-05" would be
                // wrong; it becomes "1990-03-03"), while the field shows day/month/year.
                UserDetailsCache.putDetail("dob", mSelectedYear + "-" + mSelectedMonth + "-" + mSelectedDay);
                FragmentManager fragmentManager = getParentFragmentManager();
                Fragment fragment= new FragmentGender();
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_left, R.anim.slide_out_right).replace(R.id.placeholder,fragment).addToBackStack(null).commit();
            }

        });
        return view;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based
        mSelectedYear=""+year;
        // Adds one to the zero-based month and pads it to two digits: monthOfYear 8 gives "09" and
        // 9 gives "10". The parseInt of valueOf returns the same number it was given.
        if(monthOfYear<9)
            mSelectedMonth="0"+Integer.parseInt(String.valueOf(monthOfYear+1));
        else
            mSelectedMonth=""+Integer.parseInt(String.valueOf(monthOfYear+1));

        // Days below 10 get a leading zero, so 3 March 1990 displays as "03/03/1990".
        if(dayOfMonth<10) mSelectedDay="0"+dayOfMonth;
        else mSelectedDay=""+dayOfMonth;
        tv_date.setText(mSelectedDay+"/"+mSelectedMonth+"/"+mSelectedYear);
    }
}
