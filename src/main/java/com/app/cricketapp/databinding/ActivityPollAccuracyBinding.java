/*
 * Binds the poll accuracy layout, whose only mapped view is its root. There are no public view
 * fields, so callers reach its content through getRoot(). Construction still runs the same tag
 * check, root mapping and dirty-flag reset as a layout with id views.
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

import com.app.cricketapp.R;

/**
 * Holds direct references to the views of activity_poll_accuracy. No variables are bound.
 */
public class ActivityPollAccuracyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ViewGroup mboundView0;

    /**
     * -1 means all bits are set, so the binding counts as pending from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;

    public ActivityPollAccuracyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A slot count of 1 holds only the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (ViewGroup) bindings[0];
        // With the marker tag cleared from the root, binding this same view a second time throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be fetched from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks the binding dirty (1), then schedules executeBindings, which clears it.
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
     * Resets the flag to 0 under the lock. There is nothing else to update.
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
     * Reports success for every id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // No view in this layout is bound by id; only the root (slot 0) is mapped.
        sViewsWithIds = null;
    }

    @NonNull
    public static ActivityPollAccuracyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPollAccuracyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll_accuracy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPollAccuracyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPollAccuracyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then checks the root tag in bind before building
        // the binding.
        return bind(inflater.inflate(R.layout.activity_poll_accuracy, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPollAccuracyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPollAccuracyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view does not carry this
        // layout's marker, including when the tag is null.
        if (!"layout/activity_poll_accuracy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPollAccuracyBinding(bindingComponent, view);
        }
    }
}
