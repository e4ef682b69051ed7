/*
 * Click handler for a record control: it dismisses the toast dialog, clears the retry dialog, then
 * asks for recording permission.
 */
package com.rennevio.ui.practice.view.activity;

import android.view.View;

import com.branelix.util.ted.TedPermissionUtils;

class RecorderClickListener implements View.OnClickListener {
    final QuestionDetailActivity activity;
    final boolean showWarning;

    RecorderClickListener(final QuestionDetailActivity activity, final boolean showWarning) {
        this.activity = activity;
        this.showWarning = showWarning;
    }

    @Override
    public void onClick(View v) {
        if (QuestionDetailActivity.getToastDialog(activity).isShowing()) {
            QuestionDetailActivity.getToastDialog(activity).dismiss();
        }
        QuestionDetailActivity.setRetryDialog(activity, null);
        // Passing this lets the permission callback reach the activity and showWarning.
        TedPermissionUtils.checkRecoder(activity.activityContext, new RecorderPermissionListener(this));
    }
}
