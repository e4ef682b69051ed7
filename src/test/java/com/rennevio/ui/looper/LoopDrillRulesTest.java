package com.rennevio.ui.looper;

import static com.rennevio.ui.looper.LooperTests.app;
import static com.rennevio.ui.looper.LooperTests.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.rennevio.R;
import com.rennevio.databinding.LoopAnalysisBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.looper.entity.LoopAnaInfo;
import com.rennevio.ui.looper.view.activity.LoopAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The loop drill's analysis after a round: the hint and the step-two panel depend on how many items were caught. */
@RunWith(RobolectricTestRunner.class)
public class LoopDrillRulesTest {

    private LoopAnalysisBinding analysisAfter(LoopAnaInfo... rounds) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("LOOPANA_LIST", new ArrayList<>(java.util.Arrays.asList(rounds)));
        bundle.putSerializable("AUDIO_NUMS", new ArrayList<>());
        AppNavigator.toLoopAnalysis(app(), bundle);
        LoopAnalysisActivity screen = follow(LoopAnalysisActivity.class);
        java.lang.reflect.Field binding = LoopAnalysisActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return (LoopAnalysisBinding) binding.get(screen);
    }

    @Test
    public void sixOrFewerCaughtInStepOneShowsTheHintAndOnlyStepOne() throws Exception {
        LoopAnalysisBinding shown = analysisAfter(new LoopAnaInfo(1, 6, 4));
        assertEquals(View.VISIBLE, shown.titleText.getVisibility());
        assertTrue(shown.titleText.getText().toString(), shown.titleText.getText().toString().contains(shown.titleText.getContext().getString(R.string.tv_ana_step_one_less_6)));
        assertEquals(View.VISIBLE, shown.leftPanel.getVisibility());
        assertEquals(View.GONE, shown.rightPanel.getVisibility());
    }

    @Test
    public void eightCaughtOpensStepTwoOnlyAfterTwoStepOneRounds() throws Exception {
        assertEquals(View.GONE, analysisAfter(new LoopAnaInfo(1, 8, 2)).rightPanel.getVisibility());
        LoopAnalysisBinding second = analysisAfter(new LoopAnaInfo(1, 8, 2), new LoopAnaInfo(1, 5, 5));
        assertEquals(View.VISIBLE, second.leftPanel.getVisibility());
        assertEquals(View.VISIBLE, second.rightPanel.getVisibility());
        assertEquals(View.GONE, second.titleText.getVisibility());
    }

    @Test
    public void allTenCaughtGoesStraightToStepTwo() throws Exception {
        LoopAnalysisBinding shown = analysisAfter(new LoopAnaInfo(1, 10, 0));
        assertEquals(View.GONE, shown.leftPanel.getVisibility());
        assertEquals(View.VISIBLE, shown.rightPanel.getVisibility());
    }
}
