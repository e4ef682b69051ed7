package com.rennevio.stub.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the app's backend: the endpoints of the learning centre (AnalysisService,
 * ScoreReportApi). Everything is the signed-in user's own:
 * <ul>
 * <li>"goals": the exam date and target scores the app upserts.</li>
 * <li>"score_reports": the reports the app records (v1 through score_reports, v2 through
 * score_reports_v2, plugin imports with record_type "import"), updates, deletes, links to a mock
 * and names; the precheck compares a new report with the user's reports of the same exam and date.</li>
 * <li>"mock_exam_records" (seeded, or stored by the mock endpoints): {id, user_uuid, mock_exam_id,
 * mock_exam_title, candidate_name, last_submission_at, scores: {overall_score, breakdown},
 * accuracies: [{model, short_name, section, accuracy}]}: the accuracy pages and the mocks a report
 * can link.</li>
 * <li>"study_records" (seeded, or stored by the practice endpoints): {user_uuid, date yyyy-MM-dd,
 * question_type, question_id, name_without_num, num}: one practice each, grouped by day and type.</li>
 * <li>"exam_addresses" (seeded): {id, name, city, country}; the ones the user's reports name come
 * first as history.</li>
 * <li>"exam_site_reports" (seeded): the exam site's own score reports, as its pages read them from
 * its API (ApiEndpoints.examSiteApiUrl): {scoreReportNumber, candidateId, firstName, lastName,
 * gseScore, testDate, examSeriesCode, testCenter, testCenterId, communicativeSkills,
 * skillsProfile}; the plugin screen imports them. Only a signed-in page (a request with an
 * Authorization header) reads one.</li>
 * </ul>
 * What the real server works out from its own analysis (targets, advice texts) is a plain result
 * derived from the goal and the scores. Accuracy and advice need VIP, as the app expects.
 */
public class AnalysisEndpoints implements StubServer.Endpoints {
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final List<String> SCORES = Arrays.asList("total_score", "speaking_score", "writing_score",
            "reading_score", "listening_score");
    private static final List<String> SKILLS = Arrays.asList("speaking", "writing", "reading", "listening");
    /** The other fields a report keeps as numbers. */
    private static final List<String> NUMBERS = Arrays.asList("multi_compre", "open_response", "reproducing",
            "single_compre", "extended_s", "short_s", "extended_w", "short_w", "grammar_score", "fluency_score",
            "pronunciation_score", "spelling_score", "vocabulary_score", "form_score", "exam_address_id");

    @Override
    public void register(StubServer server) {
        String s = "api/v1/studies/";
        server.post(s + "goal/upsert", call -> upsertGoal(server, call));
        server.get(s + "goal_and_scores", call -> goalAndScores(server, call));
        server.post(s + "score_reports", call -> saveReport(server, call, "v1"));
        server.post(s + "score_reports_v2", call -> saveReport(server, call, "v2"));
        server.post(s + "score_reports/update", call -> updateReport(server, call));
        server.post(s + "score_reports_v2/update", call -> updateReport(server, call));
        server.post(s + "score_reports/delete", call -> {
            server.remove("score_reports", report(server, call, call.param("id")));
            return call.ok(null);
        });
        server.post(s + "score_reports/precheck", call -> precheck(server, call));
        server.get(s + "score_reports/single", call -> call.ok(detail(server, call, report(server, call, call.param("id")))));
        server.get(s + "score_reports/accuracy", call -> reportAccuracy(server, call));
        server.get(s + "score_reports/available_mock_exams", call -> availableMocks(server, call));
        server.post(s + "score_reports/bind_mock_exam", call -> {
            Map<String, Object> report = report(server, call, call.param("score_report_id"));
            report.put("mock_exam_record_id", mock(server, call, call.param("mock_exam_record_id")).get("id"));
            return call.ok(null);
        });
        server.post(s + "score_reports/submit_candidate_name", call -> candidateName(server, call));
        server.get(s + "suggestions", call -> suggestions(server, call));
        server.get(s + "mock_accuracy/all", call -> mockAccuracy(server, call));
        server.get(s + "mock_accuracy/detail", call -> accuracyDetail(server, call));
        server.get(s + "records/list", call -> recordList(server, call));
        server.get(s + "records/detail", call -> call.ok(call.page(questions(records(server, call)), "records")));
        server.get(s + "records/detail_summary", call -> {
            List<Map<String, Object>> records = records(server, call);
            Map<String, Object> summary = topic(call.param("question_type"), records);
            summary.put("date", seconds(call.param("date")));
            return call.ok(summary);
        });
        server.get("api/v1/lookup/exam_addresses", call -> addresses(server, call));
        server.get("appointments/api/scorereport/{number}", call -> {
            Map<String, Object> report = server.find("exam_site_reports", "scoreReportNumber", call.var("number"));
            if (call.header("Authorization") == null) {
                return call.httpError(401, "Unauthorized");
            }
            if (report == null) {
                return call.httpError(404, "Not Found");
            }
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(Wire.GSON.toJson(report));
        });
    }

