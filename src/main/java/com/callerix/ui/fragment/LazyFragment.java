package com.callerix.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.callerix.ui.mvp.IPresenter;

/**
 * A BaseFragment for pager pages: initView still runs in onViewCreated, but initData waits for
 * the first onResume, that is until the page is first shown. A new view loads its data again.
 */
public abstract class LazyFragment<P extends IPresenter> extends BaseFragment<P> {

    private boolean dataLoaded;

    @Override
    boolean initDataOnViewCreated() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        dataLoaded = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }
}
