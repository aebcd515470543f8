/*
 * A class with no fields or methods, usable only as a type.
 */
package com.tencent.qcloud.meet_tim.uikit.common;

public class ChatTopInfoMessage {
}
