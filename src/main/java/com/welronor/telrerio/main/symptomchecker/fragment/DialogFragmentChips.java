/*
 * Lets the user pick one symptom sub-category from chips and a consultation mode from radio
 * buttons, then opens DoctorSympListActivity. It passes the chosen specialization, mode and city.
 * newInstance supplies the category list and city, and onViewCreated builds the chips and wires
 * the listeners from them. A boolean flag records whether a usable selection exists: it drives the
 * diagnose button's look through changeButtonUi and gates onClick. With a single category, the
 * chips are hidden and that category is used automatically.
 */
package com.welronor.telrerio.main.symptomchecker.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.welronor.telrerio.R;
import com.welronor.telrerio.main.symptomchecker.doctors.DoctorSympListActivity;
import com.welronor.telrerio.main.symptomchecker.model.SubCategory;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentChips extends Fragment implements View.OnClickListener {
    public TextView titleTextView;
    public ChipGroup chipGroup;
   public RadioGroup radioGroup;

     public RadioButton radioVideo,radioOPD;
    Button button;
    /**
     * Starts true, so video is assumed until the OPD radio button is checked.
     */
    public boolean isVideo=true;
    ArrayList<SubCategory>chips;
    /**
     * True when a chip is checked, or when only one category exists; onClick proceeds only when it
     * is set.
     */
    boolean flag;
    String city="";
    public View separator;

    /**
     * The list goes in as Serializable, so its SubCategory elements must survive serialization
     * when the arguments are saved.
     */
    public static DialogFragmentChips newInstance(ArrayList<SubCategory> list,String city) {
        DialogFragmentChips frag = new DialogFragmentChips();
        Bundle args = new Bundle();
        args.putSerializable("list",list);
        args.putString("city",city);
        frag.setArguments(args);
        return frag;
    }




    /**
     * false: disabled, divider background, black text. true: enabled, toolbar-colored background,
     * white text.
     */
    void changeButtonUi(boolean flag){
        if (!flag) {

            button.setEnabled(false);
            button.setBackgroundResource(R.color.divider);
            button.setTextColor(Color.BLACK);
        }else{
            button.setEnabled(true);
            button.setBackgroundResource(R.color.toolbarColor);
            button.setTextColor(Color.WHITE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_chips_dialog,container,false);
    }

    public void onStart() {
        super.onStart();

    }


    /**
     * Adds one chip per category in list order, so a chip's child index equals its list index;
     * onClick relies on this to look up the category. The text stays white; only the background
     * toggles between green (checked) and colorSymptom.
     */
    public void setCategoryChips(final ArrayList<SubCategory> categories) {
        for (final SubCategory category : categories) {
            final Chip mChip = (Chip) this.getLayoutInflater().inflate(R.layout.item_chip_category, null, false);
            mChip.setText(category.getSubName());
            mChip.setChipBackgroundColorResource(R.color.colorSymptom);
            mChip.setTextColor(Color.WHITE);
            mChip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mChip.setChipBackgroundColorResource(R.color.green);
                        mChip.setTextColor(Color.WHITE);
                    }else{
                        mChip.setChipBackgroundColorResource(R.color.colorSymptom);
                        mChip.setTextColor(Color.WHITE);
                    }
                }
            });
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            chipGroup.addView(mChip);
        }
    }

    /**
     * Builds plain checkable chips from strings, with 10dp of padding converted to pixels on every
     * side. For example, 10dp at density 2.0 gives 20px.
     */
    private void setChips(List<String> stringList) {
        for (int i = 0; i < stringList.size(); i++) {
            String text = stringList.get(i);
            Chip chip = new Chip(getActivity());
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            chip.setPadding(paddingDp,paddingDp,paddingDp,paddingDp);
            chip.setText(text);
            chip.setCheckable(true);
            chipGroup.addView(chip);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        separator = view.findViewById(R.id.separator);
        titleTextView =  view.findViewById(R.id.textViewPrimary);
        chipGroup = view.findViewById(R.id.symptomGroup);
        radioGroup = view.findViewById(R.id.radioGroupSelect);
        radioVideo = view.findViewById(R.id.radioCall);
        // Single selection keeps at most one chip checked, so the first checked child found in
        // onClick is the only one.
        chipGroup.setSingleSelection(true);
         button = view.findViewById(R.id.btnDiagnose);
        button.setOnClickListener(this);
        chips = (ArrayList<SubCategory>) getArguments().getSerializable("list");
        city = getArguments().getString("city");
        setCategoryChips(chips);
        // flag is still false here, so the button starts disabled until a chip is checked.
        changeButtonUi(flag);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radioCall:
                        isVideo=true;
                        break;
                    case R.id.radioOPD:
                        isVideo=false;
                }
            }
        });

         // The second argument is the checked chip's id, not a position. When the selection is
         // cleared it is View.NO_ID, findViewById returns null, and the else branch disables the
         // button.
         chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(ChipGroup chipGroup1, int position) {

            Chip chip = chipGroup1.findViewById(position);
            if (null != chip) {
                if (chip.isChecked()) {
                    button.setEnabled(true);
                    flag = true;
                    changeButtonUi(flag);

                } else {
                    button.setEnabled(false);
                    flag = false;
                    changeButtonUi(flag);

                }

            } else {
                flag = false;
                button.setEnabled(false);
                changeButtonUi(flag);

            }

        }
    });

         // With exactly one category there is nothing to choose. Chips, title and separator are
         // hidden and flag is forced true, so onClick's index stays 0 and picks that category.
         if(chips.size()==1){
         chipGroup.setVisibility(View.GONE);
         flag=true;
         titleTextView.setVisibility(View.GONE);
         separator.setVisibility(View.GONE);
        changeButtonUi(true);
         }
    }

    @Override
    public void onClick(View v) {
        // Without a selection, a toast asks for a primary symptom instead of navigating.
        if(flag) {
            // index defaults to 0 and becomes the first checked child. For example, a checked
            // third chip gives index 2, so chips.get(2) supplies the specialization.
            int index = 0;
            int count = chipGroup.getChildCount();
            Chip chip;
            for (int i = 0; i < count; i++) {
                chip = (Chip) chipGroup.getChildAt(i);
                if (chip.isChecked()) {
                   index = i;
                   break;
                }
            }
            Intent i=new Intent(getActivity(), DoctorSympListActivity.class);
            i.putExtra("Specialization",chips.get(index).getSpecialization());
            i.putExtra("isVideo",isVideo);
            i.putExtra("City",city);
            // mode is "video" when the radioCall button is checked and "opd" otherwise.
            i.putExtra("mode",radioVideo.isChecked()?"video":"opd");
            startActivity(i);

        }else{
            Toasty.info(getActivity(), "Select Primary Symptom", Toast.LENGTH_SHORT).show();
        }
    }
}
