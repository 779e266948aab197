// Stand-in for MPAndroidChart (Description): the chart's description text; type only, the caller passes null.
package com.github.mikephil.charting.components;

public class Description {
}
