package com.welronor.telrerio.treatment.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Holds one page for a treatment. The arguments bundle is shared with the page it creates.
 */
@SuppressWarnings("deprecation")
public class MyTreatmentViewpagerAdapter  extends FragmentStatePagerAdapter {
    int mNumofTabs;
    Bundle mArguments ;
    public MyTreatmentViewpagerAdapter(FragmentManager fm , int NoofTabs , Bundle arguments) {
        super(fm) ;
        this.mNumofTabs = NoofTabs;
        mArguments = arguments;

    }

    /**
     * Only position 0 returns a page: the online view when "treatment_clicked" is set, the
     * investigations when "investigation_added" is, otherwise MyTreatment. Any other position gets
     * null, so the tab count must stay 1.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment  ;
        switch (position) {
            case 0 :
              if (mArguments != null ) {
                  if (mArguments.getString("treatment_clicked") != null ) {
                      fragment = new MyTreatmentOnline() ;
                      fragment.setArguments(mArguments);
                      return fragment;
                  }
                  if (mArguments.getString("investigation_added") != null ) {
                      return new InvestigationsClass();
                  }

              }
                return new MyTreatment() ;
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNumofTabs;
    }

}
