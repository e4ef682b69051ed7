package com.rennevio.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the discussion endpoints (CommunityService). Comments are the
 * "comments" items the practice endpoints store (api/v1/comments/create, a reply has parent_id).
 * <ul>
 * <li>A thread: the comment (lead) and its replies, each with the viewer's like and bookmark
 * state; with load_commentable, the item it was posted on.</li>
 * <li>"likes": {likable_type, likable_id, user_uuid}; a like counts in the comment's "likes" and
 * tells the comment's author (a "like" message, see MessageEndpoints); "cancel" takes it back.</li>
 * <li>"complaints": a report of a comment, a user or a study group, as the app sent it.</li>
 * </ul>
 */
public class CommunityEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        server.get("api/v1/comments/thread", call -> {
            Map<String, Object> lead = server.find("comments", "id", call.param("id"));
            if (lead == null) {
                throw call.refuse(404, "The discussion was deleted");
            }
            Map<String, Object> viewer = call.user();
            Map<String, Object> leadView = comment(server, lead, viewer);
            if ("true".equals(call.param("load_commentable"))) {
                leadView.put("commentable", commentable(server, lead));
            }
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> reply : server.items("comments")) {
                if (Wire.text(lead.get("id")).equals(Wire.text(reply.get("parent_id")))) {
                    replies.add(comment(server, reply, viewer));
                }
            }
            Map<String, Object> thread = new LinkedHashMap<>();
            thread.put("lead", leadView);
            thread.put("replies", replies);
            return call.ok(thread);
        });
        server.get("api/v1/comments/count", call -> {
            int count = 0;
            for (Map<String, Object> comment : server.items("comments")) {
                Object parent = comment.get("parent_id");
                if ((parent == null || Wire.text(parent).isEmpty())
                        && Wire.text(comment.get("commentable_id")).equals(call.param("commentable_id"))
                        && Wire.text(comment.get("commentable_type")).equals(call.param("commentable_type"))) {
                    count++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("comment_count", count);
            return call.ok(data);
        });
        server.post("api/v1/likes", call -> {
            Map<String, Object> user = call.requireUser();
            String type = call.param("likable_type");
            String id = call.param("likable_id");
            Map<String, Object> mine = null;
            for (Map<String, Object> like : server.items("likes")) {
                if (user.get("uuid").equals(like.get("user_uuid")) && Wire.text(like.get("likable_type")).equals(type)
                        && Wire.text(like.get("likable_id")).equals(id)) {
                    mine = like;
                }
            }
            boolean liking = "like".equals(call.param("action"));
            Map<String, Object> comment = "comment".equals(type) ? server.find("comments", "id", id) : null;
            if (liking && mine == null) {
                Map<String, Object> like = new LinkedHashMap<>();
                like.put("likable_type", type);
                like.put("likable_id", id);
                like.put("user_uuid", user.get("uuid"));
                server.seed("likes", like);
                if (comment != null) {
                    comment.put("likes", likes(comment) + 1);
                    MessageEndpoints.notify(server, comment.get("user_uuid"), user, "like", "discussion",
                            threadId(comment), user.get("nickname") + " liked: " + comment.get("text"));
                }
            } else if (!liking && mine != null) {
                server.remove("likes", mine);
                if (comment != null) {
                    comment.put("likes", Math.max(0, likes(comment) - 1));
                }
            }
            return call.ok(null);
        });
        server.post("api/v1/complaints", call -> {
            call.requireUser();
            if (call.param("complainable_id") == null && call.param("complainable_id_s") == null) {
                throw call.refuse(422, "Nothing to report");
            }
            if (call.param("category") == null || call.param("category").isEmpty()) {
                throw call.refuse(422, "Please choose a reason");
            }
            call.store("complaints");
            return call.ok(null);
        });
    }

    /** A comment as CommunityEntity reads it, with the viewer's like and bookmark state. */
    static Map<String, Object> comment(StubServer server, Map<String, Object> comment, Map<String, Object> viewer) {
        Map<String, Object> view = new LinkedHashMap<>(comment);
        Map<String, Object> author = server.find("users", "uuid", comment.get("user_uuid"));
        view.put("user_nickname", author == null ? null : author.get("nickname"));
        view.put("user_image_url", author == null ? null : author.get("image_url"));
        view.put("vip_info", author == null ? null : author.get("vip_info"));
        view.put("created_at_time", comment.get("created_at"));
        view.put("images", Wire.toJsonValue(comment.get("comment_image_urls")));
        boolean liked = false;
        for (Map<String, Object> like : server.items("likes")) {
            liked |= viewer != null && viewer.get("uuid").equals(like.get("user_uuid"))
                    && "comment".equals(like.get("likable_type")) && Wire.text(comment.get("id")).equals(Wire.text(like.get("likable_id")));
        }
        Map<String, Object> likeInfo = new LinkedHashMap<>();
        likeInfo.put("like_count", likes(comment));
        likeInfo.put("liked", liked);
        view.put("like_info", likeInfo);
        int marks = 0;
        boolean bookmarked = false;
        for (Map<String, Object> bookmark : server.items("bookmarks")) {
            if (Wire.text(comment.get("id")).equals(Wire.text(bookmark.get("comment_id")))) {
                marks++;
                bookmarked |= viewer != null && viewer.get("uuid").equals(bookmark.get("user_uuid"));
            }
        }
        Map<String, Object> bookmarkInfo = new LinkedHashMap<>();
        bookmarkInfo.put("bookmark_count", marks);
        bookmarkInfo.put("bookmarked", bookmarked);
        view.put("bookmark_info", bookmarkInfo);
        return view;
    }

    /** The item a comment was posted on: a study group by its title, else its type and id. */
    private static Map<String, Object> commentable(StubServer server, Map<String, Object> comment) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", comment.get("commentable_id"));
        item.put("category", comment.get("commentable_type"));
        Map<String, Object> group = "study_group".equals(comment.get("commentable_type"))
                ? server.find("study_groups", "id", comment.get("commentable_id")) : null;
        item.put("title", group == null ? null : group.get("title"));
        return item;
    }

    /** The thread a comment belongs to: its lead's id. */
    static Object threadId(Map<String, Object> comment) {
        Object parent = comment.get("parent_id");
        return parent == null || Wire.text(parent).isEmpty() ? comment.get("id") : parent;
    }

    private static long likes(Map<String, Object> comment) {
        Object likes = comment.get("likes");
        return likes instanceof Number ? ((Number) likes).longValue() : 0;
    }
}
