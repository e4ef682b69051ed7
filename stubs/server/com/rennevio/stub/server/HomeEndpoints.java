package com.rennevio.stub.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the app's backend: the endpoints of the start and the home screen (HomeService and
 * LoginApi.getUserInfo).
 * <ul>
 * <li>The signed-in user: user info, profile updates (any field posted is kept on the user;
 * exam_type goes into the user's config) and logout (the token stops working).</li>
 * <li>The app setup (HomeService.getAppInfo): the last one a test or try seeded with
 * {@link #seedSetup} (support contacts, upload settings, switches, banners, the home popup,
 * vouchers, the latest version); a plain default when none was.</li>
 * <li>Study statistics, from the user's "study_records" (one practice each, {date yyyy-MM-dd}, as
 * the practice endpoints store them) and the exam date of the user's goal ("goals", as the
 * analysis endpoints store it).</li>
 * <li>The mock-accuracy summary: not_login without a user, not_vip for a user who isn't VIP,
 * no_goal without a total target, practiced_enough before any mock, else each question type's
 * mean accuracy in the user's "mock_exam_records" against the accuracy the target asks for.</li>
 * <li>This week's predictions: the seeded questions tagged "prediction", "new" and "correction",
 * with the week's first and last day.</li>
 * </ul>
 */
public class HomeEndpoints implements StubServer.Endpoints {
    private static final ZoneId ZONE = ZoneId.systemDefault();

    /** Seeds the app setup the home screen loads (a Map, JSON text or object Gson writes). */
    public static Map<String, Object> seedSetup(StubServer server, Object setup) {
        return server.seed("app_setup", setup);
    }

    @Override
    public void register(StubServer server) {
        server.get("api/v1/users/authed/userinfo", call -> call.ok(server.view(call.requireUser())));
        server.post("api/v1/users/authed/update_info", call -> updateInfo(server, call));
        server.post("api/v1/users/authed/logout", call -> {
            call.requireUser();
            server.signOut(call.param("token"));
            return call.ok(null);
        });
        server.get("api/v1/mobile_app/setup", call -> {
            List<Map<String, Object>> setups = server.items("app_setup");
            return call.ok(setups.isEmpty() ? defaultSetup(server) : setups.get(setups.size() - 1));
        });
        server.get("api/v1/studies/stats/summary", call -> studySummary(server, call));
        server.get("api/v1/studies/mock_accuracy/summary", call -> mockAccuracy(server, call));
        server.get("api/v1/questions/cur_week_stats", call -> weekStats(server, call));
    }

    /**
     * The setup when none was seeded: the parts the app reads from every setup (support contacts,
     * upload settings, comment tags), the uploads going where the sign-in sends them with the
     * storage key pair in sum_hash (encoded as the app reads it), and the language switch allowed (the Me tab shows its language row only when the setup allows it).
     */
    private static Map<String, Object> defaultSetup(StubServer server) {
        Map<String, Object> storage = new LinkedHashMap<>();
        storage.put("endpoint", server.storageEndpoint());
        storage.put("bucket", "uploads");
        Map<String, Object> keys = new LinkedHashMap<>();
        keys.put("access_key", "stand-in-key");
        keys.put("secret", "stand-in-secret");
        storage.put("sum_hash", Wire.encode(Wire.GSON.toJson(keys)));
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("tags", new LinkedHashMap<>());
        Map<String, Object> setup = new LinkedHashMap<>();
        Map<String, Object> support = new LinkedHashMap<>();
        support.put("wechat_id", "exam_support");
        setup.put("cs_info", support);
        setup.put("aliyun_config", storage);
        setup.put("comment", comment);
        Map<String, Object> switches = new LinkedHashMap<>();
        switches.put("allow_language_switch", true);
        setup.put("switch_config", switches);
        return setup;
    }

    @SuppressWarnings("unchecked")
    private static MockResponse updateInfo(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        for (Map.Entry<String, Object> field : call.fields().entrySet()) {
            if ("exam_type".equals(field.getKey())) {
                Object config = user.get("config");
                Map<String, Object> map = config instanceof Map ? (Map<String, Object>) config : new LinkedHashMap<>();
                map.put("exam_type", field.getValue());
                user.put("config", map);
            } else if ("image".equals(field.getKey())) {
                user.put("image_url", field.getValue());
            } else if (!"password".equals(field.getKey())) {
                user.put(field.getKey(), field.getValue());
            }
        }
        return call.ok(server.view(user));
    }

