/*
 * Holds the home screen's state and tap commands: six fixed entry rows drawn through a
 * binding-collection adapter, plus commands wired from the layout. The report, record and kefu
 * commands check the login flag and either open a page themselves or send the user to login, so
 * they need no view. The assessment commands only record an analytics event and post a string code
 * to scoreEvent, leaving the screen change to its observer. The two attention commands also post a
 * tab code to tabLiveData before the score code.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import android.graphics.Color
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.common.EventReporter
import app.common.ReportRouter
import app.common.UserPrefs
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.kmbaselib.base.BaseApplication
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent
import item.HomeEntryItemViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.imageutil.AppConfig
import app.common.KeFuManager

/**
 * Home screen state. Taps are passed to the view as string codes through scoreEvent, tabLiveData
 * and kefuIdEvent rather than handled here.
 */
class HomeViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Carries the assessment code; postValue lets a command post from any thread, and LiveData
     * delivers the value on the main thread.
     */
    val scoreEvent = SingleLiveEvent<String>()
    /**
     * Set only by the two attention commands, to "1" or "2", just before they post to scoreEvent.
     */
    val tabLiveData = MutableLiveData<String>()
    val kefuIdEvent = SingleLiveEvent<String>()

    //Item需要用到的数据对象
    var items = ObservableArrayList<HomeEntryItemViewModel>()

    /**
     * Binds every HomeEntryItemViewModel in items to the layout variable
     * BR.mItemHomeEvaluaionViewModel of item_home_evaluaion, so all rows share that one layout.
     */
    val itemBinding = ItemBinding.of<HomeEntryItemViewModel>(BR.mItemHomeEvaluaionViewModel, R.layout.item_home_evaluaion)

    /**
     * Each entry gets this view model, its index, an icon, a title, a subtitle, one colour kept as
     * a hex string and one parsed to an int by Color.parseColor, which throws
     * IllegalArgumentException on a malformed string.
     */
    init {
        // The first argument of each item matches its position in items, 0 to 5. Keep both in
        // step when adding, removing or reordering entries.
        items.add(
            HomeEntryItemViewModel(
                this,
                MutableLiveData(0),
                MutableLiveData(R.mipmap.image_home_zzl_fenpei),
                MutableLiveData("注意力分配"),
                MutableLiveData("能力AI测评"),
                MutableLiveData("#E7D1FF"),
                MutableLiveData(Color.parseColor("#9A62D7"))
            )
        )
        items.add(
            HomeEntryItemViewModel(
                this,
                MutableLiveData(1),
                MutableLiveData(R.mipmap.image_home_zzl_kongjianjiyi),
                MutableLiveData("空间记忆"),
                MutableLiveData("水平测试"),
                MutableLiveData("#AFECDB"),
                MutableLiveData(Color.parseColor("#3AA97D"))
            )
        )
        items.add(
            HomeEntryItemViewModel(
                this,
                MutableLiveData(2),
                MutableLiveData(R.mipmap.image_home_zzl_guangdu), MutableLiveData("注意广度"),
                MutableLiveData("水平测试"),
                MutableLiveData("#FFEAA2"),
                MutableLiveData(Color.parseColor("#E87700"))
            )
        )
        items.add(
            HomeEntryItemViewModel(
                this,
                MutableLiveData(3),
                MutableLiveData(R.mipmap.image_home_zzl_duanshijiyi),
                MutableLiveData("短时记忆"),
                MutableLiveData("水平测试"),
                MutableLiveData("#C0E3F6"),
                MutableLiveData(Color.parseColor("#4498C6"))
            )
        )
        items.add(
            HomeEntryItemViewModel(
                this,
                MutableLiveData(4),
                MutableLiveData(R.mipmap.image_home_zzl_jiyibaochi),
                MutableLiveData("记忆保持"),
                MutableLiveData("水平测试"),
                MutableLiveData("#F8CFCF"),
                MutableLiveData(Color.parseColor("#E35C5C"))
            )
        )
        items.add(
            HomeEntryItemViewModel(
                this,
                MutableLiveData(5),
                MutableLiveData(R.mipmap.image_home_zzl_zhuanzhushichang),
                MutableLiveData("专注时长"),
                MutableLiveData("水平测试"),
                MutableLiveData("#9CD5E4"),
                MutableLiveData(Color.parseColor("#437E8E"))
            )
        )
    }

    //点击查看报告
    var reportCommand = BindingCommand<Boolean>(ReportAction())

    /**
     * A nested, not inner, class, so it holds no reference to this view model and can only reach
     * singletons such as UserPrefs and ARouter; it opens the report page by route path.
     */
    class ReportAction : BindingAction {
        override fun call() {
            // A logged-out user is sent to login, and no analytics event is recorded for the tap.
            if (UserPrefs.instance.isLoggedIn()) {
                EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_Report")
                ARouter.getInstance().build("/app/ReportActivity").navigation()
            } else {
                ReportRouter.openLogin()
            }
        }
    }

    //查看记录
    var recordCommand = BindingCommand<Boolean>(RecordAction())

    class RecordAction : BindingAction {
        override fun call() {
            // Same login gate as ReportAction, but it routes to the evaluation record page.
            if (UserPrefs.instance.isLoggedIn()) {
                EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_Record")
                ARouter.getInstance().build("/app/EvaluationRecordActivity")
                    .navigation()
            } else {
                ReportRouter.openLogin()
            }
        }
    }

    //联系客服
    var kefuCommand = BindingCommand<Boolean>(KefuAction())

    class KefuAction : BindingAction {
        override fun call() {
            // The login gate applies here too, so the kefu page opens only for a logged-in user.
            if (UserPrefs.instance.isLoggedIn()) {
                EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_Report_Kefu")
                //联系客服
                val url: String = "${AppConfig.getKefuUrl()}?kefu_id=${KeFuManager.getInstance().keFuModel?.id}"
                // If KeFuManager has no keFuModel, the safe call gives null and the string
                // template writes the text null as the kefu_id value.
                ReportRouter.openH5(url, "")
           } else {
                ReportRouter.openLogin()
            }
        }
    }

    //能力测评
    val focusCommand = BindingCommand<Boolean>(object : BindingAction {
        // Unlike the nested action classes above, this anonymous object captures the view model,
        // which is how it reaches scoreEvent; none of these assessment commands checks login.
        override fun call() {
            EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_ZhuanZhuLi")
            scoreEvent.postValue("15")
        }
    })

    //锐文 去化极测评
    val sharpnessCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_RuiWen")
            scoreEvent.postValue("7")

        }
    })
    //学习力 去化极测评
    val studyHabitCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // These commands differ only in the event name and the code posted. The meaning of
            // each code lives with whatever observes scoreEvent, so a new code needs matching
            // handling there.
            EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_XueXiLi")
            scoreEvent.postValue("5")
        }
    })
    //作业效率 去化极测评
    val homeworkCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_ZuoYeXiaoLv")
            scoreEvent.postValue("8")
        }
    })
    //SNAP 去化极测评
    val snapCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_SNAP")
            // Posting replaces any value still pending on scoreEvent, so only the last code posted
            // before the main thread runs gets delivered.
            scoreEvent.postValue("1")

        }
    })
    //Conners 去化极测评
    val connersCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_Conners")
            scoreEvent.postValue("3")

        }
    })

    //儿童注意力筛查--跳转到tab
    val parentAttentionCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_ZhuYiLiParent")
            // tabLiveData is posted first, so the view can switch tabs before it reacts to the
            // score code; both attention commands post score code "2".
            tabLiveData.postValue("2")
            scoreEvent.postValue("2")
        }
    })

    //儿童注意力筛查--跳转到tab
    val childAttentionCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            EventReporter.reportEvent(BaseApplication.baseApplication, "UM_Home_ZhuYiLiChild")
            // The tab code, "1" here against "2" in the parent command, is the only thing that
            // sets the two attention taps apart.
            tabLiveData.postValue("1")
            scoreEvent.postValue("2")
        }
    })
}
