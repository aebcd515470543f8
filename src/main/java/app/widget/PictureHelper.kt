/*
 * Opens an image picker for an activity once camera and storage permission is available.
 * openPickerWithPermission passes a PermissionCallback to
 * PermissionUtilF.checkCameraAndStoragePermission. When that call returns true, the picker
 * launches right away. Otherwise the callback's granted() launches it later with the same request
 * code, selection limit and crop flag, and denied() shows a toast. launchPicker picks one of two
 * selector setups depending on whether cropping is wanted. Results come back to the activity under
 * the given request code.
 */
package app.widget

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.evtevex.utils.R
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.GlideEngine
import com.evtevex.utils.util.PermissionUtilF

/**
 * 图片选择工具类
 */
object PictureHelper {

    /**
     * 权限申请回调接口
     * 处理权限申请结果
     */
    class PermissionCallback(
        private val activity: Activity,
        private val requestCode: Int,
        private val maxSelectNum: Int,
        private val enableCrop: Boolean
    ) : PermissionUtilF.PermissionInterface {

        /**
         * The captured arguments ensure that a picker opened after a delayed grant matches the
         * original request.
         */
        override fun granted() {
            launchPicker(activity, requestCode, maxSelectNum, enableCrop)
        }

        override fun denied() {
            Commom.toast("请先开启权限")
        }

        /**
         * The in-progress state is ignored, so nothing happens until granted or denied is called.
         */
        override fun granting() {}
    }

    /**
     * 启动图片选择器
     * 根据是否需要裁剪配置不同的选择器样式
     *
     * @param activity Activity
     * @param requestCode 回调requestCode
     * @param maxSelectNum 最大选择数量
     * @param enableCrop 是否启用裁剪
     */
    private fun launchPicker(activity: Activity, requestCode: Int, maxSelectNum: Int, enableCrop: Boolean) {
        // Inside this branch enableCrop is always true, so the crop setup always yields a square
        // crop at quality 90 with a 500 by 500 output. The other branch skips cropping and shows
        // the gallery in 4 columns, using loadImageEngine in place of imageEngine.
        if (enableCrop) {
            // 需要裁剪：1:1裁剪比例
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .isEnableCrop(enableCrop)
                .showCropGrid(false)
                .isCamera(true)
                .cutOutQuality(90)
                .maxSelectNum(maxSelectNum)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .cropImageWideHigh(500, 500)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode)
        } else {
            // 不裁剪
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .isCamera(true)
                .imageSpanCount(4)
                .synOrAsy(true)
                .scaleEnabled(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .previewVideo(true)
                .forResult(requestCode)
        }
    }

    /**
     * 打开图片选择器（自动申请权限）
     * 1. 检查权限，已授权则直接打开
     * 2. 未授权则申请权限
     * 3. 权限申请成功后打开选择器
     *
     * @param context Activity
     * @param requestCode 回调requestCode
     * @param maxSelectNum 最大选择数量
     * @param enableCrop 是否启用裁剪
     */
    fun openPickerWithPermission(context: Activity, requestCode: Int, maxSelectNum: Int, enableCrop: Boolean) {
        // The return value decides only whether to launch right now; a later grant still goes
        // through the callback.
        val granted = PermissionUtilF.checkCameraAndStoragePermission(
            PermissionCallback(context, requestCode, maxSelectNum, enableCrop)
        )
        // When this is false, nothing opens here, and the picker appears only if granted() is
        // called later.
        if (granted) {
            launchPicker(context, requestCode, maxSelectNum, enableCrop)
        }
    }
}
