package com.rennevio.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.rxbus.RxBus;
import com.rennevio.R;
import com.rennevio.ui.community.CommunityScreenTest;
import com.rennevio.ui.message.entity.UnReadEvent;
import com.rennevio.ui.message.view.activity.MessageDetailActivity;
import com.rennevio.ui.message.view.activity.MessageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message centre: its tags and messages, opening a message (which marks it read) and the
 * unread count the "Me" tab's badge follows.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends CommunityScreenTest {

    private Map<String, Object> message(String category, String content) {
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("user_uuid", me.get("uuid"));
        note.put("category", category);
        note.put("redirect_type", category);
        note.put("content", content);
        note.put("unread", true);
        note.put("created_at", 1700000000L);
        return server.seed("notifications", note);
    }

    @Test
    public void listOpenAndReadAMessage() {
        signIn("me@example.com");
        Map<String, Object> system = message("system", "The exam centre list was updated");
        message("system", "Welcome");
        List<Integer> unread = new ArrayList<>();
        RxBus.getDefault().toObservable(UnReadEvent.class).subscribe(event -> unread.add(event.getUnReadCount()));

        ActivityController<MessageListActivity> screen = show(MessageListActivity.class, new Intent(app, MessageListActivity.class));
        MessageListActivity list = screen.get();
        RecyclerView tags = list.findViewById(R.id.recycler_second);
        RecyclerView messages = list.findViewById(R.id.recycler_first);
        await(() -> count(tags) == 2 && count(messages) == 2 && unread.contains(2));
        assertEquals("Welcome", text(row(messages, 0), R.id.tv_msg));
        // the list pulls to refresh and pages inside its refresh layout, and shows its rows there
        assertSame(list.findViewById(R.id.refresh_layout), messages.getParent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, messages.getChildCount());
        assertTrue(messages.isShown() && messages.getChildAt(1).getHeight() > 0);

        row(messages, 1).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("The exam centre list was updated", opened.getStringExtra("MSG_TITLE"));
        await(() -> Boolean.FALSE.equals(system.get("unread")));

        // back from the message: the list reloads, and the badge follows the count
        screen.pause().resume();
        await(() -> unread.contains(1));
        assertFalse(unread.contains(0));
    }

    @Test
    public void aTagShowsOnlyItsMessages() {
        signIn("me@example.com");
        message("system", "Welcome");
        message("comment", "Ann replied to you");
        ActivityController<MessageListActivity> screen = show(MessageListActivity.class, new Intent(app, MessageListActivity.class));
        MessageListActivity list = screen.get();
        RecyclerView tags = list.findViewById(R.id.recycler_second);
        RecyclerView messages = list.findViewById(R.id.recycler_first);
        await(() -> count(tags) == 3 && count(messages) == 2);

        // the tags: all, then each category the user has messages of
        row(tags, 2).findViewById(R.id.tv_tag).performClick();
        await(() -> count(messages) == 1);
        assertEquals("Ann replied to you", text(row(messages, 0), R.id.tv_msg));
        assertEquals("comment", server.received("GET", "api/v1/notifications").get(server.received("GET", "api/v1/notifications").size() - 1).param("category"));
    }
}
