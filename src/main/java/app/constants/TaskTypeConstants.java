/*
 * Collects shared string constants: four type_ identifiers, lowercase value strings, uppercase
 * FRAMEWORK_ keys and one beginner value.
 */
package app.constants;

public interface TaskTypeConstants {
    /**
     * Each of these four values is its constant name in lower case.
     */
    String TYPE_VOICE = "type_voice";
    String TYPE_WRITE = "type_write";
    String TYPE_READ = "type_read";
    String TYPE_LISTEN = "type_listen";

    String PREDICT_CUR_WEEK = "predict_cur_week";
    String PREDICTION = "prediction";
    String PRACTICE = "practice";
    String MIXED = "mixed";
    String UPDATED_AT = "updated_at";
    String ALL = "all";
    String GOOD = "good";
    String AVERAGE = "average";
    String BAD = "bad";

    /**
     * Each key's string is its constant name without the _KEY suffix.
     */
    String FRAMEWORK_QUESTION_TYPE_KEY = "FRAMEWORK_QUESTION_TYPE";
    String FRAMEWORK_CHOICE_NAME_KEY = "FRAMEWORK_CHOICE_NAME";
    String FRAMEWORK_CHOICE_KEY = "FRAMEWORK_CHOICE";
    String FRAMEWORK_SELECTION_KEY = "FRAMEWORK_SELECTION";
    String FRAMEWORK_DETAIL_KEY = "FRAMEWORK_DETAIL";
    String FRAMEWORK_ID_KEY = "FRAMEWORK_ID";
    String FRAMEWORK_HAVE_KEY = "FRAMEWORK_HAVE";
    String FRAMEWORK_COUNT_KEY = "FRAMEWORK_COUNT";

    String FOR_BEGINNER = "for_beginner";
}
