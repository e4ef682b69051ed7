/*
 * Collects the web addresses the app opens or requests as public static String fields with no
 * methods, so callers read them directly. Most are complete absolute addresses. A few are relative
 * paths that need a host prepended. Several are String.format templates whose %s or %1$s-style
 * placeholders must be filled before the text is a usable address. Cn and En pairs sit side by
 * side for a caller to pick one, and one field is non-final and may be reassigned at run time.
 */
package com.rennevio.ui;

public class WebUrls {

    public static final String shadowInformationEnUrl = "https://www.studyapp.example/blog/mobile/shadow_information_en";

    /**
     * Relative path template with two positional slots: argument 1 fills user_detail and argument
     * 2 fills locale. For example, String.format(confirmationNewUrl, "abc", "en") gives
     * users/confirmation/new?user_detail=abc&platform=mobile&locale=en. String.format does not
     * URL-encode, so arguments must already be valid in a query string, and a host must be
     * prepended before loading.
     */
    public static final String confirmationNewUrl =
        "users/confirmation/new?user_detail=%1$s&platform=mobile&locale=%2$s";

    public static final String scoreReportConsultEnUrl =
        "https://www.studyapp.example/blog/mobile/score_report_analysis_consult_en";

    public static final String scoreReportConsultUrl =
        "https://www.studyapp.example/blog/mobile/score_report_analysis_consult";

    public static final String skillProfileScoreCnUrl =
        "https://www.studyapp.example/blog/mobile/skill_profile_score_cn";

    public static final String skillProfileScoreEnUrl =
        "https://www.studyapp.example/blog/mobile/skill_profile_score_en";

    public static final String skillProfilePercentCnUrl =
        "https://www.studyapp.example/blog/mobile/skill_profile_percent_cn";

    public static final String skillProfilePercentEnUrl =
        "https://www.studyapp.example/blog/mobile/skill_profile_percent_en";

    /**
     * Privacy and terms pages come in platform variants on two different hosts, so a caller picks
     * the matching field rather than deriving one from another.
     */
    public static final String iosPrivacyPolicyUrl = "https://www.studyapp.example/ios-privacy-policy";

    public static final String androidPrivacyPolicyUrl =
        "https://www.examprep.example/blog/mobile/and_provacy_policy";

    public static final String termsOfServiceUrl = "https://www.studyapp.example/tos";

    public static final String iosTermsOfServiceUrl =
        "https://www.examprep.example/blog/mobile/ios_terms_of_service";

    public static final String downloadAppUrl = "https://www.studyapp.example/home/index?download_app=true";

    public static final String freeVipQrcodeUrl = "https://www.examprep.example/blog/mobile/freevip_qrcode";

    /**
     * Four positional slots: arguments 1 and 2 are joined with no separator before
     * /practice/transcript_share, so any slash between them must come from the arguments
     * themselves. Arguments 3 and 4 fill uuid and id. For example, arguments a, b, u and 7 give
     * ab/practice/transcript_share?uuid=u&id=7.
     */
    public static final String transcriptShareUrl = "%1$s%2$s/practice/transcript_share?uuid=%3$s&id=%4$s";

    public static final String detectionBasisAppUrl = "https://www.examprep.example/blog/mobile/detection_basis_app";

    public static final String homeworkGradingServiceUrl = "https://www.examprep.example/blog/mobile/homework_grading_service_app";

    public static final String groupQaServiceAppUrl = "https://www.examprep.example/blog/mobile/group_qa_service_app";

    public static final String practiceQuestionClassServiceUrl = "https://www.examprep.example/blog/mobile/practice_question_class_service_app";

    public static final String trainingCampServiceUrl = "https://www.examprep.example/blog/mobile/training_camp_service_app";

    public static final String scoreAnalysisServiceUrl = "https://www.examprep.example/blog/mobile/score_analysis_service_app";

    public static final String stageGoalServiceUrl = "https://www.examprep.example/blog/mobile/stage_goal_service_app";

    public static final String addCourseSalesUrl = "https://www.examprep.example/blog/mobile/add_course_sales";

    public static final String classCustomPcUrl = "https://www.examprep.example/blog/mobile/class_custom_pc";

    public static final String speakingImprovementServiceUrl = "https://www.examprep.example/blog/mobile/speaking_improvement_service_app";

    public static final String thirtyDaysAppUrl = "https://www.examprep.example/blog/mobile/studyapp_30_days_app";

    public static final String pteClassUrl = "https://www.studyapp.example/home/pte_class";

    /**
     * The only non-final field here. It starts equal to freeVipQrcodeUrl, but any code may
     * reassign it, and every reader in the process then sees the new value while freeVipQrcodeUrl
     * keeps the starting one.
     */
    public static String currentFreeVipQrcodeUrl = "https://www.examprep.example/blog/mobile/freevip_qrcode";

