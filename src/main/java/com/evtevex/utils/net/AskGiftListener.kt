/*
 * Delivers a gift-list request to an optional listener, dismissing the progress dialog on failure,
 * success and API error.
 */
package com.evtevex.utils.net

import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.gift.bean.GiftCategoryEntity
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelListenerImpl

class AskGiftListener(private val type:Int,private val anyListener: AnyListener?) : ModelListenerImpl<List<GiftCategoryEntity.GiftEntity>>() {

	override fun onFailed() {
		anyListener?.result(null)
		DialogMaker.dismissProgressDialog()
	}

	override fun onSuccess(bean: List<GiftCategoryEntity.GiftEntity>?) {
		// A type of 1 receives the list itself, which may be null. Any other type receives the Int
		// 1, so the listener must check the value's type.
		if (type==1){
			anyListener?.result(bean)
		}else{
			anyListener?.result(1)
		}
		DialogMaker.dismissProgressDialog()
	}


	override fun onApiError(e: ApiException) {
		super.onApiError(e)
		DialogMaker.dismissProgressDialog()
	}
}
