/*
 * Runs the one-time-code step of a login flow. Four single-character fields collect a code, and
 * once they hold four characters in total the code is checked against the server for the number
 * passed in through newInstance. A valid code stores the returned token pair, then asks the server
 * whether the number is a known username. A known number gets its account prefs saved and a
 * profile fetch through UserApiHandler, whose result comes back through the ApiCallback methods;
 * an unknown one, or a fetched profile, leads to launchNextScreen. A 45-second CountDownTimer
 * keeps the resend link hidden, and every request is held in one CompositeDisposable disposed with
 * the view.
 */
package com.welronor.telrerio.chat.video

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welronor.telrerio.BuildConfig
import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.FragmentOtpBinding
import com.welronor.telrerio.main.MyApplication
import com.welronor.telrerio.telrerio_help.Constants
import com.welronor.telrerio.telrerio_help.HelperFunctions
import com.welronor.telrerio.telrerio_help.MyPrefs
import com.welronor.telrerio.telrerio_help.OkhttpClientManager
import com.welronor.telrerio.network.NetworkError
import com.welronor.telrerio.user.ApiCallback
import com.welronor.telrerio.user.GetUserProfileResponse
import com.welronor.telrerio.user.UserApiHandler
import com.welronor.telrerio.user.UserDelegate
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class OtpFragment : Fragment(), ApiCallback {

    /**
     * Assigned in onCreateView; the text watchers, the timer and every response handler reach into
     * it, so none of them may run before the view exists.
     */
    private lateinit var binding: FragmentOtpBinding

    /**
     * Built once in onCreate and reused: verifyOtp and verifyFakeOtp show it, and their onNext and
     * onError dismiss it. It is not cancelable, so the user cannot close it while a request is
     * pending.
     */
    private lateinit var mProgressDialog: AlertDialog
    /**
     * Each subscription adds its Disposable here in onSubscribe, and onDestroyView disposes the
     * whole set, so no response handler runs after the view is gone.
     */
    private lateinit var mDisposable: CompositeDisposable
    /**
     * Replaced with a new instance on each startCountdownTimer call; cancel() in onDestroyView and
     * in the resend error path acts on whichever instance was started last.
     */
    private lateinit var mTimer: CountDownTimer
    /**
     * The phone number the code was sent to. It is empty when the arguments lack it, and it is
     * used in every request URL or payload below.
     */
    private var number: String = ""

    /**
     * The callback is registered with this fragment as LifecycleOwner, so the dispatcher drops it
     * when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Intercept the back button press
        val callback = object : OnBackPressedCallback(true) {
            // Because the callback is enabled, a back press never pops this screen; it only opens
            // the exit confirmation.
            override fun handleOnBackPressed() {
                showConfirmDialog()
            }
        }

        // Add the callback to the dispatcher
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Exit casts the host to NewLoginActivity, so this screen must be hosted by that activity or
     * the cast throws.
     */
    private fun showConfirmDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Exit")
            .setMessage("Are you sure you want to exit the app?")
            .setPositiveButton("Exit") { _, _ ->
                (requireActivity() as NewLoginActivity).startSplashActivityAndFinishAffinity()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Order matters: mDisposable and the progress dialog must exist before attachListeners starts
     * any request path from onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty string so the field stays non-null when no number was passed.
            number = it.getString(ARG_PARAM2)?:""
        }

        mDisposable = CompositeDisposable()
        setupProgressDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpBinding.inflate(inflater)
        // Also starts the countdown, so a fresh countdown begins each time the view is created.
        attachListeners()

        return binding.root
    }

    private fun attachListeners() {
        // Each field gets its own watcher; the watcher uses the field's id to pick which neighbour
        // takes focus.
        binding.otpCode1.addTextChangedListener(GenericTextWatch(binding.otpCode1))
        binding.otpCode2.addTextChangedListener(GenericTextWatch(binding.otpCode2))
        binding.otpCode3.addTextChangedListener(GenericTextWatch(binding.otpCode3))
        binding.otpCode4.addTextChangedListener(GenericTextWatch(binding.otpCode4))



        // The resend link is made visible only by the timer's onFinish or by a failed resend, so
        // the user must wait out the countdown first.
        startCountdownTimer()

        binding.resendOtp.setOnClickListener {
            openDialog()
        }
    }

    /**
     * Sends the code and number as query parameters on a GET. Reaching checkIfUserExists needs
     * both result == "SUCCESS" and valid == true; any other combination counts as a wrong code.
     */
    private fun verifyOtp(otp: String) {
        mProgressDialog.show()

        val url = Constants.URL + "telrerio/check_validity?otp=$otp&patient_num=$number"

        // defer delays the blocking HTTP call until subscription, so it runs on the io scheduler
        // rather than on the main thread where the chain is built.
        Observable.defer {
            Observable.just(OkhttpClientManager.getInstance("Telrerio", "5.3.6").getRequest(url))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        mDisposable.add(d)
                    }

                    override fun onNext(t: String) {
                        mProgressDialog.dismiss()
                        try {
                            val jsonObject = JSONObject(t)

                            if ("SUCCESS" == jsonObject.getString("result")) {
                                if (jsonObject.getBoolean("valid")) {
                                    // The token pair is stored only when data is a JSON object,
                                    // but checkIfUserExists still runs when it is not.
                                    val data = jsonObject["data"]
                                    if (data is JSONObject) {
                                        val authToken = data.getString("auth_token")
                                        val forUser = data.getString("for_user")
                                        MyPrefs.putString(requireContext(), "auth_token", authToken)
                                        MyPrefs.putString(requireContext(), "for_user", forUser)
                                    }

                                    checkIfUserExists(number)
                                } else {
                                    invalidOtp()
                                }
                            } else {
                                invalidOtp()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Toasty.error(requireContext(), R.string.SomethingWentWrong, Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Network or request failures end here; the entered code stays in the fields
                    // so the user can edit it.
                    override fun onError(e: Throwable) {
                        mProgressDialog.dismiss()
                        Toasty.error(
                            requireContext(),
                            R.string.SomethingWentWrong,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onComplete() {

                    }
                })

    }

    /**
     * Clearing the four fields fires their watchers, which move focus backwards and see a joined
     * code of length 0, so no new verification starts.
     */
    private fun invalidOtp() {
        Toasty.error(requireContext(), "Invalid OTP", Toast.LENGTH_SHORT).show()
        binding.otpCode1.setText("")
        binding.otpCode2.setText("")
        binding.otpCode3.setText("")
        binding.otpCode4.setText("")

        // set error background
        binding.otpCode1.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_curved_error)
        binding.otpCode2.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_curved_error)
        binding.otpCode3.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_curved_error)
        binding.otpCode4.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_curved_error)

        // Restores the normal look after 2000 ms. The isAdded check stops requireContext from
        // throwing if the fragment was detached during the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isAdded) return@postDelayed
            // restore the normal background
            binding.otpCode1.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_curved)
            binding.otpCode2.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_curved)
            binding.otpCode3.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_curved)
            binding.otpCode4.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_curved)

        }, 2000)


        // Focus returns to the first field so the next code is typed from the start.
        binding.otpCode1.requestFocus()
    }

    /**
     * Bottom sheet offering resend channels. The call option is hidden, so its listener cannot be
     * reached from this sheet.
     */
    private fun openDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val layout = layoutInflater.inflate(R.layout.layout_otp_options, null)

        val smsOptionLayout = layout.findViewById<RelativeLayout>(R.id.option_sms)
        val whatsAppOptionLayout = layout.findViewById<RelativeLayout>(R.id.option_whatsapp)
        val callOptionLayout = layout.findViewById<RelativeLayout>(R.id.option_call)
        callOptionLayout.visibility = View.GONE

        smsOptionLayout.setOnClickListener {
            // The mode string selects the delivery channel on the server.
            sendOtp("on_text", number)

            // The timer restarts before the response arrives; sendOtp's onError cancels it and
            // shows the link again if the request fails.
            startCountdownTimer()
            binding.resendOtp.visibility = View.GONE
            binding.timerView.visibility = View.VISIBLE

            dialog.dismiss()
        }

        whatsAppOptionLayout.setOnClickListener {
            sendOtp("on_watsapp", number)

            startCountdownTimer()
            binding.resendOtp.visibility = View.GONE
            binding.timerView.visibility = View.VISIBLE

            dialog.dismiss()
        }

        callOptionLayout.setOnClickListener {
            dialog.dismiss()
            openDialer()
        }

        dialog.setContentView(layout)
        dialog.show()
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
     */
    private fun openDialer() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:+910000000000")
        startActivity(intent)
    }

    /**
     * With nothing focused, it uses the token of a new view that was never attached.
     */
    private fun dropKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken ?: View(requireActivity()).windowToken, 0)
    }

    /**
     * Inflated with a null parent, so the layout's root layout params are not applied; the text is
     * fixed to the verification message.
     */
    private fun setupProgressDialog() {
        val view = layoutInflater.inflate(R.layout.layout_loading_dialog, null)
        val loadingText = view.findViewById<TextView>(R.id.loading_text)
        loadingText.text = "Verifying OTP..."
        mProgressDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setCancelable(false)
            .create()
    }

    /**
     * Runs 45000 ms with a tick each 1000 ms. Seconds come from integer division: 30500 ms left
     * gives 30 and shows "Resend in 00:30", while 9200 ms gives 9 and shows "00:09" through the
     * %02d padding. The fixed "00:" fits because the count never reaches 60 seconds.
     */
    private fun startCountdownTimer() {
        mTimer = object : CountDownTimer(45000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = String.format(Locale.getDefault(), "%02d", millisUntilFinished/1000)
                binding.timerView.text = "Resend in 00:$seconds"
            }

            // Swaps the countdown text for the resend link.
            override fun onFinish() {
                binding.resendOtp.visibility = View.VISIBLE
                binding.timerView.visibility = View.GONE
            }
        }

        mTimer.start()
    }

    /**
     * The number parameter hides the field of the same name; callers pass the field itself. resend
     * is always true here.
     */
    private fun sendOtp(mode: String, number: String) {
        val url = Constants.URL + "telrerio/otp_service"

        val jsonPayload = JSONObject()

        try {
            jsonPayload.put("patient_num", number)
            jsonPayload.put("resend", true)
            jsonPayload.put("mode", mode)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // subscribeOn applies to the source wherever it sits in the chain, so the request still
        // runs on io and observeOn delivers results on the main thread.
        Observable.defer {
            Observable.just(OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE).postRequest(url, jsonPayload.toString()))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                override fun onNext(t: String) {
                    try {
                        val jsonObject = JSONObject(t)

                        // Either outcome only shows a toast; the countdown keeps running.
                        if ("SUCCESS" == jsonObject.getString("result")) {
                            Toasty.success(requireContext(), "OTP has been sent", Toast.LENGTH_SHORT).show()
                        } else {
                            Toasty.error(
                                requireContext(),
                                R.string.SomethingWentWrong,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        Toasty.error(
                            requireContext(),
                            R.string.SomethingWentWrong,
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }

                // Unlike a non-success reply, a failed request cancels the countdown and shows the
                // resend link at once so the user can retry.
                override fun onError(e: Throwable) {
                    binding.resendOtp.visibility = View.VISIBLE
                    binding.timerView.visibility = View.GONE
                    mTimer.cancel()
                    HelperFunctions.displayDialog(requireActivity(), getString(R.string.SomethingWentWrong))
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Here "result" is read as a boolean, not compared with "SUCCESS" as in the other calls. True
     * means the number is already a username.
     */
    private fun checkIfUserExists(number: String) {
        val url = Constants.URL + "telrerio/check_username_exists"

        val jsonPayload = JSONObject()

        try {
            jsonPayload.put("username", number)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Observable.defer {
            Observable.just(OkhttpClientManager.getInstance(UserDelegate.APP_NAME, UserDelegate.VERSION_CODE).postRequest(url, jsonPayload.toString()))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                override fun onNext(response: String) {
                    try {
                        val jsonObject = JSONObject(response)

                        if (jsonObject.getBoolean("result")) {
                            // set these stuff as main account details
                            MyPrefs.putString(requireContext(), "phone_id", number)
                            // The number is stored as both the main user and the main password.
                            MyPrefs.putString(requireContext(), "PREF_MAIN_PASS", number)
                            MyPrefs.putString(requireContext(), "PREF_MAIN_USER", number)

                            if (jsonObject.has("region")) {
                                // Region is optional in the reply, and it is stored only when
                                // present.
                                MyPrefs.putString(requireContext(), "PREF_MAIN_USER_REGION", jsonObject.getString("region"))
                            }

                            // get user profile
                            UserApiHandler.getUserProfile(this@OtpFragment, requireContext())

                        } else {
                            // An unknown number goes straight on with isUser false and no profile
                            // fetch.
                            launchNextScreen(false)
                        }
                    } catch (e: JSONException) {
                        Toasty.error(
                            requireContext(),
                            R.string.SomethingWentWrong,
                            Toast.LENGTH_SHORT
                        ).show()
                        // A missing or non-boolean "result" lands here too, so neither branch runs
                        // and the user stays on this screen.
                        Log.e(TAG, "onNext: ", e)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed lookup shows a dialog and does not navigate.
                    HelperFunctions.displayDialog(requireActivity(), getString(R.string.SomethingWentWrong))
                }

                override fun onComplete() {

                }
            })
    }

    private fun launchNextScreen(isUser: Boolean) {
        // The next screen gets the number and whether an existing account was found.
        val fragment = HospitalCodeFragment.newInstance(number, isUser)
        (requireActivity() as NewLoginActivity).replaceFragment(fragment)
    }

    /**
     * Inner class so it can reach binding. Focus moves forward when a field gets one character and
     * back when it is emptied; the first field never moves back and the last never moves forward.
     */
    private inner class GenericTextWatch(private val view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // Runs after every edit, including the programmatic clearing in invalidOtp.
            val text = s.toString()
            when (view.id) {
                R.id.otp_code_1 -> if (text.length == 1) binding.otpCode2.requestFocus()
                R.id.otp_code_2 -> if (text.length == 1) binding.otpCode3.requestFocus() else if (text.isEmpty()) binding.otpCode1.requestFocus()
                R.id.otp_code_3 -> if (text.length == 1) binding.otpCode4.requestFocus() else if (text.isEmpty()) binding.otpCode2.requestFocus()
                R.id.otp_code_4 -> if (text.isEmpty()) binding.otpCode3.requestFocus()
            }

            // All four fields are joined on each change. For example "1", "2", "3", "4" gives
            // "1234", and length 4 starts verification.
            val otpCode1 = binding.otpCode1.text.toString()
            val otpCode2 = binding.otpCode2.text.toString()
            val otpCode3 = binding.otpCode3.text.toString()
            val otpCode4 = binding.otpCode4.text.toString()

            val otp = otpCode1 + otpCode2 + otpCode3 + otpCode4

            Log.i(TAG, "afterTextChanged: OTP length ${otp.length}")

            if (otp.length == 4) {
                // Hides the keyboard before the progress dialog appears.
                dropKeyboard()

                // the test number logs in without a real OTP check in debug builds only
                if (BuildConfig.DEBUG && number == "9000000000") {
                    verifyFakeOtp()
                } else {
                    verifyOtp(otp)
                }


                // Clears focus from the field that completed the code.
                view.clearFocus()
            }
        }
    }

    /**
     * The isInitialized check keeps cancel from throwing if the timer was never assigned.
     * Disposing stops pending callbacks that would touch binding or requireContext after the view
     * is destroyed.
     */
    override fun onDestroyView() {
        if (::mTimer.isInitialized) mTimer.cancel()
        if (!mDisposable.isDisposed) mDisposable.dispose()
        super.onDestroyView()
    }

    /**
     * Only a GetUserProfileResponse is handled; any other type is ignored and nothing navigates.
     */
    override fun onApiCallSuccess(responseObject: Any) {
        if (responseObject is GetUserProfileResponse) {
            val name = responseObject.data.fields.user.firstName
            val pack = responseObject.data.fields.subscription

            MyPrefs.putString(requireContext(), "USER_PACK", pack)
            // The plan is kept both in prefs and in the shared Constants field.
            Constants.USER_PACK = pack

            try {
                // Splits the name on single spaces with limit 0, so trailing empty pieces are
                // dropped. For "first last" the keys get "first" and "last"; any third word is not
                // stored.
                val split: List<String> = " ".toRegex().split(name, 0)
                MyPrefs.putString(requireContext(), "pref_first_name", split[0])
                MyPrefs.putString(requireContext(), "pref_last_class", split[1])
            } catch (e: IndexOutOfBoundsException) {
                // A one-word name has no split[1]. The first name is already stored, and the other
                // key is set to empty.
                MyPrefs.putString(requireContext(), "pref_last_class", "")
            }

            val dob = responseObject.data.fields.dateOfBirth
            // The birth date is parsed and re-rendered through HelperFunctions using format codes
            // 1 and 5 as they define them.
            val ll = HelperFunctions.convertDateStringTolong(dob, 1)
            val date = HelperFunctions.convertLongToDate(ll, 5)
            val gender = responseObject.data.fields.gender
            MyPrefs.putString(requireContext(), "pref_student_dob", date)
            MyPrefs.putString(requireContext(), "pref_gender", gender)

            // Main Acc
            MyPrefs.putString(MyApplication.getContext(), "main_account_name", name)
            // These main-account keys are written through the application context, unlike the keys
            // above.
            MyPrefs.putString(MyApplication.getContext(), "main_account_dob", date)
            MyPrefs.putString(MyApplication.getContext(), "main_account_gender", gender)

            // Navigation happens only after all profile fields are stored.
            launchNextScreen(true)
        }
    }

    /**
     * Restarts the login activity in a new cleared task, which removes this screen along with its
     * activity.
     */
    override fun onAuthTokenRefreshRequired() {
        val intent = Intent(requireContext(), NewLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onApiCallFailure(errorReason: String) {
        // Shows the server's reason text directly.
        Toasty.error(requireContext(), errorReason, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hospital code callbacks belong to ApiCallback but have no role on this screen.
     */
    override fun onHospitalCodeSuccess(hospitalName: String) {

    }

    override fun onHospitalCodeError(error: String) {

    }

    // Logs in the test number directly, without OTP validation
    private fun verifyFakeOtp() {
        // Skips code validation: it logs straight into the login endpoint with only the username
        // and a patient login type.
        mProgressDialog.show()

        val url = Constants.URL + "telrerio/app/login/"

        Log.d(TAG, "verifyFakeOtp: URL $url")

        val jsonObject = JsonObject()
        jsonObject.addProperty("username", number)
        jsonObject.addProperty("login_type", "patient")

        // Uses the same io-to-main threading as verifyOtp, so the progress dialog is dismissed on
        // the main thread.
        Observable.defer { Observable.just(OkhttpClientManager.getInstance("Telrerio", "5.3.6").postRequest(url, jsonObject.toString())) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                override fun onNext(t: String) {
                    mProgressDialog.dismiss()

                    // Parsed with Gson, and "result" is compared ignoring case, so "Success" and
                    // "SUCCESS" both pass.
                    val jsonObject = JsonParser().parse(t).asJsonObject
                    val result = jsonObject.get("result").asString
                    if ("Success".equals(result, true)) {
                        val dataObject = jsonObject.get("data").asJsonObject
                        val authToken = dataObject.get("auth_token").asString
                        val forUser = dataObject.get("for_user").asString

                        MyPrefs.putString(requireContext(), "auth_token", authToken)
                        MyPrefs.putString(requireContext(), "for_user", forUser)

                        // phone_id takes the server's for_user here, while checkIfUserExists
                        // stores the number itself.
                        MyPrefs.putString(requireContext(), "phone_id", forUser)

                        MyPrefs.putString(requireContext(), "PREF_MAIN_PASS", number)
                        MyPrefs.putString(requireContext(), "PREF_MAIN_USER", number)

                        // Goes straight to the profile fetch, so success ends in onApiCallSuccess
                        // and launchNextScreen(true).
                        UserApiHandler.getUserProfile(this@OtpFragment, requireContext())
                    } else {
                        // The error reason is only logged; the user sees the generic message.
                        val error = jsonObject.get("error_reason")
                        Log.d(TAG, "onNext: Error: $error")
                        Toasty.error(requireContext(), R.string.SomethingWentWrong, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: Throwable) {
                    mProgressDialog.dismiss()
                    // NetworkError turns the throwable into a readable message for the log.
                    Log.e(TAG, "onError: ${NetworkError(e).appErrorMessage}")
                    Log.e(TAG, "onError: ", e)
                    HelperFunctions.displayDialog(requireActivity(), getString(R.string.SomethingWentWrong))
                }

                override fun onComplete() {

                }
            })


    }

    companion object {
        private const val TAG = "OtpFragment"

        /**
         * Bundle key under which newInstance stores the number and onCreate reads it.
         */
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(number: String): OtpFragment {
            val fragment = OtpFragment()
            val bundle = Bundle()
            bundle.putString(ARG_PARAM2, number)
            fragment.arguments = bundle
            return fragment
        }
    }
}
