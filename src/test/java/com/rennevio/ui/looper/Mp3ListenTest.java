package com.rennevio.ui.looper;

import static com.rennevio.ui.looper.LooperTests.app;
import static com.rennevio.ui.looper.LooperTests.follow;
import static com.rennevio.ui.looper.LooperTests.list;
import static com.rennevio.ui.looper.LooperTests.nextStarted;
import static com.rennevio.ui.looper.LooperTests.open;
import static com.rennevio.ui.looper.LooperTests.question;
import static com.rennevio.ui.looper.LooperTests.row;
import static com.rennevio.ui.looper.LooperTests.settle;
import static com.rennevio.ui.looper.LooperTests.signIn;
import static com.rennevio.ui.looper.LooperTests.tapOnScreen;
import static com.rennevio.ui.looper.LooperTests.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.practice.Mp3InfoHolder;
import com.rennevio.ui.practice.view.activity.Mp3ListActivity;
import com.rennevio.ui.practice.view.activity.Mp3LockActivity;
import com.rennevio.ui.practice.view.activity.Mp3MainActivity;
import com.rennevio.ui.practice.view.activity.Mp3PlayActivity;
import com.rennevio.ui.practice.view.service.MusicService;
import com.rennevio.weight.seekbar.IndicatorSeekBar;
import player.PlayerController;
import com.rennevio.databinding.Mp3PlayActivityBinding;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MP3 mode: the MP3 tool lists the question types that have questions, a type its questions to play. */
@RunWith(RobolectricTestRunner.class)
public class Mp3ListenTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, true);
        // the player's static list: only a destroyed player clears it, and earlier tests' players are left open
        Mp3InfoHolder.mp3Infos.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theMp3ToolListsTheTypesAndATypeItsQuestions() {
        question(server, "repeat_sentences", "The library opens at nine.");
        question(server, "repeat_sentences", "Lectures start after lunch.");
        question(server, "wfds", "Students must register online.");

        AppNavigator.openMp3(app());
        Mp3MainActivity main = follow(Mp3MainActivity.class);
        RecyclerView topics = list(main.getWindow().getDecorView());
        settle(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() > 0);
        assertEquals(2, topics.getAdapter().getItemCount());
        assertTrue(texts(row(topics, 1)).toString(), texts(row(topics, 1)).contains("WFDS"));
        row(topics, 0).performClick();

        Intent opened = nextStarted(main);
        assertEquals("repeat_sentences", opened.getStringExtra("TOPIC_TYPE"));
        Mp3ListActivity questions = open(Mp3ListActivity.class, opened);
        RecyclerView rows = questions.findViewById(R.id.rv_topic);
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        row(rows, 2);
        assertTrue(texts(rows).toString(), texts(rows).toString().contains("The library opens at nine."));
    }

    private MusicService service;

    /** The MP3 list of a type, its first question tapped: the player with MusicService bound. */
    private Mp3PlayActivity playFirstQuestion() {
        question(server, "repeat_sentences", "The library opens at nine.");
        question(server, "repeat_sentences", "Lectures start after lunch.");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("TOPIC_TYPE", "repeat_sentences");
        AppNavigator.openMp3Topic(app(), bundle);
        Mp3ListActivity questions = follow(Mp3ListActivity.class);
        RecyclerView rows = questions.findViewById(R.id.rv_topic);
        settle(() -> rows.getAdapter() != null && texts(rows).toString().contains("The library opens at nine."));
        int at = 0;
        while (!texts(row(rows, at)).toString().contains("The library opens at nine.")) {
            at++;
        }
        row(rows, at).findViewById(R.id.rl_item).performClick();

        service = org.robolectric.Robolectric.buildService(MusicService.class).create().get();
        org.robolectric.Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app(), MusicService.class), service.onBind(new Intent()));
        Mp3PlayActivity player = open(Mp3PlayActivity.class, nextStarted(questions));
        // "next" steps through the list the player loads alongside the question: wait for both
        settle(() -> Mp3InfoHolder.mp3Infos.size() == 2
                && texts(player.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1/2", "The library opens at nine.")));
        return player;
    }

    private static Mp3PlayActivityBinding shown(Mp3PlayActivity player) throws Exception {
        java.lang.reflect.Field binding = Mp3PlayActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return (Mp3PlayActivityBinding) binding.get(player);
    }

    @Test
    public void aQuestionOfTheListPlaysInTheMp3PlayerAndNextAndPreviousWrapAtTheEnds() throws Exception {
        Mp3PlayActivity player = playFirstQuestion();
        List<String> shown = texts(player.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("1/2") && shown.contains("The library opens at nine."));

        android.widget.ImageView next = shown(player).ivMode;
        tapOnScreen(next);
        settle(() -> texts(player.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2/2", "Lectures start after lunch.")));
        assertTrue(texts(player.getWindow().getDecorView()).contains("Lectures start after lunch."));
        tapOnScreen(next);
        settle(() -> texts(player.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1/2", "The library opens at nine.")));
        assertTrue(texts(player.getWindow().getDecorView()).contains("The library opens at nine."));
        tapOnScreen(shown(player).ivPrevious);
        settle(() -> texts(player.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2/2", "Lectures start after lunch.")));
        assertTrue(texts(player.getWindow().getDecorView()).contains("Lectures start after lunch."));

        // the colour menu: Red tags the playing question red
        tapOnScreen(shown(player).llControls);
        tapOnScreen(player.findViewById(R.id.iv_collect_red));
        settle(() -> server.received().stream().anyMatch(call -> call.path.contains("collections") && "red".equals(call.param("tag"))));
        assertTrue(server.received().stream().anyMatch(call -> call.path.contains("collections") && "red".equals(call.param("tag"))));

        // word look-up opens the word check of the question playing
        tapOnScreen(shown(player).ivDownload);
        Intent words = nextStarted(player);
        assertEquals(com.rennevio.ui.word.view.activity.WordCheckActivity.class.getName(), words.getComponent().getClassName());
        assertEquals(Mp3InfoHolder.mp3Infos.get(1).getNum(), words.getSerializableExtra("TOPIC_NUM"));
        player.finish();
        service.onDestroy();
    }

    @Test
    public void singleLoopChosenInTheSettingsReplaysTheQuestionWhenItEnds() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        Mp3PlayActivity player = playFirstQuestion();
        PlayerController playing = (PlayerController) service.onBind(new Intent());
        settle(playing::isPlaying);
        assertTrue(playing.isPlaying());
        tapOnScreen(shown(player).ivFavorite);
        RecyclerView modes = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_content);
        modes.measure(0, 0);
        modes.layout(0, 0, 600, 400);
        row(modes, 2).performClick(); // random, list, single loop
        settle(() -> com.branelix.util.sp.SPUtils.getDatas(app(), "other_file", 0, "repeat_sentences").contains("PLAY_MODE_ONE"));
        // the mode's repeats are counted from the next question loaded: step to it, let it end
        int second = Mp3InfoHolder.mp3Infos.get(1).getNum();
        shown(player).ivMode.performClick();
        settle(() -> playing.isPlaying() && playing.getCurrentNum() == second);
        assertEquals(second, playing.getCurrentNum());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        settle(playing::isPlaying);
        assertTrue(playing.isPlaying());
        assertEquals(second, playing.getCurrentNum());
        player.finish();
        service.onDestroy();
    }

    /** Another app taking the audio focus for good pauses the question; play then goes on with it, the list kept. */
    @Test
    public void anotherAppTakingTheAudioFocusPausesTheQuestionAndPlayGoesOnWithIt() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        Mp3PlayActivity player = playFirstQuestion();
        PlayerController playing = (PlayerController) service.onBind(new Intent());
        settle(playing::isPlaying);
        android.media.AudioManager audio = (android.media.AudioManager) app().getSystemService(android.content.Context.AUDIO_SERVICE);
        org.robolectric.Shadows.shadowOf(audio).getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener()
                .onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        org.junit.Assert.assertFalse(playing.isPlaying());
        tapOnScreen(shown(player).ivList);
        settle(playing::isPlaying);
        assertTrue(playing.isPlaying());
        assertEquals(2, Mp3InfoHolder.mp3Infos.size());
        player.finish();
        service.onDestroy();
    }

    @Test
    public void theSleepTimerCountsDownAndPausesWhenItEnds() throws Exception {
        Mp3PlayActivity player = playFirstQuestion();
        tapOnScreen(shown(player).ivFavorite);
        android.widget.PopupWindow settings = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
        IndicatorSeekBar minutes = settings.getContentView().findViewById(R.id.id_seekB);
        minutes.setProgress(1);
        minutes.getOnSeekChangeListener().onStopTrackingTouch(minutes);
        android.widget.TextView left = shown(player).tvTotalTime;
        assertEquals(View.VISIBLE, left.getVisibility());
        assertTrue(left.getText().toString(), left.getText().toString().contains("10:00"));

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5));
        assertTrue(left.getText().toString(), left.getText().toString().contains("05:00"));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5).plusSeconds(1));
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(0, minutes.getProgress());
        player.finish();
        service.onDestroy();
    }

    @Test
    public void turningTheScreenOffShowsThePlayingQuestionOnTheLockScreen() {
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        Mp3PlayActivity player = playFirstQuestion();
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle(() -> org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Mp3LockActivity lock = follow(Mp3LockActivity.class);
        assertTrue(texts(lock.getWindow().getDecorView()).toString(),
                texts(lock.getWindow().getDecorView()).contains("The library opens at nine."));
        lock.finish();
        player.finish();
        service.onDestroy();
    }
}
