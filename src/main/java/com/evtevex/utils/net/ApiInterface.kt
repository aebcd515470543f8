/*
 * Declares the server's POST endpoints as Retrofit methods returning RxJava Flowables of the
 * BaseEntity envelope. NetCommon and PayModel call them through NetCommon.getRequestLoader() and
 * unwrap the envelope with RxRequestFunction. Methods marked @FormUrlEncoded send their @Field
 * values as a form body. The others send an empty POST. Each path constant comes from ApiURL and
 * is joined to the base URL NetHelper reads when the service is built.
 */
package com.evtevex.utils.net

import com.alibaba.fastjson.JSONObject
import com.evtevex.utils.bean.*
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import io.reactivex.Flowable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server's endpoints (ApiURL paths), each answering in the BaseEntity envelope. */
interface ApiInterface {
    /**
     * Used for the recharge list offered when coins run short. It returns a plain list, unlike
     * payProductList's wrapper bean.
     */
    @POST(ApiURL.PAY_PRODUCT_LIST_TUI)
    fun lackProductList(): Flowable<BaseEntity<ArrayList<RechargeBean>>>

    @POST(ApiURL.PAY_PRODUCT_LIST)
    fun payProductList(): Flowable<BaseEntity<PayProductListBean>>

    @POST(ApiURL.USER_SIGN_IM_TOKEN)
    fun imToken(): Flowable<BaseEntity<ImUserToken>>

    /**
     * All six fields are strings, so the width and height go as text. NetCommon fills consume and
     * by_ask only after the photo has passed checkUpload.
     */
    @FormUrlEncoded
    @POST(ApiURL.IM_PRIVATE_PHOTO_SEND)
    fun im_private_photo_send(@Field("to_uid") toId: String, @Field("by_ask") byAsk: String, @Field("consume") consume: String,
                              @Field("photo") photo: String, @Field("w") w: String, @Field("h") h: String): Flowable<BaseEntity<ImQmInfo>>

    /**
     * NetCommon sends only a success to its listener, so a failed report is not retried.
     */
    @FormUrlEncoded
    @POST(ApiURL.BUG_FEEDBACK)
    fun feedbackErrorInfo(@Field("type") type: String, @Field("title") title: String, @Field("content") content: String,
                          @Field("code") code: String, @Field("info") info: String): Flowable<BaseEntity<String>>

    @POST(ApiURL.SING_DAY)
    fun signDay(): Flowable<BaseEntity<SignInBean>>

    @FormUrlEncoded
    @POST(ApiURL.CUPID_TOGGLE)
    fun cupidToggle(@Field("type") type: String): Flowable<BaseEntity<String>>

    @POST(ApiURL.CAROUSEL_BANNER)
    fun bannerNew(): Flowable<BaseEntity<BannerB>>

    /**
     * NetCommon passes ApiException data through to the caller on failure, so the failure payload
     * matters here.
     */
    @FormUrlEncoded
    @POST(ApiURL.GIFT_SEND)
    fun sendGift(@Field("msg_id") msgId: String, @Field("to_uid") toId: String, @Field("gift_id") giftId: String,
                 @Field("gift_count") giftCount: String): Flowable<BaseEntity<String>>

    @FormUrlEncoded
    @POST(ApiURL.IM_SEND_MESSAGE_COIN)
    fun sendMessageCost(@Field("msg_id") msgId: String, @Field("to_uid") toId: String?): Flowable<BaseEntity<String>>

    /**
     * The JSONObject stays untyped because NetCommon.requestBaseUrl reads the domain, h5_domain,
     * socket_domain, tx_sdkappid and kf_uid keys by name.
     */
    @POST(ApiURL.COMMON_INIT)
    fun commonInit(): Flowable<BaseEntity<JSONObject>>

    @POST(ApiURL.LOGIN_USER_INFO)
    fun loginUserInfo(): Flowable<BaseEntity<User>>

    /** The server texts a login code to [phone] (the stand-in server answers it in data). */
    @FormUrlEncoded
    @POST(ApiURL.LOGIN_CODE)
    fun sendCode(@Field("mobile") phone: String): Flowable<BaseEntity<String>>

    @FormUrlEncoded
    @POST(ApiURL.MOBILE_LOGIN)
    fun mobileLogin(@Field("mobile") phone: String, @Field("code") code: String): Flowable<BaseEntity<UserLogin>>

    /** Exchanges the one-click sign-in token for the login of the number it carries. */
    @FormUrlEncoded
    @POST(ApiURL.LOGIN_BY_ONE_KEY)
    fun loginByOneKey(@Field("token") token: String): Flowable<BaseEntity<UserLogin>>

    @FormUrlEncoded
    @POST(ApiURL.IM_PRIVATE_GUARD)
    fun applyGuard(@Field("to_uid") toId: String): Flowable<BaseEntity<GuardDialogBean>>

