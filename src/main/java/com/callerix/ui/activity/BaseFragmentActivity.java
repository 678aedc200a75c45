/*
 * Shows a fragment named in its starting Intent. buildIntent stores the fragment's class name and
 * an optional arguments Bundle; onCreate reads them back, builds the fragment through the fragment
 * factory and puts it in ui_fragment_container. ToolbarFragmentActivity reuses this by overriding
 * getLayoutId, so any layout it returns must contain that container id.
 */
package com.callerix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.callerix.ui.R;

/**
 * Hosts one fragment full screen, without a toolbar. The fragment class and its arguments come
 * with the Intent.
 */
public class BaseFragmentActivity extends AppCompatActivity {

    static final String EXTRA_FRAGMENT = "com.callerix.ui.FRAGMENT";
    static final String EXTRA_ARGUMENTS = "com.callerix.ui.ARGUMENTS";

    /**
     * Opens fragment in a new task; args become its arguments.
     */
    public static void createFragmentNewTask(Context context, Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = buildIntent(context, BaseFragmentActivity.class, fragment, args);
        // Needed when context is not an activity, such as the application context; otherwise
        // startActivity fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static Intent buildIntent(Context context, Class<? extends Activity> host,
                              Class<? extends Fragment> fragment, Bundle args) {
        Intent intent = new Intent(context, host);
        // Only the name travels, so the factory must be able to instantiate the fragment; by
        // default that means a public no-argument constructor.
        intent.putExtra(EXTRA_FRAGMENT, fragment.getName());
        if (args != null) {
            intent.putExtra(EXTRA_ARGUMENTS, args);
        }
        return intent;
    }

    @LayoutRes
    int getLayoutId() {
        return R.layout.ui_activity_fragment;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // After a restart the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
            // An Intent without a fragment name closes the screen at once.
            if (name == null) {
                finish();
                return;
            }
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), name);
            // Without args this sets null arguments.
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGUMENTS));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ui_fragment_container, fragment)
                    .commit();
        }
    }
}
