/*
 * Binds the layout_tv_led layout and exposes sixteen of its views as public fields, with the root
 * kept in the private rootView. Every static inflate and bind method ends in the constructor. The
 * constructor has mapBindings fill a seventeen-slot array from sViewsWithIds and copies each slot
 * into its field. Unlike LayoutTvBinding, parentView here is a LinearLayout in slot 1, not the
 * root. There are no variables or observed fields, so invalidateAll, hasPendingBindings and
 * executeBindings only manage mDirtyFlags.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cricketapp.R;

public class LayoutTvLedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView battingTeamNameTv;
    @NonNull
    public final TextView battingTeamOverTv;
    @NonNull
    public final TextView bowlingTeamNameTv;
    @NonNull
    public final TextView bowlingTeamOverTv;
    @NonNull
    public final TextView currentStatus1Tv;
    @NonNull
    public final TextView currentStatus2Tv;
    @NonNull
    public final TextView liveIndicator;
    @NonNull
    public final LinearLayout matchInfoBtn;
    @NonNull
    public final ImageView matchTvImage;
    /**
     * Slot 0. It is private, so callers reach the root through getRoot() rather than through this
     * field.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView otherActionsImage;
    @NonNull
    public final TextView otherText;
    @NonNull
    public final FrameLayout otherTextContainer;
    /**
     * Slot 1, a child of the root rather than the root itself.
     */
    @NonNull
    public final LinearLayout parentView;
    @NonNull
    public final ImageView speaker;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final LinearLayout upperView;
    private long mDirtyFlags;

    public LayoutTvLedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seventeen slots: slot 0 for the root and slots 1 to 16 from sViewsWithIds. For example,
        // R.id.batting_team_name_tv maps to 13, so bindings[13] becomes battingTeamNameTv.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.battingTeamNameTv = (TextView) bindings[13];
        this.battingTeamOverTv = (TextView) bindings[14];
        this.bowlingTeamNameTv = (TextView) bindings[15];
        this.bowlingTeamOverTv = (TextView) bindings[16];
        this.currentStatus1Tv = (TextView) bindings[4];
        this.currentStatus2Tv = (TextView) bindings[5];
        this.liveIndicator = (TextView) bindings[10];
        this.matchInfoBtn = (LinearLayout) bindings[12];
        this.matchTvImage = (ImageView) bindings[3];
        this.rootView = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping has read it; setRootTag then links
        // the root view to this binding.
        this.rootView.setTag(null);
        this.otherActionsImage = (ImageView) bindings[8];
        this.otherText = (TextView) bindings[7];
        this.otherTextContainer = (FrameLayout) bindings[6];
        this.parentView = (LinearLayout) bindings[1];
        this.speaker = (ImageView) bindings[11];
        this.tvText = (TextView) bindings[9];
        this.upperView = (LinearLayout) bindings[2];
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a pass, so a new binding reports pending work until
        // executeBindings clears it.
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
        // Reports success for any id but keeps nothing, because there are no variables to set.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flags under the same lock keeps a concurrent invalidateAll
            // from being lost between the read and the reset.
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Each id's number is the slot the constructor reads for that field, so the table and the
        // casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_view, 1);
        sViewsWithIds.put(R.id.upper_view, 2);
        sViewsWithIds.put(R.id.match_tv_image, 3);
        sViewsWithIds.put(R.id.current_status_1_tv, 4);
        sViewsWithIds.put(R.id.current_status_2_tv, 5);
        sViewsWithIds.put(R.id.other_text_container, 6);
        sViewsWithIds.put(R.id.other_text, 7);
        sViewsWithIds.put(R.id.other_actions_image, 8);
        sViewsWithIds.put(R.id.tv_text, 9);
        sViewsWithIds.put(R.id.live_indicator, 10);
        sViewsWithIds.put(R.id.speaker, 11);
        sViewsWithIds.put(R.id.match_info_btn, 12);
        sViewsWithIds.put(R.id.batting_team_name_tv, 13);
        sViewsWithIds.put(R.id.batting_team_over_tv, 14);
        sViewsWithIds.put(R.id.bowling_team_name_tv, 15);
        sViewsWithIds.put(R.id.bowling_team_over_tv, 16);
    }

    @NonNull
    public static LayoutTvLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_tv_led, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTvLedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind, so the root tag
        // check applies on this path too.
        return bind(inflater.inflate(R.layout.layout_tv_led, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTvLedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvLedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag. A null or different tag makes bind throw
        // rather than build a binding over the wrong views.
        if ("layout/layout_tv_led_0".equals(view.getTag())) {
            return new LayoutTvLedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
