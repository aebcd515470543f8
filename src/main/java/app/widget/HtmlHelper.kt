package app.widget

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * HTML工具类
 * 提供HTML文本解析功能
 * 兼容Android N及以上版本
 */
object HtmlHelper {

    /**
     * 转换HTML字符串为Spanned
     * 兼容Android N及以上版本，低版本使用已弃用的fromHtml
     *
     * @param source HTML源字符串
     * @return Spanned格式文本
     */
    fun toSpanned(source: String): Spanned {
        // API 24 is Android N, where the flag overload was added. Legacy mode keeps the parsing of
        // the older call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }
}
