/*
 * Checks where the device id goes: InitApp.init stores ANDROID_ID under key_oaid, and with no
 * ANDROID_ID, fetchOaid reports an empty string while fetchDeviceIds writes an empty key_imei.
 */
package app.widget

import android.os.Looper
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.bean.Local5StringBean
import com.evtevex.utils.inter.AnyListener2
import com.galrilix.meet.application.InitApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OaidHelperTest {
    @Test
    fun theDeviceIdIsStoredAsOaidAndWithoutOneAnEmptyImei() {
        val app = RuntimeEnvironment.getApplication()
        val sp = SPUtils.getInstance()
        // Clearing first keeps values from earlier tests out of the checks.
        sp.clear()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6")
        InitApp.init(app)
        // Idling runs whatever init posted to the main looper before key_oaid is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a1b2c3d4e5f6", sp.getString("key_oaid"))

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, null)
        val oaids = mutableListOf<String?>()
        OaidHelper.fetchOaid(app, object : AnyListener2<String> {
            override fun result(str: String?) { oaids += str }
        })
        // This is checked with no idle in between, so the single answer arrives synchronously.
        assertEquals(listOf(""), oaids)
        sp.put("key_imei", "old")
        val beans = mutableListOf<Local5StringBean?>()
        OaidHelper.fetchDeviceIds(app, object : AnyListener2<Local5StringBean> {
            override fun result(str: Local5StringBean?) { beans += str }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The stale "old" imei is overwritten with "", the key_oaid stored by init is kept, and
        // the one bean's s1 is empty.
        assertEquals(listOf("", "a1b2c3d4e5f6", ""), listOf(sp.getString("key_imei"), sp.getString("key_oaid"), beans.single()!!.s1))
    }
}
