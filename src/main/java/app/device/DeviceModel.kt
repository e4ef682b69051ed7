package app.device

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.rennevio.R

/**
 * The speaking and writing question types by their model key, each with its colour, its icon and
 * the progress bar drawn for its accuracy.
 */
enum class DeviceModel(
    val model: String,
    @ColorRes val icon: Int,
    @DrawableRes val image: Int,
    @DrawableRes val pb: Int
) {
    RA("read_alouds", R.color.color_ra, R.drawable.ic_mp3_ra_s, R.drawable.pb_green),
    RS("repeat_sentences", R.color.color_rs, R.drawable.ic_mp3_rs_s, R.drawable.pb_green),
    DI("describe_images", R.color.color_blue, R.drawable.ic_mp3_di_s, R.drawable.pb_green),
    RL("retell_lectures", R.color.color_rl, R.drawable.ic_mp3_rl_s, R.drawable.pb_green),
    ASQ("answer_questions", R.color.color_asq, R.drawable.ic_mp3_asq_s, R.drawable.pb_green),
    RTSA("ptea_respond_situations", R.color.color_rtsa, R.drawable.ic_mp3_rtsa_s, R.drawable.pb_green),
    SGD("summarize_group_discussions", R.color.color_sgd, R.drawable.ic_mp3_sgd_s, R.drawable.pb_green),
    RTSC("respond_situations", R.color.color_rtsa, R.drawable.ic_mp3_rtsc_s, R.drawable.pb_green),
    WFD("wfds", R.color.color_wfd, R.drawable.ic_mp3_wfd_s, R.drawable.pb_yellow)
}
