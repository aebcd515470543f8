/*
 * Wraps the Tencent IM SDK (V2TIM and TUIKit) for the app's account and messaging actions: IM
 * login with a server-issued token, opening the home and chat pages, joining groups, deleting
 * friends, updating the profile, and sending gifts, greetings and audio/video calls. login first
 * checks the stored user id, then the SDK login status. Only when the SDK is not logged in does it
 * fetch a token through requestImToken and pass it to TUIKit.login. sendGiftMessage, toC2CCall,
 * toChatC2C and accostC2C first check UserManager.isWomanRealName(true) and stop when it is false.
 * Most results come back later through listener or SDK callbacks, not as return values.
 */
package com.tencent.qcloud.meet_tim

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.login.UserModel
import com.tencent.liteav.ui.TRTCAudioCallActivity
import com.tencent.liteav.ui.TRTCVideoCallActivity
import com.tencent.qcloud.meet_tim.chat.ChatActivity
import com.tencent.qcloud.meet_tim.helper.TUIKitLiveListenerManager
import com.tencent.qcloud.meet_tim.login.UserInfo
import com.tencent.qcloud.meet_tim.tuikit.live.TUIKitLive
import com.tencent.qcloud.meet_tim.uikit.TUIKit
import com.tencent.qcloud.meet_tim.uikit.common.ChatTopInfoMessage
import com.tencent.qcloud.meet_tim.uikit.common.DialogUtils_IM
import com.tencent.qcloud.meet_tim.uikit.common.IMCommonUtil
import com.tencent.qcloud.meet_tim.uikit.config.TUIKitConfigs
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.meet_tim.uikit.modules.conversation.base.DraftInfo
import com.tencent.qcloud.meet_tim.uikit.utils.ToastUtil
import com.evtevex.utils.bean.IMC2CAudioVideoCoinBean
import com.evtevex.utils.bean.ImUserToken
import com.evtevex.utils.bean.LocalSettingSp
import com.evtevex.utils.bean.SpCupidBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.common.ExitLogin
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.constant.MC
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.IUIKitCallBack
import com.evtevex.utils.inter.StrListener
import com.evtevex.utils.inter.SuccessInter
import com.evtevex.utils.inter.SuccessInter3
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.LogManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.model.ENUM_CALL_COIN_ENOUGH
import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.ApiInterface
import com.evtevex.utils.net.ApiURL
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.NetHelper
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxListener
import com.evtevex.utils.net.rx.RxRequestFunction
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.FProcessUtil
import com.evtevex.utils.util.L
import com.evtevex.utils.util.PermissionUtilF
import java.io.Serializable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Stateless singleton: every member either reads state held by UserManager, the V2TIM SDK or
 * TUIKit, or passes work to them.
 */
object TIMHelper {
    const val TAG = "TIMHelper"
    /**
     * Custom chat message type codes occupy the range 100003 to 100013, with one code per kind of
     * custom message.
     */
    const val MSG_TYPE_CHAT_TOP = 100003
    const val MSG_TYPE_CHAT_CUSTOM_TIP = 100004 //系统消息
    const val MSG_TYPE_CHAT_CUSTOM_GIFT = 100005
    const val MSG_TYPE_CHAT_CUSTOM_SERVER = 100006
    const val MSG_TYPE_CHAT_PASS_THROUGH = 100007
    const val MSG_TYPE_CHAT_WECHAT = 100008
    const val MSG_TYPE_CHAT_GUARD = 100009
    const val MSG_TYPE_CHAT_PRIVATE_PHOTO = 100010
    const val MSG_TYPE_CHAT_CUSTOM_TIP_SYSTEM = 100011 //系统消息 - 居中
    const val MSG_TYPE_CHAT_CUSTOM_ASK_GIFT = 100012
    const val MSG_TYPE_CHAT_DYNAMIC = 100013

    fun initIm() {
    }

