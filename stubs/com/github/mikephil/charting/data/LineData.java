// Stand-in for MPAndroidChart's LineData (not served here), with the members under the names the app
// calls: a adds a data set, b adds an entry to the set at an index, h gives the set at an index (null
// past the end), k the entry count of all sets, u recomputes the y range, v the value text colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    public final List<LineDataSet> dataSets = new ArrayList<>();
    public float yMin = Float.NaN;
    public float yMax = Float.NaN;

    public void a(ILineDataSet set) {
        dataSets.add((LineDataSet) set);
        u();
    }

    public void b(Entry entry, int index) {
        if (index < dataSets.size()) {
            dataSets.get(index).entries.add(entry);
        }
    }

    public ILineDataSet h(int index) {
        return index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int k() {
        int count = 0;
        for (LineDataSet set : dataSets) {
            count += set.T();
        }
        return count;
    }

    public void u() {
        yMin = Float.NaN;
        yMax = Float.NaN;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.entries) {
                yMin = Float.isNaN(yMin) ? entry.y : Math.min(yMin, entry.y);
                yMax = Float.isNaN(yMax) ? entry.y : Math.max(yMax, entry.y);
            }
        }
    }

    public void v(int color) {
        for (LineDataSet set : dataSets) {
            set.v(color);
        }
    }
}
