/*
 * Opens screens by class through one private open helper. Each public method builds a Bundle of
 * extras, keyed by parameter name, and hands it to open. URL routing maps the last path segment to
 * a known class name and loads it by reflection. Query values become String extras.
 */
package com.evtevex.utils.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.os.bundleOf
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.util.FProcessUtil
import com.galrilix.meet.mvvm.view.main.MainActivity
import com.galrilix.meet.mvvm.view.main.moments.PiazzaDynamicSendActivity
import com.galrilix.meet.mvvm.view.main.per.PerInfoEditActivity
import com.galrilix.meet.mvvm.view.main.per.VipActivity
import com.galrilix.meet.mvvm.view.main.per.VoiceSignActivity
import com.galrilix.meet.mvvm.view.main.per.auth.AuthActivity
import com.galrilix.meet.mvvm.view.main.per.auth.AuthGuidanceActivity
import com.galrilix.meet.mvvm.view.main.per.auth.AuthNameActivity
import com.galrilix.meet.mvvm.view.main.per.setting.SettingWechatActivity
import com.galrilix.meet.mvvm.view.main.turntable.TurntableActivity
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2
import com.galrilix.meet.mvvm.view.login.ImprovePersonalSexInfoActivity
import com.galrilix.meet.mvvm.view.login.LoginActivity
import com.galrilix.meet.mvvm.view.web.WebH5Activity

/**
 * Opens the app's screens with explicit Intents, from the given Activity or else the top one,
 * handing the caller's values on as extras under the parameter names.
 */
class RouterManager {
    companion object {
        /** Screens that `yffs://meet.com/YFFS/<Screen>?k=v` URLs name, by class name. */
        private val urlScreens = listOf(
            WebH5Activity::class.java, PersonalActivity2::class.java, MainActivity::class.java,
            VipActivity::class.java, TurntableActivity::class.java, AuthActivity::class.java,
            AuthGuidanceActivity::class.java, AuthNameActivity::class.java, VoiceSignActivity::class.java,
            PerInfoEditActivity::class.java, SettingWechatActivity::class.java, PiazzaDynamicSendActivity::class.java
        ).associate { it.simpleName to it.name } + ("ChatActivity" to "com.tencent.qcloud.meet_tim.chat.ChatActivity")

        /**
         * A requestCode of 0 or more starts the screen for a result; the default -1 starts it
         * plainly.
         */
        private fun open(activity: Activity?, screen: Class<*>, extras: Bundle, requestCode: Int = -1) {
            // With no activity given, the top one is used; the Intent is built and started from
            // that same one.
            val from = activity ?: FProcessUtil.getTopActivity()
            val intent = Intent(from, screen).putExtras(extras)
            if (requestCode >= 0) from.startActivityForResult(intent, requestCode) else from.startActivity(intent)
        }

        /**
         * The colour parameters are resource ids, passed on as plain Ints for WebH5Activity to
         * resolve.
         */
        fun h5Activity(
            activity: Activity?, url: String, title: String, content: String, shareType: Int, shareImage: String,
            type: String, mIsShare: Boolean, mShareTag: Int, @ColorRes mStatusBarColor: Int, mStatusBarDark: Boolean,
            @ColorRes mTitleBgColor: Int, mTitleDark: Boolean, @ColorRes mBgColor: Int, mHasTitle: Boolean,
            mHasBack: Boolean, mFullScreen: Boolean
        ) = open(
            activity, WebH5Activity::class.java, bundleOf(
                "url" to url, "title" to title, "content" to content, "shareType" to shareType,
                "shareImage" to shareImage, "type" to type, "mIsShare" to mIsShare, "mShareTag" to mShareTag,
                "mStatusBarColor" to mStatusBarColor, "mStatusBarDark" to mStatusBarDark,
                "mTitleBgColor" to mTitleBgColor, "mTitleDark" to mTitleDark, "mBgColor" to mBgColor,
                "mHasTitle" to mHasTitle, "mHasBack" to mHasBack, "mFullScreen" to mFullScreen
            )
        )

        /**
         * Always started from the top activity.
         */
        fun openAuth(fromDialog: Boolean) = open(null, AuthActivity::class.java, bundleOf("fromDialog" to fromDialog))

        /**
         * bundleOf accepts the bean only if it is Parcelable or Serializable, and throws
         * IllegalArgumentException otherwise.
         */
        fun openPerInfoEditActivity(activity: Activity, userInfoBean: UserInfoBean) =
            open(activity, PerInfoEditActivity::class.java, bundleOf("userInfoBean" to userInfoBean))

        /** Opens the screen a `yffs://meet.com/YFFS/<Screen>?k=v` URL names, with its query as String extras. */
        fun openUrlActivity(url: String?) {
            // A null URL returns at once, without opening anything.
            val uri = Uri.parse(url ?: return)
            val screen = urlScreens[uri.lastPathSegment] ?: return
            val extras = Bundle()
            // Every value is put as a String: type=1 arrives as "1". A screen reading an Int under
            // that key gets its default.
            uri.queryParameterNames.forEach { extras.putString(it, uri.getQueryParameter(it)) }
            // Class.forName throws ClassNotFoundException if a listed name cannot be loaded.
            open(null, Class.forName(screen), extras)
        }

        fun openTurntable() = open(null, TurntableActivity::class.java, Bundle())

        /**
         * Puts type as an Int; openVipActivityWithParams puts a String under the same key.
         */
        fun openVipActivity(activity: Activity?, type: Int, oneKeyPay: String) =
            open(activity, VipActivity::class.java, bundleOf("type" to type, "oneKeyPay" to oneKeyPay))

        /**
         * Same bean rule as openPerInfoEditActivity: it must be Parcelable or Serializable.
         */
        fun openVoiceSignActivity(userInfoBean: UserInfoBean) =
            open(null, VoiceSignActivity::class.java, bundleOf("userInfoBean" to userInfoBean))

        fun openAuthGuidance() = open(null, AuthGuidanceActivity::class.java, Bundle())

        fun openAuthName() = open(null, AuthNameActivity::class.java, Bundle())

        fun setWechat(isEdit: Boolean, fromApply: Boolean) =
            open(null, SettingWechatActivity::class.java, bundleOf("isEdit" to isEdit, "fromApply" to fromApply))

        fun openPersonalActivity2(userInfoBean: UserInfoBean) =
            open(null, PersonalActivity2::class.java, bundleOf("userInfoBean" to userInfoBean))

        /**
         * The caller's bundle is passed on as it is, and no keys are added.
         */
        fun openMainActivity(bundle: Bundle) = open(null, MainActivity::class.java, bundle)

        fun openLoginActivity(activity: Activity, tips: String, isExit: Boolean) =
            open(activity, LoginActivity::class.java, bundleOf("tips" to tips, "isExit" to isExit))

        fun openImprovePersonalSexInfoActivity() = open(null, ImprovePersonalSexInfoActivity::class.java, Bundle())

        /**
         * All parameters have defaults, so a bare call sends type "0" and an empty oneKeyPay from
         * the top activity.
         */
        fun openVipActivityWithParams(activity: Activity? = null, type: String = "0", oneKeyPay: String = "") =
            open(activity, VipActivity::class.java, bundleOf("type" to type, "oneKeyPay" to oneKeyPay))

        /**
         * requestCode must be 0 or more to start for a result; a negative one starts the screen
         * plainly. The result returns to this activity's onActivityResult.
         */
        fun openPiazzaDynamicSendActivity(activity: Activity, requestCode: Int) =
            open(activity, PiazzaDynamicSendActivity::class.java, Bundle(), requestCode)
    }
}
