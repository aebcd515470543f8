/*
 * Checks how PictureHelper opens the picture picker. With the camera and storage permissions
 * granted, it starts PictureSelectorActivity with crop or grid settings. Without them, it asks
 * through utilcode's permission screen and, on denial, shows a toast and no picker.
 */
package app.widget

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.UtilsTransActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PictureHelperTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val permissions = arrayOf(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

    /** Opens the picker as the app does: the request code and screen it started, and the picker's settings. */
    private fun open(requestCode: Int, max: Int, crop: Boolean): List<Any> {
        Thread.sleep(850) // the picker ignores a second open within 800 ms of real time
        PictureHelper.openPickerWithPermission(activity, requestCode, max, crop)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The selection config is one shared instance, so it is read right after each open to get
        // that call's settings.
        val c = PictureSelectionConfig.getInstance()
        return listOf(started.requestCode, started.intent.component!!.className, c.enableCrop, c.maxSelectNum,
            if (crop) listOf(c.cropWidth, c.cropHeight, c.aspect_ratio_x, c.aspect_ratio_y, c.cropCompressQuality) else c.imageSpanCount)
    }

    @Test
    fun withPermissionThePickerOpensWithCropOrNoCropSettings() {
        shadowOf(activity.application).grantPermissions(*permissions)
        val picker = PictureSelectorActivity::class.java.name
        // Request 7 picks one image with crop: 500 by 500, aspect 1:1, quality 90.
        assertEquals(listOf(7, picker, true, 1, listOf(500, 500, 1, 1, 90)), open(7, 1, true))
        // Request 8 picks up to nine images with no crop, and the grid shows 4 per row.
        assertEquals(listOf(8, picker, false, 9, 4), open(8, 9, false))
    }

    @Test
    fun withoutPermissionItIsRequestedAndADenialToasts() {
        shadowOf(activity.application).denyPermissions(*permissions)
        PictureHelper.openPickerWithPermission(activity, 7, 1, true)
        val request = shadowOf(activity).nextStartedActivity
        // The request intent is only recorded, not run, so the test builds that screen from it to
        // let the permission request happen.
        val screen = Robolectric.buildActivity(UtilsTransActivity::class.java, request).setup().get()
        assertEquals(permissions.toList(), shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        // Answering request code 1 with all three permissions denied drives the denial path.
        screen.onRequestPermissionsResult(1, permissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        // Drains every recorded start until none is left, so a picker started anywhere after the
        // denial is caught.
        val later = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(PictureSelectorActivity::class.java.name in later)
        // Idling lets the toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message) // utilcode's toast view
        assertEquals("请先开启权限", toast.text.toString())
    }
}
