/*
 * Lets the user pick a new date and time slot for an existing appointment, then passes the choice
 * to a review screen. onCreate copies the arguments into fields. onCreateView builds the views,
 * creates the presenter and asks it for time slots and today's follow-up status. The presenter
 * answers through the CalendarActivityView callbacks (progress, slot list, empty message, errors),
 * and each date picked reloads slots for that date. Tapping a slot bundles the fields with the
 * chosen date and time and swaps in ReviewRescheduleFragment on the back stack.
 */
package com.welronor.telrerio.chat.video

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.FragmentRescheduleBinding
import com.welronor.telrerio.telrerio_help.HelperFunctions
import com.welronor.telrerio.utils.CalendarUtils
import com.welronor.telrerio.utils.DateListGenerator

import es.dmoral.toasty.Toasty

import java.util.ArrayList

class RescheduleFragment : Fragment(),
    CalendarActivityView {
    private lateinit var binding: FragmentRescheduleBinding
    /**
     * Starts as today and is replaced on every picker selection; this is the date forwarded when a
     * slot is tapped.
     */
    private lateinit var selectedDate: String
    private lateinit var today: String
    private lateinit var mPresenter: CalendarActivityPresenter
    private var doctorName: String? = null

    private var doctorNumber: String? = null
    private var appointmentID: String? = null
    private var fees: String? = null
    private var recurringFees: String? = null
    private var specialisation: String? = null
    /**
     * Chooses which date range the picker offers, and is forwarded inverted as is_follow_up.
     */
    private var isNew: Boolean = false
    /**
     * The default of 1 only holds when arguments is null; Bundle.getInt returns 0 for a missing
     * key, so arguments without follow_up_duration set this to 0.
     */
    private var followUpDuration: Int = 1
    private lateinit var mAdapter: RescheduleSlotsAdapter
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started, and then closes the whole activity instead of popping fragments.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
               requireActivity().finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDataFromIntent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRescheduleBinding.inflate(inflater)
        // The layout's default visibility decides whether this branch runs; hiding disableView
        // here keeps a fresh view from starting out covered.
        if (binding.disableView.visibility == View.VISIBLE){
            binding.disableView.visibility = View.GONE
        }
        binding.appBar.toolbarTitle.text = "Reschedule Appointment"
        binding.appBar.backBtn.setOnClickListener {
            requireActivity().finish()
        }
        // Order matters: init creates mPresenter, which setupDatePicker and loadTimeSlots use, and
        // setUpRecyclerView creates mAdapter before setupListeners attaches to it.
        init()
        settingDefaults()
        setUpRecyclerView()
        setupDatePicker()
        setupListeners()
        // doctorNumber is null if the fragment was created without arguments.
        mPresenter.loadTimeSlots(doctorNumber)
        return binding.root
    }

    private fun init() {
        mPresenter = CalendarActivityPresenter(this)
        // Today and every picked date pass through convertLongToDate with the same second
        // argument, so the presenter always receives dates in one string format.
        today = HelperFunctions.convertLongToDate(System.currentTimeMillis(), 5)
        selectedDate = today
        // Runs the same follow-up check the picker repeats on each selection, here for the initial
        // date.
        mPresenter.checkFollowUp(selectedDate, doctorNumber)
    }

    private fun getDataFromIntent() {
        arguments?.apply {
            doctorName = getString("DOCTOR_NAME")
            doctorNumber = getString("DOCTOR_NO")
            appointmentID = getString("APPOINTMENT_ID")
            fees = getString("FEES")
            recurringFees = getString("recurring_fees")
            specialisation = getString("DOCTOR_SPECIALISATION")
            isNew = getBoolean("is_new")
            followUpDuration = getInt("follow_up_duration")
        }
    }

    private fun settingDefaults() {
        binding.tvDoctorSpeciality.text = specialisation
        binding.tvDoctorName.text = "Dr. $doctorName"
    }

    private fun setupDatePicker() {
        // New appointments get futureDatesToEndOfMonthIn60Days; follow-ups get dates counted from
        // the current day over followUpDuration.
        val list = if (isNew) {
            DateListGenerator.futureDatesToEndOfMonthIn60Days
        } else {
            DateListGenerator.getDatesFromCurrentDay(followUpDuration)
        }
        CalendarUtils
            .getInstanceForDateAndDayView(
                R.layout.layout_selected_calendar_item,
                R.layout.layout_unselected_calendar_item,
                binding.tvMonthYear,
                binding.datePicker,
                list,
                0
            ) {
                Log.d(TAG, "setupDatePicker: ${HelperFunctions.convertLongToDate(it.time, 5)}")
                // Updated before the presenter calls so that a later slot tap sends the date whose
                // slots are on screen.
                selectedDate = HelperFunctions.convertLongToDate(it.time, 5)
                mPresenter.showSlotsForToday(selectedDate)
                mPresenter.checkFollowUp(selectedDate, doctorNumber)
            }


    }

    private fun setUpRecyclerView() {
        // Three columns; the decoration below is given the same span count of 3 so spacing lines
        // up with the grid.
        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(
            DefaultGridItemDecoration(3, resources.getDimensionPixelSize(R.dimen.spacing_8), true, 0)
        )
        mAdapter = RescheduleSlotsAdapter()
        binding.recyclerView.adapter = mAdapter
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so surrounding views do not shift when it
        // toggles.
        binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Always loads slots for today, not selectedDate, whichever date is currently picked.
     */
    override fun showTodaySlots() {
        mPresenter.showSlotsForToday(today)
    }

    override fun showList(arrayList: ArrayList<String>) {
        mAdapter.setData(arrayList)
    }

    override fun showError() {
        // Results may arrive after the fragment is detached, when requireContext would throw; the
        // guard drops the message instead.
        if (isAdded){
            if (binding.disableView.visibility == View.VISIBLE) {
                binding.disableView.visibility = View.GONE
            }
            Toasty.error(requireContext(), getString(R.string.error_something_went_wrong)).show()
        }
    }

    override fun showEmptySlotsMessage() {
        binding.tvEmptyMsg.visibility = View.VISIBLE
    }

    override fun hideEmptySlotsMessage() {
        binding.tvEmptyMsg.visibility = View.GONE
    }

    override fun onCheckFollowUp(isFollowUp: Boolean, followUpId: String) {

    }

    override fun onFailure(error: String) {
        // Posts to the main thread because the error can be reported from a background thread; if
        // the activity is already gone nothing is shown.
        activity?.runOnUiThread {
            if (!isAdded) return@runOnUiThread
            Toasty.error(requireContext(), error).show()
            if (binding.disableView.visibility == View.VISIBLE) {
                binding.disableView.visibility = View.GONE
            }
        }
    }

    private fun setupListeners() {
        mAdapter.setOnClickListener(object : RescheduleSlotsAdapter.OnClickListener {
            override fun onClick(slot: String) {
                binding.disableView.visibility = View.VISIBLE
                // Keys match those read in getDataFromIntent, plus TIME, DATE and is_follow_up;
                // for example isNew = true sends is_follow_up = false.
                val bundle = Bundle().apply {
                    putString("DOCTOR_NAME", doctorName)
                    putString("DOCTOR_NO", doctorNumber)
                    putString("APPOINTMENT_ID", appointmentID)
                    putString("FEES", fees)
                    putString("recurring_fees", recurringFees)
                    putString("TIME", slot)
                    putString("DATE", selectedDate)
                    putString("DOCTOR_SPECIALISATION", specialisation)
                    putInt("follow_up_duration",followUpDuration)
                    putBoolean("is_follow_up", !isNew)

                }
                binding.disableView.visibility = View.GONE
                val reviewRescheduleFragment = ReviewRescheduleFragment()
                reviewRescheduleFragment.arguments = bundle
                // Added to the back stack, so back from the review screen pops to this one; this
                // fragment's finish callback is inactive while it is stopped.
                parentFragmentManager.beginTransaction()
                    .replace(R.id.placeholder, reviewRescheduleFragment)
                    .addToBackStack(null)
                    .commit()
            }

        })
    }

    companion object {
        private const val TAG = "RescheduleFragment"
        /**
         * Creates the fragment with its arguments set.
         */
        fun newInstance(args: Bundle): RescheduleFragment {
            // Arguments must be set before onCreate, where getDataFromIntent reads them.
            val fragment = RescheduleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
