/*
 * Base bottom sheet that inflates its layout and hands it to initView. Loading and error display
 * go to the host activity when that host is a BaseActivity.
 */
package com.ixlevex.userapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements MvpView {

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public FragmentActivity activity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        // With no host, or a host of another type, the instanceof test fails and nothing shows.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Once the sheet is detached there is no context, so the error is dropped.
        if (getContext() != null)
            Toast.makeText(getContext(), BaseActivity.serverMessage(getContext(), e), Toast.LENGTH_SHORT).show();
    }
}
