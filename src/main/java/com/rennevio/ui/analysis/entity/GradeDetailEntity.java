/*
 * Models the grade-detail response: a result string, a Suggest block and a Grades record that
 * holds one score report. Grades carries overall and section scores, two sets of sub-scores, exam
 * details and accuracy fields, and its ExamAddress gives the test centre by id, centre, city and
 * country. GradeParams.gradeToParams and gradeToParamsV2 read a Grades to build request
 * parameters, and each copies a different set of sub-scores. All three inner classes are
 * non-static, so building one directly needs an enclosing GradeDetailEntity instance.
 */
package com.rennevio.ui.analysis.entity;

public class GradeDetailEntity {
    /**
     * is_vip : false
     * suggestion : {"title":"练习规划","content":"练习想进步的小技巧吗？和专业老师一起找到合适你的练习方况","clickable":true,"type":"teacher_plan"}
     * score_report : {"id":2,"user_id":1,"exam_date":"01/01/2023","exam_type":"ape_c_advanced","address":"2","total_score":105,"speaking_score":55,"writing_score":90,"reading_score":90,"listening_score":90,"open_response":90,"single_compre":115,"grammar_score":110,"fluency_score":75,"pronunciation_score":55,"spelling_score":50,"vocabulary_score":5,"form_score":85,"score_report_url":"report-0001.png"}
     */
    public static final String OK = "ok";
    /**
     * OK, HAS_SIMILAR and HAS_IDENTICAL are plain strings for comparing with result. The class
     * never checks result against them, so any string may be stored.
     */
    public static final String HAS_SIMILAR = "has_similar";
    public static final String HAS_IDENTICAL = "has_identical";
    private String result;

    /**
     * Null until set, so reading its title or clickable flag needs a null check first.
     */
    private Suggest suggestion;

    /**
     * Read by GradeParams.gradeToParams and gradeToParamsV2. Both call getters on it at once, so
     * passing a null score_report to them throws NullPointerException.
     */
    private Grades score_report;

    public String getResult() {
        return result;
    }

    public Grades getScore_report() {
        return score_report;
    }

