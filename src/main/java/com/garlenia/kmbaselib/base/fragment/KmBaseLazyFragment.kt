/*
 * Base fragment that inflates a data-binding layout, attaches a view model to it and runs the
 * subclass's initData once per view, only when the fragment is resumed and not hidden. Lifecycle
 * order drives everything: onCreate calls initBundle, onCreateView inflates or reuses the binding,
 * and onViewCreated resolves the view model, binds it, subscribes to its dialog, finish and back
 * events, then calls initViewObservable and autoSize. The isLoaded flag is shared by onResume,
 * onHiddenChanged and onDestroyView to gate the one-time load. Screen adaptation is width-based,
 * with the width measured in dp.
 */
package com.garlenia.kmbaselib.base.fragment

import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.imageutil.AppConfig
import app.imageutil.LogUtils
import app.imageutil.PrefsHelper
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import me.jessyan.autosize.internal.CustomAdapt
import app.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

abstract class KmBaseLazyFragment<VIEW_DATABING : ViewDataBinding, VIEW_MODEL : KmBaseViewModel> : Fragment(),
    CustomAdapt {

    /**
     * Kept across view recreation; onCreateView reuses it when it is non-null.
     */
    var viewDataBinding: VIEW_DATABING? = null
    var viewModel: VIEW_MODEL? = null

    abstract fun getLayoutId(): Int
    abstract fun getViewModelId(): Int
    /**
     * Created on the first showDialog call and reused after that.
     */
    private var dialog: LoadingDialog? = null
    /**
     * 是否调用过初始化方法
     */
    private var isLoaded = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.logErrorWithTag("KmBaseLazyFragment", "--onCreate--")
        // Runs once per fragment instance, before any view exists, so subclasses can read their
        // arguments here.
        initBundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtils.logErrorWithTag("KmBaseLazyFragment", "--onCreateView--")
        // When a binding is already held, its existing root is returned instead of inflating the
        // layout again.
        if (viewDataBinding == null) {
            viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }
        return viewDataBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //缓存的view需要得到释放
        isLoaded = false
        // Because isLoaded was reset above, the next visible resume of a new view calls initData
        // again.
        dismissDialog()
        LogUtils.logErrorWithTag("KmBaseLazyFragment", "--onDestroyView--")
        if (null != viewDataBinding) {
            viewDataBinding!!.unbind()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.apply {
            // Refreshed on every resume; a null stored value becomes an empty string.
            token = PrefsHelper.getString(AppConfig.tokenKey()) ?: ""
        }
        //如果没有调用过且界面是显示的就去调用
        if (!isLoaded && !isHidden) {
            initData()
            LogUtils.logErrorWithTag("KmBaseLazyFragment", "lazyInit:!!!!!!!")
            isLoaded = true
        }
    }

    // A fragment added hidden and shown later loads here, as a shown one does in onResume.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the first show after a view is created loads data; later hide and show changes do
        // nothing until onDestroyView resets isLoaded.
        if (!isLoaded && !hidden) {
            initData()
            isLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be resolved first, because the observer registration and
        // initViewObservable both read viewModel.
        initViewDataBinding()
        registorUIChangeLiveDataCallBack()
        initViewObservable()
        LogUtils.logErrorWithTag("KmBaseLazyFragment", "--onViewCreated--")
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        val density = dm.density
        val densityDPI = dm.densityDpi
        // Width in dp is the pixel width divided by density; for example, 1080 px at density 3.0
        // gives 360 dp.
        val screenWidth = width / density
        val screenHeight = height / density
        Log.e(
            "屏幕的密度信息", "f宽度:" + width + " 高度:" +
                    height + " 密度:" + density + " 密度DPI:" +
                    densityDPI + "\r\n屏幕dp宽度：" + screenWidth + " 屏幕dp高度：" +
                    screenHeight
        )
        autoSize(screenWidth)
    }

    /**
     * 执行初始化操作
     */
    abstract fun initData()

    /**
     * 初始化Bundle
     */
    abstract fun initBundle()

    /**
     * Recomputes the dp width, passes it to autoSize and returns it. Because isBaseOnWidth returns
     * true, this value is the width that sizing is based on.
     */
    override fun getSizeInDp(): Float {
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        val density = dm.density
        val densityDPI = dm.densityDpi
        val screenWidth = width / density
        val screenHeight = height / density
        Log.e(
            "屏幕的密度信息", "f宽度:" + width + " 高度:" +
                    height + " 密度:" + density + " 密度DPI:" +
                    densityDPI + "\r\n屏幕dp宽度：" + screenWidth + " 屏幕dp高度：" +
                    screenHeight
        )
        autoSize(screenWidth)
        return screenWidth
    }

    abstract fun autoSize(sizeInDp: Float)
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * A non-null initViewModel override takes precedence over the reflective lookup.
     */
    private fun initViewDataBinding() {
        //子类未提供ViewModel时，通过反射取泛型参数中的ViewModel类
        //绑定ViewModel
        viewModel = initViewModel()
        if (viewModel == null) {
            val modelClass: Class<out ViewModel>
            val type = this.javaClass.genericSuperclass
            modelClass = if (type is ParameterizedType) {
                // Index 1 is the second type argument, VIEW_MODEL, of the direct superclass.
                type.actualTypeArguments[1] as Class<ViewModel>
            } else {
                //如果不能确定类型，那就默认使用KmBaseViewModel
                KmBaseViewModel::class.java
            }
            // The instance is scoped to this fragment, so the same view model is returned when the
            // view is recreated.
            viewModel = createViewModel(this, modelClass) as VIEW_MODEL
        }
        // getViewModelId must be the binding variable id that the layout declares for the view
        // model.
        viewDataBinding?.setVariable(getViewModelId(), viewModel)
        // Lets LiveData used in layout expressions update the views.
        viewDataBinding?.lifecycleOwner = this
    }

    /**
     * 创建ViewModel
     */
    fun <T : ViewModel> createViewModel(fragment: Fragment, cls: Class<T>): T {
        // Returns the instance of cls already held for the fragment, or creates one.
        return ViewModelProviders.of(fragment).get(cls)
    }

    /**
     * Subclasses return a non-null instance to skip the reflective lookup.
     */
    open fun initViewModel(): VIEW_MODEL? {
        return null
    }

    /**
     * 刷新布局
     */
    fun refreshLayout() {
        // Reapplies the current view model to the layout variable; nothing happens while it is
        // null.
        if (viewModel != null) {
            viewDataBinding?.setVariable(getViewModelId(), viewModel)
        }
    }

    /**
     * ViewModel中UI发生改变时，触发的回调，在基类中统一处理，减少每个界面的重复代码
     * The observers live as long as the view, so a recreated view does not add a second set.
     */
    protected fun registorUIChangeLiveDataCallBack() {
        //加载对话框显示
        viewModel?.baseUIChangeListener?.showDialogEvent?.observe(viewLifecycleOwner) { title -> showDialog(title) }
        //加载对话框消失
        viewModel?.baseUIChangeListener?.dismissDialogEvent?.observe(viewLifecycleOwner) { dismissDialog() }
        // Finish and back events are forwarded to the host activity and ignored when the fragment
        // is detached.
        viewModel?.baseUIChangeListener?.finishEvent?.observe(viewLifecycleOwner) { activity?.finish() }
        viewModel?.baseUIChangeListener?.onBackPressedEvent?.observe(viewLifecycleOwner) { activity?.onBackPressed() }
    }

    fun showDialog(title: String) {
        // Dismissing first means repeated calls reuse one dialog and only change its title.
        dismissDialog()
        if (dialog == null) {
            dialog = LoadingDialog(requireContext())
        }
        dialog?.setTitleText(title)
        dialog?.show()
    }

    fun dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            // Exceptions from dismiss are printed and not rethrown.
            e.printStackTrace()
        }
    }

    fun isShowDiaolog(): Boolean {
        // Returns false when no dialog has been created yet.
        return dialog?.isShowing ?: false
    }

    abstract fun initViewObservable()
}
