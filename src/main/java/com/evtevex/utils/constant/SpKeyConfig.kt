/*
 * Keeps the key strings in one place so writers and readers use the same SPUtils entries.
 */
package com.evtevex.utils.constant

import com.blankj.utilcode.util.SPUtils

/** SPUtils keys, and the stored values read or written through them. */
object SpKeyConfig {
    /**
     * commonLocalValue and commonInit return an empty string when their key holds nothing, which
     * is SPUtils' default.
     */
    const val SP_KEY_COMMON_LOCAL_VALUES = "sp_key_common_local_values"
    const val SP_KEY_COMMON_INIT = "sp_key_common_init"
    const val SP_KEY_PREPAY_ID = "sp_key_prepay_id"
    const val SP_KEY_SIGN_IN_CARD_NUM = "sp_key_sign_in_card_num"

    fun savePrepayId(id: String?) {
        // null is stored as an empty string, so a later read cannot tell a null id from an empty
        // one.
        SPUtils.getInstance().put(SP_KEY_PREPAY_ID, id ?: "")
    }

    fun putSignInCardNum(num: Int) {
        SPUtils.getInstance().put(SP_KEY_SIGN_IN_CARD_NUM, num)
    }

    /** The stored LocalSpBean JSON (written by LocalSpBean.save). */
    fun commonLocalValue(): String = SPUtils.getInstance().getString(SP_KEY_COMMON_LOCAL_VALUES)

    /** The stored InitBean JSON. */
    fun commonInit(): String = SPUtils.getInstance().getString(SP_KEY_COMMON_INIT)
}
