/*
 * Traces server answers through the request pipeline. RxRequestFunction maps a BaseEntity to its
 * data or an ApiException, and ResponseTransformer.handleResult does the same for a retrofit
 * Response. The ModelListener family routes errors to onApiError, onNetError or onFailed.
 * Flowable.just and Observable.just emit synchronously, so answer and http read the single
 * recorded event at once. Codes -11 and -2 also have effects that show only after the main looper
 * is idled.
 */
package com.evtevex.utils.net

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.evtevex.utils.bean.BaseEntity
import com.evtevex.utils.bean.LJ_FollowBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.UserLogin
import com.evtevex.utils.exception.MeetException
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.listener.ModelListenerImpl2
import com.evtevex.utils.listener.ModelListenerImpl3
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.rx.ResponseTransformer
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction
import com.evtevex.utils.net.rx.FollowToUidFunction
import com.evtevex.utils.net.rx.SchedulerProvider
import com.galrilix.meet.mvvm.view.main.per.PerInfoEditActivity
import io.reactivex.Flowable
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import standin.StandIn
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RxRequestPipelineTest {
    /**
     * Builds a BaseEntity with the code, msg and data that RxRequestFunction reads.
     */
    private fun entity(code: String, msg: String, data: String?) =
        BaseEntity<String>().apply { this.code = code; this.msg = msg; this.data = data }

    /**
     * Records each of the three outcomes in one list: the data, the ApiException itself, or the
     * marker "net".
     */
    private fun recorder(got: MutableList<Any?>) = object : ModelListener<String>() {
        override fun onSuccess(t: String?) { got += t }
        override fun onApiError(e: ApiException) { got += e }
        override fun onNetError() { got += "net" }
    }

    /**
     * Runs one entity through RxRequestFunction synchronously. single() fails the test if the
     * listener got no event or more than one.
     */
    private fun answer(code: String, msg: String, data: String?): Any? {
        val got = mutableListOf<Any?>()
        Flowable.just(entity(code, msg, data)).map(RxRequestFunction()).subscribeWith(recorder(got))
        return got.single()
    }

    /**
     * Errors go into the same list as values, so the result is either the mapped data or the
     * Throwable.
     */
    private fun http(response: Response<BaseEntity<String>>): Any? {
        val got = mutableListOf<Any?>()
        Observable.just(response).compose(ResponseTransformer.handleResult()).subscribe({ got += it }, { got += it })
        return got.single()
    }

    /**
     * Reads the latest toast's text from its message view, or null when there is no toast or view.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun serverCodesBecomeSuccessOrApiError() {
        assertEquals("42", answer("1", "ok", "42"))
        // A success with null data is handed on as the empty string.
        assertEquals("", answer("1", "ok", null))
        val refused = answer("-7", "金币不足", null) as ApiException
        assertEquals("-7" to "金币不足", refused.code to refused.msg)
        // Codes other than 1 fail, but the ApiException keeps the entity's data, here "kept" for
        // code 2.
        assertEquals("kept", (answer("2", "see data", "kept") as ApiException).data)

        // Code -11 starts PerInfoEditActivity carrying the cached user, so an activity to start
        // from and a cached user with uid 2 are set up first.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserManager.cacheUserInfo(UserInfoBean().apply { uid = "2" })
        assertEquals("-11", (answer("-11", "请完善资料", null) as ApiException).code)
        // Idling the main looper runs the work posted by the -11 handling before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(PerInfoEditActivity::class.java.name, edit.component!!.className)
        assertEquals("2", (edit.getParcelableExtra<UserInfoBean>("userInfoBean"))!!.uid)

        // A token is cached so that -2 can be seen to clear it, which again shows only after
        // idling.
        UserManager.cacheUserInfo(UserLogin().apply { uid = "2"; token = "seed-token-2" })
        assertEquals("-2", (answer("-2", "请先登录", null) as ApiException).code)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", UserManager.getToken())

        assertEquals("42", http(Response.success(entity("1", "ok", "42"))))
        assertEquals("kept", (http(Response.success(entity("2", "see data", "kept"))) as ApiException).data)
        // handleResult refuses code 0 as well.
        assertEquals("0", (http(Response.success(entity("0", "refused", null))) as ApiException).code)
        // A 404 carries no entity, and the ApiException's code is the HTTP status as a string.
        val notFound = Response.error<BaseEntity<String>>(404, "".toResponseBody(null))
        assertEquals("404", (http(notFound) as ApiException).code)
        // FollowToUidFunction maps a follow bean to its touid.
        assertEquals("7", FollowToUidFunction().apply(LJ_FollowBean().apply { touid = "7" }))
    }

    @Test
    fun requestThroughNetHelperAnswersOnTheMainThread() {
        // StandIn.server is evaluated only for its side effect, before the request is made.
        StandIn.server
        var gifts: List<GiftCategoryEntity.GiftEntity>? = null
        var onMain = false
        // Rx.io runs the request off the calling thread, and onSuccess records whether the answer
        // arrives on the main looper.
        NetCommon.getRequestLoader().askGift(1, "", "").map(RxRequestFunction()).compose(Rx.io())
            .subscribeWith(object : ModelListener<List<GiftCategoryEntity.GiftEntity>>() {
                override fun onSuccess(t: List<GiftCategoryEntity.GiftEntity>?) { onMain = Looper.myLooper() == Looper.getMainLooper(); gifts = t }
            })
        StandIn.until { gifts != null }
        assertEquals(true, onMain)
        // Titles and prices arrive in the order of the server's gift list.
        assertEquals(listOf("玫瑰" to "20", "跑车" to "500"), gifts!!.map { it.title to it.price })
    }

    @Test
    fun listenersReportNetErrorsSilenceMeetExceptionsAndToast() {
        val got = mutableListOf<Any?>()
        // ModelListener swallows a MeetException, while an IOException reaches onNetError, so only
        // one "net" is recorded.
        Flowable.error<String>(MeetException("own")).subscribeWith(recorder(got))
        Flowable.error<String>(IOException("reset")).subscribeWith(recorder(got))
        assertEquals(listOf<Any?>("net"), got)

        // The current network info is kept so the finally block can put it back even if the call
        // throws.
        val cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val online = (RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // Clearing the active network makes the connectivity check fail for the request started
        // next.
        cm.setActiveNetworkInfo(null)
        var white: Boolean? = null
        try {
            NetCommon.applyMissionWhite(object : AnyListener2<Boolean> { override fun result(str: Boolean?) { white = str } })
        } finally {
            // The network comes back right after the call starts, yet the listener still answers
            // false, so the check is made as the call starts.
            cm.setActiveNetworkInfo(online)
        }
        // Waits for background work, then drains the main looper so the toast and the false answer
        // are delivered.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, white) // ModelListenerImpl: onNetError -> toast, onFailed; the request never answers
        assertEquals("网络错误", lastToast())

        var failed = 0
        // applySchedulers delivers later on the main thread, so the test waits for onFailed. The
        // ApiException's msg becomes the toast.
        Observable.error<String>(ApiException("0", "参数错误")).compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(object : ModelListenerImpl2<String>() {
                override fun onSuccess(t: String?) {}
                override fun onFailed() { failed++ }
            })
        StandIn.until { failed == 1 }
        assertEquals("参数错误", lastToast())
        // Constructed with false, ModelListenerImpl3 calls onFailed without a toast. It runs
        // synchronously here, so failed is 2 at once and the last toast is unchanged.
        Flowable.error<String>(ApiException("0", "hidden")).subscribeWith(object : ModelListenerImpl3<String>(false) {
            override fun onSuccess(t: String?) {}
            override fun onFailed() { failed++ }
        })
        assertEquals(2, failed)
        assertEquals("参数错误", lastToast())
    }
}
