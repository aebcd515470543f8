/*
 * Acts as the callback that receives a string, then sends a private photo request to toId. When a
 * photo path is given, its size is measured first so it can go with the request. The reply goes
 * through RxRequestFunction and Rx.io(), and the optional listener gets the ImQmInfo on success or
 * null on failure.
 */
package com.evtevex.utils.net

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.evtevex.utils.bean.ImQmInfo
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/**
 * 私照--发送
 */
class ImPrivatePhotoSendListener(
    private val photo: String?,
    private val toId: String?,
    private val byAsk: Boolean,
    private val boy: Boolean,
    private val consume: String,
    private val listener: AnyListener2<ImQmInfo?>?
) : AnyListener2<String> {

    override fun result(str: String?) {
        // image width and height stay 0 when no photo is given
        var imgW = 0
        var imgH = 0
        if (!StringUtils.isEmpty(photo)) {
            // Only indexes 0 and 1 of the ImageUtils.getSize result are read, as width and height.
            val photoSizes: IntArray = ImageUtils.getSize(photo)
            imgW = photoSizes[0]
            imgH = photoSizes[1]
        }
        // toId must be non-null or !! throws. byAsk becomes "1" or "0". When boy is true, the last
        // four arguments are empty strings, so str, consume and the size are not sent. Otherwise
        // str must be non-null.
        NetCommon.getRequestLoader().im_private_photo_send(
            toId!!,
            if (byAsk) "1" else "0",
            if (boy) "" else consume,
            if (boy) "" else str!!,
            if (boy) "" else imgW.toString(),
            if (boy) "" else imgH.toString()
        ).map(RxRequestFunction()).compose(Rx.io()).subscribeWith(object : ModelListenerImpl<ImQmInfo>() {
            override fun onSuccess(data: ImQmInfo?) {
                listener?.let { it.result(data) }
            }

            override fun onFailed() {
                listener?.let { it.result(null) }
            }
        })
    }

}
