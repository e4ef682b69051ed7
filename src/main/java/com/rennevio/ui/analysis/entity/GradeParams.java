/*
 * Builds the flat score-report parameter object with the same snake_case names as
 * GradeDetailEntity.Grades, plus extra fields for test centre, test taker, series code and report
 * numbers. gradeToParams copies ids, date, type, address, the total and four section scores, the
 * grammar-to-form sub-scores and the report URL. gradeToParamsV2 copies the same core but takes
 * the open_response, multi_compre, reproducing, single_compre and _s/_w sub-scores instead and
 * adds formal_exam_type. Both map exam_address to its id, or to -1 when it is absent. Fields that
 * neither converter sets keep their defaults, 0 for ints and null for strings, unless set
 * afterwards.
 */
package com.rennevio.ui.analysis.entity;

public class GradeParams {

    /**
     * id : 101
     * "user_id": 1,
     * "exam_date": "03/03/2020",
     * "exam_type": "ape_c_advanced",
     * "address": "Sample Test Centre",
     * "total_score": 105,
     * "speaking_score": 55,
     * "writing_score": 90,
     * "reading_score": 90,
     * "listening_score": 90,
     * "open_response": 90,
     * "single_compre": 115,
     * "grammar_score": 110,
     * "fluency_score": 75,
     * "pronunciation_score": 55,
     * "spelling_score": 50,
     * "vocabulary_score": 5,
     * "form_score": 85,
     * "score_report_url": "xxxxxx",
     */

    private int id;
    private int user_id;
    private String exam_date;
    private String exam_type;
    private String address;
    private int total_score;
    private int speaking_score;
    private int writing_score;
    private int reading_score;
    private int listening_score;
    /**
     * multi_compre is declared before open_response here, unlike in Grades. Order doesn't matter
     * to the converters, which copy each field by name.
     */
    private int multi_compre;
    private int open_response;
    private int reproducing;
    private int single_compre;
    private int extended_s;
    private int short_s;
    private int extended_w;
    private int short_w;
    private int grammar_score;
    private int fluency_score;
    private int pronunciation_score;
    private int spelling_score;
    private int vocabulary_score;
    private int form_score;
    private String score_report_url;
    private String formal_exam_type;
    /**
     * After either converter this is -1 when the source has no exam_address, otherwise that
     * address's id, 1001 for the sample centre.
     */
    private int exam_address_id;
    private String candidate_name;
    /**
     * Named in camelCase while the fields around it use snake_case, so under name-based
     * serialization its key differs in style from the rest.
     */
    private String examSeriesCode;
    /**
     * scoreReportNumber and score_report_code are separate fields, and nothing here copies one
     * into the other.
     */
    private String scoreReportNumber;

    /**
     * score_report_code, test_centre_id, test_centre and test_taker_id are declared after their
     * accessors, which has no effect on Java field access. Neither converter sets them.
     */
    public String getScore_report_code() {
        return score_report_code;
    }

    public void setScore_report_code(String score_report_code) {
        this.score_report_code = score_report_code;
    }

    private String score_report_code;

    public String getTest_centre_id() {
        return test_centre_id;
    }

    public void setTest_centre_id(String test_centre_id) {
        this.test_centre_id = test_centre_id;
    }

    private String test_centre_id;

    public String getTest_centre() {
        return test_centre;
    }

    public void setTest_centre(String test_centre) {
        this.test_centre = test_centre;
    }

    private String test_centre;

    public String getTest_taker_id() {
        return test_taker_id;
    }

    public void setTest_taker_id(String test_taker_id) {
        this.test_taker_id = test_taker_id;
    }

    private String test_taker_id;

    public String getCandidate_name() {
        return candidate_name;
    }

    public void setCandidate_name(String candidate_name) {
        this.candidate_name = candidate_name;
    }

    public String getExamSeriesCode() {
        return examSeriesCode;
    }

    public void setExamSeriesCode(String examSeriesCode) {
        this.examSeriesCode = examSeriesCode;
    }

    public String getScoreReportNumber() {
        return scoreReportNumber;
    }

    public void setScoreReportNumber(String scoreReportNumber) {
        this.scoreReportNumber = scoreReportNumber;
    }

    public String getFormal_exam_type() {
        return formal_exam_type;
    }

    public void setFormal_exam_type(String formal_exam_type) {
        this.formal_exam_type = formal_exam_type;
    }

    public int getExam_address_id() {
        return exam_address_id;
    }

