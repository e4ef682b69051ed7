/*
 * Holds string constants that name analytics events and labels; as interface fields they are
 * implicitly public, static and final, so any class can read them without an instance. Two naming
 * styles appear: dotted names that read as area, object and action, such as
 * courses.detail.buy_button.click, and flat underscore names such as vip_center. No method is
 * declared, so the interface only groups values and adds no behaviour.
 */
package app.analytics.events;

public interface TrackingEvents {
    /**
     * Click events for the course list, the course detail page and its purchase popup share the
     * courses prefix, while this one sits under the me prefix.
     */
    String myCoursesClick = "me.my_courses.click";
    String courseListClick = "courses.list.course.click";
    String courseBuyButtonClick = "courses.detail.buy_button.click";
    String coursePopupBuyButtonClick = "courses.detail.popup.buy_button.click";

    String clickExplanationPurchase = "click_explanation_purchase";

    /**
     * Play and play-duration share the course.recordings prefix and differ only in the last
     * segment.
     */
    String courseRecordingsPlay = "course.recordings.play";
    String courseRecordingsPlayDuration = "course.recordings.play_duration";

    String answerListCourseClick = "answer.list.course.click";
    String answerDetailCourseClick = "answer.detail.course.click";

    String vipFreeClick = "vip.free.click";
    String homePopupShow = "home.popup.show";
    String homePopupClick = "home.popup.click";

    /**
     * From here the values switch to flat underscore labels with no dots, several ending in vip.
     */
    String speakingCoupon = "speaking_coupon";
    String writingCoupon = "writing_coupon";
    String vipCenter = "vip_center";
    String predictionDownload = "prediction_download";
    String vipLabel = "vip_label";
    String mockTest ="mock_test";
    String aiStudyTipsVip ="ai_study_tips_vip";
    String studyCentreVip ="study_centre_vip";
    String raPracticeShadowing ="ra_practice_shadowing";
    String aiScoreReportAnalysis ="ai_score_report_analysis";
    String questionExplanation ="question_explanation";
    String aiTranslated ="ai_translated";
    String aiExplain ="ai_explain";
    String vipClass ="vip_class";


    /**
     * The block below interleaves dotted event names, mostly under practice.ra and signin_up, with
     * underscore labels, so neighbouring constants often belong to different families.
     */
    String appInit ="app.init";
    String rsQuickPracticeVip ="rs_quick_practice_vip";
    String localeSelect ="locale.select";
    String examHistoryShareVip ="exam_history_share_vip";
    String mp3StopPlayingSelect="mp3.stop_playing.select";
    String slaQuestionListUpdateVipWfd ="sla_question_list_update_vip_wfd";
    String practiceRaRecordingWindowPopup ="practice.ra.recording_window.popup";
    String slaQuestionListUpdateVipRs ="sla_question_list_update_vip_rs";
    String practiceRaAudioSubmitButtonAppear="practice.ra.audio_submit_button.appear";
    /**
     * Unlike its neighbours, this value starts with upper-case letters; the string is kept exactly
     * as written, so changing its case produces a different value.
     */
    String mp3PageUpdateVipEn ="MP3_page_update_vip_en";
    String practiceRaAudioSubmitButtonClick ="practice.ra.audio_submit_button.click";
    String wordReadAgain ="word_read_again";
    String practiceRaAnswerSubmitReturnSucceed ="practice.ra.answer_submit.return_succeed";
    String raQuickPracticeVip ="ra_quick_practice_vip";
    String practiceRaBoardListAnswerClick ="practice.ra.board_list.answer.click";
    String wfdQuickPracticeVip ="wfd_quick_practice_vip";
    String practiceRaGoodAnswerListAnswerClick ="practice.ra.good_answer_list.answer.click";
    String quickPracticeTypeSelection ="quick_practice_Type_Selection";
    String practiceRaAllAnswerListAnswerClick ="practice.ra.all_answer_list.answer.click";
    String autoScorePopUpUpgradeVip ="auto_score_pop_up_upgrade_vip";
    String practiceRaBoardLabelClick ="practice.ra.board.label.click";
    String diQuickPracticeVip ="di_quick_practice_vip";
    String practiceRaPracticePageVisit ="practice.ra.practice_page.visit";
    String rlQuickPracticeVip ="rl_quick_practice_vip";
    String practiceRaAiScoreClick ="practice.ra.ai_score.click";
    String asqQuickPracticeVip ="asq_quick_practice_vip";
    /**
     * Sign-in and sign-up each step through enter, then an action (login or register), then
     * succeed, all under the signin_up prefix.
     */
    String signinUpSigninEnter ="signin_up.signin.enter";
    String rtsaQuickPracticeVip ="rtsa_quick_practice_vip";
    String signinUpSigninLogin ="signin_up.signin.login";
    String rtscQuickPracticeVip ="rtsc_quick_practice_vip";
    String signinUpSigninSucceed ="signin_up.signin.succeed";
    String sgdQuickPracticeVip ="sgd_quick_practice_vip";
    String signinUpSignupEnter ="signin_up.signup.enter";
    /**
     * isVip and notVip form a pair of plain labels rather than dotted events, with notVip two
     * lines below.
     */
    String isVip ="is_vip";
    String signinUpSignupRegister ="signin_up.signup.register";
    String notVip ="not_vip";
    String signinUpSignupSucceed ="signin_up.signup.succeed";
    /**
     * The four constants ending in Key hold single words with no dots or underscores: question,
     * answer, practice and keyking.
     */
    String questionKey ="question";
    String circleRepliesMoreClick ="circle.replies.more.click";
    String answerKey ="answer";
    String vipEnter ="vip.enter";
    String practiceKey ="practice";
    String wordQuestionSearch ="word.question.search";
    String keykingKey ="keyking";
    String practiceContactTeacherClick ="practice.contact_teacher.click";
    String practiceAnswerDetailClick="practice.answer.detail.click";
    String answerDetailWordPronPlay ="answer.detail.word_pron.play";
    String practiceDetailExplanationButtonClick="practice.detail.explanation_button.click";
}
