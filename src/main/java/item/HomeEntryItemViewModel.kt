package item

import androidx.lifecycle.MutableLiveData
import app.common.EventReporter
import com.garlenia.concentration.viewModel.HomeViewModel
import com.garlenia.kmbaselib.base.BaseApplication
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.base.viewmodel.KmItemViewModel

class HomeEntryItemViewModel : KmItemViewModel<KmBaseViewModel> {
    var parentModel: KmBaseViewModel
    var position: MutableLiveData<Int>
    var iconRes: MutableLiveData<Int>
    var title: MutableLiveData<String>
    var subtitle: MutableLiveData<String>
    var label: MutableLiveData<String>
    var textColor: MutableLiveData<Int>

    /**
     * postiont picks which entry this is, and the tap mapping below reads it.
     */
    constructor(km: KmBaseViewModel, postiont: MutableLiveData<Int>,  imgUrl: MutableLiveData<Int>,
                title: MutableLiveData<String>, btnName: MutableLiveData<String>, bgColor: MutableLiveData<String>, textColor: MutableLiveData<Int>) : super(km) {
        parentModel = km
        this.position = postiont
        this.iconRes = imgUrl
        this.title = title
        this.subtitle = btnName
        this.label = bgColor
        this.textColor = textColor
    }

    /**
     * Acts only when the parent is a HomeViewModel; with any other parent a tap does nothing.
     */
    var onClickCommand = BindingCommand<Boolean>(BindingAction {
        if (parentModel is HomeViewModel) {
            (parentModel as HomeViewModel).scoreEvent.postValue(
                    when (position.value) {
                        0 -> {
                            EventReporter.reportEvent(BaseApplication.getBaseApplication(),"UM_Home_ZhuYiLiFenPei")
                            "14"
                        }
                        1 -> {
                            EventReporter.reportEvent(BaseApplication.getBaseApplication(),"UM_Home_KongJianJiYi")
                            "9"
                        }
                        2 -> {
                            EventReporter.reportEvent(BaseApplication.getBaseApplication(),"UM_Home_ZhuYiGuangDu")
                            "10"
                        }
                        3 -> {
                            EventReporter.reportEvent(BaseApplication.getBaseApplication(),"UM_Home_DuanShiJiYi")
                            "11"
                        }
                        4 -> {
                            EventReporter.reportEvent(BaseApplication.getBaseApplication(),"UM_Home_JiYiBaoChi")
                            "12"
                        }
                        else -> {
                            EventReporter.reportEvent(BaseApplication.getBaseApplication(),"UM_Home_ZhuanZhuShiChang")
                            "13"
                        }
                    })
        }
    })
}