    public void setExam_address_id(int exam_address_id) {
        this.exam_address_id = exam_address_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getExam_date() {
        return exam_date;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }


    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public int getSpeaking_score() {
        return speaking_score;
    }

    public void setSpeaking_score(int speaking_score) {
        this.speaking_score = speaking_score;
    }

    public int getWriting_score() {
        return writing_score;
    }

    public void setWriting_score(int writing_score) {
        this.writing_score = writing_score;
    }

    public int getReading_score() {
        return reading_score;
    }

    public void setReading_score(int reading_score) {
        this.reading_score = reading_score;
    }

    public int getListening_score() {
        return listening_score;
    }

    public void setListening_score(int listening_score) {
        this.listening_score = listening_score;
    }

    public int getGrammar_score() {
        return grammar_score;
    }

    public void setGrammar_score(int grammar_score) {
        this.grammar_score = grammar_score;
    }

    public int getFluency_score() {
        return fluency_score;
    }

    public void setFluency_score(int fluency_score) {
        this.fluency_score = fluency_score;
    }

    public int getPronunciation_score() {
        return pronunciation_score;
    }

    public void setPronunciation_score(int pronunciation_score) {
        this.pronunciation_score = pronunciation_score;
    }

    public int getSpelling_score() {
        return spelling_score;
    }

    public void setSpelling_score(int spelling_score) {
        this.spelling_score = spelling_score;
    }

    public int getVocabulary_score() {
        return vocabulary_score;
    }

    public void setVocabulary_score(int vocabulary_score) {
        this.vocabulary_score = vocabulary_score;
    }

    public int getForm_score() {
        return form_score;
    }

    public void setForm_score(int form_score) {
        this.form_score = form_score;
    }

    public String getScore_report_url() {
        return score_report_url;
    }

    public void setScore_report_url(String score_report_url) {
        this.score_report_url = score_report_url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOpen_response() {
        return open_response;
    }

    public void setOpen_response(int open_response) {
        this.open_response = open_response;
    }

    public int getExtended_s() {
        return extended_s;
    }

    public void setExtended_s(int extended_s) {
        this.extended_s = extended_s;
    }

    public int getReproducing() {
        return reproducing;
    }

    public void setReproducing(int reproducing) {
        this.reproducing = reproducing;
    }

    public int getSingle_compre() {
        return single_compre;
    }

    public void setSingle_compre(int single_compre) {
        this.single_compre = single_compre;
    }

    public int getShort_s() {
        return short_s;
    }

    public void setShort_s(int short_s) {
        this.short_s = short_s;
    }

    public int getExtended_w() {
        return extended_w;
    }

    public void setExtended_w(int extended_w) {
        this.extended_w = extended_w;
    }

    public int getShort_w() {
        return short_w;
    }

    public void setShort_w(int short_w) {
        this.short_w = short_w;
    }

    public int getMulti_compre() {
        return multi_compre;
    }

    public void setMulti_compre(int multi_compre) {
        this.multi_compre = multi_compre;
    }

    /**
     * Copies the grammar-to-form sub-scores along with the common fields. open_response,
     * single_compre and the other V2 sub-scores stay 0, and formal_exam_type stays null. A null
     * grade throws NullPointerException at the first getter. For example, a Grades whose
     * exam_address has id 1001 gives exam_address_id 1001, and one with no exam_address gives -1.
     */
    public static final GradeParams gradeToParams(GradeDetailEntity.Grades grade) {
        // Starts from a fresh GradeParams, so every field not copied below keeps its default.
        GradeParams params = new GradeParams();
        params.setId(grade.getId());
        params.setUser_id(grade.getUser_id());
        params.setExam_date(grade.getExam_date());
        params.setExam_type(grade.getExam_type());
        params.setAddress(grade.getAddress());
        // Copied as stored, not recomputed from the section scores below.
        params.setTotal_score(grade.getTotal_score());
        params.setSpeaking_score(grade.getSpeaking_score());
        params.setWriting_score(grade.getWriting_score());
        params.setReading_score(grade.getReading_score());
        params.setListening_score(grade.getListening_score());
        params.setGrammar_score(grade.getGrammar_score());
        params.setFluency_score(grade.getFluency_score());
        params.setPronunciation_score(grade.getPronunciation_score());
        params.setSpelling_score(grade.getSpelling_score());
        params.setVocabulary_score(grade.getVocabulary_score());
        params.setForm_score(grade.getForm_score());
        params.setScore_report_url(grade.getScore_report_url());
        // The null check lets a report without an address map to -1 instead of throwing. Because
        // -1 stands for no address, a real address id of -1 would look the same.
        params.setExam_address_id(grade.getExam_address() == null ? -1 : grade.getExam_address().getId());
        return params;
    }
    /**
     * Same shape as gradeToParams, but it copies the open_response, multi_compre, reproducing,
     * single_compre and _s/_w sub-scores and formal_exam_type instead of the grammar-to-form set,
     * which stays 0 here. Picking the wrong converter for a report sends zeros for the other set
     * without any error.
     */
    public static final GradeParams gradeToParamsV2(GradeDetailEntity.Grades grade) {
        GradeParams params = new GradeParams();
        params.setId(grade.getId());
        params.setUser_id(grade.getUser_id());
        params.setExam_date(grade.getExam_date());
        params.setExam_type(grade.getExam_type());
        params.setAddress(grade.getAddress());
        // This common block matches gradeToParams: identity, date, type, address, total and the
        // four section scores.
        params.setTotal_score(grade.getTotal_score());

        params.setSpeaking_score(grade.getSpeaking_score()); //口语
        params.setWriting_score(grade.getWriting_score());//写作
        params.setReading_score(grade.getReading_score());
        params.setListening_score(grade.getListening_score());

        //V2
        params.setMulti_compre(grade.getMulti_compre());
        // Copied only here, so a report converted with gradeToParams loses open_response even when
        // it has one.
        params.setOpen_response(grade.getOpen_response());
        params.setReproducing(grade.getReproducing());
        params.setSingle_compre(grade.getSingle_compre());
        params.setExtended_s(grade.getExtended_s());
        params.setShort_s(grade.getShort_s());
        params.setExtended_w(grade.getExtended_w());
        params.setShort_w(grade.getShort_w());

        // The report URL and address id are taken the same way as in gradeToParams.
        params.setScore_report_url(grade.getScore_report_url());
        params.setExam_address_id(grade.getExam_address() == null ? -1 : grade.getExam_address().getId());
        // Only this converter copies formal_exam_type, and gradeToParams leaves it null.
        params.setFormal_exam_type(grade.getFormal_exam_type());

        return params;
    }
}
