package com.galrilix.meet.widget

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SPUtils

/** Agreement screen: "1" (agree) stores key_agree and answers RESULT_OK; any other answer RESULT_CANCELED. */
class ActivityDialogSplash : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage("本应用尊重并保护所有用户的个人隐私权。请阅读《用户服务协议》和《隐私政策》")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> answer("1") }
            .setNegativeButton("不同意") { _, _ -> answer("0") }
            .show()
    }

    private fun answer(key: Any?) {
        val agreed = "1" == key
        if (agreed) SPUtils.getInstance().put("key_agree", true)
        setResult(if (agreed) RESULT_OK else RESULT_CANCELED)
        finish()
    }
}
