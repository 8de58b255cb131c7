/*
 * Activity that shows two swipeable tabs under a toolbar, an appointment list and a visits list.
 * The pager adapter creates the list fragment and passes it partner and QR flags from the
 * launching intent. It also keeps that fragment, so activity results can be forwarded to it. Tabs
 * and pages are kept in step by one listener each way. Back and the toolbar home item either
 * reopen the list through AppointmentDelegate, when this is the task root, or hand control to the
 * host callback. A restart with lost delegate state jumps to the host's home activity.
 */
package com.welronor.telrerio.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.MyPrefs;

public class AppointmentsVisitsParentFragment extends AppCompatActivity {
    /**
     * Last list fragment the adapter created; onActivityResult forwards results to it. It stays
     * null until page 0 is first built.
     */
    private Fragment appointment_fragment;
    /**
     * The same object as this; it is passed where inner listeners need an Activity or Context.
     */
    private Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits_appointments);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbartitle =findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The custom back icon wired next calls finish() directly, skipping the delegate and
        // callback logic in onBackPressed.
        toolbartitle.setText("Your OPD Appointments");
        ((ImageView)findViewById(R.id.back_btn)).setOnClickListener(v->AppointmentsVisitsParentFragment.this.finish());

        mActivity = this;
        final TabLayout tab_layout = findViewById(R.id.tab_layout);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the
        // off-screen page is held at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Must match the two tabs added below: position 0 is appointments and position 1
                // is visits.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        // getItem is called only when the fragment manager has no fragment for
                        // this page; the new fragment is kept so results can be forwarded to it.
                        appointment_fragment = new AppointmentListFragment();
                        // With partner_name present, both partner_name and qr_enabled are passed.
                        // Otherwise a true qr_enabled is passed alone. With neither, the fragment
                        // gets no arguments and must use its own defaults.
                        if (getIntent().getStringExtra("partner_name") != null) {
                            Bundle args = new Bundle();
                            args.putString("partner_name", getIntent().getStringExtra("partner_name"));
                            args.putBoolean("qr_enabled",getIntent().getBooleanExtra("qr_enabled",false));
                            appointment_fragment.setArguments(args);
                        }else if(getIntent().getBooleanExtra("qr_enabled",false)){
                            Bundle args = new Bundle();
                            args.putBoolean("qr_enabled",getIntent().getBooleanExtra("qr_enabled",false));
                            appointment_fragment.setArguments(args);
                        }
                        return appointment_fragment;
                    case 1:
                        // VisitsActivity is returned as a Fragment here, as getItem's return type
                        // requires.
                        return new VisitsActivity();
                    default:
                        // Unreachable while getCount returns 2.
                        throw new IllegalArgumentException("Unknown Fragment passed");
                }
            }
        });
        // Swipes update the tab strip, and the tab listener below does the reverse, so the two
        // stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_layout));
        tab_layout.setSelectedTabIndicatorColor(Color.WHITE);
        // Grey for unselected tab text, white for the selected tab.
        tab_layout.setTabTextColors(Color.parseColor("#B3B3B3"), Color.WHITE);
        tab_layout.addTab(tab_layout.newTab().setText("Your Appointments"));
        tab_layout.addTab(tab_layout.newTab().setText("Your Visits"));
        // Called after both tabs are added, because it only restyles tab views that already exist.
        ChangeTabFont(tab_layout,mActivity);
       tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Walks the TabLayout's view tree. Its first child holds one view per tab, and every TextView
     * directly inside a tab view gets the bold typeface loaded from assets. Text views nested
     * deeper are not reached, and the font asset is loaded again on each call.
     */
    public void ChangeTabFont(TabLayout tabLayoutOpponents, Context context)
    {
        Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "PoppinsBold.otf");

        ViewGroup vg = (ViewGroup) tabLayoutOpponents.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typefaceBold);
                }
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the home item gets this handling, yet true is returned for every item, so no item
        // reaches the default handling.
        if(item.getItemId()==android.R.id.home)
        {
            // As task root there is no screen below to return to. The list is therefore shown
            // again through the delegate, using its stored app name, version, callback and flags.
            if(isTaskRoot()) {
                AppointmentDelegate.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).showUserAppointmentsList(mActivity, AppointmentDelegate.mCallback, AppointmentDelegate.isQREnabled,AppointmentDelegate.isMultiDoctor);
            }else{
                // With no callback set, home does nothing and the activity stays open.
                if(AppointmentDelegate.mCallback!=null)
                {
                    AppointmentDelegate.mCallback.startHomeActivity(mActivity);
                    AppointmentsVisitsParentFragment.this.finish();
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(appointment_fragment != null){
            // Results are passed on explicitly, so the list fragment sees results for the requests
            // it launched.
            appointment_fragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Makes the same choice as the home item. super.onBackPressed is never called, so this
        // screen closes only on the callback branch.
        if(isTaskRoot()) {
            AppointmentDelegate.getInstance(AppointmentDelegate.APP_NAME, AppointmentDelegate.VERSION_CODE).showUserAppointmentsList(mActivity, AppointmentDelegate.mCallback, AppointmentDelegate.isQREnabled,AppointmentDelegate.isMultiDoctor);
        }else{
            if(AppointmentDelegate.mCallback!=null)
            {
                AppointmentDelegate.mCallback.startHomeActivity(mActivity);
                AppointmentsVisitsParentFragment.this.finish();
            }
        }
    }

    @Override
    protected void onRestart() {
        // Delegate state was lost; restart from the host app's home screen
        if(AppointmentDelegate.VERSION_CODE ==null ||
            AppointmentDelegate.APP_NAME == null){
            try{
                // Stored package prefix of the host app; the target class is this prefix plus
                // .HomeActivity.
                String className = MyPrefs.getString(this,Constants.PACKAGE,"");
                Intent intent = new Intent(this, Class.forName(className + ".HomeActivity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            }catch (java.lang.ClassNotFoundException e)
            {
                // When the home class cannot be loaded, the process is ended instead of resuming
                // with empty delegate state.
                System.exit(0);
                e.printStackTrace();
            }
        }
        super.onRestart();
    }

    /**
     * Page transformer that keeps each page in place and fades it as it moves away from the
     * centre.
     */
    private class FadeTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // Offsetting by width times -position cancels the pager's normal slide, so pages
            // overlap instead of moving sideways.
            view.setTranslationX(view.getWidth() * -position);

            // Pages a full width or more away are fully transparent.
            if(position <= -1.0f || position >= 1.0f) {
                view.setAlpha(0.0f);

            } else if( position == 0.0f ) {
                view.setAlpha(1.0f);

            } else {
                // Opacity falls linearly: at position 0.25 the page is 0.75 opaque, and at -0.5 it
                // is 0.5 opaque.
                view.setAlpha(1.0f - Math.abs(position));

            }
        }
    }
}