    // ---- goals ----

    private static Map<String, Object> goal(StubServer server, Map<String, Object> user) {
        return server.find("goals", "user_uuid", user.get("uuid"));
    }

    private MockResponse upsertGoal(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> goal = goal(server, user);
        if (goal == null) {
            goal = new LinkedHashMap<>();
            goal.put("user_uuid", user.get("uuid"));
            goal = server.seed("goals", goal);
        }
        if (call.param("exam_date") != null) {
            goal.put("exam_date", call.param("exam_date"));
        }
        for (String key : SCORES) {
            if (call.param(key) != null) {
                int score = call.intParam(key, -1);
                if (score != 0 && (score < 10 || score > 90)) {
                    throw call.refuse(422, "Scores are from 10 to 90");
                }
                goal.put(key, score);
            }
        }
        return call.ok(null);
    }

    private MockResponse goalAndScores(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> goal = goal(server, user);
        // a user with no goal yet gets an empty one ("--" scores, no date), which the centre fills in
        Map<String, Object> view = goal == null ? new LinkedHashMap<>() : new LinkedHashMap<>(goal);
        view.remove("user_uuid");
        Object date = view.get("exam_date");
        if (date != null && !String.valueOf(date).isEmpty()) {
            view.put("exam_date_at", seconds(date));
            view.put("remaining_days", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(ZONE), LocalDate.parse(String.valueOf(date)))));
        }
        data.put("goal", view);
        List<Object> reports = new ArrayList<>();
        for (Map<String, Object> report : reports(server, user)) {
            reports.add(reportView(report));
        }
        data.put("score_reports", reports);
        return call.ok(data);
    }

    // ---- score reports ----

    private static List<Map<String, Object>> reports(StubServer server, Map<String, Object> user) {
        List<Map<String, Object>> mine = mine(server, "score_reports", user);
        mine.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("exam_date"))).reversed());
        return mine;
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

    /** The signed-in user's report with that id; else refuses. */
    private static Map<String, Object> report(StubServer server, StubCall call, Object id) {
        Map<String, Object> user = call.requireUser();
        for (Map<String, Object> report : mine(server, "score_reports", user)) {
            if (Wire.text(report.get("id")).equals(Wire.text(id))) {
                return report;
            }
        }
        throw call.refuse(404, "Score report not found");
    }

    private static Map<String, Object> mock(StubServer server, StubCall call, Object id) {
        for (Map<String, Object> mock : mine(server, "mock_exam_records", call.requireUser())) {
            if (Wire.text(mock.get("id")).equals(Wire.text(id))) {
                return mock;
            }
        }
        throw call.refuse(404, "Mock exam record not found");
    }

    /** Applies the posted fields after checking what a report needs: type, a past date, scores 10..90. */
    private static void apply(StubCall call, Map<String, Object> report) {
        String type = call.param("exam_type");
        String date = call.param("exam_date");
        if (type == null || type.isEmpty() || date == null || date.isEmpty()) {
            throw call.refuse(422, "Choose the exam type and date");
        }
        if (LocalDate.parse(date).isAfter(LocalDate.now(ZONE))) {
            throw call.refuse(422, "The exam date can't be in the future");
        }
        for (String key : SCORES) {
            int score = call.intParam(key, 0);
            if (score < 10 || score > 90) {
                throw call.refuse(422, "Scores are from 10 to 90");
            }
            report.put(key, score);
        }
        for (Map.Entry<String, Object> field : call.fields().entrySet()) {
            String key = field.getKey();
            if (!SCORES.contains(key) && !key.equals("id")) {
                report.put(key, NUMBERS.contains(key) ? (Object) call.intParam(key, 0) : field.getValue());
            }
        }
    }

    private MockResponse saveReport(StubServer server, StubCall call, String version) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> report = new LinkedHashMap<>();
        apply(call, report);
        report.put("user_uuid", user.get("uuid"));
        report.put("report_version", version);
        report.put("created_at", System.currentTimeMillis() / 1000);
        Map<String, Object> saved = server.seed("score_reports", report);
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("id", saved.get("id"));
        return call.ok(history);
    }

    private MockResponse updateReport(StubServer server, StubCall call) {
        Map<String, Object> report = report(server, call, call.param("id"));
        apply(call, report);
        return call.ok(null);
    }

    /** has_identical: same exam, date and scores as another of the user's reports; has_similar: same exam and date. */
    private MockResponse precheck(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", "ok");
        for (Map<String, Object> report : reports(server, user)) {
            if (Wire.text(report.get("id")).equals(call.param("id"))
                    || !Wire.text(report.get("exam_type")).equals(call.param("exam_type"))
                    || !Wire.text(report.get("exam_date")).equals(call.param("exam_date"))) {
                continue;
            }
            boolean same = true;
            for (String key : SCORES) {
                same &= Wire.text(report.get(key)).equals(String.valueOf(call.intParam(key, 0)));
            }
            data.put("result", same ? "has_identical" : "has_similar");
            data.put("score_report", reportView(report));
            break;
        }
        return call.ok(data);
    }

    private static Map<String, Object> reportView(Map<String, Object> report) {
        Map<String, Object> view = new LinkedHashMap<>(report);
        view.remove("user_uuid");
        view.put("exam_date_at", seconds(report.get("exam_date")));
        boolean noSkills = true;
        for (String key : Arrays.asList("open_response", "reproducing", "extended_w", "short_w")) {
            noSkills &= Wire.text(report.getOrDefault(key, 0)).equals("0");
        }
        view.put("need_complete", "formal".equals(report.get("exam_type")) && "v2".equals(report.get("report_version")) && noSkills);
        return view;
    }

    private static Map<String, Object> detail(StubServer server, StubCall call, Map<String, Object> report) {
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> view = reportView(report);
        if (report.get("mock_exam_record_id") != null) {
            Map<String, Object> mock = mock(server, call, report.get("mock_exam_record_id"));
            view.put("mock_exam_title", mock.get("mock_exam_title"));
            view.put("mock_exam_created_at", iso(mock.get("last_submission_at")));
        }
        data.put("score_report", view);
        data.put("suggestion", advice(server, call.requireUser(), report));
        return data;
    }

    /** The advice on a report: its weakest skill against the goal (or against the others when there is none). */
    private static Map<String, Object> advice(StubServer server, Map<String, Object> user, Map<String, Object> report) {
        String weakest = SKILLS.get(0);
        for (String skill : SKILLS) {
            if (score(report, skill) < score(report, weakest)) {
                weakest = skill;
            }
        }
        Map<String, Object> goal = goal(server, user);
        int target = goal == null ? 0 : score(goal, weakest);
        String name = Character.toUpperCase(weakest.charAt(0)) + weakest.substring(1);
        Map<String, Object> advice = new LinkedHashMap<>();
        advice.put("type", weakest);
        advice.put("title", name + " needs the most work");
        advice.put("content", target > 0
                ? name + " is " + score(report, weakest) + ", " + Math.max(0, target - score(report, weakest)) + " below your goal of " + target + "."
                : name + " is " + score(report, weakest) + ", your lowest skill. Set a goal to compare.");
        advice.put("clickable", true);
        return advice;
    }

    private static int score(Map<String, Object> item, String skill) {
        try {
            return (int) Double.parseDouble(Wire.text(item.get(skill.endsWith("_score") ? skill : skill + "_score")));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private MockResponse candidateName(StubServer server, StubCall call) {
        Map<String, Object> report = report(server, call, call.param("score_report_id"));
        String name = call.param("candidate_name");
        report.put("candidate_name", name);
        boolean mocks = false;
        for (Map<String, Object> mock : mine(server, "mock_exam_records", call.requireUser())) {
            mocks |= Wire.text(mock.get("candidate_name")).equalsIgnoreCase(name);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("candidate_name", name);
        data.put("has_available_mocks", mocks);
        return call.ok(data);
    }

    private MockResponse availableMocks(StubServer server, StubCall call) {
        Map<String, Object> report = report(server, call, call.param("score_report_id"));
        List<Object> mocks = new ArrayList<>();
        for (Map<String, Object> mock : mine(server, "mock_exam_records", call.requireUser())) {
            Map<String, Object> view = new LinkedHashMap<>(mock);
            view.remove("user_uuid");
            view.remove("accuracies");
            view.put("is_bound", Wire.text(mock.get("id")).equals(Wire.text(report.get("mock_exam_record_id"))));
            view.put("last_submission_at", iso(mock.get("last_submission_at")));
            mocks.add(view);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("available_mocks", mocks);
        return call.ok(data);
    }

    // ---- accuracy (VIP) ----

    /** Each question type's accuracy in the user's mocks (the mean), with its section and short name. */
    private static Map<String, Map<String, Object>> accuracies(List<Map<String, Object>> mocks) {
        Map<String, Map<String, Object>> types = new LinkedHashMap<>();
        Map<String, int[]> sums = new LinkedHashMap<>();
        for (Map<String, Object> mock : mocks) {
            Object list = mock.get("accuracies");
            for (Object entry : list instanceof List ? (List<?>) list : new ArrayList<>()) {
                Map<?, ?> item = (Map<?, ?>) entry;
                String model = Wire.text(item.get("model"));
                Map<String, Object> type = types.computeIfAbsent(model, k -> new LinkedHashMap<>());
                type.put("model", model);
                type.put("short_name", item.get("short_name"));
                type.put("section", item.get("section"));
                int[] sum = sums.computeIfAbsent(model, k -> new int[2]);
                sum[0] += (int) Double.parseDouble(Wire.text(item.get("accuracy")));
                sum[1]++;
                type.put("my_accuracy", sum[0] / sum[1]);
            }
        }
        return types;
    }

    /** The accuracy a goal total asks for: the same share of the 10..90 range, in percent. */
    private static int target(Map<String, Object> goal) {
        return Math.max(0, (score(goal, "total_score") - 10) * 100 / 80);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sections(Map<String, Map<String, Object>> types, int target, boolean withDiff) {
        Map<String, Map<String, Object>> sections = new LinkedHashMap<>();
        for (Map<String, Object> type : types.values()) {
            String tag = Wire.text(type.get("section"));
            Map<String, Object> section = sections.computeIfAbsent(tag, k -> {
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("label", Character.toUpperCase(k.charAt(0)) + k.substring(1));
                created.put("tag", k);
                created.put("types", new ArrayList<>());
                return created;
            });
            Map<String, Object> view = new LinkedHashMap<>(type);
            int mine = (int) type.get("my_accuracy");
            view.put("target_accuracy", target);
            view.put("is_achieved", mine >= target);
            if (withDiff) {
                view.put("accuracy_diff", mine - target);
                view.put("message", mine >= target ? "Target reached" : (target - mine) + "% below your target");
            }
            ((List<Object>) section.get("types")).add(view);
        }
        return new ArrayList<>(sections.values());
    }

    private static boolean vip(Map<String, Object> user) {
        Object vip = user.get("vip_info");
        return vip instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) vip).get("is_vip"));
    }

    private MockResponse mockAccuracy(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> goal = goal(server, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", !vip(user) ? "not_vip" : goal == null || score(goal, "total_score") == 0 ? "no_goal" : "normal");
        data.put("sections", "normal".equals(data.get("status"))
                ? sections(accuracies(mine(server, "mock_exam_records", user)), target(goal), true) : new ArrayList<>());
        return call.ok(data);
    }

    private MockResponse reportAccuracy(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> report = report(server, call, call.param("report_id"));
        Map<String, Object> goal = goal(server, user);
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> linked = new ArrayList<>();
        if (report.get("mock_exam_record_id") != null) {
            linked.add(mock(server, call, report.get("mock_exam_record_id")));
        }
        data.put("status", goal == null || score(goal, "total_score") == 0 ? "no_goal"
                : Boolean.TRUE.equals(reportView(report).get("need_complete")) ? "need_complete" : "normal");
        data.put("sections", "normal".equals(data.get("status")) ? sections(accuracies(linked), target(goal), false) : null);
        return call.ok(data);
    }

    private MockResponse accuracyDetail(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        if (!vip(user)) {
            throw call.refuse(403, "VIP only");
        }
        String model = call.param("model");
        Map<String, Object> goal = goal(server, user);
        int target = goal == null ? 0 : target(goal);
        List<Map<String, Object>> mocks = new ArrayList<>();
        for (Map<String, Object> mock : mine(server, "mock_exam_records", user)) {
            Map<String, Object> type = accuracies(Arrays.asList(mock)).get(model);
            if (type != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("accuracy", type.get("my_accuracy"));
                row.put("accuracy_diff", (int) type.get("my_accuracy") - target);
                row.put("date", mock.get("last_submission_at"));
                row.put("title", mock.get("mock_exam_title"));
                row.put("mock_exam_record_id", mock.get("id"));
                row.put("candidate_name", mock.get("candidate_name"));
                mocks.add(row);
            }
        }
        Map<String, Object> type = accuracies(mine(server, "mock_exam_records", user)).get(model);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("model", model);
        data.put("short_name", type == null ? model : type.get("short_name"));
        data.put("practices_count", mocks.size());
        data.put("target_accuracy", target);
        Integer mine = type == null ? null : (Integer) type.get("my_accuracy");
        data.put("my_accuracy", mine);
        data.put("msg_key", mine == null ? "no_mock_record" : mine >= target ? "archived_target" : "diff_less_than_zero");
        data.put("message", mine == null ? "No mock answers of this type yet" : mine - target + "% against your target");
        Map<String, Object> gotoMock = new LinkedHashMap<>();
        gotoMock.put("category", "mock");
        gotoMock.put("tag", type == null ? "" : type.get("section"));
        gotoMock.put("sub_tag", model);
        gotoMock.put("title", data.get("short_name"));
        data.put("goto_mock", gotoMock);
        Map<String, Object> page = call.page(mocks, "list");
        data.put("mock_exam_records", page);
        return call.ok(data);
    }

    // ---- advice (VIP) ----

    private MockResponse suggestions(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        List<Map<String, Object>> reports = reports(server, user);
        Map<String, Object> report = call.param("object_id") != null ? report(server, call, call.param("object_id"))
                : reports.isEmpty() ? null : reports.get(0);
        Map<String, Object> advice = report == null ? null : advice(server, user, report);
        if ("summary".equals(call.param("type"))) {
            return call.ok(advice);
        }
        Map<String, Object> goal = goal(server, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_vip", vip(user));
        data.put("goal_enable", goal != null);
        data.put("score_enable", report != null);
        data.put("score_text", report == null ? "Add a score report" : "You have " + reports.size() + " score report(s)");
        data.put("goal_text", goal == null ? "Set a goal for more analysis" : "Goal: " + score(goal, "total_score"));
        List<Object> rows = new ArrayList<>();
        if (report != null) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("id", report.get("id"));
            view.put("report_version", report.get("report_version"));
            view.put("exam_type", report.get("exam_type"));
            data.put("score_report", view);
            rows.add(row("header", "Score " + report.get("total_score"), null, null));
            if (vip(user)) {
                rows.add(row("paragraph", (String) advice.get("title"), (String) advice.get("content"), "#F5A623"));
            }
        }
        data.put("suggestions", rows);
        return call.ok(data);
    }

    private static Map<String, Object> row(String type, String title, String content, String color) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("title", title);
        row.put("content", content);
        row.put("color", color);
        return row;
    }

    // ---- study records ----

    /** The user's practices, filtered by the date and question type the app sent. */
    private static List<Map<String, Object>> records(StubServer server, StubCall call) {
        return call.filter(mine(server, "study_records", call.requireUser()), "date", "question_type");
    }

    private static Map<String, Object> topic(String type, List<Map<String, Object>> records) {
        LinkedHashSet<String> questions = new LinkedHashSet<>();
        for (Map<String, Object> record : records) {
            questions.add(Wire.text(record.get("question_id")));
        }
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("question_type", type);
        topic.put("questions_count", questions.size());
        topic.put("practices_count", records.size());
        return topic;
    }

    private MockResponse recordList(StubServer server, StubCall call) {
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        List<Map<String, Object>> records = mine(server, "study_records", call.requireUser());
        records.sort(Comparator.comparing((Map<String, Object> r) -> Wire.text(r.get("date"))).reversed());
        for (Map<String, Object> record : records) {
            days.computeIfAbsent(Wire.text(record.get("date")), k -> new ArrayList<>()).add(record);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            Map<String, List<Map<String, Object>>> types = new LinkedHashMap<>();
            for (Map<String, Object> record : day.getValue()) {
                types.computeIfAbsent(Wire.text(record.get("question_type")), k -> new ArrayList<>()).add(record);
            }
            List<Object> detail = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> type : types.entrySet()) {
                detail.add(topic(type.getKey(), type.getValue()));
            }
            Map<String, Object> item = topic(null, day.getValue());
            item.remove("question_type");
            item.put("date", seconds(day.getKey()));
            item.put("is_today", day.getKey().equals(LocalDate.now(ZONE).toString()));
            item.put("detail", detail);
            list.add(item);
        }
        return call.ok(call.page(list, "records"));
    }

    /** One row a question: its practices that day. */
    private static List<Object> questions(List<Map<String, Object>> records) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> record : records) {
            Map<String, Object> row = rows.computeIfAbsent(Wire.text(record.get("question_id")), k -> {
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("id", record.get("question_id"));
                created.put("name_without_num", record.get("name_without_num"));
                created.put("num", record.get("num"));
                created.put("practices_count", 0);
                return created;
            });
            row.put("practices_count", (int) row.get("practices_count") + 1);
        }
        return new ArrayList<>(rows.values());
    }

    // ---- exam addresses ----

    private MockResponse addresses(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        List<Object> history = new ArrayList<>();
        LinkedHashSet<String> used = new LinkedHashSet<>();
        for (Map<String, Object> report : reports(server, user)) {
            used.add(Wire.text(report.get("exam_address_id")));
        }
        Map<String, Map<String, List<Object>>> countries = new LinkedHashMap<>();
        for (Map<String, Object> address : server.items("exam_addresses")) {
            Map<String, Object> exam = new LinkedHashMap<>();
            exam.put("id", address.get("id"));
            exam.put("name", address.get("name"));
            if (used.contains(Wire.text(address.get("id")))) {
                history.add(exam);
            }
            countries.computeIfAbsent(Wire.text(address.get("country")), k -> new LinkedHashMap<>())
                    .computeIfAbsent(Wire.text(address.get("city")), k -> new ArrayList<>()).add(exam);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> country : countries.entrySet()) {
            List<Object> cities = new ArrayList<>();
            for (Map.Entry<String, List<Object>> city : country.getValue().entrySet()) {
                cities.add(named(city.getKey(), city.getValue()));
            }
            list.add(named(country.getKey(), cities));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("history", history);
        data.put("list", list);
        return call.ok(data);
    }

    private static Map<String, Object> named(String name, List<Object> children) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        item.put("children", children);
        return item;
    }

    /** A time the mock endpoints keep in seconds as the ISO-8601 text the report screens read. */
    private static Object iso(Object time) {
        return time instanceof Number ? java.time.Instant.ofEpochSecond(((Number) time).longValue()).atZone(ZONE)
                .toOffsetDateTime().toString() : time;
    }

    /** A yyyy-MM-dd date as the seconds of its midnight in this machine's time, which the app shares. */
    private static long seconds(Object date) {
        return date == null || Wire.text(date).isEmpty() ? 0 : LocalDate.parse(Wire.text(date)).atStartOfDay(ZONE).toEpochSecond();
    }
}
