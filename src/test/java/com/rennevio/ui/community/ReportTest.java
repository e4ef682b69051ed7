package com.rennevio.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.community.view.activity.CommunityDetailActivity;
import com.rennevio.ui.community.view.activity.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reporting a comment from its menu in the thread, against the server stand-in (no reason
 * chosen: nothing is sent; a reason the server's app setup gives is sent). Reporting a member: StudyGroupTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends CommunityScreenTest {

    private Map<String, Object> comment(Map<String, Object> author, String text) {
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("text", text);
        comment.put("commentable_type", "answer");
        comment.put("commentable_id", 7);
        comment.put("user_uuid", author.get("uuid"));
        comment.put("created_at", System.currentTimeMillis() / 1000);
        comment.put("likes", 0);
        return server.seed("comments", comment);
    }

    @Test
    public void reportAComment() {
        Map<String, Object> lead = comment(otherUser("ann@example.com"), "Buy answers here");
        signIn("me@example.com");
        loadSetup(app, "c_ads", "Spam or ads");
        Bundle bundle = new Bundle();
        bundle.putSerializable("DETAIL_ID", ((Number) lead.get("id")).longValue());
        AppNavigator.openDiscussionDetail(app, bundle);
        CommunityDetailActivity thread = started(CommunityDetailActivity.class);
        RecyclerView list = thread.findViewById(R.id.recycler_view);
        await(() -> count(list) == 1);
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        chooseOption(thread.getString(R.string.tv_report_comment));
        ReportActivity report = started(ReportActivity.class);

        // each fixed reason shows its word
        for (int reason : new int[] {R.id.text_four, R.id.text_five, R.id.text_seven, R.id.text_eight}) {
            assertFalse(text(report.getWindow().getDecorView(), reason).isEmpty());
        }
        // no reason chosen yet: nothing is sent
        report.findViewById(R.id.button_second).performClick();
        assertEquals(report.getString(R.string.tv_plz_select_type), lastToast());
        // a server reason: a chip as wide as its word, tapped
        TextView chip = ((ViewGroup) report.findViewById(R.id.grid_layout)).getChildAt(0).findViewById(R.id.tv_word);
        assertEquals("Spam or ads", chip.getText().toString());
        assertTrue(chip.getWidth() > chip.getPaint().measureText("Spam or ads"));
        chip.performClick();
        ((EditText) report.findViewById(R.id.edit_text)).setText("spam");
        report.findViewById(R.id.button_second).performClick();
        await(() -> server.items("complaints").size() == 1);
        Map<String, Object> complaint = server.items("complaints").get(0);
        assertEquals(String.valueOf(lead.get("id")), complaint.get("complainable_id"));
        assertEquals("c_ads", complaint.get("category"));
        assertEquals("spam", complaint.get("text"));
        await(report::isFinishing);
    }
}
