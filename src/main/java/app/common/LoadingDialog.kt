package app.common

import android.content.Context
import android.content.ContextWrapper

class LoadingDialog {
    companion object {

        private val instance: Lazy<LoadingDialog> = lazy { LoadingDialog() }

        fun getLazyInstance(): LoadingDialog {
            return instance.value
        }
    }

    /**
     * The fully qualified name is used because this class shares the simple name LoadingDialog.
     */
    private var mLoadingDialog: app.dialog.LoadingDialog? = null

    fun dismiss() {
        try {

            mLoadingDialog?.cancel()
        } catch (e: Throwable) {
        }
    }

    fun show(context: Context) {
        try {

            // Cancelling first keeps repeated show calls from stacking dialogs.
            mLoadingDialog?.cancel()
            // The dialog is reused while the same screen shows it; another screen gets a new one,
            // so a closed screen is neither shown on nor kept.
            if (mLoadingDialog == null || (mLoadingDialog?.context as? ContextWrapper)?.baseContext !== context) {
                mLoadingDialog = app.dialog.LoadingDialog(context)
            }
            mLoadingDialog?.setTitleText("")
            mLoadingDialog?.show()
        } catch (e: Throwable) {
        }
    }

}
