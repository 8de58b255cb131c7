/*
 * Shows the user's active appointments, starting from a list passed in through the launching
 * Intent, and lets the user pull to refresh it from the server or cancel an entry. Pull to refresh
 * and each successful cancellation call getAllActiveAppointment, which fetches through
 * HomeFragmentViewModel and rebuilds the adapter. Cancelling takes one of two paths depending on
 * isOPDAppointment. The first goes through AppointmentListPresenter, whose results come back
 * through the view callbacks below; the second goes through VideoCallHistoryViewModel LiveData
 * observed in place. progressDialog is state shared by both paths: each Yes button creates a new
 * one, and the success and error handlers dismiss it.
 */
package com.welronor.telrerio.appointment

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.welronor.telrerio.R
import com.welronor.telrerio.appointment.adapter.AllActiveAppointmentAdater
import com.welronor.telrerio.chat.video.VideoCallHistoryViewModel
import com.welronor.telrerio.chat.video.ViewModelFactory
import com.welronor.telrerio.databinding.ActivityAllActiveAppointmentBinding
import com.welronor.telrerio.main.ui.homefragment.HomeFragmentViewModel
import com.welronor.telrerio.model.ActiveAppointmentModel
import com.welronor.telrerio.telrerio_help.Constants
import com.welronor.telrerio.telrerio_help.MyPrefs
import com.welronor.telrerio.network.NetworkStatus
import com.welronor.telrerio.utils.Resource
import com.welronor.telrerio.utils.Response
import com.welronor.telrerio.utils.Status
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat

class AllActiveAppointmentActivity : AppCompatActivity() , AppointmentListActivityView, NetworkStatus {
    companion object {
        const val REQUEST_CODE = 8989
        /**
         * Intent extra key for the starting list, which must be a Serializable ArrayList of
         * ActiveAppointmentModel.DataItem; onCreate casts the extra to a non-null type, so
         * launching without it throws.
         */
        const val KEY_DATA="dataList"
    }

    private lateinit var databinding: ActivityAllActiveAppointmentBinding;

    private lateinit var homeFragmentViewModel : HomeFragmentViewModel
    private lateinit var mViewModel : VideoCallHistoryViewModel

