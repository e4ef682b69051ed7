package colors

import androidx.annotation.ColorRes

import com.rennevio.R

import analysis.icon.getTopicForModel
import app.topic.TopicType

/**
 * The colour and the label of each question type, as the MP3 player colours them
 * (Mp3PlayActivity.setTopicColor).
 */
object ColorPalette {

    /** The colour resource of a question type, or null for a type that has none. */
    @ColorRes
    fun colorFor(topicType: String?): Int? {
        return when (topicType) {
            "wfds" -> R.color.color_wfd
            "read_alouds" -> R.color.color_ra
            "ptea_respond_situations" -> R.color.color_rtsa
            "repeat_sentences" -> R.color.color_rs
            "answer_questions" -> R.color.color_asq
            "l_fib" -> R.color.color_fibl
            "l_hcs" -> R.color.color_hcs
            "l_mcm" -> R.color.color_mcml
            "l_mcs" -> R.color.color_mcsl
            "l_smw" -> R.color.color_smw
            "hiws" -> R.color.color_hiw
            "retell_lectures" -> R.color.color_rl
            "ssts" -> R.color.color_sst
            "summarize_group_discussions" -> R.color.color_sgd
            else -> null
        }
    }

    /** The name a question type is shown under: the stream name, else its short title. */
    fun topicHint(topicType: String?): String {
        if (topicType == null) return ""
        return getTopicForModel(topicType) ?: TopicType.getShortTopicTitle(topicType) ?: ""
    }
}
