/*
 * Copies plain text to the system clipboard under the label "text", replacing whatever clip was
 * there before.
 */
package com.evtevex.utils.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class UIUtils {

    public static void setPrimaryClip(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