    /**
     * 腾讯登录
     * @param listener
     */
    fun login(listener: AnyListener2<Int>?) {
        // Result codes sent to the listener: -2 when StringUtils.isEmpty holds for the stored user id or IM is
        // bound to another user, 1 when logged in, 2 when a login is already in progress, and -1
        // when the token or the IM login fails.
        val currentUserId = UserManager.getUserId()
        // An empty stored user id ends the call before any SDK or network work, so no token is
        // requested.
        if (StringUtils.isEmpty(currentUserId)) {
            listener?.result(-2)
            return
        }
        // For the logged-in and logging-in states, the SDK's current user is compared with the
        // app's user. On a mismatch the progress dialog is dismissed and ExitLogin.exitLogin runs
        // before -2 is reported and the log is dumped.
        when (V2TIMManager.getInstance().loginStatus) {
            V2TIMManager.V2TIM_STATUS_LOGINED -> {
                L.m(MC.M_LOGIN, "已登录")
                val loginUser = V2TIMManager.getInstance().loginUser
                if (loginUser != UserManager.getUserId()) {
                    DialogMaker.dismissProgressDialog()
                    ExitLogin.exitLogin()
                    listener?.result(-2)
                    LogManager.dumpLogToSDCard(LogManager.LOG_TYPE.TENCENT, "已登录 uid不对： 已登录的uid $loginUser , 要登录的uid ${UserManager.getUserId()}", "登录IM 登录失败:")
                } else {
                    listener?.result(1)
                }
            }
            V2TIMManager.V2TIM_STATUS_LOGINING -> {
                L.m(MC.M_LOGIN, "登录中")
                val loginUser = V2TIMManager.getInstance().loginUser
                if (loginUser != UserManager.getUserId()) {
                    DialogMaker.dismissProgressDialog()
                    ExitLogin.exitLogin()
                    listener?.result(-2)
                    LogManager.dumpLogToSDCard(LogManager.LOG_TYPE.TENCENT, "登录中 uid不对： 登录中的uid $loginUser , 要登录的uid ${UserManager.getUserId()}", "登录IM 登录失败:")
                } else {
                    // A login already in progress for the same user gets result 2, and no new
                    // token request or TUIKit.login is started. The caller has to wait for the
                    // earlier attempt to finish.
                    listener?.result(2)
                }
            }
            else -> {
                L.m(MC.M_LOGIN, "无登录")
                // The token request is asynchronous, so the listener in this branch is called from
                // the request callback, after login has returned.
                requestImToken { token ->
                    if (StringUtils.isTrimEmpty(token)) {
                        listener?.result(-1)
                        LogManager.dumpLogToSDCard(LogManager.LOG_TYPE.TENCENT, "im_token 获取空 （uid: ${currentUserId}）", "登录IM 登录失败:")
                    } else {
                        L.m(MC.M_LOGIN, "获取TOKEN,登录IM:::IM_ID:${currentUserId}")
                        // Uses currentUserId read at the start of login, not a fresh read, so the
                        // IM account matches the id the token was requested for.
                        TUIKit.login(currentUserId, token, object : IUIKitCallBack {

                            override fun onError(module: String?, code: Int, desc: String?) {
                                listener?.result(-1)
                                Commom.toast("IM登 录失败")
                                L.m(MC.M_LOGIN, "errorCode = $code, errorInfo = $desc")
                                LogManager.dumpLogToSDCard(LogManager.LOG_TYPE.TENCENT, "errorCode = $code, errorInfo = $desc", "登录IM 登录失败:")
                            }

                            override fun onSuccess(data: Any?) {
                                listener?.result(1)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * 获取im token
     *
     */
    private fun requestImToken(resultListener: StrListener?) {
        L.m(MC.M_LOGIN, "获取IM_TOKEN")
        // Builds the token call, maps the raw response through RxRequestFunction, and applies
        // Rx.io() scheduling before subscribing. The result reaches resultListener only through
        // the overrides below.
        NetHelper.getInstance().create(ApiInterface::class.java)
                .imToken()
                .map(RxRequestFunction())
                .compose(Rx.io())
                .subscribeWith(object : RxListener<ImUserToken>() {
                    override fun onSuccess(token: ImUserToken?) {
                        L.m(MC.M_LOGIN, "获取IM_TOKEN（onSuccess）")
                        // A missing token object or a null userSign becomes "", the same value the
                        // error paths report, so callers cannot tell the failure causes apart.
                        resultListener?.result(token?.userSign ?: "")
                    }

                    override fun onApiError(e: ApiException) {
                        L.m(MC.M_LOGIN, "获取IM_TOKEN（onApiError）")
                        resultListener?.result("")
                    }

                    override fun onNetError() {
                        L.m(MC.M_LOGIN, "获取IM_TOKEN（onNetError）")
                        resultListener?.result("")
                    }

                    // Loading only logs and never calls resultListener, so each request produces
                    // one result at most, from success or an error.
                    override fun onLoading() {
                        L.m(MC.M_LOGIN, "获取IM_TOKEN（onLoading）")
                    }
                })
    }

    fun logout() {
        // A null callback means the logout outcome is neither observed nor reported.
        TUIKit.logout(null)
    }

    fun openHomePage( firstLogin: Boolean = false, bundle: Bundle? = null) {
        // The LOGIN_YSXY_SELECT preference is set to true only when the base URL equals the
        // release URL.
        if (ApiURL.BASE_URL == ApiURL.RELEASE_URL) {
            SPUtils.getInstance().put("LOGIN_YSXY_SELECT", true)
        }
        // A caller-supplied bundle is reused, so the caller's own Bundle gets the do_init flag
        // added.
        val ba = bundle ?: bundleOf()
        ba.putBoolean("do_init", true)
        RouterManager.openMainActivity(ba)
        // The main activity is opened before these coroutines run. The three inner launches are
        // independent and never awaited, so their order and completion are not guaranteed relative
        // to each other or to the new screen.
        GlobalScope.launch {
            GlobalScope.launch {
                NetCommon.bannerNew(null)
            }
            GlobalScope.launch {
                SpCupidBean.saveLogin(UserManager.getUserId())
            }
            GlobalScope.launch {
                // Default message warning settings are set up only when firstLogin is true. Later
                // logins leave the stored settings as they are.
                if(firstLogin){
                    L.m(MC.M_LOGIN, "获取TOKEN,登录IM:::成功  初始化消息通知开关")
                    LocalSettingSp.initDefaultMsgWarning()
                }
            }
        }
    }

    /**
     * Performs the same dialog dismissal and exit steps as the user-mismatch branch of login,
     * without any listener.
     */
    fun exitToLoginPage() {
        DialogMaker.dismissProgressDialog()
        ExitLogin.exitLogin()
    }

    //*****************************************************************************************************************************IM UI 群聊
    /**
     * 申请加入群聊
     */
    fun applyGroup(groupId: String?, listener: EventListener?) {
        // A blank group id returns without calling the listener, so the caller gets no success or
        // failure callback.
        if (StringUtils.isTrimEmpty(groupId)) {
            return
        }
        // The join request is sent with an empty application message.
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.iTag(TAG, "addGroup success")
                // groupId is non-blank here because of the check at the top, and it is passed back
                // so the caller knows which group was joined.
                listener?.success(groupId!!)
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.eTag(TAG, "addGroup err code = $code, desc = $desc")
                listener?.failed("Error code = $code, desc = $desc")
            }
        })
    }

    //***************************************************************************************************************************** UI 单聊
    /**
     * 删除聊天记录
     */
    fun delChatHistory(uid: String?, call: V2TIMCallback?) {
        // A blank uid returns without invoking call, so the caller is not notified.
        if (StringUtils.isTrimEmpty(uid)) {
            return
        }
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(uid, call)
    }

    /**
     * 删除好友
     */
    fun delFriend(id: String?, listener: EventListener?) {
        // A blank id returns silently, and the listener is not called.
        if (StringUtils.isTrimEmpty(id)) {
            return
        }
        // The SDK deletes by list, so the single id is wrapped in a one-element list.
        val friendIds: MutableList<String> = ArrayList<String>()
        friendIds.add(id!!)
        // 2: 双向好友
        V2TIMManager.getFriendshipManager().deleteFromFriendList(friendIds, 2, object : V2TIMValueCallback<List<V2TIMFriendOperationResult?>?> {
            override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult?>?) {
                LogUtils.iTag(TAG, "deleteFriends success")
                listener?.success(id)
            }

            // On failure the error is shown as a toast, and failed() is called with no message.
            override fun onError(code: Int, desc: String) {
                LogUtils.eTag(TAG, "deleteFriends err code = $code, desc = $desc")
                ToastUtil.toastShortMessage("Error code = $code, desc = $desc")
                listener?.failed()
            }
        })
    }


    //***************************************************************************************************************************** UI 我的 信息
    /**
     * 修改信息
     */
    fun setAvatar(iconUrl: String? = "", nickName: String? = "", birth: String? = "", signature: String? = "") {
        // When all four fields are blank, no SDK call is made and nothing changes.
        if (StringUtils.isTrimEmpty(iconUrl) && StringUtils.isTrimEmpty(nickName) && StringUtils.isTrimEmpty(signature) && StringUtils.isTrimEmpty(birth)) {
            return
        }
        // Only non-blank arguments are written into the info object, so a call can update just one
        // field, such as the nickname.
        val v2TIMUserFullInfo = V2TIMUserFullInfo()
        if (!StringUtils.isTrimEmpty(iconUrl)) {
            v2TIMUserFullInfo.setFaceUrl(iconUrl)
            // The local UserInfo avatar is updated before the server responds, so it changes even
            // if setSelfInfo later fails.
            UserInfo.getInstance().setAvatar(iconUrl)
        }
        if (!StringUtils.isTrimEmpty(nickName)) {
            v2TIMUserFullInfo.setNickname(nickName)
        }
        if (!StringUtils.isTrimEmpty(birth)) {
            // Dashes are removed before parsing. For example, "1990-05-20" becomes "19900520" and
            // is stored as 19900520. birth must be only digits once the dashes are gone, since
            // Long.valueOf parses it.
            v2TIMUserFullInfo.setBirthday(java.lang.Long.valueOf(birth?.replace("-", "")))
        }
        if (!StringUtils.isTrimEmpty(signature)) {
            v2TIMUserFullInfo.setSelfSignature(signature)
        }
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.iTag(TAG, "modifySelfProfile success")
                if (!StringUtils.isTrimEmpty(iconUrl)) {
                    // TUIKit's cached face URL and nickname change only after the server accepts
                    // the update. Birthday and signature are not mirrored into the config.
                    TUIKitConfigs.getConfigs().generalConfig.userFaceUrl = iconUrl
                }
                if (!StringUtils.isTrimEmpty(nickName)) {
                    TUIKitConfigs.getConfigs().generalConfig.userNickname = nickName
                }
                // Listeners are told to refresh user info only when a base call listener is
                // registered.
                TUIKitLiveListenerManager.getInstance().baseCallListener?.refreshUserInfo()
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.e(TAG, "modifySelfProfile err code = $code, desc = $desc")
                ToastUtil.toastShortMessage("Error code = $code, desc = $desc")
            }
        })
    }

    //*****************************************************************************************************************************个人页面
    fun sendGiftMessage(toId: String?, callback: IUIKitCallBack?, giftId: String?, giftCount: String?) {
        // When the real-name check fails, the method returns without calling callback.
        if (!UserManager.isWomanRealName(true)) {
            return
        }
        // isEmpty rejects null and "" but lets whitespace-only ids through.
        if ( StringUtils.isEmpty(toId)) {
            callback?.onError("gift", -1, "toid空")
            return
        }
        if (StringUtils.isEmpty(giftId)) {
            callback?.onError("gift", -1, "id空")
            return
        }
        // A TUIKit message id is created for the recipient and sent along with the gift request,
        // so the server message can be matched to an IM message.
        val timMsgId = TUIKit.generateMsgId(toId)
        NetCommon.commonSendMessage_Gift(timMsgId, toId!!, giftId!!, giftCount!!, object : SuccessInter3 {
            override fun failed(s: String?, errorMsg: String?, dataInfo: Any?) {
                callback?.onError("gift", -1, errorMsg)
            }

            // On success the callback receives an empty string as data.
            override fun success(v: Any?) {
                callback?.onSuccess("")
            }
        })
    }

    /**
     * 用IM SDK拨打音视频
     *
     */
    fun toC2CCall(video: Boolean, uid: String?, name: String?, avatar: String?) {
        if (!UserManager.isWomanRealName(true)) {
            return
        }
        if (StringUtils.isEmpty(uid)) {
            L.d("音视频发起：uid 空")
            Commom.toast("音视频发起失败:id空")
            return
        }
        // The coin request marks the call type as "1" for video and "0" for audio.
        val callCoin = if (video) "1" else "0"
        // granted() calls toC2CCall again with the same arguments, so after permission is given
        // the whole flow restarts, including the real-name and uid checks.
        val listener : PermissionUtilF.PermissionInterface = object : PermissionUtilF.PermissionInterface {
            override fun granted() {
                toC2CCall(video, uid, name, avatar)
            }

            override fun denied() {
                Commom.toast("请先开启权限")
            }

            override fun granting() {
            }
        }
        if (video) {
            // When the permission check returns false the method stops here. Any continuation
            // comes only through the listener above.
            if (!PermissionUtilF.checkVideoCallPermission(listener)) return
        } else {
            if (!PermissionUtilF.checkAudioCallPermission(listener)) return
        }
        val callee = UserModel()
        callee.userId = uid
        callee.userName = name
        callee.userAvatar = avatar
        val callUsers: MutableList<UserModel?> = ArrayList<UserModel?>()
        callUsers.add(callee)
        // Any open progress dialog is closed before a new one is shown on the top activity, and
        // the coin callback closes it again.
        DialogMaker.dismissProgressDialog()
        DialogMaker.showProgressDialog(FProcessUtil.getTopActivity())
        IMCommonUtil.requestAudioVideoCoin(uid, callCoin, object : AnyListener {
            override fun result(obj: Any?) {
                DialogMaker.dismissProgressDialog()
                // A result that is not an IMC2CAudioVideoCoinBean, null included, only produces a
                // retry toast.
                if (obj is IMC2CAudioVideoCoinBean) {
                    val model = obj
                    // The checks run in a fixed order: intimacy first, then the callee's
                    // to_uid_status, then the per-mode flag. For example, with is_intimacy "1",
                    // to_uid_status "0", video true and is_video_m "1", a video call starts with
                    // TYPE_COIN_ENOUGH_YES and an empty getnodisturb.
                    if (model.is_intimacy != "1") {
                        val is_intimacy_title = model.is_intimacy_title
                        // A null title falls back to the built-in "not enough" string resource. A
                        // non-null title, even an empty one, is shown as it is.
                        if (is_intimacy_title == null) {
                            ToastUtils.showShort(com.tencent.qcloud.meet_tim.uikit.R.string.call_failed_qmd_not_enough)
                        } else {
                            ToastUtils.showShort(is_intimacy_title)
                        }
                    } else {
                        // When to_uid_status is "1", no call is started and a "not speed" message
                        // is shown instead.
                        if ("1" == model.to_uid_status) {
                            ToastUtils.showShort(com.tencent.qcloud.meet_tim.uikit.R.string.call_failed_not_speed)
                        } else {
                            if (video) {
                                val callType = AppConstants.SPEED_TYPE.NORMAL_CALL_VIDEO.state
                                // For "0", the call is refused only when consumption equals the
                                // current user id. Otherwise the call starts, and the mode depends
                                // on StringUtils.isTrimEmpty(getnodisturb).
                                if (model.is_video_m == "0") {
                                    if (model.consumption == UserManager.getUserId()) {
                                        // Only the video branch records a burying point before
                                        // showing the insufficient dialog. The audio branch shows
                                        // the dialog alone.
                                        BuryingPointManager.callPoint(true, callType, true, 1, 2)
                                        DialogUtils_IM.showNotSufficient(uid!!, callType)
                                    } else {
                                        TRTCVideoCallActivity.startCallSomeoneIsAutoAnswer(TUIKitLive.getAppContext(), callUsers,
                                                if (StringUtils.isTrimEmpty(model.getnodisturb)) ENUM_CALL_COIN_ENOUGH.TYPE_COIN_ENOUGH_NO_DIALOG else ENUM_CALL_COIN_ENOUGH.TYPE_COIN_ENOUGH_NO_TOAST, model.getnodisturb, callType)
                                    }
                                } else if (model.is_video_m == "1") {
                                    TRTCVideoCallActivity.startCallSomeoneIsAutoAnswer(TUIKitLive.getAppContext(), callUsers, ENUM_CALL_COIN_ENOUGH.TYPE_COIN_ENOUGH_YES, "", callType)
                                } else {
                                    // Any is_video_m other than "0" or "1", null included, is
                                    // treated as the callee being offline.
                                    Commom.toast("对方不在线，请稍后重试")
                                }
                            } else {
                                val callType = AppConstants.SPEED_TYPE.NORMAL_CALL_AUDIO.state
                                // Mirrors the video branch using is_voice_m and the audio call
                                // activity, with the same choice of coin mode based on
                                // getnodisturb.
                                if (model.is_voice_m == "0") {
                                    if (model.consumption == UserManager.getUserId()) {
                                        DialogUtils_IM.showNotSufficient(uid!!, callType)
                                    } else {
                                        TRTCAudioCallActivity.startCallSomeoneIsAutoAnswer(TUIKitLive.getAppContext(), callUsers,
                                                if (StringUtils.isTrimEmpty(model.getnodisturb)) ENUM_CALL_COIN_ENOUGH.TYPE_COIN_ENOUGH_NO_DIALOG else ENUM_CALL_COIN_ENOUGH.TYPE_COIN_ENOUGH_NO_TOAST, model.getnodisturb, callType)
                                    }
                                } else if (model.is_voice_m == "1") {
                                    TRTCAudioCallActivity.startCallSomeoneIsAutoAnswer(TUIKitLive.getAppContext(), callUsers, ENUM_CALL_COIN_ENOUGH.TYPE_COIN_ENOUGH_YES, "", callType)
                                } else {
                                    Commom.toast("对方不在线，请稍后重试")
                                }
                            }
                        }
                    }
                } else {
                    Commom.toast("请稍后重试(17231417395)")
                }
            }
        })
    }

    fun sendUserInfo(message: ChatTopInfoMessage?, callback: IUIKitCallBack?) {
    }

    /**
     * 进入IM聊天页面
     */
    fun toChatC2C(userInfo: UserInfoBean?,draftInfo: DraftInfo?) {
        if (!UserManager.isWomanRealName(true)) {
            return
        }
        // A null user returns silently, after the real-name check.
        if (userInfo == null) {
            return
        }
        //用户是自己则不进入
        if (StringUtils.equals(userInfo.uid, UserManager.getUserId())) {
            return
        }
        // Builds a one-to-one conversation description. The empty groupType marks that no group
        // applies, and the full UserInfoBean and draft go along to the chat screen.
        val info = ChatInfo()
        info.type = V2TIMConversation.V2TIM_C2C
        info.groupType = ""
        info.id = userInfo.uid
        info.chatName = userInfo.nickname
        info.draft = draftInfo
        info.mUserInfoBean = userInfo
        val intent = Intent(Utils.getApp(), ChatActivity::class.java)
        // The cast selects the Serializable overload of putExtra, and the chat info is stored
        // under the key "chatInfo".
        intent.putExtra("chatInfo", info as Serializable)
        // NEW_TASK is needed because the intent is started from the application context returned
        // by Utils.getApp(), not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityUtils.startActivity(intent, R.anim.slide_right_in_2, R.anim.slide_left_out_2)
    }


    /**
     * 打招呼
     *
     * @param callback
     */
    fun accostC2C(bean: UserInfoBean?, callback: V2TIMCallback?) {
        // Unlike the other gated methods, each early exit here reports onError with code 1 and an
        // empty message, so the caller is told about the rejection.
        if (!UserManager.isWomanRealName(true)) {
            callback?.onError(1, "")
            return
        }
        if (bean == null) {
            callback?.onError(1, "")
            return
        }
        // A message id is created for the target user and sent with the paid greeting request. A
        // server failure is mapped to code 1 with the server's error text.
        val timMsgId = TUIKit.generateMsgId(bean.uid)
        NetCommon.commonSendMessage_Cost(timMsgId, bean.uid, object : SuccessInter {
            override fun success(v: Any?) {
                callback?.onSuccess()
            }

            override fun failed(s: String?, errorMsg: String?) {
                callback?.onError(1, errorMsg)
            }
        })
    }


    fun imIsLogin(): Boolean {
        // Only the fully logged-in status counts. A login still in progress returns false.
        return V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
    }

}
