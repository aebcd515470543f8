/*
 * An empty Serializable type; ChatInfo stores one in its draft field.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.conversation.base;

import java.io.Serializable;

public class DraftInfo implements Serializable {
}
