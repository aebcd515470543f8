/*
 * Asks the server what a call to a user costs and hands the outcome to one AnyListener, which must
 * tell the cases apart by their type.
 */
package com.tencent.qcloud.meet_tim.uikit.common

import com.evtevex.utils.bean.BaseEntity
import com.evtevex.utils.bean.IMC2CAudioVideoCoinBean
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.ApiURL
import com.evtevex.utils.net.NetHelper
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

object IMCommonUtil {
    /**
     * A form-encoded POST to IM_SEND_AUDIO_VIDEO_COIN with to_uid and type fields.
     */
    private interface Api {
        @FormUrlEncoded
        @POST(ApiURL.IM_SEND_AUDIO_VIDEO_COIN)
        fun audioVideoCoin(@Field("to_uid") toId: String?, @Field("type") type: String): Flowable<BaseEntity<IMC2CAudioVideoCoinBean>>
    }

    /** The server's price and state of a call to uid (callType "1" video, "0" audio): the bean, or the failure. */
    fun requestAudioVideoCoin(uid: String?, callType: String, listener: AnyListener) {
        // The Api is created anew from NetHelper on each call.
        NetHelper.getInstance().create(Api::class.java).audioVideoCoin(uid, callType)
            .map(RxRequestFunction()).compose(Rx.io())
            .subscribeWith(object : ModelListener<IMC2CAudioVideoCoinBean>() {
                override fun onSuccess(t: IMC2CAudioVideoCoinBean?) = listener.result(t)
                override fun onApiError(e: ApiException) = listener.result(e)
                // A network error gives null, the same as a success with no bean, so a caller
                // cannot tell those two apart.
                override fun onNetError() = listener.result(null)
            })
    }
}
