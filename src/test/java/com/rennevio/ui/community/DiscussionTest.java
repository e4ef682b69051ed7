package com.rennevio.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.community.adapter.PicChooseAdapter;
import com.rennevio.ui.community.view.activity.CommunityCreatActivity;
import com.rennevio.ui.community.view.activity.CommunityDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A discussion thread (read, like, bookmark, delete a reply), posting with pictures, from the
 * screens the app's navigation opens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscussionTest extends CommunityScreenTest {

    private Map<String, Object> comment(Map<String, Object> author, String text, Object parentId) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("text", text);
        comment.put("commentable_type", "answer");
        comment.put("commentable_id", 7);
        comment.put("parent_id", parentId);
        comment.put("user_uuid", author.get("uuid"));
        comment.put("created_at", System.currentTimeMillis() / 1000);
        comment.put("likes", 0);
        return server.seed("comments", comment);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void readAThreadLikeBookmarkAndDeleteAReply() {
        Map<String, Object> author = otherUser("ann@example.com");
        Map<String, Object> lead = comment(author, "Is the RA timer 35 seconds?", null);
        signIn("me@example.com");
        comment(me, "Yes, 35 then it records", lead.get("id"));

        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_ID", ((Number) lead.get("id")).longValue());
        AppNavigator.openDiscussionDetail(app, bundle);
        CommunityDetailActivity detail = started(CommunityDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        await(() -> count(list) == 2);
        assertEquals("Is the RA timer 35 seconds?", text(row(list, 0), R.id.tv_comment));
        assertEquals("Yes, 35 then it records", text(row(list, 1), R.id.tv_comment));

        row(list, 0).findViewById(R.id.rl_like).performClick();
        await(() -> server.items("likes").size() == 1);
        assertEquals(1L, ((Number) lead.get("likes")).longValue());
        assertEquals("like", server.items("notifications").get(0).get("category"));

        row(list, 0).findViewById(R.id.rl_coll).performClick();
        await(() -> server.items("bookmarks").size() == 1);

        // delete my reply: its menu, then the confirmation
        row(list, 1).findViewById(R.id.iv_delete).performClick();
        chooseOption(detail.getString(R.string.tv_delete_comment));
        tapDialog(R.id.btn_main);
        await(() -> server.items("comments").size() == 1 && count(list) == 1);
    }

    @Test
    public void replyWithThreePicturesFromTheThread() throws Exception {
        Map<String, Object> lead = comment(otherUser("ann@example.com"), "Which template for essays?", null);
        signIn("me@example.com");
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_ID", ((Number) lead.get("id")).longValue());
        AppNavigator.openDiscussionDetail(app, bundle);
        CommunityDetailActivity detail = started(CommunityDetailActivity.class);
        await(() -> count(detail.findViewById(R.id.recycler_view)) == 1);
        detail.findViewById(R.id.content_layout).performClick();

        CommunityCreatActivity reply = started(CommunityCreatActivity.class);
        ((EditText) reply.findViewById(R.id.content_edit)).setText("This one, with my notes");
        Set<String> pictures = pickPictures(reply, 3);
        reply.findViewById(R.id.submit_button).performClick();

        await(() -> server.items("comments").size() == 2);
        Map<String, Object> posted = server.items("comments").get(1);
        assertEquals(String.valueOf(lead.get("id")), posted.get("parent_id"));
        assertEquals("This one, with my notes", posted.get("text"));
        // each picture under its own address
        assertEquals(pictures, uploaded(posted));
    }

    @Test
    public void feedbackWithThreePicturesWhenTheSetupChoosesS3() throws Exception {
        signIn("me@example.com");
        storageType = "s3";
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGE_TYPE", "TYPE_PROBLEM");
        AppNavigator.openPage(app, bundle);
        CommunityCreatActivity feedback = started(CommunityCreatActivity.class);
        ((EditText) feedback.findViewById(R.id.content_edit)).setText("The timer stops early");
        Set<String> pictures = pickPictures(feedback, 3);
        feedback.findViewById(R.id.submit_button).performClick();

        await(() -> server.items("feedbacks").size() == 1);
        // sent once every upload is in, each picture under its own address
        assertEquals(pictures, uploaded(server.items("feedbacks").get(0)));
    }

    @Test
    public void anEmptyPostIsRefusedAndPicturesStopAtNine() {
        signIn("me@example.com");
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGE_TYPE", "TYPE_CIRCLE");
        bundle.putSerializable("MODEL_TYPE", "study_group");
        bundle.putSerializable("MODEL_ID", 3);
        AppNavigator.openCommentPage(app, bundle);
        CommunityCreatActivity post = started(CommunityCreatActivity.class);
        post.findViewById(R.id.submit_button).performClick();
        assertEquals(post.getString(R.string.tv_please_post_text_or_picture), lastToast());
        assertTrue(server.received("POST", "api/v1/comments/create").isEmpty());

        List<String> paths = new ArrayList<>();
        PicChooseAdapter pictures = new PicChooseAdapter(post, paths, 9);
        RecyclerView grid = post.findViewById(R.id.image_list);
        grid.setAdapter(pictures);
        for (int i = 0; i < 8; i++) {
            paths.add("/sdcard/p" + i + ".jpg");
        }
        assertEquals(View.VISIBLE, row(grid, 8).findViewById(R.id.iv_add).getVisibility());
        paths.add("/sdcard/p8.jpg");
        assertEquals(View.GONE, row(grid, 9).findViewById(R.id.iv_add).getVisibility());
    }
}
