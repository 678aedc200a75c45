/*
 * Screen whose initData passes HomeActivity.class to the base class's goIntent and then calls
 * finish, so this activity closes right after. It returns no presenter and gives activity_splash
 * as its layout id.
 */
package com.callerix.gbzz.activity.splash;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.ui.activity.base.BaseActivity;
import com.callerix.ui.mvp.IPresenter;

public class SplashActivity extends BaseActivity {
    @Override
    public void initData() {
        goIntent(HomeActivity.class);
        finish();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }
}
