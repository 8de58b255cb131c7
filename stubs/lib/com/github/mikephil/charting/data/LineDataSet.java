// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.LineDataSet): one labelled line of entries.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    private final List<Entry> entries;

    /**
     * The label is ignored, unlike MPAndroidChart, which keeps it.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColor(int color) {
    }

    public void setValueTextColor(int color) {
    }
}
