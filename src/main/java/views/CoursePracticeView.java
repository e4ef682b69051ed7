package views;

import com.rennevio.ui.practice.entity.PraCourse;

/**
 * The course recommended for a question, from CoursePresenter.
 */
public interface CoursePracticeView {

    void showPraCourse(PraCourse course);
}
