/*
 * Holds the bound fields of one evaluation history row and decides what tapping its report button
 * does, based on the row's bean and the VIP state.
 */
package item

import androidx.lifecycle.MutableLiveData
import app.common.ReportRouter
import app.common.VipManager
import com.garlenia.concentration.viewModel.EvaluationRecordDecViewModel
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.base.viewmodel.KmItemViewModel
import com.garlenia.kmbaselib.business.bean.EvalHistoryBean

class EvalRecordItemViewModel : KmItemViewModel<KmBaseViewModel> {
    var selected:MutableLiveData<Boolean>
    var name:MutableLiveData<String>
    var dst:MutableLiveData<String>
    val title: String
    var timeStr:MutableLiveData<String>
    val bean: EvalHistoryBean
    /**
     * Kept as the base type, but the click handler casts it to EvaluationRecordDecViewModel, so
     * any other parent throws ClassCastException on the gated path.
     */
    val parentModel:KmBaseViewModel
    constructor(km: KmBaseViewModel, bean: EvalHistoryBean, selected:MutableLiveData<Boolean>, dst: MutableLiveData<String>,
                name: MutableLiveData<String>, title: String, timeStr:MutableLiveData<String>) : super(km) {
        this.selected = selected
        this.bean = bean
        this.name = name
        this.dst = dst
        this.title = title
        this.timeStr = timeStr
        parentModel = km
    }

    var exEeportOnClickCommand = BindingCommand<Boolean>(BindingAction {
        // State 2 rows of type 7 or 15 with no VIP level and viewable_state 0 are posted to the
        // parent's historyLiveData. Other state 2 rows open the report with a token, and all other
        // states use openReport(true, ...). type_id is compared through toString.
        if (bean.state == 2) {
            if ((bean.type_id.toString() == "7" || bean.type_id.toString() == "15") &&
                !VipManager.instance.hasVipLevel()&&bean.viewable_state==0){
                (parentModel as EvaluationRecordDecViewModel).historyLiveData.postValue(bean)
            }else {
                ReportRouter.openReportWithToken(bean.id.toString(),bean.type_id.toString(),bean.version.toString())
            }
        } else {
            ReportRouter.openReport(true,bean.id.toString(),bean.type_id.toString(),bean.version.toString())
        }
    })
}
