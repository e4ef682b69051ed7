package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.next;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.tap;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.WebActivity;
import com.rennevio.ui.learning.view.activity.LearningMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Learning content (jobs 66-68): a skill's tutorials, an article with its comments, a generic web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LearningJobsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.startForApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 66: the speaking tutorials list their groups and articles. */
    @Test
    public void speakingTutorialsListTheirArticles() {
        signIn(server, "ann@example.com");
        server.seedConfig("ios_speaking_nav", map("desc", "How the speaking part is scored", "groups", Arrays.asList(
                map("title", "Read aloud", "items", Arrays.asList(map("title", "Five read-aloud tips", "item_type", "blog",
                        "item_id", 31, "web_url", "https://www.studyhub.example/blog/31"))))));
        Bundle extras = new Bundle();
        extras.putString("LEARN_TYPE", "ios_speaking_nav");
        AppNavigator.openLearnList(RuntimeEnvironment.getApplication(), extras);

        LearningMainActivity tutorials = next(LearningMainActivity.class);
        waitForText(tutorials, "How the speaking part is scored");
        waitForText(tutorials, "Read aloud");
        waitForText(tutorials, "Five read-aloud tips");
        assertEquals("ios_speaking_nav", server.received("GET", "api/v1/appconfigs/ios_nav").get(0).param("meta_key"));
    }

    /** Job 68: a policy page opens in the web screen; a link off its white-list is not followed, one on it is. */
    @Test
    public void webPageFollowsOnlyWhiteListedLinks() {
        Bundle extras = new Bundle();
        extras.putString("web_url", "https://www.studyhub.example/tos");
        extras.putString("web_title", "Terms of service");
        AppNavigator.openWebPage(RuntimeEnvironment.getApplication(), extras);

        WebActivity page = next(WebActivity.class);
        waitForText(page, "Terms of service");
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("https://www.studyhub-cn.example/tos", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://tracker.example/collect");
        assertEquals("https://www.studyhub-cn.example/tos", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.studyhub.example/blog/7");
        assertEquals("https://www.studyhub-cn.example/blog/7", shadowOf(web).getLastLoadedUrl());
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
