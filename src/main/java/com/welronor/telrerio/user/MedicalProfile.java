/*
 * Hosts the medical-profile screens: a toolbar with a back button and a placeholder that starts
 * with NewUserProfile. Package-private methods let the fragments in this package swap the
 * placeholder's content and change the toolbar title.
 */
package com.welronor.telrerio.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welronor.telrerio.R;

public class MedicalProfile extends AppCompatActivity {

    //------------------ Views---------------------
    private TextView mToolbarTitle;
    //----------------------------------------------

    /**
     * Initialises the activity views and adds {@link NewUserProfile}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_medical_profile);

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);


        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // put a second copy in the placeholder.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                    .add(R.id.placeholder, NewUserProfile.newInstance())
                    .addToBackStack(null)
                    .commit();

        mToolbarTitle = findViewById(R.id.toolbar_title);
        ImageView mBackBtn = findViewById(R.id.back_btn);

        mBackBtn.setOnClickListener(view -> onBackPressed());

    }


    /**
     * Each replacement is pushed onto the back stack, so back (including the toolbar button)
     * restores the previous fragment.
     */
    void replaceFragment(Fragment fragment){

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,R.anim.slide_out_left)
                .replace(R.id.placeholder,fragment)
                .addToBackStack(null)
                .commit();


    }

    void changeAppBarTitle(String title){
        // Guards calls made before onCreate has assigned the title view.
        if(mToolbarTitle != null)
            mToolbarTitle.setText(title);
    }
}
