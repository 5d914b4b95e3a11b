// Stand-in for MPAndroidChart's LineData (not served here): getDataSetByIndex gives null past the end,
// getEntryCount counts the entries of all sets, notifyDataChanged recomputes the y range.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    public final List<LineDataSet> dataSets = new ArrayList<>();
    public float yMin = Float.NaN;
    public float yMax = Float.NaN;

    public void addDataSet(ILineDataSet set) {
        dataSets.add((LineDataSet) set);
        notifyDataChanged();
    }

    /**
     * Unlike the library, adding an entry leaves yMin and yMax unchanged until notifyDataChanged
     * runs.
     */
    public void addEntry(Entry entry, int index) {
        if (index < dataSets.size()) {
            dataSets.get(index).entries.add(entry);
        }
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getEntryCount() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void notifyDataChanged() {
        yMin = Float.NaN;
        yMax = Float.NaN;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.entries) {
                yMin = Float.isNaN(yMin) ? entry.y : Math.min(yMin, entry.y);
                yMax = Float.isNaN(yMax) ? entry.y : Math.max(yMax, entry.y);
            }
        }
    }

    public void setValueTextColor(int color) {
        for (LineDataSet set : dataSets) {
            set.setValueTextColor(color);
        }
    }
}
