/*
 * Lets the user choose between a new and a follow-up appointment for a doctor slot passed in the
 * arguments bundle. onCreate copies the bundle into fields, and onCreateView then fills the
 * toolbar, the doctor header and the date line from those fields before wiring the two buttons. A
 * new OPD appointment starts AppointmentReviewActivity with extras copied from the bundle. A new
 * video appointment opens ReviewAppointmentDoctorFragment with a copy of the bundle. A follow-up
 * opens SelectFollowUpDateFragment with this fragment's own bundle, updated in place.
 */
package com.welronor.telrerio.appointment.follow_up

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welronor.telrerio.R
import com.welronor.telrerio.appointment.AppointmentReviewActivity
import com.welronor.telrerio.chat.video.ReviewAppointmentDoctorFragment
import com.welronor.telrerio.databinding.ActivitySelectAppointmentTypeBinding
import com.welronor.telrerio.telrerio_help.HelperFunctions
import kotlin.properties.Delegates

class SelectAppointmentTypeFragment : Fragment() {

    private lateinit var binding: ActivitySelectAppointmentTypeBinding
    /**
     * The notNull delegate throws if isFollowUp is read before onCreate assigns it, so the
     * fragment needs arguments, as newInstance provides.
     */
    private var isFollowUp by Delegates.notNull<Boolean>()
    private lateinit var followUpId: String
    private var isOpd:Boolean = false
    private lateinit var args: Bundle
    private var doctorName: String? = null
    private var doctorSpeciality: String? = null
    private var timeSlot: String? = null
    private var bookingDate: String? = null


    companion object {
        fun newInstance(args: Bundle) = SelectAppointmentTypeFragment().apply {
            this.arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            args = it
            // A missing follow_up_id becomes "", and missing booleans read as false.
            followUpId = it.getString("follow_up_id", "")
            isFollowUp = it.getBoolean("is_follow_up")
            isOpd = it.getBoolean("is_opd")
            doctorName = it.getString("DOCTOR_NAME")
            doctorSpeciality = it.getString("DOCTOR_SPECIALISATION")
            timeSlot = it.getString("TIME")
            bookingDate = it.getString("DATE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivitySelectAppointmentTypeBinding.inflate(layoutInflater)

        // The order matters only in that all three calls need binding, and settingDefault needs
        // the fields that onCreate filled.
        init()
        settingDefault()
        setupListeners()

        return binding.root
    }

    private fun settingDefault() {
        // The case-insensitive check keeps an existing prefix, so "dr. Name" is shown unchanged
        // while "Name" becomes "Dr. Name".
        if(doctorName.orEmpty().startsWith("Dr.", ignoreCase = true)){
            binding.doctorName.text = doctorName.orEmpty()
        }else{
            binding.doctorName.text = "Dr. $doctorName"

        }
        binding.doctorSpeciality.text = doctorSpeciality

        // The raw time and date strings from the bundle are combined into one display line by
        // HelperFunctions.
        val formattedDate  = HelperFunctions.formatTimeAndDate(timeSlot, bookingDate)
        binding.appointmentDetails.text = formattedDate
    }

    private fun init() {
        binding.appBar.toolbarTitle.text = "Appointment Type"
        binding.appBar.backBtn.setOnClickListener {
            // Popping the back stack returns to the screen that added this fragment.
            parentFragmentManager.popBackStack()
        }
    }

    private fun setupListeners() {
        binding.newAppointmentButton.setOnClickListener {
            // The is_opd argument picks between an activity flow for OPD and a fragment flow for
            // video appointments.
            if (isOpd){

                val intent = Intent(requireContext(), AppointmentReviewActivity::class.java)
                // Extras are copied key by key from args, so any key absent from the bundle is
                // passed on as null.
                intent.putExtra("DOCTOR_NAME",args.getString("DOCTOR_NAME"))
                intent.putExtra("DOCTOR_NO",args.getString("DOCTOR_NO"))
                intent.putExtra("DEPARTMENT",args.getString("DEPARTMENT"))
                intent.putExtra("DEPARTMENT",args.getString("DEPARTMENT"))
                intent.putExtra("DOCTOR_SPECIALISATION",args.getString("DOCTOR_SPECIALISATION"))
                intent.putExtra("DATE",args.getString("DATE"))
                intent.putExtra("TIME",args.getString("TIME"))
                intent.putExtra("CLINIC_ID", args.getString("CLINIC_ID"))
                intent.putExtra("HOSPITAL_NAME",args.getString("HOSPITAL_NAME"))

                // below two intent are static
                intent.putExtra( "is_follow_up",false)
                intent.putExtra("follow_up_id","")
                // Every new OPD appointment is therefore booked without follow-up data, whatever
                // isFollowUp holds.
                startActivity(intent)
            }else{
                val fragment = ReviewAppointmentDoctorFragment().apply {
                    // apply changes a copy of args, so this fragment's own bundle keeps its
                    // follow-up values after the new fragment is shown.
                    arguments = Bundle(args).apply {
                        putBoolean( "is_follow_up",false)
                        putString("follow_up_id","")
                    }
                }
                // The replacement is put on the back stack so that back navigation returns to this
                // selection screen.
                parentFragmentManager.beginTransaction().replace(R.id.placeholder, fragment)
                    .addToBackStack(null).commit()

            }


        }

        binding.followUpAppointmentButton.setOnClickListener {
            // These values are written into the shared bundle so the follow-up screen receives
            // this booking's follow-up state.
            val fragment = SelectFollowUpDateFragment.newInstance(args.apply {
                // apply changes and returns the same Bundle instance, so the follow-up fragment
                // shares this fragment's arguments, and the defaults read in onCreate are written
                // back into it.
                putBoolean( "is_follow_up",isFollowUp)
                putString("follow_up_id",followUpId)
            })
            parentFragmentManager.beginTransaction().replace(R.id.placeholder, fragment)
                .addToBackStack(null).commit()
        }
    }
}
