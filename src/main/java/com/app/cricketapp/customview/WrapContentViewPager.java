package com.app.cricketapp.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager as tall as its current page.
 */
public class WrapContentViewPager extends ViewPager {

    private int mCurrentPage;

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reMeasureCurrentPage(int position) {
        mCurrentPage = position;
        requestLayout();
    }

    /**
     * Pages sit side by side one width apart, so the current one is the child at its position's
     * offset; pages not yet laid out (all at 0) are taken in the order the pager added them, the
     * current one first.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View current = getChildCount() > 0 ? getChildAt(0) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLeft() == getPaddingLeft() + mCurrentPage * getWidth()) {
                current = child;
                break;
            }
        }
        if (current != null) {
            current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(current.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
