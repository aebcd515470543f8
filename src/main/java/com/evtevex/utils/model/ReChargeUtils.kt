/*
 * Runs an in-app recharge flow. It fetches a product list from the server, shows a recharge
 * dialog, and turns the user's pick into a two-step server payment. A picked product first goes
 * through PayModel.payCreateOrder. When the returned order has non-blank product and order ids,
 * the order id is saved through SpKeyConfig and PayModel.payOrder is called with a channel code
 * chosen from the pay way. Its result is handed to hike, which calls PayUtils.hikeWay by
 * reflection; pay runs the same chain without the dialog.
 */
package com.evtevex.utils.model

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.galrilix.meet.utils.allpayUtils.PayUtils
import com.evtevex.utils.bean.PayCreateOrder
import com.evtevex.utils.bean.PayOrder
import com.evtevex.utils.bean.RechargeBean
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.listener.ModelListenerImpl
import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.ApiInterface
import com.evtevex.utils.net.NetHelper
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

object ReChargeUtils {

    /**
     * 缺钱(充值中心)弹窗
     *
     * @param context                 上下文(一般用Activity)，dialog显示的时候要在Activity里show出来.
     * @param isCancel                能否取消
     */
    fun hikeDialog(context: Context, isCancel: Boolean, callActivityMoveToBack: Boolean, s: AnyListener) {
        // The dialog opens only when the request succeeds with a non-null, non-empty list;
        // otherwise s is never called.
        productList(object : ModelListener<ArrayList<RechargeBean>>() {
            override fun onSuccess(list: ArrayList<RechargeBean>?) {
                list?.let { list1 ->
                    if (list1.size > 0) {
                        showLackMoneyDialog(context, isCancel, list1, callActivityMoveToBack, object : AnyListener {
                            override fun result(o: Any?) {
                                // Forwards whatever the dialog reports as the pay way, so the
                                // caller learns the user's choice even when no order gets placed.
                                s.result(o)
                            }
                        })
                    }
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    fun productList(modelListener: ModelListener<ArrayList<RechargeBean>>) {
        // The request runs through Rx.io() and RxRequestFunction maps the response before
        // modelListener receives it; the returned disposable is not kept, hence the CheckResult
        // suppression.
        NetHelper.getInstance().create(ApiInterface::class.java)
            .lackProductList()
            .map(RxRequestFunction())
            .compose(Rx.io())
            .subscribeWith(modelListener)
    }

    /**
     * 充值方式选择弹窗
     *
     * @param context                 上下文(一般用Activity)，dialog显示的时候要在Activity里show出来.
     * @param isCancel                能否取消
     * @param list                    产品列表
     * @param f                       操作回掉
     */
    fun showLackMoneyDialog(context: Context, isCancel: Boolean, list: ArrayList<RechargeBean>, callActivityMoveToBack: Boolean, f: AnyListener) {
        DialogUtils.showLackMoneyDialog(context, isCancel, list, callActivityMoveToBack) { payWay, bean ->
            if (bean != null) {
                // Pay way "3" skips both server calls; any other value starts order creation.
                if (payWay != "3") {
                    PayModel().payCreateOrder(bean.goodsid.toString(), bean.type, bean.price.toString(), object : ModelListenerImpl<PayCreateOrder>() {
                        override fun onApiError(e: ApiException) {
                            super.onApiError(e)
                        }

                        override fun onSuccess(order: PayCreateOrder?) {
                            order?.let {
                                // Both ids must be non-blank after trimming, or the chain stops
                                // here with no payment request and no error callback.
                                if (!StringUtils.isTrimEmpty(it.product_id) && !StringUtils.isTrimEmpty(it.order_id)) {
                                    // Stored before payOrder is sent, so it stays saved whether or
                                    // not that request succeeds.
                                    SpKeyConfig.savePrepayId(it.order_id)
                                    val product_id = it.product_id
                                    val type = bean.type
                                    // Only "2" selects the first channel code; every other pay
                                    // way, for example "1", selects the second.
                                    val payChannel = if (payWay == "2") "C60b1b7d79e1da" else "C60e6bcabbd136"
                                    val order_id = it.order_id
                                    PayModel().payOrder(product_id, type, payChannel, order_id, object : ModelListenerImpl<PayOrder>() {
                                        override fun onApiError(e: ApiException) {
                                            super.onApiError(e)
                                        }

                                        override fun onSuccess(p: PayOrder) {
                                            hike(product_id, p, payWay)
                                        }
                                    })
                                }
                            }
                        }
                    })
                }
            }
            // Runs as soon as the dialog callback fires, without waiting for either network call,
            // and also when bean is null.
            f.result(payWay)
        }
    }

    /**
     * Same create-then-pay chain as the dialog path, but for a known product, with no "3" check
     * and no result callback to the caller.
     */
    fun pay(payWay: String, goodsId: Int, type: Int, price: String) {
        PayModel().payCreateOrder(goodsId.toString(), type, price, object : ModelListenerImpl<PayCreateOrder>() {
            override fun onSuccess(order: PayCreateOrder?) {
                order?.let { order ->
                    if (!StringUtils.isTrimEmpty(order.product_id) && !StringUtils.isTrimEmpty(order.order_id)) {
                        SpKeyConfig.savePrepayId(order.order_id)
                        PayModel().payOrder(order.product_id, type, if (payWay == "2") "C60b1b7d79e1da" else "C60e6bcabbd136", order.order_id, object : ModelListenerImpl<PayOrder>() {
                            override fun onSuccess(p: PayOrder) {
                                hike(order.product_id, p, payWay)
                            }
                        })
                    }
                }
            }
        })

    }

    /**
     * 本地是否是充值用户
     */
    fun isCZ(): Boolean {
        // The flag is kept as a string and a missing key reads as "0", so only an exact "1" counts
        // as a recharge user.
        val sp_key_user_coin_is_cz = SPUtils.getInstance().getString("sp_key_user_coin_is_cz", "0")
        return sp_key_user_coin_is_cz == "1"
    }

    fun getMonthDayCoin() {
        PayModel().getMonthDayCoin(object : ModelListener<String>() {
            override fun onSuccess(t: String?) {
            }
        })
    }

    /**
     * 通过反射调用 PayUtils.hikeWay 发起支付
     */
    fun hike(pid: String, p: PayOrder, payType: String) {
        val payClass = PayUtils::class.java
        // A new PayUtils is built through its public no-argument constructor on every call; lookup
        // or invocation failures are thrown from getConstructor, getMethod or invoke.
        val payOBJ = payClass.getConstructor().newInstance()
        val meth = payClass.getMethod("hikeWay", *arrayOf<Class<*>>(String::class.java, String::class.java, PayOrder::class.java, String::class.java))
        // Arguments fill hikeWay's String, String, PayOrder, String parameters in order: the
        // order's sign, the product id, the whole order, then the pay way.
        meth.invoke(payOBJ, *arrayOf(p.sign, pid, p, payType))
    }

}
