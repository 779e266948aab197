package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementation of ActivityHomeNewBinding for layout-xxxhdpi/activity_home_new.xml, whose root carries
 * the tag "layout-xxxhdpi/activity_home_new_0". The layout holds the same views as layout/, so it binds
 * them as ActivityHomeNewBindingImpl does.
 */
public class ActivityHomeNewBindingXxxhdpiImpl extends ActivityHomeNewBindingImpl {

    public ActivityHomeNewBindingXxxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
