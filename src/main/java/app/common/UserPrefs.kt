/*
 * Stores the signed-in user's profile fields and token as strings through PrefsHelper and reads
 * them back, using empty strings as defaults. Both save paths and clear go through saveAll, which
 * writes the fields in a fixed order. saveLogin also writes the access token, while saveUser keeps
 * the one already stored. Derived getters turn the stored strings into an age number, an education
 * name, a login flag and a customer-service id check. One lazily created, synchronized instance is
 * shared.
 */
package app.common

import app.imageutil.AppConfig
import app.imageutil.PrefsHelper
import com.garlenia.kmbaselib.business.bean.AuthUserBean
import com.garlenia.kmbaselib.business.bean.LoginBean

class UserPrefs {
     private val ageKey = "SP_AGE"
     private val headImgKey = "SP_HEADIMG"
     private val sexKey = "SP_SEX"
     private val nicknameKey = "SP_NICKNAME"
     private val childClassKey = "SP_CHILDCLASS"
     private val childNameKey = "SP_CHILDNAME"
     private val kefuIdKey = "SP_KEFUID"
     private val userIdKey = "SP_USERID"

     /**
      * The writes run inside runCatching, so an exception from any put stops the remaining writes
      * and is swallowed. Fields written before the failure stay updated.
      */
     private fun saveAll(
          token: String?,
          mobile: String,
          age: String,
          sex: String,
          headImg: String,
          nickname: String,
          childClass: String,
          childName: String,
          kefuId: String,
          userId: String
     ) {
          kotlin.runCatching {
               // A null token leaves the stored token as it is, while an empty string overwrites
               // it.
               token?.let { saveToken(it) }
               mobile.let { PrefsHelper.putString(AppConfig.AppKeys.mobileKey(), it) }
               headImg.let { PrefsHelper.putString(headImgKey, it) }
               age.let { PrefsHelper.putString(ageKey, it) }
               sex.let { PrefsHelper.putString(sexKey, it) }
               nickname.let { PrefsHelper.putString(nicknameKey, it) }
               childClass.let { PrefsHelper.putString(childClassKey, it) }
               childName.let { PrefsHelper.putString(childNameKey, it) }
               kefuId.let { PrefsHelper.putString(kefuIdKey, it) }
               userId.let { PrefsHelper.putString(userIdKey, it) }
          }
     }

     private fun saveToken(token: String) {
          PrefsHelper.putString(AppConfig.AppKeys.tokenKey(), token)
     }

     fun clear() {
          // Blanks every field, including the token, so isLoggedIn returns false afterwards.
          saveAll("", "", "", "", "", "", "", "", "", "")
     }
     val age: String
          get() = PrefsHelper.getString(ageKey) ?: ""

     val ageInt: Int
          get() {
               val v = age
               if (v.isBlank()) return 0
               // Text that is not numeric, such as "abc", yields 0, the same as a blank age.
               return v.toIntOrNull() ?: 0
          }
     val childClass: String
          get() = PrefsHelper.getString(childClassKey) ?: ""

     val childClassName: String
          get() {
               val v = childClass
               if (v.isBlank()) return ""
               val id = v.toIntOrNull()
               // Only a numeric class value is looked up through AppConfig.getEduName; anything
               // else gives an empty name.
               return if (id != null) AppConfig.getEduName(id) else ""
          }
     val headImg: String
          get() = PrefsHelper.getString(headImgKey) ?: ""

     /**
      * The only property with a setter; a write goes straight to PrefsHelper without touching
      * other fields.
      */
     var kefuId: String
          get() = PrefsHelper.getString(kefuIdKey) ?: ""
          set(value) = PrefsHelper.putString(kefuIdKey, value)
     val mobile: String
          get() = PrefsHelper.getString(AppConfig.AppKeys.mobileKey()) ?: ""
     val nickname: String
          get() = PrefsHelper.getString(nicknameKey) ?: ""
     val token: String
          get() = PrefsHelper.getString(AppConfig.AppKeys.tokenKey()) ?: ""
     fun getUserId(): String =
          PrefsHelper.getString(userIdKey) ?: ""

     fun hasKefuId(): Boolean {
          val v = kefuId
          // A stored "0" is treated the same as a blank id, so both mean there is no id.
          return v.isNotBlank() && v != "0"
     }

     /**
      * Checks only that a non-blank token is stored; the profile fields are not consulted.
      */
     fun isLoggedIn(): Boolean =
          !PrefsHelper.getString(AppConfig.AppKeys.tokenKey()).isNullOrBlank()

     fun saveUser(bean: AuthUserBean) {
          // Passes a null token so the token from the last login is kept. A missing age is stored
          // as "0", which gives an ageInt of 0.
          saveAll(
               token = null,
               mobile = bean.mobile,
               age = bean.age ?: "0",
               sex = bean.sex.toString(),
               headImg = bean.avatar_trans ?: "",
               nickname = bean.nickname,
               childClass = bean.edu,
               childName = bean.child_name,
               kefuId = bean.qy_kefu_id ?: "",
               userId = bean.id
          )
     }

     fun saveLogin(bean: LoginBean) {
          saveAll(
               token = bean.data.access_token,
               mobile = bean.data.user.mobile ?: "",
               age = bean.data.user.age ?: "0",
               sex = bean.data.user.sex.toString(),
               headImg = bean.data.user.avatar_trans ?: "",
               nickname = bean.data.user.nickname,
               childClass = bean.data.user.edu ?: "",
               childName = bean.data.user.child_name ?: "",
               kefuId = bean.data.user.qy_kefu_id ?: "",
               userId = bean.data.user.id.toString()
          )
     }
     companion object {
          val instance  by  lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
               UserPrefs()
          }
     }
}
