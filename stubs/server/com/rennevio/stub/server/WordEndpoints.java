package com.rennevio.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the word book (WordApi, behind WordDataSource).
 * <ul>
 * <li>"words" (seeded, shared with the practice endpoints): {word, prons: [{dialect, sym, sound}],
 * means: [{m}], egs: [{e}], form, origin, spellings}; a word's id is its word_id.</li>
 * <li>"word_sets" (seeded): {name, description, icon, color, word_ids, parent_id, is_parent}; a
 * parent set lists its children as sub-books. The user's own sets are made when a word is added:
 * one a question type ("question_model"), under the seeded set marked "own" when there is one.</li>
 * <li>"new_words": the words a user added {user_uuid, word_id, word, word_set_id, created_at}.</li>
 * <li>"word_reviews": a user's learned state of a word in a set and mode (meaning or dictation),
 * {user_uuid, word_set_id, word_id, mode, learned, review_count, last_review}; the learned counts
 * and the learned/unlearned lists are worked out from them.</li>
 * <li>Translation of a question's passage ("questions" of the practice endpoints, by model and
 * num): each sentence, then a plain stand-in translation derived from it (the sentence marked with
 * the target language); the languages offered are seeded under "translate_languages" {label, value}.</li>
 * </ul>
 */
public class WordEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        String w = "api/v1/words/";
        server.get(w + "word_sets", call -> {
            Map<String, Object> user = call.requireUser();
            List<Object> sets = new ArrayList<>();
            for (Map<String, Object> set : visibleSets(server, user)) {
                if (set.get("parent_id") == null) {
                    sets.add(withCounts(server, user, set, call.param("mode")));
                }
            }
            return call.ok(sets);
        });
        server.get(w + "word_sets/detail", call -> {
            Map<String, Object> user = call.requireUser();
            return call.ok(withCounts(server, user, set(server, call, call.param("id")), call.param("mode")));
        });
        server.get(w + "word_sets/children", call -> {
            Map<String, Object> user = call.requireUser();
            List<Object> sets = new ArrayList<>();
            for (Map<String, Object> set : visibleSets(server, user)) {
                if (Wire.text(set.get("parent_id")).equals(call.param("parent_id"))) {
                    sets.add(withCounts(server, user, set, call.param("mode")));
                }
            }
            return call.ok(sets);
        });
        server.get(w + "new_words", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> set = set(server, call, call.param("word_set_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> word : listed(server, user, set, call)) {
                rows.add(row(server, user, set, word, call.param("mode")));
            }
            return call.ok(call.page(rows, "nwords"));
        });
        server.get(w + "new_words/detail", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> word = word(server, call);
            if (call.param("question_model") != null && call.param("word_set_id") == null) {
                // A word looked up outside the word book: added to the user's book of that type.
                return call.ok(added(server, user, word, call.param("question_model")));
            }
            Map<String, Object> set = set(server, call, call.param("word_set_id"));
            List<Map<String, Object>> list = listed(server, user, set, call);
            Map<String, Object> detail = info(word);
            Map<String, Object> newWord = newWord(server, user, set, word);
            detail.put("new_word_id", newWord == null ? null : newWord.get("id"));
            detail.put("word_set_id", set.get("id"));
            int at = indexOf(list, word);
            detail.put("prev_word_id", at > 0 ? list.get(at - 1).get("id") : null);
            detail.put("next_word_id", at >= 0 && at + 1 < list.size() ? list.get(at + 1).get("id") : null);
            return call.ok(detail);
        });
        server.post(w + "new_words/create", call -> {
            Map<String, Object> user = call.requireUser();
            return call.ok(added(server, user, word(server, call), call.param("question_model")));
        });
        server.post(w + "new_words/review", call -> {
            Map<String, Object> user = call.requireUser();
            String action = call.param("review_action");
            if (!"learned".equals(action) && !"unlearned".equals(action)) {
                throw call.refuse(422, "Unknown review action");
            }
            Map<String, Object> set = set(server, call, call.param("word_set_id"));
            Map<String, Object> review = review(server, user, set, word(server, call), call.param("mode"));
            review.put("learned", "learned".equals(action));
            review.put("review_count", ((Number) review.get("review_count")).intValue() + 1);
            review.put("last_review", System.currentTimeMillis() / 1000);
            return call.ok(null);
        });
        server.post(w + "new_words/delete", call -> {
            server.remove("new_words", ownNewWord(server, call));
            return call.ok(null);
        });
        server.post(w + "new_words/learn", call -> {
            server.remove("new_words", ownNewWord(server, call));
            return call.ok(null);
        });
        server.get(w + "translate/languages", call -> call.ok(server.items("translate_languages")));
        server.get(w + "translate", call -> {
            Map<String, Object> user = call.requireUser();
            String lang = user.get("trans_lang") != null ? Wire.text(user.get("trans_lang")) : "zh";
            List<Object> contents = new ArrayList<>();
            for (String sentence : Wire.text(question(server, call).get("text")).split("(?<=[.!?])\\s+")) {
                if (sentence.trim().isEmpty()) {
                    continue;
                }
                contents.add(text("text", sentence.trim(), "word"));
                contents.add(text("trans", "[" + lang + "] " + sentence.trim(), "none"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", "ok");
            data.put("contents", contents);
            return call.ok(data);
        });
        server.get(w + "article", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("full_text", question(server, call).get("text"));
            return call.ok(data);
        });
    }

    private static List<Map<String, Object>> visibleSets(StubServer server, Map<String, Object> user) {
        List<Map<String, Object>> sets = new ArrayList<>();
        for (Map<String, Object> set : server.items("word_sets")) {
            if (set.get("user_uuid") == null || set.get("user_uuid").equals(user.get("uuid"))) {
                sets.add(set);
            }
        }
        return sets;
    }

    private static Map<String, Object> set(StubServer server, StubCall call, String id) {
        Map<String, Object> set = server.find("word_sets", "id", id);
        if (set == null) {
            throw call.refuse(404, "Word set not found");
        }
        return set;
    }

    private static Map<String, Object> word(StubServer server, StubCall call) {
        Map<String, Object> word = server.find("words", "id", call.param("word_id"));
        if (word == null) {
            throw call.refuse(404, "Word not found");
        }
        return word;
    }

    private static Map<String, Object> question(StubServer server, StubCall call) {
        for (Map<String, Object> question : server.items("questions")) {
            if (Wire.text(question.get("model")).equals(call.param("model"))
                    && Wire.text(question.get("num")).equals(call.param("num"))) {
                return question;
            }
        }
        throw call.refuse(404, "Question not found");
    }

    /** The words of a set: its word_ids, or, for a user's own set, the words added to it. */
    private static List<Map<String, Object>> words(StubServer server, Map<String, Object> set) {
        List<Map<String, Object>> words = new ArrayList<>();
        if (set.get("user_uuid") != null) {
            for (Map<String, Object> newWord : server.items("new_words")) {
                if (Wire.text(newWord.get("word_set_id")).equals(Wire.text(set.get("id")))) {
                    words.add(server.find("words", "id", newWord.get("word_id")));
                }
            }
        } else if (set.get("word_ids") instanceof List) {
            for (Object id : (List<?>) set.get("word_ids")) {
                Map<String, Object> word = server.find("words", "id", id);
                if (word != null) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    /** The words of the set in the learned state the app asked for ("category"), in its order ("tag"). */
    private static List<Map<String, Object>> listed(StubServer server, Map<String, Object> user,
            Map<String, Object> set, StubCall call) {
        boolean learned = "learned".equals(call.param("category"));
        String mode = call.param("mode");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> word : words(server, set)) {
            if (Boolean.TRUE.equals(review(server, user, set, word, mode).get("learned")) == learned) {
                list.add(word);
            }
        }
        String order = call.param("tag");
        if ("create_desc".equals(order) && set.get("user_uuid") != null) {
            java.util.Collections.reverse(list);
        } else if ("review_asc".equals(order) || "review_desc".equals(order)) {
            Comparator<Map<String, Object>> byReviews = Comparator.comparingInt(
                    word -> ((Number) review(server, user, set, word, mode).get("review_count")).intValue());
            list.sort("review_asc".equals(order) ? byReviews : byReviews.reversed());
        }
        return list;
    }

    private static int indexOf(List<Map<String, Object>> list, Map<String, Object> word) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").equals(word.get("id"))) {
                return i;
            }
        }
        return -1;
    }

    /** The user's learned state of a word in a set and mode; made (unlearned, never reviewed) on first use. */
    private static Map<String, Object> review(StubServer server, Map<String, Object> user, Map<String, Object> set,
            Map<String, Object> word, String mode) {
        for (Map<String, Object> review : server.items("word_reviews")) {
            if (review.get("user_uuid").equals(user.get("uuid")) && review.get("word_id").equals(word.get("id"))
                    && review.get("word_set_id").equals(set.get("id")) && Wire.text(review.get("mode")).equals(Wire.text(mode))) {
                return review;
            }
        }
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("user_uuid", user.get("uuid"));
        review.put("word_set_id", set.get("id"));
        review.put("word_id", word.get("id"));
        review.put("mode", mode);
        review.put("learned", false);
        review.put("review_count", 0);
        return server.seed("word_reviews", review);
    }

    private static Map<String, Object> withCounts(StubServer server, Map<String, Object> user, Map<String, Object> set,
            String mode) {
        Map<String, Object> type = new LinkedHashMap<>(set);
        type.remove("word_ids");
        List<Map<String, Object>> words = words(server, set);
        int learned = 0;
        for (Map<String, Object> word : words) {
            if (Boolean.TRUE.equals(review(server, user, set, word, mode).get("learned"))) {
                learned++;
            }
        }
        type.put("is_parent", Boolean.TRUE.equals(set.get("is_parent")));
        type.put("total_count", words.size());
        type.put("learned_count", learned);
        type.put("learned_percentage", words.isEmpty() ? 0 : learned * 100 / words.size());
        return type;
    }

    private static Map<String, Object> row(StubServer server, Map<String, Object> user, Map<String, Object> set,
            Map<String, Object> word, String mode) {
        Map<String, Object> review = review(server, user, set, word, mode);
        Map<String, Object> newWord = newWord(server, user, set, word);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("word_id", word.get("id"));
        row.put("word", word.get("word"));
        row.put("new_word_id", newWord == null ? 0 : newWord.get("id"));
        row.put("review_count", review.get("review_count"));
        row.put("last_review", review.get("last_review"));
        row.put("created_at", newWord == null ? null : Wire.text(newWord.get("created_at")));
        return row;
    }

    private static Map<String, Object> info(Map<String, Object> word) {
        Map<String, Object> info = new LinkedHashMap<>(word);
        info.put("word_id", word.get("id"));
        info.putIfAbsent("spellings", java.util.Collections.singletonList(word.get("word")));
        return info;
    }

    private static Map<String, Object> newWord(StubServer server, Map<String, Object> user, Map<String, Object> set,
            Map<String, Object> word) {
        for (Map<String, Object> newWord : server.items("new_words")) {
            if (newWord.get("user_uuid").equals(user.get("uuid")) && newWord.get("word_id").equals(word.get("id"))
                    && (set == null || newWord.get("word_set_id").equals(set.get("id")))) {
                return newWord;
            }
        }
        return null;
    }

    /** Adds a word to the user's own set of a question type (made on first use); answers both ids. */
    private static Map<String, Object> added(StubServer server, Map<String, Object> user, Map<String, Object> word,
            String model) {
        Map<String, Object> own = null;
        for (Map<String, Object> set : server.items("word_sets")) {
            if (user.get("uuid").equals(set.get("user_uuid")) && Wire.text(set.get("question_model")).equals(Wire.text(model))) {
                own = set;
            }
        }
        if (own == null) {
            Map<String, Object> parent = server.find("word_sets", "own", true);
            own = new LinkedHashMap<>();
            own.put("name", model == null || model.isEmpty() ? "My words" : model);
            own.put("description", "");
            own.put("icon", "");
            own.put("color", "#2E7D32");
            own.put("parent_id", parent == null ? null : parent.get("id"));
            own.put("user_uuid", user.get("uuid"));
            own.put("question_model", model);
            own = server.seed("word_sets", own);
        }
        Map<String, Object> newWord = newWord(server, user, own, word);
        if (newWord == null) {
            newWord = new LinkedHashMap<>();
            newWord.put("user_uuid", user.get("uuid"));
            newWord.put("word_id", word.get("id"));
            newWord.put("word", word.get("word"));
            newWord.put("word_set_id", own.get("id"));
            newWord.put("created_at", System.currentTimeMillis() / 1000);
            newWord = server.seed("new_words", newWord);
        }
        Map<String, Object> data = info(word);
        data.put("word_added", true);
        data.put("new_word_id", newWord.get("id"));
        data.put("word_set_id", own.get("id"));
        return data;
    }

    private static Map<String, Object> ownNewWord(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> newWord = server.find("new_words", "id", call.param("new_word_id"));
        if (newWord == null || !newWord.get("user_uuid").equals(user.get("uuid"))) {
            throw call.refuse(404, "Word not found in your word book");
        }
        return newWord;
    }

    private static Map<String, Object> text(String type, String content, String click) {
        Map<String, Object> text = new LinkedHashMap<>();
        text.put("type", type);
        text.put("content", content);
        text.put("click", click);
        return text;
    }
}
