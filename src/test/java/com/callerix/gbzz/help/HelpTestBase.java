/*
 * Static helpers shared by the device, help-centre and update tests, on top of AppTestBase: the
 * Robolectric application, fragment lookup by class, adapter row counts, and access to a row view
 * after a forced layout.
 */
package com.callerix.gbzz.help;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.AppTestBase;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the device, help-centre and update tests. */
abstract class HelpTestBase extends AppTestBase {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments added directly to the activity are searched; nested ones need the
        // child-manager overload.
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /**
     * Returns the first fragment of the type; with none it throws an AssertionError naming the
     * class, which fails the test.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static int count(RecyclerView list) {
        // A list with no adapter counts as zero rows, so a wait can start before the list is set
        // up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at a position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Measuring and laying out by hand makes RecyclerView bind rows now; a 1080 by 20000 area
        // gives a holder to every row the tests touch, such as row 21 of the video list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position with no holder, off screen or beyond the adapter, fails the test with its
        // position.
        if (holder == null) {
            fail("no row " + position);
        }
        return holder.itemView;
    }
}
