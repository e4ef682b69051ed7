package com.rennevio.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend: the practice endpoints (PracticeService and the answer upload).
 * <ul>
 * <li>Questions are seeded by a test ({@link #seedQuestion}): fields as QuestionDetailItem reads
 * them, plus "model" (the question type) and "tags". The practice overview counts them and the
 * user's practised ones; tags, filters (practised, collected colour) and order methods are those
 * this stand-in applies; lists and details carry the item in the app's wire encoding
 * (partial_e "e1").</li>
 * <li>Answers the app creates are stored. Their AI score is a plain stand-in derived from the
 * answer: the words typed, or two words a second of the recording, give 10 + 2 a word, at most 90;
 * each word of the question text is scored at that level. Scoring needs VIP or a free credit
 * (seeded with {@link #seedCredits}) and a verified account.</li>
 * <li>Comments (with exam reports), bookmarks, collections, practice records, frameworks, AI
 * explanations (VIP only; the text names the word asked about), downloads (seeded; a "vip" file is
 * locked for others) and process logs: stored as posted and served back from the store.</li>
 * </ul>
 */
public class PracticeEndpoints implements StubServer.Endpoints {
    /** The code the app reads as "for VIP members only" (ExplanationPresenter). */
    static final int CODE_NEED_VIP = 16023;
    /** The code the app reads as "scoring is being processed" (AnswerScorePresenter). */
    static final int CODE_NO_CREDIT = 16002;

    /** A question of a type ("read_alouds", "r_mcs", ...), as a test gives it. */
    public static Map<String, Object> seedQuestion(StubServer server, Map<String, Object> question) {
        Map<String, Object> item = new LinkedHashMap<>(question);
        item.putIfAbsent("num", server.items("questions").size() + 1);
        item.putIfAbsent("title", "#" + item.get("num"));
        item.putIfAbsent("name", item.get("title"));
        item.putIfAbsent("kind", "complete");
        item.putIfAbsent("tags", new ArrayList<>());
        item.putIfAbsent("updated_at", System.currentTimeMillis() / 1000);
        return server.seed("questions", item);
    }

    /** Free AI scoring credits of a user (speaking and writing alike). */
    public static void seedCredits(StubServer server, String account, int credits) {
        server.user(account).put("ai_credits", credits);
    }

    @Override
    public void register(StubServer server) {
        server.get("api/v1/questions/overview", call -> call.ok(overview(server, call)));
        server.get("api/v1/questions/tags", call -> call.ok(tags(server, call)));
        server.get("api/v1/questions", call -> call.ok(questionList(server, call)));
        server.get("api/v1/questions/detail", call -> call.ok(questionDetail(server, call)));
        server.post("api/v1/users/practice_records/clear", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> reset = new LinkedHashMap<>();
            reset.put("user_uuid", user.get("uuid"));
            reset.put("model", call.param("model"));
            reset.put("at", System.nanoTime());
            server.seed("practice_resets", reset);
            return call.answer(0, "Practice records cleared", null);
        });
        registerAnswers(server);
        registerComments(server);
        registerCollections(server);
        registerFrameworks(server);
        server.post("api/v1/ai_explans/create", call -> explanation(server, call));
        server.get("api/v1/ai_explans/detail", call -> {
            Map<String, Object> item = server.find("ai_explans", "ai_explan_id", call.param("ai_explan_id"));
            return item == null ? call.error(404, "Not found") : call.ok(item);
        });
        server.post("api/v1/ai_explans/votes", call -> {
            call.requireUser();
            call.store("ai_explan_votes");
            return call.ok(null);
        });
        server.get("api/v1/downloads", call -> call.ok(downloads(server, call)));
        server.post("api/v1/process_logs", call -> {
            call.store("process_logs");
            return call.ok(null);
        });
    }

    // ---- questions ----

    private static List<Map<String, Object>> questions(StubServer server, String model) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> question : server.items("questions")) {
            if (model == null || model.equals(question.get("model"))) {
                found.add(question);
            }
        }
        found.sort(Comparator.comparingLong(q -> ((Number) q.get("num")).longValue()));
        return found;
    }

    /** The user's answers to a question since the last clearing of the type's practice records. */
    private static List<Map<String, Object>> myAnswers(StubServer server, Map<String, Object> user, Map<String, Object> question) {
        List<Map<String, Object>> mine = new ArrayList<>();
        if (user == null) {
            return mine;
        }
        long since = 0;
        for (Map<String, Object> reset : server.items("practice_resets")) {
            if (user.get("uuid").equals(reset.get("user_uuid")) && String.valueOf(question.get("model")).equals(reset.get("model"))) {
                since = Math.max(since, ((Number) reset.get("at")).longValue());
            }
        }
        for (Map<String, Object> answer : server.items("answers")) {
            if (user.get("uuid").equals(answer.get("user_uuid")) && Wire.text(question.get("id")).equals(Wire.text(answer.get("model_id")))
                    && ((Number) answer.get("at")).longValue() > since) {
                mine.add(answer);
            }
        }
        return mine;
    }

    private static Map<String, Object> collection(StubServer server, Map<String, Object> user, Map<String, Object> question) {
        if (user == null) {
            return null;
        }
        for (Map<String, Object> item : server.items("collections")) {
            if (user.get("uuid").equals(item.get("user_uuid")) && Wire.text(question.get("id")).equals(Wire.text(item.get("collectable_id")))
                    && String.valueOf(question.get("model")).equals(item.get("collectable_type"))) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> overview(StubServer server, StubCall call) {
        Map<String, Object> user = call.user();
        Map<String, Object> menus = new LinkedHashMap<>();
        for (Map<String, Object> question : questions(server, null)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> menu = (Map<String, Object>) menus.computeIfAbsent(String.valueOf(question.get("model")), k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("total_count", 0);
                m.put("total_practiced_count", 0);
                return m;
            });
            menu.put("total_count", (int) menu.get("total_count") + 1);
            if (!myAnswers(server, user, question).isEmpty()) {
                menu.put("total_practiced_count", (int) menu.get("total_practiced_count") + 1);
            }
        }
        return menus;
    }

    private static Map<String, Object> tag(String tag, String label) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", tag);
        item.put("tag", tag);
        item.put("label", label);
        return item;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> tags(StubServer server, StubCall call) {
        Set<String> names = new LinkedHashSet<>();
        for (Map<String, Object> question : questions(server, call.param("model"))) {
            for (Object tag : (List<?>) question.get("tags")) {
                names.add(String.valueOf(tag));
            }
        }
        List<Object> tagList = new ArrayList<>();
        tagList.add(tag("all", "All"));
        for (String name : names) {
            // the chip reads the tag's name, not its key: "weekly_hot" -> "Weekly hot"
            String label = name.replace('_', ' ');
            tagList.add(tag(name, label.isEmpty() ? label : Character.toUpperCase(label.charAt(0)) + label.substring(1)));
        }
        List<Object> orders = new ArrayList<>();
        orders.add(tag("updated_at", "Newest"));
        orders.add(tag("num", "Number"));
        List<Object> filters = new ArrayList<>();
        filters.add(filterGroup("practice", "Practice", tag("practiced", "Practised"), tag("unpracticed", "Not practised")));
        filters.add(filterGroup("collection", "Collection", tag("col_orange", "Orange"), tag("col_red", "Red"),
                tag("col_green", "Green"), tag("col_blue", "Blue")));
        // each group's one action (the filter panel's button): reset the type's practice records, clear its colour tags
        ((Map<String, Object>) filters.get(0)).put("actions", java.util.Arrays.asList(tag("pra_delete", "Reset practice records")));
        ((Map<String, Object>) filters.get(1)).put("actions", java.util.Arrays.asList(tag("col_delete", "Clear collections")));
        Map<String, Object> main = new LinkedHashMap<>();
        main.put("tag", tagList);
        main.put("order_method", orders);
        main.put("filter", filters);
        return main;
    }

    @SafeVarargs
    private static Map<String, Object> filterGroup(String tag, String label, Map<String, Object>... items) {
        Map<String, Object> group = tag(tag, label);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> item : items) {
            item.put("id", tag);
            list.add(item);
        }
        group.put("items", list);
        return group;
    }

    /**
     * The questions of a type that pass the tag, search text and filters the app sent, in the
     * order asked for.
     */
    private static List<Map<String, Object>> selected(StubServer server, StubCall call) {
        Map<String, Object> user = call.user();
        String tag = call.param("tag");
        String search = call.param("search_text");
        Object filter = Wire.toJsonValue(call.param("filter"));
        List<Map<String, Object>> kept = new ArrayList<>();
        for (Map<String, Object> question : questions(server, call.param("model"))) {
            if (tag != null && !tag.isEmpty() && !"all".equals(tag) && !((List<?>) question.get("tags")).contains(tag)) {
                continue;
            }
            if (search != null && !search.isEmpty() && !Wire.text(question.get("num")).equals(search)
                    && !String.valueOf(question.get("title")).toLowerCase().contains(search.toLowerCase())
                    && !String.valueOf(question.get("text")).toLowerCase().contains(search.toLowerCase())) {
                continue;
            }
            if (filter instanceof List && !passes((List<?>) filter, server, user, question)) {
                continue;
            }
            if ("complete".equals(call.param("conditions")) && !"complete".equals(question.get("kind"))) {
                continue;
            }
            kept.add(question);
        }
        if ("updated_at".equals(call.param("order_method"))) {
            kept.sort((a, b) -> Long.compare(((Number) b.get("updated_at")).longValue(), ((Number) a.get("updated_at")).longValue()));
        }
        return kept;
    }

    private static boolean passes(List<?> filters, StubServer server, Map<String, Object> user, Map<String, Object> question) {
        for (Object f : filters) {
            String filter = String.valueOf(f);
            boolean practised = !myAnswers(server, user, question).isEmpty();
            Map<String, Object> collection = collection(server, user, question);
            if ("practiced".equals(filter) && !practised || "unpracticed".equals(filter) && practised) {
                return false;
            }
            if (filter.startsWith("col_") && (collection == null || !filter.equals("col_" + collection.get("tag")))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> addition(StubServer server, Map<String, Object> user, Map<String, Object> question) {
        Map<String, Object> addition = new LinkedHashMap<>();
        Map<String, Object> collection = collection(server, user, question);
        addition.put("title", question.get("title"));
        addition.put("serial_number", question.get("num"));
        addition.put("my_answer_count", myAnswers(server, user, question).size());
        addition.put("collection_id", collection == null ? null : collection.get("id"));
        addition.put("collection_tag", collection == null ? null : collection.get("tag"));
        addition.put("has_shadowing", Boolean.TRUE.equals(question.get("has_shadowing")));
        addition.put("has_demo_audio", Boolean.TRUE.equals(question.get("has_demo_audio")));
        int exams = 0;
        Object mine = null;
        for (Map<String, Object> comment : server.items("comments")) {
            if ("exam".equals(comment.get("category")) && Wire.text(question.get("id")).equals(Wire.text(comment.get("commentable_id")))) {
                exams++;
                if (user != null && user.get("uuid").equals(comment.get("user_uuid"))) {
                    mine = comment.get("id");
                }
            }
        }
        addition.put("exam_count", exams);
        addition.put("exam_comment_id", mine);
        return addition;
    }

    private static Map<String, Object> questionList(StubServer server, StubCall call) {
        Map<String, Object> user = call.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> question : selected(server, call)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("item", Wire.encode(Wire.GSON.toJson(question)));
            item.put("item_addition", addition(server, user, question));
            out.add(item);
        }
        Map<String, Object> data = call.page(out, "questions");
        int practiced = 0;
        for (Map<String, Object> question : selected(server, call)) {
            practiced += myAnswers(server, user, question).isEmpty() ? 0 : 1;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) data.get("page_info");
        info.put("total_practiced_count", practiced);
        data.put("partial_e", "e1");
        return data;
    }

    private static Map<String, Object> questionDetail(StubServer server, StubCall call) {
        Map<String, Object> user = call.user();
        List<Map<String, Object>> list = selected(server, call);
        int at = -1;
        for (int i = 0; i < list.size(); i++) {
            if (Wire.text(list.get(i).get("num")).equals(call.param("num"))) {
                at = i;
            }
        }
        if (at < 0) {
            throw call.refuse(404, "Question not found");
        }
        Map<String, Object> question = list.get(at);
        Map<String, Object> coupons = new LinkedHashMap<>();
        coupons.put("coupon_type", "Coupon::AiScore");
        Object credits = user == null ? 0 : user.getOrDefault("ai_credits", 0);
        coupons.put("ai_s_count", credits);
        coupons.put("ai_w_count", credits);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("ai_score_coupons", coupons);
        detail.put("current_count", at + 1);
        detail.put("count", list.size());
        detail.put("prev_num", at > 0 ? list.get(at - 1).get("num") : null);
        detail.put("next_num", at < list.size() - 1 ? list.get(at + 1).get("num") : null);
        detail.put("partial_e", "e1");
        detail.put("item", Wire.encode(Wire.GSON.toJson(question)));
        detail.put("item_addition", addition(server, user, question));
        List<Object> selections = new ArrayList<>();
        selections.add(sortTag("all", "All"));
        selections.add(sortTag("selection_high", "High scores"));
        detail.put("selection_answer_tags", selections);
        return detail;
    }

    private static Map<String, Object> sortTag(String id, String label) {
        Map<String, Object> tag = new LinkedHashMap<>();
        tag.put("nameid", id);
        tag.put("label", label);
        return tag;
    }

    // ---- answers and their scores ----

    private void registerAnswers(StubServer server) {
        server.post("api/v1/users/answers/create", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> question = server.find("questions", "id", call.param("model_id"));
            if (question == null) {
                throw call.refuse(404, "Question not found");
            }
            String audioUrl = call.param("audio_url");
            if (call.file("file") != null) {
                audioUrl = call.saveFile("file");
            }
            String text = call.param("text");
            if ((audioUrl == null || audioUrl.isEmpty()) && (text == null || text.isEmpty())) {
                throw call.refuse(422, "The answer is empty");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("user_uuid", user.get("uuid"));
            answer.put("model_class", call.param("model"));
            answer.put("model_id", question.get("id"));
            answer.put("text", text);
            answer.put("audio_url", audioUrl);
            answer.put("timetaken", call.intParam("timetaken", 0));
            answer.put("score", call.intParam("score", 0));
            answer.put("score_status", "unscored");
            answer.put("created_at", String.valueOf(System.currentTimeMillis() / 1000));
            answer.put("at", System.nanoTime());
            answer = server.seed("answers", answer);
            return call.ok(scoreEntity(server, user, answer));
        });
        server.post("api/v1/users/answers/score", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> answer = server.find("answers", "id", call.param("answer_id"));
            if (answer == null || !user.get("uuid").equals(answer.get("user_uuid"))) {
                throw call.refuse(404, "Answer not found");
            }
            if (!"ai_completed".equals(answer.get("score_status"))) {
                boolean vip = Boolean.TRUE.equals(((Map<?, ?>) user.get("vip_info")).get("is_vip"));
                int credits = ((Number) user.getOrDefault("ai_credits", 0)).intValue();
                if (!vip && credits <= 0) {
                    throw call.refuse(CODE_NO_CREDIT, "No AI scoring credits left");
                }
                if ("unverified".equals(user.get("verification_status"))) {
                    throw call.refuse(13010, "Please verify your account first");
                }
                if (!vip) {
                    user.put("ai_credits", credits - 1);
                }
                score(server, answer, call.param("dialect"));
            }
            return call.ok(scoreEntity(server, user, answer));
        });
        server.get("api/v1/users/answers/info", call -> {
            Map<String, Object> answer = server.find("answers", "id", call.param("answer_id"));
            return answer == null ? call.error(404, "Answer not found") : call.ok(answerInfo(server, answer));
        });
        server.post("api/v1/users/answers/delete", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> answer = server.find("answers", "id", call.param("answer_id"));
            if (answer == null || !user.get("uuid").equals(answer.get("user_uuid"))) {
                throw call.refuse(404, "Answer not found");
            }
            server.remove("answers", answer);
            return call.ok(null);
        });
        server.get("api/v1/answers", call -> {
            List<Object> answers = new ArrayList<>();
            List<Map<String, Object>> all = server.items("answers");
            if ("selection_high".equals(call.param("sort_filter"))) {
                all.sort((a, b) -> Double.compare(total(b), total(a)));
            } else {
                java.util.Collections.reverse(all);
            }
            for (Map<String, Object> answer : all) {
                String mine = call.param("user_uuid");
                if (Wire.text(answer.get("model_id")).equals(call.param("model_id"))
                        && (mine == null || mine.isEmpty() || mine.equals(answer.get("user_uuid")))) {
                    answers.add(answerInfo(server, answer));
                }
            }
            return call.ok(call.page(answers, "answers"));
        });
        server.get("api/v1/users/answers/suggestion", call -> {
            Map<String, Object> answer = server.find("answers", "id", call.param("answer_id"));
            return answer == null ? call.error(404, "Answer not found") : call.ok(suggestion(answer));
        });
        server.post("api/v1/users/answers/words/create", call -> {
            Map<String, Object> user = call.requireUser();
            if (!Boolean.TRUE.equals(((Map<?, ?>) user.get("vip_info")).get("is_vip"))) {
                throw call.refuse(CODE_NEED_VIP, "Re-scoring a word is for VIP members");
            }
            Map<String, Object> word = call.store("answer_words");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("answer_word_id", word.get("id"));
            return call.ok(data);
        });
        server.get("api/v1/users/answers/words/score", call -> {
            Map<String, Object> word = server.find("answer_words", "id", call.param("answer_word_id"));
            if (word == null) {
                throw call.refuse(404, "Not found");
            }
            Map<String, Object> detail = wordDetail(String.valueOf(word.get("word")), 75, 0, 0);
            // the re-read word as one content word of one syllable, scored at that level
            detail.put("type", "content_word");
            Map<String, Object> syllable = new LinkedHashMap<>();
            syllable.put("content", word.get("word"));
            syllable.put("score", 75);
            syllable.put("score_level", detail.get("score_level"));
            List<Object> syllables = new ArrayList<>();
            syllables.add(syllable);
            detail.put("syllables", syllables);
            Map<String, Object> details = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            list.add(detail);
            details.put("details", list);
            Map<String, Object> answerWord = new LinkedHashMap<>();
            answerWord.put("answer_word_id", word.get("id"));
            answerWord.put("audio_url", word.get("audio_url"));
            answerWord.put("score_status", "ai_completed");
            answerWord.put("score_details", details);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("answer_word", answerWord);
            data.put("score_status", "ai_completed");
            return call.ok(data);
        });
        server.get("api/v1/words/info", call -> {
            Map<String, Object> word = server.find("words", "word", call.param("word"));
            if (word == null) {
                throw call.refuse(404, "Word not found");
            }
            Map<String, Object> info = new LinkedHashMap<>(word);
            info.put("word_id", word.get("id"));
            Map<String, Object> user = call.user();
            Map<String, Object> added = user == null ? null : server.find("new_words", "word", word.get("word"));
            info.put("word_added", added != null && user.get("uuid").equals(added.get("user_uuid")));
            info.put("new_word_id", added == null ? null : added.get("id"));
            return call.ok(info);
        });
    }

    private static double total(Map<String, Object> answer) {
        Object score = answer.get("total_score");
        return score instanceof Number ? ((Number) score).doubleValue() : -1;
    }

    /** The stand-in AI score: 10 + 2 a word, at most 90; a recording counts two words a second. */
    private static void score(StubServer server, Map<String, Object> answer, String dialect) {
        String text = (String) answer.get("text");
        int words = text != null && !text.trim().isEmpty() ? text.trim().split("\\s+").length
                : 2 * ((Number) answer.get("timetaken")).intValue();
        int total = Math.min(90, 10 + 2 * words);
        answer.put("total_score", total);
        answer.put("plain_max_score", 90);
        answer.put("dialect", dialect);
        answer.put("score_status", "ai_completed");
    }

    private static Map<String, Object> wordDetail(String word, double score, int index, int textPos) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("target", word);
        detail.put("comment", word);
        detail.put("score", score);
        detail.put("origin_score", score);
        detail.put("score_level", score >= 75 ? "good" : score >= 45 ? "average" : "poor");
        detail.put("beg_pos", index * 50);
        detail.put("end_pos", index * 50 + 45);
        detail.put("text_beg_pos", textPos);
        return detail;
    }

    private static Map<String, Object> component(String cid, double score) {
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("cid", cid);
        component.put("score", score);
        component.put("max", 90);
        return component;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> attributes(StubServer server, Map<String, Object> answer) {
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("id", answer.get("id"));
        for (String key : new String[]{"audio_url", "text", "model_class", "model_id", "score_status", "created_at", "timetaken",
                "total_score", "plain_max_score"}) {
            attributes.put(key, answer.get(key));
        }
        // kept in epoch seconds; the answer screens read the ISO-8601 text
        String at = Wire.text(answer.get("created_at"));
        if (at.matches("\\d+")) {
            attributes.put("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ROOT)
                    .format(new java.util.Date(Long.parseLong(at) * 1000)));
        }
        Map<String, Object> asked = server.find("questions", "id", answer.get("model_id"));
        if ("wfds".equals(answer.get("model_class")) && asked != null && asked.get("text") != null && answer.get("text") != null) {
            // a dictation is marked as it is created, word by word: right, missing, or extra
            attributes.put("rich_text", LooperEndpoints.richText((String) asked.get("text"), (String) answer.get("text")));
        }
        if ("ai_completed".equals(answer.get("score_status"))) {
            double total = total(answer);
            Map<String, Object> question = server.find("questions", "id", answer.get("model_id"));
            String source = question == null ? null : (String) question.get("text");
            List<Object> details = new ArrayList<>();
            if (source != null && answer.get("audio_url") != null) {
                int pos = 0;
                String[] words = source.trim().split("\\s+");
                for (int i = 0; i < words.length; i++) {
                    pos = source.indexOf(words[i], pos);
                    details.add(wordDetail(words[i], total, i, pos));
                    pos += words[i].length();
                }
            }
            if (answer.get("details") instanceof List) {
                // the rules a typed answer broke, as kept with it: each word's place in the text, its comment and rules
                details.addAll((List<Object>) answer.get("details"));
            }
            Map<String, Object> scoreDetails = new LinkedHashMap<>();
            scoreDetails.put("details", details);
            scoreDetails.put("audio_text", answer.get("text"));
            scoreDetails.put("details_version", 1);
            // Read Aloud words are scored one by one (word version 2), so each can be re-read and re-scored
            scoreDetails.put("word_version", "read_alouds".equals(answer.get("model_class")) ? 2 : 1);
            if (source != null && answer.get("text") != null && (answer.get("audio_url") == null || "".equals(answer.get("audio_url")))) {
                scoreDetails.put("rich_text", LooperEndpoints.richText(source, (String) answer.get("text")));
            }
            scoreDetails.put("colors", new LinkedHashMap<>());
            Map<String, Object> userDetails = new LinkedHashMap<>();
            Map<String, Object> user = server.find("users", "uuid", answer.get("user_uuid"));
            userDetails.put("uuid", answer.get("user_uuid"));
            userDetails.put("nickname", user == null ? null : user.get("nickname"));
            scoreDetails.put("user_details", userDetails);
            List<Object> dimensions = new ArrayList<>();
            Map<String, Object> components = new LinkedHashMap<>();
            for (String cid : hasAudio(answer) ? new String[]{"content", "pronunciation", "fluency"}
                    : new String[]{"content", "grammar", "vocab"}) {
                components.put(cid, component(cid, total));
                Map<String, Object> dimension = new LinkedHashMap<>();
                dimension.put("label", cid);
                dimension.put("key", cid);
                dimension.put("value", (int) total);
                dimension.put("blog_url", "");
                dimensions.add(dimension);
            }
            scoreDetails.put("dimensions", dimensions);
            Map<String, Object> scores = new LinkedHashMap<>();
            scores.put("details_version", 1);
            scores.put("components", components);
            attributes.put("score_details", scoreDetails);
            attributes.put("scores", scores);
            attributes.put("improve_suggestion", suggestion(answer));
        }
        return attributes;
    }

    private static Map<String, Object> answerInfo(StubServer server, Map<String, Object> answer) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", answer.get("id"));
        info.put("attributes", attributes(server, answer));
        Map<String, Object> user = server.find("users", "uuid", answer.get("user_uuid"));
        info.put("user", user == null ? null : server.view(user));
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> comment : server.items("comments")) {
            if ("answer".equals(comment.get("commentable_type")) && Wire.text(answer.get("id")).equals(Wire.text(comment.get("commentable_id")))) {
                comments.add(commentView(server, comment, null));
            }
        }
        info.put("comments", comments);
        return info;
    }

    private static Map<String, Object> scoreEntity(StubServer server, Map<String, Object> user, Map<String, Object> answer) {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("score_status", answer.get("score_status"));
        Map<String, Object> coupons = new LinkedHashMap<>();
        coupons.put("ai_s_count", user.getOrDefault("ai_credits", 0));
        coupons.put("ai_w_count", user.getOrDefault("ai_credits", 0));
        entity.put("ai_score_coupons", coupons);
        entity.put("answer", attributes(server, answer));
        return entity;
    }

    /** A recorded answer: the app sends an empty address with a typed one. */
    private static boolean hasAudio(Map<String, Object> answer) {
        return answer.get("audio_url") != null && !"".equals(answer.get("audio_url"));
    }

    /** Suggestions derived from a scored answer: one for each of its lowest dimensions. */
    private static Map<String, Object> suggestion(Map<String, Object> answer) {
        Map<String, Object> suggestion = new LinkedHashMap<>();
        boolean scored = "ai_completed".equals(answer.get("score_status"));
        suggestion.put("available", scored);
        suggestion.put("status", scored ? "completed" : "failed");
        List<Object> items = new ArrayList<>();
        if (scored && total(answer) < 90) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("content", hasAudio(answer) ? "Speak more of the text to raise fluency and content."
                    : "Write more words to raise content and vocabulary.");
            items.add(item);
        }
        suggestion.put("suggestions", items);
        return suggestion;
    }

    // ---- comments, exam reports and bookmarks ----

    private void registerComments(StubServer server) {
        server.post("api/v1/comments/create", call -> {
            call.requireUser();
            if (call.param("text") == null || call.param("text").trim().isEmpty()) {
                throw call.refuse(422, "The comment is empty");
            }
            Map<String, Object> comment = call.store("comments");
            comment.put("created_at_time", comment.get("created_at"));
            comment.put("likes", 0);
            int exams = 0;
            for (Map<String, Object> other : server.items("comments")) {
                if ("exam".equals(other.get("category")) && Wire.text(comment.get("commentable_id")).equals(Wire.text(other.get("commentable_id")))) {
                    exams++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", comment.get("id"));
            data.put("exam_count", exams);
            return call.ok(data);
        });
        server.post("api/v1/comments/delete", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> comment = server.find("comments", "id", call.param("comment_id"));
            if (comment == null || !user.get("uuid").equals(comment.get("user_uuid"))) {
                throw call.refuse(404, "Comment not found");
            }
            server.remove("comments", comment);
            return call.ok(null);
        });
        server.get("api/v1/comments", call -> call.ok(comments(server, call, false)));
        server.get("api/v1/comments/top", call -> call.ok(comments(server, call, true)));
        server.get("api/v1/comments/exams", call -> {
            Map<String, Object> user = call.requireUser();
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> comment : server.items("comments")) {
                if ("exam".equals(comment.get("category")) && Wire.text(comment.get("commentable_id")).equals(call.param("commentable_id"))
                        && user.get("uuid").equals(comment.get("user_uuid"))) {
                    mine.add(comment);
                }
            }
            java.util.Collections.reverse(mine);
            return call.ok(call.page(mine, "comments"));
        });
        server.get("api/v1/comments/bookmarks", call -> {
            Map<String, Object> user = call.user();
            boolean any = false;
            for (Map<String, Object> bookmark : server.items("bookmarks")) {
                Map<String, Object> comment = server.find("comments", "id", bookmark.get("comment_id"));
                any |= user != null && comment != null && user.get("uuid").equals(bookmark.get("user_uuid"))
                        && Wire.text(comment.get("commentable_id")).equals(call.param("commentable_id"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bookmarks", any);
            return call.ok(data);
        });
        server.post("api/v1/comments/bookmarks/update", call -> {
            Map<String, Object> user = call.requireUser();
            for (Map<String, Object> bookmark : server.items("bookmarks")) {
                if (user.get("uuid").equals(bookmark.get("user_uuid")) && Wire.text(bookmark.get("comment_id")).equals(call.param("comment_id"))) {
                    server.remove("bookmarks", bookmark);
                }
            }
            if ("true".equals(call.param("bookmarked"))) {
                call.store("bookmarks");
            }
            return call.ok(null);
        });
    }

    private static Map<String, Object> commentView(StubServer server, Map<String, Object> comment, Map<String, Object> viewer) {
        Map<String, Object> view = new LinkedHashMap<>(comment);
        Map<String, Object> user = server.find("users", "uuid", comment.get("user_uuid"));
        view.put("user_nickname", user == null ? null : user.get("nickname"));
        view.put("images", Wire.toJsonValue(comment.get("comment_image_urls")));
        Map<String, Object> likes = new LinkedHashMap<>();
        likes.put("like_count", comment.get("likes"));
        likes.put("liked", false);
        view.put("like_info", likes);
        int marks = 0;
        boolean mine = false;
        for (Map<String, Object> bookmark : server.items("bookmarks")) {
            if (Wire.text(comment.get("id")).equals(Wire.text(bookmark.get("comment_id")))) {
                marks++;
                mine |= viewer != null && viewer.get("uuid").equals(bookmark.get("user_uuid"));
            }
        }
        Map<String, Object> bookmarkInfo = new LinkedHashMap<>();
        bookmarkInfo.put("bookmark_count", marks);
        bookmarkInfo.put("bookmarked", mine);
        view.put("bookmark_info", bookmarkInfo);
        return view;
    }

    /** The top-level comments of an item with their replies; "top" puts the most liked first. */
    private static Map<String, Object> comments(StubServer server, StubCall call, boolean top) {
        Map<String, Object> viewer = call.user();
        List<Map<String, Object>> leads = new ArrayList<>();
        List<Map<String, Object>> all = server.items("comments");
        for (Map<String, Object> comment : all) {
            Object parent = comment.get("parent_id");
            if (Wire.text(comment.get("commentable_id")).equals(call.param("commentable_id"))
                    && String.valueOf(comment.get("commentable_type")).equals(call.param("commentable_type"))
                    && (parent == null || String.valueOf(parent).isEmpty()) && !"exam".equals(comment.get("category"))) {
                leads.add(comment);
            }
        }
        java.util.Collections.reverse(leads);
        if (top) {
            leads.sort((a, b) -> Long.compare(((Number) b.get("likes")).longValue(), ((Number) a.get("likes")).longValue()));
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> lead : leads) {
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> reply : all) {
                if (Wire.text(lead.get("id")).equals(Wire.text(reply.get("parent_id")))) {
                    replies.add(commentView(server, reply, viewer));
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("lead", commentView(server, lead, viewer));
            item.put("replies", replies);
            out.add(item);
        }
        Map<String, Object> data = call.page(out, "comments");
        data.put("comment_count", out.size());
        Object code = viewer == null ? null : viewer.get("community");
        if (code != null) {
            // the viewer's community (the code update_info keeps), as the comment screens read it
            Map<String, Object> known = server.find("communities", "code", code);
            Map<String, Object> community = new LinkedHashMap<>();
            community.put("code", code);
            community.put("name", known == null ? null : known.get("name"));
            data.put("community", community);
        }
        return data;
    }

    // ---- collections ----

    private void registerCollections(StubServer server) {
        server.post("api/v1/users/collections/create", call -> {
            Map<String, Object> user = call.requireUser();
            for (Map<String, Object> item : server.items("collections")) {
                if (user.get("uuid").equals(item.get("user_uuid")) && Wire.text(item.get("collectable_id")).equals(call.param("collectable_id"))
                        && String.valueOf(item.get("collectable_type")).equals(call.param("collectable_type"))) {
                    server.remove("collections", item);
                }
            }
            Map<String, Object> item = call.store("collections");
            item.putIfAbsent("tag", "orange");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("collection_id", item.get("id"));
            return call.ok(data);
        });
        server.post("api/v1/users/collections/delete", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> item = server.find("collections", "id", call.param("collection_id"));
            if (item != null && user.get("uuid").equals(item.get("user_uuid"))) {
                server.remove("collections", item);
            }
            return call.ok(null);
        });
        server.post("api/v1/users/collections/clear", call -> {
            Map<String, Object> user = call.requireUser();
            for (Map<String, Object> item : server.items("collections")) {
                if (user.get("uuid").equals(item.get("user_uuid")) && String.valueOf(item.get("collectable_type")).equals(call.param("collectable_type"))) {
                    server.remove("collections", item);
                }
            }
            return call.ok(null);
        });
    }

    // ---- answer frameworks (templates) ----

    private void registerFrameworks(StubServer server) {
        server.get("api/v1/frameworks", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("framework", call.filter(server.items("framework_library"), "model"));
            List<Object> topics = new ArrayList<>(); // the library's essay topics of the type, seeded as {model, topic}
            call.filter(server.items("framework_topics"), "model").forEach(item -> topics.add(item.get("topic")));
            data.put("sample_essay_topic", topics);
            return call.ok(data);
        });
        server.get("api/v1/frameworks/mine", call -> {
            Map<String, Object> user = call.requireUser();
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> item : call.filter(server.items("frameworks"), "model", "question_framework_id")) {
                if (user.get("uuid").equals(item.get("user_uuid"))) {
                    mine.add(item);
                }
            }
            return call.ok(call.page(mine, "frameworks"));
        });
        server.post("api/v1/frameworks/create", call -> {
            call.requireUser();
            Map<String, Object> item = call.store("frameworks");
            item.put("question_framework_id", item.get("id"));
            return call.ok(null);
        });
        server.post("api/v1/frameworks/update", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> item = server.find("frameworks", "question_framework_id", call.param("question_framework_id"));
            if (item == null || !user.get("uuid").equals(item.get("user_uuid"))) {
                throw call.refuse(404, "Framework not found");
            }
            Map<String, Object> fields = call.fields();
            fields.remove("id");
            item.putAll(fields);
            return call.ok(null);
        });
        server.post("api/v1/frameworks/delete", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> item = server.find("frameworks", "question_framework_id", call.param("question_framework_id"));
            if (item == null || !user.get("uuid").equals(item.get("user_uuid"))) {
                throw call.refuse(404, "Framework not found");
            }
            server.remove("frameworks", item);
            return call.ok(null);
        });
    }

    // ---- AI explanations and downloads ----

    private static okhttp3.mockwebserver.MockResponse explanation(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        if (!Boolean.TRUE.equals(((Map<?, ?>) user.get("vip_info")).get("is_vip"))) {
            throw call.refuse(CODE_NEED_VIP, "AI explanations are for VIP members");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("model", call.param("model"));
        item.put("explanation", "\"" + call.param("word") + "\" (question " + call.param("num") + ", position "
                + call.param("index") + ")");
        item.put("status", "active");
        item.put("is_last", false);
        item.put("votes", new ArrayList<>());
        Map<String, Object> stored = server.seed("ai_explans", item);
        stored.put("ai_explan_id", stored.get("id"));
        return call.ok(stored);
    }

    private static List<Object> downloads(StubServer server, StubCall call) {
        Map<String, Object> user = call.user();
        boolean vip = user != null && Boolean.TRUE.equals(((Map<?, ?>) user.get("vip_info")).get("is_vip"));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> file : server.items("downloads")) {
            if (String.valueOf(file.get("type")).equals(call.param("types"))) {
                Map<String, Object> item = new LinkedHashMap<>(file);
                if (Boolean.TRUE.equals(file.get("vip")) && !vip) {
                    item.put("action", "lock");
                }
                items.add(item);
            }
        }
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("type", call.param("types"));
        section.put("title", sectionTitle(call.param("types"), call.param("locale")));
        section.put("items", items);
        List<Object> data = new ArrayList<>();
        data.add(section);
        return data;
    }

    /** A section's name in the request's language: the app's own name for that material (downloads, templates). */
    private static String sectionTitle(String type, String locale) {
        int name = "prediction_download".equals(type) ? com.rennevio.R.string.tv_vip_predictions
                : "prediction_description".equals(type) ? com.rennevio.R.string.tv_jj_of_this_week
                : "template_download".equals(type) ? com.rennevio.R.string.tv_download_templates : 0;
        if (name == 0) {
            return type;
        }
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.setLocale(java.util.Locale.forLanguageTag(locale == null ? "zh-CN" : locale));
        return org.robolectric.RuntimeEnvironment.getApplication().createConfigurationContext(config).getString(name);
    }
}
