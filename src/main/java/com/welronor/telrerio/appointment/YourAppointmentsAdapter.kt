/*
 * Shows appointments as cards in a RecyclerView and sends each card's button taps to one
 * registered listener. The owner supplies rows through setList and can later write a queue number
 * into one row through setQueue; both redraw every row. On each bind, the holder formats the
 * doctor name, booking date and time. It then picks one of three button and status layouts:
 * queued, already ended, or upcoming. Taps are forwarded only if setOnItemClickListener has been
 * called; with no listener, the cancel dialog still appears but choosing Yes does nothing.
 */
package com.welronor.telrerio.appointment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.welronor.telrerio.R
import com.welronor.telrerio.telrerio_help.HelperFunctions
import java.text.DateFormatSymbols
import java.util.Locale

class YourAppointmentsAdapter :
    RecyclerView.Adapter<YourAppointmentsAdapter.MyViewHolder>() {
    private var listener: OnItemClickListener? = null
    /**
     * Starts empty, so the list shows no rows until setList is called.
     */
    private var appointmentItems: MutableList<AppointmentDataItem> = ArrayList()

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Declared inner so its click handlers can read the adapter's listener field.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvScan: MaterialButton = itemView.findViewById(R.id.tv_scan)
        private val rescheduleBtn =itemView.findViewById<TextView>(R.id.reschedule_btn)
        private val cancelApptBtn: MaterialButton =itemView.findViewById(R.id.cancel)
        private val bookAgainBtn: MaterialButton =itemView.findViewById(R.id.book_again)
        private val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        private val tvMonthYear: TextView = itemView.findViewById(R.id.tv_month_year)
        private val tvDoctorName: TextView = itemView.findViewById(R.id.tv_doctor_name)
        private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        private val tvStatus: TextView =  itemView.findViewById(R.id.tv_status)

        private fun generateQueue(item: AppointmentDataItem) {
            tvScan.setOnClickListener {
                listener?.onClick(item, adapterPosition)
            }
        }

        fun bind(item: AppointmentDataItem) {
            // A "Dr." prefix is added only when the lowercased name does not already start with
            // the word "dr".
            if (item.appointmentsListItem.doctorName.trim().lowercase(Locale.ROOT).matches(Regex("dr\\b.*"))) {
                tvDoctorName.text = item.appointmentsListItem.doctorName
            } else {
                tvDoctorName.text = "Dr. ${item.appointmentsListItem.doctorName}"
            }

            // The scan button is hidden for every item, although generateQueue still attaches its
            // click handler at the end of bind.
            tvScan.visibility = View.GONE

            // Booking dates arrive either as yyyy-M-d or as d/M/yyyy
            if(item.appointmentsListItem.bookingDate.matches("\\d{4}-\\d{1,2}-\\d{1,2}".toRegex())){
                // In this form the year is the first part and the day the third, so the card shows
                // the day number alone and the month beside the year.
                val parts = item.appointmentsListItem.bookingDate.split("-")
                tvDate.text = parts[2]
                // The short month is the first three characters of the full month name; if that
                // name is shorter, substring throws and the catch shows the full name instead.
                try {
                    tvMonthYear.text = "${getMonthInName(parts[1]).substring(0, 3)} ${parts[0]}"
                } catch (exc: java.lang.Exception) {
                    exc.printStackTrace()
                    tvMonthYear.text = "${getMonthInName(parts[1])} ${parts[0]}"
                }
            }else{
                // Any string not in the dash form is split on slashes, with the day first and the
                // year third, so it needs at least three parts.
                val parts = item.appointmentsListItem.bookingDate.split("/")
                tvDate.text = parts[0]
                try {
                    tvMonthYear.text = "${getMonthInName(parts[1]).substring(0, 3)} ${parts[2]}"
                } catch (exc: java.lang.Exception) {
                    exc.printStackTrace()
                    tvMonthYear.text = "${getMonthInName(parts[1])} ${parts[2]}"
                }
            }
            tvTime.text = HelperFunctions.convert24Hourto12Hour(item.appointmentsListItem.bookingTime)
            // End date and end time are joined with a space before conversion; the result is
            // compared with the current epoch milliseconds to decide whether the appointment has
            // ended.
            val endDate = HelperFunctions.convertDateStringTolong("${item.appointmentsListItem.endDate} ${item.appointmentsListItem.endTime}", 7)
            // A queue number outranks the end time. Every branch sets each button's visibility
            // because holders are reused and would otherwise keep the previous item's layout.
            if (item.appointmentsListItem.queueNo != null) {
                bookAgainBtn.visibility = View.VISIBLE
                tvStatus.visibility = View.VISIBLE
                rescheduleBtn.visibility = View.GONE
                tvStatus.text = item.appointmentsListItem.queueNo
            cancelApptBtn.visibility = View.GONE
            // A completed queued visit shows its number in green and offers booking again; an open
            // one shows it in orange and offers cancelling instead.
            if(item.appointmentsListItem.completed){
                tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorTokenGreen))
            }else{
                cancelApptBtn.visibility = View.VISIBLE
               bookAgainBtn.visibility = View.GONE
                tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorTokenOrange))
            }
            } else if (endDate < System.currentTimeMillis()) {
               cancelApptBtn.visibility = View.GONE
               bookAgainBtn.visibility = View.VISIBLE
               rescheduleBtn.visibility = View.GONE
               tvStatus.visibility = View.GONE
              if(item.appointmentsListItem.completed){
                  tvStatus.visibility = View.VISIBLE
                  tvStatus.text = "COMPLETED"
                  tvStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorTokenGreen))
              }
            } else {
               cancelApptBtn.visibility = View.VISIBLE
               rescheduleBtn.visibility = View.VISIBLE
               bookAgainBtn.visibility = View.GONE
               tvStatus.visibility = View.GONE
                tvStatus.text = ""
            }

           // Handlers are reattached on every bind so they capture the item now shown. Only the
           // Yes button forwards the item's pk.
           cancelApptBtn.setOnClickListener {
                AlertDialog.Builder(this.itemView.context).setMessage("Are you sure you want to cancel this appointment?")
                    .setPositiveButton("Yes") { _, _ ->
                        listener?.onAppointmentDelete(item.pk)
                    }.setNegativeButton("No") { dialog, _ ->
                        dialog.dismiss()
                    }.create().show()
            }

          bookAgainBtn.setOnClickListener {
                listener?.onAppointmentBook(item.appointmentsListItem)
            }
           rescheduleBtn.setOnClickListener {
                listener?.onReschedule(item)
            }

                generateQueue(item)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_appointment_list, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(appointmentItems[position])
    }

    override fun getItemCount(): Int {
        return appointmentItems.size
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then redraws all rows.
     */
    fun setList(appointmentItems: MutableList<AppointmentDataItem>) {
        this.appointmentItems = appointmentItems
        notifyDataSetChanged()
    }

    /**
     * Uses the default locale's month names, so "3" gives index 2, the third month. A non-numeric
     * string makes toInt throw, and a number outside 1 to 12 gives a bad index or a blank name.
     */
    private fun getMonthInName(monthNumber: String): String {
        val months: Array<String> = DateFormatSymbols().months
        return months[monthNumber.toInt() - 1]
    }

    /**
     * Position must be a valid index. The queue number is written into the stored item in place,
     * so the next bind takes the queued branch.
     */
    fun setQueue(Queue: String, position: Int) {
        appointmentItems[position].appointmentsListItem.queueNo = Queue
        notifyDataSetChanged()
    }


    /**
     * Callbacks for card actions: queue scan, book again, cancel by pk, and reschedule.
     */
    interface OnItemClickListener {
        fun onClick(appointmentItem: AppointmentDataItem, position: Int)
        fun onAppointmentBook(item: AppointmentsListItem)
        fun onAppointmentDelete(id: String)
        fun onReschedule(id: AppointmentDataItem)
    }
}
