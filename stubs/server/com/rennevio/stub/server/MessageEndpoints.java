package com.rennevio.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the message centre (MessageService) and push registration.
 * <ul>
 * <li>"notifications": {user_uuid, category, redirect_type, content, notifiable_id, unread}, made
 * when another user likes the user's comment or reminds the user in a study group, or seeded by a
 * test (a system message, a reply). Newest first; "total" lists every category.</li>
 * <li>The tags: "total" and each category the user has messages of, with their unread counts.</li>
 * <li>"push_registrations": {registration_id, user_uuid}: the device's JPush id or "google_" + its
 * Firebase token, the latest one a device.</li>
 * </ul>
 */
public class MessageEndpoints implements StubServer.Endpoints {
    private static final List<String> CATEGORIES = Arrays.asList("system", "comment", "like", "study_group", "coursework", "homework");
    private static final List<String> LABELS = Arrays.asList("System", "Replies", "Likes", "Study groups", "Classes", "Homework");
    /** The same names for a request in Chinese (the app's locale parameter), "All" first. */
    private static final List<String> LABELS_ZH = Arrays.asList("全部", "系统", "回复", "点赞", "学习小组", "班级", "作业");

    @Override
    public void register(StubServer server) {
        server.get("api/v1/notifications", call -> {
            List<Map<String, Object>> mine = mine(server, call.requireUser());
            String category = call.param("category");
            List<Object> shown = new ArrayList<>();
            for (Map<String, Object> note : mine) {
                if (category == null || "total".equals(category) || category.equals(note.get("category"))) {
                    shown.add(message(note));
                }
            }
            Collections.reverse(shown);
            return call.ok(call.page(shown, "notifications"));
        });
        server.get("api/v1/notifications/tags", call -> {
            List<Map<String, Object>> mine = mine(server, call.requireUser());
            List<Object> tags = new ArrayList<>();
            boolean zh = String.valueOf(call.param("locale")).startsWith("zh");
            tags.add(tag("total", zh ? LABELS_ZH.get(0) : "All", mine));
            for (int i = 0; i < CATEGORIES.size(); i++) {
                List<Map<String, Object>> of = new ArrayList<>();
                for (Map<String, Object> note : mine) {
                    if (CATEGORIES.get(i).equals(note.get("category"))) {
                        of.add(note);
                    }
                }
                if (!of.isEmpty()) {
                    tags.add(tag(CATEGORIES.get(i), zh ? LABELS_ZH.get(i + 1) : LABELS.get(i), of));
                }
            }
            return call.ok(tags);
        });
        server.get("api/v1/notifications/unread_count", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("unread_count", unread(mine(server, call.requireUser())));
            return call.ok(data);
        });
        server.post("api/v1/notifications/mark_read", call -> {
            note(server, call).put("unread", false);
            return call.ok(null);
        });
        server.post("api/v1/notifications/delete", call -> {
            server.remove("notifications", note(server, call));
            return call.ok(null);
        });
        server.post("api/v1/users/authed/push_registration", call -> {
            String id = call.param("registration_id");
            if (id == null || id.isEmpty()) {
                throw call.refuse(422, "No registration id");
            }
            Map<String, Object> user = call.user();
            Map<String, Object> registration = server.find("push_registrations", "registration_id", id);
            if (registration == null) {
                registration = server.seed("push_registrations", Collections.singletonMap("registration_id", id));
            }
            registration.put("user_uuid", user == null ? null : user.get("uuid"));
            return call.ok(null);
        });
    }

    /** A new unread message for a user about what another user did; none to oneself. */
    static void notify(StubServer server, Object toUuid, Map<String, Object> from, String category, String redirectType,
                       Object notifiableId, String content) {
        if (toUuid == null || toUuid.equals(from.get("uuid"))) {
            return;
        }
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("user_uuid", toUuid);
        note.put("category", category);
        note.put("redirect_type", redirectType);
        note.put("content", content);
        note.put("notifiable_id", Wire.text(notifiableId));
        note.put("unread", true);
        note.put("created_at", System.currentTimeMillis() / 1000);
        server.seed("notifications", note);
    }

    private static List<Map<String, Object>> mine(StubServer server, Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> note : server.items("notifications")) {
            if (user.get("uuid").equals(note.get("user_uuid"))) {
                mine.add(note);
            }
        }
        return mine;
    }

    private static Map<String, Object> note(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> note = server.find("notifications", "id", call.param("notification_id"));
        if (note == null || !user.get("uuid").equals(note.get("user_uuid"))) {
            throw call.refuse(404, "Message not found");
        }
        return note;
    }

    private static Map<String, Object> message(Map<String, Object> note) {
        Map<String, Object> message = new LinkedHashMap<>(note);
        message.putIfAbsent("unread", true);
        message.put("created_at_time", note.getOrDefault("created_at_time", note.get("created_at")));
        return message;
    }

    private static Map<String, Object> tag(String category, String label, List<Map<String, Object>> notes) {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("category", category);
        tag.put("label", label);
        tag.put("unread_count", unread(notes));
        return tag;
    }

    private static int unread(List<Map<String, Object>> notes) {
        int count = 0;
        for (Map<String, Object> note : notes) {
            if (!Boolean.FALSE.equals(note.get("unread"))) {
                count++;
            }
        }
        return count;
    }
}
