/*
 * Second concrete LayoutTvBinding, with the same structure as LayoutTvBindingImpl. It maps nine
 * slots with the same id-to-slot table, so both classes assign the same view to each inherited
 * field. The rebind cycle only sets and clears mDirtyFlags, because there are no variables to
 * apply.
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

public class LayoutTvBindingSw720dpImpl extends LayoutTvBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public LayoutTvBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is built in the this(...) argument so it exists before the super
        // constructor runs, which needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutTvBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes must agree with sViewsWithIds below. Changing a slot number there without
        // changing the matching cast here would put a view into the wrong field or fail the cast.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[7], (TextView) bindings[6], (FrameLayout) bindings[5], (FrameLayout) bindings[0], (TextView) bindings[8], (LinearLayout) bindings[1]);
        // Any nonzero value marks work as pending; invalidateAll right after sets it to 1 and
        // schedules the first pass.
        this.mDirtyFlags = -1;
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
        // Returns false for every field because nothing is observed, so no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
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
