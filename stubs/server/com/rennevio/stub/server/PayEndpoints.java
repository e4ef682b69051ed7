package com.rennevio.stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the shop, sharing to earn and the exam-account binding (pay;
 * PayApi). No payment is ever made here: billing is a service that can't be had.
 * <ul>
 * <li>Products ("products", seeded {id, label, description, category, price, price_info {CNY},
 * currency, currency_symbol, fulfillment {validity_days}, tags}): the category and product_ids
 * asked for, each marked is_vip for a VIP user; display_free_vip when free-VIP offers
 * ("free_vip_offers", seeded {unique_name, label, description, status}) exist. The payment
 * provider's settings ("payment_providers", seeded {provider, api_key}).</li>
 * <li>Orders: an order the app creates is stored under "orders" {user_uuid, status "unpaid",
 * provider, currency, line_items [{id, label, price, category}], total_amount, product_name}; its
 * line items must name products. The billing stand-in answers unpaid: an Alipay order comes back
 * without the signed order string Alipay would pay (no merchant account here), a card order is
 * refused (no card is charged). Only a test marks an order "paid" or makes a user VIP
 * ({@link StubServer#setVip}). The order history lists the user's orders, newest first.</li>
 * <li>Sharing to earn: rewards are "sharings" items a test seeds {user_uuid (the inviter),
 * friend_nickname, way "invite" or "accept", vip_hours}; the top list sums each inviter's hours,
 * the user's summary counts and pages their own. Share links are made from the user's uuid on the
 * share page of this host, with the title and text of the last "sharing_texts" item seeded (none
 * seeded: no links, the app keeps its own). Blog entries ("blogs", seeded {nameid, formatted_body,
 * summary}) by nameid.</li>
 * <li>Exam-account binding ("portal_bindings"): one binding a user; pte_id, living_country (one of
 * the seeded "portal_countries" {value, label}) and birth_date are required. A new binding waits
 * for support's review (status pending_email); support's steps are a test's to seed. Details the
 * review found wrong (info_error) may be corrected; unbinding removes the binding. Claiming the
 * VIP days needs the user's acceptance on the exam provider's site, which can't be checked here:
 * the claim is refused.</li>
 * </ul>
 */
public class PayEndpoints implements StubServer.Endpoints {
    private static final List<String> PROVIDERS = Arrays.asList("alipay", "stripe", "google");
    private static final List<String> SHARE_CHANNELS = Arrays.asList("wechat", "qq", "weibo", "messenger", "telegram",
            "line", "facebook", "whatsapp", "copy");

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.get("api/v1/products", this::products);
        server.get("api/v1/products/free_vip", call -> call.ok(server.items("free_vip_offers")));
        server.get("api/v1/payments/provider", call -> call.ok(server.find("payment_providers", "provider", call.param("provider"))));
        server.post("api/v1/orders", this::createOrder);
        server.get("api/v1/orders", call -> {
            Map<String, Object> user = call.requireUser();
            List<Map<String, Object>> orders = mine("orders", user);
            orders.sort(Comparator.comparing(order -> -((Number) order.getOrDefault("created_at", 0L)).longValue()));
            return call.ok(call.page(orders, "orders"));
        });
        server.get("api/v1/sharings/top", call -> call.ok(topEarners(call.intParam("page_size", 10))));
        server.get("api/v1/sharings/bonus", this::myEarnings);
        server.get("api/v1/sharings/link", this::shareLinks);
        server.get("api/v1/blogs/blog", call -> call.ok(server.find("blogs", "nameid", call.param("nameid"))));
        registerPortalBinding();
    }

    private List<Map<String, Object>> mine(String resource, Map<String, Object> user) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : server.items(resource)) {
            if (Wire.text(item.get("user_uuid")).equals(Wire.text(user.get("uuid")))) {
                found.add(item);
            }
        }
        return found;
    }

    private static boolean vip(Map<String, Object> user) {
        Object vip = user == null ? null : user.get("vip_info");
        return vip instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) vip).get("is_vip"));
    }

    // ---- products and orders ----

    private okhttp3.mockwebserver.MockResponse products(StubCall call) {
        String ids = call.param("product_ids");
        List<String> wanted = ids == null || ids.isEmpty() ? null : Arrays.asList(ids.replaceAll("[\\[\\] ]", "").split(",")); // "1,2" or a JSON list
        boolean isVip = vip(call.user());
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> product : call.filter(server.items("products"), "category")) {
            if (wanted == null || wanted.contains(Wire.text(product.get("id")))) {
                Map<String, Object> shown = new LinkedHashMap<>(product);
                shown.put("is_vip", isVip);
                products.add(shown);
            }
        }
        Map<String, Object> data = call.page(products, "products");
        data.put("display_free_vip", !server.items("free_vip_offers").isEmpty());
        return call.ok(data);
    }

    @SuppressWarnings("unchecked")
    private okhttp3.mockwebserver.MockResponse createOrder(StubCall call) {
        Map<String, Object> user = call.requireUser();
        String provider = call.param("provider");
        if (!PROVIDERS.contains(provider)) {
            throw call.refuse(42201, "Unknown payment provider");
        }
        Object lines = call.param("line_items") == null ? null : Wire.GSON.fromJson(call.param("line_items"), Object.class);
        if (!(lines instanceof List) || ((List<Object>) lines).isEmpty()) {
            throw call.refuse(42202, "The order has no items");
        }
        long total = 0;
        List<String> names = new ArrayList<>();
        for (Object line : (List<Object>) lines) {
            Map<String, Object> product = line instanceof Map ? server.find("products", "id", ((Map<?, ?>) line).get("id")) : null;
            if (product == null) {
                throw call.refuse(42203, "No such product");
            }
            Object price = ((Map<?, ?>) line).get("price");
            total += price instanceof Number ? ((Number) price).longValue() : 0;
            names.add(Wire.text(product.get("label")));
        }
        if ("stripe".equals(provider) && (call.param("stripe_token") == null || call.param("stripe_token").isEmpty())) {
            throw call.refuse(42204, "The card was not read");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("user_uuid", user.get("uuid"));
        order.put("status", "unpaid");
        order.put("provider", provider);
        order.put("currency", call.param("currency"));
        order.put("currency_symbol", "CNY".equals(call.param("currency")) ? "¥" : call.param("currency"));
        order.put("line_items", lines);
        order.put("total_amount", total);
        order.put("product_name", String.join(", ", names));
        order.put("created_at", System.currentTimeMillis());
        server.seed("orders", order);
        if (!"alipay".equals(provider)) {
            throw call.refuse(40201, "The payment was not made; the order stays unpaid");
        }
        Map<String, Object> answer = new LinkedHashMap<>(order);
        answer.put("payment", new LinkedHashMap<>());
        return call.ok(answer);
    }

    // ---- sharing to earn ----

    private List<Map<String, Object>> topEarners(int size) {
        Map<String, Map<String, Object>> byInviter = new LinkedHashMap<>();
        for (Map<String, Object> reward : server.items("sharings")) {
            if (!"invite".equals(reward.get("way"))) {
                continue;
            }
            String uuid = Wire.text(reward.get("user_uuid"));
            Map<String, Object> inviter = server.find("users", "uuid", uuid);
            Map<String, Object> row = byInviter.computeIfAbsent(uuid, k -> {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("user_nickname", inviter == null ? "" : inviter.get("nickname"));
                r.put("total_bonus", 0L);
                r.put("invitation_count", 0L);
                return r;
            });
            row.put("total_bonus", (Long) row.get("total_bonus") + hours(reward));
            row.put("invitation_count", (Long) row.get("invitation_count") + 1);
        }
        List<Map<String, Object>> rows = new ArrayList<>(byInviter.values());
        rows.sort(Comparator.comparing(row -> -(Long) row.get("total_bonus")));
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("rank", i + 1);
        }
        return new ArrayList<>(rows.subList(0, Math.min(size, rows.size())));
    }

    private static long hours(Map<String, Object> reward) {
        Object hours = reward.get("vip_hours");
        return hours instanceof Number ? ((Number) hours).longValue() : 0;
    }

    private okhttp3.mockwebserver.MockResponse myEarnings(StubCall call) {
        Map<String, Object> user = call.requireUser();
        long[] bonus = new long[2];
        long[] count = new long[2];
        for (Map<String, Object> reward : mine("sharings", user)) {
            int way = "invite".equals(reward.get("way")) ? 0 : 1;
            bonus[way] += hours(reward);
            count[way]++;
        }
        Map<String, Object> data = call.page(call.filter(mine("sharings", user), "way"), "detail");
        data.put("way", call.param("way"));
        data.put("invitation_bonus", bonus[0]);
        data.put("invitation_count", count[0]);
        data.put("acception_bonus", bonus[1]);
        data.put("acception_count", count[1]);
        data.put("total_bonus", bonus[0] + bonus[1]);
        Object vip = user.get("vip_info");
        Object days = vip instanceof Map ? ((Map<?, ?>) vip).get("remaining_days") : null;
        data.put("remaining_hours", days instanceof Number ? ((Number) days).longValue() * 24 : 0);
        return call.ok(data);
    }

    private okhttp3.mockwebserver.MockResponse shareLinks(StubCall call) {
        Map<String, Object> user = call.requireUser();
        List<Map<String, Object>> texts = server.items("sharing_texts");
        if (texts.isEmpty()) {
            return call.ok(null);
        }
        Map<String, Object> text = texts.get(texts.size() - 1);
        Map<String, Object> ways = new LinkedHashMap<>();
        for (String channel : SHARE_CHANNELS) {
            Map<String, Object> way = new LinkedHashMap<>(text);
            way.put("url", server.url() + "pte/share_vip?code=" + user.get("uuid") + "&channel=" + channel);
            ways.put(channel, way);
        }
        return call.ok(ways);
    }

    // ---- exam-account binding ----

    private void registerPortalBinding() {
        server.get("api/v1/portal_bindings/countries", call -> call.ok(server.items("portal_countries")));
        server.get("api/v1/portal_bindings", call -> {
            List<Map<String, Object>> bindings = mine("portal_bindings", call.requireUser());
            return call.ok(bindings.isEmpty() ? null : bindings.get(0));
        });
        server.post("api/v1/portal_bindings", call -> {
            Map<String, Object> user = call.requireUser();
            if (!mine("portal_bindings", user).isEmpty()) {
                throw call.refuse(42211, "Your account is already bound");
            }
            Map<String, Object> binding = details(call, new LinkedHashMap<>());
            binding.put("user_uuid", user.get("uuid"));
            binding.put("vip_start_at", null);
            binding.put("vip_end_at", null);
            return call.ok(server.seed("portal_bindings", binding));
        });
        server.post("api/v1/portal_bindings/update", call -> {
            Map<String, Object> binding = myBinding(call);
            if (!"info_error".equals(binding.get("status"))) {
                throw call.refuse(42212, "The binding is being reviewed");
            }
            return call.ok(details(call, binding));
        });
        server.post("api/v1/portal_bindings/unbind", call -> {
            server.remove("portal_bindings", myBinding(call));
            return call.ok(null);
        });
        server.post("api/v1/portal_bindings/claim", call -> {
            Map<String, Object> binding = myBinding(call);
            if (!"unverified".equals(binding.get("status"))) {
                throw call.refuse(42213, "There is no VIP reward to claim");
            }
            throw call.refuse(42214, "Your acceptance of the binding could not be confirmed");
        });
    }

    /** The signed-in user's binding with the id sent. */
    private Map<String, Object> myBinding(StubCall call) {
        for (Map<String, Object> binding : mine("portal_bindings", call.requireUser())) {
            if (Wire.text(binding.get("id")).equals(call.param("id"))) {
                return binding;
            }
        }
        throw call.refuse(40401, "No such binding");
    }

    /** Checks and copies the binding details sent; the binding then waits for review. */
    private Map<String, Object> details(StubCall call, Map<String, Object> binding) {
        for (String field : Arrays.asList("pte_id", "living_country", "birth_date")) {
            if (call.param(field) == null || call.param(field).trim().isEmpty()) {
                throw call.refuse(42210, field + " is required");
            }
        }
        Map<String, Object> country = server.find("portal_countries", "value", call.param("living_country"));
        if (country == null) {
            throw call.refuse(42215, "The country is not eligible");
        }
        binding.put("pte_id", call.param("pte_id").trim());
        binding.put("living_country", country.get("value"));
        binding.put("living_country_name", country.get("label"));
        binding.put("birth_date", call.param("birth_date"));
        binding.put("status", "pending_email");
        return binding;
    }
}
