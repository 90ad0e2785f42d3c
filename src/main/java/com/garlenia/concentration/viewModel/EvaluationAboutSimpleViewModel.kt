/*
 * Backs a screen that describes one ability test. updateAbility takes a test type id and a
 * version, then fills live data with the type's name from TestTypeCatalog, a styled description
 * and a header image. A bound view reads these through the getters. The close command finishes the
 * screen. The save command either publishes the current type id through savedTypeId for an
 * observer to handle, or opens the login flow when no user is logged in. updateAbility should run
 * before saving; otherwise the saved id is whatever typeId holds, which is null at first.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import android.os.Build
import android.text.Html
import androidx.lifecycle.MutableLiveData
import app.common.ReportRouter
import app.common.UserPrefs
import app.concentration.TestTypeCatalog
import com.garlenia.concentration.R
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class EvaluationAboutSimpleViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Set only by updateAbility and read by the save command when it posts to savedTypeId.
     */
    private val typeId = MutableLiveData<String>()
    private val version = MutableLiveData<String>()

    private val abilityName = MutableLiveData<CharSequence>()
    private val description = MutableLiveData<CharSequence>()
    private val headerImage = MutableLiveData<Int>()

    /**
     * Emits the type id the user asked to save; only the save command writes it, and only for a
     * logged-in user.
     */
    private val savedTypeId = MutableLiveData<String>()

    private val closeCommand: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    private val saveCommand: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            if (UserPrefs.instance.isLoggedIn()){
                // postValue delivers on the main thread at a later point, so observers see the id
                // after this call has returned.
                savedTypeId.postValue(typeId.value)
            }else{
                ReportRouter.openLogin()
            }
        }
    })


    /**
     * Uses setValue on each LiveData, so it must be called on the main thread. Ids 9 through 14
     * each pick their own text and image, and any other id, including an unknown one, takes the
     * else branch in both lookups.
     */
    fun updateAbility(typeId: String, version: String){
        this.typeId.value = typeId
        this.version.value = version

        abilityName.value = TestTypeCatalog.getTypeName(typeId, version)

        val descriptionValue = when (typeId) {
            "9"  -> "空间记忆能力：color指人类大脑对空间信息的记忆和回忆能力。这种能力在人类的生活和工作中非常重要，其涉及到如何记住和回忆物体的位置、方向、距离等信息。空间记忆能力水平体现出我们空间记忆系统的强弱，空间记忆系统是大脑中的一个重要组成部分，它通过与目标对象反复交互来学习其位置，并存储在心智中，以便在需要时进行回忆。导航、路线规划、空间推理等方面都需要空间记忆能力的支持。<br>&nbsp; &nbsp; 空间记忆能力的测试，需要我们在方格中记住兔子的跳跃序列，并在稍后准确地复现出兔子的跳跃路径。方格数量、跳跃序列的多少都是衡量空间记忆能力的重要指标。"

            "10" -> "注意广度能力：color指在特定时间段内，一个人能够关注或注意到的信息数量或范围。这个概念是认知心理学的一个重要组成部分，主要涉及注意力的基本特征和认知资源的分配。注意力广度在我们日常生活中，对于信息处理能力、决策判断能力、注意力和记忆力等方面都有重要影响。<br>&nbsp; &nbsp; 注意力广度的测试，需要我们在短时间内观察并记住物品的数量。注意力广度会受到许多因素的影响，如：刺激的物理属性（如颜色、大小、形状等）、认知资源和任务要求等，了解和提高个体的注意力广度对于提高个体的认知能力和生活质量具有重要意义。"

            "11" -> "短时记忆能力：color指人们能够在短时间内记住并处理有限数量的信息的能力。短时记忆能力有助于我们在学习和工作中保持注意力并处理任务、在学习中建立联系和整合信息，以及在进行复杂的思考和解决问题时保持和操作信息。<br>&nbsp; &nbsp; 短时记忆能力的测试需要我们在特定时间内记住一串数字，并在数字消失后复写自己所记住的数字串，记住的数字越多，说明短时记忆能力越强。"

            "12" -> "记忆保持能力：color指人们对于经历过的事物在头脑中保留能够在以后再现或回忆的能力。这种能力是人们学习和认知新事物的基础，可以帮助人们更好地学习和掌握新知识、更快地解决问题并提高工作效率，以及更好地理解自己和周围的世界。<br>&nbsp; &nbsp; 记忆保持能力的测试需要我们在特定时间内记住一系列图片，并在之后展示更多的图片，需要从这些图片中选出刚才展示并记录的图片，选对的图片越多，说明记忆保持能力越强。"

            "13" -> "专注时长能力：color指一个人在特定时间段内保持专注和集中注意力的能力。通过保持专注，可以更加深入地思考和探索某个领域的知识或技能；更加清晰地思考问题、分析情况并找到解决方案；以及帮助人们更好地理解自己的情感和行为，从而掌控自己的情绪和行为<br>&nbsp; &nbsp; 指一个人在特定时间段内保持专注和集中注意力的能力。通过保持专注，可以更加深入地思考和探索某个领域的知识或技能；更加清晰地思考问题、分析情况并找到解决方案；以及帮助人们更好地理解自己的情感和行为，从而掌控自己的情绪和行为。"

            "14" -> "注意力分配能力：color指人们在同时处理多个任务时，能够将注意力合理分配到不同的任务上，并保持高效运转的能力。这种能力对于工作、学习和日常生活都非常重要。如果注意分配能力不足，可能会在多个任务之间频繁切换，导致效率低下，甚至出现错误。<br>&nbsp; &nbsp; 注意力分配能力测评，依托于“斯特鲁普训效应”，需要同时处理多个刺激，在颜色和文字中快速识别并读出文字上的颜色及对应的文字。通过“斯特鲁普效应”测评方式，能测试出被测试者的注意力分配能力、反应速度和抗干扰能力等。<br>&nbsp; &nbsp; 斯特鲁普效应（Stroop Effect）：由美国实验心理学家约翰·莱德利·斯特鲁普于1935年提出。该效应展示了当一个新的刺激出现时，如果其特征与原先的刺激相似或符合一致，便会使人们的认知加速；反之，如果新的刺激特征与原先的刺激不相同，则会使人们的认知受到干扰，所需的反应时间变长。"

            else -> "作业效率能力：color指一个人在特定时间内完成工作任务的能力和水平。这种能力通过衡量完成任务所需的时间和资源来评估，提高作业效率能够提高工作质量和产出。同时，高效率的工作还能够减少工作压力和焦虑，提升工作满意度和幸福感，对于个人和组织来说都具有重要意义。<br>&nbsp; &nbsp; 作业效率能力的测试需要我们按照测评中给出的要求，在不断滚动的数字中，找到特定要求的数字，找到的正确数字越多、所用时间越少，说明作业效率水平越高"
        }

        // The text before the "color" marker is the title and is shown highlighted
        val indexList = descriptionValue.split("color")
        // Without a marker, the text is posted as is, without HTML parsing, so its <br> and &nbsp;
        // tags are not converted.
        if (indexList.size < 2){
            description.value = descriptionValue
        }else{
            val resultBuilder = StringBuilder()
            // Every piece after the first is appended unchanged, which removes each "color"
            // marker. For example, "A：colorB<br>C" becomes the title "A：" wrapped in a blue bold
            // font tag, followed by "B<br>C".
            for (index in indexList.indices){
                if (0 == index){
                    resultBuilder.append("<font color = '#3E78F1'><b>${indexList[0]}</b></font>")
                }else{
                    resultBuilder.append(indexList[index])
                }
            }
            // The overload with flags needs API 24 (N), so older devices fall back to the
            // single-argument form, which parses in the same legacy mode.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(resultBuilder.toString(), Html.FROM_HTML_MODE_LEGACY);
            }else {
                Html.fromHtml(resultBuilder.toString());
            }
            // Unlike the plain-text branch, this value is a Spanned that carries the color and
            // bold styling, which is why the live data is typed as CharSequence.
            description.value = result
        }

        // Keys on the same ids as the description lookup, so a given id always gets a matching
        // image and text.
        val headerImageValue = when(typeId){
            "9"  -> R.mipmap.image_about_header_kongjianjiyi_v1
            "10" -> R.mipmap.image_about_header_zhuyiguangdu_v1
            "11" -> R.mipmap.image_about_header_duanshijiyi_v1
            "12" -> R.mipmap.image_about_header_jiyibaochi_v1
            "13" -> R.mipmap.image_about_header_zhuanzhushichang_v1
            "14" -> R.mipmap.image_about_header_zhuyilifenpei_v1
            else -> R.mipmap.image_about_header_zuoyexiaolv_v1
        }
        headerImage.value = headerImageValue
    }

    /**
     * Each getter returns the mutable live data itself, so a binding can observe it and any caller
     * can also write to it.
     */
    fun getTitle(): MutableLiveData<CharSequence> {
        return abilityName
    }

    fun getDesc(): MutableLiveData<CharSequence> {
        return description
    }

    fun getIcon(): MutableLiveData<Int> {
        return headerImage
    }

    fun getTypeId(): MutableLiveData<String>{
        return typeId
    }

    fun getVersion(): MutableLiveData<String>{
        return version
    }

    fun getSavedTypeId(): MutableLiveData<String> {
        return savedTypeId
    }

    /**
     * Both commands are created once along with the view model and are returned as the same
     * instances on every call.
     */
    fun getCloseCommand(): BindingCommand<Boolean> {
        return closeCommand
    }

    fun getSaveCommand(): BindingCommand<Boolean> {
        return saveCommand
    }
}
