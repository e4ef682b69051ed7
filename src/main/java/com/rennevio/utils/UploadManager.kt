/*
 * Returns true just when the info from SPUtils.getApeInfo exists and its type is exactly "s3";
 * otherwise, including null info or an empty type, it returns false.
 */
package com.rennevio.utils

import android.content.Context
import android.text.TextUtils
import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils

fun uploadS3(context: Context): Boolean {
    val spAiVersions = SPUtils.getApeInfo(context)
    if (spAiVersions != null && !TextUtils.isEmpty(spAiVersions.type) && "s3" == spAiVersions.type) {
        return  true
    }
    return false
}
