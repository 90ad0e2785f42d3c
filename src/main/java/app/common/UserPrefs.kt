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
               token?.let { saveToken(it) }
               mobile.let { PrefsHelper.putString2(AppConfig.appKeys.mobileKey(), it) }
               headImg.let { PrefsHelper.putString2(headImgKey, it) }
               age.let { PrefsHelper.putString2(ageKey, it) }
               sex.let { PrefsHelper.putString2(sexKey, it) }
               nickname.let { PrefsHelper.putString2(nicknameKey, it) }
               childClass.let { PrefsHelper.putString2(childClassKey, it) }
               childName.let { PrefsHelper.putString2(childNameKey, it) }
               kefuId.let { PrefsHelper.putString2(kefuIdKey, it) }
               userId.let { PrefsHelper.putString2(userIdKey, it) }
          }
     }

     private fun saveToken(token: String) {
          PrefsHelper.putString2(AppConfig.appKeys.tokenKey(), token)
     }

     fun clear() {
          saveAll("", "", "", "", "", "", "", "", "", "")
     }
     val age2: String
          get() = PrefsHelper.getString(ageKey) ?: ""

     val ageInt: Int
          get() {
               val v = age2
               if (v.isBlank()) return 0
               return v.toIntOrNull() ?: 0
          }
     val childClass: String
          get() = PrefsHelper.getString(childClassKey) ?: ""

     val childClassName: String
          get() {
               val v = childClass
               if (v.isBlank()) return ""
               val id = v.toIntOrNull()
               return if (id != null) AppConfig.getEduName(id) else ""
          }
     val headImg: String
          get() = PrefsHelper.getString(headImgKey) ?: ""

     var kefuId: String
          get() = PrefsHelper.getString(kefuIdKey) ?: ""
          set(value) = PrefsHelper.putString2(kefuIdKey, value)
     val mobile: String
          get() = PrefsHelper.getString(AppConfig.appKeys.mobileKey()) ?: ""
     val nickname2: String
          get() = PrefsHelper.getString(nicknameKey) ?: ""
     val token: String
          get() = PrefsHelper.getString(AppConfig.appKeys.tokenKey()) ?: ""
     fun getUserId(): String =
          PrefsHelper.getString(userIdKey) ?: ""

     fun hasKefuId(): Boolean {
          val v = kefuId
          return v.isNotBlank() && v != "0"
     }

     fun isLoggedIn(): Boolean =
          !PrefsHelper.getString(AppConfig.appKeys.tokenKey()).isNullOrBlank()

     fun saveUser(bean: AuthUserBean) {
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
          @get:JvmName("instance")
          val instance  by  lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
               UserPrefs()
          }
          @get:JvmName("lazyInstance")
          val lazyInstance get() = instance
          fun getInstance() = instance
          fun getLazyInstance() = instance
          fun get() = instance
     }
}
