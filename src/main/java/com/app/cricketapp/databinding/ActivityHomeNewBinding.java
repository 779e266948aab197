/*
 * Abstract binding type for activity_home_new that holds the eleven view references every folder
 * variant of the layout shares. Its static inflate and bind methods go through DataBindingUtil or
 * the mapper with R.layout.activity_home_new, and they return whichever subclass fits the variant
 * that was actually inflated. Overloads without a component use DataBindingUtil's default
 * component. No variables are declared, so callers use only the view fields.
 */
package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.cricketapp.R;
import me.relex.circleindicator.CircleIndicator;

/**
 * Abstract base for activity_home_new. The fields are the views every folder variant of that
 * layout must provide, and subclasses pass them in already cast.
 */
public abstract class ActivityHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fbHome;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final TextView latestNewsTv;
    @NonNull
    public final TextView liveScoreTv;
    @NonNull
    public final TextView matchRateTv;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView pollTv;
    @NonNull
    public final TextView recentMatchTv;
    @NonNull
    public final TextView stayTuned;
    @NonNull
    public final TextView suspendedTv;
    @NonNull
    public final TextView upcomingMatchTv;

    /**
     * The views arrive in this fixed parameter order, already cast by the subclass;
     * _localFieldCount is the number of observable fields watched, which the Impl passes as 0.
     */
    protected ActivityHomeNewBinding(@Nullable DataBindingComponent _bindingComponent, @Nullable View _root, int _localFieldCount, FloatingActionButton fbHome, CircleIndicator indicator, TextView latestNewsTv, TextView liveScoreTv, TextView matchRateTv, ViewPager pager, TextView pollTv, TextView recentMatchTv, TextView stayTuned, TextView suspendedTv, TextView upcomingMatchTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbHome = fbHome;
        this.indicator = indicator;
        this.latestNewsTv = latestNewsTv;
        this.liveScoreTv = liveScoreTv;
        this.matchRateTv = matchRateTv;
        this.pager = pager;
        this.pollTv = pollTv;
        this.recentMatchTv = recentMatchTv;
        this.stayTuned = stayTuned;
        this.suspendedTv = suspendedTv;
        this.upcomingMatchTv = upcomingMatchTv;
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand that fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Cast to the abstract type: which implementation comes back depends on the folder
        // variant that was inflated.
        return (ActivityHomeNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_new, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller must add the returned root to a view tree.
        return (ActivityHomeNewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_new, null, false, component);
    }

    @NonNull
    public static ActivityHomeNewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Lets ViewDataBinding pick the implementation by layout id; the cast fails with a
        // ClassCastException if what comes back is not an ActivityHomeNewBinding.
        return (ActivityHomeNewBinding) bind(component, view, R.layout.activity_home_new);
    }
}
