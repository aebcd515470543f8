/*
 * Keeps the signed-in user's three records (login, user, profile) in SPUtils as fastjson text, one
 * key each. Every getter parses the stored text again, so there is no in-memory copy to go stale.
 * NetHelper sends getToken with each request, and clear drops all three keys on sign-out.
 */
package com.evtevex.utils.manager

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.bean.User
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.UserLogin
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.util.FProcessUtil

/** The signed-in user: login, user and profile, each cached as JSON in SPUtils. */
object UserManager {
    const val KEY_USER_LOGIN = "key_user_login"
    const val KEY_USER = "key_user"
    const val KEY_USER_INFO = "key_user_info_bean"

    /**
     * Parses the stored text into clazz on each call. A key may be read as a class other than the
     * one written, and getUserInfoBean relies on that.
     */
    private fun <T> read(key: String, clazz: Class<T>): T? =
        JSON.parseObject(SPUtils.getInstance().getString(key), clazz)

    /**
     * Caching and clearing share one path: a null value removes the key instead of storing JSON
     * text.
     */
    private fun write(key: String, value: Any?) {
        if (value == null) SPUtils.getInstance().remove(key)
        else SPUtils.getInstance().put(key, JSON.toJSONString(value))
    }

    /**
     * Returns the manager so the user record can be cached in the same chain. With three overloads
     * taking nullable types, a bare null argument will not compile, so clearing one record needs a
     * typed null.
     */
    fun cacheUserInfo(login: UserLogin?): UserManager {
        write(KEY_USER_LOGIN, login)
        return this
    }

    fun cacheUserInfo(user: User?) {
        write(KEY_USER, user)
    }

    fun cacheUserInfo(info: UserInfoBean?) {
        write(KEY_USER_INFO, info)
    }

    fun getUserLogin(): UserLogin? = read(KEY_USER_LOGIN, UserLogin::class.java)

    fun getUser(): User? = read(KEY_USER, User::class.java)

    /** The cached profile, else the cached user read as a profile. */
    fun getUserInfoBean(): UserInfoBean? =
        read(KEY_USER_INFO, UserInfoBean::class.java) ?: read(KEY_USER, UserInfoBean::class.java)

    /**
     * The login's uid wins over the user record's uid. For example, with no cached login and a
     * user uid of "7", the result is "7".
     */
    fun getUserId(): String = getUserLogin()?.uid ?: getUser()?.uid ?: ""

    fun getToken(): String = getUserLogin()?.token ?: ""

    /** Logged in: a cached login with uid and token whose profile is complete (not is_new "1"). */
    fun isLogin(): Boolean {
        val login = getUserLogin() ?: return false
        // For example, uid "5" and token "t" with is_new "1" still give false, until a login with
        // another is_new value is cached.
        return !login.uid.isNullOrEmpty() && !login.token.isNullOrEmpty() && "1" != login.is_new
    }

    /** False only for a woman (sex "2") without real-name auth (real_name "1"); [tip] shows the auth prompt then. */
    fun isWomanRealName(tip: Boolean): Boolean {
        // With no cached user the check passes, so it never blocks before the user record is
        // written.
        val user = getUser() ?: return true
        if ("2" != user.sex || "1" == user.real_name) return true
        // The prompt needs a live top activity. The result is false whether or not it is shown.
        if (tip) FProcessUtil.topActivity?.let { DialogUtils.showAuthDialog(it, "") }
        return false
    }

    /** Drops every cached user record. */
    fun clear() {
        write(KEY_USER_LOGIN, null)
        write(KEY_USER, null)
        write(KEY_USER_INFO, null)
    }
}
