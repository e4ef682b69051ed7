package com.rennevio.ui.looper;

import static com.rennevio.ui.looper.LooperTests.app;
import static com.rennevio.ui.looper.LooperTests.follow;
import static com.rennevio.ui.looper.LooperTests.nextStarted;
import static com.rennevio.ui.looper.LooperTests.open;
import static com.rennevio.ui.looper.LooperTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.databinding.LoopDetailActivityBinding;
import com.rennevio.databinding.LoopStartActivityBinding;
import com.rennevio.stub.server.PracticeEndpoints;
import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.looper.view.activity.LoopDetailActivity;
import com.rennevio.ui.looper.view.activity.LoopStartActivity;
import com.rennevio.ui.practice.entity.QuestionIntentParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The loop listening drill: ten items from the loop lesson, each played until the user marks it (marking opens once it has played). */
@RunWith(RobolectricTestRunner.class)
public class LoopDrillTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
        signIn(server, true);
        ApeApplication.mp3Infos.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tenth of a second of silence as a WAV file (what the drill plays for each item). */
    static String silence() throws Exception {
        ByteBuffer wav = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 1600).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(1600);
        File file = File.createTempFile("loop", ".wav");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return "file://" + file.getAbsolutePath();
    }

    /** Runs the app's loopers and clock until the condition holds. */
    static void play(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    @Test
    public void anItemPlayedOnceIsMarkedThenTheNextOnePlays() throws Exception {
        String audio = silence();
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("model", "wfds");
            question.put("text", "Sentence number " + i + ".");
            question.put("original_text", "Sentence number " + i + ".");
            List<Object> urls = new ArrayList<>();
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("accent_name", "english_american");
            url.put("url", audio);
            urls.add(url);
            question.put("audio_urls", urls);
            PracticeEndpoints.seedQuestion(server, question);
        }
        QuestionIntentParam param = new QuestionIntentParam(null, "wfds", "all", null, "num", "");
        param.setTopicNum(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_PARAM", param);
        AppNavigator.openTopicLesson(app(), bundle);
        LoopStartActivity start = follow(LoopStartActivity.class);
        play(() -> ApeApplication.mp3Infos.size() == 10);
        java.lang.reflect.Field startBinding = LoopStartActivity.class.getDeclaredField("binding");
        startBinding.setAccessible(true);
        ((LoopStartActivityBinding) startBinding.get(start)).container.performClick();

        LoopDetailActivity drill = open(LoopDetailActivity.class, nextStarted(start));
        java.lang.reflect.Field field = LoopDetailActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        LoopDetailActivityBinding shown = (LoopDetailActivityBinding) field.get(drill);
        TextView progress = drill.findViewById(R.id.tv_left);
        assertEquals("1/10", progress.getText().toString());
        play(() -> shown.textTime.getCurrentTextColor() == app().getColor(R.color.color_53D3));
        assertEquals("1/10", progress.getText().toString());
        shown.textTime.performClick();
        play(() -> server.received("GET", "api/v1/questions/detail").size() > 1);
        assertEquals("2/10", progress.getText().toString());
        assertEquals("2", server.received("GET", "api/v1/questions/detail").get(1).param("num"));
        drill.finish();
    }
}
