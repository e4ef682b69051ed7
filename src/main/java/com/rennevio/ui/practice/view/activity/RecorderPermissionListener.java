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
        QuestionDetailActivity.setRecordPermitted(recorderClickListener.activity, true);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        // On denial the denied count goes up by one. A toast appears only when showWarning is set
        // and the count is above zero.
        QuestionDetailActivity.setPermissionDeniedTimes(recorderClickListener.activity, QuestionDetailActivity.getPermissionDeniedTimes(recorderClickListener.activity) + 1);
        if (recorderClickListener.showWarning && QuestionDetailActivity.getPermissionDeniedTimes(recorderClickListener.activity) > 0) {
            recorderClickListener.activity.toastUtils.shortToast(recorderClickListener.activity.getString(R.string.tv_please_check_your_permissions));
        }
    }
}
