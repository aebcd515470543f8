/*
 * Resolves which servers the app talks to and holds the relative endpoint paths it requests. Every
 * value is read once from Android resources when the companion object is first touched. It holds
 * one set each for release, test (gray), develop and local. Each getter calls
 * AppConstants.serverType() on every call and compares the result with the ServeType pname
 * strings, so a change of server type takes effect on the next call without resetting anything.
 * initBaseUrls replaces the release API, H5, socket, IM app id and service id values at runtime,
 * and logs the IM SDK out when the app id changes. The remaining constants are fixed path strings
 * with no scheme, host or leading slash.
 */
package com.evtevex.utils.net

import com.blankj.utilcode.util.Utils
import com.tencent.qcloud.meet_tim.TIMHelperJava
import com.tencent.qcloud.meet_tim.uikit.TUIKit
import com.evtevex.utils.R
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.inter.IntListener

/**
 * The class has no instance members; callers use ApiURL.X or the companion members directly.
 */
class ApiURL {
    /**
     * Each property initializer calls Utils.getApp().resources, so the companion must not be
     * touched before Utils can return the application. The resource values then stay fixed for the
     * process, except for the var fields that initBaseUrls rewrites.
     */
    companion object{
        /**
         * RELEASE_URL is never reassigned, unlike BASE_URL, so getBaseFmUrl(true) still returns
         * the packaged release address after initBaseUrls has replaced BASE_URL.
         */
        val RELEASE_URL = Utils.getApp().resources.getString(R.string.base_url_release)
        //正式服务器网络请求域name
        var BASE_URL = RELEASE_URL


        /**
         * RELEASE_H5_HOST plays the same role for H5: a fixed copy that getBaseH5Url(true) returns
         * after BASE_H5_HOST has been rewritten.
         */
        private val RELEASE_H5_HOST =
            Utils.getApp().resources.getString(R.string.base_url_h5_release)
        //正式H5域名
        private var BASE_H5_HOST = RELEASE_H5_HOST

        /**
         * This var has no fixed release twin. Once initBaseUrls overwrites it, the packaged socket
         * value is no longer readable from this class.
         */
        private var SOCKET_BASE_URL = Utils.getApp().resources.getString(R.string.base_url_socket_release)

        //正式app的appid
        private var sdKAppId = Utils.getApp().resources.getInteger(R.integer.im_app_id_release)

        //正式app的appid（固定值，不随服务切换改变）
        val sdKAppIdRelease = Utils.getApp().resources.getInteger(R.integer.im_app_id_release)

        //正式app的kfuid
        private var IM_SERVICE_ID_RELEASE = Utils.getApp().resources.getInteger(R.integer.im_release_service_id).toString()

        //***********************************************************************************************************************
        //灰度服务
        val GRAY_URL = Utils.getApp().resources.getString(R.string.base_url_test)

        //灰度N3H5
        private val GRAY_H5_HOST = Utils.getApp().resources.getString(R.string.base_url_h5_test)

        /**
         * The gray set is all vals with no setter path, so getters in TEST mode always return the
         * packaged test resources.
         */
        private val SOCKET_GRAY_URL = Utils.getApp().resources.getString(R.string.base_url_socket_test)

        //测试环境的appid
        private val SDKAPPID_TEST = Utils.getApp().resources.getInteger(R.integer.im_app_id_test)

        //测试环境的kfuid
        private val IM_SERVICE_ID_TEST = Utils.getApp().resources.getInteger(R.integer.im_test_service_id).toString()

        //***********************************************************************************************************************
        //开发服务
        private val DEVELOP_URL = Utils.getApp().resources.getString(R.string.base_url_develop)

        //开发H5
        private val DEVELOP_H5_HOST = Utils.getApp().resources.getString(R.string.base_url_h5_develop)

        /**
         * The develop set is returned for the DEVELOP type and also for any server type string
         * that matches none of the other pname values.
         */
        private val SOCKET_DEVELOP_URL = Utils.getApp().resources.getString(R.string.base_url_socket_develop)

        //开发环境的appid
        private val SDKAPPID_DEVELOP = Utils.getApp().resources.getInteger(R.integer.im_app_id_develop)

        //开发kfuid
        private val IM_SERVICE_ID_DEVELOP = Utils.getApp().resources.getInteger(R.integer.im_develop_service_id).toString()
        //***********************************************************************************************************************
        //开发本地服务
        private val DEVELOP_LOCAL_URL = Utils.getApp().resources.getString(R.string.base_url_local)

        //本地H5
        private val DEVELOP_LOCAL_H5_URL = Utils.getApp().resources.getString(R.string.base_url_h5_local)

        /**
         * The local set covers only the API, H5 and socket addresses. For the IM app id and
         * service id, the DEVELOP_LOCAL branches reuse the develop values.
         */
        private val SOCKET_DEVELOP_LOCAL_URL = Utils.getApp().resources.getString(R.string.base_url_socket_local)

        //IM管理员账号
        private val IM_SERER_ID = "administrator"


//******************************服务切换*****************************************************************************************

        fun getBaseFmUrl(forceRelease:Boolean=false): String {
            // forceRelease bypasses serverType() and any runtime override and returns the packaged
            // release API address.
            if (forceRelease) return RELEASE_URL
            //读取当前区服
            val serverType: String = AppConstants.serverType()
            // This starting value is always replaced, because the if/else chain below assigns in
            // every branch.
            var baseUrl: String = RELEASE_URL
            // The comparison is Kotlin String ==, so the stored type must equal the pname exactly,
            // including case; a near match falls through to the develop branch.
            if (serverType == AppConstants.ServeType.RELEASE.pname) {
                // BASE_URL starts as RELEASE_URL but holds the domain passed to initBaseUrls once
                // that has run.
                baseUrl = BASE_URL
            } else if (serverType == AppConstants.ServeType.TEST.pname) { //灰度
                // For example, when serverType() returns the TEST pname, the result is GRAY_URL
                // whatever initBaseUrls has set.
                baseUrl = GRAY_URL
            } else if (serverType == AppConstants.ServeType.DEVELOP_LOCAL.pname) {
                baseUrl = DEVELOP_LOCAL_URL
            } else {
                // Reached for the DEVELOP pname and for any unrecognised type value.
                baseUrl = DEVELOP_URL
            }
            return baseUrl
        }

        /**
         * Same selection as getBaseFmUrl, applied to the H5 hosts; the four branches map to
         * BASE_H5_HOST, GRAY_H5_HOST, DEVELOP_LOCAL_H5_URL and DEVELOP_H5_HOST.
         */
        fun getBaseH5Url(forceRelease:Boolean=false): String {
            if (forceRelease) return RELEASE_H5_HOST
            val serverType: String = AppConstants.serverType()
            var baseH5Url: String = RELEASE_H5_HOST
            if (serverType == AppConstants.ServeType.RELEASE.pname) {
                // BASE_H5_HOST reflects the h5_domain from the latest initBaseUrls call, otherwise
                // the release resource.
                baseH5Url = BASE_H5_HOST
            } else if (serverType == AppConstants.ServeType.TEST.pname) { //灰度
                baseH5Url = GRAY_H5_HOST
            } else if (serverType == AppConstants.ServeType.DEVELOP_LOCAL.pname) {
                baseH5Url = DEVELOP_LOCAL_H5_URL
            } else {
                baseH5Url = DEVELOP_H5_HOST
            }
            return baseH5Url

        }

        /**
         * There is no forceRelease option here, because no unmodified release socket value is kept
         * to fall back on.
         */
        fun getSocketUrl(): String {
            val serverType: String = AppConstants.serverType()
            // The starting value and the RELEASE branch both use SOCKET_BASE_URL, so release mode
            // returns whatever socket_domain initBaseUrls last stored.
            var url: String = SOCKET_BASE_URL
            if (serverType == AppConstants.ServeType.RELEASE.pname) {
                url = SOCKET_BASE_URL
            } else if (serverType == AppConstants.ServeType.TEST.pname) { //灰度
                url = SOCKET_GRAY_URL
            } else if (serverType == AppConstants.ServeType.DEVELOP_LOCAL.pname) {
                url = SOCKET_DEVELOP_LOCAL_URL
            } else {
                url = SOCKET_DEVELOP_URL
            }
            return url

        }

        /**
         * Picks the IM SDK app id for the current server type; DEVELOP_LOCAL and every unmatched
         * type share SDKAPPID_DEVELOP.
         */
        fun getTenImAppId(): Int {
            val serverType: String = AppConstants.serverType()
            // The local sdKAppId shadows the companion property. Its initializer still reads the
            // companion value because the local is not yet in scope on its own right-hand side.
            var sdKAppId = sdKAppId
            if (serverType == AppConstants.ServeType.RELEASE.pname) {
                // The ApiURL. qualifier reaches past the shadowing local to the companion field,
                // which initBaseUrls may have replaced with a server-supplied id.
                sdKAppId = ApiURL.sdKAppId
            } else if (serverType == AppConstants.ServeType.TEST.pname) { //灰度
                sdKAppId = SDKAPPID_TEST
            } else if (serverType == AppConstants.ServeType.DEVELOP_LOCAL.pname) {
                sdKAppId = SDKAPPID_DEVELOP
            } else {
                sdKAppId = SDKAPPID_DEVELOP
            }
            return sdKAppId
        }

        /**
         * Every branch assigns the same IM_SERER_ID constant, so the result is the same string for
         * every server type.
         */
        fun getTenImSererId(): String {
            val serverType: String = AppConstants.serverType()
            var serverId = IM_SERER_ID
            if (serverType == AppConstants.ServeType.RELEASE.pname) {
                serverId = IM_SERER_ID
            } else if (serverType == AppConstants.ServeType.TEST.pname) {
                serverId = IM_SERER_ID
            } else if (serverType == AppConstants.ServeType.DEVELOP_LOCAL.pname) {
                serverId = IM_SERER_ID
            } else {
                serverId = IM_SERER_ID
            }
            return serverId
        }


        /**
         * Uses an if/else expression. Only RELEASE yields IM_SERVICE_ID_RELEASE, which
         * initBaseUrls can overwrite with kf_uid; TEST, DEVELOP_LOCAL and the fallback return
         * packaged resource integers converted to String.
         */
        fun getTenImServiceIM(): String {
            val serverType = AppConstants.serverType()
            // The initial develop value is discarded because the expression on the next line
            // always assigns kId.
            var kId = IM_SERVICE_ID_DEVELOP
            kId = if (serverType == AppConstants.ServeType.RELEASE.pname) {
                IM_SERVICE_ID_RELEASE
            } else if (serverType == AppConstants.ServeType.TEST.pname) {
                IM_SERVICE_ID_TEST
            } else if (serverType == AppConstants.ServeType.DEVELOP_LOCAL.pname) {
                IM_SERVICE_ID_DEVELOP
            } else {
                IM_SERVICE_ID_DEVELOP
            }
            return kId
        }

        /**
         * Compares against the mutable sdKAppId, not sdKAppIdRelease, so it answers whether the
         * given id matches the id currently in use.
         */
        fun checkImAppId(appId: Int?): Boolean {
            // A null appId returns false without comparing. For example, with the current id 100,
            // checkImAppId(100) is true and checkImAppId(200) is false.
            return if (appId != null && sdKAppId == appId) {
                true
            } else false
        }

        /**
         * Applies server-supplied release settings. Only the release-side fields change; the test,
         * develop and local values stay as packaged. The optional listener is the only feedback to
         * the caller.
         */
        fun initBaseUrls(domain: String, h5_domain: String, socket_domain: String, tx_sdkappid:Int, kf_uid: String,resultListener: IntListener?=null) {
            // The three addresses are overwritten unconditionally, before and regardless of the
            // app id check. Getters in RELEASE mode return the new values immediately.
            BASE_URL = domain
            BASE_H5_HOST = h5_domain
            SOCKET_BASE_URL = socket_domain
            // The check must run before sdKAppId is reassigned below; after that, it would always
            // compare the new id with itself and report no change.
            val appId_equal = checkImAppId(tx_sdkappid)
            //0：appid未变化，1：appid已变化，IM已退出
            val send_msg = if (appId_equal) 0 else 1
            // Traced example: the current id is 100 and tx_sdkappid is 200. The check is false, so
            // send_msg becomes 1, both teardown calls run, sdKAppId becomes 200, and a later
            // checkImAppId(200) returns true.
            if (!appId_equal) {
                try {
                    // The method is looked up by name and invoked with a null receiver, which Java
                    // reflection accepts only for static methods. Any lookup or invocation
                    // exception is swallowed, so the switch continues even if logout fails.
                    TIMHelperJava::class.java.getMethod("logout").invoke(null)
                } catch (e: Exception) {
                }
                try {
                    // Runs after the logout attempt and is guarded the same way. A failure here
                    // does not stop the new app id and service id from being stored.
                    TUIKit::class.java.getMethod("unInitSdk").invoke(null)
                } catch (e: Exception) {
                }
            }
            // Stored whether or not it changed, so repeat calls with the same id are idempotent
            // for the IM state.
            sdKAppId = tx_sdkappid
            // Only the release service id is replaced; getTenImServiceIM returns it only in
            // RELEASE mode.
            IM_SERVICE_ID_RELEASE = kf_uid
            // The listener is called synchronously after all fields are updated. A null listener
            // skips the notification without error.
            resultListener?.result(send_msg)
        }


//******************************基础URL*****************************************************************************************

        const val NONE = "NONE"
        /**
         * A compile-time alias of NONE, so code comparing encryptType with ENCRYPT sees a fixed
         * result until this constant is changed and recompiled.
         */
        const val encryptType = NONE //加密类型
        const val ENCRYPT = "ENCRYPT" //请求的数据是否加密
        const val TYPE_PAY = "type_pay" //第三方支付 缓存用
        const val TYPE_USER = "type_user" //切换装不同的界面 （普通会员 舌吻会员）
        const val BASE_NOTHING = "http://203.0.113.10:8100/"

//******************************基础接口*****************************************************************************************

        //轮播图接口
        const val CAROUSEL_BANNER = "api/Index/carousel"

        //发送验证码
        const val LOGIN_CODE = "api/Sms/setSend"

        //mob一键登录
        const val LOGIN_BY_ONE_KEY = "api/user/shanyanlogin"

        //登录使用随机名字
        const val LOGIN_RANDOM_NICKNAME = "api/common/get_nickname"

        //登录接口
        const val MOBILE_LOGIN = "api/User/mobilelogin"

        //获取支付配置
        const val PAY_PRAM = "api/pay/paymentOrder"

        //获取支付金额
        const val PAY_PRODUCT_LIST = "api/pay/getPayCoinConfig"
        /**
         * Shares the pay product list group but sits under the api/member controller rather than
         * api/pay.
         */
        const val PAY_PRODUCT_LIST_TUI = "api/member/reco_price"

        //创建订单
        const val PAY_CREATE_ORDER = "api/pay/makeOrder"

        //查询支付结果
        const val PAY_RESULT = "api/pay/checkRechargeResult"

        //用户激活接口 1对1详情里面用到 弹窗app激活
        const val USER_ACTIVE = "api/Index/useractive"

        //设置接口
        const val SET_INFO = "api/User/setInfo"

        //吃瓜列表
        const val GET_HOME_FAST_RECOMMEND_LIST = "api/index/onekeyaccost_list"

        //一键搭讪
        const val ONE_KEY_ACCOST = "api/chatdeduction/onekeyaccost"

        //首页推荐列表
        const val GET_HOME_RECOMMEND_LIST = "api/index/userList"

        //首页1对1状态弹窗接口
        const val PAY_STATUS_PAY_CHALL = "api/index/paychall"

        //切换颜值列表(其实就是首页颜值)
        const val GET_HOME_FACE = "api/index/face_List"

        //切换颜值列表（各种值等）
        const val GET_HOME_FACE_WOMAN = "api/Member/girlgetInFace"

        //提交季节到接口
        const val APPLY_HOME_FACE_WOMAN = "api/Member/girlsetInFace"

        //提交到接口
        const val APPLY_HOME_FACE_WOMAN_SET = "api/index/up_appearance"

        //反馈接口
        const val FEEDBACK = "api/My/setFeedback"

        //获取系统消息接口
        const val GET_SYSTEM_MSG = "api/my/get_systemmessage_list"

        /***
         * 首页组件的可点击状态信息
         */
        const val HOME_CARD_CLICKABLE_STATUS = "api/common/get_looklist_status"

/***************************聊天页面**********************************************************************************************************/

        //获取聊天页面输入框扩展按钮图标状态
        const val IM_CHAT_INPUT_EXTEND_BTN_STATE = "api/Ask/message_home_list_show"

//******************************friend接口*****************************************************************************************

        //👍喜欢或不喜欢操作接口
        const val LIKE_OR_NO_LIKE = "api/like/setLike"

        //👍喜欢的列表
        const val LIKE_ME_LIST = "api/like/getLikeList"

        //👍喜欢列表未读接口
        const val LIKE_ME_UN_READ = "api/like/getLikeunreadcount"

        //喜欢列表里更多按钮点击操作确认
        const val IM_RELATION_FRIEND = "api/relation/friend"

        //聊过访问相关接口
        const val IM_CONVERSATION_RELATION = "api/im/getUsersChatRelation"

        /**
         * Sits under the same api/im controller as IM_CONVERSATION_RELATION but names a different
         * action.
         */
        const val IM_CONVERSATION_RELATION_BY_UID = "api/im/getUsersIntimacy"

//******************************消息*****************************************************************************************

        //1.插撞消息列表接口
        const val MESSAGE_ACCOST_LIST = "api/chat/chatlist"

        //2.复聊接口
        const val MESSAGE_CHAT_UP = "api/chat/chat_up"

        //3.忽略已读接口
        const val MESSAGE_CHAT_READ_ALL = "api/chat/chat_readall"

        //4.忽略未读接口
        const val MESSAGE_CHAT_UNREAD = "api/chat/chat_unreaddel"

        //5.删除接口
        const val MESSAGE_CHAT_DEL = "api/chat/chat_del"

        //6.被删除后的消息又来啦接口
        const val MESSAGE_CHAT_CLEAR_CONTENT = "api/chat/chat_delzuixin"

        //7.x秒速面一面
        const val QUICK_MATING_ENTER = "api/speeddating/speed"

        //8.退出秒速面一面
        const val QUICK_MATING_EXIT = "api/speeddating/close_speed"

        //9.十大靓女配置/男
        const val MEMBER_CHAT_LIST = "api/Member/memberchat"

//******************************聊天相关接口*****************************************************************************************

        //1.1对1会员价格接口
        const val IM_CHAT_1V1_PRICE = "api/chat/get_1v1price"

        //2.是否需要扣费
        const val IM_CALL_TIME = "api/Chatdeduction/deduct_money"

        /* 开始通话上报相关参数 */
        const val IM_CALL_START_CONNECT = "api/Reports/setRepay"

        //通话记录
        const val CALL_LIST = "api/ChatDeduction/tonghualog"

        //4.3.1礼物列表 总宣传页 入口处
        const val GIFT_TYPE_LIST = "api/Gift/getClassificationList"

        //4.3发送礼物
        const val GIFT_SEND = "api/ChatDeduction/setGiveGift"

        //4.2成为会员csvip充值的列表
        const val PAY_VIP_GIRL_LIST = "api/Member/getMemberConfigCSvip"

        //5会员配置页接口
        const val MEMBER_CONFIG = "api/Member/getMemberConfig"

        // 5.1 svip配置页接口
        const val MEMBER_CONFIG_NEW = "api/Member/getMemberConfigSvip"

        // 5.2 svip配置页卡片列表
        const val MEMBER_CONFIG_NEW_CARD = "api/Member/getMemberConfigSvipCard"

        //6会员切换
        const val SET_MEMBER_CONFIG = "api/Member/setMemberSwitch"

        //7查看发出去以此邀请
        const val MEMBER_FIND_LOOK = "api/member/memberFindLook"

        //8.看ta写真 看ta环境 看ta声音 减金币
        const val IM_NEXT_PROFIT = "api/chat/get_nextprofit"

        //9.判断是否需要生成本地重要消息 减金币
        const val IM_MSG_COIN = "api/Appdata/setAppActivation"

        //10.私信收自动回复
        const val IM_PRIVATE_GUARD = "api/Ask/man_hold_consume"

        //11.插入之前的接口
        const val IM_SEND_MESSAGE_COIN = "api/ChatDeduction/sendmsg_before"

        //12.12.7发送语音接口
        const val IM_SEND_AUDIO_VIDEO_COIN_DEDUCT = "api/Chatdeduction/getVvoice"

        //13.发送图片视频接口
        const val IM_SEND_AUDIO_VIDEO_COIN = "api/ChatDeduction/getSe"

//******************************聊天卡*****************************************************************************************

        const val POST_CHAT_CAR_LIST = "api/Chatcard1v1/get1v1ChatcardList"

        /**
         * The chat card paths all use the api/Chatcard1v1 controller. The segment casing is sent
         * exactly as written, so copy it unchanged when adding new paths.
         */
        const val POST_CHAT_CAR_GOLD_CATE = "api/Chatcard1v1/get1v1ChatcardGoldcate"

        /**
         * Set counterpart of the get1v1ChatcardGoldcate action above, on the same controller.
         */
        const val POST_SET_CAR_GLOD = "api/Chatcard1v1/set1v1ChatcardGoldcate"

        /**
         * Third action on the api/Chatcard1v1 controller.
         */
        const val POST_OPEN_CHAT_CAR_GOLD_CATE = "api/Chatcard1v1/open1v1Chatcard"

//******************************签约相关*****************************************************************************************

        //获取最新的导师版本
        const val MALE_AVATAR_GUIDENCE = "api/Member/usersava"

//******************************公共*****************************************************************************************

        //微信授权登录
        const val OAUTH_CALLBACK = "api/wxlogin/oauth_callback"

//******************************整包动态接口*****************************************************************************************

        //主要是灰度证件的配置
        const val COMMON_INIT = "api/common/init"

        //常用配置
        const val COMMON_RESOURCE = "api/Common/getResource"

        //自定义表情
        const val CHAT_MENU_SHOW = "api/Common/menuShow"

        //用户信息 未激活处理
        const val LOGIN_USER_INFO = "api/Common/getLoginUsers"

//******************************梦想页面*****************************************************************************************

        //动态列表
        const val MOMENTS_LIST = "api/Dynamic/getIndex"

        //关注按钮
        const val MOMENTS_FOLLOW = "api/Dynamic/setSpot"

        /**
         * Same api/Dynamic controller as MOMENTS_LIST and MOMENTS_FOLLOW.
         */
        const val MOMENTS_NOTIFY_LIST = "api/Dynamic/getMyDynamicLog"

        /**
         * Unlike the api/Dynamic paths around it, this one goes to the api/Establish controller.
         */
        const val MOMENTS_REPORT = "api/Establish/setFollow"

        //我的-编辑接口
        const val IM_INVITE_UPDATE_PHOTO = "api/Member/photo"

//******************************我的页面*****************************************************************************************

        //获取到自己的签约状态
        const val USER_AUTH_STATE = "api/My/userGetStates"

        //暗恋接口
        const val GET_FRIEND_LIST = "api/Setups/getUsersContacts"

        //我的-收到礼物接口
        const val RECEIVED_GIFT_LIST = "api/Setups/getUsersGifts"

        //小组点赞列表 别人赠送的
        const val GIFT_LIST = "api/Gift/getGiftList"

        //我的-签约接口
        const val USER_SIGN_IM_TOKEN = "api/Chat/getUserSign"

        //我的主页面
        const val MY_INDEX = "api/My/index"

        /**
         * Uses lowercase api/my, while MY_INDEX above uses api/My. Each constant keeps its own
         * casing.
         */
        const val MY_IMPROVE_DATA = "api/my/improve_data"

        //设置里面的“替换账号”请求
        const val CHANGE_CASH_OR_GOLD = "api/h5/getIsBinding"

        //2.3替换金币请求
        const val GET_CHANGE_CASH_OR_GOLD_LIST = "api/h5/getGoodsList"

        /**
         * Uses api/H5, while the two constants above use api/h5; the strings are not normalised
         * anywhere in this class.
         */
        const val GET_INVENTORY_LIST = "api/H5/getUsersLogList"

        //正在使用的服务接口
        const val SWEETHEART_LIST = "api/Setups/getLoverList"

        //好友检查的
        const val USERS_BLOCK_LIST = "api/Setups/getUsersBlockList"

        //好友检查取消的
        const val USERS_BLOCK_DEL = "api/Setups/setUsersBlockDel"

        //我喜欢的
        const val SETTING_CHARGE_LIST = "api/Setups/getConfigureGrade"

        //我的->【收益】页面 数据接口
        const val GET_BENIFIT_HOME = "api/h5/getMyProfit"

        //显示相关
        const val TV_GET = "api/H5/getUsersTelevision"

        //显示设置
        const val TV_SET = "api/H5/setUsersTelevision"

        /**
         * Another api/H5 action, next to the TV_GET/TV_SET pair.
         */
        const val USER_LIST_TO = "api/H5/getUsersListTo"

        //整包活动轮播接口
        const val TURNTABLE_SHOW = "api/activity/activityIsShow"

        //整包 埋点

        //公共统计接口
        const val BURYING_OPEN = "api/Reports/setAppDataDays"

        //打开app统计接口
        const val BURYING_OPEN_SPLASH = "api/Appdata/setAppActivation"

        //注册统计接口
        const val BURYING_REGISTER = "api/Reports/getRegisterReport"

//******************************发布动态相关接口*****************************************************************************************

        //我的相关

        //动态评论
        const val MY_MOMENTS_COMMENT = "api/Dynamic/commentDynamic"

        //发表动态
        const val MY_MOMENTS_SEND = "api/Dynamic/setDynamic"

        //设置标签接口
        const val MY_SET_TAG = "api/my/setUserLabel"

        //设置简介-兴趣接口
        const val MY_SET_INTEREST = "api/my/setUserInterest"

        //上传照片
        const val MY_SET_PHOTO = "api/My/setUsersPhoto"

        //自己的照片列表
        const val MY_PHOTO_LIST = "api/My/getPhotoList"

        //删除自己的照片
        const val MY_PHOTO_Del = "api/My/setPhotoDde"

        //设置自己的个人信息
        const val MY_SET_INFO = "api/My/setInfo"

        /**
         * The api/Dynamic actions run from here to MY_MOMENTS_COMMENT_LIST and share one
         * controller.
         */
        const val MY_MOMENTS_DETAIL = "api/Dynamic/detailsDynamic"

        /**
         * Same api/Dynamic controller as the detail path above.
         */
        const val MY_MOMENTS_FABULOUS = "api/Dynamic/fabulousDynamic"

        /**
         * Same api/Dynamic controller. The next comment-related paths follow this one.
         */
        const val MY_MOMENTS_DEL = "api/Dynamic/delDynamic"

        //点赞动态
        const val MY_MOMENTS_SEE = "api/Dynamic/seeDynamic"

        /***
         * 删除动态的评论
         */
        const val MY_MOMENTS_COMMENT_DEL = "api/Dynamic/setCommentDel"

        /***
         * 评论列表
         */
        const val MY_MOMENTS_COMMENT_LIST = "api/Dynamic/getCommentDynamic"
//******************************y邀请相关接口*****************************************************************************************

        //邀请码填写接口
        const val SET_INVITATION_CODE = "api/My/setInviteCode"

        //提现接口相关
        const val APPLY_WITHDRAW = "api/h5/ApplyWithdraw"

        //绑定微信还是支付宝接口
        const val BIND_WECHAT_OR_ALIPAY = "api/H5/setBinding"

        //绑定支付方式
        const val BIND_PAY_TYPE = "api/H5/bindPayType"

        //已绑定的设置成为最近的默认的
        const val BIND_WECHAT_OR_ALIPAY_DEFAULT = "api/H5/setBuildingDefault"

        /***
         * 反馈相关h5
         */
        const val FEEDBACK_RANK = "fankui/paihangbang.html"
        /**
         * These fankui entries are .html page paths, not api/ actions, and all sit in one
         * directory.
         */
        const val FEEDBACK_FP = "fankui/fangpianzhinan.html"
        /**
         * Same fankui directory as the other feedback pages.
         */
        const val FEEDBACK_REAL_NAME = "fankui/whyzhenrenrenz.html"
        /**
         * Same fankui directory as the other feedback pages.
         */
        const val FEEDBACK_INVITE = "fankui/yaoqing.html"
        /**
         * Same fankui directory as the other feedback pages.
         */
        const val FEEDBACK_REAL_NAME_QUESTION = "fankui/zhenrenrenzhengshibai.html"
        /**
         * Same fankui directory as the other feedback pages.
         */
        const val FEEDBACK_REAL_NAME_STEP = "fankui/zhenrenrenzhengliuchegn.html"
        /**
         * Same fankui directory as the other feedback pages.
         */
        const val FEEDBACK_FRIENDS = "fankui/jiaoyoubaodian.html"
        /**
         * The last of the eight fankui page constants.
         */
        const val FEEDBACK_JIAOYOU = "fankui/lvsejiaoyou.html"

        /**
         * The value is the api/My getInfo action; the name and the path differ, and the path is
         * what gets sent.
         */
        const val SMS_SET_SEND = "api/My/getInfo"

        /**
         * Same api/My controller as the constants next to it.
         */
        const val BIND_PHONE = "api/My/phonebind"

        /**
         * Same api/My controller as the constants next to it.
         */
        const val BIND_WECHAT = "api/My/bind_wx"

        /**
         * Same api/My controller, with a lowercase action name.
         */
        const val CUPID_TOGGLE = "api/My/setnodisturb"

//******************************IM socket*****************************************************************************************

        //socket 初始化
        const val SOCKET_INIT = "api/push/binduid"

//******************************PK*****************************************************************************************

        //PK到房间
        const val CALLING_ROOM_ID = "api/common/getroomid"

//******************************注销*****************************************************************************************

        const val SETTING_LOGOFF = "api/user/user_logout"

//******************************七牛上传*****************************************************************************************

        //元音图片上传  方法
        const val QINIU_TOKEN = "api/common/getQiniuToken"


        // 6.2 查看金币流水明细
        const val H5_FLOW = "app/gainList/goldList.html"

        // 6.3 查看积分流水明细
        const val H5_EXCHANGE = "app/gainList/integralList.html"

        // 6.4 任务中心（首页+任务）
        const val H5_TASK = "app/taskCenter/index.html"

        /**
         * The app/... constants in this block are .html page paths, unlike the api/ actions
         * elsewhere.
         */
        const val H5_PROFIT = "app/gainList/index.html"

        /**
         * Shares the app/inviteuser directory with H5_POSTER_SHARE_URL.
         */
        const val H5_INVITATION = "app/inviteuser/index.html"

        /**
         * Second page in the app/inviteuser directory.
         */
        const val H5_POSTER_SHARE_URL = "app/inviteuser/sharepage.html"

        /**
         * Lives in app/invite, a different directory from the app/inviteuser pages above.
         */
        const val H5_INVITATION_CODE = "app/invite/index1.html"

        /**
         * A page path under app/binding.
         */
        const val H5_ALIPAY_BINDING = "app/binding/index1.html"

        /**
         * A page path under app/userAvatar.
         */
        const val H5_CHARM = "app/userAvatar/index.html"

        /**
         * A page path under app/reflect.
         */
        const val H5_FEEDBACK = "app/reflect/index.html"

        /**
         * A page path under app/rankList.
         */
        const val H5_HOME_CHARM_BILLBOARD = "app/rankList/index.html"

        /**
         * A page path under app/turntable.
         */
        const val H5_ACTIVE_TURNTABLE_BILLBOARD = "app/turntable/index.html"

        //公共H5

        // 公共协议
        const val H5_AGREEMENT = "app/protocol/index.html"


        //2.3触发消息提醒接口
        const val SING_DAY = "api/Sign/signDay"

//******************************语音签名*****************************************************************************************

        //语音签名-提交接口
        const val VOICE_SIGN_COMMIT = "api/Voice/setVoice"

        //声音  古灵精怪。。。获取音频接口
        const val GET_VOICE_SIGN_BGM = "api/Voice/getBgmList"

        //2.获取文本内容接口
        const val GET_VOICE_SIGN_SCRIPT = "api/Voice/getTextList"

        //3.获取收集文本分类列表接口
        const val GET_VOICE_SIGN_SCRIPT_CLASSIFY = "api/Voice/getTextCateListt"

        /**
         * An api/Member action listed with the voice constants but on a different controller.
         */
        const val COIN_COST_VIP_INFO = "api/Member/genjvip"


        //邀请相关

        //邀请奖励金币接口协议
        const val INVITE_DETAIL = "api/h5/profit_info"

        /**
         * Pairs with INVITE_DETAIL on the lowercase api/h5 controller.
         */
        const val INVITE_DETAIL_LIST = "api/h5/profit_detail"

        /**
         * Same api/Groupchat controller as the guild constants further down.
         */
        const val GET_GROUP_LIST_RECOMMEND = "api/Groupchat/get_recommend_group_list"

        //是否动态获取个人信息  图片是否审核 等等
        const val CHECK_YELLOW = "api/voice/room_upimg"

//******************************快速配对（十秒速配）*****************************************************************************************

        //10s速配列表
        const val QUICK_MATING_SPEED10_INFO = "api/speeddating/getBeckoninglist"

        //快速配对状态改变接口
        const val IM_SPEEDDATING = "api/speeddating/up_status"

        //十秒速配召唤界面接口
        const val IM_CALL_SPEED_10_BECKONING_SET = "api/speeddating/beckoning_set"


//******************************蓝色实名认证*****************************************************************************************


        const val USER_REAL_PERSON_AUTH = "api/my/userRealPersonAuth"

        /**
         * Sibling of USER_REAL_PERSON_AUTH on the lowercase api/my controller.
         */
        const val USER_REAL_NAME_AUTH = "api/my/userRealNameAuth"

//******************************公会*****************************************************************************************
        const val GET_GROUP_LIST = "api/Groupchat/get_group_list"

        //加入公会
        const val GET_GROUP_MEMEBER_IN = "api/Groupchat/add_group_member"

        //创建公会
        const val IM_GROUP_CREATE = "api/Groupchat/create_group"

        //获取公会信息
        const val GET_GROUP_INFO = "api/Groupchat/get_group_info"

//******************************经纪人*****************************************************************************************
        //获取经纪人信息
        const val PROMOTER_GET_PROMOTER = "api/Promoter/GetPromoter"

        //绑定经纪人
        const val PROMOTER_BIND_CARD = "api/Promoter/bind"

        //经纪人奖励页面 收益
        const val PROMOTER_INTEGRAL_DETAILS = "api/Promoter/integralDetails"

        //经纪人-提现
        const val PROMOTER_APPLY_WITHDRAW = "api/Promoter/ApplyWithdraw"
//****************************任务相关****************************************************************************************
        //任务中心
        const val MISSION_TASK = "api/H5/taskIndex"
        //每日领取金币
        const val GET_MONTH_DAY_COIN = "api/Card/revice_coin"
        //写真申请
        const val MISSION_WHITE_APPLY = "api/Task/write_task_receive"
        //我的写真列表
        const val MISSION_WHITE_LIST = "api/Task/write_list"
        //发送私聊礼物图片
        const val IM_PRIVATE_PHOTO_SEND = "api/Ask/ask_photo"
//****************************高危场景******************************************************************************
        //拒绝支付私聊图
        const val IM_PRIVATE_PHOTO_PAY_REFUSE_PHOTO = "api/Ask/pay_refuse_photo"

//****************************旧代码*********反馈********************************************************************************
        //反馈
        const val BUG_FEEDBACK = "api/index/phoneerror"

        //上传方信息
        const val IM_SET_CHAT_1V1_PRICE = "api/chat/set_1v1_price"

        //发送打招呼语
        const val IM_SEND_MESSAGE = "api/chat/send_message"
        //发送自定义私信
        const val SETTING_CHARGE_SET = "api/Setups/setConfigureGrade"

        /**
         * Uses the same getConfigureGrade action name as SETTING_CHARGE_LIST, but on api/IM rather
         * than api/Setups, so the two are separate paths.
         */
        const val MSG_GET_CONFIGURE_GRADE = "api/IM/getConfigureGrade"

        /**
         * Setter matching MSG_GET_CONFIGURE_GRADE on api/IM. SETTING_CHARGE_SET is the api/Setups
         * counterpart.
         */
        const val MSG_SET_CONFIGURE_GRADE = "api/IM/setConfigureGrade"

        /**
         * A third api/IM action next to the configure-grade pair.
         */
        const val MSG_SET_CONFIGURE_GRADE_DEL = "api/IM/delUsersGreets"

        /**
         * Moves to the api/Member controller; paired with MSG_SET_CONFIGURE_GRADE_WITH_VOICE.
         */
        const val MSG_GET_CONFIGURE_GRADE_WITH_VOICE = "api/Member/getCall"

        /**
         * Setter half of the api/Member getCall/setCall pair.
         */
        const val MSG_SET_CONFIGURE_GRADE_WITH_VOICE = "api/Member/setCall"
//****************************支付风格切换********接口***********************************************************************
        //购买折扣
        const val INTEGER_PAY = "api/Member/exchange_member"

//****************************查看对方联系方式*****接口***********************************************************************

        //用户设置查看对方联系方式接口
        const val IM_APPLY_WECHAT = "api/My/get_wx"

        //用户设置查看对方联系方式接口
        const val IM_APPLY_WECHAT_set = "api/My/set_wx"
        /**
         * Third action on api/My, next to get_wx and set_wx.
         */
        const val IM_APPLY_AGREE_WECHAT = "api/My/agree_wx"

        /**
         * Same api/Ask controller as IM_PRIVATE_PHOTO_SEND and IM_PRIVATE_GUARD.
         */
        const val IM_APPLY_ASK_GIFT = "api/Ask/ask_gift"
    }

}
