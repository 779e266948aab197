/*
 * Abstract base for fragments: a subclass supplies its layout id and initUi, and the base inflates
 * that layout, finds an optional circular progress bar, builds a progress dialog, then hands
 * control to initUi. onAttach must run first, since the dialog is built from the stored context.
 */
package com.app.cricketapp.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.cricketapp.R;
import com.app.cricketapp.customview.MaterialProgressDialog;
import com.app.cricketapp.utility.AppConstants;
import com.app.cricketapp.utility.Utility;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.firebase.database.FirebaseDatabase;

public abstract class BaseFragment extends Fragment {

    /**
     * Null when getLayoutById names a layout without data binding, since onCreateView then
     * inflates it plainly.
     */
    public ViewDataBinding viewDataBinding;
    private MaterialProgressDialog mMaterialProgressDialog;
    private CircularProgressView mMaterialProgressBar;
    protected Context mContext;
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tried first; a null result sends control to the plain inflation below, so one layout id
        // serves both kinds.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutById(), container, false);
        if (viewDataBinding != null)
            return viewDataBinding.getRoot();
        return inflater.inflate(getLayoutById(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so findViewById can search this root; before this line it is null and lookups
        // throw.
        this.view = view;
        // Null when the layout has no view with this id; showProgressBar then does nothing.
        mMaterialProgressBar = (CircularProgressView) findViewById(R.id.circular_progress_bar);
        FirebaseDatabase.getInstance().getReference().child(AppConstants.FIREBASE_CHILD);
        mMaterialProgressDialog = Utility.getProgressDialogInstance(mContext);
        initUi();
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    public void showProgressDialog(boolean show) {
        if (mMaterialProgressDialog != null) {
            if (show)
                mMaterialProgressDialog.show();
            else
                mMaterialProgressDialog.dismiss();
        }
    }


    public void showProgressBar(boolean show) {
        if (mMaterialProgressBar != null) {
            if (show)
                mMaterialProgressBar.setVisibility(View.VISIBLE);
            else
                mMaterialProgressBar.setVisibility(View.GONE);
        }
    }



    /**
     * Returns the context stored in onAttach, so it is null before attach.
     */
    @Override
    public Context getContext() {
        return mContext;
    }

    protected abstract int getLayoutById();

    protected abstract void initUi();

    /**
     * Update the speech icon if it is setup
     */
    public void updateSpeechIcon() {

    }

}
