/*
 * MPAndroidChart value formatter that rounds each value to a whole number with grouping separators
 * and adds " %", e.g. 12.7 gives "13 %".
 */
package com.app.cricketapp.customview;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Shows the pie chart's values, already percentages, as whole percents.
 */
public class Formatt implements IValueFormatter {

    /**
     * No fraction digits, so values are rounded; DecimalFormat's default half-even mode turns 42.5
     * into 42, not 43.
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + " %";
    }
}
