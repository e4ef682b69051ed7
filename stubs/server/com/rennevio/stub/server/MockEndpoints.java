package com.rennevio.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the app's backend: the mock exams (MockExamService).
 * <ul>
 * <li>"mock_categories" (seeded): {category, title, description, icon, exam_type}.</li>
 * <li>"mock_tags" (seeded): {category, exam_type, tags: [{label, tag, sub_tags: [{label, tag}]}]}.</li>
 * <li>"mock_exams" (seeded): {id, title, category, exam_type, tag, permission ("vip" or "all_user"),
 * selected, mock_exam_specification: [{mock_exam_part_id, mock_exam_part_title, mock_exam_groups:
 * [{mock_exam_group_id, mock_exam_group_title, duration, force_config, mock_exam_tasks:
 * [{mock_exam_task_id, model, need_submission, item: {data: [question]}}]}]}]}; a question is
 * {id, model_class, name, text, question, answer_in_text, num, pte_short_name, ...}.</li>
 * <li>"mock_exam_records": the user's attempts, {id, user_uuid, mock_exam_id, mock_exam_title,
 * category, status (doing, finished), scoring_status, latest_task_id, last_submission_at,
 * candidate_name, scores: {overall_score, breakdown}, accuracies: [{model, short_name, section,
 * accuracy}]} (the analysis endpoints read the last two).</li>
 * <li>"mock_exam_submissions": one answer an item of a record, {mock_exam_record_id,
 * mock_exam_task_id, mock_exam_group_id, model, model_id, text, total_timetaken, score}.</li>
 * </ul>
 * Scoring (VIP only, as the app expects) is what the real server works out with its AI; here it is
 * a plain score derived from the answers: an item with a reference answer (answer_in_text) scores
 * the share of its words the answer has, any other item whether it was answered at all; an item
 * scores 10 plus 80 times that share, a section the mean of its items, the total the mean of the
 * sections answered.
 */
public class MockEndpoints implements StubServer.Endpoints {
    private static final List<String> SPEAKING = Arrays.asList("read_alouds", "repeat_sentences", "describe_images",
            "retell_lectures", "answer_questions", "respond_situations", "ptea_respond_situations",
            "summarize_group_discussions");
    private static final List<String> WRITING = Arrays.asList("swts", "core_swts", "essays", "write_emails");
    private static final List<String> READING = Arrays.asList("r_mcs", "r_mcm", "ro", "fib_rd", "fib_wr");
    private static final List<String> SECTIONS = Arrays.asList("speaking", "writing", "reading", "listening");

