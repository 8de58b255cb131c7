/*
 * Collects a number and a new PIN twice, checks them on the device, then makes two POSTs in
 * sequence through post(). The first asks the server to send an OTP and returns the same code in
 * its reply; the dialog compares what the user types against it, and only a match starts the
 * second request, which stores the PIN. While a request runs the sign-in button is disabled, and
 * every subscription joins one CompositeDisposable that onDestroy disposes.
 */
package com.welronor.telrerio.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welronor.telrerio.R;
import com.welronor.telrerio.databinding.ModuleForgotPasswordBinding;
import com.welronor.telrerio.databinding.UsermoduleOtpDialogBinding;
import com.welronor.telrerio.telrerio_help.Constants;
import com.welronor.telrerio.telrerio_help.HelperFunctions;
import com.welronor.telrerio.telrerio_help.OkhttpClientManager;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Sets a new PIN for a registered number. The number is confirmed with an OTP, as at sign-up,
 * before the PIN is sent; the user then logs in again.
 */
public class ForgotPassword extends AppCompatActivity {

    private ModuleForgotPasswordBinding binding;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appBar.getRoot().setTitle("Forgot PIN");
        binding.signIn.setOnClickListener(v -> {
            String number = binding.phoneNo.getText().toString().trim();
            String pin = binding.pin.getText().toString();
            // The trimmed number needs at least ten characters and the trimmed PIN at least four:
            // "123" is refused, "1234" accepted.
            if (number.length() < 10) {
                binding.phoneNo.setError("Please enter a valid mobile number");
            } else if (pin.trim().length() < 4) {
                binding.pin.setError("Pin should be 4 to 6 characters long");
            } else if (!pin.equals(binding.confirmPin.getText().toString())) {
                Toasty.error(this, "Pins do not match", Toast.LENGTH_SHORT).show();
            } else {
                sendOtp(number, pin);
            }
        });
    }

    private void sendOtp(String number, String pin) {
        JSONObject body = new JSONObject();
        try {
            body.put("phone_number", number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("telrerio/send_otp", body, response -> {
            JSONObject json = new JSONObject(response);
            // The exact reply text marks success; any other text gives an error dialog, and a
            // missing key throws into post's catch, which shows one too.
            if ("OTP has been sent to the phone".equals(json.get("result"))) {
                // The OTP from the reply is kept only in the dialog's closure for the comparison.
                showOtpDialog(number, pin, json.getString("OTP"));
            } else {
                HelperFunctions.displayDialog(this, getString(R.string.SomethingWentWrong));
            }
        });
    }

    private void showOtpDialog(String number, String pin, String otp) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UsermoduleOtpDialogBinding otpBinding = UsermoduleOtpDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(otpBinding.getRoot());
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
        dialog.setCancelable(false);
        otpBinding.cancelDialog.setOnClickListener(v -> dialog.dismiss());
        otpBinding.saveDialog.setOnClickListener(v -> {
            // Exact match required; cancelling leaves the PIN unchanged, and a new tap on sign-in
            // sends a fresh OTP.
            if (otpBinding.otp.getText().toString().equals(otp)) {
                dialog.dismiss();
                resetPin(number, pin);
            } else {
                otpBinding.otp.setError("Enter valid otp.");
            }
        });
        dialog.show();
        // Widens the shown dialog's window to the full screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The PIN is the account's device_id, as at registration (UserApiHandler.registerNewUser).
     */
    private void resetPin(String number, String pin) {
        JSONObject body = new JSONObject();
        try {
            body.put("username", number);
            body.put("device_id", pin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post("telrerio/user/reset_pin/", body, response -> {
            JSONObject json = new JSONObject(response);
            if ("SUCCESS".equals(json.getString("result"))) {
                Toasty.success(this, "PIN changed, please login", Toast.LENGTH_SHORT).show();
                // finish() removes this screen so back from login does not return to it.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                // Uses the server's error_reason when present.
                HelperFunctions.displayDialog(this, json.optString("error_reason", getString(R.string.SomethingWentWrong)));
            }
        });
    }

    /**
     * Posts body to Constants.URL + path off the main thread and hands the reply to onResponse on
     * the main thread; failures and unreadable replies show an error dialog.
     */
    private void post(String path, JSONObject body, Consumer<String> onResponse) {
        // Disabled so a second tap cannot start another request; both outcomes below enable it
        // again.
        binding.signIn.setEnabled(false);
        disposable.add(Observable.defer(() -> Observable.just(OkhttpClientManager.getInstance(
                UserDelegate.APP_NAME, UserDelegate.VERSION_CODE).postRequest(Constants.URL + path, body.toString())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    binding.signIn.setEnabled(true);
                    try {
                        // Consumer.accept may throw, so handlers can call JSON getters directly
                        // and any failure lands in the catch.
                        onResponse.accept(response);
                    } catch (Exception e) {
                        HelperFunctions.displayDialog(this, getString(R.string.SomethingWentWrong));
                    }
                }, e -> {
                    binding.signIn.setEnabled(true);
                    // The no-connection message is chosen only when the device reports no network.
                    HelperFunctions.displayDialog(this, getString(HelperFunctions.isInternetAvailable(this)
                            ? R.string.SomethingWentWrong : R.string.cantConnectToInternet));
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests so no reply reaches this finished activity or its dialog.
        disposable.dispose();
        super.onDestroy();
    }
}
