/*
 * Loads a team's exam settings, shows them, lets the user change them and saves them through a
 * presenter. onCreate creates the presenter and an empty TeamSettingParams, then asks the
 * presenter to load, and showSettings fills both the views and those params. Each edit path (the
 * date picker, the score popup and the results of the two list screens) writes both the shown text
 * and the matching params field, so settingParams holds the state that onSubmitClick checks and
 * sends. After a save, onSettingsSaved posts an RxBus event, closes this screen and opens the team
 * home screen.
 */
package com.rennevio.ui.team.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.databinding.TeamSettingActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.team.entity.TeamInfoEvent
import com.rennevio.ui.team.entity.TeamSettingInfo
import com.rennevio.ui.team.entity.TeamSettingParams
import com.rennevio.ui.team.presenter.TeamSettingPresenter
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.rennevio.weight.pupwindow.entity.SelectScore
import com.branelix.rxbus.RxBus
import com.branelix.util.date.DateTimePickerUtil
import com.branelix.util.date.DateUtils
import teamview.TeamSettingView

class TeamSettingActivity : BaseActivity(), TeamSettingView {

    /**
     * Request codes given to the community and exam address list screens and matched again in
     * onActivityResult; REQUEST_CODE_EXAM_ADDRESS is also passed to the score popup's constructor.
     */
    companion object {
        const val REQUEST_CODE_EXAM_ADDRESS = 0x77
        const val REQUEST_CODE_COMMUNITY = 0x78
    }

