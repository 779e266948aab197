// Stand-in for MPAndroidChart (PieEntry): one pie slice value with the object attached to it.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        super(value, data);
    }
}
