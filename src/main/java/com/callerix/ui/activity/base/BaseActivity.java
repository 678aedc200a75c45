package com.callerix.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.callerix.ui.mvp.IPresenter;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's activities. onCreate sets the layout from getViewId, binds the ButterKnife
 * fields, creates the presenter (which may be null), then calls initView and initData.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    private P presenter;
    private Unbinder unbinder;

    public abstract int getViewId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * Runs after initView.
     */
    public abstract void initData();

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        initView(savedInstanceState);
        initData();
    }

    public P getPresenter() {
        return presenter;
    }

    public void goIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * extras become the Intent's extras (getIntent().getExtras() in the started activity).
     */
    public void goIntent(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Registers this activity's @Subscribe methods with the default EventBus until onDestroy.
     */
    public void setSupportEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
