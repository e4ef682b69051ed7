package com.rennevio.ui.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.branelix.util.sp.SPUtils;
import com.rennevio.databinding.ActivityPracticeSettingBinding;
import com.rennevio.ui.practice.view.activity.PracticeSettingActivity;
import com.rennevio.utils.language.AppLanguageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Collections;

/**
 * The practice setting of a question type. Nothing in the app opens
 * this screen (no route is added), so the test starts it as its
 * callers would, with the question type extra.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeSettingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppLanguageUtils.setLocale(app, "en");
        SPUtils.saveUserInfo(app, "{\"uuid\":\"u-1\",\"email\":\"ann@example.com\",\"isLogin\":true}");
        PracticeState.noiseVolume = 0f;
    }

    @After
    public void tearDown() {
        PracticeState.noiseVolume = 0f;
    }

    private ActivityController<PracticeSettingActivity> open(String questionType) {
        Intent intent = new Intent(app, PracticeSettingActivity.class)
                .putExtra(PracticeSettingActivity.EXTRA_QUESTION_TYPE, questionType);
        return Robolectric.buildActivity(PracticeSettingActivity.class, intent).setup();
    }

    private static ActivityPracticeSettingBinding binding(PracticeSettingActivity activity) throws Exception {
        Field field = PracticeSettingActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        return (ActivityPracticeSettingBinding) field.get(activity);
    }

    /** A speaking type shows the background-noise block, off, with no level chosen. */
    @Test
    public void speakingTypesShowTheNoiseBlock() throws Exception {
        ActivityPracticeSettingBinding b = binding(open("read_alouds").get());
        assertEquals(View.VISIBLE, b.noiseLevels.getVisibility());
        assertEquals(View.GONE, b.noiseSwitchOff.getVisibility());
        assertFalse(b.switchNoise.isChecked());
        assertEquals(View.GONE, b.ivNoiseMild.getVisibility());
        assertEquals("Background noise", b.tvNoiseTitle.getText().toString());
    }

    /** Another type: the practice switch is saved in the signed-in user's settings, and shown checked next time. */
    @Test
    public void practiceSwitchIsSavedForOtherTypes() throws Exception {
        ActivityPracticeSettingBinding b = binding(open("essays").get());
        assertEquals(View.VISIBLE, b.noiseSwitchOff.getVisibility());
        assertEquals(View.GONE, b.noiseLevels.getVisibility());
        assertFalse(b.switchPractice.isChecked());

        b.switchPractice.setChecked(true);
        assertEquals(Collections.singletonList("essays"), SPUtils.getUserInfo(app).getPracSetting());
        assertTrue(binding(open("essays").get()).switchPractice.isChecked());

        b.switchPractice.setChecked(false);
        assertTrue(SPUtils.getUserInfo(app).getPracSetting().isEmpty());
    }
}
