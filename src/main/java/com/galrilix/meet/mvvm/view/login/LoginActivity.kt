/*
 * Wires two buttons to network calls. One requests an SMS code for the typed phone. The other
 * sends phone and code and, on a UserLogin answer, branches on isLogin of what was cached. The
 * complete-profile branch makes a second call, loginUserInfo. Both branches finish the activity.
 */
package com.galrilix.meet.mvvm.view.login

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtevex.utils.bean.User
import com.evtevex.utils.bean.UserLogin
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.ShownActivity
import com.tencent.qcloud.meet_tim.TIMHelper

/**
 * Logs in with phone and SMS code through the server. As after one-click sign-in, a complete
 * profile opens home with the full user cached, otherwise the sex info page opens.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // A missing tips extra gives null, which the TextView shows as empty text.
        findViewById<TextView>(R.id.tv_tips).text = intent.getStringExtra("tips")
        val phoneView = findViewById<EditText>(R.id.et_phone)
        findViewById<TextView>(R.id.tv_send_code).setOnClickListener {
            // The phone is sent as typed, with no check here, and every click starts a new
            // request.
            NetCommon.getRequestLoader().sendCode(phoneView.text.toString()).map(RxRequestFunction()).compose(Rx.io())
                .subscribeWith(object : ModelListener<String>() {
                    override fun onSuccess(t: String?) {
                        ToastUtils.showShort("验证码已发送")
                    }

                    // Server-side failures show the ApiException's message instead.
                    override fun onApiError(e: ApiException) {
                        ToastUtils.showShort(e.msg)
                    }
                })
        }
        findViewById<TextView>(R.id.tv_login).setOnClickListener {
            // Both fields are read at click time, not when the screen is created.
            val phone = phoneView.text.toString()
            val code = findViewById<EditText>(R.id.et_code).text.toString()
            NetCommon.login(phone, code, object : AnyListener {
                override fun result(str: Any?) {
                    // "1" answers a refused login, whose message LoginListener has shown.
                    if (str !is UserLogin) return
                    // The value returned by cacheUserInfo decides the branch through isLogin.
                    if (UserManager.cacheUserInfo(str).isLogin()) {
                        NetCommon.loginUserInfo(object : AnyListener {
                            override fun result(str: Any?) {
                                // The answer is cast to User, so an answer of any other type
                                // throws ClassCastException here.
                                UserManager.cacheUserInfo(str as User)
                                TIMHelper.openHomePage(true)
                                // finish runs only after this second answer arrives, so the login
                                // screen stays up in the meantime.
                                finish()
                            }
                        })
                    } else {
                        RouterManager.openImprovePersonalSexInfoActivity()
                        finish()
                    }
                }
            })
        }
    }
}

/**
 * A bare ShownActivity screen that shows its class name and extras.
 */
class ImprovePersonalSexInfoActivity : ShownActivity()
