/*
 * Binds the live line page: score, rate, lambi, batsman, bowler and ball views, plus three
 * included innings layouts that each come as their own child binding. mapBindings fills 26 slots:
 * the ScrollView root at 0, its inner LinearLayout at 1, the includes at 2 to 4 and the id views
 * at 5 to 25. Invalidation, pending checks and rebind passes are passed from this binding down to
 * the three children, so one call on the parent covers the whole tree.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.cricketapp.R;
import com.app.cricketapp.customview.tv.MatchTvView;
import com.google.android.gms.ads.AdView;

/**
 * Binding for fragment_new_match_line, the live line page. The three innings panels are included
 * layouts and come as their own bindings; no variables or expressions are bound.
 */
public class FragmentNewMatchLineBinding extends ViewDataBinding {
    /**
     * Lists which slots hold included layouts and which parent slot they sit in. It is filled in
     * the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AdView adView;
    @NonNull
    public final TextView ballValue1Iv;
    @NonNull
    public final TextView ballValue2Iv;
    @NonNull
    public final TextView batmenName2Tv;
    @NonNull
    public final TextView batmenNameTv;
    @NonNull
    public final TextView bowlerNameTv;
    @NonNull
    public final TextView descriptionTv;
    /**
     * Holds the included layout's binding, not a View. The included root is reached through
     * inning1.getRoot().
     */
    @NonNull
    public final LayoutInning1Binding inning1;
    @NonNull
    public final LayoutInning2Binding inning2;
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
    /**
     * The root at slot 0. It is private, and callers use getRoot() instead.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Slot 1, the parent into which the three included layouts are placed (see setIncludes(1,
     * ...)).
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TextView overValueTv;
    @NonNull
    public final RecyclerView previousBallsRv;
    @NonNull
    public final TextView runningMsgTv;
    @NonNull
    public final TextView runValue1Iv;
    @NonNull
    public final TextView runValue2Iv;
    @NonNull
    public final TextView suspendedTv;
    @NonNull
    public final TextView teamNameTv;
    @NonNull
    public final LayoutTestInning2Binding testInning2;
    @NonNull
    public final MatchTvView tv;
    /**
     * Set to -1 in the constructor before mapping, so all bits are set until invalidateAll stores
     * 1.
     */
    private long mDirtyFlags;

    public FragmentNewMatchLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 26 slots cover indexes 0 to 25. ad_view at 25 is the highest, so adding an id at 26
        // would need 27 here and in IncludedLayouts.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[25];
        this.ballValue1Iv = (TextView) bindings[12];
        this.ballValue2Iv = (TextView) bindings[13];
        this.batmenName2Tv = (TextView) bindings[20];
        this.batmenNameTv = (TextView) bindings[19];
        this.bowlerNameTv = (TextView) bindings[21];
        this.descriptionTv = (TextView) bindings[23];
        // Slots 2 to 4 hold child bindings built for the included layouts, so these casts go to
        // binding classes rather than views.
        this.inning1 = (LayoutInning1Binding) bindings[2];
        this.inning2 = (LayoutInning2Binding) bindings[3];
        this.lambi1Iv = (TextView) bindings[16];
        this.lambi2Iv = (TextView) bindings[17];
        this.lambiLv = (LinearLayout) bindings[15];
        this.lambiSeparator = (View) bindings[14];
        this.marketRate1Iv = (TextView) bindings[7];
        this.marketRate2Iv = (TextView) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Like the root, the inner LinearLayout at slot 1 has its plain tag cleared after mapping.
        this.mboundView1.setTag(null);
        this.overValueTv = (TextView) bindings[9];
        this.previousBallsRv = (RecyclerView) bindings[22];
        this.runningMsgTv = (TextView) bindings[24];
        this.runValue1Iv = (TextView) bindings[10];
        this.runValue2Iv = (TextView) bindings[11];
        this.suspendedTv = (TextView) bindings[18];
        this.teamNameTv = (TextView) bindings[6];
        this.testInning2 = (LayoutTestInning2Binding) bindings[4];
        this.tv = (MatchTvView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Marks each included binding dirty too, so one parent call reruns all three children
        // before requestRebind schedules the pass.
        inning1.invalidateAll();
        inning2.invalidateAll();
        testInning2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flag under the lock, then the children in order outside it. For example,
        // own flag 0 with inning2 pending returns true after two child checks.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (inning1.hasPendingBindings()) {
            return true;
        }
        if (inning2.hasPendingBindings()) {
            return true;
        }
        if (testInning2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clears its own flag first, then runs each child's pending bindings in order: inning1,
        // inning2, testInning2.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(inning1);
        executeBindingsOn(inning2);
        executeBindingsOn(testInning2);
    }

    static {
        // Sized to the same 26 slots that mapBindings uses.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The three arrays pair by position: layout_inning1 goes to slot 2, layout_inning2 to 3
        // and layout_test_inning2 to 4, all under parent slot 1. Reordering one array without the
        // others would mismatch them.
        sIncludes.setIncludes(1,
                new String[] {"layout_inning1", "layout_inning2", "layout_test_inning2"},
                new int[] {2, 3, 4},
                new int[] {R.layout.layout_inning1, R.layout.layout_inning2, R.layout.layout_test_inning2});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 5, because slots 0 to 4 are taken by the root, the inner layout and
        // the includes.
        sViewsWithIds.put(R.id.tv, 5);
        sViewsWithIds.put(R.id.team_name_tv, 6);
        sViewsWithIds.put(R.id.market_rate_1_iv, 7);
        sViewsWithIds.put(R.id.market_rate_2_iv, 8);
        sViewsWithIds.put(R.id.over_value_tv, 9);
        sViewsWithIds.put(R.id.run_value_1_iv, 10);
        sViewsWithIds.put(R.id.run_value_2_iv, 11);
        sViewsWithIds.put(R.id.ball_value_1_iv, 12);
        sViewsWithIds.put(R.id.ball_value_2_iv, 13);
        sViewsWithIds.put(R.id.lambi_separator, 14);
        sViewsWithIds.put(R.id.lambi_lv, 15);
        sViewsWithIds.put(R.id.lambi_1_iv, 16);
        sViewsWithIds.put(R.id.lambi_2_iv, 17);
        sViewsWithIds.put(R.id.suspended_tv, 18);
        sViewsWithIds.put(R.id.batmen_name_tv, 19);
        sViewsWithIds.put(R.id.batmen_name_2_tv, 20);
        sViewsWithIds.put(R.id.bowler_name_tv, 21);
        sViewsWithIds.put(R.id.previous_balls_rv, 22);
        sViewsWithIds.put(R.id.description_tv, 23);
        sViewsWithIds.put(R.id.running_msg_tv, 24);
        sViewsWithIds.put(R.id.ad_view, 25);
    }

    @NonNull
    public static FragmentNewMatchLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewMatchLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_match_line, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewMatchLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewMatchLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_new_match_line, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNewMatchLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewMatchLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is bound. Anything else, including a view
        // already bound once whose tag was cleared, falls through to the RuntimeException.
        if ("layout/fragment_new_match_line_0".equals(view.getTag())) {
            return new FragmentNewMatchLineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
