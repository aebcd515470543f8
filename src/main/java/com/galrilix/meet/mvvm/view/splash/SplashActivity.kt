/*
 * Routes the app launch. After startup preparation, a logged-in user goes to the home page. Anyone
 * else gets the Shanyan pre-check or, while no consent is stored under key_agree, a consent
 * dialog. onCreate and onNewIntent both end in handleLaunch, which picks a jumpTo type. jumpTo(0)
 * runs preCheck, whose CheckJumpListener calls back into skipToShanyanLogin with the stored
 * checkResult. The consent dialog returns through onActivityResult with request code 100, which
 * retries jumpTo(0) once consent is stored.
 */
package com.galrilix.meet.mvvm.view.splash

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import authlogin.AuthLoginManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.gdyffs.comemeet.R
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qcloud.meet_tim.TIMHelper
import com.galrilix.meet.application.InitApp
import com.galrilix.meet.widget.ActivityDialogSplash
import com.evtevex.mvvm.view.BaseActivity
import com.evtevex.utils.bean.User
import com.evtevex.utils.bean.UserLogin
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.constant.MC
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.model.CommonUtils
import com.evtevex.utils.net.ApiURL
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.FNetUtils
import com.evtevex.utils.util.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shanyan.ShanyanHelper
import startup.StartupHelper

@Route(path = "/YFFS/SplashActivity")
class SplashActivity : BaseActivity() {
    /**
     * Created in jumpTo(0) before preCheck, because CheckJumpListener reads it with !!.
     */
    internal var shanyanHelper: ShanyanHelper? = null
    /**
     * Kept so the logged-in path can pass the launch extras to the home page.
     */
    private var intentExtras: Bundle? = null
    /**
     * Written by CheckJumpListener; 1 opens the auth page, any other value opens the login
     * activity.
     */
    internal var checkResult = 0

    private val layoutId = R.layout.activity_splash

    private var immersive = false

    private var immersionEnabled = true

