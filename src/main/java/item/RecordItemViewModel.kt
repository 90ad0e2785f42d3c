/*
 * Backs one record category row; a tap opens a detail screen chosen by the fixed type.
 */
package item

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.base.viewmodel.KmItemViewModel

class RecordItemViewModel : KmItemViewModel<KmBaseViewModel> {
    var title:MutableLiveData<String>
    var description:MutableLiveData<String>
    var icon:MutableLiveData<Int>
    /**
     * A plain Int, not LiveData, used only to steer the click routing below.
     */
    var type:Int
    var visible :MutableLiveData<Boolean>
    constructor(km: KmBaseViewModel,type:Int,title:MutableLiveData<String>,
                description:MutableLiveData<String>,icon:MutableLiveData<Int>, visible:MutableLiveData<Boolean>) : super(km) {
        this.title = title
        this.icon = icon
        this.description = description
        this.type = type
        this.visible = visible
    }

    var onClickCommand = BindingCommand<Boolean>(BindingAction {
        // Type 2 opens /app/AttentionRecordActivity with just the title. Any other type opens
        // /app/EvaluationRecordDecActivity with the title and the type as extras. A null title is
        // sent as an empty string.
        if (type == 2) {
            ARouter.getInstance().build("/app/AttentionRecordActivity")
                .withString("title", title.value ?: "").navigation()
        }else {
            ARouter.getInstance().build("/app/EvaluationRecordDecActivity").withString("title", title.value ?: "")
                .withInt("type",type).navigation()
        }
    })
}
