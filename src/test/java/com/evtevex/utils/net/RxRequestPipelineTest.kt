package com.evtevex.utils.net

import com.evtevex.utils.bean.BaseEntity
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.net.rx.RxRequestFunction
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RxRequestPipelineTest {
    private fun answer(code: String, msg: String, data: String?): Any? {
        val got = mutableListOf<Any?>()
        val entity = BaseEntity<String>().apply { this.code = code; this.msg = msg; this.data = data }
        Flowable.just(entity).map(RxRequestFunction()).subscribeWith(object : ModelListener<String>() {
            override fun onSuccess(t: String?) { got += t }
            override fun onApiError(e: ApiException) { got += e }
        })
        return got.single()
    }

    @Test
    fun serverCodesBecomeSuccessOrApiError() {
        assertEquals("42", answer("1", "ok", "42"))
        assertEquals("", answer("1", "ok", null))
        val refused = answer("-7", "金币不足", null) as ApiException
        assertEquals("-7" to "金币不足", refused.code to refused.msg)
        assertEquals("kept", (answer("2", "see data", "kept") as ApiException).data)
    }
}
