// Stand-in for MPAndroidChart (PieChart): keeps its data and settings and draws the slices in their colours with their formatted value labels (no legend, no touch).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private Description description;
    private int transparentCircleAlpha;
    /**
     * Stored only: wedges are drawn solid, where MPAndroidChart cuts a hole of this size.
     */
    private float holeRadius;
    private boolean usePercentValues;
    /**
     * Touch, rotation and entry-label flags are only stored; this view handles no gestures.
     */
    private boolean touchEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing, where the library shows its no-data text.
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getValues();
        float total = 0;
        for (PieEntry e : entries) total += e.getY();
        if (total <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f * 0.7f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, set.getValueTextSize(),
                getResources().getDisplayMetrics()));
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getY() / total * 360f;
            List<Integer> colors = set.getColors();
            paint.setColor(colors.isEmpty() ? 0xFF888888 : colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            float value = usePercentValues ? e.getY() / total * 100f : e.getY();
            String label = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value, e, 0, new ViewPortHandler()) : String.valueOf(value);
            double middle = Math.toRadians(start + sweep / 2f);
            List<Integer> textColors = data.getValueTextColors();
            paint.setColor(textColors.isEmpty() ? 0xFF000000 : textColors.get(i % textColors.size()));
            // Labels sit at 1.25 radii with no value lines, whatever the data set's line settings
            // say.
            canvas.drawText(label, cx + (float) Math.cos(middle) * radius * 1.25f,
                    cy + (float) Math.sin(middle) * radius * 1.25f + paint.getTextSize() / 3f, paint);
            start += sweep;
        }
    }
}
