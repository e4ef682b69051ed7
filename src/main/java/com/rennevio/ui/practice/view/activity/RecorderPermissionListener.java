package com.rennevio.ui.practice.view.activity;

import com.rennevio.R;
import com.branelix.util.ted.PermissionListener;

import java.util.ArrayList;

/**
 * Handles the result of the recording permission request for a question screen.
 */
class RecorderPermissionListener implements PermissionListener {
    final RecorderClickListener recorderClickListener;

    RecorderPermissionListener(final RecorderClickListener listener) {
        recorderClickListener = listener;
    }

    @Override
    public void onPermissionGranted() {
        QuestionDetailActivity.setAnswerSubmitted(recorderClickListener.activity, true);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        // On denial the pending index becomes the retry count plus one. A toast appears only when
        // the flag is set and the retry count is already above zero.
        QuestionDetailActivity.setPendingIndex(recorderClickListener.activity, QuestionDetailActivity.getRetryTimes(recorderClickListener.activity) + 1);
        if (recorderClickListener.showWarning && QuestionDetailActivity.getRetryTimes(recorderClickListener.activity) > 0) {
            recorderClickListener.activity.toastUtils.shortToast(recorderClickListener.activity.getString(R.string.tv_please_check_your_permissions));
        }
    }
}
