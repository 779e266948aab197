/*
 * Wraps a row_live_score view tree in a ViewDataBinding and exposes its two circular team images
 * and two team name texts as public fields. Every static inflate and bind path ends in the
 * constructor, which maps the views by id in one pass, so callers can then set names and images on
 * the fields directly. The class takes no binding variables, so executeBindings only clears the
 * single dirty flag, which invalidateAll and hasPendingBindings manage under the object's lock.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class RowLiveScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each child view id to its slot in the array that mapBindings returns; slot 0 is the
        // root LinearLayout, so the ids use slots 1 to 4.
        sViewsWithIds.put(R.id.team_image_1_iv, 1);
        sViewsWithIds.put(R.id.team_name_1, 2);
        sViewsWithIds.put(R.id.team_image_2_iv, 3);
        sViewsWithIds.put(R.id.team_name_2, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CircleImageView teamImage1Iv;
    @NonNull
    public final CircleImageView teamImage2Iv;
    @NonNull
    public final TextView teamName1;
    @NonNull
    public final TextView teamName2;

    public RowLiveScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count, the root plus the four ids above, and the casts below must use the
        // same indices as sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag below then ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        this.teamImage1Iv = (CircleImageView) bindings[1];
        this.teamImage2Iv = (CircleImageView) bindings[3];
        this.teamName1 = (TextView) bindings[2];
        this.teamName2 = (TextView) bindings[4];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings runs once for the new
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id or value and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags under the lock; no expressions are applied, so the views
            // keep whatever callers set on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowLiveScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLiveScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_live_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowLiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLiveScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, and then validates the result
        // through bind.
        return bind(inflater.inflate(R.layout.row_live_score, null, false), bindingComponent);
    }

    @NonNull
    public static RowLiveScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLiveScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, for example a view from another
        // layout, before its children are cast; the message includes the tag that was found.
        if (!"layout/row_live_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLiveScoreBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
