// Stand-in for the device-id (OAID) service: no such service here, so it is unsupported and answers with an error.
package oaid;

import android.content.Context;

public class OaidProvider {
    public static boolean isSupported(Context context) {
        return false;
    }

    public static void getOaid(Context context, OaidListener listener) {
        listener.onOaidError(new UnsupportedOperationException("OAID not available"));
    }
}
