/*
 * Settings screen for one practice question type read from the intent. Speaking types get a
 * background noise player with three levels and an on/off switch. Other types get a switch that
 * adds or removes the type in the user's pracSetting list and saves the user info as JSON through
 * SPUtils. The noise side tracks two states: noiseLevel is the selected level, mirrored into
 * PracticeState.noiseVolume, and playingLevel is the one audible now, so a level can stay selected
 * while paused. ignoreSwitchEvents mutes the switch listener whenever code, not the user, flips
 * the switch.
 */
package com.rennevio.ui.practice.view.activity

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.branelix.util.sp.SPUtils
import com.rennevio.R
import com.rennevio.databinding.ActivityPracticeSettingBinding
import com.rennevio.ui.practice.PracticeState
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.entity.PracticeMenu
import com.rennevio.weight.player.PracticeNoisePlayer

class PracticeSettingActivity : BaseActivity() {

    private enum class NoiseLevel(val volume: Float, @StringRes val nameRes: Int) {
        MILD(0.25f, R.string.tv_practice_noise_mild),
        ORDINARY(0.5f, R.string.tv_practice_noise_ordinary),
        STRONG(0.75f, R.string.tv_practice_noise_strong);

        companion object {
            /**
             * Exact float match against the constants: 0.5f gives ORDINARY, while 0f or any other
             * value gives null, meaning noise is off.
             */
            fun fromVolume(volume: Float): NoiseLevel? = entries.find { it.volume == volume }
        }
    }

    companion object { const val EXTRA_QUESTION_TYPE = "QUESTION_TYPE" }

    private lateinit var binding: ActivityPracticeSettingBinding
    private var questionType = ""
    private var noiseLevel: NoiseLevel? = null // relevant only when type == speaking
    private var playingLevel: NoiseLevel? = null // relevant only when type == speaking
    /**
     * Set true only around programmatic isChecked changes, so the noise switch listener does not
     * start or stop playback in response.
     */
    private var ignoreSwitchEvents = false

    private val noisePlayer: PracticeNoisePlayer by lazy { createNoisePlayer() }
    private fun createNoisePlayer() = PracticeNoisePlayer(this)

    /**
     * Only clears the playing state; noiseLevel and the saved volume are kept, so the check mark
     * stays while the highlight goes.
     */
    private fun stopNoise() {
        // Stop the noise
        playingLevel = null
        noisePlayer.pause()
    }

    private fun trackNoiseSwitch(isOn: Boolean) {
        val params = HashMap<String, String>()
        params["question_type"] = questionType
        params["switch_status"] = if (isOn) "turnon" else "turnoff"
        if (isEnglish) Analytics.logEvent(context, "1002492", params)
        else Analytics.logEvent(context, "1002491", params)
    }

    private fun updatePracticeSetting(checked: Boolean) {
        // Works on a copy, starting from an empty list when the user info or its setting is
        // missing.
        val list = userInfo?.pracSetting?.toMutableList() ?: mutableListOf<String>()
        fun isSameQuestion(type: String?) = (type == questionType)
        // Checking adds the type once, never as a duplicate; unchecking removes every copy;
        // checking a type already present changes nothing.
        when {
            // Checked & not there -> add
            checked && list.none(::isSameQuestion) -> list.add(questionType)

            // Unchecked -> remove all
            !checked -> list.removeAll(::isSameQuestion)
        }

        // Write back changes!
        userInfo.pracSetting = list
        // Saves the whole user info object, not just this list.
        SPUtils.saveUserInfo(context, gson.toJson(userInfo))
    }

