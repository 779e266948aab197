package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cricketapp.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Implementation of ActivityHomeNewBinding for layout-mdpi/activity_home_new.xml,
 * whose root carries the tag "layout-mdpi/activity_home_new_0".
 */
public class ActivityHomeNewBindingMdpiImpl extends ActivityHomeNewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ViewGroup mboundView0;
    private long mDirtyFlags;

    public ActivityHomeNewBindingMdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityHomeNewBindingMdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[11], (CircleIndicator) bindings[2], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[6], (ViewPager) bindings[1], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.stay_tuned, 3);
        sViewsWithIds.put(R.id.suspended_tv, 4);
        sViewsWithIds.put(R.id.upcoming_match_tv, 5);
        sViewsWithIds.put(R.id.match_rate_tv, 6);
        sViewsWithIds.put(R.id.live_score_tv, 7);
        sViewsWithIds.put(R.id.recent_match_tv, 8);
        sViewsWithIds.put(R.id.latest_news_tv, 9);
        sViewsWithIds.put(R.id.poll_tv, 10);
        sViewsWithIds.put(R.id.fb_home, 11);
    }
}
