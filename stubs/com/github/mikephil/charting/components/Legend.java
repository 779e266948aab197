// Stand-in for MPAndroidChart (Legend): keeps the legend's form and position; the stand-in chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend {
    private LegendForm form;
    private LegendPosition position;

    public enum LegendForm {
        NONE
    }

    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
