/*
 * Gives typed access to the single RecyclerView of the fragment_score_card layout and checks that
 * a view really comes from that layout before wrapping it. Every static inflate and bind overload
 * ends in the constructor. The constructor asks the data binding runtime to locate views by id,
 * caches them in final fields and marks the binding dirty. The layout binds no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only share one dirty flag, guarded by the
 * object's own lock.
 */
package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.cricketapp.R;

/**
 * Holds direct references to the views of fragment_score_card. No variables are bound.
 */
public class FragmentScoreCardBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that needs a field to its slot in the array mapBindings returns; slot 0 is
     * kept for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RecyclerView bowlingScorecardRv;
    @NonNull
    private final ViewGroup mboundView0;

    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentScoreCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 2 must be one more than the highest slot used (1, for bowlingScorecardRv);
        // the root lands in slot 0 through its layout tag.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ViewGroup) bindings[0];
        // Once the layout tag is cleared, a later call to the static bind on this same view fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.bowlingScorecardRv = (RecyclerView) bindings[1];
        // Stores this binding on the root view so the data binding runtime can find it again from
        // the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No expressions write into views, so a bind pass only resets the flag to zero.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bowlingScorecardRv, 1);
    }

    @NonNull
    public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is given, the inflater takes layout params from it even if attachToRoot is
        // false.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_score_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout_ attributes are not applied; the view
        // then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_score_card, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentScoreCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different tag and ends in the exception, which
        // quotes that tag.
        if (!"layout/fragment_score_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentScoreCardBinding(bindingComponent, view);
        }
    }
}
