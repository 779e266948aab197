/*
 * Declares the typed view fields for the layout_tv layout and the static entry points that produce
 * them. The mapping of views to fields is left to the subclasses LayoutTvBindingImpl and
 * LayoutTvBindingSw720dpImpl. Each subclass resolves nine views with mapBindings and passes them
 * into the protected constructor, which only assigns them. The inflate and bind methods pass
 * R.layout.layout_tv to DataBindingUtil or ViewDataBinding.bind, which construct the concrete
 * binding for that layout, so callers use these methods rather than a subclass constructor.
 */
package com.app.cricketapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.cricketapp.R;

public abstract class LayoutTvBinding extends ViewDataBinding {
    @NonNull
    public final TextView currentStatus1Tv;
    @NonNull
    public final TextView currentStatus2Tv;
    @NonNull
    public final ImageView matchTvImage;
    @NonNull
    public final ImageView otherActionsImage;
    @NonNull
    public final TextView otherText;
    @NonNull
    public final FrameLayout otherTextContainer;
    /**
     * The root view of the layout; both subclasses fill it from slot 0 of their mapping.
     */
    @NonNull
    public final FrameLayout parentView;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final LinearLayout upperView;

    /**
     * Receives views that are already resolved; it performs no lookups or checks of its own.
     */
    protected LayoutTvBinding(@Nullable DataBindingComponent _bindingComponent, @Nullable View _root, int _localFieldCount, TextView currentStatus1Tv, TextView currentStatus2Tv, ImageView matchTvImage, ImageView otherActionsImage, TextView otherText, FrameLayout otherTextContainer, FrameLayout parentView, TextView tvText, LinearLayout upperView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentStatus1Tv = currentStatus1Tv;
        this.currentStatus2Tv = currentStatus2Tv;
        this.matchTvImage = matchTvImage;
        this.otherActionsImage = otherActionsImage;
        this.otherText = otherText;
        this.otherTextContainer = otherTextContainer;
        this.parentView = parentView;
        this.tvText = tvText;
        this.upperView = upperView;
    }

    @NonNull
    public static LayoutTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return (LayoutTvBinding) DataBindingUtil.inflate(inflater, R.layout.layout_tv, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (LayoutTvBinding) DataBindingUtil.inflate(inflater, R.layout.layout_tv, null, false, component);
    }

    @NonNull
    public static LayoutTvBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up the binding through ViewDataBinding.bind with R.layout.layout_tv, so the view
        // passed in must be the root of that layout.
        return (LayoutTvBinding) bind(component, view, R.layout.layout_tv);
    }
}
