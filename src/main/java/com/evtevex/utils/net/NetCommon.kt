/*
 * Exposes one method per server request. Each method builds the call on a fresh ApiInterface from
 * getRequestLoader(), unwraps the BaseEntity envelope with RxRequestFunction, schedules it with
 * Rx.io() through the private go helper, and adapts the outcome to the caller's listener type.
 * Several calls funnel success and failure into a single result, where null or false stands for
 * failure. imPrivatePhotoSend chains two requests: checkUpload reviews the photo first, and its
 * listener then sends it.
 */
package com.evtevex.utils.net

import com.alibaba.fastjson.JSONObject
import com.evtevex.utils.bean.BaseEntity
import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.bean.ImQmInfo
import com.evtevex.utils.bean.SignInBean
import com.evtevex.utils.bean.WxBean
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.IntListener
import com.evtevex.utils.inter.StrListener
import com.evtevex.utils.inter.SuccessInter
import com.evtevex.utils.inter.SuccessInter3
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxListener
import com.evtevex.utils.net.rx.RxRequestFunction
import com.evtevex.utils.net.rx.SchedulerProvider
import io.reactivex.Flowable

/** The app's requests: each goes to its ApiURL endpoint and answers through its listener. */
object NetCommon {

    /**
     * A new service is built on every call, so requests pick up a base URL changed by
     * requestBaseUrl without a restart.
     */
    fun getRequestLoader(): ApiInterface = NetHelper.getInstance().create(ApiInterface::class.java)

    /**
     * Mapping turns each Flowable of envelopes into the T payload that the listener expects.
     */
    private fun <T> Flowable<BaseEntity<T>>.go(listener: RxListener<in T>) {
        map(RxRequestFunction()).compose(Rx.io()).subscribeWith(listener)
    }

    /** A listener that hands the result, or null on any failure, to [listener]. */
    private fun <T> answer(listener: AnyListener2<T>?) = object : ModelListener<T>() {
        override fun onSuccess(t: T?) { listener?.result(t) }
        override fun onApiError(e: ApiException) { listener?.result(null) }
        override fun onNetError() { listener?.result(null) }
    }

    fun feedbackErrorInfo(type: String, title: String, content: String, code: String, info: String, listener: AnyListener?) =
        getRequestLoader().feedbackErrorInfo(type, title, content, code, info).go(object : ModelListener<String>() {
            override fun onSuccess(t: String?) { listener?.result(t) }
        })

    fun signDay(listener: AnyListener2<SignInBean>) = getRequestLoader().signDay().go(answer(listener))

    fun cupidToggle(type: String, listener: AnyListener2<Boolean>) =
        getRequestLoader().cupidToggle(type).go(object : ModelListenerImpl<String>() {
            // The reply text is ignored: success maps to true and ModelListenerImpl's onFailed to
            // false.
            override fun onSuccess(t: String?) { listener.result(true) }
            override fun onFailed() { listener.result(false) }
        })

    fun bannerNew(listener: AnyListener2<Boolean>?) = getRequestLoader().bannerNew().go(BannerNewListener(listener))

    fun commonSendMessage_Gift(msgId: String, toId: String, giftId: String, giftCount: String, inter: SuccessInter3) =
        getRequestLoader().sendGift(msgId, toId, giftId, giftCount).go(object : ModelListener<String>() {
            override fun onSuccess(t: String?) { inter.success(t) }
            // Server failures keep their code, message and data. A network failure passes a null
            // code and a fixed message, so a null code marks a local failure.
            override fun onApiError(e: ApiException) { inter.failed(e.code, e.msg, e.data) }
            override fun onNetError() { inter.failed(null, "网络错误", null) }
        })

    fun commonSendMessage_Cost(msgId: String, uid: String?, inter: SuccessInter) =
        getRequestLoader().sendMessageCost(msgId, uid).go(object : ModelListener<String>() {
            override fun onSuccess(t: String?) { inter.success(t) }
            override fun onApiError(e: ApiException) { inter.failed(e.code, e.msg) }
            override fun onNetError() { inter.failed(null, "网络错误") }
        })