    private static MockResponse studySummary(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        String today = LocalDate.now(ZONE).toString();
        int total = 0;
        int todayCount = 0;
        Set<String> days = new HashSet<>();
        for (Map<String, Object> record : mine(server, "study_records", user)) {
            String date = Wire.text(record.get("date"));
            total++;
            days.add(date);
            if (today.equals(date)) {
                todayCount++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("practices_count", todayCount);
        data.put("total_practices_count", total);
        data.put("keep_days", days.contains(today) ? 1 : 0);
        data.put("total_keep_days", days.size());
        Map<String, Object> goal = server.find("goals", "user_uuid", user.get("uuid"));
        Object examDate = goal == null ? null : goal.get("exam_date");
        if (examDate != null && !String.valueOf(examDate).isEmpty()) {
            long left = LocalDate.now(ZONE).until(LocalDate.parse(String.valueOf(examDate)), ChronoUnit.DAYS);
            data.put("remaining_days", Math.max(0, left));
        }
        return call.ok(data);
    }

    private static MockResponse mockAccuracy(StubServer server, StubCall call) {
        Map<String, Object> user = call.user();
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> goal = user == null ? null : server.find("goals", "user_uuid", user.get("uuid"));
        int targetScore = goal == null ? 0 : (int) Double.parseDouble(Wire.text(goal.getOrDefault("total_score", 0)));
        List<Map<String, Object>> mocks = user == null ? new ArrayList<>() : mine(server, "mock_exam_records", user);
        String status;
        if (user == null) {
            status = "not_login";
        } else if (!vip(user)) {
            status = "not_vip";
        } else if (targetScore == 0) {
            status = "no_goal";
        } else if (mocks.isEmpty()) {
            status = "practiced_enough";
        } else {
            status = "normal";
        }
        data.put("status", status);
        data.put("message", "");
        data.put("target_score", targetScore > 0 ? targetScore : null);
        data.put("types", "normal".equals(status) ? types(mocks, Math.max(0, (targetScore - 10) * 100 / 80)) : null);
        return call.ok(data);
    }

    /** Each question type's mean accuracy over the mocks, against the target accuracy. */
    private static List<Map<String, Object>> types(List<Map<String, Object>> mocks, int target) {
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        Map<String, int[]> sums = new LinkedHashMap<>();
        for (Map<String, Object> mock : mocks) {
            Object list = mock.get("accuracies");
            for (Object entry : list instanceof List ? (List<?>) list : new ArrayList<>()) {
                Map<?, ?> item = (Map<?, ?>) entry;
                String model = Wire.text(item.get("model"));
                int[] sum = sums.computeIfAbsent(model, k -> new int[2]);
                sum[0] += (int) Double.parseDouble(Wire.text(item.get("accuracy")));
                sum[1]++;
                int mean = sum[0] / sum[1];
                Map<String, Object> type = types.computeIfAbsent(model, k -> new LinkedHashMap<>());
                type.put("model", model);
                type.put("short_name", item.get("short_name"));
                type.put("my_accuracy", mean);
                type.put("target_accuracy", target);
                type.put("accuracy_diff", mean - target);
                type.put("is_achieved", mean >= target);
                type.put("message", mean >= target ? "Target reached" : (target - mean) + "% below your target");
            }
        }
        return new ArrayList<>(types.values());
    }

    @SuppressWarnings("unchecked")
    private static MockResponse weekStats(StubServer server, StubCall call) {
        LocalDate monday = LocalDate.now(ZONE).with(DayOfWeek.MONDAY);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("start_date", monday.atStartOfDay(ZONE).toEpochSecond());
        data.put("end_date", monday.plusDays(6).atStartOfDay(ZONE).toEpochSecond());
        data.put("prediction_count", tagged(server, "prediction"));
        data.put("new_count", tagged(server, "new"));
        data.put("correction_count", tagged(server, "correction"));
        Map<String, Object> tagNames = new LinkedHashMap<>();
        for (Map<String, Object> question : server.items("questions")) {
            Object tags = question.get("tags");
            if (tags instanceof List && ((List<?>) tags).contains("predict_cur_week")) {
                Map<String, Object> type = (Map<String, Object>) tagNames.computeIfAbsent((String) question.get("model"), model -> new LinkedHashMap<>());
                type.put("type", question.get("model"));
                // the type's short name, as the app names the types (TopicType)
                String shortName = app.topic.TopicType.getShortTopicTitle((String) question.get("model"));
                type.put("short_name", shortName != null ? shortName : question.get("model"));
                type.put("count", ((Number) type.getOrDefault("count", 0)).intValue() + 1);
            }
        }
        data.put("tag_names", tagNames);
        return call.ok(data);
    }

    private static int tagged(StubServer server, String tag) {
        int count = 0;
        for (Map<String, Object> question : server.items("questions")) {
            Object tags = question.get("tags");
            if (tags instanceof List && ((List<?>) tags).contains(tag)) {
                count++;
            }
        }
        return count;
    }

    private static List<Map<String, Object>> mine(StubServer server, String resource, Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> item : server.items(resource)) {
            if (Wire.text(user.get("uuid")).equals(Wire.text(item.get("user_uuid")))) {
                mine.add(item);
            }
        }
        return mine;
    }

    private static boolean vip(Map<String, Object> user) {
        Object vip = user.get("vip_info");
        return vip instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) vip).get("is_vip"));
    }
}
