/*
 * Wraps the chase panel layout and exposes four TextViews: target, runs needed, balls and run
 * rate. The layout binds no variables, so the views are written directly, and
 * NewMatchLineFragment.refresh fills all four each time it runs. Every static factory reaches the
 * constructor, which maps views by id into slots, stores them and marks the binding dirty. The
 * rebind cycle shares one dirty flag, read and written under the object's lock.
 */
package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cricketapp.R;

/**
 * Binding for layout_inning2, the chase panel: target, runs needed, balls left and run rate.
 */
public class LayoutInning2Binding extends ViewDataBinding {
    /**
     * Null because layout_inning2 includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps target, runs, balls and run-rate ids to slots 1 to 4 in that order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView ballsValueTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView runRateValueTv;
    @NonNull
    public final TextView runsValueTv;
    @NonNull
    public final TextView targetValueTv;
    /**
     * Nonzero means a bind pass is pending; executeBindings resets it to zero.
     */
    private long mDirtyFlags;

    public LayoutInning2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set so the binding reads as pending even before invalidateAll.
        this.mDirtyFlags = -1L;
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast index must match the slot given to that id in the static block, e.g.
        // balls_value_tv is slot 3 and run_rate_value_tv slot 4.
        this.ballsValueTv = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag on the root is cleared after mapping, so another static bind on it
        // throws.
        this.mboundView0.setTag(null);
        this.runRateValueTv = (TextView) bindings[4];
        this.runsValueTv = (TextView) bindings[2];
        this.targetValueTv = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and then asks the runtime to schedule a rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that executeBindings also takes, so the answer reflects a
            // completed reset.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every variable id, although nothing is kept.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only effect of a bind pass is clearing the flag.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.target_value_tv, 1);
        sViewsWithIds.put(R.id.runs_value_tv, 2);
        sViewsWithIds.put(R.id.balls_value_tv, 3);
        sViewsWithIds.put(R.id.run_rate_value_tv, 4);
    }

    @NonNull
    public static LayoutInning2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutInning2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing a parent gives the panel that parent's layout params; it is only added to it
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.layout_inning2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutInning2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutInning2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Plain inflation with no parent, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.layout_inning2, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutInning2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutInning2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name layout_inning2; otherwise the exception reports the tag found.
        if ("layout/layout_inning2_0".equals(view.getTag())) {
            return new LayoutInning2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