    public static final String teamIntroUrl =
        "https://www.studyapp.example/blog/mobile/studyapp_team_intro";

    public static final String pluginScoreUrl =
        "https://www.examprep.example/pte/plugin/score";

    public static final String teamIntroEnUrl =
        "https://www.studyapp.example/blog/mobile/studyapp_team_intro_en";

    public static final String pluginScoreMainUrl =
        "https://www.studyapp.example/pte/plugin/score";

    /**
     * Relative path with a single %s for the locale, so like confirmationNewUrl it needs
     * String.format and a host before it can be opened.
     */
    public static final String passwordResetUrl = "users/password/new?locale=%s";

    /**
     * myActivityUrl, callbackUrl and testScoreUrl share one external host, while authorizeUrl,
     * loginUrl and authorizeCallbackUrl share a second; none of these take placeholders.
     */
    public static final String myActivityUrl = "https://mypte.pearsonpte.com/my-activity";

    public static final String pteTodayUrl = "https://www.studyapp.example/home/pte_today";

    public static final String authorizeUrl = "https://id.mypte.pearsonpte.com/connect/authorize";

    public static final String contactUsCnUrl = "https://www.studyapp.example/blog/mobile/contact_us_cn";

    public static final String loginUrl = "https://id.mypte.pearsonpte.com/Account/Login";

    public static final String contactUsEnUrl = "https://www.studyapp.example/blog/mobile/contact_us_en";

    public static final String authorizeCallbackUrl = "https://id.mypte.pearsonpte.com/connect/authorize/callback";
    public static final String contactUsVipUrl = "https://www.studyapp.example/blog/mobile/contact_us_vip";

    public static final String callbackUrl = "https://mypte.pearsonpte.com/callback";

    /**
     * Ends in locale=%s like the other ?locale=%s fields, so it must go through String.format with
     * one argument; used as is, the literal %s stays in the query.
     */
    public static final String speakingAiScoreMethodUrl = "https://www.studyapp.example/blog/mobile/speaking_ai_score_method?locale=%s";

    /**
     * Ends in a slash so an identifier can be appended by plain concatenation; scoreReportApiUrl
     * does the same, whereas appointmentsApiUrl has no trailing slash.
     */
    public static final String testScoreUrl = "https://mypte.pearsonpte.com/my-activity/test-score/";

    public static final String examPredictionDownloadUrl = "https://www.studyapp.example/blog/mobile/exam_prediction_download?locale=%s";

    public static final String scoreReportApiUrl = "https://api.mypte.pearsonpte.com/appointments/api/scorereport/";

    public static final String writingAiScoreMethodUrl = "https://www.studyapp.example/blog/mobile/writing_ai_score_method?locale=%s";

    public static final String appointmentsApiUrl = "https://api.mypte.pearsonpte.com/appointments/api/appointments";

    public static final String shadowingVideoUrl = "https://www.studyapp.example/home/videos/studyapp_shadowing";

    public static final String instituteContactEnUrl = "https://www.studyapp.example/blog/mobile/app_contact_institute_portal_en";

    public static final String blogPost256Url = "https://www.studyapp.example/blog/mobile/256";

    public static final String instituteContactCnUrl = "https://www.studyapp.example/blog/mobile/app_contact_institute_portal_cn";

    public static final String phoneNumberHelpUrl = "https://www.studyapp.example/blog/mobile/phone_number_help?locale=%s";

    public static final String getHighMarksUrl = "https://www.studyapp.example/blog/mobile/get_high_marks?locale=%s";

    public static final String appleIdLoginUrl = "https://www.studyapp.example/blog/mobile/appleid_login?locale=%s";

    public static final String emailNotReceivedUrl = "https://www.studyapp.example/blog/mobile/havenot_received_email?locale=%s";

    public static final String mp3LockScreenUrl = "https://www.studyapp.example/blog/mobile/mp3_lock_screen?locale=%s";

    public static final String changeCommunityUrl = "https://www.studyapp.example/blog/mobile/change_community";

    public static final String pteMockIntroUrl = "https://www.studyapp.example/blog/mobile/pte_mock_introduction?locale=%s";

    public static final String cnMockAppointmentUrl = "https://www.studyapp.example/blog/mobile/cn_mock_appointment";

    public static final String raOnelineGuideCnUrl = "https://www.studyapp.example/blog/mobile/ra_oneline_guide_cn";

    public static final String raOnelineGuideEnUrl = "https://www.studyapp.example/blog/mobile/ra_oneline_guide_en";

    public static final String coreCnUrl = "https://www.examprep.example/blog/mobile/a_core_cn";

    public static final String coreEnUrl = "https://www.examprep.example/blog/mobile/a_core_en";

    public static final String shadowInformationCnUrl = "https://www.examprep.example/blog/mobile/shadow_information_cn";

}