    private var binding: TeamSettingActivityBinding? = null
    private var presenter: TeamSettingPresenter? = null
    /**
     * The object handed to saveSettings; every view update copies its value here, so it stays in
     * step with what the screen shows.
     */
    private var settingParams: TeamSettingParams? = null
    private var scorePopup: ScoreSelectPupWindow? = null
    /**
     * Last values picked by the user; each one is also copied into settingParams, which is what
     * gets saved.
     */
    private var examDate: String? = null
    private var examAddressId: Int = 0
    private var communityCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamSettingActivityBinding.inflate(layoutInflater)
        presenter = TeamSettingPresenter(context, this)
        setContentView(binding!!.root)
        initViews()
        val params = HashMap<String, String>()
        params["locale"] = language
        EventTracker.trackEvent(context, "1002047", params)
        // The params must exist before loading starts, because showSettings writes the
        // loaded values into them.
        settingParams = TeamSettingParams()
        presenter?.loadSettings()
    }

    private fun initViews() {
        binding?.headerBinding?.rightLayout?.setBackgroundResource(R.color.color_white)
        applyTopInsetListener(binding?.headerBinding?.leftLayout, true)
        binding?.headerBinding?.actionText?.setText(R.string.tv_team_setting_info)
        // Each text view opens its own picker: countText the date, leaderText the community list,
        // nameText the exam address list, while all five score rows open the same score popup.
        binding?.headerBinding?.leftRelative?.setOnClickListener { onBackClick() }
        binding?.countText?.setOnClickListener { onExamDateClick() }
        binding?.leaderText?.setOnClickListener { onCommunityClick() }
        binding?.nameText?.setOnClickListener { onExamAddressClick() }
        binding?.codeRow?.setOnClickListener { onScorePickerClick() }
        binding?.nameRow?.setOnClickListener { onScoreRowClick() }
        binding?.leaderRow?.setOnClickListener { onScoreSectionClick() }
        binding?.inviteRow?.setOnClickListener { onScoreItemClick() }
        binding?.exitRow?.setOnClickListener { onScoreTileClick() }
        binding?.saveButton?.setOnClickListener { onSubmitClick() }
    }

    private fun onBackClick() {
        appManager?.finishActivity(this)
    }

    private fun onExamDateClick() {
        showExamDatePicker()
    }

    private fun onCommunityClick() {
        AppNavigator.openCommunityList(context, REQUEST_CODE_COMMUNITY)
    }

    private fun onExamAddressClick() {
        AppNavigator.openExamAddressList(context, null, REQUEST_CODE_EXAM_ADDRESS)
    }

    private fun onScorePickerClick() {
        showScorePicker()
    }

    private fun onScoreRowClick() {
        showScorePicker()
    }

    private fun onScoreSectionClick() {
        showScorePicker()
    }

    private fun onScoreItemClick() {
        showScorePicker()
    }

    private fun onScoreTileClick() {
        showScorePicker()
    }

    private fun onSubmitClick() {
        // countText holds the exam date and leaderText the community name, so saving needs both of
        // them shown.
        val name = binding?.countText?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(name)) {
            toastUtils.shortToast(getString(R.string.tv_please_input_full_info))
            return
        }
        val address = binding?.leaderText?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(address)) {
            toastUtils.shortToast(getString(R.string.tv_please_input_full_info))
            return
        }
        // A total score is enough; without it every section score is required
        if (settingParams == null || settingParams!!.total_score <= 0) {
            // With total_score 6 the section checks are skipped, even if every section score is 0;
            // with total_score 0 each section score must be above 0.
            if (settingParams!!.listening_score <= 0) {
                toastUtils.shortToast(getString(R.string.tv_please_input_full_info))
                return
            }
            if (settingParams!!.speaking_score <= 0) {
                toastUtils.shortToast(getString(R.string.tv_please_input_full_info))
                return
            }
            if (settingParams!!.writing_score <= 0) {
                toastUtils.shortToast(getString(R.string.tv_please_input_full_info))
                return
            }
            if (settingParams!!.reading_score <= 0) {
                toastUtils.shortToast(getString(R.string.tv_please_input_full_info))
                return
            }
        }
        presenter?.saveSettings(settingParams)
    }

    private fun showExamDatePicker() {
        // The shown date is read back as year/month/day split on "/"; empty text passes 0, -1 and
        // 0 to the picker.
        val isEmpty = TextUtils.isEmpty(binding?.countText?.text.toString())
        var year = 0
        var month = -1
        var day = 0
        if (!isEmpty) {
            val parts = binding?.countText?.text.toString()
                .split("/".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            year = parts[0].trim { it <= ' ' }.toInt()
            // The picker takes zero-based months, so a shown month of 3 becomes 2.
            month = parts[1].trim { it <= ' ' }.toInt() - 1
            day = parts[2].trim { it <= ' ' }.toInt()
        }
        DateTimePickerUtil.showDateTimeYMDPicker(context, year, month, day) { date -> onExamDatePicked(date) }
    }

    private fun onExamDatePicked(date: String?) {
        if (!TextUtils.isEmpty(date)) {
            // Midnight is appended so the string parses as a full timestamp, which is then
            // formatted twice: the long format for the screen and the short format for the saved
            // params.
            val timestamp = DateUtils.dateStrToTimestamp("$date 00:00:00")
            binding?.countText?.text = DateUtils.timeStampToDateStr(timestamp, DateUtils.FORMAT_LONG_YYYY_MM__DD)
            examDate = DateUtils.timeStampToDateStr(timestamp, DateUtils.FORMAT_SHORT)
            settingParams?.exam_date = examDate
        }
    }

    private fun showScorePicker() {
        // The popup is built only on the first open, seeded from the shown scores with "--" read
        // as 0; later opens reuse the same popup.
        if (scorePopup == null) {
            // Order of the values: total, speaking, writing, reading, listening; the sixth value
            // is always 0.
            val first = binding?.tipText2?.text.toString().replace("--", "0").toInt()
            val second = binding?.tipText1?.text.toString().replace("--", "0").toInt()
            val third = binding?.tipText3?.text.toString().replace("--", "0").toInt()
            val fourth = binding?.stateText?.text.toString().replace("--", "0").toInt()
            val fifth = binding?.codeText?.text.toString().replace("--", "0").toInt()
            scorePopup = ScoreSelectPupWindow(
                context,
                REQUEST_CODE_EXAM_ADDRESS,
                SelectScore(first, second, third, fourth, fifth, 0),
                ScoreSelectPupWindow.ScoreListen { score -> onScorePicked(score) }
            )
        }
        // The popup is anchored to the exam date view, whichever score row was tapped.
        scorePopup?.showPupWindow(binding?.countText)
    }

    private fun onScorePicked(score: SelectScore) {
        // A score of 0 or less is shown as "--", which showScorePicker reads back as 0.
        binding?.tipText2?.setText(if (score.firstScore > 0) "${score.firstScore}" else "--")
        binding?.codeText?.setText(if (score.fifthScore > 0) "${score.fifthScore}" else "--")
        binding?.stateText?.setText(if (score.fourthScore > 0) "${score.fourthScore}" else "--")
        binding?.tipText1?.setText(if (score.secondScore > 0) "${score.secondScore}" else "--")
        binding?.tipText3?.setText(if (score.thirdScore > 0) "${score.thirdScore}" else "--")
        // The popup's first to fifth values go to total, listening, reading, speaking and writing,
        // in the same view mapping as showSettings.
        settingParams?.total_score = score.firstScore
        settingParams?.listening_score = score.fifthScore
        settingParams?.reading_score = score.fourthScore
        settingParams?.speaking_score = score.secondScore
        settingParams?.writing_score = score.thirdScore
    }

    override fun showSettings(response: TeamSettingInfo?) {
        // A null response leaves both the views and the params as they are.
        if (response == null) return
        if (!TextUtils.isEmpty(response.exam_date)) {
            val timestamp = DateUtils.dateStrToTimestamp("${response.exam_date} 00:00:00")
            binding?.countText?.text = DateUtils.timeStampToDateStr(timestamp, DateUtils.FORMAT_LONG_YYYY_MM__DD, true)
            // The loaded date string is stored unchanged, while a date picked by the user is
            // stored in the short format.
            settingParams?.exam_date = response.exam_date
        }
        // Without an exam address or a community in the response, those views and params keep
        // their previous values.
        if (response.exam_address != null) {
            binding?.nameText?.text = response.exam_address.exam_center
            settingParams!!.exam_address_id = response.exam_address.id
        }
        if (response.community != null) {
            binding?.leaderText?.text = response.community.name
            settingParams?.community = response.community.code
        }
        // Uses the same view-to-score mapping as onScorePicked, so later popup seeds line up with
        // the loaded scores.
        binding?.tipText2?.setText(if (response.total_score > 0) "${response.total_score}" else "--")
        binding?.codeText?.setText(if (response.listening_score > 0) "${response.listening_score}" else "--")
        binding?.stateText?.setText(if (response.reading_score > 0) "${response.reading_score}" else "--")
        binding?.tipText1?.setText(if (response.speaking_score > 0) "${response.speaking_score}" else "--")
        binding?.tipText3?.setText(if (response.writing_score > 0) "${response.writing_score}" else "--")
        settingParams?.total_score = response.total_score
        settingParams?.listening_score = response.listening_score
        settingParams?.reading_score = response.reading_score
        settingParams?.speaking_score = response.speaking_score
        settingParams?.writing_score = response.writing_score
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data change nothing.
        if (resultCode == android.app.Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_EXAM_ADDRESS -> {
                    if (data != null) {
                        binding?.nameText?.text = data.getStringExtra("exam_address")
                        // A result without EXAM_ADDRESS_ID stores -1 as the address id.
                        examAddressId = data.getIntExtra("EXAM_ADDRESS_ID", -1)
                        settingParams?.exam_address_id = examAddressId
                    }
                }
                REQUEST_CODE_COMMUNITY -> {
                    if (data != null) {
                        binding?.leaderText?.text = data.getStringExtra("COMMUNITY_NAME")
                        communityCode = data.getStringExtra("COMMUNITY_CODE")
                        settingParams?.community = communityCode
                    }
                }
            }
        }
    }

    /**
     * Runs after the presenter saves; the RxBus event tells listening screens that the team
     * settings changed, and then this screen is replaced by the team home screen.
     */
    override fun onSettingsSaved() {
        val params = HashMap<String, String>()
        params["locale"] = language
        EventTracker.trackEvent(context, "1002048", params)
        RxBus.getDefault().post(TeamInfoEvent("TYPE_CHANGE_SETTING"))
        appManager?.finishActivity(this)
        AppNavigator.openTeamHome(context)
    }
}
