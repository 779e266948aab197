/*
 * Concrete LayoutTvBinding that fills the inherited view fields from a nine-slot mapBindings
 * result keyed by sViewsWithIds. It has no variables or observed fields, so its rebind cycle only
 * sets and clears mDirtyFlags.
 */
package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cricketapp.R;

public class LayoutTvBindingImpl extends LayoutTvBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public LayoutTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument because Java requires the super call
        // first, and the LayoutTvBinding constructor needs the views as its arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows sViewsWithIds. For example, R.id.current_status_1_tv is 3, so
        // bindings[3] goes to currentStatus1Tv; slot 0 is the root FrameLayout passed as
        // parentView.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[7], (TextView) bindings[6], (FrameLayout) bindings[5], (FrameLayout) bindings[0], (TextView) bindings[8], (LinearLayout) bindings[1]);
        this.mDirtyFlags = -1;
        // Clears the layout tag from the root after mapping, before setRootTag ties the root view
        // to this binding.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // Returns true for every id without storing anything; the class has no variable fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No view is updated here; resetting the flags to 0 is what ends the pending state.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upper_view, 1);
        sViewsWithIds.put(R.id.match_tv_image, 2);
        sViewsWithIds.put(R.id.current_status_1_tv, 3);
        sViewsWithIds.put(R.id.current_status_2_tv, 4);
        sViewsWithIds.put(R.id.other_text_container, 5);
        sViewsWithIds.put(R.id.other_text, 6);
        sViewsWithIds.put(R.id.other_actions_image, 7);
        sViewsWithIds.put(R.id.tv_text, 8);
    }
}
