// Stand-in for MPAndroidChart's ILineDataSet (not served here): T is the entry count.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    int T();
}
