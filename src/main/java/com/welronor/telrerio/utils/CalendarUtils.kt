package com.welronor.telrerio.utils

import android.widget.TextView
import com.welronor.telrerio.R
import com.welronor.telrerio.main.MyApplication
import com.michalsvec.singlerowcalendar.calendar.CalendarChangesObserver
import com.michalsvec.singlerowcalendar.calendar.CalendarViewManager
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendar
import com.michalsvec.singlerowcalendar.calendar.SingleRowCalendarAdapter
import com.michalsvec.singlerowcalendar.selection.CalendarSelectionManager
import com.michalsvec.singlerowcalendar.utils.DateUtils
import java.util.Date

/**
 * Utility for Calendar Date List and Item Configuration
 */
class CalendarUtils {

    companion object {
        /**
         * Configures the single row calendar with the given dates, item layouts and selection callback
         */
        @JvmStatic
        fun getInstanceForDateAndDayView(
            selectedLayoutId: Int,
            deselectedLayoutId: Int,
            monthAndYear: TextView,
            singleRowCalendar: SingleRowCalendar,
            dates: List<Date>,
            defaultSelected: Int = dates.lastIndex,
            onDateSelected: (selectedDate: Date) -> Unit
        ) {
            singleRowCalendar.setCalendarViewManager(object : CalendarViewManager {
                override fun bindDataToCalendarView(
                    holder: SingleRowCalendarAdapter.CalendarViewHolder,
                    date: Date,
                    position: Int,
                    isSelected: Boolean
                ) {
                    holder.itemView.findViewById<TextView>(R.id.tv_date).text = DateUtils.getDayNumber(date)
                    holder.itemView.findViewById<TextView>(R.id.tv_day).text = DateUtils.getDay3LettersName(date)
                }

                /*
                use this method to define if you want to
                have different layout for selected and/or not selected view
                */
                override fun setCalendarViewResourceId(
                    position: Int,
                    date: Date,
                    isSelected: Boolean
                ): Int {
                    // Items switch layouts with selection state. Both layouts must therefore
                    // contain R.id.tv_date and R.id.tv_day, because the binding looks them up in
                    // whichever one is inflated.
                    return if (isSelected) selectedLayoutId else deselectedLayoutId
                }
            })

            singleRowCalendar.setCalendarChangesObserver(object : CalendarChangesObserver {
                override fun whenWeekMonthYearChanged(
                    weekNumber: String,
                    monthNumber: String,
                    monthName: String,
                    year: String,
                    date: Date
                ) {
                    // The month name comes first and the year second, filling the placeholders of
                    // R.string.template_month_year.
                    monthAndYear.text = MyApplication.getContext()
                        .getString(R.string.template_month_year, monthName, year)
                    super.whenWeekMonthYearChanged(weekNumber, monthNumber, monthName, year, date)
                }

                override fun whenSelectionChanged(
                    isSelected: Boolean,
                    position: Int,
                    date: Date
                ) {
                    /**
                     * Passes the selected date on click of a date
                     */
                    if (isSelected) onDateSelected.invoke(date)
                    // Only a selection reports its date; a deselection does not invoke the callback.
                    super.whenSelectionChanged(isSelected, position, date)
                }

                /**
                this is to observe that view of the calendar has changed (mainly used for scrolling)
                 */
                override fun whenCalendarScrolled(dx: Int, dy: Int) {
                    super.whenCalendarScrolled(dx, dy)
                }
            })

            singleRowCalendar.setCalendarSelectionManager(object : CalendarSelectionManager {
                override fun canBeItemSelected(position: Int, date: Date): Boolean {
                    // Every date can be selected
                    return true
                }
            })

            // Applied only when the index is in range; an empty list gives a default of -1
            // (lastIndex), so nothing is preselected. The initial position is set before init().
            if (defaultSelected >= 0 && dates.size > defaultSelected) {
                singleRowCalendar.setInitialPositionIndex(defaultSelected)
            }
            // first set list of dates which can be used
            singleRowCalendar.setDates(dates)
            // Both managers, the observer and the date list must already be set when init() runs.
            singleRowCalendar.init()
            // call init() only once, after setting basic parameters
            if (defaultSelected >= 0 && dates.size > defaultSelected) {
                // Selecting happens after init() so the item exists in the adapter. The default
                // date then appears selected.
                singleRowCalendar.select(defaultSelected)
            }
        }


    }

}
