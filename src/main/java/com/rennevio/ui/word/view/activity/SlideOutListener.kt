/*
 * Ends the slide-out animation started by WordListenActivity: once it finishes, the animated view
 * is removed from layout and the activity's play button and scroll area are shown.
 */
package com.rennevio.ui.word.view.activity

import android.view.View
import android.view.animation.Animation

/**
 * 动画监听事件
 */
class SlideOutListener(private val view: View?,private val activity: WordListenActivity) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        view?.visibility = View.GONE
        if (activity.binding != null) {
            activity.binding!!.playButton.visibility = View.VISIBLE
            activity.binding!!.scrollerView.visibility = View.VISIBLE
        }
    }

    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
