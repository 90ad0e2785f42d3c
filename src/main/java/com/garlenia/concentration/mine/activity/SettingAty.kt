/*
 * Profile settings screen for the signed-in user: it shows and edits nickname, child name, age,
 * sex, education and avatar, and handles logout. Incoming user JSON flows through userJsonEvent
 * into userLive, whose observer fans each field out to its own display LiveData. Each picker or
 * name edit builds an UpDataUserBean with only the changed field set and calls updateUser. The
 * avatar goes through a longer chain: chooser, PictureSelector, avatarPathEvent, fetchQcloudSts,
 * uploadReadyEvent, startUpload, uploadResultEvent, then updateUser. EventBus registration in
 * initData is paired with unregistration in onDestroy.
 */
package com.garlenia.concentration.mine.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebStorage
import androidx.lifecycle.Observer
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivitySettingLayoutBinding
import com.garlenia.concentration.viewModel.SettingVM
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import com.garlenia.kmbaselib.business.bean.UpDataUserBean
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import app.common.EventReporter
import app.common.PermissionHelper
import app.common.UserPrefs
import com.luck.picture.lib.config.SelectMimeType
import app.dialog.AgePickerPopup
import app.dialog.HeadImagePopup
import app.dialog.SexPopup
import app.dialog.ValuePickerPopup
import event.TabSwitchEvent
import event.EditNameEvent
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.luck.picture.lib.basic.PictureSelector
import app.imageutil.AppConfig
import app.imageutil.GlideImageLoader
import app.imageutil.ImageCompressor
import app.imageutil.ImageCropper
import app.imageutil.PrefsHelper
import java.io.File

@Route(path = "/app/SettingAty")
class SettingAty:KmBaseActivity<ActivitySettingLayoutBinding, SettingVM>() {
    override fun autoSize(sizeInDp: Float) {
    }

    /**
     * Holds the last image picked from either the gallery or the camera; its availablePath is what
     * enters the upload chain.
     */
    var selectedMedia: LocalMedia?=null
    /**
     * Each picker reference is replaced on every matching pick event and is kept so that onDestroy
     * can dismiss its popup window.
     */
    private var agePicker: AgePickerPopup?=null//年龄修改的选框
    private var eduPicker: ValuePickerPopup?=null//教育选择
    /**
     * Readable from outside but only assigned here; createAvatarChooser builds a new popup on
     * every call.
     */
    var avatarChooser:HeadImagePopup?=null//头像选择
        private set
    private var sexPicker: SexPopup?=null//性别选框