    @POST(ApiURL.MISSION_WHITE_APPLY)
    fun applyMissionWhite(): Flowable<BaseEntity<String>>

    @FormUrlEncoded
    @POST(ApiURL.IM_APPLY_WECHAT)
    fun applyWechat(@Field("to_uid") toId: String): Flowable<BaseEntity<WxBean>>

    @FormUrlEncoded
    @POST(ApiURL.IM_APPLY_WECHAT_set)
    fun applyWechating(@Field("to_uid") toId: String): Flowable<BaseEntity<String>>

    /**
     * NetCommon passes type 1 to list the gifts that can be asked for. Any other type asks toId
     * for giftId, and the reply is a gift list either way.
     */
    @FormUrlEncoded
    @POST(ApiURL.IM_APPLY_ASK_GIFT)
    fun askGift(@Field("type") type: Int, @Field("to_uid") toId: String, @Field("gift_id") giftId: String): Flowable<BaseEntity<List<GiftCategoryEntity.GiftEntity>>>

    @FormUrlEncoded
    @POST(ApiURL.USERS_BLOCK_DEL)
    fun blacklistDel(@Field("to_uid") toId: String): Flowable<BaseEntity<String>>

    /**
     * The string reply is the image's accepted address, which NetCommon.checkUpload hands on.
     */
    @FormUrlEncoded
    @POST(ApiURL.CHECK_YELLOW)
    fun checkUpload(@Field("img") img: String): Flowable<BaseEntity<String>>

    /**
     * NetCommon sends type "1" to start audio, "2" to start video and "0" to end the call, all on
     * this one endpoint.
     */
    @FormUrlEncoded
    @POST(ApiURL.IM_CALL_TIME)
    fun callTime(@Field("to_uid") toId: String, @Field("type") type: String): Flowable<BaseEntity<String>>

    @FormUrlEncoded
    @POST(ApiURL.IM_CALL_START_CONNECT)
    fun callStartConnect(@Field("to_uid") toId: String, @Field("type") type: String): Flowable<BaseEntity<String>>

    @FormUrlEncoded
    @POST(ApiURL.IM_NEXT_PROFIT)
    fun nextProfitUser(@Field("uid") uid: String): Flowable<BaseEntity<NextProfitUserBean>>

    @FormUrlEncoded
    @POST(ApiURL.IM_PRIVATE_PHOTO_PAY_REFUSE_PHOTO)
    fun privatePhotoPayRefuse(@Field("msg_id") msgId: String?): Flowable<BaseEntity<String>>

    @FormUrlEncoded
    @POST(ApiURL.PAY_RESULT)
    fun payResult(@Field("order_id") orderId: String): Flowable<BaseEntity<PayResultBean>>

    @FormUrlEncoded
    @POST(ApiURL.PAY_CREATE_ORDER)
    fun payCreateOrder(@Field("goods_id") goodsId: String, @Field("type") type: Int, @Field("price") price: String): Flowable<BaseEntity<PayCreateOrder>>

    /**
     * PayModel.payPramMonth sends type 3 with an empty order_id. Other callers pass the order id
     * from payCreateOrder.
     */
    @FormUrlEncoded
    @POST(ApiURL.PAY_PRAM)
    fun payOrder(@Field("product_id") productId: String, @Field("type") type: Int, @Field("pay_channel") payChannel: String,
                 @Field("order_id") orderId: String): Flowable<BaseEntity<PayOrder>>

    @POST(ApiURL.GET_MONTH_DAY_COIN)
    fun monthDayCoin(): Flowable<BaseEntity<String>>

    /** [type] 0 intimate, 1 charm, 2 heroic; [period] 1 day, 2 week, 0 month. */
    @FormUrlEncoded
    @POST(ApiURL.USER_LIST_TO)
    fun usersListTo(@Field("type") type: String, @Field("period") period: String, @Field("page") page: Int): Flowable<BaseEntity<List<UsersListTo>>>

    /** [type] 1 points, 2 coins. */
    @FormUrlEncoded
    @POST(ApiURL.GET_INVENTORY_LIST)
    fun inventoryList(@Field("type") type: Int, @Field("page") page: Int): Flowable<BaseEntity<InventoryBean>>

    @FormUrlEncoded
    @POST(ApiURL.LIKE_ME_LIST)
    fun visitorList(@Field("page") page: Int): Flowable<BaseEntity<HomeListBean>>

    /**
     * A null uid is left out of the form. The page number goes as a string here, while the other
     * list endpoints send an Int.
     */
    @FormUrlEncoded
    @POST(ApiURL.MOMENTS_LIST)
    fun momentsList(@Field("uid") uid: String?, @Field("page") page: String): Flowable<BaseEntity<List<MomentsBean>>>
}
