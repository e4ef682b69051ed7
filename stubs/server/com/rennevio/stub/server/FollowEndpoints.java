package com.rennevio.stub.server;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: shadowing (FollowApi, behind FollowService).
 * <ul>
 * <li>"shadowings" (seeded): a question with its teacher audios, {model, num, name, text,
 * has_demo_audio, audios: [{id, name, tag, text, audio_url, sentences: [{text, audio_url, start,
 * end}]}]}; an audio's id is its mini tutorial id.</li>
 * <li>"shadowing_answers": the recordings users submit, for a teacher audio (mini_tutorial_id), a
 * question's demonstration (num, demo_tag) or a Describe-Image material (material_id); listed by
 * question, demo type, answer type, material and (for "mine") user, with their likes ("likes" of
 * the community endpoints) and comments ("comments" of the practice endpoints).</li>
 * <li>"shadowing_materials": the Describe-Image texts users write for a question ("questions" of
 * the practice endpoints, model describe_images); seeded ones marked "official" are listed apart.
 * The real server reads a material aloud; here its audio is a stand-in derived from the text: a
 * silent recording a third of a second a word, served by this server.</li>
 * </ul>
 */
public class FollowEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        String f = "api/v1/shadowings";
        server.get(f, call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> shadowing : server.items("shadowings")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", shadowing.get("name"));
                item.put("name_without_num", shadowing.get("name"));
                item.put("serial_number", shadowing.get("num"));
                item.put("question", question(shadowing));
                list.add(item);
            }
            return call.ok(call.page(list, "shadowings"));
        });
        server.get(f + "/info", call -> call.ok(info(shadowing(server, call, call.param("model"), call.param("num")))));
        server.get(f + "/examples", call -> {
            Map<String, Object> shadowing = shadowing(server, call, call.param("model"), call.param("num"));
            List<Object> audios = new ArrayList<>();
            for (Map<?, ?> audio : audios(shadowing)) {
                Map<String, Object> example = new LinkedHashMap<>();
                example.put("mini_tutorial_id", audio.get("id"));
                example.put("audio_url", audio.get("audio_url"));
                example.put("label", audio.get("name"));
                example.put("tag", audio.get("tag"));
                audios.add(example);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("audios", audios);
            data.put("has_shadowing", true);
            data.put("model", shadowing.get("model"));
            data.put("name", shadowing.get("name"));
            data.put("num", shadowing.get("num"));
            data.put("pte_short_name", "RA");
            data.put("text", shadowing.get("text"));
            return call.ok(data);
        });
        server.post(f + "/answers/create", call -> {
            call.requireUser();
            if (call.param("audio_url") == null || call.param("audio_url").isEmpty()) {
                throw call.refuse(422, "The recording is missing");
            }
            Map<String, Object> answer = call.store("shadowing_answers");
            answer.put("num", numOf(server, call));
            return call.ok(answerView(server, call.user(), answer));
        });
        server.get(f + "/answers", call -> {
            Map<String, Object> user = call.user();
            List<Object> list = new ArrayList<>();
            List<Map<String, Object>> answers = call.filter(server.items("shadowing_answers"), "num", "demo_type",
                    "answer_type", "material_id", "user_uuid");
            Collections.reverse(answers);
            for (Map<String, Object> answer : answers) {
                // A question's answers leave out those recorded on its Describe-Image materials
                if (call.param("material_id") == null && answer.get("material_id") != null) {
                    continue;
                }
                list.add(answerView(server, user, answer));
            }
            return call.ok(call.page(list, "shadowing_answers"));
        });
        server.get(f + "/answers/detail", call -> {
            Map<String, Object> answer = answer(server, call);
            Map<String, Object> view = answerView(server, call.user(), answer);
            for (Map<String, Object> shadowing : server.items("shadowings")) {
                if (Wire.text(shadowing.get("num")).equals(Wire.text(answer.get("num")))) {
                    view.put("shadowing", info(shadowing));
                }
            }
            return call.ok(view);
        });
        server.post(f + "/answers/delete", call -> {
            Map<String, Object> user = call.requireUser();
            Map<String, Object> answer = answer(server, call);
            if (!user.get("uuid").equals(answer.get("user_uuid"))) {
                throw call.refuse(403, "Only your own answers can be deleted");
            }
            server.remove("shadowing_answers", answer);
            return call.ok(null);
        });
        registerMaterials(server, f + "/materials");
    }

    private void registerMaterials(StubServer server, String m) {
        server.get(m, call -> {
            Map<String, Object> user = call.requireUser();
            boolean mine = "true".equals(call.param("is_mine"));
            List<Object> materials = new ArrayList<>();
            List<Object> official = new ArrayList<>();
            for (Map<String, Object> material : server.items("shadowing_materials")) {
                if (!Wire.text(material.get("num")).equals(call.param("num"))) {
                    continue;
                }
                boolean own = user.get("uuid").equals(material.get("user_uuid"));
                if (Boolean.TRUE.equals(material.get("official"))) {
                    official.add(materialView(server, user, material));
                } else if (own == mine) {
                    materials.add(materialView(server, user, material));
                }
            }
            Collections.reverse(materials);
            Map<String, Object> data = call.page(materials, "materials");
            data.put("official", official);
            return call.ok(data);
        });
        server.get(m + "/detail", call -> call.ok(materialView(server, call.requireUser(), material(server, call))));
        server.post(m + "/create", call -> {
            Map<String, Object> user = call.requireUser();
            if (describeImage(server, call.param("num")) == null) {
                throw call.refuse(404, "Question not found");
            }
            Map<String, Object> material = call.store("shadowing_materials");
            read(server, call, material);
            return call.ok(materialView(server, user, material));
        });
        server.post(m + "/update", call -> {
            Map<String, Object> material = ownMaterial(server, call);
            read(server, call, material);
            return call.ok(materialView(server, call.user(), material));
        });
        server.post(m + "/regenerate", call -> {
            Map<String, Object> material = ownMaterial(server, call);
            read(server, call, material);
            return call.ok(materialView(server, call.user(), material));
        });
        server.post(m + "/delete", call -> {
            server.remove("shadowing_materials", ownMaterial(server, call));
            return call.ok(null);
        });
    }

    // ---- shadowing questions ----

    private static Map<String, Object> shadowing(StubServer server, StubCall call, String model, String num) {
        for (Map<String, Object> shadowing : server.items("shadowings")) {
            if (Wire.text(shadowing.get("model")).equals(model) && Wire.text(shadowing.get("num")).equals(num)) {
                return shadowing;
            }
        }
        throw call.refuse(404, "Shadowing not found");
    }

    private static List<Map<?, ?>> audios(Map<String, Object> shadowing) {
        List<Map<?, ?>> audios = new ArrayList<>();
        if (shadowing.get("audios") instanceof List) {
            for (Object audio : (List<?>) shadowing.get("audios")) {
                audios.add((Map<?, ?>) audio);
            }
        }
        return audios;
    }

    private static Map<String, Object> question(Map<String, Object> shadowing) {
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("id", shadowing.get("id"));
        question.put("model", shadowing.get("model"));
        question.put("num", shadowing.get("num"));
        question.put("text", shadowing.get("text"));
        question.put("has_demo_audio", Boolean.TRUE.equals(shadowing.get("has_demo_audio")));
        return question;
    }

    private static Map<String, Object> info(Map<String, Object> shadowing) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", shadowing.get("name"));
        info.put("question", question(shadowing));
        info.put("audios", shadowing.get("audios"));
        info.put("explanation", shadowing.get("explanation"));
        return info;
    }

    // ---- answers ----

    /** The question number an answer is for: given, or its teacher audio's, or its material's. */
    private static Object numOf(StubServer server, StubCall call) {
        if (call.param("num") != null) {
            return call.intParam("num", 0);
        }
        if (call.param("material_id") != null) {
            Map<String, Object> material = server.find("shadowing_materials", "id", call.param("material_id"));
            return material == null ? null : material.get("num");
        }
        for (Map<String, Object> shadowing : server.items("shadowings")) {
            for (Map<?, ?> audio : audios(shadowing)) {
                if (Wire.text(audio.get("id")).equals(call.param("mini_tutorial_id"))) {
                    return shadowing.get("num");
                }
            }
        }
        return null;
    }

    private static Map<String, Object> answer(StubServer server, StubCall call) {
        Map<String, Object> answer = server.find("shadowing_answers", "id", call.param("shadowing_answer_id"));
        if (answer == null) {
            throw call.refuse(404, "Answer not found");
        }
        return answer;
    }

    private static Map<String, Object> person(StubServer server, Object uuid) {
        Map<String, Object> user = server.find("users", "uuid", uuid);
        Map<String, Object> person = new LinkedHashMap<>();
        person.put("image_url", user == null ? "" : Wire.text(user.getOrDefault("image_url", "")));
        person.put("nickname", user == null ? "" : Wire.text(user.getOrDefault("nickname", "")));
        person.put("uuid", uuid);
        return person;
    }

    /** A time as the app parses it (yyyy-MM-dd'T'HH:mm:ss, UTC): those stored when posted are epoch seconds. */
    private static String time(Object time) {
        return time instanceof Number ? java.time.Instant.ofEpochSecond(((Number) time).longValue()).toString() : Wire.text(time);
    }

    private static Map<String, Object> answerView(StubServer server, Map<String, Object> viewer, Map<String, Object> answer) {
        String id = Wire.text(answer.get("id"));
        int likes = 0;
        boolean liked = false;
        for (Map<String, Object> like : server.items("likes")) {
            if (id.equals(Wire.text(like.get("likable_id"))) && Wire.text(like.get("likable_type")).toLowerCase().contains("shadowing")) {
                likes++;
                liked |= viewer != null && viewer.get("uuid").equals(like.get("user_uuid"));
            }
        }
        List<Object> comments = new ArrayList<>();
        for (Map<String, Object> comment : server.items("comments")) {
            if ("shadowing_answer".equals(comment.get("commentable_type")) && id.equals(Wire.text(comment.get("commentable_id")))) {
                Map<String, Object> view = new LinkedHashMap<>();
                view.put("id", Wire.text(comment.get("id")));
                view.put("commentable_id", id);
                view.put("commentable_type", "shadowing_answer");
                view.put("created_at", time(comment.get("created_at")));
                view.put("text", comment.get("text"));
                view.put("user", person(server, comment.get("user_uuid")));
                view.put("like_count", 0);
                comments.add(view);
            }
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("id", id);
        attributes.put("audio_url", answer.get("audio_url"));
        attributes.put("created_at", time(answer.get("created_at")));
        attributes.put("name", answer.get("demo_tag") != null ? answer.get("demo_tag") : "#" + Wire.text(answer.get("num")));
        attributes.put("demo_speed_times", Wire.text(answer.get("demo_speed_times")));
        attributes.put("demo_type", answer.get("demo_type"));
        attributes.put("like_count", likes);
        attributes.put("locale", "en");
        attributes.put("liked_by_user", liked);
        attributes.put("timetaken", answer.get("timetaken") == null ? null : (int) Double.parseDouble(Wire.text(answer.get("timetaken"))));
        attributes.put("sentence_index", answer.get("sentence_index") == null ? null : Integer.valueOf(Wire.text(answer.get("sentence_index"))));
        attributes.put("user", person(server, answer.get("user_uuid")));
        attributes.put("comments", comments);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", id);
        view.put("type", "ShadowingAnswer");
        view.put("answer_type", answer.get("answer_type"));
        view.put("attributes", attributes);
        return view;
    }

    // ---- Describe-Image materials ----

    private static Map<String, Object> describeImage(StubServer server, Object num) {
        for (Map<String, Object> question : server.items("questions")) {
            if ("describe_images".equals(question.get("model")) && Wire.text(question.get("num")).equals(Wire.text(num))) {
                return question;
            }
        }
        return null;
    }

    private static Map<String, Object> material(StubServer server, StubCall call) {
        Map<String, Object> material = server.find("shadowing_materials", "id", call.param("id"));
        if (material == null) {
            throw call.refuse(404, "Material not found");
        }
        return material;
    }

    private static Map<String, Object> ownMaterial(StubServer server, StubCall call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> material = material(server, call);
        if (!user.get("uuid").equals(material.get("user_uuid"))) {
            throw call.refuse(403, "Only your own materials can be changed");
        }
        return material;
    }

    /** Takes the posted text (refusing an empty one) and reads it aloud: the stand-in recording. */
    private static void read(StubServer server, StubCall call, Map<String, Object> material) {
        String text = call.param("text") != null ? call.param("text") : Wire.text(material.get("text"));
        if (text.trim().isEmpty()) {
            throw call.refuse(422, "The material text is empty");
        }
        material.put("text", text);
        String path = "files/shadowing_materials/" + material.get("id") + ".wav";
        server.putFile(path, silence(text.trim().split("\\s+").length * 8000 / 3));
        material.put("audio_url", server.url() + path);
        material.put("audio_name", "AI");
        material.put("gen_status", "succeeded");
    }

    /** A mono 8 kHz 8-bit WAV of that many samples of silence. */
    private static byte[] silence(int samples) {
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) 128);
        }
        return wav.array();
    }

    private static Map<String, Object> materialView(StubServer server, Map<String, Object> viewer, Map<String, Object> material) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", material.get("id"));
        view.put("audio_name", Wire.text(material.getOrDefault("audio_name", "")));
        view.put("audio_url", Wire.text(material.getOrDefault("audio_url", "")));
        view.put("created_at", Wire.text(material.get("created_at")));
        view.put("gen_status", Wire.text(material.getOrDefault("gen_status", "generating")));
        view.put("is_mine", viewer.get("uuid").equals(material.get("user_uuid")));
        view.put("is_official", Boolean.TRUE.equals(material.get("official")));
        view.put("text", material.get("text"));
        view.put("user", material.get("user_uuid") == null ? null : person(server, material.get("user_uuid")));
        Map<String, Object> question = describeImage(server, material.get("num"));
        if (question != null) {
            Map<String, Object> ques = new LinkedHashMap<>();
            ques.put("id", question.get("id"));
            ques.put("model", "describe_images");
            ques.put("num", question.get("num"));
            ques.put("title", question.get("title"));
            ques.put("image_url", Wire.text(question.getOrDefault("image_url", "")));
            view.put("question", ques);
        }
        view.put("isEdit", false);
        return view;
    }
}
