// Stand-in for MPAndroidChart (PieDataSet): the slices with their colours and value-label settings.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    final List<PieEntry> entries;
    final String label;
    /**
     * Starts empty; MPAndroidChart's data set starts with one default colour.
     */
    List<Integer> colors = new ArrayList<>();
    float selectionShift;
    float valueLinePart1OffsetPercentage;
    float valueLinePart1Length;
    float valueLinePart2Length;
    float valueTextSize = 17f;
    int valueLineColor;
    ValuePosition yValuePosition;

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    /**
     * Stored as given; MPAndroidChart converts this size from dp to pixels, so getValueTextSize
     * differs.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<PieEntry> getValues() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
