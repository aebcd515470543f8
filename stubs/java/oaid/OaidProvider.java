// Stand-in for the device-id (OAID) service: no such service here, so it answers from the device itself,
// supported with Settings.Secure.ANDROID_ID where the device has one, unsupported (an error) where not.
package oaid;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class OaidProvider {
    public static boolean isSupported(Context context) {
        return !TextUtils.isEmpty(androidId(context));
    }

    public static void getOaid(Context context, OaidListener listener) {
        String id = androidId(context);
        if (TextUtils.isEmpty(id)) {
            listener.onOaidError(new UnsupportedOperationException("OAID not available"));
        } else {
            listener.onOaidResult(id);
        }
    }

    private static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
