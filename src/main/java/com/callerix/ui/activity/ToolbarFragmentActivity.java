package com.callerix.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.callerix.ui.R;

/**
 * Hosts one fragment below a toolbar whose back arrow closes the screen. The fragment sets the
 * title through its getToolbar().
 */
public class ToolbarFragmentActivity extends BaseFragmentActivity {

    private Toolbar mToolbar;

    public static void createFragment(Context context, Class<? extends Fragment> fragment) {
        createFragment(context, fragment, null);
    }

    /**
     * args become the fragment's arguments.
     */
    public static void createFragment(Context context, Class<? extends Fragment> fragment, Bundle args) {
        context.startActivity(buildIntent(context, ToolbarFragmentActivity.class, fragment, args));
    }

    @Override
    int getLayoutId() {
        return R.layout.ui_activity_toolbar_fragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().setNavigationOnClickListener(v -> finish());
    }

    public Toolbar getToolbar() {
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
        }
        return mToolbar;
    }
}
