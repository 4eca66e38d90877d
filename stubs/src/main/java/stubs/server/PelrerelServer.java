package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Local stand-in for the company REST API: the endpoints PelrerelApi declares (the current user's
 * profile and the inbox conversations: list, read, compose and reply with an optional attachment),
 * answered from the same in-memory {@link State} as the GraphQL stand-in.
 */
final class PelrerelServer extends StubServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC);
    private final String storage;

    PelrerelServer(State state, String storage) {
        super(state);
        this.storage = storage;
    }

    @Override
    Object answer(Req r) throws Exception {
        State.Staff me = me(r);
        if (me == null) {
            throw fail(403, "a signed-in user is required");
        }
        String[] m;
        if (r.match("GET", "/api/v1/users/current") != null) {
            return obj("id", me.userId, "uuid", me.uuid, "account_id", me.profileId, "credentials", me.credential,
                    "full_name", me.name, "roles", state.roles, "specialty", me.group.department().name, "verified", true,
                    "private_info", obj("private_line_email_address", me.email), "registered_at",
                    Instant.now().minusSeconds(86400L * state.user.get("registered_days_ago").asLong()).toString(),
                    "public_profile_url", null, "firstname", me.first, "lastname", me.last, "addr1", null,
                    "zip", state.user.get("zip").asText(), "city", state.user.get("city").asText(),
                    "state", state.user.get("state").asText(), "country", "United States");
        }
        if (r.match("GET", "/api/v2/inbox_conversations") != null) {
            List<State.Conversation> mine = state.conversations.stream()
                    .filter(c -> c.people.contains(me) && !c.trashedBy.contains(me) && !c.messages.isEmpty())
                    .sorted((a, b) -> b.updatedAt.compareTo(a.updatedAt)).toList();
            int perPage = Math.max(1, r.intParam("per_page", 25)), page = r.intParam("page", 1);
            return obj("total_entries", mine.size(), "current_page", page, "total_pages", pages(mine.size(), perPage),
                    "per_page", perPage, "items", arr(page(mine, page, perPage).stream().map(c -> conversation(c, me, 1, 1)).toList()));
        }
        if ((m = r.match("GET", "/api/v2/inbox_conversations/(\\d+)")) != null) {
            State.Conversation c = mine(m[1], me);
            c.messages.forEach(x -> x.readBy.add(me));
            return conversation(c, me, r.intParam("page", 1), Math.max(1, r.intParam("per_page", 25)));
        }
        boolean compose = r.match("POST", "/api/v2/inbox_conversations") != null;
        if (compose || (m = r.match("PUT", "/api/v2/inbox_conversations/(\\d+)")) != null) {
            String subject = null, body = "";
            List<State.Staff> people = new ArrayList<>(List.of(me));
            List<State.Upload> files = new ArrayList<>();
            for (Part p : r.parts()) {
                if (p.fileName() != null) {
                    State.Upload u = new State.Upload("att-" + UUID.randomUUID(), null, null, null, p.data().length);
                    u.data = p.data();
                    u.fileName = p.fileName();
                    u.contentType = p.type() == null ? u.contentType : p.type();
                    state.uploads.put(u.key, u);
                    files.add(u);
                } else if (p.name().equals("subject")) {
                    subject = p.text();
                } else if (p.name().equals("body")) {
                    body = p.text();
                } else if (p.name().contains("id")) {
                    State.Staff s = state.person(p.text().trim());
                    if (s == null) {
                        throw fail(422, "unknown recipient " + p.text());
                    }
                    if (!people.contains(s)) {
                        people.add(s);
                    }
                }
            }
            if (body.isBlank() && files.isEmpty()) {
                throw fail(422, "body or attachment required");
            }
            State.Conversation c;
            if (compose) {
                if (people.size() < 2) {
                    throw fail(422, "recipients required");
                }
                c = state.conversation(people, subject);
            } else {
                c = mine(m[1], me);
            }
            c.add(state, me, body, files);
            return conversation(c, me, 1, 25);
        }
        throw fail(404, "no such endpoint: " + r.method + " " + r.path);
    }

    private State.Conversation mine(String id, State.Staff me) {
        State.Conversation c = state.conversation(id);
        if (c == null || !c.people.contains(me)) {
            throw fail(404, "no such conversation");
        }
        return c;
    }

    private ObjectNode conversation(State.Conversation c, State.Staff me, int page, int perPage) {
        List<State.Message> all = c.newestFirst();
        return obj("id", c.id, "created_at", TIME.format(c.createdAt), "updated_at", TIME.format(c.updatedAt),
                "conversation_updated_at", TIME.format(c.updatedAt), "subject", c.subject,
                "attachment_count", c.messages.stream().mapToInt(x -> x.attachments.size()).sum(),
                "self_url", url() + "/api/v2/inbox_conversations/" + c.id, "total_entries", all.size(), "current_page", page,
                "total_pages", pages(all.size(), perPage), "per_page", perPage,
                "notifications", arr(page(all, page, perPage).stream().map(x -> message(x, me)).toList()));
    }

    private ObjectNode message(State.Message x, State.Staff me) {
        String time = TIME.format(x.createdAt);
        List<ObjectNode> receipts = x.conversation.people.stream().filter(p -> p != x.sender).map(p -> obj("id", p.id,
                "notification_id", String.valueOf(x.id), "is_read", x.readBy.contains(p), "trashed", x.conversation.trashedBy.contains(p),
                "created_at", time, "updated_at", time, "mailbox_type", "inbox", "receiver_id", p.userId, "receiver_type", "User",
                "receiver", obj("name", p.name, "profile_photo", null, "user", obj("uuid", p.uuid, "fax_machines", List.of()))))
                .toList();
        List<ObjectNode> files = x.attachments.stream().map(u -> obj("id", Math.abs(u.key.hashCode()), "created_at", time,
                "updated_at", time, "attachment_content_type", u.contentType, "attachment_file_name", u.fileName,
                "attachment_file_size", u.length, "attachment_updated_at", time, "notification_id", x.id,
                "image", u.contentType.startsWith("image/"), "attachment_processing", false,
                "original_expiring_url", storage + "/uploads/" + u.key, "thumb_expiring_url", storage + "/uploads/" + u.key + "?preview=1"))
                .toList();
        return obj("id", x.id, "type", "Inbox::ChatMessage", "conversation_id", x.conversation.id, "created_at", time,
                "updated_at", time, "phi", false, "subject", x.conversation.subject, "body", x.body, "inbound", x.sender != me,
                "uuid", x.uuid, "sender_id", x.sender.userId, "sender_type", "User", "read_sentence", null,
                "sender_name", x.sender.name, "sender_profile_photo", null, "attachments", arr(files), "receipts", arr(receipts),
                "recipient_string", String.join(", ", receipts.stream().map(o -> o.path("receiver").path("name").asText()).toList()),
                "recipients_size", receipts.size());
    }
}
