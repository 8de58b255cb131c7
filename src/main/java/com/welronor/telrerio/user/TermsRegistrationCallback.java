/*
 * Receives the outcome of the registration started from FragmentTerms and drives that fragment
 * accordingly. Both outcomes first unlock the screen. A SUCCESS result saves details, clears the
 * cache, notifies the user, registers for XMPP and moves to SignUpFinishFragment; any other result
 * shows an error dialog.
 */
package com.welronor.telrerio.user;

import android.widget.Toast;

import com.welronor.telrerio.R;
import com.welronor.telrerio.telrerio_help.HelperFunctions;

import es.dmoral.toasty.Toasty;

class TermsRegistrationCallback implements ApiCallback{

    final FragmentTerms owner;
    TermsRegistrationCallback(FragmentTerms termsFragment) {
        super();
        owner = termsFragment;
    }

    @Override
    public void onApiCallSuccess(Object object) {
        owner.enableButtons();
        Response response=(Response)object;
        // Order matters: saveDataToPrefs reads UserDetailsCache, so it must run before
        // clearDetails.
        if(response.getResult().equals("SUCCESS")) {
            owner.saveDataToPrefs();
            UserDetailsCache.clearDetails();
            Toasty.success(owner.requireContext(), owner.getString(R.string.registration_success), Toast.LENGTH_SHORT).show();
            UserDelegate.USER_MODULE_CALLBACK.registerUserForXmpp();
            SignUpFinishFragment fragment = new SignUpFinishFragment();
            owner.getParentFragmentManager().beginTransaction().replace(R.id.placeholder, fragment)
                    .addToBackStack(null).commit();
        }
        else {
            HelperFunctions.displayDialog(owner.requireActivity(), owner.context.getString(R.string.SomethingWentWrong));
        }
    }

    @Override
    public void onApiCallFailure(String s) {
        owner.enableButtons();
        // A failure shows a connectivity prompt when no internet is detected, and a generic error
        // otherwise.
        if (!HelperFunctions.isInternetAvailable(owner.context))
            HelperFunctions.displayDialog(owner.requireActivity(), "Please connect to Internet");
        else
            HelperFunctions.displayDialog(owner.requireActivity(), owner.getString(R.string.SomethingWentWrong));
    }

    /**
     * These three hooks are empty, so those notifications cause no action on this screen.
     */
    @Override
    public void onAuthTokenRefreshRequired() {

    }

    @Override
    public void onHospitalCodeError(String message) {

    }

    @Override
    public void onHospitalCodeSuccess(String message) {

    }
}
