/*
 * Binds the fragment_navigation layout, held in a RelativeLayout, and exposes 19 of its views:
 * LinearLayout rows, two radio groups with their buttons, version and update texts and a suspended
 * label. The static inflate and bind methods funnel into the constructor. The constructor calls
 * mapBindings for 20 slots and copies each into a final field according to the indices in
 * sViewsWithIds. The dirty flag is read and written under the object's lock: invalidateAll raises
 * it and executeBindings clears it. With no bound expressions, a rebind leaves every view as it
 * is.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.cricketapp.R;

public class FragmentNavigationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RadioButton radioButtonEnglish;
    @NonNull
    public final RadioButton radioButtonHindi;
    @NonNull
    public final RadioButton radioButtonOf;
    @NonNull
    public final RadioButton radioButtonOn;
    @NonNull
    public final RadioGroup radioGroupLang;
    @NonNull
    public final RadioGroup radioGroupNotification;
    @NonNull
    public final TextView suspendedTv;
    @NonNull
    public final LinearLayout tvAds;
    @NonNull
    public final LinearLayout tvCountries;
    @NonNull
    public final LinearLayout tvDisclaimer;
    @NonNull
    public final LinearLayout tvFeedback;
    @NonNull
    public final LinearLayout tvPlayerStats;
    @NonNull
    public final LinearLayout tvRankings;
    @NonNull
    public final LinearLayout tvRateUs;
    @NonNull
    public final LinearLayout tvSeasons;
    @NonNull
    public final LinearLayout tvShareApp;
    @NonNull
    public final TextView update;
    @NonNull
    public final TextView version;
    @NonNull
    public final LinearLayout versionView;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 sets every bit so the binding counts as pending from creation; invalidateAll in the
     * constructor then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentNavigationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 20 slots cover index 0 for the RelativeLayout in mboundView0 and indices 1 to 19 from
        // the table; a new table entry at 20 would need this raised to 21.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButtonEnglish = (RadioButton) bindings[10];
        this.radioButtonHindi = (RadioButton) bindings[11];
        // The assignments do not follow the table order: radio_button_of is slot 14 and
        // radio_button_on is slot 13, so check each field against its table entry, not its
        // neighbour.
        this.radioButtonOf = (RadioButton) bindings[14];
        this.radioButtonOn = (RadioButton) bindings[13];
        this.radioGroupLang = (RadioGroup) bindings[9];
        this.radioGroupNotification = (RadioGroup) bindings[12];
        this.suspendedTv = (TextView) bindings[19];
        this.tvAds = (LinearLayout) bindings[15];
        this.tvCountries = (LinearLayout) bindings[4];
        this.tvDisclaimer = (LinearLayout) bindings[7];
        this.tvFeedback = (LinearLayout) bindings[8];
        this.tvPlayerStats = (LinearLayout) bindings[3];
        this.tvRankings = (LinearLayout) bindings[2];
        this.tvRateUs = (LinearLayout) bindings[6];
        this.tvSeasons = (LinearLayout) bindings[1];
        this.tvShareApp = (LinearLayout) bindings[5];
        this.update = (TextView) bindings[18];
        this.version = (TextView) bindings[17];
        this.versionView = (LinearLayout) bindings[16];
        this.setRootTag(root);
        // Runs last so the rebind it schedules comes after every field is assigned.
        this.invalidateAll();
    }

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

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The read value goes unused since no view depends on the flags; the reset is what
            // ends the pending state reported by hasPendingBindings.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field notification can schedule a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true whatever variableId is passed.
        return true;
    }

    static {
        // Filled once at class load; each put pairs a view id with the slot the constructor reads,
        // e.g. R.id.tv_seasons at 1 becomes bindings[1] and so tvSeasons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_seasons, 1);
        sViewsWithIds.put(R.id.tv_rankings, 2);
        sViewsWithIds.put(R.id.tv_player_stats, 3);
        sViewsWithIds.put(R.id.tv_countries, 4);
        sViewsWithIds.put(R.id.tv_share_app, 5);
        sViewsWithIds.put(R.id.tv_rate_us, 6);
        sViewsWithIds.put(R.id.tv_disclaimer, 7);
        sViewsWithIds.put(R.id.tv_feedback, 8);
        sViewsWithIds.put(R.id.radio_group_lang, 9);
        sViewsWithIds.put(R.id.radio_button_english, 10);
        sViewsWithIds.put(R.id.radio_button_hindi, 11);
        sViewsWithIds.put(R.id.radio_group_notification, 12);
        sViewsWithIds.put(R.id.radio_button_on, 13);
        sViewsWithIds.put(R.id.radio_button_of, 14);
        sViewsWithIds.put(R.id.tv_ads, 15);
        sViewsWithIds.put(R.id.version_view, 16);
        sViewsWithIds.put(R.id.version, 17);
        sViewsWithIds.put(R.id.update, 18);
        // Slot 19 is the highest index, matching the 20-slot array.
        sViewsWithIds.put(R.id.suspended_tv, 19);
    }

    @NonNull
    public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's parent and attach choice; this path
        // does not call the bind method below.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_navigation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the view is not attached and gets no layout
        // parameters from a parent, then validates it via bind.
        return bind(inflater.inflate(R.layout.fragment_navigation, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNavigationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag, for example on a view of another layout, throws
        // RuntimeException instead of returning a binding.
        if (!"layout/fragment_navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentNavigationBinding(bindingComponent, view);
        }
    }
}
