package analysis.icon

import androidx.annotation.DrawableRes

import com.rennevio.R

/**
 * 根据模型类型获取对应的图标资源
 *
 * @param model 模型类型
 * @return 对应的图标资源ID
 */
@DrawableRes
fun getIconForModel(model: String): Int {
    // Linear scan in declaration order; the first StreamType whose model matches wins.
    for (stream in StreamType.values()) {
        if (model == stream.model) {
            return stream.icon
        }
    }
    // Unknown models fall back to this icon.
    return R.drawable.ic_mp3_ra_s // 默认图标
}

/**
 * 根据模型类型获取对应的话题
 *
 * @param model 模型类型
 * @return 对应的话题名称
 */
fun getTopicForModel(model: String): String? {
    for (stream in StreamType.values()) {
        if (model == stream.model) {
            return stream.topicName
        }
    }
    // Unknown models have no topic.
    return null
}
