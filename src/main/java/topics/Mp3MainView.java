package topics;

import com.rennevio.ui.practice.entity.Mp3Topic;

import java.util.List;

/**
 * The MP3 question types PracticeListPresenter loads for Mp3MainActivity.
 */
public interface Mp3MainView {

    void showTopics(List<Mp3Topic> list);
}
