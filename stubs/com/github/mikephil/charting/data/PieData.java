// Stand-in for MPAndroidChart (PieData): the pie's data set with the colours and formatter of its value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieData {
    private final PieDataSet dataSet;
    private List<Integer> valueTextColors = new ArrayList<>();
    private IValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * Kept here only; MPAndroidChart passes these colours on to each data set.
     */
    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public List<Integer> getValueTextColors() {
        return valueTextColors;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
