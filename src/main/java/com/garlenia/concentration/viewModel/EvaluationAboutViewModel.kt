/*
 * Supplies the title, footer, description and background image for an evaluation introduction
 * screen. loadEvaluation maps a type code and a version into observable fields, and two commands
 * close the screen or open WeChat through a shared helper. Only type "2" looks at version: "2"
 * picks the parent texts and image, and any other value picks the child ones.
 */
package com.garlenia.concentration.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.common.WeChatShare

import com.garlenia.concentration.R
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class EvaluationAboutViewModel(application: Application) : KmBaseViewModel(application) {
    // 动态内容
    private val type = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val footer = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    /**
     * Despite its name, this holds a mipmap drawable resource ID, not a count.
     */
    val count = MutableLiveData<Int>()


    val closeCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    val shareCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            WeChatShare.instance.openWeChat(getApplication<Application>())
        }
    })

    /**
     * Must be called on the main thread because it assigns LiveData values directly; an unknown
     * type code gives empty title, footer and description.
     */
    fun loadEvaluation(type: String, version: String) {
        this.type.value = type

        title.value = when (type) {
            "1" -> "ADHD测评"
            "2" -> if (version == "2") "注意力家长测评" else "注意力儿童测评"
            "3" -> "Conners测评"
            "5" -> "学习力综合测评表"
            else -> ""
        }

        footer.value = when (type) {
            "1" -> "提早发现 尽早干预"
            "2" -> if (version == "2") "精准洞察  智慧干预" else "揭示自我学习潜能\n开启自我探索旅程"
            "3" -> "科学解析孩子行为特质"
            "5" -> "发现孩子学习潜能\n科学化解各类学习问题"
            else -> ""
        }

        desc.value = when (type) {
            "1" -> "如果您担心孩子可能有ADHD (注意力缺陷多动障碍) 问题，SNAP-IV测评表单可以为您提供初步评估。 SNAP-IV测评基于广泛的心理学和神经学研究，以及专业临床经验，被广泛用于全球评估多动症儿童的症状和表现。"
            "2" -> {
                if (version == "2") "每个孩子都是独特的，明途注意力测评为您提供个性化的洞察，帮助您了解孩子的注意力特质，从而制定针对性的干预措施。"
                else "了解自己的学习特点，从而更好的应对各类学习挑战，提升自己的学习成绩，更好的处理生活中的各项任务，更高效的解决各类问题。"
            }
            "3" -> "通过Conners测评，您可以全面了解孩子的行为问题，包括但不限于注意力、情绪、行为和环境适应等方面的特征，帮助孩子获得更好的行为干预和支持。"
            "5" -> "通过了解孩子的薄弱点，为孩子提供针对性的解决方案，为未来的学习生活打下坚实基础。"
            else -> ""
        }

        // Unlike the text fields, this has an else branch that picks an image, so it is never left
        // unset. For example, type "4" gets empty texts but the same image as type "5".
        count.value = when (type) {
            "1" -> R.mipmap.image_eval_about_bg_adhd_snap_v1
            "3" -> R.mipmap.image_eval_about_bg_conners_v1
            "2" -> if (version == "2") R.mipmap.image_eval_about_bg_zhuyili_parent_v1 else R.mipmap.image_eval_about_bg_zhuyili_child_v1
            else -> R.mipmap.image_eval_about_bg_xuexili_v1
        }
    }
}
