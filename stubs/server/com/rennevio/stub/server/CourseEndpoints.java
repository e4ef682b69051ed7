package com.rennevio.stub.server;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend: the endpoints of learning, courses and homework.
 * <ul>
 * <li>Learn info: GET appconfigs/ios_nav answers the config seeded under the meta_key sent
 * ({@link StubServer#seedConfig}). Course groups: appconfigs/lesson_nav and intro_lessons read the
 * groups seeded under those keys and keep the type and tag asked for, paging each group's items;
 * paid_classes and paid_classes_v2 are plain configs (CoreEndpoints answers them).</li>
 * <li>Paid classes ("paid_classes", seeded): a class is bought when one of the user's orders
 * ("orders", which only a test marks "paid": no payment is made here) holds one of its product ids.
 * Recordings ("class_recordings", seeded with paid_class_id) play only when bought or free; the
 * watch behaviours the app reports are stored.</li>
 * <li>Course homework (api/v1/educational/homework_bundles, "homework_bundles" seeded for a user)
 * and teacher-run homework (api/v1/coursework, "coursework_schools", "coursework_invitations",
 * "classrooms" seeded): answers, comments, issues and reworks the app posts are stored as items of
 * the bundle's open submission; submitting needs at least one item; a student holds at most ten
 * unsubmitted teacher-run bundles. Reviews (an item's evaluation, "rework" flags, the bundle's
 * review state) are what a teacher does and a test seeds.</li>
 * <li>Voiceprints: POST users/voiceprint_enrollments stores the user's sample.</li>
 * </ul>
 */
public class CourseEndpoints implements StubServer.Endpoints {
    /** A student's unsubmitted teacher-run bundles at most (the app says "more than ten"). */
    static final int BUNDLE_QUOTA = 10;
    private static final String EDU = "api/v1/educational/homework_bundles";
    private static final String CW = "api/v1/coursework/homeworks/bundles/{bundle_uuid}";

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.get("api/v1/appconfigs/ios_nav", call -> call.ok(config(call.param("meta_key"))));
        server.get("api/v1/appconfigs/lesson_nav", call -> call.ok(courseGroups(call, "lesson_nav")));
        server.get("api/v1/appconfigs/intro_lessons", call -> call.ok(courseGroups(call, "intro_lessons")));
        registerPaidClasses();
        registerCourseHomework();
        registerCoursework();
        server.post("api/v1/users/voiceprint_enrollments", call -> {
            call.requireUser();
            return call.ok(call.store("voiceprints"));
        });
    }

    private Object config(String key) {
        Map<String, Object> item = server.find("appconfigs", "meta_key", key);
        return item == null ? null : item.get("meta_value");
    }

    /** The seeded groups of a config with the type asked for ("all": any), their items filtered by tag and paged. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> courseGroups(StubCall call, String key) {
        Object value = config(key);
        List<Object> groups = new ArrayList<>();
        String type = call.param("type");
        String tag = call.param("tag");
        for (Object g : value instanceof Map ? (List<Object>) ((Map<String, Object>) value).get("groups") : new ArrayList<>()) {
            Map<String, Object> group = new LinkedHashMap<>((Map<String, Object>) g);
            if (type != null && !"all".equals(type) && !type.equals(group.get("type"))) {
                continue;
            }
            List<Object> items = new ArrayList<>();
            for (Object i : (List<Object>) group.getOrDefault("items", new ArrayList<>())) {
                Object tags = ((Map<String, Object>) i).get("tags");
                if (tag == null || tag.isEmpty() || tag.equals(group.get("type"))
                        || (tags instanceof List && ((List<Object>) tags).contains(tag))) {
                    items.add(i);
                }
            }
            group.putAll(call.page(items, "items"));
            groups.add(group);
        }
        return map("groups", groups);
    }

    // ---- paid classes ----

    private void registerPaidClasses() {
        server.get("api/v1/paid_classes", call -> {
            Map<String, Object> user = call.requireUser();
            String query = call.param("query");
            List<Object> classes = new ArrayList<>();
            for (Map<String, Object> paid : server.items("paid_classes")) {
                if (query == null || query.isEmpty() || Wire.text(paid.get("name")).contains(query)) {
                    classes.add(paidClass(paid, user));
                }
            }
            return call.ok(call.page(classes, "paid_classes"));
        });
        server.get("api/v1/paid_classes/detail", call -> {
            Map<String, Object> user = call.requireUser();
            return call.ok(paidClass(require(call, "paid_classes", "id", call.param("paid_class_id")), user));
        });
        server.get("api/v1/paid_classes/class_recordings", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> paid = server.find("paid_classes", "id", call.param("paid_class_id"));
            String query = call.param("query");
            List<Object> recordings = new ArrayList<>();
            for (Map<String, Object> recording : server.items("class_recordings")) {
                // no class named (the lesson schedule of the Me tab sends -1): the recordings of every course the user bought
                Map<String, Object> of = server.find("paid_classes", "id", recording.get("paid_class_id"));
                boolean listed = paid != null ? of == paid : bought(of, user);
                if (listed && (query == null || query.isEmpty() || Wire.text(recording.get("title")).contains(query))) {
                    recordings.add(recording(recording, of, user));
                }
            }
            return call.ok(call.page(recordings, "class_recordings"));
        });
        server.get("api/v1/paid_classes/class_recordings/detail", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> recording = require(call, "class_recordings", "id", call.param("class_recording_id"));
            Map<String, Object> shown = recording(recording, server.find("paid_classes", "id", recording.get("paid_class_id")), user);
            shown.put("category", recording.getOrDefault("category", ""));
            shown.put("description", recording.getOrDefault("description", ""));
            return call.ok(shown);
        });
        server.get("api/v1/paid_classes/class_recordings/link", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> recording = require(call, "class_recordings", "id", call.param("class_recording_id"));
            if (!"play".equals(recording(recording, server.find("paid_classes", "id", recording.get("paid_class_id")), user).get("video_status"))) {
                throw call.refuse(403, "Please buy this course first");
            }
            return call.ok(map("link", recording.get("link"), "navs", new ArrayList<>()));
        });
        server.post("api/v1/paid_classes/class_recordings/behaviors/update", call -> {
            call.requireUser();
            return call.ok(call.store("class_behaviors"));
        });
        server.get("api/v1/paid_classes/video_explanation", call -> {
            call.requireUser();
            // the explanation course of one question (PraCourse: web_url, video_link, paid_class_id), by its model and num
            List<Map<String, Object>> found = call.filter(server.items("video_explanations"), "model", "num");
            return found.isEmpty() ? call.error(404, "No explanation for this question") : call.ok(found.get(0));
        });
    }

    private Map<String, Object> paidClass(Map<String, Object> paid, Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(paid);
        boolean bought = bought(paid, user);
        shown.put("user_status", bought ? "doing" : "unpaid");
        shown.put("expired", false);
        shown.putIfAbsent("access", bought ? "all" : "trial");
        if (!bought) {
            shown.remove("remain_days"); // the days left of a bought course only
        }
        shown.putIfAbsent("product_ids", new ArrayList<>());
        return shown;
    }

    /** One of the user's paid orders holds one of the class's product ids. */
    @SuppressWarnings("unchecked")
    boolean bought(Map<String, Object> paid, Map<String, Object> user) {
        if (paid == null) {
            return false;
        }
        for (Map<String, Object> order : server.items("orders")) {
            if (!"paid".equals(order.get("status")) || !Wire.text(user.get("uuid")).equals(Wire.text(order.get("user_uuid")))) {
                continue;
            }
            Object lines = order.get("line_items");
            String text = lines instanceof String ? (String) lines : Wire.GSON.toJson(lines);
            for (Object line : Wire.GSON.fromJson(text, List.class)) {
                for (Object id : (List<Object>) paid.getOrDefault("product_ids", new ArrayList<>())) {
                    Map<String, Object> fields = (Map<String, Object>) line;
                    if (Wire.text(id).equals(Wire.text(fields.get("id"))) || Wire.text(id).equals(Wire.text(fields.get("product_id")))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private Map<String, Object> recording(Map<String, Object> recording, Map<String, Object> paid, Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(recording);
        boolean open = Boolean.TRUE.equals(recording.get("free")) || bought(paid, user);
        shown.put("video_status", open ? "play" : "buy");
        boolean watched = false;
        for (Map<String, Object> behavior : server.items("class_behaviors")) {
            watched |= Wire.text(recording.get("id")).equals(Wire.text(behavior.get("class_recording_id")))
                    && Wire.text(user.get("uuid")).equals(Wire.text(behavior.get("user_uuid")));
        }
        shown.put("user_status", watched ? "completed" : "uncompleted");
        return shown;
    }

    // ---- course homework (educational) ----

    private void registerCourseHomework() {
        server.get(EDU, call -> {
            Map<String, Object> user = call.requireUser();
            List<Object> bundles = new ArrayList<>();
            for (Map<String, Object> bundle : server.items("homework_bundles")) {
                if (mine(bundle, user)) {
                    bundles.add(eduBundle(bundle, user));
                }
            }
            return call.ok(call.page(bundles, "homework_bundles"));
        });
        server.get(EDU + "/{uuid}", call -> call.ok(map("homework_bundle",
                eduBundle(bundle(call, "homework_bundles", call.var("uuid")), call.requireUser()))));
        server.delete(EDU + "/{uuid}", call -> removeBundle(call, bundle(call, "homework_bundles", call.var("uuid"))));
        server.get(EDU + "/{uuid}/prepare_submit", call -> prepareSubmit(call, bundle(call, "homework_bundles", call.var("uuid"))));
        server.put(EDU + "/{uuid}/submit", call -> submit(call, bundle(call, "homework_bundles", call.var("uuid"))));
        server.put(EDU + "/{uuid}/revoke", call -> revoke(call, bundle(call, "homework_bundles", call.var("uuid"))));
        server.get(EDU + "/{uuid}/rework_items", call -> call.ok(reworkItems(bundle(call, "homework_bundles", call.var("uuid")))));
        server.get(EDU + "/items", call -> call.ok(submissions(bundle(call, "homework_bundles", call.param("bundle_uuid")), false)));
        server.get(EDU + "/evaluations", call -> call.ok(submissions(bundle(call, "homework_bundles", call.param("bundle_uuid")), true)));
        server.get(EDU + "/items/check_exists", call -> call.ok(map("exists_homework", existing(call))));
        server.get(EDU + "/items/check_addable", call -> {
            openBundle(call);
            return call.ok(null);
        });
        server.post(EDU + "/items", call -> {
            String uuid = call.param("bundle_uuid");
            return addItem(call, uuid != null ? bundle(call, "homework_bundles", uuid) : openBundle(call));
        });
        server.delete(EDU + "/items/{id}", call -> removeItem(call, call.var("id")));
        server.post(EDU + "/feedbacks", call -> addComment(call));
        server.put(EDU + "/feedbacks/{id}", call -> updateComment(call, call.var("id")));
        server.delete(EDU + "/feedbacks/{id}", call -> removeComment(call, call.var("id")));
        server.post(EDU + "/issues/question", call -> addIssue(call));
        server.delete(EDU + "/issues/{issue_id}", call -> removeIssue(call, call.var("issue_id")));
    }

    private Map<String, Object> eduBundle(Map<String, Object> bundle, Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(bundle);
        shown.put("empty_bundle", items(bundle).isEmpty());
        shown.put("submittable", !"under_review".equals(bundle.get("state")));
        Map<String, Object> enrollments = new LinkedHashMap<>();
        for (Map<String, Object> sample : server.items("voiceprints")) {
            if (Wire.text(user.get("uuid")).equals(Wire.text(sample.get("user_uuid")))) {
                enrollments.putIfAbsent("user", sample);
                if (Wire.text(bundle.get("uuid")).equals(Wire.text(sample.get("bundle_uuid")))) {
                    enrollments.put("current", sample);
                }
            }
        }
        shown.put("voiceprint_enrollments", enrollments.isEmpty() ? null : enrollments);
        return shown;
    }

    // ---- teacher-run homework (coursework) ----

    private void registerCoursework() {
        server.get("api/v1/coursework/info", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> binding = server.find("coursework_bindings", "user_uuid", user.get("uuid"));
            Map<String, Object> school = binding == null ? null : server.find("coursework_schools", "id", binding.get("school_id"));
            Map<String, Object> info = map("identity", "student", "current_binding", binding,
                    "learning_state", binding == null ? null : "learning",
                    "identity_options", map("student", map("has_binding", binding != null, "school", school)));
            return call.ok(info);
        });
        server.get("api/v1/coursework/invitations", call -> call.ok(map("invitations", mineOnly(server.items("coursework_invitations"), call.requireUser()))));
        server.post("api/v1/coursework/invitations/{id}/accept", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> invitation = invitation(call, user);
            server.remove("coursework_invitations", invitation);
            server.seed("coursework_bindings", map("user_uuid", user.get("uuid"), "school_id", invitation.get("school_id"),
                    "joined_at", System.currentTimeMillis() / 1000));
            return call.ok(null);
        });
        server.post("api/v1/coursework/invitations/{id}/reject", call -> {
            server.remove("coursework_invitations", invitation(call, call.requireUser()));
            return call.ok(null);
        });
        server.get("api/v1/coursework/school_student/classrooms", call -> {
            Map<String, Object> user = call.requireUser();
            List<Object> classrooms = new ArrayList<>();
            for (Map<String, Object> classroom : server.items("classrooms")) {
                Object students = classroom.get("students");
                if (students instanceof List && ((List<?>) students).contains(user.get("uuid"))) {
                    Map<String, Object> binding = server.find("coursework_bindings", "user_uuid", user.get("uuid"));
                    Map<String, Object> view = new LinkedHashMap<>(classroom);
                    view.putIfAbsent("joined_at", binding == null ? null : binding.get("joined_at"));
                    classrooms.add(view);
                }
            }
            return call.ok(map("classrooms", classrooms));
        });
        server.get("api/v1/coursework/school_student/bundles", call -> {
            Map<String, Object> user = call.requireUser();
            String states = call.param("states");
            List<Object> bundles = new ArrayList<>();
            for (Map<String, Object> bundle : server.items("coursework_bundles")) {
                if (mine(bundle, user) && (states == null || Arrays.asList(states.split(",")).contains(bundle.get("state")))) {
                    bundles.add(cwBundle(bundle));
                }
            }
            return call.ok(call.page(bundles, "bundles"));
        });
        server.get("api/v1/coursework/school_student/bundles/create_check", call -> {
            int open = 0;
            for (Map<String, Object> bundle : server.items("coursework_bundles")) {
                open += mine(bundle, call.requireUser()) && !submitted(bundle) ? 1 : 0;
            }
            return call.ok(map("check_result", open < BUNDLE_QUOTA));
        });
        server.post("api/v1/coursework/school_student/bundles", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> classroom = require(call, "classrooms", "id", call.param("classroom_id"));
            String uuid = UUID.randomUUID().toString();
            Map<String, Object> bundle = server.seed("coursework_bundles", map("uuid", uuid, "bundle_uuid", uuid,
                    "user_uuid", user.get("uuid"), "state", "pending_submission", "classroom", classroom,
                    "submission_category", "student", "submission_count", 0, "submitted_count", 0));
            return call.ok(map("bundle", cwBundle(bundle)));
        });
        server.get(CW, call -> call.ok(map("bundle", cwBundle(bundle(call, "coursework_bundles", call.var("bundle_uuid"))))));
        server.delete(CW, call -> removeBundle(call, bundle(call, "coursework_bundles", call.var("bundle_uuid"))));
        server.get(CW + "/items", call -> call.ok(submissions(bundle(call, "coursework_bundles", call.var("bundle_uuid")), false)));
        server.post(CW + "/items", call -> addItem(call, bundle(call, "coursework_bundles", call.var("bundle_uuid"))));
        server.delete(CW + "/items/{id}", call -> removeItem(call, call.var("id")));
        server.get(CW + "/evaluations", call -> call.ok(submissions(bundle(call, "coursework_bundles", call.var("bundle_uuid")), true)));
        server.get(CW + "/prepare_submit", call -> prepareSubmit(call, bundle(call, "coursework_bundles", call.var("bundle_uuid"))));
        server.put(CW + "/submit", call -> submit(call, bundle(call, "coursework_bundles", call.var("bundle_uuid"))));
        server.put(CW + "/revoke", call -> revoke(call, bundle(call, "coursework_bundles", call.var("bundle_uuid"))));
        server.get(CW + "/rework_items", call -> call.ok(reworkItems(bundle(call, "coursework_bundles", call.var("bundle_uuid")))));
        server.post(CW + "/feedbacks", call -> addComment(call));
        server.put(CW + "/feedbacks/{id}", call -> updateComment(call, call.var("id")));
        server.delete(CW + "/feedbacks/{id}", call -> removeComment(call, call.var("id")));
        server.post(CW + "/issues/question", call -> addIssue(call));
        server.delete(CW + "/issues/{issue_id}", call -> removeIssue(call, call.var("issue_id")));
        server.get("api/v1/coursework/notifications/count", call -> {
            Map<String, Object> user = call.requireUser();
            return call.ok(map("count", mineOnly(server.items("coursework_notifications"), user).size()));
        });
        server.post("api/v1/coursework/notifications/clear", call -> {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> notes = (List<Map<String, Object>>) (List<?>) mineOnly(server.items("coursework_notifications"), call.requireUser());
            for (Map<String, Object> note : notes) {
                server.remove("coursework_notifications", note);
            }
            return call.ok(null);
        });
    }

    private Map<String, Object> cwBundle(Map<String, Object> bundle) {
        Map<String, Object> shown = new LinkedHashMap<>(bundle);
        shown.put("empty_bundle", items(bundle).isEmpty());
        return shown;
    }

    private Map<String, Object> invitation(StubCall call, Map<String, Object> user) {
        Map<String, Object> invitation = server.find("coursework_invitations", "id", call.var("id"));
        if (invitation == null || !mine(invitation, user)) {
            throw call.refuse(404, "Invitation not found");
        }
        return invitation;
    }

    // ---- bundles, shared by both stacks ----

    private Map<String, Object> bundle(StubCall call, String resource, String uuid) {
        Map<String, Object> bundle = server.find(resource, "uuid", uuid);
        if (bundle == null || !mine(bundle, call.requireUser())) {
            throw call.refuse(404, "Homework not found");
        }
        return bundle;
    }

    /** The user's course-homework bundle that takes answers: pending submission or rework required. */
    private Map<String, Object> openBundle(StubCall call) {
        Map<String, Object> user = call.requireUser();
        for (Map<String, Object> bundle : server.items("homework_bundles")) {
            if (mine(bundle, user) && !submitted(bundle)) {
                return bundle;
            }
        }
        throw new StubCall.Refusal(call.answer(422, "There is no homework to add this answer to",
                map("attribute", "base", "error", "bundle_quota_limit")));
    }

    private Map<String, Object> existing(StubCall call) {
        Map<String, Object> user = call.requireUser();
        for (Map<String, Object> item : server.items("homework_items")) {
            if (Wire.text(item.get("question_model")).equals(Wire.text(call.param("question_model")))
                    && Wire.text(item.get("question_id")).equals(Wire.text(call.param("question_id")))
                    && Wire.text(user.get("uuid")).equals(Wire.text(item.get("user_uuid")))) {
                Map<String, Object> bundle = server.find("homework_bundles", "uuid", item.get("bundle_uuid"));
                return map("uuid", item.get("bundle_uuid"), "state", bundle == null ? null : bundle.get("state"));
            }
        }
        return null;
    }

    private static boolean submitted(Map<String, Object> bundle) {
        return !"pending_submission".equals(bundle.get("state")) && !"rework_required".equals(bundle.get("state"));
    }

    private okhttp3.mockwebserver.MockResponse prepareSubmit(StubCall call, Map<String, Object> bundle) {
        if (openItems(bundle).isEmpty()) {
            return call.answer(422, "Please answer at least one question before submitting",
                    map("attribute", "base", "error", "rework_item_not_submitted"));
        }
        // a homework that asks for a voiceprint: the user's first one, then one for this homework
        Object enrollments = eduBundle(bundle, call.requireUser()).get("voiceprint_enrollments");
        if (Boolean.TRUE.equals(bundle.get("voiceprint_required")) && (enrollments == null || !((Map<?, ?>) enrollments).containsKey("current"))) {
            return call.answer(422, "Please record your voiceprint", map("attribute", "base",
                    "error", enrollments == null ? "user_voiceprint_unrecorded" : "current_voiceprint_unrecorded"));
        }
        return call.ok(null);
    }

    private okhttp3.mockwebserver.MockResponse submit(StubCall call, Map<String, Object> bundle) {
        if (submitted(bundle) || openItems(bundle).isEmpty()) {
            return call.answer(422, "Nothing to submit", map("attribute", "base", "error", "rework_item_not_submitted"));
        }
        int count = ((Number) bundle.getOrDefault("submission_count", 0)).intValue() + 1;
        for (Map<String, Object> item : openItems(bundle)) {
            item.put("submission", count);
        }
        String now = now();
        bundle.put("submission_count", count);
        bundle.put("submitted_count", count);
        bundle.put("state", "pending_review");
        bundle.putIfAbsent("first_submitted_at", stamp(bundle, now));
        bundle.put("last_submitted_at", stamp(bundle, now));
        bundle.put("submitted_at", stamp(bundle, now));
        return call.ok(null);
    }

    private okhttp3.mockwebserver.MockResponse revoke(StubCall call, Map<String, Object> bundle) {
        if (!"pending_review".equals(bundle.get("state"))) {
            return call.answer(422, "This homework can no longer be withdrawn", map("attribute", "base", "error", "under_review"));
        }
        int count = ((Number) bundle.get("submission_count")).intValue();
        for (Map<String, Object> item : items(bundle)) {
            if (Wire.text(count).equals(Wire.text(item.get("submission")))) {
                item.remove("submission");
            }
        }
        bundle.put("submission_count", count - 1);
        bundle.put("state", "pending_submission");
        return call.ok(null);
    }

    private okhttp3.mockwebserver.MockResponse removeBundle(StubCall call, Map<String, Object> bundle) {
        if (!"pending_submission".equals(bundle.get("state"))) {
            return call.answer(422, "Submitted homework can't be deleted", map("attribute", "base", "error", bundle.get("state")));
        }
        for (Map<String, Object> item : items(bundle)) {
            server.remove("homework_items", item);
        }
        server.remove(server.items("homework_bundles").contains(bundle) ? "homework_bundles" : "coursework_bundles", bundle);
        return call.ok(null);
    }

    /** The submissions of a bundle, newest first: the open one (no submitted_at) and each submitted one. */
    private Map<String, Object> submissions(Map<String, Object> bundle, boolean reviewed) {
        List<Object> submissions = new ArrayList<>();
        int count = ((Number) bundle.getOrDefault("submission_count", 0)).intValue();
        for (int n = submitted(bundle) ? count : count + 1; n >= 1; n--) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : items(bundle)) {
                boolean open = item.get("submission") == null;
                if (n == count + 1 ? open : Wire.text(n).equals(Wire.text(item.get("submission")))) {
                    if (!reviewed || item.get("evaluation") != null) {
                        items.add(item);
                    }
                }
            }
            if (reviewed && items.isEmpty()) {
                continue;
            }
            Map<String, Object> submission = map("submission_count", n, "items", items,
                    "student", map("member_id", 0, "name", Wire.text(bundle.get("user_uuid")), "uuid", bundle.get("user_uuid")));
            if (n <= count) {
                submission.put("submitted_at", Wire.text(bundle.get("last_submitted_at")));
                submission.put("reviewer_nickname", bundle.get("last_reviewer_nickname"));
                submission.put("review_finished_at", bundle.get("last_reviewed_at") == null ? null : Wire.text(bundle.get("last_reviewed_at")));
            }
            submissions.add(submission);
        }
        return map("submissions", submissions);
    }

    private Map<String, Object> reworkItems(Map<String, Object> bundle) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : items(bundle)) {
            if (Boolean.TRUE.equals(item.get("rework"))) {
                items.add(map("answer_type", item.getOrDefault("answer_type", "normal"), "question", item.get("question"), "answer", item.get("answer")));
            }
        }
        return map("items", items);
    }

    private List<Map<String, Object>> items(Map<String, Object> bundle) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : server.items("homework_items")) {
            if (Wire.text(bundle.get("uuid")).equals(Wire.text(item.get("bundle_uuid")))) {
                items.add(item);
            }
        }
        return items;
    }

    private List<Map<String, Object>> openItems(Map<String, Object> bundle) {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> item : items(bundle)) {
            if (item.get("submission") == null) {
                open.add(item);
            }
        }
        return open;
    }

    // ---- items, comments and issues ----

    private okhttp3.mockwebserver.MockResponse addItem(StubCall call, Map<String, Object> bundle) {
        if (submitted(bundle)) {
            return call.answer(422, "This homework has been submitted", map("attribute", "base", "error", "exists_new_bundle"));
        }
        Map<String, Object> fields = call.fields();
        Map<String, Object> item = server.seed("homework_items", new LinkedHashMap<>(text(call)));
        item.put("bundle_uuid", bundle.get("uuid"));
        item.put("category", fields.getOrDefault("category", "normal"));
        item.put("question_model", fields.get("question_model"));
        item.put("question_id", fields.get("question_id"));
        item.put("assessment_status", "pending");
        item.put("issues", new ArrayList<>());
        item.put("issuable", true);
        if (fields.get("question_id") != null) {
            item.put("question", map("id", fields.get("question_id"), "model", fields.get("question_model"),
                    "num", fields.get("question_id"), "short_name", Wire.text(fields.get("question_model")), "title", null, "answer_type", "normal"));
            item.put("answer", fields.get("answer_id") == null ? null : map("id", fields.get("answer_id"),
                    "model_class", fields.get("question_model"), "total_score", 0, "plain_max_score", 0));
        }
        item.put("homework", map("id", item.get("id"), "content", item.get("content"), "attachments", item.get("attachments"),
                "created_at", item.get("created_at"), "created_at_ts", item.get("created_at_ts")));
        return call.ok(map("item", map("id", item.get("id"), "bundle_uuid", bundle.get("uuid"))));
    }

    /** Stores what the app posted as text: the content and attachments (of its first detail, if sent so). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> text(StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> fields = call.fields();
        Object details = fields.get("details");
        Map<String, Object> text = details instanceof List && !((List<?>) details).isEmpty()
                ? (Map<String, Object>) ((List<?>) details).get(0) : fields;
        String now = now();
        return server.seed("homework_texts", map("user_uuid", user.get("uuid"), "content", text.getOrDefault("content", ""),
                "attachments", text.getOrDefault("attachments", new ArrayList<>()), "created_at", now,
                "created_at_ts", Instant.parse(now).getEpochSecond(),
                "user", map("nickname", user.get("nickname"), "image_url", "", "uuid", user.get("uuid"))));
    }

    private Map<String, Object> item(StubCall call, Object id) {
        Map<String, Object> item = server.find("homework_items", "id", id);
        if (item == null || !Wire.text(item.get("user_uuid")).equals(Wire.text(call.requireUser().get("uuid")))) {
            throw call.refuse(404, "Homework item not found");
        }
        return item;
    }

    private okhttp3.mockwebserver.MockResponse removeItem(StubCall call, String id) {
        Map<String, Object> item = item(call, id);
        if (item.get("submission") != null) {
            return call.answer(422, "Submitted answers can't be deleted", map("attribute", "base", "error", "submitted"));
        }
        server.remove("homework_items", item);
        return call.ok(null);
    }

    private okhttp3.mockwebserver.MockResponse addComment(StubCall call) {
        Map<String, Object> item = item(call, call.param("item_id"));
        Map<String, Object> comment = text(call);
        comment.put("item_id", item.get("id"));
        comment.put("questionable", true);
        item.put("comment", comment);
        return call.ok(map("feedback", comment));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> commentOf(StubCall call, String id) {
        for (Map<String, Object> item : server.items("homework_items")) {
            Object comment = item.get("comment");
            if (comment instanceof Map && Wire.text(((Map<String, Object>) comment).get("id")).equals(id)) {
                item(call, item.get("id"));
                return item;
            }
        }
        throw call.refuse(404, "Comment not found");
    }

    @SuppressWarnings("unchecked")
    private okhttp3.mockwebserver.MockResponse updateComment(StubCall call, String id) {
        Map<String, Object> comment = (Map<String, Object>) commentOf(call, id).get("comment");
        Map<String, Object> text = text(call);
        comment.put("content", text.get("content"));
        comment.put("attachments", text.get("attachments"));
        return call.ok(null);
    }

    private okhttp3.mockwebserver.MockResponse removeComment(StubCall call, String id) {
        commentOf(call, id).remove("comment");
        return call.ok(null);
    }

    @SuppressWarnings("unchecked")
    private okhttp3.mockwebserver.MockResponse addIssue(StubCall call) {
        Map<String, Object> item = item(call, call.param("item_id"));
        if (item.get("submission") == null) {
            return call.answer(422, "Only submitted answers can have questions", map("attribute", "base", "error", "pending_submission"));
        }
        Map<String, Object> question = text(call);
        Map<String, Object> issue = map("id", question.get("id"), "issue_question", question, "issue_answer", null,
                "questionable", false, "answerable", false);
        ((List<Object>) item.get("issues")).add(issue);
        return call.ok(issue);
    }

    @SuppressWarnings("unchecked")
    private okhttp3.mockwebserver.MockResponse removeIssue(StubCall call, String id) {
        for (Map<String, Object> item : server.items("homework_items")) {
            for (Object issue : new ArrayList<>((List<Object>) item.getOrDefault("issues", new ArrayList<>()))) {
                if (Wire.text(((Map<String, Object>) issue).get("id")).equals(id)) {
                    item(call, item.get("id"));
                    ((List<Object>) item.get("issues")).remove(issue);
                    return call.ok(null);
                }
            }
        }
        throw call.refuse(404, "Question not found");
    }

    // ---- helpers ----

    private Map<String, Object> require(StubCall call, String resource, String field, Object value) {
        Map<String, Object> item = server.find(resource, field, value);
        if (item == null) {
            throw call.refuse(404, "Not found");
        }
        return item;
    }

    private static boolean mine(Map<String, Object> item, Map<String, Object> user) {
        return Wire.text(user.get("uuid")).equals(Wire.text(item.get("user_uuid")));
    }

    private static List<Object> mineOnly(List<Map<String, Object>> items, Map<String, Object> user) {
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (mine(item, user)) {
                mine.add(item);
            }
        }
        return mine;
    }

    /** Course homework reads ISO-8601 times; teacher-run bundles read epoch seconds. */
    private Object stamp(Map<String, Object> bundle, String iso) {
        return server.items("homework_bundles").contains(bundle) ? iso : Instant.parse(iso).getEpochSecond();
    }

    /** Whole seconds, always written out (an offset time's text drops ":00", which Instant.parse then refuses). */
    private static String now() {
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