    @Override
    public void register(StubServer server) {
        String m = "api/v1/mock_exams";
        server.get(m + "/categories", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("categories", call.filter(server.items("mock_categories"), "exam_type"));
            return call.ok(data);
        });
        server.get(m + "/tags", call -> call.ok(call.filter(server.items("mock_tags"), "exam_type")));
        server.get(m, call -> mockList(server, call));
        server.get(m + "/detail", call -> {
            Map<String, Object> exam = exam(server, call, call.param("mock_exam_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("display_title", exam.get("title"));
            data.put("category", exam.get("category"));
            data.put("mock_exam_specification", exam.get("mock_exam_specification"));
            return call.ok(data);
        });
        server.post(m + "/records/create", call -> createRecord(server, call));
        server.get(m + "/records", call -> records(server, call));
        server.get(m + "/records/detail", call -> {
            Map<String, Object> record = record(server, call);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("elapsed_time", 0);
            data.put("is_timesup", false);
            data.put("latest_task_id", record.get("latest_task_id"));
            data.put("mock_exam_id", record.get("mock_exam_id"));
            data.put("scoring_status", record.get("scoring_status"));
            data.put("status", record.get("status"));
            return call.ok(data);
        });
        server.post(m + "/records/delete", call -> {
            Map<String, Object> record = record(server, call);
            for (Map<String, Object> answer : submissions(server, record)) {
                server.remove("mock_exam_submissions", answer);
            }
            server.remove("mock_exam_records", record);
            return call.ok(null);
        });
        server.post(m + "/submissions/create", call -> submit(server, call));
        server.post(m + "/records/complete", call -> score(server, call));
        server.get(m + "/records/score", call -> call.ok(scoreInfo(server, call, record(server, call))));
        server.get(m + "/records/score_detail", call -> scoreDetail(server, call));
        server.get(m + "/candidate_names", call -> {
            Set<String> names = new LinkedHashSet<>();
            List<Map<String, Object>> mine = mine(server, call.requireUser());
            Collections.reverse(mine);
            for (Map<String, Object> record : mine) {
                if (record.get("candidate_name") != null) {
                    names.add(Wire.text(record.get("candidate_name")));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("recent_names", new ArrayList<>(names));
            return call.ok(data);
        });
        server.post(m + "/records/candidate_name", call -> {
            String name = call.param("candidate_name");
            if (name == null || name.trim().isEmpty()) {
                throw call.refuse(40001, "The candidate name is empty");
            }
            record(server, call).put("candidate_name", name);
            return call.ok(null);
        });
        server.get(m + "/records/share_url", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", server.url() + "mock_reports/" + Wire.text(record(server, call).get("id")));
            return call.ok(data);
        });
    }

    // ---- exams ----

    private static Map<String, Object> exam(StubServer server, StubCall call, Object id) {
        Map<String, Object> exam = server.find("mock_exams", "id", id);
        if (exam == null) {
            throw call.refuse(40004, "No such mock exam");
        }
        return exam;
    }

    /** The papers of a category (and topic), each with the user's latest attempt. */
    private static MockResponse mockList(StubServer server, StubCall call) {
        Map<String, Object> user = call.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> exam : call.filter(server.items("mock_exams"), "category", "exam_type")) {
            String topic = call.param("filter");
            if (topic != null && !topic.isEmpty() && !topic.equals(Wire.text(exam.get("tag")))) {
                continue;
            }
            if (call.param("selected") != null && !Boolean.TRUE.equals(exam.get("selected"))) {
                continue;
            }
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("mock_exam_id", exam.get("id"));
            view.put("mock_exam_title", exam.get("title"));
            view.put("permission", exam.getOrDefault("permission", "all_user"));
            Map<String, Object> latest = null;
            for (Map<String, Object> record : user == null ? new ArrayList<Map<String, Object>>() : mine(server, user)) {
                if (Wire.text(record.get("mock_exam_id")).equals(Wire.text(exam.get("id")))) {
                    latest = record;
                }
            }
            view.put("latest_record_id", latest == null ? null : latest.get("id"));
            view.put("latest_record_status", latest == null ? null : latest.get("status"));
            list.add(view);
        }
        Map<String, Object> data = call.page(list, "mock_exam_list");
        data.put("banner", null);
        return call.ok(data);
    }

    /** The questions of an exam that take an answer, in order, each with its task and group. */
    private static List<Map<String, Object>> questions(Map<String, Object> exam) {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<?, ?> part : maps(exam.get("mock_exam_specification"))) {
            for (Map<?, ?> group : maps(part.get("mock_exam_groups"))) {
                for (Map<?, ?> task : maps(group.get("mock_exam_tasks"))) {
                    if (!Boolean.TRUE.equals(task.get("need_submission"))) {
                        continue;
                    }
                    Object item = task.get("item");
                    for (Map<?, ?> question : maps(item instanceof Map ? ((Map<?, ?>) item).get("data") : null)) {
                        Map<String, Object> entry = Wire.toMap(question);
                        entry.put("mock_exam_task_id", task.get("mock_exam_task_id"));
                        entry.put("model", task.get("model"));
                        questions.add(entry);
                    }
                }
            }
        }
        return questions;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<?, ?>> maps(Object list) {
        List<Map<?, ?>> maps = new ArrayList<>();
        if (list instanceof List) {
            for (Object item : (List<Object>) list) {
                if (item instanceof Map) {
                    maps.add((Map<?, ?>) item);
                }
            }
        }
        return maps;
    }

    // ---- records ----

    private static List<Map<String, Object>> mine(StubServer server, Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> record : server.items("mock_exam_records")) {
            if (Wire.text(user.get("uuid")).equals(Wire.text(record.get("user_uuid")))) {
                mine.add(record);
            }
        }
        return mine;
    }

