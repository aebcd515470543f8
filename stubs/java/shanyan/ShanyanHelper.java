// Stand-in for the one-click sign-in (Shanyan) helper: the service is not available here, so sign-in falls back to the normal login screen.
package shanyan;

import android.app.Activity;

import com.evtevex.utils.inter.AnyListener;
import com.evtevex.utils.manager.RouterManager;

public class ShanyanHelper {
    /** No auth page can be pulled up: the listener gets no login, and the normal login screen opens instead. */
    public void openLoginAuth(Activity activity, AnyListener listener) {
        RouterManager.Companion.openLoginActivity(activity, "", false);
        activity.finish();
    }
}
