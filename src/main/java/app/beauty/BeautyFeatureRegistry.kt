/*
 * Maps each SimpleBeautyType to a feature constant and answers whether a given type is supported.
 * The init block fills the map once, when the registry is built: basic beauty types take their
 * constants from b, and micro-shaping types take theirs from d. hasFeature looks a type up in that
 * map and passes the stored constant to f_2.d.f. The map is public and mutable, so entries added
 * or replaced later are checked in the same way. Any type with no entry reports false.
 */
package app.beauty

import com.cosmos.beauty.module.beauty.SimpleBeautyType
import com.mm.beauty.h.b
import com.mm.beauty.h.d
import com.mm.beauty.h.f_2
import featurecheck.BeautyFeatureCheck
import java.util.HashMap

/**
 * 美颜功能特性注册表
 * 统一管理所有美颜功能ID与SimpleBeautyType的映射关系
 */
class BeautyFeatureRegistry : BeautyFeatureCheck() {

    /**
     * Keyed by beauty type, so writing the same type a second time replaces its earlier constant.
     * Values are held as Any, so constants from both b and d can be stored here.
     */
    val features = HashMap<SimpleBeautyType, Any>()

    init {
        // ===============  基础美颜  ===============
        features[SimpleBeautyType.BIG_EYE] = b.FEATURE_BEAUTY_BIGEYE                    // 大眼
        // Each line stores one entry; a SimpleBeautyType left out of this block has no mapping and
        // is reported as unsupported.
        features[SimpleBeautyType.SKIN_WHITENING] = b.FEATURE_BEAUTY_WHITEN             // 美白
        features[SimpleBeautyType.SKIN_SMOOTH] = b.FEATURE_BEAUTY_SMOOTH               // 磨皮
        features[SimpleBeautyType.RUDDY] = b.FEATURE_BEAUTY_RUDDY                      // 红润
        features[SimpleBeautyType.THIN_FACE] = b.FEATURE_BEAUTY_THINFACE               // 瘦脸
        features[SimpleBeautyType.SHARPEN] = b.FEATURE_BEAUTY_SHARPEN                 // 锐化

        // ===============  微整形美颜  ===============
        features[SimpleBeautyType.NOSE_WIDTH] = d.FEATURE_MICRO_NOSEWIDTH              // 鼻宽
        // From here to the end of init, every mapped constant comes from d rather than b.
        features[SimpleBeautyType.FACE_WIDTH] = d.FEATURE_MICRO_FACEWIDTH              // 脸宽
        features[SimpleBeautyType.JAW_SHAPE] = d.FEATURE_MICRO_JAWSHAP                 // 下颌骨
        features[SimpleBeautyType.CHIN_LENGTH] = d.FEATURE_MICRO_CHINLENGTH            // 下巴长短
        features[SimpleBeautyType.FOREHEAD] = d.FEATURE_MICRO_FOREHEAD                 // 额头
        features[SimpleBeautyType.SHORTEN_FACE] = d.FEATURE_MICRO_SHORTENFACE             // 短面
        features[SimpleBeautyType.NASOLABIAL_FOLDS] = d.FEATURE_MICRO_NASOLABIAFOLDASEA   // 法令纹
        features[SimpleBeautyType.EYE_TILT] = d.FEATURE_MICRO_EYETILT                   // 眼睛倾斜度
        features[SimpleBeautyType.EYE_DISTANCE] = d.FEATURE_MICRO_EYEDISTANCE          // 眼距
        features[SimpleBeautyType.SKIN_SMOOTHING_EYES] = d.FEATURE_MICRO_SKIN_SMOOTHING_EYES // 眼部磨皮
        features[SimpleBeautyType.EYE_HEIGHT] = d.FEATURE_MICRO_EYEHEIGHT               // 眼高
        features[SimpleBeautyType.NOSE_SIZE] = d.FEATURE_MICRO_NOSESIZE                 // 鼻头大小
        features[SimpleBeautyType.NOSE_LIFT] = d.FEATURE_MICRO_NOSELIFT                 // 抬头(鼻)
        features[SimpleBeautyType.NOSE_RIDGE_WIDTH] = d.FEATURE_MICRO_NOSERIDGEWIDTH   // 鼻梁宽度
        features[SimpleBeautyType.NOSE_TIP_SIZE] = d.FEATURE_MICRO_NOSETIPZISE            // 鼻尖大小
        features[SimpleBeautyType.LIP_THICKNESS] = d.FEATURE_MICRO_LTHICKNESS           // 嘴唇厚度
        features[SimpleBeautyType.MOUTH_SIZE] = d.FEATURE_MICRO_MOUTHSIZE              // 嘴巴大小
        features[SimpleBeautyType.JAW_WIDTH] = d.FEATURE_MICRO_JAW_WIDTH                // 下颌宽(腮骨)
        features[SimpleBeautyType.CHEEKBONE_WIDTH] = d.FEATURE_MICRO_CHEEKBONEWIDTH    // 颧骨宽度
        features[SimpleBeautyType.TEETH_WHITE] = d.FEATURE_MICRO_TEETHWHITEN             // 牙齿美白
        features[SimpleBeautyType.EYE_BRIGHT] = d.FEATURE_MICRO_EYEBRIGHTEN              // 眼睛变亮
    }

    /**
     * 检测功能是否支持
     */
    fun hasFeature(id: SimpleBeautyType): Boolean {
        // With BIG_EYE, the lookup yields b.FEATURE_BEAUTY_BIGEYE and the answer is whatever
        // f_2.d.f returns for it. For a type with no entry, the lookup gives null, the let block
        // is skipped, and the elvis operator returns false.
        return features[id]?.let { f_2.d.f(it) } ?: false
    }
}
