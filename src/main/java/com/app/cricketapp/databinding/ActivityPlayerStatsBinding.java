/*
 * Gives typed access to the player stats screen: a collapsing toolbar with an image, a tab layout
 * over a view pager, and an ad view. Every factory ends in the constructor. The constructor maps
 * the views with ids into a seven-slot array, casts each slot to its field type, and marks the
 * binding dirty. No expression is bound, so a rebind pass only resets the dirty flag.
 */
package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.cricketapp.R;
import com.google.android.gms.ads.AdView;

/**
 * Holds direct references to the views of activity_player_stats. No variables are bound.
 */
public class ActivityPlayerStatsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with a fixed slot from 1 to 6, for example R.id.adView with 6. The
     * constructor reads its fields from these slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AdView adView;
    @NonNull
    public final CollapsingToolbarLayout collapsing;
    @NonNull
    public final Toolbar flexibleToolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView teamImage1Iv;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final ViewGroup mboundView0;

    /**
     * Holds -1, so all bits are set until invalidateAll stores 1 and executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayerStatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots are the root at 0 plus the six ids. Adding an id at slot 7 would need this
        // count raised to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (ViewGroup) bindings[0];
        // Removes the layout marker from the root, so calling bind again on this view would fail
        // its tag test.
        this.mboundView0.setTag(null);
        // bindings[6] holds the view found under R.id.adView. If a view of another type had that
        // id, this cast would throw ClassCastException.
        this.adView = (AdView) bindings[6];
        this.collapsing = (CollapsingToolbarLayout) bindings[1];
        this.flexibleToolbar = (Toolbar) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.teamImage1Iv = (ImageView) bindings[2];
        this.viewPager = (ViewPager) bindings[5];
        // Keeps this binding on the root view so it can be found from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Both writes to the flag are made under the same lock as the reads. requestRebind runs only
     * after the flag is set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Clears the flag under the lock. No view is written, because no expression is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns false, since the super constructor was given 0 observed local fields.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsing, 1);
        sViewsWithIds.put(R.id.team_image_1_iv, 2);
        sViewsWithIds.put(R.id.flexible_toolbar, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    @NonNull
    public static ActivityPlayerStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate resolves the layout id to this binding class. The parent is
        // passed on even when attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_player_stats, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_player_stats, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPlayerStatsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlayerStatsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one already bound once, fails here with a
        // RuntimeException that carries the tag found.
        if (!"layout/activity_player_stats_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPlayerStatsBinding(bindingComponent, view);
        }
    }
}
