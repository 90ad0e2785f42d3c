/*
 * Backs one home screen entry tile. Its LiveData fields feed the layout, and a tap turns the
 * entry's position into a test type, logs it as an event and posts it to the home view model's
 * scoreEvent. The parent is held as KmBaseViewModel, and taps do nothing unless it is a
 * HomeViewModel.
 */
package item

import androidx.lifecycle.MutableLiveData
import app.common.EventReporter
import app.concentration.TestTypeCatalog
import com.garlenia.concentration.viewModel.HomeViewModel
import com.garlenia.kmbaselib.base.BaseApplication
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.base.viewmodel.KmItemViewModel

class HomeEntryItemViewModel : KmItemViewModel<KmBaseViewModel> {
    var parentModel: KmBaseViewModel
    /**
     * Read at tap time rather than at construction, so a later change to this LiveData changes
     * which test a tap picks.
     */
    var position: MutableLiveData<Int>
    var iconRes: MutableLiveData<Int>
    var title: MutableLiveData<String>
    var subtitle: MutableLiveData<String>
    var label: MutableLiveData<String>
    var textColor: MutableLiveData<Int>

    /**
     * position picks which entry this is, and the tap mapping below reads it.
     */
    constructor(km: KmBaseViewModel, position: MutableLiveData<Int>,  iconRes: MutableLiveData<Int>,
                title: MutableLiveData<String>, subtitle: MutableLiveData<String>, label: MutableLiveData<String>, textColor: MutableLiveData<Int>) : super(km) {
        parentModel = km
        this.position = position
        this.iconRes = iconRes
        this.title = title
        this.subtitle = subtitle
        this.label = label
        this.textColor = textColor
    }

    var onClickCommand = BindingCommand<Boolean>(BindingAction {
        // The is check guards the explicit cast below; parentModel is a var, so Kotlin cannot
        // smart cast it.
        if (parentModel is HomeViewModel) {
            (parentModel as HomeViewModel).scoreEvent.postValue(
                    when (position.value) {
                        0 -> {
                            EventReporter.reportEvent(BaseApplication.baseApplication,"UM_Home_ZhuYiLiFenPei")
                            TestTypeCatalog.TYPE_ATTENTION_ALLOCATION
                        }
                        1 -> {
                            EventReporter.reportEvent(BaseApplication.baseApplication,"UM_Home_KongJianJiYi")
                            TestTypeCatalog.TYPE_SPATIAL_MEMORY
                        }
                        2 -> {
                            EventReporter.reportEvent(BaseApplication.baseApplication,"UM_Home_ZhuYiGuangDu")
                            TestTypeCatalog.TYPE_ATTENTION_BREADTH
                        }
                        3 -> {
                            EventReporter.reportEvent(BaseApplication.baseApplication,"UM_Home_DuanShiJiYi")
                            TestTypeCatalog.TYPE_SHORT_TERM_MEMORY
                        }
                        4 -> {
                            EventReporter.reportEvent(BaseApplication.baseApplication,"UM_Home_JiYiBaoChi")
                            TestTypeCatalog.TYPE_MEMORY_RETENTION
                        }
                        else -> {
                            EventReporter.reportEvent(BaseApplication.baseApplication,"UM_Home_ZhuanZhuShiChang")
                            TestTypeCatalog.TYPE_FOCUS_DURATION
                        }
                    })
        }
    })
}
