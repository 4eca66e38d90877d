/*
 * Answers the push endpoints from the in-memory State after caller has checked the access token,
 * keeping subscriptions, category choices and receipts by device token.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Local stand-in for the push-notification API: the endpoints PushNotificationsApi declares
 * (subscribe, client state, notification categories, message receipts and opens, unsubscribe),
 * kept per device token in the in-memory {@link State}. It sends no pushes.
 */
final class PushServer extends StubServer {

    PushServer(State state) {
        super(state);
    }

    @Override
    Object answer(Req r) throws Exception {
        caller(r);
        String[] m;
        if (r.match("POST", "/api/v1/subscriptions") != null) {
            JsonNode s = r.json().path("subscription");
            for (String field : new String[] {"application", "user_agent", "token", "enabled"}) {
                if (s.path(field).isMissingNode() || s.path(field).isNull()) {
                    throw fail(422, field + " required");
                }
            }
            State.PushSub old = s.hasNonNull("old_token") ? state.pushSubs.remove(s.get("old_token").asText()) : null;
            // mutedUntil is always null here and no endpoint sets it; a resubscribe with old_token
            // keeps the old id, alias, client state and category choices under the new token.
            State.PushSub sub = new State.PushSub(obj("id", old == null ? state.id() : old.json.get("id").asLong(),
                    "token", s.get("token").asText(), "alias_id", old == null ? UUID.randomUUID().toString() : old.json.get("alias_id").asText(),
                    "application", s.get("application").asText(), "user_agent", s.get("user_agent").asText(),
                    "enabled", s.get("enabled").asBoolean(), "mutedUntil", null));
            if (old != null) {
                sub.clientState = old.clientState;
                sub.enabled.putAll(old.enabled);
            }
            state.pushSubs.put(s.get("token").asText(), sub);
            return sub.json;
        }
        if ((m = r.match("PUT", "/api/v1/subscriptions/([^/]+)")) != null) {
            String clientState = r.json().path("subscription").path("client_state").asText("");
            if (!List.of("unknown", "unset", "enabled", "disabled").contains(clientState)) {
                throw fail(422, "client_state must be unknown, unset, enabled or disabled");
            }
            sub(m[1]).clientState = clientState;
            sub(m[1]).json.put("enabled", clientState.equals("enabled"));
            return null;
        }
        if ((m = r.match("PUT", "/api/v1/subscriptions/([^/]+)/categories")) != null) {
            State.PushSub sub = sub(m[1]);
            JsonNode prefs = r.json().path("category_preferences");
            List<String> known = new ArrayList<>();
            state.pushCategories.forEach(g -> g.get("categories").forEach(c -> known.add(c.get(0).asText())));
            prefs.fieldNames().forEachRemaining(id -> {
                if (!known.contains(id) || !prefs.get(id).path("enabled").isBoolean()) {
                    throw fail(422, "unknown category or missing enabled: " + id);
                }
            });
            prefs.fields().forEachRemaining(e -> sub.enabled.put(e.getKey(), e.getValue().get("enabled").asBoolean()));
            return categories(sub);
        }
        if ((m = r.match("GET", "/api/v1/subscriptions/([^/]+)/categories")) != null) {
            return categories(sub(m[1]));
        }
        if ((m = r.match("PUT", "/api/v1/messages/([^/]+)")) != null) {
            JsonNode body = r.json();
            if (!body.has("open_with") && !body.path("message").has("received_by_device")) {
                throw fail(422, "open_with or message.received_by_device required");
            }
            state.pushEvents.computeIfAbsent(m[1], k -> new ArrayList<>()).add(body);
            return null;
        }
        if ((m = r.match("PUT", "/api/v1/unsubscriptions/([^/]+)")) != null) {
            if (state.pushSubs.remove(m[1]) == null) {
                throw fail(404, "no such subscription");
            }
            return null;
        }
        throw fail(404, "no such endpoint: " + r.method + " " + r.path);
    }

    private State.PushSub sub(String token) {
        State.PushSub sub = state.pushSubs.get(token);
        if (sub == null) {
            throw fail(404, "no such subscription");
        }
        return sub;
    }

    private ObjectNode categories(State.PushSub sub) {
        List<ObjectNode> groups = new ArrayList<>();
        for (JsonNode g : state.pushCategories) {
            List<ObjectNode> list = new ArrayList<>();
            g.get("categories").forEach(c -> list.add(obj("id", c.get(0).asText(), "name", c.get(1).asText(),
                    "enabled", sub.enabled.getOrDefault(c.get(0).asText(), true), "sound", c.get(2).asText(),
                    "title", c.get(3).asText(), "description", c.get(4).asText())));
            groups.add(obj("group", g.get("group").asText(), "categories", arr(list)));
        }
        return obj("category_preferences", arr(groups));
    }
}
