/*
 * Runs on a background thread. When the activity has a recorded file path, it passes the retry
 * times, that path and the remaining milliseconds to processResult.
 */
package com.rennevio.ui.mock.view.activity

class MockTestSubmitThread
internal constructor(private val activity: MockTestActivity): Thread(){
    override fun run() {
        if (activity.recordedFilePath != null) {
            activity.processResult(activity.retryTimes, activity.recordedFilePath!!, activity.remainingMillis)
        }
        super.run()
    }
}
