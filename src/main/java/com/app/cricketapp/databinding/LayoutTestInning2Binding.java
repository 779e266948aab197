/*
 * Wraps the layout_test_inning2 layout so callers reach its four text views as fields instead of
 * looking them up by id. Every static inflate and bind method ends in the constructor. The
 * constructor has mapBindings fill a five-slot array using sViewsWithIds, then copies each slot
 * into its field. No variables or observed fields exist, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears mDirtyFlags and never writes to a view.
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

public class LayoutTestInning2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView ballsRemLabelTv;
    @NonNull
    public final TextView ballsRemValueTv;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView trailingByTv;
    @NonNull
    public final TextView trailingLabelTv;
    /**
     * Nonzero means a rebind is pending. It is -1 during construction, 1 after invalidateAll and 0
     * after executeBindings; the overrides below touch it under synchronized (this).
     */
    private long mDirtyFlags;

    public LayoutTestInning2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 holds the root and slots 1 to 4 hold the views whose ids sViewsWithIds maps. For
        // example, R.id.trailing_label_tv maps to 1, so bindings[1] becomes trailingLabelTv.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ballsRemLabelTv = (TextView) bindings[3];
        this.ballsRemValueTv = (TextView) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapping has read it; setRootTag below then ties
        // this binding to the root view.
        this.rootView.setTag(null);
        this.trailingByTv = (TextView) bindings[2];
        this.trailingLabelTv = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id but stores nothing, because the class holds no variable fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass. No view is written, and hasPendingBindings
            // turns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trailing_label_tv, 1);
        sViewsWithIds.put(R.id.trailing_by_tv, 2);
        sViewsWithIds.put(R.id.balls_rem_label_tv, 3);
        sViewsWithIds.put(R.id.balls_rem_value_tv, 4);
    }

    @NonNull
    public static LayoutTestInning2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTestInning2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_test_inning2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTestInning2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTestInning2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root tag
        // check still applies on this path.
        return bind(inflater.inflate(R.layout.layout_test_inning2, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTestInning2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTestInning2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation. A view with a null or
        // different tag makes bind throw instead of building a binding over the wrong views.
        if ("layout/layout_test_inning2_0".equals(view.getTag())) {
            return new LayoutTestInning2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
