/*
 * Holds the relative REST endpoint paths the app uses, as string constants grouped by feature: app
 * config, paid classes, coursework homework bundles, educational homework bundles, notifications
 * and voiceprint enrollment. None of the paths begins with a slash. Segments in braces such as
 * {id}, {uuid}, {bundle_uuid} and {issue_id} stand for per-request values. Several constants hold
 * exactly the same string under different names, so editing one does not update its twin.
 */
package app.api;

public class ApiPaths {
  //<editor-fold desc="App Config Related">
  public static final String appConfigIntroLessons = "api/v1/appconfigs/intro_lessons";
  public static final String appConfigPaidClasses = "api/v1/appconfigs/paid_classes";
  /**
   * Separate from appConfigPaidClasses; the two differ only in the _v2 suffix.
   */
  public static final String appConfigPaidClassesV2 = "api/v1/appconfigs/paid_classes_v2";
  public static final String appConfigLessonNav = "api/v1/appconfigs/lesson_nav";
  //</editor-fold>

  //<editor-fold desc="Paid Classes Related">
  public static final String paidClasses = "api/v1/paid_classes";
  public static final String paidClassDetail = "api/v1/paid_classes/detail";
  public static final String paidClassRecordings = "api/v1/paid_classes/class_recordings";
  /**
   * Extends paidClassRecordings with a /link segment.
   */
  public static final String paidClassRecordingLink = "api/v1/paid_classes/class_recordings/link";
  public static final String paidClassVideoExplanation = "api/v1/paid_classes/video_explanation";
  public static final String paidClassRecordingDetail =
      "api/v1/paid_classes/class_recordings/detail";
  /**
   * The only path in this group with a behaviors segment.
   */
  public static final String paidClassRecordingBehaviorUpdate =
      "api/v1/paid_classes/class_recordings/behaviors/update";
  //</editor-fold>

