package com.rennevio.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import com.rennevio.R;
import com.rennevio.weight.pupwindow.HeartsetPopupwindow;
import com.rennevio.weight.seekbar.IndicatorSeekBar;
import com.rennevio.weight.seekbar.OnSeekChangeListener;
import com.rennevio.weight.seekbar.SeekParams;
import com.rennevio.weight.viewpager.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WeightWidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pagerSetNotToSwipeIgnoresSwipes() {
        CustomViewPager pager = new CustomViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new FrameLayout(activity);
                container.addView(page);
                return page;
            }
        });
        activity.setContentView(pager);
        pager.setScrollble(false);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 100, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onTouchEvent(move));
        assertEquals(0, pager.getCurrentItem());

        pager.setScrollble(true);
        assertTrue(pager.onTouchEvent(down));
    }

    @Test
    public void seekBarIndicatorShowsTheTickTextAndReportsProgress() {
        IndicatorSeekBar seekBar = new IndicatorSeekBar(activity);
        seekBar.setMin(1);
        seekBar.setTickCount(10);
        seekBar.customTickTexts(new String[]{"5", "10", "15", "20", "25", "30", "35", "40", "45", "50"});
        seekBar.setIndicatorTextFormat("${TICK_TEXT} topics");
        int[] seen = {0};
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                seen[0] = seekParams.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        seekBar.setProgress(3f);
        assertEquals(10, seekBar.getMax());
        assertEquals(3, seen[0]);
        assertEquals("15 topics", seekBar.getIndicatorText());
    }

    /** The shared two-button dialog's builder lets its screen go when the screen is destroyed, though its dialog was never shown. */
    @Test
    public void sharedDialogBuilderLetsItsScreenGo() {
        org.robolectric.android.controller.ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ToastDialogV3.getDialogInstance().setContext(screen.get()).setTitle("Leave?").create();
        screen.pause().stop().destroy();
        assertEquals(null, ToastDialogV3.builder);
    }

    @Test
    public void headsetTipConfirmReachesItsListener() {
        View anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        boolean[] hidden = {false};
        new HeartsetPopupwindow().showPupWindow(activity, anchor, () -> hidden[0] = true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
        assertTrue(hidden[0]);
    }

    /** The shadowing text's web view: a finger dragged down over it scrolls its scrolled-down parent back up, step for step. */
    @Test
    public void webViewDragScrollsItsNestedParent() {
        NestedScrollView parent = new NestedScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(new View(activity), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        NestedWebView web = new NestedWebView(activity);
        column.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        parent.addView(column);
        FrameLayout root = new FrameLayout(activity);
        root.addView(parent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        parent.scrollTo(0, 300);

        int[] at = new int[2];
        web.getLocationInWindow(at);
        int fingerY = at[1] + 100; // the finger's place in the window; the events give it in the view's own coordinates
        long now = SystemClock.uptimeMillis();
        web.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fingerY - at[1], 0));
        for (int i = 1; i <= 3; i++) {
            fingerY += 10;
            web.getLocationInWindow(at);
            web.onTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, 50, fingerY - at[1], 0));
        }
        web.getLocationInWindow(at);
        web.onTouchEvent(MotionEvent.obtain(now, now + 64, MotionEvent.ACTION_UP, 50, fingerY - at[1], 0));
        assertEquals(270, parent.getScrollY());
    }
}