    /** The signed-in user's record named by mock_exam_record_id; else refuses. */
    private static Map<String, Object> record(StubServer server, StubCall call) {
        for (Map<String, Object> record : mine(server, call.requireUser())) {
            if (Wire.text(record.get("id")).equals(call.param("mock_exam_record_id"))) {
                return record;
            }
        }
        throw call.refuse(40004, "No such mock exam record");
    }

    private static List<Map<String, Object>> submissions(StubServer server, Map<String, Object> record) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> answer : server.items("mock_exam_submissions")) {
            if (Wire.text(answer.get("mock_exam_record_id")).equals(Wire.text(record.get("id")))) {
                answers.add(answer);
            }
        }
        return answers;
    }

    private static MockResponse createRecord(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> exam = exam(server, call, call.param("mock_exam_id"));
        if ("vip".equals(exam.get("permission")) && !vip(user)) {
            throw call.refuse(40003, "This mock exam is for VIP members");
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("user_uuid", user.get("uuid"));
        record.put("mock_exam_id", exam.get("id"));
        record.put("mock_exam_title", exam.get("title"));
        record.put("category", exam.get("category"));
        record.put("status", "doing");
        record.put("scoring_status", "unscored");
        record.put("latest_task_id", 0);
        record.put("last_submission_at", System.currentTimeMillis() / 1000);
        record.put("candidate_name", null);
        record = server.seed("mock_exam_records", record);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mock_exam_record_id", record.get("id"));
        return call.ok(data);
    }

    private static MockResponse records(StubServer server, StubCall call) {
        List<Object> list = new ArrayList<>();
        List<Map<String, Object>> mine = mine(server, call.requireUser());
        Collections.reverse(mine);
        for (Map<String, Object> record : mine) {
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("last_submission_at", record.get("last_submission_at"));
            view.put("mock_exam_id", record.get("mock_exam_id"));
            view.put("mock_exam_record_id", record.get("id"));
            view.put("mock_exam_title", record.get("mock_exam_title"));
            view.put("status", record.get("status"));
            view.put("candidate_name", record.get("candidate_name"));
            list.add(view);
        }
        return call.ok(call.page(list, "mock_exam_record_list"));
    }

    /** Keeps one answer an item (a later one replaces it); the last item's answer ends the attempt. */
    private static MockResponse submit(StubServer server, StubCall call) {
        Map<String, Object> record = record(server, call);
        if (!"doing".equals(record.get("status"))) {
            throw call.refuse(40005, "This mock exam is already finished");
        }
        for (Map<String, Object> answer : submissions(server, record)) {
            if (Wire.text(answer.get("model_id")).equals(call.param("model_id"))
                    && Wire.text(answer.get("mock_exam_task_id")).equals(call.param("mock_exam_task_id"))) {
                server.remove("mock_exam_submissions", answer);
            }
        }
        Map<String, Object> answer = call.store("mock_exam_submissions");
        record.put("latest_task_id", call.intParam("mock_exam_task_id", 0));
        record.put("last_submission_at", System.currentTimeMillis() / 1000);
        List<Map<String, Object>> questions = questions(exam(server, call, record.get("mock_exam_id")));
        Map<String, Object> last = questions.isEmpty() ? null : questions.get(questions.size() - 1);
        if (last != null && Wire.text(last.get("id")).equals(Wire.text(answer.get("model_id")))
                && Wire.text(last.get("mock_exam_task_id")).equals(Wire.text(answer.get("mock_exam_task_id")))) {
            record.put("status", "finished");
        }
        return call.ok(null);
    }

    // ---- scoring ----

    private static boolean vip(Map<String, Object> user) {
        Object vip = user.get("vip_info");
        return vip instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) vip).get("is_vip"));
    }

    static String section(String model) {
        if (SPEAKING.contains(model)) {
            return "speaking";
        }
        if (WRITING.contains(model)) {
            return "writing";
        }
        return READING.contains(model) ? "reading" : "listening";
    }

    private static List<String> words(Object text) {
        List<String> words = new ArrayList<>();
        for (String word : String.valueOf(text == null ? "" : text).toLowerCase(Locale.ROOT).split("[^a-z0-9']+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** The share (0..1) of the reference answer's words the answer has; without one, 1 if answered. */
    static double share(Map<String, Object> question, Object answer) {
        List<String> given = words(answer);
        List<String> wanted = words(question.get("answer_in_text"));
        if (wanted.isEmpty()) {
            return given.isEmpty() ? 0 : 1;
        }
        Set<String> have = new HashSet<>(given);
        int found = 0;
        for (String word : wanted) {
            if (have.contains(word)) {
                found++;
            }
        }
        return (double) found / wanted.size();
    }

    /** Scores a finished attempt; the record keeps the scores and each question type's accuracy. */
    private static MockResponse score(StubServer server, StubCall call) {
        Map<String, Object> record = record(server, call);
        if (!vip(call.requireUser())) {
            throw call.refuse(40003, "Scoring a mock exam is for VIP members");
        }
        Map<String, Map<String, Object>> byItem = new LinkedHashMap<>();
        for (Map<String, Object> answer : submissions(server, record)) {
            byItem.put(Wire.text(answer.get("mock_exam_task_id")) + "/" + Wire.text(answer.get("model_id")), answer);
        }
        Map<String, double[]> sections = new LinkedHashMap<>();
        Map<String, double[]> types = new LinkedHashMap<>();
        Map<String, Map<String, Object>> typeInfo = new LinkedHashMap<>();
        for (Map<String, Object> question : questions(exam(server, call, record.get("mock_exam_id")))) {
            Map<String, Object> answer = byItem.get(Wire.text(question.get("mock_exam_task_id")) + "/"
                    + Wire.text(question.get("id")));
            double share = answer == null ? 0 : share(question, answer.get("text"));
            long itemScore = Math.round(10 + 80 * share);
            if (answer != null) {
                answer.put("score", itemScore);
            }
            String model = Wire.text(question.get("model"));
            double[] section = sections.computeIfAbsent(section(model), k -> new double[2]);
            section[0] += itemScore;
            section[1]++;
            double[] type = types.computeIfAbsent(model, k -> new double[2]);
            type[0] += share * 100;
            type[1]++;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("model", model);
            info.put("short_name", question.getOrDefault("pte_short_name", model.toUpperCase(Locale.ROOT)));
            info.put("section", section(model));
            typeInfo.put(model, info);
        }
        Map<String, Object> breakdown = new LinkedHashMap<>();
        long total = 0;
        for (String name : SECTIONS) {
            double[] section = sections.get(name);
            if (section != null) {
                long mean = Math.round(section[0] / section[1]);
                breakdown.put(name, mean);
                total += mean;
            }
        }
        List<Object> accuracies = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> type : typeInfo.entrySet()) {
            Map<String, Object> accuracy = new LinkedHashMap<>(type.getValue());
            double[] sum = types.get(type.getKey());
            accuracy.put("accuracy", Math.round(sum[0] / sum[1]));
            accuracies.add(accuracy);
        }
        Map<String, Object> scores = new LinkedHashMap<>();
        scores.put("overall_score", breakdown.isEmpty() ? 10 : Math.round((double) total / breakdown.size()));
        scores.put("breakdown", breakdown);
        record.put("scores", scores);
        record.put("accuracies", accuracies);
        record.put("status", "finished");
        record.put("scoring_status", "scored");
        return call.ok(null);
    }

    /** MockScoreInfo: the title, status and, once scored, the scores by section and question type. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> scoreInfo(StubServer server, StubCall call, Map<String, Object> record) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("category", record.get("category"));
        info.put("is_vip", vip(user));
        info.put("last_submission_at", record.get("last_submission_at"));
        info.put("mock_exam_title", record.get("mock_exam_title"));
        info.put("scoring_status", record.get("scoring_status"));
        info.put("accuracy_status", vip(user) ? "normal" : "not_vip");
        info.put("candidate_name", record.get("candidate_name"));
        info.put("candidate_name_submitted", record.get("candidate_name"));
        Map<String, Object> owner = new LinkedHashMap<>();
        owner.put("nickname", user.get("nickname"));
        owner.put("image_url", user.get("image_url"));
        info.put("user", owner);
        Map<String, Object> scores = (Map<String, Object>) record.get("scores");
        if (scores == null) {
            info.put("scoring_details", null);
            return info;
        }
        Map<String, Object> breakdown = (Map<String, Object>) scores.get("breakdown");
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("overall_score", scores.get("overall_score"));
        details.put("breakdown", breakdown);
        Map<String, Object> skills = new LinkedHashMap<>();
        for (String skill : Arrays.asList("fluency", "grammar", "pronunciation", "spelling", "vocabulary",
                "written_discourse")) {
            skills.put(skill, scores.get("overall_score"));
        }
        details.put("enabling_skills", skills);
        List<Object> divisions = new ArrayList<>();
        for (String name : SECTIONS) {
            if (breakdown.get(name) == null) {
                continue;
            }
            List<Object> sectionTypes = new ArrayList<>();
            double accuracySum = 0;
            for (Object entry : (List<Object>) record.get("accuracies")) {
                Map<String, Object> type = new LinkedHashMap<>((Map<String, Object>) entry);
                if (name.equals(type.get("section"))) {
                    type.put("score", breakdown.get(name));
                    type.put("is_present", true);
                    accuracySum += ((Number) type.get("accuracy")).doubleValue();
                    sectionTypes.add(type);
                }
            }
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("accuracy", sectionTypes.isEmpty() ? 0 : accuracySum / sectionTypes.size());
            total.put("score", breakdown.get(name));
            total.put("weight_percentage", "100%");
            total.put("weight_score", 90);
            Map<String, Object> division = new LinkedHashMap<>();
            division.put("label", Character.toUpperCase(name.charAt(0)) + name.substring(1));
            division.put("value", name);
            division.put("total", total);
            division.put("types", sectionTypes);
            divisions.add(division);
        }
        details.put("divisions", divisions);
        details.put("type_detail", divisions.isEmpty() ? null : divisions.get(0));
        info.put("scoring_details", details);
        return info;
    }

    /** The answers of one section, page by page: each with its question and the item's score. */
    private static MockResponse scoreDetail(StubServer server, StubCall call) {
        Map<String, Object> record = record(server, call);
        Map<String, Map<String, Object>> byItem = new LinkedHashMap<>();
        for (Map<String, Object> answer : submissions(server, record)) {
            byItem.put(Wire.text(answer.get("mock_exam_task_id")) + "/" + Wire.text(answer.get("model_id")), answer);
        }
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> question : questions(exam(server, call, record.get("mock_exam_id")))) {
            String model = Wire.text(question.get("model"));
            if (!section(model).equals(call.param("division"))) {
                continue;
            }
            Map<String, Object> answer = byItem.get(Wire.text(question.get("mock_exam_task_id")) + "/"
                    + Wire.text(question.get("id")));
            // serial_number is the question's place in its section: the page the app asks for with
            // page_size 1 to show that one answer.
            question.put("serial_number", details.size() + 1);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("mock_exam_submission_id", answer == null ? 0 : answer.get("id"));
            detail.put("question", question);
            detail.put("answer", answer == null ? null : answerView(answer, model));
            details.add(detail);
        }
        Map<String, Object> data = call.page(details, "details");
        Map<String, Object> recordDetails = new LinkedHashMap<>();
        recordDetails.put("details", data.remove("details"));
        recordDetails.put("mock_exam_title", record.get("mock_exam_title"));
        data.put("record_details", recordDetails);
        return call.ok(data);
    }

    private static Map<String, Object> answerView(Map<String, Object> answer, String model) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", answer.get("id"));
        view.put("model_class", model);
        view.put("model_id", answer.get("model_id"));
        view.put("text", answer.get("text"));
        view.put("audio_url", SPEAKING.contains(model) ? answer.get("text") : null);
        view.put("audio_file_name", "");
        view.put("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
                .format(new java.util.Date(((Number) answer.get("created_at")).longValue() * 1000)));
        view.put("timetaken", answer.get("total_timetaken"));
        view.put("total_timetaken", answer.get("total_timetaken"));
        boolean scored = answer.get("score") != null;
        view.put("score_status", scored ? "ai_completed" : "unscored");
        view.put("total_score", scored ? answer.get("score") : 0);
        view.put("plain_max_score", 90);
        view.put("scores", new LinkedHashMap<>());
        view.put("score_details", new LinkedHashMap<>());
        return view;
    }
}