  //<editor-fold desc="Course Work paths">
  public static final String courseworkInfo = "api/v1/coursework/info";
  public static final String courseworkStudentClassrooms =
      "api/v1/coursework/school_student/classrooms";
  public static final String courseworkInvitations = "api/v1/coursework/invitations";
  /**
   * Accept and reject share the {id} segment of one invitation and differ only in the last
   * segment.
   */
  public static final String courseworkInvitationAccept =
      "api/v1/coursework/invitations/{id}/accept";
  public static final String courseworkInvitationReject =
      "api/v1/coursework/invitations/{id}/reject";
  /**
   * Same string as courseworkStudentBundleList.
   */
  public static final String courseworkStudentBundles = "api/v1/coursework/school_student/bundles";
  public static final String courseworkStudentBundlesCreateCheck =
      "api/v1/coursework/school_student/bundles/create_check";
  public static final String courseworkStudentBundleList =
      "api/v1/coursework/school_student/bundles";
  /**
   * Same string as courseworkBundleItemList.
   */
  public static final String courseworkBundleItems =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/items";
  public static final String courseworkBundleFeedbacks =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/feedbacks";
  /**
   * Same string as courseworkBundleFeedbackDetail.
   */
  public static final String courseworkBundleFeedback =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/feedbacks/{id}";
  /**
   * Same string as courseworkBundleDetail.
   */
  public static final String courseworkBundle =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}";
  public static final String courseworkBundleReworkItems =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/rework_items";
  public static final String courseworkBundleItemList =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/items";
  public static final String courseworkBundleEvaluations =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/evaluations";
  /**
   * Unlike the other coursework bundle paths, this one sits under homework_bundles rather than
   * homeworks/bundles and takes no {bundle_uuid}.
   */
  public static final String courseworkItemCheckAddable =
      "api/v1/coursework/homework_bundles/items/check_addable";

  //</editor-fold>

  //<editor-fold desc="Bundle session Paths">
  public static final String courseworkBundleDetail =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}";
  /**
   * Addresses one item inside a bundle, so it needs both {bundle_uuid} and {id}.
   */
  public static final String courseworkBundleItem =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/items/{id}";
  public static final String courseworkBundleFeedbackDetail =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/feedbacks/{id}";
  public static final String courseworkBundleRevoke =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/revoke";
  public static final String courseworkBundleSubmit =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/submit";
  /**
   * Differs from courseworkBundleSubmit only in the last segment.
   */
  public static final String courseworkBundlePrepareSubmit =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/prepare_submit";
  public static final String courseworkBundleIssueQuestion =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/issues/question";
  /**
   * Takes {issue_id} as well as {bundle_uuid}, while the question path beside it takes only the
   * bundle.
   */
  public static final String courseworkBundleIssueDetail =
      "api/v1/coursework/homeworks/bundles/{bundle_uuid}/issues/{issue_id}";
  //</editor-fold>

  //<editor-fold desc="course work Notifications paths">
  public static final String courseworkNotificationsClear = "api/v1/coursework/notifications/clear";
  /**
   * Shares the coursework/notifications prefix with the clear path above.
   */
  public static final String courseworkNotificationsCount = "api/v1/coursework/notifications/count";
  //</editor-fold>

  //<editor-fold desc="Educational Bundle paths">
  public static final String educationalBundles = "api/v1/educational/homework_bundles";
  public static final String educationalItemCheckExists =
      "api/v1/educational/homework_bundles/items/check_exists";
  /**
   * Same string as educationalItemList.
   */
  public static final String educationalItems =
      "api/v1/educational/homework_bundles/items";
  public static final String educationalFeedbacks =
      "api/v1/educational/homework_bundles/feedbacks";
  /**
   * Same string as educationalFeedbackDetail.
   */
  public static final String educationalFeedback =
      "api/v1/educational/homework_bundles/feedbacks/{id}";
  /**
   * Same string as educationalBundleDetail; the educational paths name the bundle segment {uuid}
   * rather than {bundle_uuid}.
   */
  public static final String educationalBundle =
      "api/v1/educational/homework_bundles/{uuid}";
  public static final String educationalBundleReworkItems =
      "api/v1/educational/homework_bundles/{uuid}/rework_items";
  public static final String educationalItemList =
      "api/v1/educational/homework_bundles/items";
  /**
   * Has no bundle segment, unlike courseworkBundleEvaluations.
   */
  public static final String educationalEvaluations =
      "api/v1/educational/homework_bundles/evaluations";
  /**
   * Same path shape as courseworkItemCheckAddable, but under the educational prefix.
   */
  public static final String educationalItemCheckAddable =
      "api/v1/educational/homework_bundles/items/check_addable";
  public static final String educationalBundleDetail =
      "api/v1/educational/homework_bundles/{uuid}";
  public static final String educationalItem =
      "api/v1/educational/homework_bundles/items/{id}";
  public static final String educationalFeedbackDetail =
      "api/v1/educational/homework_bundles/feedbacks/{id}";
  public static final String educationalBundleRevoke =
      "api/v1/educational/homework_bundles/{uuid}/revoke";
  public static final String educationalBundleSubmit =
      "api/v1/educational/homework_bundles/{uuid}/submit";
  public static final String educationalBundlePrepareSubmit =
      "api/v1/educational/homework_bundles/{uuid}/prepare_submit";
  /**
   * Educational issue paths carry no bundle id, unlike their coursework counterparts.
   */
  public static final String educationalIssueQuestion =
      "api/v1/educational/homework_bundles/issues/question";
  /**
   * Only {issue_id} identifies the issue here.
   */
  public static final String educationalIssueDetail =
      "api/v1/educational/homework_bundles/issues/{issue_id}";
  //</editor-fold>

  //<editor-fold desc="Voiceprint Enrollments paths">
  public static final String voiceprintEnrollments = "api/v1/users/voiceprint_enrollments";
  //</editor-fold>
}
