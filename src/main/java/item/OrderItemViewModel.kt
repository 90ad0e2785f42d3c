/*
 * Holds one order row's display fields as LiveData for data binding and has no behavior of its
 * own.
 */
package item

import androidx.lifecycle.MutableLiveData
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.base.viewmodel.KmItemViewModel

class OrderItemViewModel : KmItemViewModel<KmBaseViewModel> {

    var orderNo:MutableLiveData<String>
    var status:MutableLiveData<String>
    var name:MutableLiveData<String>
    var isNoPay:MutableLiveData<Boolean>
    var price:MutableLiveData<String>
    var timeStr:MutableLiveData<String>

    /**
     * Arguments are positional, and isNoPay comes before name, unlike the field order, so callers
     * must pass them in this order.
     */
    constructor(km: KmBaseViewModel,orderNo:MutableLiveData<String>,status:MutableLiveData<String>,isNoPay:MutableLiveData<Boolean>,name:MutableLiveData<String>,price:MutableLiveData<String>,timeStr:MutableLiveData<String>) : super(km) {
        this.orderNo = orderNo
        this.status = status
        this.name = name
        this.price = price
        this.timeStr = timeStr
        this.isNoPay = isNoPay
    }
}