    override fun readIntentExtras() {
        if (intent != null) {
            intentExtras = intent.extras
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    fun handleLaunch() {
        try {
            // When the launch brought an existing task to the front, this splash closes instead of
            // routing again.
            if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish()
            } else {
                this.jumpByLoginState()
            }
        } catch (e: Exception) {
            // Any exception while routing falls back to the not-logged-in path.
            this.jumpTo(0)
        }
    }

    private fun jumpByLoginState() {
        if (UserManager.isLogin()) {
            this.jumpTo(1)
            return
        }
        this.jumpTo(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleLaunch()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(com.evtevex.utils.R.color.colorPrimary).init()
    }

    /**
     * Type 0 is the not-logged-in path and type 1 opens the home page; other types do nothing. The
     * work runs in lifecycleScope, so a pending delay is cancelled if the activity is destroyed
     * first.
     */
    private fun jumpTo(type: Int, delay: Long = 10) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (type == 0) {
                if (shanyanHelper == null) {
                    shanyanHelper =
                        ShanyanHelper()//闪验Helper初始化
                }
                if (SPUtils.getInstance().getBoolean("key_agree", false)) {
                    FNetUtils.refreshCurIp()
                    // The base URL is fetched only on release servers and only until the flag is
                    // set. A callback result of 2 leaves the flag unset, so the fetch is tried
                    // again on a later launch.
                    if (AppConstants.serverType() == AppConstants.ServeType.RELEASE.pname && !SPUtils.getInstance()
                            .getBoolean("key_base_url_initialized", false)
                    ) {
                        NetCommon.requestBaseUrl(object : AnyListener {
                            override fun result(o: Any?) {
                                if (o != 2) {
                                    SPUtils.getInstance()
                                        .put("key_base_url_initialized", true)
                                    // Same rule as in onCreate: close the splash when
                                    // CommonUtils.isAll passes and the base URL equals the release
                                    // URL.
                                    if (CommonUtils.isAll(this@SplashActivity)) {
                                        if (ApiURL.BASE_URL == ApiURL.RELEASE_URL) {
                                            finish()
                                        }
                                    }
                                }
                            }
                        })
                    }

                    // preCheck does not wait for the base URL callback; it runs after the delay in
                    // either case.
                    kotlinx.coroutines.delay(delay)
                    shanyanHelper!!.preCheck(this@SplashActivity, CheckJumpListener(this@SplashActivity))
                }

                // key_agree is read again here. Without consent, the consent dialog opens with
                // code 100, or the splash closes if no live activity can host it.
                if (!SPUtils.getInstance().getBoolean("key_agree", false)) {
                    if (ActivityUtils.isActivityAlive(getCurrentActivity())) {
                        startActivityForResult(
                            Intent(
                                getCurrentActivity(),
                                ActivityDialogSplash::class.java
                            ), 100
                        )
                    } else {
                        finish()
                    }
                }
            } else if (type == 1) {
                // Logged-in path: after the delay, the home page opens with the extras kept from
                // the launch intent.
                kotlinx.coroutines.delay(delay)
                TIMHelper.openHomePage(false, intentExtras)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 100, the consent dialog, is handled here; other codes go to the superclass.
        if (requestCode == 100) {
            if (!SPUtils.getInstance().getBoolean("key_agree", false)) {
                finish()
            } else {
                // Consent is now stored: initialize the app, rerun startup preparation, then retry
                // the not-logged-in path with a 500 ms delay instead of 10.
                InitApp.init(application)
                StartupHelper.prepare(this, object : AnyListener2<Int> {
                    override fun result(value: Int?) {
                        jumpTo(0, 500)
                    }
                })
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A checkResult of 1 opens the Shanyan auth page. Any other value opens the login activity
     * with an empty string and false, then closes the splash.
     */
    internal fun skipToShanyanLogin(helper: ShanyanHelper, checkResult: Int) {
        if (checkResult == 1) {
            helper.openLoginAuth(
                this,
                object : AnyListener {
                    override fun result(o: Any?) {
                        // The string "1" only hides the auth loading indicator; any other result
                        // is cast to UserLogin.
                        if ("1" == o) {
                            AuthLoginManager.getInstance().setLoadingVisible(false)
                            return
                        }
                        // If the cached login counts as logged in, the full user is loaded, cached
                        // and the home page opened; otherwise the sex-info page opens and the
                        // progress dialog is dismissed.
                        if (UserManager
                                .cacheUserInfo(o as UserLogin)//缓存user信息
                                .isLogin()//验证登录
                        ) {
                            NetCommon.loginUserInfo(object : AnyListener {
                                override fun result(o: Any?) {
                                    UserManager.cacheUserInfo(o as User)
                                    TIMHelper.openHomePage(true)
                                }
                            })
                        } else {
                            RouterManager.openImprovePersonalSexInfoActivity()
                            DialogMaker.dismissProgressDialog()
                        }
                    }
                })
        } else {
            RouterManager.openLoginActivity(
                this, "", false
            )
            finish()
        }
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isImmersive(): Boolean {
        return immersive
    }

    override fun isImmersionEnabled(): Boolean {
        return immersionEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.background = null

        L.m(MC.M_ACTIVITY, SplashActivity::class.java.name + ":::onCreate()")
        BuryingPointManager.basePoint(
            "u_app_start",
            0,
            ""
        )
        // On a launch after the base URL was fetched, the splash closes when CommonUtils.isAll
        // passes and the base URL is the release URL. finish() does not return, so
        // StartupHelper.prepare below still runs.
        if (SPUtils.getInstance().getBoolean("key_base_url_initialized", false) && CommonUtils.isAll(this)) {
            if (ApiURL.BASE_URL == ApiURL.RELEASE_URL) {
                finish()
            }
        }
        // Routing waits for startup preparation; the Int passed to the callback is ignored and
        // handleLaunch runs on each call.
        StartupHelper.prepare(this@SplashActivity, object : AnyListener2<Int> {
            override fun result(value: Int?) {
                handleLaunch()
            }
        })
    }
}
