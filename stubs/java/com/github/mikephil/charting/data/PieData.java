// Stand-in for MPAndroidChart v2's PieData (not served by any registry): the slice labels, the data set and the value formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieData {
    private final List<String> mXVals;
    private final PieDataSet mDataSet;
    private ValueFormatter mValueFormatter;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        mXVals = xVals;
        mDataSet = dataSet;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public float getYValueSum() {
        float sum = 0;
        for (Entry entry : mDataSet.getYVals()) {
            sum += entry.getVal();
        }
        return sum;
    }
}
