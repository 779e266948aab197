/*
 * Binds the ranking screen: a tab layout, a radio group with four radio buttons, and a view pager.
 * Every inflate and bind overload ends in the constructor after a tag check on the root. The
 * constructor fills an eight-slot array from the view ids, casts each slot to its field, and flags
 * a rebind, which only resets the dirty word because no variables exist.
 */
package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.cricketapp.R;

/**
 * Holds direct references to the views of activity_ranking. No variables are bound.
 */
public class ActivityRankingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 7 to the seven ids. The radio buttons take 3 to 6, inside the group at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RadioButton rbAllRounder;
    @NonNull
    public final RadioButton rbBatsman;
    @NonNull
    public final RadioButton rbBowler;
    @NonNull
    public final RadioButton rbTeams;
    @NonNull
    public final RadioGroup rgRanking;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final ViewGroup mboundView0;

    /**
     * Starts at -1 with all bits set, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityRankingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots are the root plus seven ids. The count must stay one above the highest slot
        // in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Fields are read from their mapped slots, not in slot order: all-rounder 5, batsman 3,
        // bowler 4, teams 6, group 2, tabs 1, pager 7.
        this.rbAllRounder = (RadioButton) bindings[5];
        this.rbBatsman = (RadioButton) bindings[3];
        this.rbBowler = (RadioButton) bindings[4];
        this.rbTeams = (RadioButton) bindings[6];
        this.rgRanking = (RadioGroup) bindings[2];
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[7];
        this.setRootTag(root);
        // The constructor's invalidateAll sets the flag to 1 and schedules the first
        // executeBindings.
        this.invalidateAll();
    }

    /**
     * Writes 1 under the lock before requestRebind, so a pass that runs at once sees the flag
     * already set.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True from construction or the last invalidateAll until executeBindings has cleared the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Zeroes the dirty flag. No view is touched, because the layout binds nothing.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and ignores the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.rg_ranking, 2);
        sViewsWithIds.put(R.id.rb_batsman, 3);
        sViewsWithIds.put(R.id.rb_bowler, 4);
        sViewsWithIds.put(R.id.rb_all_rounder, 5);
        sViewsWithIds.put(R.id.rb_teams, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag, using the given
        // component.
        return DataBindingUtil.inflate(inflater, R.layout.activity_ranking, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ranking, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the root lacks this layout's marker,
        // for example after this view was already bound once.
        if (!"layout/activity_ranking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityRankingBinding(bindingComponent, view);
        }
    }
}
