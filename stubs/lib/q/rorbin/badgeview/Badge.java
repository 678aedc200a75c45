// Stand-in for q.rorbin:badgeview's Badge, which the registry does not serve: only the calls the app
// makes on the badge of the goods detail page's cart button.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /**
     * Puts the badge over the top-right corner of target.
     */
    Badge bindTarget(View target);

    Badge setBadgeBackgroundColor(int color);

    /**
     * The number shown; 0 (or less) hides the badge, above 99 it reads "99+".
     */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();
}
