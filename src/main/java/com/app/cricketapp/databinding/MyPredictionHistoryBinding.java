/*
 * Binds the my_prediction_history layout and exposes its root and six inner views as public
 * fields. Every static inflate and bind method ends in the constructor. The constructor has
 * mapBindings fill a seven-slot array keyed by sViewsWithIds and casts each slot to its field. No
 * variables or observed fields exist, so the rebind cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears mDirtyFlags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.cricketapp.R;

public class MyPredictionHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout pending;
    @NonNull
    public final TextView progressText1;
    @NonNull
    public final TextView progressText2;
    @NonNull
    public final TextView progressText3;
    @NonNull
    public final TextView questionText;
    /**
     * Slot 0, the root view itself, exposed as a public field.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout view1;
    /**
     * Nonzero while a rebind is pending: -1 during construction, 1 after invalidateAll, and 0
     * after executeBindings.
     */
    private long mDirtyFlags;

    public MyPredictionHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots do not follow field order. R.id.pending is 5 and R.id.progress_text_3 is 6, so
        // bindings[5] becomes pending and bindings[6] becomes progressText3.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.pending = (RelativeLayout) bindings[5];
        this.progressText1 = (TextView) bindings[3];
        this.progressText2 = (TextView) bindings[4];
        this.progressText3 = (TextView) bindings[6];
        this.questionText = (TextView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // this.root is the LinearLayout field from slot 0; its layout tag is cleared once mapping
        // is done.
        this.root.setTag(null);
        this.view1 = (LinearLayout) bindings[1];
        // Here root is the constructor's View parameter, not the field of the same name.
        setRootTag(root);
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
        // Returns true for any id without storing the value; the class keeps no variable fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock keeps a concurrent invalidateAll from being lost between
            // read and reset; no view is written.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_1, 1);
        sViewsWithIds.put(R.id.question_text, 2);
        sViewsWithIds.put(R.id.progress_text_1, 3);
        sViewsWithIds.put(R.id.progress_text_2, 4);
        sViewsWithIds.put(R.id.pending, 5);
        sViewsWithIds.put(R.id.progress_text_3, 6);
    }

    @NonNull
    public static MyPredictionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPredictionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.my_prediction_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyPredictionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPredictionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.my_prediction_history, null, false), bindingComponent);
    }

    @NonNull
    public static MyPredictionHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPredictionHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of my_prediction_history carries this tag. A null or different tag throws a
        // RuntimeException that reports the tag it found.
        if ("layout/my_prediction_history_0".equals(view.getTag())) {
            return new MyPredictionHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
