/*
 * Shows time-slot strings as tappable rows, each labelled via
 * HelperFunctions.convert24Hourto12Hour. setData swaps the list and redraws every row, and a tap
 * hands the raw slot to the last OnClickListener set.
 */
package com.welronor.telrerio.chat.video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welronor.telrerio.R
import com.welronor.telrerio.telrerio_help.HelperFunctions

class RescheduleSlotsAdapter() :
    RecyclerView.Adapter<RescheduleSlotsAdapter.MyViewHolder>() {

    private var mTimeSlotsList: ArrayList<String> = ArrayList()
    var mListener: OnClickListener? = null

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    interface OnClickListener {
        fun onClick(slot: String)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val tvTimeSlot = itemView.findViewById<TextView>(R.id.tv_time_slot)

        fun bind(slot: String) {
            val chunkedSlot = slot.split("-")
            // Takes the text before the first dash, which needs at least four characters or
            // indexing throws, and puts a colon after two: "1500-1530" gives "15:00".
            val finalSlot = chunkedSlot[0][0].toString() + chunkedSlot[0][1] + ":" +
                chunkedSlot[0][2] + chunkedSlot[0][3]  // eg. "1500" -> 15:00
            val slotTime = HelperFunctions.convert24Hourto12Hour(finalSlot)
            tvTimeSlot.text = slotTime
            tvTimeSlot.setOnClickListener {
                // Sends the original slot string, not the formatted label; with no listener set
                // the tap does nothing.
                mListener?.onClick(slot)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.time_slot,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = mTimeSlotsList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount() = mTimeSlotsList.size

    fun setData(list: ArrayList<String>) {
        // Keeps the caller's list itself, not a copy.
        mTimeSlotsList = list
        notifyDataSetChanged()
    }
}