    /**
     *退出登录：清除数据，发送事件并关闭本界面
     */
    override fun initViewObservable() {
        // Logout runs in a fixed order: report the event, blank the stored user info, clear local
        // preferences, wipe web and TBS caches, empty the login info, post the tab switch, and
        // close the screen.
        viewModel?.logoutEvent?.observe(this, Observer {
            EventReporter.reportEvent(this,"UM_Set_Logout")
            MMKV.defaultMMKV().encode(AppConfig.AppKeys.userInfoKey(),"")
            //退出登录情况下，应清除数据
            UserPrefs.instance.clear()
            PrefsHelper.resetPrefs()
            // These two flags are written after resetPrefs, so the reset does not wipe them.
            PrefsHelper.putBoolean("isAPPFrist",true)
            PrefsHelper.putBoolean("normalupdate",true)

            //清除tbs缓存
            WebStorage.getInstance().deleteAllData()
            AppConfig.setLoginInfo("")
            QbSdk.clearAllWebViewCache(this@SettingAty,true)

            // Posted before finish(). If userChanged is true, finish() also posts a second
            // TabSwitchEvent with "mine".
            EventBus.getDefault().post(TabSwitchEvent(1, "LoginOut"))
            finish()
        })

        // An upload result is the last step of the avatar chain and leads to a profile update.
        viewModel?.uploadResultEvent?.observe(this, Observer {
            viewModel?.updateUser()
        })

        //开始上传
        viewModel?.uploadReadyEvent?.observe(this, Observer {
            viewModel?.startUpload()
        })

        // An empty path is ignored. The suffix is the text after the last dot, so "/a/b.jpg" gives
        // "jpg". A path with no dot splits into one part, and the whole path becomes the suffix.
        viewModel?.avatarPathEvent?.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                //上传
                val parts = it.split(".")
                val suffix: String = parts.get(parts.lastIndex)
                viewModel?.fetchQcloudSts(File(it), suffix)
            }
        })

        // With no JSON extra, the value is "" and nothing is parsed, so userLive and the fields
        // derived from it stay unset.
        viewModel?.userJsonEvent?.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                viewModel?.userLive?.value=Gson().fromJson(it, UpDataUserBean::class.java)
            }
        })

        //接受用户个人信息的变化
        viewModel?.userLive?.observe(this, Observer {
            // Sex "1" shows 男 and "2" shows 女. Anything else, including a null sex, shows 未选中.
            val sex: String = it?.sex ?: ""
            viewModel?.sexLive?.setValue(if (sex == "1") "男" else (if (sex == "2") "女" else "未选中"))

            // A missing age shows as "0岁". The age picker later strips "岁" to get the number back.
            viewModel?.ageLive?.setValue((it?.age ?: "0") + "岁")
            viewModel?.nicknameLive?.setValue(it?.nickname ?: "")
            viewModel?.childNameLive?.setValue(it?.child_name ?: "")
            viewModel?.mobileLive?.setValue(it?.mobile ?: "")

            // An empty edu is treated as level 1. The view model keeps a 0-based picker index, so
            // edu "3" is stored as eduIndex 2, while the label lookup uses the 1-based value 3. A
            // non-numeric edu throws NumberFormatException.
            val eduLevel: Int = if (TextUtils.isEmpty(it.edu)) 1 else it.edu!!.toInt()
            viewModel?.eduIndex = eduLevel - 1
            viewModel?.eduLive?.setValue(AppConfig.getEduName(eduLevel))
        })

        // Dispatches on the key of the row the user tapped. Keys not listed here are ignored.
        viewModel?.pickEvent?.observe(this, Observer {
            if (it != null) {
                when(it){
                    "nickName"->{
                        // Both name editors use request code 200. The TITLE passed here is the
                        // same string that onUpdataName compares to tell the nickname from the
                        // child name.
                        ARouter.getInstance().build("/app/EditNameAty")
                            .withString("TITLE","昵称")
                            .withString("NAME",viewModel?.nicknameLive?.value ?: "")
                            .navigation(this@SettingAty,200)
                    }
                    "name"->{
                        ARouter.getInstance().build("/app/EditNameAty")
                            .withString("TITLE","孩子姓名")
                            .withString("NAME",viewModel?.childNameLive?.value ?: "")
                            .navigation(this@SettingAty,200)
                    }
                    "headImg"->{
                        // On API 33 and above, only READ_MEDIA_IMAGES is requested; older versions
                        // need both external-storage permissions.
                        val permission: Array<String> = if ( Build.VERSION.SDK_INT >= 33 ) {
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                        } else {
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }

                        if (PermissionHelper.hasAllPermissions(this@SettingAty, permission)) {
                            createAvatarChooser()
                        } else {
                            // The request code 1001 must match the check in
                            // onRequestPermissionsResult, or the chooser will not open after
                            // permission is granted.
                            PermissionHelper.requestPermissions(this@SettingAty, permission, 1001)
                        }
                    }
                    "age"->{
                        // The initial age is the label without "岁", so "7岁" gives 7 and an empty
                        // label gives 0. A label that is not numeric after stripping throws
                        // NumberFormatException.
                        setAgePicker(AgePickerPopup(this@SettingAty, object :AgePickerPopup.AgeSelectListener{
                            override fun onSelect(age: String) {
                                showDialog("")

                                // The bean is positional: first is nickname, third is sex, fourth
                                // is age, sixth is education, seventh is child name. Only the
                                // changed slot is filled and the rest stay null.
                                viewModel?.userInfo = UpDataUserBean(null, null, null, age, null, null, null, null)
                                viewModel?.updateUser()
                            }
                        },if(TextUtils.isEmpty(viewModel?.ageLive?.value ?: ""))
                            0
                        else
                            Integer.parseInt(viewModel?.ageLive?.value?.replace("岁","")?:"0"))
                        )
                    }
                    "sex"->{
                        // The last argument is true only when the current label is 女. Both 男 and
                        // 未选中 pass false.
                        setSexPicker(SexPopup(this@SettingAty,
                            object :SexPopup.SexSelectListener{
                                override fun onFemaleChosen() {
                                    showDialog("")
                                    viewModel?.userInfo = UpDataUserBean(null, null, "2", null, null, null, null, null)
                                    viewModel?.updateUser()
                                }

                                override fun onMaleChosen() {
                                    showDialog("")
                                    viewModel?.userInfo = UpDataUserBean(null, null, "1", null, null, null, null, null)
                                    viewModel?.updateUser()
                                }
                        },viewModel?.sexLive?.value=="女"))
                    }
                    "edu"->{
                        // The picker starts at index 0 when no education label is shown yet.
                        // Otherwise it starts at the index stored when user info arrived.
                        setEduPicker(ValuePickerPopup(this@SettingAty,object :ValuePickerPopup.ValueSelectListener{
                            override fun onSelect(edu: String) {
                                showDialog("")

                                // The picker returns a 0-based index, but the bean carries the
                                // 1-based level. For example, edu "2" keeps eduIndex 2 and sends
                                // "3". This reverses the mapping done when user info arrives.
                                val eduLevel: Int = Integer.parseInt(edu) + 1
                                viewModel?.eduIndex = Integer.parseInt(edu)
                                viewModel?.userInfo = UpDataUserBean(null, null, null, null, null, eduLevel.toString(), null, null)
                                viewModel?.updateUser()
                            }
                        },
                            if(TextUtils.isEmpty(viewModel?.eduLive?.value)) 0
                            else viewModel?.eduIndex ?: 0 ))

                    }
                }
            }
        })
    }

    /**
     * These setters only store the reference; the popup itself is created by the caller.
     */
    fun setAgePicker(picker: AgePickerPopup?) {
        agePicker=picker
    }


    fun setEduPicker(picker: ValuePickerPopup?) {
        eduPicker=picker
    }

    fun setSexPicker(picker: SexPopup?) {
        sexPicker=picker
    }

    /**
     *读取传入的用户信息和头像地址
     */
    override fun initData() {
        // Must be balanced by the unregister call in onDestroy, so that events do not reach a
        // destroyed activity.
        EventBus.getDefault().register(this)

        viewModel?.context = this
        // A missing extra becomes "", which the userJsonEvent observer skips.
        viewModel?.userJsonEvent?.value=(intent?.extras?.getString("JSON")?:"")//接受信息变化，通知更新用户信息

        // A missing headImgURL leaves the avatar as an empty string.
        viewModel?.avatarLive?.setValue(intent?.extras?.getString("headImgURL")?:"")
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_setting_layout
    }

    override fun getViewModelId(): Int {
         return BR.mSettingVM
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)

        // Each popup that was ever created is dismissed, so its window does not outlive the
        // activity. Popups never created are skipped by the safe calls.
        sexPicker?.getPopupWindow()?.dismiss()
        avatarChooser?.getPopupWindow()?.dismiss()
        agePicker?.getPopupWindow()?.dismiss()
        eduPicker?.getPopupWindow()?.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The avatar's request (1001): once every permission is granted, the chooser opens.
        if (requestCode == 1001 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) createAvatarChooser()
    }

    /**
     * Also reached from the logout observer, so after a logout with userChanged true, "mine" is
     * posted after "LoginOut".
     */
    override fun finish() {
        super.finish()

        // A tab switch to "mine" is posted only when the view model reports userChanged as true.
        if (viewModel?.userChanged == true) EventBus.getDefault().post(TabSwitchEvent(1, "mine"))
    }
    /**
     * Receives edited names on the main thread. The title "昵称" updates the nickname, and any other
     * title updates the child name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdataName(event: EditNameEvent) {
        val title=event.title
        val name=event.name
        if(title=="昵称"){
            // An unchanged value returns early, so no dialog is shown and no update is sent.
            if(viewModel?.nicknameLive?.value==name)
                return

            showDialog("")
            viewModel?.userInfo = UpDataUserBean(name, null, null, null, null, null, null, null)
            viewModel?.updateUser()

        }else{
            if(viewModel?.childNameLive?.value==name)
                return

            showDialog("")
            viewModel?.userInfo = UpDataUserBean(null, null, null, null, null, null, name, null)
            viewModel?.updateUser()
        }
    }

    //创建头像选择弹窗，选中图片后交给上传流程
    private  fun createAvatarChooser(){
        // Both sources compress and crop the image and hand it to the same callback logic.
        avatarChooser=HeadImagePopup(this,object : HeadImagePopup.HeadImageListener {
            override fun onGalleryChosen() {
                PictureSelector.create(this@SettingAty)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)//选择张数
                    .setImageEngine(GlideImageLoader.getInstance())
                    .setCompressEngine(ImageCompressor())//压缩
                    .setCropEngine(ImageCropper())//裁剪
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            // Only the first item is used. The gallery is limited to one
                            // selection, while the camera path sets no limit.
                            selectedMedia=result!![0]
                            // Setting this value starts the upload chain through the
                            // avatarPathEvent observer.
                            viewModel?.avatarPathEvent?.setValue(selectedMedia!!.availablePath)
                            avatarChooser?.getPopupWindow()?.dismiss()
                        }

                        // Cancelling only closes the chooser, and the current avatar is left
                        // unchanged.
                        override fun onCancel() {
                            avatarChooser?.getPopupWindow()?.dismiss()

                        }
                    })
            }

            override fun onCameraChosen() {
                // The camera path is like the gallery path, but it sets no image engine and no
                // selection limit.
                PictureSelector.create(this@SettingAty)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(ImageCompressor())//压缩
                    .setCropEngine(ImageCropper())//裁剪
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {

                            selectedMedia=result!![0]
                            viewModel?.avatarPathEvent?.setValue(selectedMedia!!.availablePath)
                            avatarChooser?.getPopupWindow()?.dismiss()

                        }

                        override fun onCancel() {
                            avatarChooser?.getPopupWindow()?.dismiss()
                        }
                    })
            }
        })
    }



}
