package com.rennevio.stub.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Stand-in for the app's backend: the endpoints the core classes call.
 * <ul>
 * <li>App configs: the value a test seeded with {@link StubServer#seedConfig}, no data when none was;
 * api/v1/appconfigs?meta_key=K answers {meta_key, meta_value} (read as HomeBanners), the path form
 * api/v1/appconfigs/{key} the value of meta_key when sent (common_nav?meta_key=faq_nav), else of key.</li>
 * <li>Tracking events (TrackingApi "track", on the tracking host setting): stored as "events".</li>
 * <li>The file host the OSS/S3 upload settings point at: a PUT stores the bytes at its path, a GET
 * serves them back; the S3/OSS multipart upload (initiate, parts, complete) is joined the same way,
 * and an S3 client's signed chunked stream is stored as its payload.
 * Paths under api/ that no route answers get 404 and a line on stderr, to name the missing route.</li>
 * </ul>
 */
public class CoreEndpoints implements StubServer.Endpoints {
    /** Multipart uploads in progress: upload id to its parts by number. */
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();

    @Override
    public void register(StubServer server) {
        server.get("api/v1/appconfigs", call -> call.ok(entry(server, call.param("meta_key"))));
        server.get("api/v1/appconfigs/{key}", call -> call.ok(config(server,
                call.param("meta_key") != null ? call.param("meta_key") : call.var("key"))));
        server.post("track", call -> {
            call.store("events");
            return call.ok(null);
        });
        server.otherwise(call -> files(server, call));
    }

    private static Object config(StubServer server, String key) {
        Map<String, Object> item = server.find("appconfigs", "meta_key", key);
        return item == null ? null : item.get("meta_value");
    }

    /** The config as the query form answers it: {meta_key, meta_value} (HomeBanners). */
    private static Object entry(StubServer server, String key) {
        Map<String, Object> item = server.find("appconfigs", "meta_key", key);
        if (item == null) {
            return null;
        }
        Map<String, Object> entry = new HashMap<>();
        entry.put("meta_key", key);
        entry.put("meta_value", item.get("meta_value"));
        return entry;
    }

    private MockResponse files(StubServer server, StubCall call) {
        if (call.path.startsWith("api/")) {
            System.err.println("StubServer: no route for " + call);
            return call.httpError(404, "Not Found");
        }
        String uploadId = call.param("uploadId");
        if ("PUT".equals(call.method)) {
            byte[] bytes = call.body();
            if (String.valueOf(call.header("x-amz-content-sha256")).startsWith("STREAMING-")) {
                bytes = unchunk(bytes);
            }
            if (uploadId != null && uploads.containsKey(uploadId)) {
                uploads.get(uploadId).put(call.intParam("partNumber", 1), bytes);
            } else {
                server.putFile(call.path, bytes);
            }
            return new MockResponse().setHeader("ETag", "\"" + md5(bytes) + "\"");
        }
        if ("POST".equals(call.method) && call.param("uploads") != null) {
            String id = UUID.randomUUID().toString();
            uploads.put(id, new TreeMap<>());
            return xml(call, "InitiateMultipartUploadResult", "<UploadId>" + id + "</UploadId>");
        }
        if ("POST".equals(call.method) && uploadId != null && uploads.containsKey(uploadId)) {
            Buffer whole = new Buffer();
            for (byte[] part : uploads.remove(uploadId).values()) {
                whole.write(part);
            }
            byte[] bytes = whole.readByteArray();
            server.putFile(call.path, bytes);
            return xml(call, "CompleteMultipartUploadResult", "<Location>" + server.url() + call.path
                    + "</Location><ETag>\"" + md5(bytes) + "\"</ETag>");
        }
        byte[] stored = "GET".equals(call.method) ? server.file(call.path) : null;
        if (stored == null) {
            return call.httpError(404, "Not Found");
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new Buffer().write(stored));
    }

    /** The payload of an S3 client's signed stream: chunks "<hex size>;chunk-signature=...\r\n" + bytes + "\r\n". */
    private static byte[] unchunk(byte[] body) {
        Buffer in = new Buffer().write(body);
        Buffer out = new Buffer();
        try {
            for (long size; (size = Long.parseLong(in.readUtf8LineStrict().split(";")[0], 16)) > 0; in.readUtf8LineStrict()) {
                out.write(in, size);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.readByteArray();
    }

    /** An S3/OSS XML answer; the path is bucket/key (path style, as for a host given by address). */
    private static MockResponse xml(StubCall call, String root, String inner) {
        int slash = call.path.indexOf('/');
        String bucket = slash < 0 ? "" : call.path.substring(0, slash);
        String key = call.path.substring(slash + 1);
        return new MockResponse().setHeader("Content-Type", "application/xml").setBody(
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + "><Bucket>" + bucket + "</Bucket><Key>"
                        + key + "</Key>" + inner + "</" + root + ">");
    }

    private static String md5(byte[] bytes) {
        return new Buffer().write(bytes).md5().hex();
    }
}