    /** Fetches the release hosts and applies them: answers 0 (IM app id kept), 1 (changed) or 2 (request failed). */
    fun requestBaseUrl(listener: AnyListener) =
        getRequestLoader().commonInit().go(object : ModelListener<JSONObject>() {
            override fun onSuccess(t: JSONObject?) {
                // An empty payload is treated like a failed request and answers 2.
                if (t == null) return listener.result(2)
                // fastjson's getIntValue yields 0 for a missing key, so an absent tx_sdkappid
                // arrives as 0. The result code comes from ApiURL.initBaseUrls through the
                // IntListener.
                ApiURL.initBaseUrls(t.getString("domain"), t.getString("h5_domain"), t.getString("socket_domain"),
                    t.getIntValue("tx_sdkappid"), t.getString("kf_uid"), object : IntListener {
                        override fun result(m: Int) { listener.result(m) }
                    })
            }
            override fun onApiError(e: ApiException) { listener.result(2) }
            override fun onNetError() { listener.result(2) }
        })

    fun loginUserInfo(listener: AnyListener) {
        // This request is converted to an Observable and uses SchedulerProvider's schedulers
        // instead of go, so LoginUserInfoListener subscribes as an Observable observer.
        getRequestLoader().loginUserInfo().map(RxRequestFunction()).toObservable()
            .compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(LoginUserInfoListener(listener))
    }

    /**
     * Code login and one-click login share LoginListener, since both answer with a UserLogin.
     */
    fun login(phone: String, code: String, listener: AnyListener) = getRequestLoader().mobileLogin(phone, code).go(LoginListener(listener))

    fun loginByOneKey(token: String, listener: AnyListener) = getRequestLoader().loginByOneKey(token).go(LoginListener(listener))

    fun applyMissionWhite(listener: AnyListener2<Boolean>?) = getRequestLoader().applyMissionWhite().go(ApplyMssionWhiteListener(listener))

    fun applyGuard(toId: String, page: Int, listener: AnyListener2<GuardDialogBean>?) =
        getRequestLoader().applyGuard(toId).go(ApplyGuardListener(listener, page))

    fun applyWechat(toId: String, listener: AnyListener2<WxBean>?) = getRequestLoader().applyWechat(toId).go(ApplyWechatListener(listener))

    fun applyWechating(toId: String, listener: AnyListener2<Boolean>?) =
        getRequestLoader().applyWechating(toId).go(ApplyWechatingListener(listener))

    /** type 1 lists the gifts that can be asked for; any other type asks [toId] for [giftId]. */
    fun askGift(type: Int, toId: String, giftId: String, listener: AnyListener?) =
        getRequestLoader().askGift(type, toId, giftId).go(AskGiftListener(type, listener))

    fun blacklistDel(toId: String, listener: AnyListener?) = getRequestLoader().blacklistDel(toId).go(BlacklistListener(listener))

    /** Sends an image for review; [listener] gets its accepted address only. */
    fun checkUpload(img: String, listener: AnyListener2<String>) =
        getRequestLoader().checkUpload(img).go(answer(CheckUploadListener(listener)))

    fun coin(listener: StrListener) = getRequestLoader().payProductList().go(CoinListener(listener))

    fun imCallStartConnect(toId: String, type: String) = getRequestLoader().callStartConnect(toId, type).go(ImCallStartConnectListener())

    fun imAudioStart(toId: String) = getRequestLoader().callTime(toId, "1").go(ImAudioStartListener())

    fun imVideoStart(toId: String) = getRequestLoader().callTime(toId, "2").go(ImVideoStartListener())

    fun imCallOver(toId: String) = getRequestLoader().callTime(toId, "0").go(ImCallOverListener())

    fun imNextProfitUser(uid: String, listener: AnyListener2<String>?) =
        getRequestLoader().nextProfitUser(uid).go(ImNextProfitUserListener(listener))

    fun imPrivatePhotoPayRefusePhoto(msgId: String?, listener: StrListener?) =
        getRequestLoader().privatePhotoPayRefuse(msgId).go(ImPrivatePhotoPayRefusePhotoListener(msgId, listener))

    /** A girl's photo goes through review first and is then sent; a boy's ask carries no photo. */
    fun imPrivatePhotoSend(photo: String?, toId: String?, byAsk: Boolean, boy: Boolean, consume: String, listener: AnyListener2<ImQmInfo?>?) {
        val send = ImPrivatePhotoSendListener(photo, toId, byAsk, boy, consume, listener)
        // A boy's ask skips review and calls the send listener with no address. Otherwise photo
        // must not be null: photo!! throws before any request is made.
        if (boy) send.result(null) else checkUpload(photo!!, send)
    }

    fun payResult(orderId: String) = getRequestLoader().payResult(orderId).go(PayResultListener())
}
