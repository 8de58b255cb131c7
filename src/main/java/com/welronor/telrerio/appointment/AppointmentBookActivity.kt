/*
 * Runs the booking screen for one doctor. It reads doctor and appointment details from the
 * launching intent, asks the presenter for doctor settings, then loads the current month's slots
 * and shows the chosen date's slots in a three-column grid. The presenter answers through
 * callbacks: settings success leads to a slot load, slot load success leads to today's slots, then
 * showList or showEmptySlotsMessage. Tapping a slot locks the screen with disableView and waits
 * for onCheckFollowUp, which opens the review screen. dateSelected is shared by the calendar
 * callback, the slot click and the review intent.
 */
package com.welronor.telrerio.appointment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welronor.telrerio.R
import com.welronor.telrerio.chat.video.DefaultGridItemDecoration
import com.welronor.telrerio.databinding.ActivityAppointmentCalendar3Binding
import com.welronor.telrerio.telrerio_help.HelperFunctions
import com.welronor.telrerio.utils.CalendarUtils
import com.welronor.telrerio.utils.DateListGenerator
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendar
import es.dmoral.toasty.Toasty

class AppointmentBookActivity : AppCompatActivity(), AppointmentBookActivityView {
    private lateinit var mPresenter: AppointmentBookPresenter
    private lateinit var mAdapter: TimeSlotsAdapter
    private var todayMonth = 0
    private var todayYear = 0
    private lateinit var dateSelected: String
    private var doctorName: String? = null
    private var clinicId: String? = null
    private var specialization: String? = null
    private var doctorNumber: String? = null
    private var departmentUsername: String? = null
    private var hospital: String? = null
    private var apptId: String? = null
    private lateinit var binding: ActivityAppointmentCalendar3Binding
    private var isNew = false
    private var isReschedule: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentCalendar3Binding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        init()
        // The adapter must exist before attachListeners registers on it, and init must run before
        // any presenter call below.
        setUpRecyclerViews()
        attachListeners()
        // This is true whenever the extra exists, whatever value it holds.
        isReschedule = intent.hasExtra("Reschedule")
        apptId = intent.getStringExtra("APPOINTMENT_ID")
        doctorName = intent.getStringExtra("DOCTOR_NAME")
        // Prefix the name with a title unless it already has one
        if (doctorName != null) {
            if (!doctorName!!.startsWith("dr.")
                && !doctorName!!.startsWith("Dr.") && !doctorName!!.startsWith("dr")
                && !doctorName!!.startsWith("Dr")
            ) doctorName = "Dr. $doctorName"
        }
        specialization = intent.getStringExtra("DOCTOR_SPECIALISATION")
        doctorNumber = intent.getStringExtra("DOCTOR_NO")
        departmentUsername = intent.getStringExtra("DEPARTMENT_USERNAME")
        clinicId = intent.getStringExtra("CLINIC_ID")
        hospital = intent.getStringExtra("HOSPITAL_NAME")
        // Missing extras become empty strings, so the clinicId == "" check and the outgoing extras
        // never see null; hospital falls back to the app name instead.
        doctorName = doctorName ?: ""
        specialization = specialization ?: ""
        doctorNumber = doctorNumber ?: ""
        departmentUsername = departmentUsername ?: ""
        clinicId = clinicId ?: ""
        hospital = hospital ?: AppointmentDelegate.APP_NAME
        isNew = intent.getBooleanExtra("is_new", true)
        val doctorNameTv: TextView
        val doctorSpecialityTv: TextView
        doctorNameTv = findViewById(R.id.tv_doctor_name)
        doctorSpecialityTv = findViewById(R.id.tv_doctor_speciality)
        doctorNameTv.text = doctorName
        doctorSpecialityTv.text = specialization
        setupToolbar()
        dateSelected = HelperFunctions.convertLongToDate(
            System.currentTimeMillis(),
            3
        )!!
        // The code expects the string to split on "/" into at least three parts, with month at
        // index 1 and year at index 2; a shorter result or a non-numeric part throws here.
        val temp_date_list = dateSelected.split("/").toTypedArray()
        todayMonth = temp_date_list[1].toInt()
        todayYear = temp_date_list[2].toInt()
        val patientId = intent.getStringExtra("Patient_Telrerio_Id")
        // The third argument is true only when a non-empty clinic id came in the intent.
        if (TextUtils.isEmpty(clinicId)) {
            mPresenter.fetchDoctorSettings(hospital, patientId, false)
        } else {
            mPresenter.fetchDoctorSettings(hospital, patientId, true)
        }
        val monthYearView: TextView = binding!!.tvMonthYear
        val weekOrDateList: SingleRowCalendar = binding!!.datePicker
        CalendarUtils.getInstanceForDateAndDayView(
            R.layout.layout_selected_calendar_item,
            R.layout.layout_unselected_calendar_item,
            monthYearView,
            weekOrDateList,
            DateListGenerator.futureDatesToEndOfMonthIn60Days,
            0
        ) { date ->
            Log.d(
                TAG,
                "whenWeekMonthYearChanged: " + HelperFunctions.convertLongToDate(
                    date!!.time,
                    5
                )
            )
            // Storing the picked date here is what the slot click and goToReviewScreen later read.
            dateSelected = HelperFunctions.convertLongToDate(date.time, 3)
            mPresenter.getSlotForDate(dateSelected)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the tap-blocking overlay set by a slot click, so coming back from the review
        // screen leaves the grid usable again.
        if (binding.disableView.visibility == View.VISIBLE) {
            binding.disableView.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.app_bar))
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = "Select time and date"
        val backBtn = findViewById<ImageView>(R.id.back_btn)
        backBtn.setOnClickListener { finish() }
    }

    private fun init() {
        mPresenter = AppointmentBookPresenter(this)
    }

    private fun setUpRecyclerViews() {
        val mRecycler = findViewById<RecyclerView>(R.id.recyclerView)
        // Three slots per row, with default_margin spacing between cells.
        val gridLayoutManager = GridLayoutManager(this, 3)
        mRecycler.layoutManager = gridLayoutManager
        mRecycler.itemAnimator = DefaultItemAnimator()
        mRecycler.addItemDecoration(
            DefaultGridItemDecoration(
                3,
                resources.getDimensionPixelOffset(R.dimen.default_margin), false, 0
            )
        )
        mAdapter = TimeSlotsAdapter()
        mRecycler.adapter = mAdapter
    }

    private fun attachListeners() {
        mAdapter.setOnClickListener(object : TimeSlotsAdapter.OnClickListener {
            override fun onRootClick(time_slot_selected: String) {
                // The overlay blocks further slot taps until the presenter answers with
                // onCheckFollowUp or showError.
                binding.disableView.visibility = View.VISIBLE
                // dateSelected is parsed with format code 2 and rewritten with code 5, so the
                // presenter gets a different form of the date than the one sent to the review
                // screen.
                val telemedicineBookingDate = HelperFunctions.convertDateStringTolong(
                    dateSelected,
                    2
                )
                mPresenter.onSlotSelected(
                    time_slot_selected,
                    doctorNumber,
                    HelperFunctions.convertLongToDate(telemedicineBookingDate, 5)
                )
            }

        })
    }

    override fun onAppointmentSettingsFetchSuccess(appointmentSettingsResponse: AppointmentDepartmentUsernameResponse) {
        // A null department username becomes "", matching the defaults set in onCreate.
        departmentUsername = if (appointmentSettingsResponse.department_username != null) appointmentSettingsResponse.department_username else ""
        // An empty clinic id selects the general slot load; otherwise the clinic variant also gets
        // clinicId. Both load the month and year parsed from today's date in onCreate.
        if (clinicId == "") {
            mPresenter.loadTimeSlots(
                todayYear, todayMonth,
                doctorName, doctorNumber, hospital, departmentUsername
            )
        } else {
            mPresenter.loadTimeSlotsForClinics(
                todayYear, todayMonth,
                doctorName, doctorNumber, hospital, departmentUsername, clinicId
            )
        }
    }

    /**
     * On failure no slot load starts, so the grid keeps whatever it showed before.
     */
    override fun onAppointmentSettingsFetchFailure() {}
    override fun onCheckFollowUp(time_slot_selected: String, data: Pair<Boolean, String>) {
        // The pair's first value is the follow-up flag and its second the follow-up id; both go to
        // the review screen unchanged.
        val isFollowUp = data.first
        val followUpId = data.second
        goToReviewScreen(time_slot_selected, isFollowUp, followUpId)
    }

    override fun onSlotsLoadSuccess() {
        // Resets the selection to today even if the user already picked another date, then asks
        // for today's slots.
        dateSelected = HelperFunctions.convertLongToDate(
            System.currentTimeMillis(),
            3
        )
        mPresenter.getSlotForDate(dateSelected)
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun showList(slots: List<String>) {
        // showList and showEmptySlotsMessage keep the grid and the empty card in opposite states.
        mAdapter.setList(slots)
        hideEmptyStateViews()
    }

    private fun goToReviewScreen(
        time_slot_selected: String,
        postdateBooking: Boolean,
        followUpId: String?
    ) {
        Log.d(TAG, "goToReviewScreen: Launching review screen")
        // This activity is not finished, so going back returns here and onResume removes the
        // overlay.
        val intent = Intent(this, AppointmentReviewActivity::class.java)
        intent.putExtra("DOCTOR_NAME", doctorName)
        intent.putExtra("DOCTOR_NO", doctorNumber)
        // The department username goes out under the key DEPARTMENT, not the key it was read from.
        intent.putExtra("DEPARTMENT", departmentUsername)
        intent.putExtra("DOCTOR_SPECIALISATION", specialization)
        intent.putExtra("DATE", dateSelected)
        intent.putExtra("TIME", time_slot_selected)
        intent.putExtra("CLINIC_ID", clinicId)
        intent.putExtra("HOSPITAL_NAME", hospital)
        intent.putExtra("APPOINTMENT_ID", apptId)
        // The postdateBooking argument is sent as is_follow_up.
        intent.putExtra("is_follow_up", postdateBooking)
        intent.putExtra("follow_up_id", followUpId)
        intent.putExtra("Reschedule", isReschedule)
        startActivity(intent)
    }

    override fun showError(failureReason: String) {
        if (binding.disableView.visibility == View.VISIBLE) {
            binding.disableView.visibility = View.GONE
        }
        // failureReason is not shown; a generic toast is shown only while the activity is not
        // destroyed.
        if (!this.isDestroyed) {
            Toasty.error(this, "Something went wrong.", Toast.LENGTH_LONG).show()
        }
    }

    override fun showEmptySlotsMessage() {
        mAdapter.setList(emptyList())
        binding.cardEmptySlots.visibility = View.VISIBLE
    }

    private fun hideEmptyStateViews() {
        binding.cardEmptySlots.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's onstop runs after the activity's own teardown.
        mPresenter.onstop()
    }

    companion object {
        private const val TAG = "AppointmentBookActivity"
    }
}
