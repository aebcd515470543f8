package app.widget

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.gdyffs.comemeet.R
import com.evtevex.utils.util.EditTextUtils

/**
 * DataBinding 自定义适配器
 * 提供自定义属性绑定方法
 */
object BindingAdapters {
    /**
     * 设置ImageView图片资源
     *
     * @param view ImageView
     * @param resId 图片资源ID
     */
    @JvmStatic
    @BindingAdapter("b_iv_src_res")
    fun setSrcRes(view: ImageView, resId: Int) {
        // Ids of zero or below mean no image. The view is hidden but keeps its layout space, and
        // the old drawable and tag are left as they were; a later positive id shows it again.
        if (resId > 0) {
            view.visibility = View.VISIBLE
            // 避免重复设置相同资源
            if (view.getTag(R.id.tag_id) == null || resId.toString() != view.getTag(R.id.tag_id).toString()) {
                // The tag is stored as a string because the comparison above converts both sides
                // with toString.
                view.setTag(R.id.tag_id, resId.toString())
                view.setImageResource(resId)
            }
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * 设置EditText激活状态
     * 用于控制软键盘显示
     *
     * @param editText EditText
     * @param active true-显示软键盘，false-隐藏软键盘
     */
    @JvmStatic
    @BindingAdapter("b_et_active")
    fun setEditTextActive(editText: EditText, active: Boolean) {
        if (active) {
            EditTextUtils.showSoftInputFromWindow(editText)
        } else {
            EditTextUtils.hideSoftInputFromWindow(editText)
        }
    }

    /**
     * 设置View启用状态
     *
     * @param view 目标View
     * @param enabled 是否启用
     */
    @JvmStatic
    @BindingAdapter("b_view_enabled")
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /**
     * 设置View选中状态
     *
     * @param view 目标View
     * @param selected 是否选中
     */
    @JvmStatic
    @BindingAdapter("b_view_selected")
    fun setViewSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    /**
     * DataBinding回调接口
     */
    interface BindingCallbacks {
        fun onConfirm()
        val count: MutableLiveData<Int>
        val title: MutableLiveData<String>
        fun onDismiss()
    }
}
