package com.melvino.bamb.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. The view is inflated from getLayoutId and bound; once it exists,
 * initViewAndListener runs, then initData(Bundle), then initData() and restoreAnswerState.
 * Bindings are cleared in onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndListener();
        initData(savedInstanceState);
        initData();
        restoreAnswerState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    /**
     * Name of the fragment's page. Every fragment in the tree returns null.
     */
    protected String getChildName() {
        return null;
    }

    protected void initViewAndListener() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    /**
     * Runs after both initData hooks, to show an answer saved earlier.
     */
    protected void restoreAnswerState(Bundle savedInstanceState) {
    }
}
