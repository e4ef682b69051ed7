/*
 * Wraps the goal and score-report response: one GoalAndScore as the goal and a list of them as
 * reports, so both share one field set. Each stays null until set.
 */
package com.rennevio.ui.analysis.entity;

import java.util.List;

public class GoalAndScoreMainEntity {
    /**
     * is_vip : false
     * goal : {"remaining_days":7,"show_status":"normal","exam_date":"02/03/2023"}
     * score_reports : [{"id":1,"total_score":110,"exam_type":"ape_c_advanced"}]
     */

    private GoalAndScore goal;
    private List<GoalAndScore> score_reports;

    public GoalAndScore getGoal() {
        return goal;
    }

    public List<GoalAndScore> getScore_reports() {
        return score_reports;
    }

    public void setGoal(GoalAndScore goal) {
        this.goal = goal;
    }

    public void setScore_reports(List<GoalAndScore> score_reports) {
        this.score_reports = score_reports;
    }
}
