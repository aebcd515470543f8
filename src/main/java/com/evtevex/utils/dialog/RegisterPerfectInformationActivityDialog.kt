/*
 * An activity styled as a dialog that shows the title and content passed in through the Intent
 * extras. OK opens profile editing when user info exists; both buttons then finish. onDestroy
 * always clears DialogUtils.isShowRegister and calls showNextDialog, so the next queued popup
 * shows however this one closes.
 */
package com.evtevex.utils.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtevex.utils.R
import com.evtevex.utils.bean.RegisterPerfectBean
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager

/** Asks a newly registered user to complete the profile. While it is open the popup queue stays frozen; closing it frees the queue. */
class RegisterPerfectInformationActivityDialog : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_ok_or_cancel)
        // A missing extra leaves the text null, so that TextView shows nothing.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tv_content).text = intent.getStringExtra("content")
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // With no user info the profile screen is skipped and the dialog just closes.
            UserManager.getUserInfoBean()?.let { RouterManager.openPerInfoEditActivity(this, it) }
            finish()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared before showNextDialog, so the queue sees no register dialog open when it picks
        // the next one.
        DialogUtils.isShowRegister = false
        DialogUtils.showNextDialog()
    }

    companion object {
        /**
         * A null bean puts null for both extras.
         */
        fun skipTo(activity: Activity, bean: RegisterPerfectBean?) {
            activity.startActivity(Intent(activity, RegisterPerfectInformationActivityDialog::class.java)
                .putExtra("title", bean?.title).putExtra("content", bean?.content))
        }
    }
}
