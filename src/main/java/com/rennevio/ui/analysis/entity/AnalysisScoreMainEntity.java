/*
 * Carries the analysis page summary: a VIP flag, goal and score enable flags, the prompt text for
 * each, a reference to one score report and a list of suggestions. Field names use snake_case to
 * match the keys in the sample payload, so any mapping that matches by name depends on them, and
 * renaming a field would break that link. The nested ScoreReport holds only the report id, version
 * and exam type, not its scores.
 */
package com.rennevio.ui.analysis.entity;

import java.util.List;

public class AnalysisScoreMainEntity {

    /**
     * is_vip : false
     * goal_enable : true
     * score_enable : true
     * score_text : 你有一次成绩单信息
     * goal_text : 填写目标信息，获得更多分析
     * score_report : {"id":1,"report_version":"formal","exam_type":"ape_c_advanced"}
     * suggestions : [{"panel":"analysis","module":"goal_and_score","type":"no_score_report","title":"成绩单不完整","content":"填写完成后更准确、详细","subtitle":"填写成绩单"},{"panel":"analysis","module":"add_score","type":"no_score_report","title":"添加成绩单","content":"了解更多，制定下一步计划","subtitle":"添加"},{"panel":"analysis","module":"adjust_goal","type":"no_goal","title":"选择目标","content":"完成目标信息更完善","subtitle":"完善目标"},{"panel":"study","module":"upgrade_to_premium","type":"premium","title":"更精准的考试分析","content":"告别重复练习，提高练习效率","subtitle":"开通会员"}]
     */

    private boolean is_vip;
    /**
     * goal_enable and score_enable are primitives, so an unset flag reads false, the same as an
     * explicit false.
     */
    private boolean goal_enable;
    private boolean score_enable;
    private String score_text;
    private String goal_text;
    private ScoreReport score_report;
    private List<AnalysisScore> suggestions;

    public String getGoal_text() {
        return goal_text;
    }

    public ScoreReport getScore_report() {
        return score_report;
    }

    public String getScore_text() {
        return score_text;
    }

    public List<AnalysisScore> getSuggestions() {
        return suggestions;
    }

    public boolean isGoal_enable() {
        return goal_enable;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public boolean isScore_enable() {
        return score_enable;
    }

    public void setGoal_enable(boolean goal_enable) {
        this.goal_enable = goal_enable;
    }

    public void setGoal_text(String goal_text) {
        this.goal_text = goal_text;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public void setScore_enable(boolean score_enable) {
        this.score_enable = score_enable;
    }

    public void setScore_report(ScoreReport score_report) {
        this.score_report = score_report;
    }

    public void setScore_text(String score_text) {
        this.score_text = score_text;
    }

    public void setSuggestions(List<AnalysisScore> suggestions) {
        this.suggestions = suggestions;
    }

    /**
     * A non-static inner class, so code outside that builds one directly must write outer.new
     * ScoreReport() with an existing AnalysisScoreMainEntity.
     */
    public class ScoreReport {
        /**
         * id : 1
         * report_version : formal
         * exam_type : ape_c_advanced
         */

        private int id;
        /**
         * The sample value formal is the same string as GoalAndScore.FORMAL.
         */
        private String report_version;
        private String exam_type;

        public String getExam_type() {
            return exam_type;
        }

        public int getId() {
            return id;
        }

        public String getReport_version() {
            return report_version;
        }

        public void setExam_type(String exam_type) {
            this.exam_type = exam_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReport_version(String report_version) {
            this.report_version = report_version;
        }
    }
}
