/*
 * Lists the coin-state choices a call can start with.
 */
package com.evtevex.utils.model;

/** How a call starts: coins enough, or not enough and then without a dialog or without a toast. */
public enum ENUM_CALL_COIN_ENOUGH {
    TYPE_COIN_ENOUGH_NO_DIALOG, TYPE_COIN_ENOUGH_NO_TOAST, TYPE_COIN_ENOUGH_YES
}