    lateinit var mPresenter : AppointmentListPresenter;
    lateinit var progressDialog : ProgressDialog;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databinding=DataBindingUtil.setContentView(this,R.layout.activity_all_active_appointment)
        // Only the ArrayList type is checked at runtime; the element type is assumed, and a wrong
        // element type would fail later inside the adapter.
        var data=intent.getSerializableExtra(KEY_DATA) as ArrayList<ActiveAppointmentModel.DataItem>
        databinding.toolbar.toolbarTitle.text=getString(R.string.active_appointment)
        databinding.toolbar.backBtn.setOnClickListener {
            onBackPressed()
        }
        // Refreshing always goes to the server, replacing whatever list the Intent supplied.
        databinding.swipe.setOnRefreshListener {
            getAllActiveAppointment()
        }
        homeFragmentViewModel=ViewModelProvider(this).get(HomeFragmentViewModel::class.java)
        // This view model needs ViewModelFactory built with the activity, while
        // HomeFragmentViewModel uses the default factory; both are scoped to this activity.
        mViewModel=ViewModelProvider(
                this,
                ViewModelFactory(this)
        ).get(VideoCallHistoryViewModel::class.java)
        // The activity passes itself as the view, so presenter results arrive through the
        // AppointmentListActivityView overrides further down, not through a return value.
        mPresenter= AppointmentListPresenter(this,AppointmentModelClass())
        // The first screen is drawn from the Intent data alone; no network request is made until a
        // refresh or a cancellation.
        databinding.rv.adapter=setAdapter(data)
    }
    /**
     * Builds a new adapter around the given list each time; of the listener callbacks, only
     * onCancel acts.
     */
    private fun setAdapter(appList:ArrayList<ActiveAppointmentModel.DataItem>): AllActiveAppointmentAdater {
        return AllActiveAppointmentAdater(
                appList,
                object : AllActiveAppointmentAdater.OnListAttachListener{
                    override fun itemClick(
                            activeAppointmentModel: ActiveAppointmentModel.DataItem,
                            isOPDAppointment: Boolean
                    ) {
                    }

                    override fun onReschedule(
                            activeAppointmentModel: ActiveAppointmentModel.DataItem,
                            isOPDAppointment: Boolean
                    ) {
                    }

                    override fun onCancel(
                            activeAppointmentModel: ActiveAppointmentModel.DataItem,
                            isOPDAppointment: Boolean
                    ) {
                        // OPD appointments use the presenter and a plain message; all others use
                        // the view model and a title naming the doctor, time and date.
                        if (isOPDAppointment) {
                            val alertDialog = AlertDialog.Builder(this@AllActiveAppointmentActivity)
                                    .setMessage("Are you sure you want to cancel this appointment?")
                                    .setPositiveButton(
                                            "Yes"
                                    ) { dialog, which ->
                                        dialog?.dismiss()
                                        progressDialog = ProgressDialog(this@AllActiveAppointmentActivity)
                                        progressDialog.setMessage("Cancelling your appointment")
                                        progressDialog.setCancelable(false)
                                        progressDialog.show()
                                        // The reply is asynchronous: success lands in
                                        // onCancelSuccess, and failure in showError or
                                        // showErrorWithReason, which dismiss this dialog.
                                        mPresenter.cancelAppointment(activeAppointmentModel.id.toString())
                                    }
                                    .setNegativeButton(
                                            "No"
                                    ) { dialog, which -> dialog.dismiss() }
                                    .create()
                            alertDialog.show()
                        } else {
                            //doctor appointment
                            val customDialogTitle = layoutInflater.inflate(R.layout.custom_dialog_title, null)
                            val title= customDialogTitle.findViewById<TextView>(R.id.title)
                            // Reformats the stored day-month-year string for display, so an input
                            // of 05-03-YYYY becomes "05 Mar,YYYY", with the month name in the
                            // device's default locale; parse throws ParseException if the stored
                            // string does not match.
                            val spf=SimpleDateFormat("dd MMM,yyyy")
                            val newDate=SimpleDateFormat("dd-MM-yyyy").parse(activeAppointmentModel.date)
                            val date=spf.format(newDate);
                            title.text="Are you sure want to cancel appointment with Dr ${activeAppointmentModel.docname} scheduled at ${activeAppointmentModel.time} on ${date} ?"
                            val dialog= AlertDialog.Builder(this@AllActiveAppointmentActivity)
                                    .setTitle("Cancel Appointment?")
                                    .setView(customDialogTitle)
                                    .setNegativeButton("No") { dialog, id -> dialog.dismiss() }
                                    .setPositiveButton(
                                            "Yes") { dialog, id ->
                                        progressDialog = ProgressDialog(this@AllActiveAppointmentActivity)
                                        progressDialog.setMessage("Cancelling your appointment")
                                        progressDialog.setCancelable(false)
                                        progressDialog.show()
                                        // The activity is the lifecycle owner, so results
                                        // delivered after it is destroyed are not observed.
                                        mViewModel.cancelAppointment(activeAppointmentModel.id.toString()).observe(this@AllActiveAppointmentActivity,
                                                { it: Resource<Response> ->
                                                    when (it.status) {
                                                        // Only success reloads the list from the server.
                                                        Status.SUCCESS -> {
                                                            progressDialog.dismiss()
                                                            Toasty.success(this@AllActiveAppointmentActivity,"Appointment successfully cancelled").show();
                                                            getAllActiveAppointment()
                                                        }
                                                        else -> {
                                                            // Every status other than SUCCESS lands here,
                                                            // showing the server's message when present and a
                                                            // generic one otherwise.
                                                            progressDialog.dismiss()
                                                            Toasty.error(this@AllActiveAppointmentActivity,it.message?:"Something went wrong").show()
                                                        }
                                                    }
                                                })

                                    }
                                    .create()
                            dialog.show()
                        }
                    }
                });

    }

    /**
     * Refetches the full list for the user whose phone number is saved under PREF_MAIN_USER and
     * shows the swipe spinner until the observer fires.
     */
    fun getAllActiveAppointment() {
        databinding.swipe.isRefreshing = true
        val phoneno = MyPrefs.getString(
                this@AllActiveAppointmentActivity,
                "PREF_MAIN_USER",
                ""
        )
        // The user parameter is appended without encoding, so the stored value must already be
        // URL-safe.
        val url =
                Constants.URL + "videoapp/fetchappointments/?user=" + phoneno
        homeFragmentViewModel.getAllActiveAppointment(url)
                .observe(this, {
                    databinding.swipe.isRefreshing = false
                    // Replaces the adapter wholesale, so the observed value must be the same
                    // ArrayList type that setAdapter takes.
                    databinding.rv.adapter=setAdapter(it);
                })
    }


    /**
     * Presenter-path counterpart of the SUCCESS branch: confirm, close the dialog, then reload
     * from the server.
     */
    override fun onCancelSuccess() {

        Toasty.success(this,"Appointment successfully cancelled").show()
        if (progressDialog != null) {
            progressDialog.dismiss()
        }
        getAllActiveAppointment();
    }

    /**
     * The presenter's loading and list callbacks are no-ops here; progress is shown by the swipe
     * indicator and the progress dialog instead.
     */
    override fun onLoadingStart() {
    }

    override fun onLoadingStop() {
    }

    override fun onMainLoadingStart() {
    }

    override fun onMainLoadingStop() {
    }

    /**
     * Passing null makes showErrorWithReason fall back to its generic message.
     */
    override fun showError() {
        showErrorWithReason(null)
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun onError(error: Throwable?) {
    }

    override fun nothingToShow() {
    }

    override fun removeNothingToShow() {
    }

    /**
     * Shared error sink for presenter failures; it dismisses progressDialog, so it expects a
     * cancellation to have created one first.
     */
    override fun showErrorWithReason(reason: String?) {
        progressDialog.dismiss()
        Toasty.error(this, reason ?: "Something went wrong").show()
    }

    /**
     * An expired session only produces an error toast; the activity stays open and does not
     * navigate anywhere.
     */
    override fun refreshLogin() {
        showErrorWithReason("Session expired, please log in again")
    }

    override fun showList(list: MutableList<AppointmentDataItem>?) {
    }

    override fun showEmptyMessage() {
    }

    /**
     * Queue details supplied by the presenter are not shown on this screen.
     */
    override fun showQueue(
            queueText: String?,
            doctor_name: String?,
            patient_name: String?,
            approx_start: String?,
            approx_end: String?
    ) {
    }

}
