package com.rennevio.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: the MP3, loop and stream practice endpoints.
 * <ul>
 * <li>MP3 topics, MP3 queues, stream numbers and stream questions are read from the questions a
 * test seeds ({@link PracticeEndpoints#seedQuestion}): a question's "audio_urls"
 * ([{accent_name, url}]), else its "audios" ([{tag, audio_url}]), else its "audio_url" give its
 * recordings; "answer_audio_urls" the recorded answer; "pte_short_name" the type's name.</li>
 * <li>The loop results (answers/batch) are the user's stored answers (PracticeEndpoints creates and
 * scores them) with their question; a typed answer is compared word by word with the question's
 * text (correct, missing, other).</li>
 * <li>Collections in batch are stored as PracticeEndpoints stores single ones. Stream records are
 * the "stream_records" items a test seeds for a user ({user_uuid, question_type, answer_ids,
 * total_count, accuracy_rate, created_at}).</li>
 * </ul>
 */
public class LooperEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        server.get("api/v1/mp3/topics", call -> call.ok(topics(server)));
        server.get("api/v1/mp3/questions", call -> call.ok(mp3Queue(server, call)));
        server.get("api/v1/streams/nums", call -> {
            List<Object> nums = new ArrayList<>();
            for (Map<String, Object> question : selected(server, call)) {
                nums.add(question.get("num"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", nums);
            return call.ok(data);
        });
        server.get("api/v1/streams/questions", call -> call.ok(streamQuestions(server, call)));
        server.get("api/v1/users/answers/batch", call -> call.ok(answerBatch(server, call)));
        server.post("api/v1/users/collections/batch", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> body = call.fields();
            String type = Wire.text(body.get("collectable_type"));
            for (Object id : (List<?>) body.get("collectable_ids")) {
                for (Map<String, Object> item : server.items("collections")) {
                    if (user.get("uuid").equals(item.get("user_uuid")) && Wire.text(id).equals(Wire.text(item.get("collectable_id")))
                            && type.equals(Wire.text(item.get("collectable_type")))) {
                        server.remove("collections", item);
                    }
                }
                if ("add".equals(body.get("action"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("user_uuid", user.get("uuid"));
                    item.put("collectable_type", type);
                    item.put("collectable_id", id);
                    item.put("tag", body.get("tag"));
                    server.seed("collections", item);
                }
            }
            return call.ok(null);
        });
        server.get("api/v1/streams/records", call -> {
            Map<String, Object> user = call.requireUser();
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : call.filter(server.items("stream_records"), "question_type")) {
                if (user.get("uuid").equals(record.get("user_uuid"))) {
                    records.add(0, record);
                }
            }
            return call.ok(call.page(records, "records"));
        });
    }

    /** One topic a question type that has questions, in the order of their first question. */
    private static List<Object> topics(StubServer server) {
        Map<String, Map<String, Object>> topics = new LinkedHashMap<>();
        for (Map<String, Object> question : server.items("questions")) {
            String model = Wire.text(question.get("model"));
            if (!topics.containsKey(model)) {
                Map<String, Object> topic = new LinkedHashMap<>();
                topic.put("model", model);
                topic.put("name", question.get("pte_short_name") != null ? question.get("pte_short_name") : model);
                topics.put(model, topic);
            }
        }
        return new ArrayList<>(topics.values());
    }

    /** The questions of the type asked for that pass its tag and search text, by number (newest first if asked). */
    private static List<Map<String, Object>> selected(StubServer server, StubCall call) {
        String tag = call.param("tag");
        String search = call.param("search_text");
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> question : server.items("questions")) {
            if (!Wire.text(question.get("model")).equals(call.param("model"))) {
                continue;
            }
            if (tag != null && !tag.isEmpty() && !"all".equals(tag) && !((List<?>) question.getOrDefault("tags", new ArrayList<>())).contains(tag)) {
                continue;
            }
            if (search != null && !search.isEmpty() && !Wire.text(question.get("num")).equals(search)
                    && !Wire.text(question.get("title")).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                continue;
            }
            kept.add(question);
        }
        kept.sort((a, b) -> Long.compare(((Number) a.get("num")).longValue(), ((Number) b.get("num")).longValue()));
        if ("updated_at".equals(call.param("order_method"))) {
            kept.sort((a, b) -> Long.compare(((Number) b.getOrDefault("updated_at", 0L)).longValue(),
                    ((Number) a.getOrDefault("updated_at", 0L)).longValue()));
        }
        return kept;
    }

    /** A question's recordings as [{accent_name, url, tag}]. */
    private static List<Object> audioUrls(Map<String, Object> question) {
        List<Object> urls = new ArrayList<>();
        if (question.get("audio_urls") instanceof List) {
            urls.addAll((List<?>) question.get("audio_urls"));
        } else if (question.get("audios") instanceof List) {
            for (Object audio : (List<?>) question.get("audios")) {
                Map<?, ?> entry = (Map<?, ?>) audio;
                Map<String, Object> url = new LinkedHashMap<>();
                url.put("accent_name", entry.get("tag"));
                url.put("url", entry.get("audio_url"));
                url.put("tag", entry.get("tag"));
                urls.add(url);
            }
        } else if (question.get("audio_url") != null) {
            Map<String, Object> url = new LinkedHashMap<>();
            url.put("accent_name", "default");
            url.put("url", question.get("audio_url"));
            url.put("tag", "default");
            urls.add(url);
        }
        return urls;
    }

    /** The MP3 queue of a type: the page of numbers asked for and each one's recordings (Mp3PassWordInfo). */
    private static Map<String, Object> mp3Queue(StubServer server, StubCall call) {
        List<Object> nums = new ArrayList<>();
        List<Object> infos = new ArrayList<>();
        for (Object item : (List<?>) call.page(selected(server, call), "list").get("list")) {
            Map<?, ?> question = (Map<?, ?>) item;
            @SuppressWarnings("unchecked")
            Map<String, Object> q = (Map<String, Object>) question;
            nums.add(q.get("num"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", q.get("id"));
            info.put("num", q.get("num"));
            info.put("audio_urls", audioUrls(q));
            info.put("answer_audio_urls", q.getOrDefault("answer_audio_urls", new ArrayList<>()));
            infos.add(info);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nums", nums);
        data.put("all_audio_list", infos);
        return data;
    }

    /** The questions whose numbers the app sent (question_nums "3,1,2"), with text, picture and recordings. */
    private static Map<String, Object> streamQuestions(StubServer server, StubCall call) {
        Set<String> wanted = new HashSet<>(Arrays.asList(String.valueOf(call.param("question_nums")).split(",")));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> question : selected(server, call)) {
            if (wanted.contains(Wire.text(question.get("num")))) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", question.get("id"));
                info.put("num", question.get("num"));
                info.put("text", question.get("text"));
                info.put("image_url", question.get("image_url"));
                info.put("audio_urls", audioUrls(question));
                list.add(info);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** The user's answers of a batch (answer_ids "12,15"), in that order or by score, each with its question (LoopAnswer). */
    private static Map<String, Object> answerBatch(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        List<Map<String, Object>> answers = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList(String.valueOf(call.param("answer_ids")).split(",")))) {
            Map<String, Object> answer = server.find("answers", "id", id.trim());
            if (answer != null && user.get("uuid").equals(answer.get("user_uuid"))) {
                answers.add(answer);
            }
        }
        if ("total_score".equals(call.param("sort_by"))) {
            answers.sort((a, b) -> Double.compare(score(a), score(b)));
            if ("desc".equals(call.param("order"))) {
                java.util.Collections.reverse(answers);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> answer : answers) {
            out.add(batchItem(server, user, answer));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("answers", out);
        return data;
    }

    private static double score(Map<String, Object> answer) {
        Object score = answer.get("total_score");
        return score instanceof Number ? ((Number) score).doubleValue() : -1;
    }

    private static Map<String, Object> batchItem(StubServer server, Map<String, Object> user, Map<String, Object> answer) {
        Map<String, Object> question = server.find("questions", "id", answer.get("model_id"));
        Map<String, Object> loopQuestion = new LinkedHashMap<>();
        String text = question == null ? "" : Wire.text(question.get("text"));
        if (question != null) {
            loopQuestion.put("id", question.get("id"));
            loopQuestion.put("num", question.get("num"));
            loopQuestion.put("name", question.get("title"));
            loopQuestion.put("text", text);
            loopQuestion.put("labels", question.get("labels"));
            for (Map<String, Object> item : server.items("collections")) {
                if (user.get("uuid").equals(item.get("user_uuid")) && Wire.text(question.get("id")).equals(Wire.text(item.get("collectable_id")))
                        && Wire.text(question.get("model")).equals(Wire.text(item.get("collectable_type")))) {
                    loopQuestion.put("collection_id", item.get("id"));
                    loopQuestion.put("collection_tag", item.get("tag"));
                }
            }
        }
        String typed = answer.get("text") == null ? "" : Wire.text(answer.get("text")).trim();
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("audio_text", typed);
        if ("ai_completed".equals(answer.get("score_status"))) {
            if (answer.get("audio_url") == null || Wire.text(answer.get("audio_url")).isEmpty()) {
                details.put("rich_text", richText(text, typed));
            } else {
                List<Object> words = new ArrayList<>();
                for (String word : text.trim().split("\\s+")) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("target", word);
                    detail.put("score", answer.get("total_score"));
                    words.add(detail);
                }
                details.put("details", words);
            }
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", answer.get("id"));
        item.put("question", loopQuestion);
        item.put("total_score", answer.get("total_score"));
        item.put("plain_max_score", answer.get("plain_max_score"));
        item.put("model_class", answer.get("model_class"));
        item.put("model_id", Wire.text(answer.get("model_id")));
        item.put("score_status", answer.get("score_status"));
        item.put("score_details", details);
        item.put("is_answered", !typed.isEmpty() || answer.get("audio_url") != null);
        return item;
    }

    /** The question's words as typed right ("correct") or not ("missing"), then the typed words it lacks ("other"). */
    static List<Object> richText(String source, String typed) {
        List<String> given = new ArrayList<>();
        for (String word : typed.toLowerCase(Locale.ROOT).split("\\s+")) {
            String bare = word.replaceAll("[^\\p{L}\\p{N}']", "");
            if (!bare.isEmpty()) {
                given.add(bare);
            }
        }
        List<Object> out = new ArrayList<>();
        for (String word : source.trim().split("\\s+")) {
            String bare = word.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}']", "");
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("text", word);
            entry.put("type", given.remove(bare) ? "correct" : "missing");
            out.add(entry);
        }
        for (String extra : given) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("text", extra);
            entry.put("type", "other");
            out.add(entry);
        }
        return out;
    }
}
