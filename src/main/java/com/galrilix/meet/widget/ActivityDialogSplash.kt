/*
 * Shows the agreement dialog in an otherwise empty screen and finishes with the user's answer as
 * the activity result; key_agree is only ever written true here.
 */
package com.galrilix.meet.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener

/** Agreement screen: "1" (agree) stores key_agree and answers RESULT_OK; "0" answers RESULT_CANCELED. */
class ActivityDialogSplash : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogUtils.showAgreementDialog(this, object : AnyListener {
            override fun result(str: Any?) {
                // A null or any answer other than "1" counts as refusal.
                val agreed = "1" == str
                if (agreed) SPUtils.getInstance().put("key_agree", true)
                // Set before finish so the result goes back with the closing screen.
                setResult(if (agreed) RESULT_OK else RESULT_CANCELED)
                finish()
            }
        })
    }
}
