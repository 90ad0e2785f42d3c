/*
 * Provides a data-binding base activity whose onCreate inflates the layout through DataBindingUtil
 * and gets a ViewModel from initViewModel or, failing that, from the subclass's second type
 * argument. It binds that ViewModel to the layout variable named by getViewModelId and wires the
 * ViewModel's UI events to the loading dialog, finish and back navigation. The hooks then run in
 * order: initView, initViewObservable, and initData after the saved token is copied into the
 * ViewModel. onResume refreshes the token and the Wi-Fi flag, while onPause and onResume bracket
 * page statistics. The class also implements CustomAdapt, using the device's own dp width as the
 * design width, and pins font scale to 1.
 */
package com.garlenia.kmbaselib.base.activity

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent

import java.lang.reflect.ParameterizedType

import me.jessyan.autosize.internal.CustomAdapt

import app.imageutil.AppConfig
import app.imageutil.LogUtils
import app.imageutil.PrefsHelper

import app.request.ToastUtil

import app.dialog.LoadingDialog

abstract class KmBaseActivity<VIEW_DATABING : ViewDataBinding?, VIEW_MODEL : KmBaseViewModel?> :
    AppCompatActivity(), CustomAdapt {
    /**
     * 获取ViewModelId
     */
    abstract fun getViewModelId(): Int

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    abstract fun getLayoutId(): Int

    fun initView(bundle: Bundle?) {}

    /**
     * 初始化数据
     */
    abstract fun initData()

    var viewDataBinding: VIEW_DATABING? = null
    var viewModel: VIEW_MODEL? = null
    var mSavedInstanceState: Bundle? = null
    var screenWidth = 0f
    /**
     * The steps depend on each other: the binding must exist before setVariable, and the ViewModel
     * must be set before registorUIChangeLiveDataCallBack, whose safe calls would otherwise
     * register nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
        ARouter.getInstance().inject(this)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        Log.i("page", javaClass.name)

        //页面数据初始化方法
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        //ViewModel为空时，按泛型参数创建ViewModel
        viewModel = initViewModel()
        if (viewModel == null) {
            LogUtils.logError("viewModel == null")
            val modelClass: Class<*>
            // Reads the type arguments that the concrete subclass passes to this class. For class
            // A : KmBaseActivity<ABinding, AViewModel>(), index 1 is AViewModel.
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                modelClass = type.actualTypeArguments[1] as Class<VIEW_MODEL>
            } else {
                //如果没有指定泛型参数，则默认使用KmBaseViewModel
                modelClass = KmBaseViewModel::class.java
            }
            viewModel = createViewModel(this, modelClass as Class<KmBaseViewModel>) as VIEW_MODEL
        }
        //ViewModel和View进行关联
        viewDataBinding?.setVariable(getViewModelId(), viewModel)
        //支持LiveData绑定xml，数据改变，UI自动更新
        viewDataBinding?.setLifecycleOwner(this)
        //注册事件的回调
        registorUIChangeLiveDataCallBack()
        initView(savedInstanceState)
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable()
        // A missing token is stored as an empty string. onResume repeats this step, so a token
        // that changed while the activity was paused is picked up.
        viewModel?.token = PrefsHelper.getString(AppConfig.tokenKey()) ?: ""

        initData()
    }

    abstract fun initViewObservable()

    /**
     * 子类可重写以提供ViewModel，返回null时按泛型参数创建
     */
    open fun initViewModel(): VIEW_MODEL? {
        return null
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel?.baseUIChangeListener?.showDialogEvent?.observe(this,
            Observer { title -> showDialog(title) })
        //加载对话框消失
        viewModel?.baseUIChangeListener?.dismissDialogEvent?.observe(this,
            Observer { dismissDialog() })
        //关闭界面
        viewModel?.baseUIChangeListener?.finishEvent?.observe(this,
            Observer { finish() })
        //关闭上一层
        viewModel?.baseUIChangeListener?.onBackPressedEvent?.observe(this,
            Observer { onBackPressed() })
    }

    private var dialog: LoadingDialog? = null
    fun dismissDialog() {
        try {
            // Exceptions while dismissing are printed and swallowed, so showDialog and the
            // dismissDialogEvent observer carry on.
            if (dialog != null && dialog?.isShowing() == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(title: String) {
        // Skipped while finishing. Otherwise the one LoadingDialog is closed, created on first
        // use, retitled and shown again.
        if (!isFinishing()) {
            dismissDialog()
            if (dialog == null) dialog = LoadingDialog(this)
            dialog?.setTitleText(title)
            dialog?.show()
        }
    }

    /**
     * 创建ViewModel
     */
    private fun <T : KmBaseViewModel> createViewModel(activity: FragmentActivity, cls: Class<T>): T {
        // ViewModelProviders keeps the instance in the activity's ViewModelStore, so an activity
        // recreated after a configuration change gets the same ViewModel.
        return ViewModelProviders.of(activity).get(cls)
    }

    /**
     * Receives the screen width in dp each time getSizeInDp computes it.
     */
    abstract fun autoSize(sizeInDp: Float)
    override fun isBaseOnWidth(): Boolean {
       return true
    }

    // 固定字体缩放比例为1
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // Resets a user font scale such as 1.3 to 1.0 on the activity's own Resources, updating
        // only when it differs, so sp sizes stay fixed.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun getSizeInDp(): Float {
        val metrics = DisplayMetrics() // 创建了一张白纸
        windowManager.defaultDisplay.getMetrics(metrics) // 给白纸设置宽高
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val density = metrics.density
        val densityDpi = metrics.densityDpi
        // Converts pixels to dp; for example, 1080 px at density 3.0 gives 360 dp. Returning this
        // value makes the design width equal the screen width.
        val dpWidth = width / density
        Log.e(
            "屏幕的密度信息",
            "宽度:" + width + " 高度:" + height + " 密度:" + density + " 密度DPI:" + densityDpi + "\r\n屏幕dp宽度：" + dpWidth + " 屏幕dp高度：" + height / density
        )
       autoSize(dpWidth)
        return dpWidth
    }
    /**
     * 是否沉浸状态栏
     */
    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 1.0f)
            init()
        }
    }

    /**
     * 是否进行友盟页面统计
     */
    open fun isAddUMPage() : Boolean{
        return true
    }

    override fun onPause() {
        super.onPause()
        if(isAddUMPage()){
            // Ends the page that onResume started under the same class name, so each start has a
            // matching end.
            MobclickAgent.onPageEnd(javaClass.name)
        }
    }

    override fun onResume() {
        super.onResume()
        if(isAddUMPage()){
            MobclickAgent.onPageStart(javaClass.name)
        }
        // Checked again on every resume, so the flag reflects the connection when the user
        // returns.
        viewModel?.isWifi?.setValue(isWifiConnected(this))
        viewModel?.token = PrefsHelper.getString(AppConfig.tokenKey()) ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()

        if (viewDataBinding != null) {
            viewDataBinding?.unbind()
        }
    }

    /**
     * 是否是wifi
     *
     * @param context
     * @return
     */
    open fun isWifiConnected(context: Context):Boolean {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager//获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）

        // A device without Wi-Fi has no Wi-Fi network info, and counts as not on Wi-Fi.
        val wifiNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Only a Wi-Fi network that reports connected gives true.
        return wifiNetInfo?.isConnected == true
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
    /**
     * 显示网络播放提示
     */
    fun showIsNetWorkMusicPlayer() {
        val isAgreeNetWorkMedia :Boolean =
            PrefsHelper.getBoolean("isAgreeNetWorkMusicPlayer",false)
        // The hint shows at most once. When isWifi is false and the flag is unset, the flag is
        // saved as true, so later calls stay silent. A null isWifi value also shows nothing.
        if (viewModel?.isWifi?.value == false && isAgreeNetWorkMedia == false) {
            PrefsHelper.putBoolean("isAgreeNetWorkMusicPlayer", true)
            ToastUtil.showToast("非WIFI环境下播放,请注意流量消耗")
        }
    }

}
