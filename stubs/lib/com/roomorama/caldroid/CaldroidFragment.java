// Stand-in for Caldroid (com.roomorama.caldroid.CaldroidFragment; the served 3.0.1 is built on the old support
// library): an androidx DialogFragment showing one month as a grid of six weeks from Sunday, with previous/next
// buttons. Arguments MONTH (1-12) and YEAR pick the first month shown; dates can be given background resources.
package com.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CaldroidFragment extends DialogFragment {

    public static final String MONTH = "month";
    public static final String YEAR = "year";

    private final SimpleDateFormat dayKey = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final Map<String, Integer> backgroundForDate = new HashMap<>();
    private CaldroidListener caldroidListener;
    private int month;
    private int year;
    private TextView title;
    private LinearLayout grid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar now = Calendar.getInstance();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        month = args.getInt(MONTH, now.get(Calendar.MONTH) + 1);
        year = args.getInt(YEAR, now.get(Calendar.YEAR));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        // Months change only through these two buttons; Caldroid itself also lets the user swipe
        // between months.
        previous.setOnClickListener(v -> changeMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> changeMonth(1));
        header.addView(previous);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        root.addView(header);

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int day = Calendar.SUNDAY; day <= Calendar.SATURDAY; day++) {
            weekdays.addView(cell(context, names[day]), cellParams());
        }
        root.addView(weekdays);

        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid);
        refreshView();
        return root;
    }

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    /** Takes effect on the next refreshView(). */
    public void setBackgroundResourceForDate(int backgroundRes, Date date) {
        backgroundForDate.put(dayKey.format(date), backgroundRes);
    }

    /** Redraws the shown month; before the view exists there is nothing to draw, onCreateView draws it. */
    public void refreshView() {
        if (grid == null) return;
        Context context = grid.getContext();
        Calendar day = new GregorianCalendar(year, month - 1, 1);
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime()));
        day.add(Calendar.DATE, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        grid.removeAllViews();
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int weekday = 0; weekday < 7; weekday++) {
                Date date = day.getTime();
                TextView cell = cell(context, String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                if (day.get(Calendar.MONTH) != month - 1) cell.setTextColor(Color.GRAY);
                Integer background = backgroundForDate.get(dayKey.format(date));
                if (background != null) cell.setBackgroundResource(background);
                cell.setOnClickListener(v -> {
                    if (caldroidListener != null) caldroidListener.onSelectDate(date, v);
                });
                row.addView(cell, cellParams());
                day.add(Calendar.DATE, 1);
            }
            grid.addView(row);
        }
    }

    private void changeMonth(int by) {
        Calendar first = new GregorianCalendar(year, month - 1 + by, 1);
        month = first.get(Calendar.MONTH) + 1;
        year = first.get(Calendar.YEAR);
        refreshView();
        if (caldroidListener != null) caldroidListener.onChangeMonth(month, year);
    }

    private static TextView cell(Context context, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        return cell;
    }

    private static LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }
}
