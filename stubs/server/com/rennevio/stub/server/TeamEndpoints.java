package com.rennevio.stub.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: study groups (TeamApi). A group's wall is its comments of type
 * "study_group" (the practice endpoints store and list them).
 * <ul>
 * <li>"study_groups": {title, introduction, leader_uuid, joinable (1 open, 0 closed),
 * member_ceilings}; a user leads one group, of up to {@link #CEILING} members unless seeded
 * otherwise. A closed or full group can't be joined.</li>
 * <li>"study_group_members": {study_group_id, user_uuid, joined_on}; the leader is the first.</li>
 * <li>"study_group_profiles": the user's profile {exam_date, exam_address_id, community (a code of
 * the seeded "communities"), total/speaking/writing/reading/listening_score, timezone}.</li>
 * <li>A reminder tells the member with a system message (MessageEndpoints).</li>
 * </ul>
 * Practices of a day are the member's "answers" items (stored by the practice endpoints) of that
 * day.
 */
public class TeamEndpoints implements StubServer.Endpoints {
    static final int CEILING = 20;
    private static final List<String> SCORES = Arrays.asList("total_score", "speaking_score", "writing_score",
            "reading_score", "listening_score");

    @Override
    public void register(StubServer server) {
        server.get("api/v1/study_groups/create_info", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("creatable", led(server, call.requireUser()) == null);
            data.put("rules", "Each user can lead one study group of up to " + CEILING + " members.");
            return call.ok(data);
        });
        server.post("api/v1/study_groups/create", call -> {
            Map<String, Object> user = call.requireUser();
            if (led(server, user) != null) {
                throw call.refuse(422, "You already lead a study group");
            }
            if (call.param("title") == null || call.param("title").trim().isEmpty()) {
                throw call.refuse(422, "Please enter the group name");
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", call.param("title"));
            group.put("introduction", call.param("introduction"));
            group.put("leader_uuid", user.get("uuid"));
            group.put("joinable", 1);
            group.put("member_ceilings", CEILING);
            group = server.seed("study_groups", group);
            join(server, group, user);
            return call.ok(Collections.singletonMap("study_group_id", group.get("id")));
        });
        server.post("api/v1/study_groups/update", call -> {
            Map<String, Object> group = ledGroup(server, call);
            for (String field : Arrays.asList("title", "introduction")) {
                if (call.param(field) != null) {
                    group.put(field, call.param(field));
                }
            }
            if (call.param("joinable") != null) {
                group.put("joinable", call.intParam("joinable", 1));
            }
            return call.ok(null);
        });
        server.get("api/v1/study_groups/mine", call -> {
            Map<String, Object> user = call.requireUser();
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> group : server.items("study_groups")) {
                if (member(server, group, user) != null) {
                    mine.add(listed(server, group));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("my_groups", mine);
            data.put("recommendations", recommended(server, user));
            return call.ok(data);
        });
        server.get("api/v1/study_groups/recommended", call ->
                call.ok(call.page(recommended(server, call.requireUser()), "recommendations")));
        server.get("api/v1/study_groups/search", call -> {
            call.requireUser();
            String text = call.param("search_text") == null ? "" : call.param("search_text").trim().toLowerCase();
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> group : server.items("study_groups")) {
                if (Wire.text(group.get("id")).equals(text) || String.valueOf(group.get("title")).toLowerCase().contains(text)) {
                    found.add(listed(server, group));
                }
            }
            return call.ok(call.page(found, "study_groups"));
        });
        server.get("api/v1/study_groups/detail", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> group = group(server, call);
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> member : members(server, group)) {
                members.add(memberView(server, group, member));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("group_info", listed(server, group));
            data.put("has_joined", member(server, group, user) != null);
            data.put("members", members);
            return call.ok(data);
        });
        server.get("api/v1/study_groups/settings_detail", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> group = group(server, call);
            boolean leader = user.get("uuid").equals(group.get("leader_uuid"));
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> member : members(server, group)) {
                Map<String, Object> shown = memberView(server, group, member);
                shown.put("removable", leader && !user.get("uuid").equals(member.get("user_uuid")));
                members.add(shown);
            }
            Map<String, Object> joinable = new LinkedHashMap<>();
            joinable.put("current_value", closed(group) ? 0 : 1);
            joinable.put("options", Arrays.asList(option("Anyone can join", 1), option("Closed", 0)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("joinable", joinable);
            data.put("group_info", listed(server, group));
            data.put("members", members);
            data.put("is_leader", leader);
            return call.ok(data);
        });
        server.get("api/v1/study_groups/members/show", call -> {
            call.requireUser();
            Map<String, Object> member = server.find("study_group_members", "id", call.param("study_group_member_id"));
            if (member == null) {
                throw call.refuse(404, "This member has left the group");
            }
            Map<String, Object> group = server.find("study_groups", "id", member.get("study_group_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            // the leader joined on creating the group, others on joining; one seeded without a date joins when first shown
            member.putIfAbsent("joined_on", LocalDate.now().toString());
            data.put("join_date", member.get("joined_on"));
            data.put("member_info", memberView(server, group, member));
            data.put("records", new ArrayList<>());
            return call.ok(data);
        });
        server.post("api/v1/study_groups/join", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> group = group(server, call);
            if (member(server, group, user) != null) {
                throw call.refuse(422, "You are already in this study group");
            }
            if (closed(group)) {
                throw call.refuse(422, "This study group is closed");
            }
            if (members(server, group).size() >= ceiling(group)) {
                throw call.refuse(422, "This study group is full");
            }
            join(server, group, user);
            return call.ok(null);
        });
        server.post("api/v1/study_groups/quit", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> group = group(server, call);
            Map<String, Object> member = member(server, group, user);
            if (member == null) {
                throw call.refuse(422, "You are not in this study group");
            }
            server.remove("study_group_members", member);
            List<Map<String, Object>> left = members(server, group);
            if (left.isEmpty()) {
                server.remove("study_groups", group);
            } else if (user.get("uuid").equals(group.get("leader_uuid"))) {
                group.put("leader_uuid", left.get(0).get("user_uuid"));
            }
            return call.ok(null);
        });
        server.post("api/v1/study_groups/members/remove", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> member = server.find("study_group_members", "id", call.param("study_group_member_id"));
            Map<String, Object> group = member == null ? null : server.find("study_groups", "id", member.get("study_group_id"));
            if (group == null || !user.get("uuid").equals(group.get("leader_uuid")) || user.get("uuid").equals(member.get("user_uuid"))) {
                throw call.refuse(403, "Only the leader can remove a member");
            }
            server.remove("study_group_members", member);
            return call.ok(null);
        });
        server.post("api/v1/study_groups/members/remind", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> member = server.find("study_group_members", "id", call.param("study_group_member_id"));
            Map<String, Object> group = member == null ? null : server.find("study_groups", "id", member.get("study_group_id"));
            if (group == null || member(server, group, user) == null) {
                throw call.refuse(403, "You are not in this member's study group");
            }
            MessageEndpoints.notify(server, member.get("user_uuid"), user, "system", "system", group.get("id"),
                    user.get("nickname") + " reminds you to practise with " + group.get("title"));
            return call.ok(null);
        });
        server.get("api/v1/study_groups/communities", call -> {
            List<Object> communities = new ArrayList<>();
            for (Map<String, Object> community : server.items("communities")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", community.get("code"));
                item.put("name", community.get("name"));
                communities.add(item);
            }
            return call.ok(communities);
        });
        server.get("api/v1/study_groups/profile", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> profile = server.find("study_group_profiles", "user_uuid", user.get("uuid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("study_group_setup", profile != null);
            if (profile != null) {
                data.putAll(profile);
                data.put("community", server.find("communities", "code", profile.get("community")));
                Map<String, Object> address = server.find("exam_addresses", "id", profile.get("exam_address_id"));
                if (address != null) {
                    Map<String, Object> shown = new LinkedHashMap<>(address);
                    shown.put("exam_center", address.get("name"));
                    data.put("exam_address", shown);
                }
            }
            return call.ok(data);
        });
        server.post("api/v1/study_groups/profile", call -> {
            Map<String, Object> user = call.requireUser();
            if (call.param("exam_date") == null || call.param("community") == null) {
                throw call.refuse(422, "Please fill in the exam date and community");
            }
            Map<String, Object> profile = server.find("study_group_profiles", "user_uuid", user.get("uuid"));
            if (profile == null) {
                profile = server.seed("study_group_profiles", Collections.singletonMap("user_uuid", user.get("uuid")));
            }
            profile.putAll(call.fields());
            for (String score : SCORES) {
                profile.put(score, call.intParam(score, 0));
            }
            return call.ok(null);
        });
    }

    private static Map<String, Object> option(String name, int value) {
        Map<String, Object> option = new LinkedHashMap<>();
        option.put("name", name);
        option.put("value", value);
        return option;
    }

    private static Map<String, Object> group(StubServer server, StubCall call) {
        Map<String, Object> group = server.find("study_groups", "id", call.param("study_group_id"));
        if (group == null) {
            throw call.refuse(404, "This study group no longer exists");
        }
        return group;
    }

    private static Map<String, Object> ledGroup(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> group = group(server, call);
        if (!user.get("uuid").equals(group.get("leader_uuid"))) {
            throw call.refuse(403, "Only the leader can change the group");
        }
        return group;
    }

    private static Map<String, Object> led(StubServer server, Map<String, Object> user) {
        return server.find("study_groups", "leader_uuid", user.get("uuid"));
    }

    private static void join(StubServer server, Map<String, Object> group, Map<String, Object> user) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("study_group_id", group.get("id"));
        member.put("user_uuid", user.get("uuid"));
        member.put("joined_on", LocalDate.now().toString());
        server.seed("study_group_members", member);
    }

    private static List<Map<String, Object>> members(StubServer server, Map<String, Object> group) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> member : server.items("study_group_members")) {
            if (Wire.text(group.get("id")).equals(Wire.text(member.get("study_group_id")))) {
                members.add(member);
            }
        }
        return members;
    }

    private static Map<String, Object> member(StubServer server, Map<String, Object> group, Map<String, Object> user) {
        for (Map<String, Object> member : members(server, group)) {
            if (user.get("uuid").equals(member.get("user_uuid"))) {
                return member;
            }
        }
        return null;
    }

    /** Open groups with room that the user is not in, newest first. */
    private static List<Object> recommended(StubServer server, Map<String, Object> user) {
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> group : server.items("study_groups")) {
            if (member(server, group, user) == null && !closed(group) && members(server, group).size() < ceiling(group)) {
                groups.add(0, listed(server, group));
            }
        }
        return groups;
    }

    /** A group as TeamListInfo / TeamInfo read it; its exam date and goal are its leader's. */
    private static Map<String, Object> listed(StubServer server, Map<String, Object> group) {
        List<Map<String, Object>> members = members(server, group);
        Map<String, Object> profile = server.find("study_group_profiles", "user_uuid", group.get("leader_uuid"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("study_group_id", group.get("id"));
        info.put("number", group.get("id"));
        info.put("title", group.get("title"));
        info.put("introduction", group.get("introduction"));
        info.put("member_count", members.size());
        info.put("member_ceilings", ceiling(group));
        info.put("exam_date", profile == null ? null : profile.get("exam_date"));
        info.put("total_score", profile == null ? null : Wire.text(profile.get("total_score")));
        int today = 0;
        int yesterday = 0;
        for (Map<String, Object> member : members) {
            today += practices(server, member.get("user_uuid"), 0);
            yesterday += practices(server, member.get("user_uuid"), 1);
        }
        info.put("today_practices", today);
        info.put("yesterday_practices", yesterday);
        return info;
    }

    /** A member as TeamDetails.Members reads it, from the user and the user's profile. */
    private static Map<String, Object> memberView(StubServer server, Map<String, Object> group, Map<String, Object> member) {
        Map<String, Object> user = server.find("users", "uuid", member.get("user_uuid"));
        Map<String, Object> profile = server.find("study_group_profiles", "user_uuid", member.get("user_uuid"));
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("study_group_member_id", member.get("id"));
        view.put("user_uuid", member.get("user_uuid"));
        view.put("nickname", user == null ? null : user.get("nickname"));
        view.put("image_url", user == null ? null : user.get("image_url"));
        view.put("roles", group != null && member.get("user_uuid").equals(group.get("leader_uuid"))
                ? Collections.singletonList("Leader") : new ArrayList<>());
        view.put("today_practices", practices(server, member.get("user_uuid"), 0));
        view.put("yesterday_practices", practices(server, member.get("user_uuid"), 1));
        if (profile != null) {
            Map<String, Object> community = server.find("communities", "code", profile.get("community"));
            Map<String, Object> address = server.find("exam_addresses", "id", profile.get("exam_address_id"));
            view.put("exam_date", profile.get("exam_date"));
            view.put("community", community == null ? profile.get("community") : community.get("name"));
            view.put("exam_address", address == null ? null : address.get("name"));
            view.put("total_score", number(profile.get("total_score")));
            try {
                view.put("remaining_days", Math.max(0, LocalDate.parse(String.valueOf(profile.get("exam_date"))).toEpochDay()
                        - LocalDate.now().toEpochDay()));
            } catch (RuntimeException e) {
                view.put("remaining_days", 0);
            }
        }
        return view;
    }

    /** The user's answers of today (0) or of a day before. */
    private static int practices(StubServer server, Object uuid, int daysAgo) {
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        int count = 0;
        for (Map<String, Object> answer : server.items("answers")) {
            Object at = answer.get("created_at");
            if (uuid != null && uuid.equals(answer.get("user_uuid")) && at instanceof Number
                    && java.time.Instant.ofEpochSecond(((Number) at).longValue()).atZone(ZoneId.systemDefault()).toLocalDate().equals(day)) {
                count++;
            }
        }
        return count;
    }

    private static boolean closed(Map<String, Object> group) {
        return group.get("joinable") != null && number(group.get("joinable")) == 0;
    }

    private static int ceiling(Map<String, Object> group) {
        return group.get("member_ceilings") == null ? CEILING : number(group.get("member_ceilings"));
    }

    private static int number(Object value) {
        try {
            return (int) Double.parseDouble(Wire.text(value));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
