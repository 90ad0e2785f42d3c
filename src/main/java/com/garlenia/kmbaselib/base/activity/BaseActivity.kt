/*
 * Provides a base activity whose onCreate sets the layout from getLayoutId, injects ARouter
 * fields, applies an ImmersionBar style when enabled, and then calls initView and initData. It
 * also keeps a single LoadingDialog, which showDialog creates on first use and reuses, and which
 * dismissDialog hides.
 */
package com.garlenia.kmbaselib.base.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

import app.attrs.ColorRes

import app.dialog.LoadingDialog

abstract class BaseActivity : AppCompatActivity() {
    private var dialog: LoadingDialog? = null
    /**
     * The content view is set before injection and the bar setup, and initView runs before
     * initData, so views already exist when a subclass loads its data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        ARouter.getInstance().inject(this)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        initView(savedInstanceState)
        initData()
    }

    // 字体大小改变方法
    override fun getResources(): Resources {
        val newConfig = Configuration()
        newConfig.setToDefaults() //设置默认

        newConfig.fontScale = 1f //此处为设置app的字体大小，这里设置为1.
        createConfigurationContext(newConfig)
        return super.getResources()
    }

    abstract fun getLayoutId(): Int

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(ColorRes.color_white)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    abstract fun initView(bundle: Bundle?)
    fun initBundle(bundle: Bundle?) {}
    abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
    }

    fun dismissDialog() {
        try {
            // Any exception while checking or dismissing is printed and swallowed, so a caller
            // such as showDialog carries on.
            if (dialog != null && dialog?.isShowing!!) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog(title: String) {
        // Does nothing once the activity is finishing. Otherwise any visible dialog is closed
        // first, then the one instance is retitled and shown again.
        if (!isFinishing()) {
            dismissDialog()
            if (dialog == null) {
                dialog = LoadingDialog(this)
            }
            dialog?.setTitleText(title)
            dialog?.show()
        }
    }
}