    public Suggest getSuggestion() {
        return suggestion;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setScore_report(Grades score_report) {
        this.score_report = score_report;
    }

    public void setSuggestion(Suggest suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * A non-static inner class, like Grades and ExamAddress, so new Suggest() needs an outer
     * instance, written outer.new Suggest().
     */
    public class Suggest {
        /**
         * title : 练习规划
         * content : 练习想进步的小技巧吗？和专业老师一起找到合适你的练习方况
         * clickable : true
         * type : teacher_plan
         */

        private String title;
        private String content;
        /**
         * Names the kind of suggestion, teacher_plan in the sample. No constant for it is defined
         * here.
         */
        private String type;
        /**
         * A primitive, so an unset clickable reads false. The sample sets it to true for the
         * teacher_plan type.
         */
        private boolean clickable;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isClickable() {
            return clickable;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Holds a full score report. gradeToParams copies one sub-score set, grammar_score through
     * form_score, and gradeToParamsV2 copies another, open_response, multi_compre, reproducing,
     * single_compre and the four _s/_w fields. open_response and single_compre appear in the
     * sample next to the grammar set, yet only the V2 converter copies them.
     */
    public class Grades {
        /**
         * id : 2
         * user_id : 1
         * exam_date : 01/01/2023
         * exam_type : ape_c_advanced
         * address : 2
         * total_score : 105
         * speaking_score : 55
         * writing_score : 90
         * reading_score : 90
         * listening_score : 90
         * open_response : 90
         * single_compre : 115
         * grammar_score : 110
         * fluency_score : 75
         * pronunciation_score : 55
         * spelling_score : 50
         * vocabulary_score : 5
         * form_score : 85
         * score_report_url : report-0001.png
         */

        private int id;
        private int user_id;
        /**
         * exam_date is a text date. exam_date_at is a separate long that reads 0 when unset, and
         * only the text form is copied into GradeParams.
         */
        private String exam_date;
        private long exam_date_at;
        private String exam_type;
        /**
         * Free text, separate from exam_address. GradeParams copies address as it is and takes
         * only the id from exam_address.
         */
        private String address;
        /**
         * Every score here is a primitive int, so an unset score reads 0 and can't be told apart
         * from a real zero. total_score is stored, not derived: the sample has 105 against a
         * section sum of 325.
         */
        private int total_score;
        private int speaking_score;
        private int writing_score;
        private int reading_score;
        private int listening_score;
        /**
         * This field and the multi_compre, reproducing, single_compre, extended_s, short_s,
         * extended_w and short_w fields are the set gradeToParamsV2 copies. gradeToParams skips
         * all of them.
         */
        private int open_response;
        private int multi_compre;
        private int reproducing;
        private int single_compre;
        private int extended_s;
        private int short_s;
        private int extended_w;
        private int short_w;
        /**
         * grammar_score through form_score are the set gradeToParams copies. gradeToParamsV2 skips
         * them, so they stay 0 in its output.
         */
        private int grammar_score;
        private int fluency_score;
        private int pronunciation_score;
        private int spelling_score;
        private int vocabulary_score;
        private int form_score;
        /**
         * Both conversions copy it unchanged. The sample holds a bare file name, not a full URL.
         */
        private String score_report_url;

        //准确率使用到是字段
        private String candidate_name;
        private String create_date;
        /**
         * May be null. Both GradeParams conversions then store exam_address_id -1 instead of
         * reading its id.
         */
        private ExamAddress exam_address;
        /**
         * The only field of this group that gradeToParamsV2 copies. Neither conversion copies
         * candidate_name, create_date, report_version, need_complete or the mock fields.
         */
        private String formal_exam_type;
        /**
         * mock_exam_created_at is kept as text, while mock_exam_record_id is a long that reads 0
         * when unset.
         */
        private String mock_exam_created_at;
        private long mock_exam_record_id;
        private String mock_exam_title;
        /**
         * Holds version labels like the ones GoalAndScore lists as constants. Nothing in this
         * class checks the value.
         */
        private String report_version;
        /**
         * A primitive flag that reads false when unset. Its name matches the value of
         * GradeAccuracyKt.STATUS_NEED_COMPLETE.
         */
        private boolean need_complete;

        public String getAddress() {
            return address;
        }

        public String getCandidate_name() {
            return candidate_name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public ExamAddress getExam_address() {
            return exam_address;
        }

        public String getExam_date() {
            return exam_date;
        }

        public long getExam_date_at() {
            return exam_date_at;
        }

        public String getExam_type() {
            return exam_type;
        }

        public int getExtended_s() {
            return extended_s;
        }

        public int getExtended_w() {
            return extended_w;
        }

        public int getFluency_score() {
            return fluency_score;
        }

        public int getForm_score() {
            return form_score;
        }

        public String getFormal_exam_type() {
            return formal_exam_type;
        }

        public int getGrammar_score() {
            return grammar_score;
        }

        public int getId() {
            return id;
        }

        public int getListening_score() {
            return listening_score;
        }

        public String getMock_exam_created_at() {
            return mock_exam_created_at;
        }

        public long getMock_exam_record_id() {
            return mock_exam_record_id;
        }

        public String getMock_exam_title() {
            return mock_exam_title;
        }

        public int getMulti_compre() {
            return multi_compre;
        }

        public int getOpen_response() {
            return open_response;
        }

        public int getPronunciation_score() {
            return pronunciation_score;
        }

        public int getReading_score() {
            return reading_score;
        }

        public String getReport_version() {
            return report_version;
        }

        public int getReproducing() {
            return reproducing;
        }

        public String getScore_report_url() {
            return score_report_url;
        }

        public int getShort_s() {
            return short_s;
        }

        public int getShort_w() {
            return short_w;
        }

        public int getSingle_compre() {
            return single_compre;
        }

        public int getSpeaking_score() {
            return speaking_score;
        }

        public int getSpelling_score() {
            return spelling_score;
        }

        public int getTotal_score() {
            return total_score;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getVocabulary_score() {
            return vocabulary_score;
        }

        public int getWriting_score() {
            return writing_score;
        }

        public boolean isNeed_complete() {
            return need_complete;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCandidate_name(String candidate_name) {
            this.candidate_name = candidate_name;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setExam_address(ExamAddress exam_address) {
            this.exam_address = exam_address;
        }

        public void setExam_date(String exam_date) {
            this.exam_date = exam_date;
        }

        public void setExam_date_at(long exam_date_at) {
            this.exam_date_at = exam_date_at;
        }

        public void setExam_type(String exam_type) {
            this.exam_type = exam_type;
        }

        public void setExtended_s(int extended_s) {
            this.extended_s = extended_s;
        }

        public void setExtended_w(int extended_w) {
            this.extended_w = extended_w;
        }

        public void setFluency_score(int fluency_score) {
            this.fluency_score = fluency_score;
        }

        public void setForm_score(int form_score) {
            this.form_score = form_score;
        }

        public void setFormal_exam_type(String formal_exam_type) {
            this.formal_exam_type = formal_exam_type;
        }

        public void setGrammar_score(int grammar_score) {
            this.grammar_score = grammar_score;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setListening_score(int listening_score) {
            this.listening_score = listening_score;
        }

        public void setMock_exam_created_at(String mock_exam_created_at) {
            this.mock_exam_created_at = mock_exam_created_at;
        }

        public void setMock_exam_record_id(long mock_exam_record_id) {
            this.mock_exam_record_id = mock_exam_record_id;
        }

        public void setMock_exam_title(String mock_exam_title) {
            this.mock_exam_title = mock_exam_title;
        }

        public void setMulti_compre(int multi_compre) {
            this.multi_compre = multi_compre;
        }

        public void setNeed_complete(boolean need_complete) {
            this.need_complete = need_complete;
        }

        public void setOpen_response(int open_response) {
            this.open_response = open_response;
        }

        public void setPronunciation_score(int pronunciation_score) {
            this.pronunciation_score = pronunciation_score;
        }

        public void setReading_score(int reading_score) {
            this.reading_score = reading_score;
        }

        public void setReport_version(String report_version) {
            this.report_version = report_version;
        }

        public void setReproducing(int reproducing) {
            this.reproducing = reproducing;
        }

        public void setScore_report_url(String score_report_url) {
            this.score_report_url = score_report_url;
        }

        public void setShort_s(int short_s) {
            this.short_s = short_s;
        }

        public void setShort_w(int short_w) {
            this.short_w = short_w;
        }

        public void setSingle_compre(int single_compre) {
            this.single_compre = single_compre;
        }

        public void setSpeaking_score(int speaking_score) {
            this.speaking_score = speaking_score;
        }

        public void setSpelling_score(int spelling_score) {
            this.spelling_score = spelling_score;
        }

        public void setTotal_score(int total_score) {
            this.total_score = total_score;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVocabulary_score(int vocabulary_score) {
            this.vocabulary_score = vocabulary_score;
        }

        public void setWriting_score(int writing_score) {
            this.writing_score = writing_score;
        }
    }

    /**
     * The sample gives id 1001. gradeToParams and gradeToParamsV2 keep only that id, as
     * exam_address_id 1001, and drop the centre, city and country.
     */
    public class ExamAddress {
        /**
         * id : 1001
         * exam_center : Sample Test Centre
         * city : Sample City
         * country : Sample Country
         */

        private int id;
        private String exam_center;
        private String city;
        private String country;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getExam_center() {
            return exam_center;
        }

        public int getId() {
            return id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setExam_center(String exam_center) {
            this.exam_center = exam_center;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