    private fun updateNoiseItem(layout: ConstraintLayout, checkMark: View, lvl: NoiseLevel) {
        // The check mark follows the selection and the background follows playback. After tapping
        // the playing item the two differ, showing a check on a plain background.
        val isSelected = (noiseLevel == lvl)
        layout.setBackgroundResource(
            if (playingLevel == lvl) R.drawable.bg_practice_noise_item_selected
            else R.drawable.bg_practice_noise_item
        )
        checkMark.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    private fun refreshNoiseViews() {
        // Update the title (with the item that's in use)
        binding.tvNoiseTitle.apply {
            text = if (noiseLevel == null) getString(R.string.tv_practice_noise_title)
            else getString(R.string.tv_practice_noise_using, getString(noiseLevel!!.nameRes))
        }
        // Update each entry (the selected one with a check mark, and the
        // "playing" ones with highlighted background)
        updateNoiseItem(binding.noiseMild, binding.ivNoiseMild, NoiseLevel.MILD)
        updateNoiseItem(binding.noiseOrdinary, binding.ivNoiseOrdinary, NoiseLevel.ORDINARY)
        updateNoiseItem(binding.noiseStrong, binding.ivNoiseStrong, NoiseLevel.STRONG)
    }

    /**
     * The switch state is captured before it is forced on, so the switch-on event is logged only
     * on an off-to-on change. Tapping a level while off logs once. A user toggle already shows
     * checked here, so that case leaves logging to the listener.
     */
    private fun startNoise(lvl: NoiseLevel) {
        // Record state before changing
        val prev = binding.switchNoise.isChecked

        // Save properly
        noiseLevel = lvl
        PracticeState.noiseVolume = noiseLevel?.volume ?: 0.0f

        // Update switch
        ignoreSwitchEvents = true
        binding.switchNoise.isChecked = true
        ignoreSwitchEvents = false

        // Turn on the corresponding noise!!!
        playingLevel = lvl
        noisePlayer.play(lvl.volume)
        // Update UI accordingly
        refreshNoiseViews()

        // Finally tracking if necessary
        if (!prev) trackNoiseSwitch(true)
    }

    private fun initSwitch() {
        binding.noiseSwitchOff.visibility = View.VISIBLE
        binding.noiseLevels.visibility = View.GONE
        binding.switchPractice.let {
            // The initial state is set before the listener is attached, so it neither logs nor
            // saves.
            it.isChecked = userInfo?.pracSetting?.any { q -> q == questionType } ?: false
            it.setOnCheckedChangeListener { _, b ->
                val params = HashMap<String, String>()
                val sw = if (b) "勾选" else "取消"
                params["type"] = "${questionType}_$sw"
                if (isEnglish) Analytics.logEvent(
                    context,
                    "1002480",
                    params
                )
                else Analytics.logEvent(context, "1002479", params)
                updatePracticeSetting(b)
            }
        }
    }

    private fun initNoiseMode() {
        binding.noiseSwitchOff.visibility = View.GONE
        binding.noiseLevels.visibility = View.VISIBLE
        // Restore the noise level from the saved volume
        noiseLevel = NoiseLevel.fromVolume(PracticeState.noiseVolume)
        // Restoring only marks the selection. playingLevel stays null, so nothing plays until the
        // user chooses, and the guard keeps the listener from starting playback.
        ignoreSwitchEvents = true
        binding.switchNoise.isChecked = (noiseLevel != null)
        ignoreSwitchEvents = false
        binding.noiseMild.setOnClickListener { onNoiseLevelSelected(NoiseLevel.MILD) }
        binding.noiseOrdinary.setOnClickListener { onNoiseLevelSelected(NoiseLevel.ORDINARY) }
        binding.noiseStrong.setOnClickListener { onNoiseLevelSelected(NoiseLevel.STRONG) }
        binding.extraSettingOne.visibility = View.GONE
        binding.extraSettingTwo.visibility = View.GONE
        binding.extraSettingThree.visibility = View.GONE
        binding.switchNoise.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreSwitchEvents) return@setOnCheckedChangeListener

            if (isChecked) {
                // Turning the switch on always starts ORDINARY, whatever level was restored.
                startNoise(NoiseLevel.ORDINARY)
                trackNoiseSwitch(true)
                toastUtils.shortToast(context.getString(R.string.tv_practice_noise_open))

            } else {
                trackNoiseSwitch(false)
                stopNoise()
                // Unlike a tap on the playing item, turning the switch off also clears the
                // selection and the saved volume.
                noiseLevel = null
                PracticeState.noiseVolume = 0f
                // Update UI accordingly
                refreshNoiseViews()
            }
        }
        refreshNoiseViews()
    }

    private fun onNoiseLevelSelected(lvl: NoiseLevel) {
        // Tapping the playing level pauses it but keeps it selected and the switch on; tapping any
        // other level, or the selected one while paused, plays it.
        if (playingLevel == lvl) {
            stopNoise()
            refreshNoiseViews()

        } else startNoise(lvl)
    }

    private fun onBackPressedClicked() = appManager.finishActivity(this)

    private fun initUi() {
        applyStatusBarPaddingDefault(binding.toolbarInclude.actionBar)
        binding.toolbarInclude.centerText.setText(R.string.tv_practice_setting)
        binding.toolbarInclude.backIcon.setOnClickListener { onBackPressedClicked() }
        // questionType must already be read here, since it picks which section is set up.
        if (PracticeMenu.isSpeakingQuestion(questionType)) initNoiseMode()
        else initSwitch()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPracticeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        questionType = intent.getStringExtra(EXTRA_QUESTION_TYPE) ?: ""
        initUi()
    }

    override fun onDestroy() {
        noisePlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the screen is paused; views are refreshed only in speaking mode,
        // the only mode that shows the noise items.
        stopNoise()
        if (PracticeMenu.isSpeakingQuestion(questionType)) refreshNoiseViews()
    }

}
