/*
 * Holds one report row's title and time text, plus a tap command built in the constructor that
 * captures the given model and parent view model.
 */
package item

import app.common.ReportRouter
import app.common.VipManager
import com.garlenia.concentration.entity.ReportItemModel
import com.garlenia.concentration.viewModel.ReportViewModel
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.base.viewmodel.KmItemViewModel

class ReportItemViewModel : KmItemViewModel<KmBaseViewModel> {
    val itemModel: ReportItemModel
    val itemTitle:String
    val itemSubTitle:String
    val itemOnClickCommand: BindingCommand<Boolean>
    constructor(kmBaseViewModel: KmBaseViewModel, itemModel: ReportItemModel, title:String, timeStr:String) : super(kmBaseViewModel) {
      this.itemModel = itemModel
      this.itemTitle = title
      this.itemSubTitle = timeStr
      itemOnClickCommand = BindingCommand<Boolean>(BindingAction {
        // Types 7 and 15 with no VIP level and viewable_state 0 are posted to the parent's
        // reportItem, and the cast throws ClassCastException unless the parent is a
        // ReportViewModel. All other rows open the report with a token.
        if ((itemModel.type_id == "7"||itemModel.type_id == "15") && !VipManager.instance.hasVipLevel()&&
                itemModel.viewable_state==0){
            (kmBaseViewModel as ReportViewModel).reportItem.postValue(itemModel)
        } else {
            ReportRouter.openReportWithToken(itemModel.id, itemModel.type_id, itemModel.version)
        }
      })
    }
}
