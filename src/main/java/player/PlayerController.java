package player;

import com.rennevio.ui.practice.entity.Mp3Info;

import java.util.List;

/**
 * The MP3 player as bound clients see it (MusicService.PlayerBinder): the queue in
 * Mp3InfoHolder.mp3Infos, played track by track with the saved play mode, interval and repeats.
 */
public interface PlayerController {

    void play(int index, boolean allowPartialRepeat);

    boolean isRandomPicked();

    void restoreSelection();

    void playNext(int index, boolean allowPartialRepeat, boolean violentRestart);

    void playPrevious(int index, boolean allowPartialRepeat);

    void release();

    void setForeground(boolean showNotification);

    int getPlayingNum();

    int getCurrentNum();

    void setType(String type);

    void updateNotification(String title, String content);

    void setPaused(boolean paused);

    boolean isResumePending();

    void pausePlayback();

    void resumePlayback();

    boolean isLoading();

    boolean isPlaying();

    int getCurrentIndex();

    void setCurrentIndex(int index);

    int getCurrentPosition();

    int getDuration();

    void setSpeed(float speed);

    void seekTo(int position);

    boolean isStarted();

    void setRemainingRepeats(int repeats);

    String getAccentName();

    List<Mp3Info.Mp3Url> getAudioUrls();

    void playTrack(int index, boolean allowPartialRepeat, boolean violentRestart);
}
