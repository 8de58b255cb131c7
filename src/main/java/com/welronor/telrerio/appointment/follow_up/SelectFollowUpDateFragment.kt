/*
 * Lets the user pick a follow-up date on a single-row calendar and submits it, with the earlier
 * booked date and the doctor number, through SelectFollowUpDateViewModel. The argument bundle is
 * read in onCreate, then reused and extended as the arguments of ReviewAppointmentDoctorFragment.
 * onCreateView wires the toolbar, calendar and next button. A tap on next starts the request, and
 * a success result opens the review screen.
 */
package com.welronor.telrerio.appointment.follow_up

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welronor.telrerio.R
import com.welronor.telrerio.chat.video.ReviewAppointmentDoctorFragment
import com.welronor.telrerio.databinding.ActivitySelectFollowUpDateBinding
import com.welronor.telrerio.telrerio_help.HelperFunctions
import com.welronor.telrerio.utils.CalendarUtils
import com.welronor.telrerio.utils.DateListGenerator
import com.welronor.telrerio.utils.Status
import es.dmoral.toasty.Toasty

class SelectFollowUpDateFragment : Fragment() {
    private lateinit var binding: ActivitySelectFollowUpDateBinding
    /**
     * Assigned only when arguments exist. The booking and navigation code read it unguarded, so
     * the fragment must be created with arguments, for example through newInstance.
     */
    private lateinit var args: Bundle
    private lateinit var mViewModel: SelectFollowUpDateViewModel
    /**
     * Defaults to today in format 5, so pressing next without touching the calendar submits the
     * current day.
     */
    private var selectedDate = HelperFunctions.convertLongToDate(System.currentTimeMillis(), 5)
    private var bookedDate = ""
    private var isFollowUp = false
    private var isOpd = false
    private lateinit var doctorNumber: String

    companion object{
        fun newInstance(args: Bundle):SelectFollowUpDateFragment{
            val fragment = SelectFollowUpDateFragment()
            fragment.arguments = args
            return fragment
        }
        private const val TAG = "SelectFollowUpDateFragm"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            args = arguments as Bundle
            doctorNumber = args.getString("DOCTOR_NO") ?:""
            isOpd = args.getBoolean("is_opd")
            val date = args.getString("DATE")
            // Re-formats the DATE argument from format 9 to format 5 through epoch millis, so it
            // matches the format of selectedDate.
            bookedDate = HelperFunctions.convertLongToDate(HelperFunctions.convertDateStringTolong(date, 9), 5)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ActivitySelectFollowUpDateBinding.inflate(layoutInflater)
        // Scoped to this fragment, so the view model's pending requests are disposed when the
        // fragment is finally destroyed.
        mViewModel = ViewModelProvider(this).get(SelectFollowUpDateViewModel::class.java)
        init()
        setupSingleRowCalendar()
        setupListeners()
        return binding.root
    }

    private fun init() {
        binding.appBar.toolbarTitle.text = "Follow-Up Date"
        binding.appBar.backBtn.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }


    private fun setupSingleRowCalendar() {
        // The calendar offers only dates from getPastDatesIncludingLastMonth. The trailing lambda
        // runs on each selection and overwrites selectedDate in the same format as bookedDate.
        CalendarUtils.getInstanceForDateAndDayView(
            selectedLayoutId = R.layout.layout_selected_calendar_item,
            deselectedLayoutId = R.layout.layout_unselected_calendar_item,
            monthAndYear = binding.tvMonthYear,
            singleRowCalendar = binding.datePicker,
            dates = DateListGenerator.getPastDatesIncludingLastMonth
        ) {
            selectedDate =
                HelperFunctions.convertLongToDate(it.time, 5)
            Log.d(TAG, "whenWeekMonthYearChanged: ${
                HelperFunctions.convertLongToDate(it.time, 5)
            }")
        }
    }

    private fun setupListeners() {
        binding.nextBtn.setOnClickListener {
            bookFollowUpAppointment()
        }
    }

    private fun goToReviewScreen(id: String) {
        val nextFragment: Fragment = ReviewAppointmentDoctorFragment()
        if (isFollowUp) {
            val followUpIds = args.getString("follow_up_id")
            args.putString("follow_up_id", followUpIds)
        } else {
            args.putString("follow_up_id", id)
        }
        // Passes on the same bundle, now also carrying is_follow_up and follow_up_id, so the
        // review screen still gets DOCTOR_NO, DATE and is_opd.
        nextFragment.arguments = args
        // Replaces the content of R.id.placeholder and adds it to the back stack, so back returns
        // to this date picker.
        parentFragmentManager.beginTransaction()
            .replace(R.id.placeholder, nextFragment)
            .addToBackStack(null)
            .commit()
    }


    private fun bookFollowUpAppointment() {
        binding.progressBar.visibility = View.VISIBLE
        // Each tap creates a new request and a new LiveData. The observer is tied to
        // viewLifecycleOwner, so it is removed when this view is destroyed.
        mViewModel.storeLastApptDate(bookedDate, selectedDate,doctorNumber)
            .observe(viewLifecycleOwner) { result ->
                binding.progressBar.visibility = View.GONE
                if (result.status == Status.SUCCESS) {
                    // On success, data.first is stored as the follow-up flag and data.second is
                    // passed to goToReviewScreen as the follow-up id. A success without data would
                    // throw here.
                    args.putBoolean("is_follow_up",result.data!!.first)
                    goToReviewScreen(result.data.second)
                } else {
                    Toasty.error(requireContext(), result.message!!).show()
                }
            }
    }
}
