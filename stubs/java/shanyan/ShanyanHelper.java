// Stand-in for the one-click sign-in (Shanyan) service: the carrier's answer is the phone number the device itself
// reports (TelephonyManager); its token carries that number to the app's one-key login on the server.
package shanyan;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.evtevex.utils.bean.UserLogin;
import com.evtevex.utils.inter.AnyListener;
import com.evtevex.utils.manager.RouterManager;
import com.evtevex.utils.net.NetCommon;

import java.nio.charset.StandardCharsets;

public class ShanyanHelper {
    /** Pre-check: answers 1 later on the main thread when the device reports a phone number, else 0. */
    public void preCheck(Context context, AnyListener listener) {
        int result = devicePhone(context).isEmpty() ? 0 : 1;
        new Handler(Looper.getMainLooper()).post(() -> listener.result(result));
    }

    /**
     * Auth step: the token for the device's number is exchanged at the app's one-key login; the listener gets the
     * UserLogin. A refused token (its message already shown) falls back to the login screen.
     */
    public void openLoginAuth(Activity activity, AnyListener listener) {
        // No sign-in page is shown and the token is sent at once, whereas the Shanyan service
        // first shows its authorization page for the user to confirm.
        String token = Base64.encodeToString(devicePhone(activity).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        NetCommon.INSTANCE.loginByOneKey(token, new AnyListener() {
            @Override
            public void result(Object o) {
                if (o instanceof UserLogin) {
                    listener.result(o);
                } else {
                    RouterManager.Companion.openLoginActivity(activity, "", false);
                    activity.finish();
                }
            }
        });
    }

    private static String devicePhone(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm == null ? null : tm.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}
