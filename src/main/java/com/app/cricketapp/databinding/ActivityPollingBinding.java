/*
 * Binds the polling screen's views: an accuracy view, an empty-state text, a wrap-content view
 * pager and its circle indicator. inflate or bind checks the root's layout tag. The constructor
 * pulls each view out of a five-slot array in the order set by sViewsWithIds and then flags a
 * rebind. With nothing bound, the rebind only clears that flag.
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
import android.widget.TextView;

import com.app.cricketapp.R;
import com.app.cricketapp.customview.WrapContentViewPager;
import me.relex.circleindicator.CircleIndicator;

/**
 * Holds direct references to the views of activity_polling. No variables are bound.
 */
public class ActivityPollingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the four ids a slot from 1 to 4, leaving slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView emptyTv;
    /**
     * This field has the plain View type, so only View methods can be called on it without a
     * further cast.
     */
    @NonNull
    public final View pollAccuracy;
    @NonNull
    public final CircleIndicator pollingIndicator;
    @NonNull
    public final WrapContentViewPager pollingViewPager;
    @NonNull
    private final ViewGroup mboundView0;

    /**
     * Begins at -1, all bits set, which hasPendingBindings reports as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityPollingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root plus four id views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clearing the root's marker tag means a later bind on the same view fails its check.
        this.mboundView0.setTag(null);
        this.emptyTv = (TextView) bindings[2];
        // Slots follow sViewsWithIds, not field order: poll_accuracy is 1, empty_tv 2,
        // polling_view_pager 3 and polling_indicator 4.
        this.pollAccuracy = (View) bindings[1];
        this.pollingIndicator = (CircleIndicator) bindings[4];
        this.pollingViewPager = (WrapContentViewPager) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the dirty flag to 1, then requests a rebind pass that will reset it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use for their
     * writes.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Zeroes the flag. No view is written during the pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Returns false, as no observable field was registered (the super constructor got 0).
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id, and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poll_accuracy, 1);
        sViewsWithIds.put(R.id.empty_tv, 2);
        sViewsWithIds.put(R.id.polling_view_pager, 3);
        sViewsWithIds.put(R.id.polling_indicator, 4);
    }

    @NonNull
    public static ActivityPollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and pick this class, passing the parent and
        // attach choice straight through.
        return DataBindingUtil.inflate(inflater, R.layout.activity_polling, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPollingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPollingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_polling, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPollingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPollingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, null included, raises a RuntimeException naming
        // what was found.
        if (!"layout/activity_polling_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPollingBinding(bindingComponent, view);
        }
    }
}
