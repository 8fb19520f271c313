/*
 * Base for tab pages. It inflates the subclass layout without attaching it, binds views with
 * ButterKnife against that view, then calls initViewUI, so bound fields are ready there.
 * onDestroyView releases the bindings, which leaves the fields null until the next onCreateView.
 */
package com.galtedex.notebook.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtedex.notebook.ui.util.WeakHandler;

public abstract class BaseFragment extends Fragment implements WeakHandler.WeakHandlerCallBack {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViewUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getContentLayoutID();

    protected abstract void initViewUI();
}
