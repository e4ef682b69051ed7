package com.rennevio.ui.course;

import static com.rennevio.ui.course.CourseTestSupport.map;
import static com.rennevio.ui.course.CourseTestSupport.next;
import static com.rennevio.ui.course.CourseTestSupport.signIn;
import static com.rennevio.ui.course.CourseTestSupport.tap;
import static com.rennevio.ui.course.CourseTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rennevio.stub.server.StubServer;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.WebActivity;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.learning.view.activity.LearnWebActivity;
import com.rennevio.ui.learning.view.activity.LearningMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.rennevio.R;

import java.util.Arrays;
import java.util.Map;

/** Learning content: a skill's tutorials, an article with its comments, a generic web page. */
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

    /** The speaking tutorials list their groups and all the articles of each. */
    @Test
    public void speakingTutorialsListTheirArticles() {
        signIn(server, "ann@example.com");
        server.seedConfig("ios_speaking_nav", map("desc", "How the speaking part is scored", "groups", Arrays.asList(
                map("title", "Read aloud", "items", Arrays.asList(map("title", "Five read-aloud tips", "item_type", "blog",
                        "item_id", 31, "web_url", "https://www.studyhub.example/blog/31"),
                        map("title", "Pausing at commas", "item_type", "blog", "item_id", 32, "web_url", "https://www.studyhub.example/blog/32"))))));
        Bundle extras = new Bundle();
        extras.putString("LEARN_TYPE", "ios_speaking_nav");
        AppNavigator.openLearnList(RuntimeEnvironment.getApplication(), extras);

        LearningMainActivity tutorials = next(LearningMainActivity.class);
        waitForText(tutorials, "How the speaking part is scored");
        waitForText(tutorials, "Read aloud");
        waitForText(tutorials, "Five read-aloud tips");
        waitForText(tutorials, "Pausing at commas"); // every item of a group is laid out, not only its first
        assertEquals("ios_speaking_nav", server.received("GET", "api/v1/appconfigs/ios_nav").get(0).param("meta_key"));
    }

    /** An article opens with its comment count; its comments list, another's is liked (and only reported), the user's own deleted, a new one posted. */
    @Test
    public void articleCommentsAreLikedAndDeleted() {
        Map<String, Object> bob = signIn(server, "bob@example.com");
        Map<String, Object> ann = signIn(server, "ann@example.com");
        server.seedConfig("ios_speaking_nav", map("groups", Arrays.asList(map("title", "Read aloud", "items", Arrays.asList(
                map("title", "Five read-aloud tips", "item_type", "blog", "item_id", 31, "web_url", "https://www.studyhub.example/blog/31"))))));
        server.seed("comments", map("id", 1, "commentable_type", "blog", "commentable_id", 31, "text", "Clear and useful",
                "user_uuid", bob.get("uuid"), "likes", 2));
        server.seed("comments", map("id", 2, "commentable_type", "blog", "commentable_id", 31, "text", "Tried it today",
                "user_uuid", ann.get("uuid"), "likes", 0));
        Bundle extras = new Bundle();
        extras.putString("LEARN_TYPE", "ios_speaking_nav");
        AppNavigator.openLearnList(RuntimeEnvironment.getApplication(), extras);
        tap(waitForText(next(LearningMainActivity.class), "Five read-aloud tips"));

        LearnWebActivity article = next(LearnWebActivity.class);
        waitForText(article, "Five read-aloud tips");
        waitForText(article, "2").performClick();
        View other = row(waitForText(article, "Clear and useful"));
        // a comment row holds its name, text and actions, not a screen of blank parts
        float dp = other.getResources().getDisplayMetrics().density;
        assertTrue(other.getHeight() > 0 && other.getHeight() < 200 * dp);
        other.findViewById(R.id.rl_third).performClick();
        CourseTestSupport.waitFor("the like sent", () -> !server.received("POST", "api/v1/likes").isEmpty());
        assertEquals("1", server.received("POST", "api/v1/likes").get(0).param("likable_id"));
        assertEquals("like", server.received("POST", "api/v1/likes").get(0).param("action"));

        other.findViewById(R.id.iv_one).performClick(); // another's comment can be reported, not deleted
        CourseTestSupport.waitFor("the report option", () -> CourseTestSupport.findText(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Report") != null);
        assertEquals(null, CourseTestSupport.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Delete comment"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        row(waitForText(article, "Tried it today")).findViewById(R.id.iv_one).performClick();
        android.widget.TextView[] delete = new android.widget.TextView[1];
        CourseTestSupport.waitFor("the delete option", () -> (delete[0] = CourseTestSupport.findText(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Delete comment")) != null);
        tap(delete[0]);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_main).performClick();
        CourseTestSupport.waitFor("the comment gone", () -> CourseTestSupport.findText(article.getWindow().getDecorView(), "Tried it today") == null);
        assertEquals(1, server.items("comments").size());
        waitForText(article, "Comments (1)");

        article.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.ll_comment).performClick();
        com.rennevio.ui.community.view.activity.CommunityCreatActivity post = next(com.rennevio.ui.community.view.activity.CommunityCreatActivity.class);
        ((android.widget.EditText) post.findViewById(R.id.content_edit)).setText("Helped my fluency");
        post.findViewById(R.id.submit_button).performClick();
        CourseTestSupport.waitFor("the comment posted", () -> server.items("comments").size() == 2);
        waitForText(article, "Helped my fluency");
        waitForText(article, "Comments (2)");
    }

    /** The row of a list that holds the view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A policy page opens in the web screen; a link off its white-list is not followed, one on it is. */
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

    /** A PDF opens in the viewer with its whole address, an "&" in its name too. */
    @Test
    public void pdfOpensInTheViewerWithItsWholeAddress() {
        Bundle extras = new Bundle();
        extras.putSerializable("WEB_INFO", new LearnItem(server.url() + "files/Q&A.pdf", "blog", -1));
        AppNavigator.startLearnWebActivity(RuntimeEnvironment.getApplication(), extras);

        WebView web = webView(next(LearnWebActivity.class).getWindow().getDecorView());
        assertEquals(server.url() + "files/Q&A.pdf", Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("file"));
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
