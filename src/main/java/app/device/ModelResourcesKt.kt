/*
 * Maps a device model string to resource IDs by a linear search over DeviceModel.values();
 * findIcon and findProgressDrawable return null when no entry matches, while findImage falls back
 * to a default drawable.
 */
package app.device

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.rennevio.R

/**
 * 根据 model 查找图标颜色，未找到时返回 null
 */
@ColorRes
fun findIcon(model: String): Int? = DeviceModel.values().find {
    it.model == model
}?.icon

/**
 * 根据 model 查找图片，未找到时使用默认图片
 */
@DrawableRes
fun findImage(model: String): Int? {
    val match = DeviceModel.values().find {
        it.model == model
    } ?: return R.drawable.ic_acc_ra
    return match.image
}

/**
 * 根据 model 查找进度条样式，未找到时返回 null
 */
@DrawableRes
fun findProgressDrawable(model: String): Int? = DeviceModel.values().find {
    it.model == model
}?.pb
