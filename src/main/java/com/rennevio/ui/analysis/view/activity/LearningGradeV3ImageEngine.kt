/*
 * Gives uCrop an image loader backed by Glide. The String-URL overload loads the URL into the
 * given ImageView.
 */
package com.rennevio.ui.analysis.view.activity

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCropImageEngine

class LearningGradeV3ImageEngine : UCropImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Glide ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: Uri,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>
    ) {
    }
}
