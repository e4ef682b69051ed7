package contract;

import com.rennevio.ui.practice.entity.Mp3Info;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;

import java.util.List;

/**
 * Results of Mp3Presenter: the queue of MP3 items of a question type (null when there is none),
 * and the detail of the question being played.
 */
public interface Mp3ListView {

    void onMp3ListLoaded(List<Mp3Info> list);

    void onQuestionLoaded(QuestionDetail<QuestionChoice> questionDetail);
}
