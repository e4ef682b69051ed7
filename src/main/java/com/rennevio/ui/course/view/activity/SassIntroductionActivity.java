/*
 * Shows a static introduction screen with a localised title and three images, choosing the English
 * or Chinese image set by isEnglish, and a back button that closes the screen.
 */
package com.rennevio.ui.course.view.activity;

import android.os.Bundle;

import com.rennevio.R;
import com.rennevio.databinding.SassIntroductionAcBinding;
import com.rennevio.ui.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public final class SassIntroductionActivity extends BaseActivity {
    @Nullable
    private SassIntroductionAcBinding binding;

    /**
     * Does nothing until onCreate has set the binding, so it must run after inflation.
     */
    private final void initViews() {
        if (this.binding != null) {
            this.applyTopInset(this.binding.headerBinding.actionBar);
            this.binding.headerBinding.titleText.setText(context.getString(R.string.tv_sass_teacher_title));
            // Closing goes through appManager and is skipped when that is null.
            this.binding.headerBinding.backIcon.setOnClickListener(v -> {
                if (appManager != null) {
                    appManager.finishActivity(this);
                }
            });
            this.binding.backImage.setImageResource(isEnglish ? R.mipmap.bg_add_homework_en_1 : R.mipmap.bg_add_homework_cn_1);
            this.binding.shareImage.setImageResource(isEnglish ? R.mipmap.bg_add_homework_en_2 : R.mipmap.bg_add_homework_cn_2);
            this.binding.closeImage.setImageResource(isEnglish ? R.mipmap.bg_add_homework_en_3 : R.mipmap.bg_add_homework_cn_3);
        }
    }

    /**
     * called when the activity is first created
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is attached and the views set up only when inflation produced a binding.
        this.binding = SassIntroductionAcBinding.inflate(getLayoutInflater());
        if (this.binding != null) {
            this.setContentView(this.binding.getRoot());
            this.initViews();
        }
    }
}
