/*
 * Gives typed access to the 34 listed views of the fragment_match_line layout, among them an ad
 * banner, a custom MatchTvView, a recycler of previous balls and many score text views. Every
 * inflate or bind path ends in the constructor, which asks mapBindings for a 35-slot array and
 * copies each slot into a final field. The slot numbers come from the static sViewsWithIds table,
 * so a field and its table entry must carry the same index. No expressions or variables are bound:
 * the dirty flag only records that a rebind was requested, and executeBindings resets it without
 * touching any view.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cricketapp.R;
import com.app.cricketapp.customview.tv.MatchTvView;
import com.google.android.gms.ads.AdView;

public class FragmentMatchLineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AdView adView;
    @NonNull
    public final TextView ballValue1Iv;
    @NonNull
    public final TextView ballValue2Iv;
    @NonNull
    public final TextView ballsLabelTv;
    @NonNull
    public final TextView ballsValueTv;
    @NonNull
    public final TextView batmenName2Tv;
    @NonNull
    public final TextView batmenNameTv;
    @NonNull
    public final TextView bowlerNameTv;
    @NonNull
    public final TextView descriptionTv;
    @NonNull
    public final TextView lambi1Iv;
    @NonNull
    public final TextView lambi2Iv;
    @NonNull
    public final LinearLayout lambiLv;
    @NonNull
    public final View lambiSeparator;
    @NonNull
    public final TextView marketRate1Iv;
    @NonNull
    public final TextView marketRate2Iv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView overValueTv;
    @NonNull
    public final RecyclerView previousBallsRv;
    @NonNull
    public final TextView runRateLabelTv;
    @NonNull
    public final TextView runRateValueTv;
    @NonNull
    public final TextView runValue1Iv;
    @NonNull
    public final TextView runValue2Iv;
    @NonNull
    public final TextView runsLabelTv;
    @NonNull
    public final TextView runsValueTv;
    @NonNull
    public final TextView suspendedTv;
    @NonNull
    public final LinearLayout targetBottomLeft;
    @NonNull
    public final LinearLayout targetBottomRight;
    @NonNull
    public final TextView targetLabelTv;
    @NonNull
    public final LinearLayout targetParent;
    @NonNull
    public final View targetSeparator;
    @NonNull
    public final LinearLayout targetTopLeft;
    @NonNull
    public final LinearLayout targetTopRight;
    @NonNull
    public final TextView targetValueTv;
    @NonNull
    public final TextView teamNameTv;
    @NonNull
    public final MatchTvView tv;

    /**
     * All bits set (-1) means pending until the constructor's invalidateAll replaces it with the
     * single bit 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMatchLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 35 is the array size: slots 1 to 34 from sViewsWithIds plus slot 0 for the LinearLayout
        // kept in mboundView0, so the largest index, 34 for ad_view, still fits.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        // Each cast assumes the view at that slot has the given type; for example ad_view is
        // mapped to 34 in the table, so bindings[34] must be an AdView or the cast throws
        // ClassCastException.
        this.adView = (AdView) bindings[34];
        this.ballValue1Iv = (TextView) bindings[22];
        this.ballValue2Iv = (TextView) bindings[23];
        this.ballsLabelTv = (TextView) bindings[14];
        this.ballsValueTv = (TextView) bindings[15];
        this.batmenName2Tv = (TextView) bindings[30];
        this.batmenNameTv = (TextView) bindings[29];
        this.bowlerNameTv = (TextView) bindings[31];
        this.descriptionTv = (TextView) bindings[33];
        this.lambi1Iv = (TextView) bindings[26];
        this.lambi2Iv = (TextView) bindings[27];
        this.lambiLv = (LinearLayout) bindings[25];
        this.lambiSeparator = (View) bindings[24];
        this.marketRate1Iv = (TextView) bindings[17];
        this.marketRate2Iv = (TextView) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker string from this view once it has been mapped; it is
        // the only view whose tag the constructor resets.
        this.mboundView0.setTag(null);
        this.overValueTv = (TextView) bindings[19];
        this.previousBallsRv = (RecyclerView) bindings[32];
        this.runRateLabelTv = (TextView) bindings[11];
        this.runRateValueTv = (TextView) bindings[12];
        this.runValue1Iv = (TextView) bindings[20];
        this.runValue2Iv = (TextView) bindings[21];
        this.runsLabelTv = (TextView) bindings[4];
        this.runsValueTv = (TextView) bindings[5];
        this.suspendedTv = (TextView) bindings[28];
        this.targetBottomLeft = (LinearLayout) bindings[10];
        this.targetBottomRight = (LinearLayout) bindings[13];
        this.targetLabelTv = (TextView) bindings[7];
        this.targetParent = (LinearLayout) bindings[2];
        this.targetSeparator = (View) bindings[9];
        this.targetTopLeft = (LinearLayout) bindings[3];
        this.targetTopRight = (LinearLayout) bindings[6];
        this.targetValueTv = (TextView) bindings[8];
        this.teamNameTv = (TextView) bindings[16];
        // Slot 1, the first entry in the table, holds the custom MatchTvView.
        this.tv = (MatchTvView) bindings[1];
        this.setRootTag(root);
        // Called last so that the rebind it schedules comes after every field has been assigned.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock, and requestRebind is called outside it, so the
            // lock is held only for the write.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change notification never marks this binding dirty.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored and true is returned for every id, so the result cannot tell a caller
        // whether a variable exists.
        return true;
    }

    static {
        // Runs once when the class loads, before any constructor can read the table; keys are view
        // ids and values are slot numbers in the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.target_parent, 2);
        sViewsWithIds.put(R.id.target_top_left, 3);
        sViewsWithIds.put(R.id.runs_label_tv, 4);
        sViewsWithIds.put(R.id.runs_value_tv, 5);
        sViewsWithIds.put(R.id.target_top_right, 6);
        sViewsWithIds.put(R.id.target_label_tv, 7);
        sViewsWithIds.put(R.id.target_value_tv, 8);
        sViewsWithIds.put(R.id.target_separator, 9);
        sViewsWithIds.put(R.id.target_bottom_left, 10);
        sViewsWithIds.put(R.id.run_rate_label_tv, 11);
        sViewsWithIds.put(R.id.run_rate_value_tv, 12);
        sViewsWithIds.put(R.id.target_bottom_right, 13);
        sViewsWithIds.put(R.id.balls_label_tv, 14);
        sViewsWithIds.put(R.id.balls_value_tv, 15);
        sViewsWithIds.put(R.id.team_name_tv, 16);
        sViewsWithIds.put(R.id.market_rate_1_iv, 17);
        sViewsWithIds.put(R.id.market_rate_2_iv, 18);
        sViewsWithIds.put(R.id.over_value_tv, 19);
        sViewsWithIds.put(R.id.run_value_1_iv, 20);
        sViewsWithIds.put(R.id.run_value_2_iv, 21);
        sViewsWithIds.put(R.id.ball_value_1_iv, 22);
        sViewsWithIds.put(R.id.ball_value_2_iv, 23);
        sViewsWithIds.put(R.id.lambi_separator, 24);
        sViewsWithIds.put(R.id.lambi_lv, 25);
        sViewsWithIds.put(R.id.lambi_1_iv, 26);
        sViewsWithIds.put(R.id.lambi_2_iv, 27);
        sViewsWithIds.put(R.id.suspended_tv, 28);
        sViewsWithIds.put(R.id.batmen_name_tv, 29);
        sViewsWithIds.put(R.id.batmen_name_2_tv, 30);
        sViewsWithIds.put(R.id.bowler_name_tv, 31);
        sViewsWithIds.put(R.id.previous_balls_rv, 32);
        sViewsWithIds.put(R.id.description_tv, 33);
        // Highest slot, which is why mapBindings is asked for 35 entries.
        sViewsWithIds.put(R.id.ad_view, 34);
    }

    @NonNull
    public static FragmentMatchLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates with the given parent so that parent's
        // layout parameters apply, and attaches when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_match_line, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMatchLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the root's marker tag
        // is checked the same way as for a view inflated elsewhere.
        return bind(inflater.inflate(R.layout.fragment_match_line, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMatchLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, such as a view from another
        // layout, with a RuntimeException naming the tag found.
        if (!"layout/fragment_match_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMatchLineBinding(bindingComponent, view);
        }
    }
}
