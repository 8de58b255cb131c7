/*
 * Shows each active appointment as a list row with the doctor's name, time and the date split into
 * a day part and a month-year part. The row's type string decides whether it is an OPD or a video
 * appointment, which sets the helper text and whether the join button appears. The cancel,
 * reschedule and join buttons pass the row's item and that OPD flag to the single listener given
 * at construction.
 */
package com.welronor.telrerio.appointment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welronor.telrerio.R
import com.welronor.telrerio.databinding.ItemAllAppointmentBinding
import com.welronor.telrerio.model.ActiveAppointmentModel
import java.text.SimpleDateFormat

/**
 * Each element of appList must be an ActiveAppointmentModel.DataItem, because onBindViewHolder
 * casts it and any other type throws ClassCastException.
 */
class AllActiveAppointmentAdater(
    val appList: ArrayList<*>,
    val onItemCLick: OnListAttachListener
) :
    RecyclerView.Adapter<AllActiveAppointmentAdater.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_all_appointment, parent, false
            ) as ItemAllAppointmentBinding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appointmentModel = appList[position] as ActiveAppointmentModel.DataItem

        holder.databinding.tvDoctorName.text = appointmentModel.docname
        holder.databinding.tvTime.text = appointmentModel.time
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        // The stored date must follow dd-MM-yyyy, or parse throws, and it is then shown again as
        // the "dd" day and "MM-yyyy" remainder.
        val date = sdf.parse(appointmentModel.date)
        val dateHoldr = "dd"
        val monthHoldr = "MM-yyyy"
        val dateString = SimpleDateFormat(dateHoldr).format(date)
        val monthString = SimpleDateFormat(monthHoldr).format(date)
        holder.databinding.tvDate.text = dateString
        holder.databinding.tvMonthYear.text = monthString
        // Matching ignores case, and any type other than "opd appointment" is shown as a video
        // appointment.
        val isOpd = appointmentModel.type.equals("opd appointment", ignoreCase = true)

        if(isOpd){
            holder.databinding.helpertext.text = holder.itemView.context.resources.getString(R.string.opd_appointment)
            // Both branches set visibility because holders are recycled, so a row that was video
            // before must hide the button again.
            holder.databinding.btn.visibility = View.GONE
        }
        else{
            holder.databinding.helpertext.text = holder.itemView.context.resources.getString(R.string.video_appointment)
            holder.databinding.btn.visibility = View.VISIBLE

        }




        // Listeners are reassigned on each bind so the lambdas capture the item now in this holder
        // rather than the previous one.
        holder.databinding.cancelbtn.setOnClickListener {
            onItemCLick.onCancel(appointmentModel,isOpd)
        }

        holder.databinding.rescheduleBtn.setOnClickListener {
            onItemCLick.onReschedule(appointmentModel,isOpd)
        }

        holder.databinding.btn.setOnClickListener {
            onItemCLick.itemClick(appointmentModel,isOpd)
        }

    }

    override fun getItemCount(): Int {
        return appList.size
    }


    class ViewHolder(val view: ItemAllAppointmentBinding) :
        RecyclerView.ViewHolder(view.root) {
        var databinding: ItemAllAppointmentBinding = view
    }


    /**
     * Each callback receives the bound item and the OPD flag computed during binding.
     */
    interface OnListAttachListener {
        fun itemClick(
            activeAppointmentModel: ActiveAppointmentModel.DataItem,
            isOPDAppointment:Boolean

        )

        fun onCancel(
            activeAppointmentModel: ActiveAppointmentModel.DataItem,
            isOPDAppointment:Boolean

        )
        fun onReschedule(
            activeAppointmentModel: ActiveAppointmentModel.DataItem,
            isOPDAppointment:Boolean

        )
    }

}
