package com.callerix.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.callerix.ui.R;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.mvp.IPresenter;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. onCreateView inflates getViewId into the root view and binds the
 * ButterKnife fields; onViewCreated creates the presenter, then calls initView and initData.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {

    private View rootView;
    private Unbinder unbinder;
    private P presenter;
    /** The fragment's own toolbar (@id/toolbar in its layout), or null. */
    private Toolbar toolbar;
    private Dialog loadingDialog;

    public abstract int getViewId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * Runs after initView (for a LazyFragment, on its first onResume instead).
     */
    public abstract void initData();

    public abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getViewId(), container, false);
        // Looked up before any child fragment adds its views, so a nested page's toolbar is never
        // taken for this one.
        toolbar = rootView.findViewById(R.id.toolbar);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        initView(savedInstanceState);
        if (initDataOnViewCreated()) {
            initData();
        }
    }

    /**
     * LazyFragment answers false and calls initData itself.
     */
    boolean initDataOnViewCreated() {
        return true;
    }

    @Override
    public void onDestroyView() {
        stopLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The inflated layout of getViewId; set from onCreateView on.
     */
    public View getRootView() {
        return rootView;
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * The Toolbar @id/toolbar in this fragment's layout; without one, the toolbar of the hosting
     * ToolbarFragmentActivity; otherwise null.
     */
    public Toolbar getToolbar() {
        if (toolbar != null) {
            return toolbar;
        }
        Activity activity = getActivity();
        if (activity instanceof ToolbarFragmentActivity) {
            return ((ToolbarFragmentActivity) activity).getToolbar();
        }
        return null;
    }

    /**
     * Closes the hosting activity; does nothing once the fragment is detached.
     */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void goIntent(Class<?> cls) {
        startActivity(new Intent(requireContext(), cls));
    }

    /**
     * extras become the Intent's extras (getIntent().getExtras() in the started activity).
     */
    public void goIntent(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(requireContext(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Registers this fragment's @Subscribe methods with the default EventBus until onDestroy.
     */
    public void setSupportEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Shows a modal loading dialog with message, or updates the message of the one showing.
     */
    public void startLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(requireContext(), R.style.ui_dialog);
            loadingDialog.setContentView(R.layout.ui_dialog_loading);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        TextView text = loadingDialog.findViewById(R.id.ui_loading_text);
        if (message != null && !message.isEmpty()) {
            text.setText(message);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void stopLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Opens url in a browser; nothing happens when no app can open it.
     */
    public void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignore) {
        }
    }
}
