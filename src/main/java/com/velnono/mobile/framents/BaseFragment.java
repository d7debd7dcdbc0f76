package com.velnono.mobile.framents;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the app's fragments, like BaseActivity for screens: inflates getContentViewId(), binds
 * the views and then calls initData. It does not register with EventBus; subclasses that need
 * events register in initData themselves.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbinder;

    public abstract int getContentViewId();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        // Bound before initData, which uses the views.
        mUnbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
