// Stand-in for MPAndroidChart (ViewPortHandler): the chart's drawing area; parameter type of IValueFormatter only.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
