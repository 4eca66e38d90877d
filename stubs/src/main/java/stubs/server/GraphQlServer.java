package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Local stand-in for the GraphQL server at /graphql: answers the operations the app's Apollo models
 * send (Profile, Conversations, Messages, Message, HasExistingConversations, SendMessage,
 * MarkConversationAsRead, TrashConversation, GenerateClientSideEncryptedUploadPath, TopAmionAds,
 * AmionInterstitial, LikeAd, UnlikeAd) by operation name, shaped as their selections, from the
 * in-memory {@link State}. It does not parse or validate the query text.
 */
final class GraphQlServer extends StubServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<String> OPERATIONS = List.of("Profile", "Conversations", "Messages", "Message",
            "HasExistingConversations", "SendMessage", "MarkConversationAsRead", "TrashConversation",
            "GenerateClientSideEncryptedUploadPath", "TopAmionAds", "AmionInterstitial", "LikeAd", "UnlikeAd");
    /** A conversation's node id, as the app keys conversations: the prefix and the conversation's uuid. */
    private static final String CONVERSATION = "Inbox::AmionConversation/";
    private final String storage;

    GraphQlServer(State state, String storage) {
        super(state);
        this.storage = storage;
    }

    @Override
    Object answer(Req r) throws Exception {
        if (r.match("POST", "/graphql") == null) {
            throw fail(404, "POST /graphql only");
        }
        State.Staff me = me(r);
        JsonNode v = r.json().path("variables");
        String op = r.json().path("operationName").asText(""), query = r.json().path("query").asText("");
        // Falls back to the root field (profile, topAds, adsAd) when an operation comes under another name
        String name = OPERATIONS.contains(op) ? op : query.replaceFirst("(?s)^[^{]*\\{\\s*(\\w+).*", "$1");
        if (me == null && !List.of("Profile", "profile", "TopAmionAds", "topAds", "AmionInterstitial", "adsAd", "LikeAd", "UnlikeAd").contains(name)) {
            return obj("data", null, "errors", List.of(obj("message", "A signed-in user is required")));
        }
        Object data = switch (name) {
            case "Profile", "profile" -> obj("profile", profile(state.person(v.path("profileUuid").asText())));
            case "Conversations" -> obj("user", obj("profile", obj("uuid", me.uuid), "conversations",
                    connection(inbox(me), v.path("conversationsPerPage").asInt(10), v.path("afterCursor").asText(null),
                            c -> conversation(c, me, v.path("messagesPerPage").asInt(1), v.path("messagesAfterCursor").asText(null)))));
            case "Messages" -> obj("node", mine(v.path("conversationId").asText(), me) instanceof State.Conversation c
                    ? conversation(c, me, v.path("messagesPerPage").asInt(20), v.path("messagesAfterCursor").asText(null)) : null);
            case "Message" -> {
                State.Message m = state.message(v.path("messageId").asText());
                yield obj("node", m == null || !m.conversation.people.contains(me) ? null : message(m));
            }
            case "HasExistingConversations" -> obj("user", obj("conversations", existing(me, v)));
            case "SendMessage" -> obj("sendAmionMessage", send(me, v));
            case "MarkConversationAsRead" -> obj("markConversationAsRead", result(mine(v.path("conversationId").asText(), me), c -> {
                c.messages.forEach(m -> m.readBy.add(me));
                return null;
            }));
            case "TrashConversation" -> obj("trashConversation", result(mine(v.path("id").asText(), me), c -> c.trashedBy.add(me)));
            case "GenerateClientSideEncryptedUploadPath" -> obj("generateClientSideEncryptedUploadPath", obj("userUploadPath", upload(v)));
            // A fullscreen ad (AMION_NATIVE) is served once to each user, as an ad server caps how often one shows
            case "TopAmionAds", "topAds" -> obj("topAds", arr(state.ads.stream()
                    .filter(a -> a.path("channel").asText().equals(v.path("channel").asText()))
                    .filter(a -> !a.path("channel").asText().equals("AMION_NATIVE")
                            || state.adsServed.add((me == null ? "" : me.uuid) + "|" + a.path("id").asText()))
                    .limit(1).map(this::ad).toList()));
            case "AmionInterstitial", "adsAd" -> obj("ad", state.ads.stream().filter(a -> a.path("channel").asText().equals("AMION_NATIVE")
                    && (a.path("uuid").asText().equals(v.path("uuid").asText()) || a.path("content").path("uuid").asText().equals(v.path("uuid").asText())))
                    .findFirst().map(this::ad).orElse(null));
            case "LikeAd" -> obj("like", like(v.path("id").asText(), true));
            case "UnlikeAd" -> obj("unlike", like(v.path("id").asText(), false));
            default -> null;
        };
        return data == null ? obj("data", null, "errors", List.of(obj("message", "Unknown operation " + op)))
                : obj("data", data);
    }

    private List<State.Conversation> inbox(State.Staff me) {
        return state.conversations.stream().filter(c -> c.people.contains(me) && !c.trashedBy.contains(me) && !c.messages.isEmpty())
                .sorted((a, b) -> b.updatedAt.compareTo(a.updatedAt)).toList();
    }

    /** The conversation when it is the caller's, else a String saying why not. */
    private Object mine(String id, State.Staff me) {
        State.Conversation c = state.conversation(id.replace(CONVERSATION, ""));
        return c != null && c.people.contains(me) ? c : "No conversation " + id;
    }

    private ObjectNode result(Object found, Function<State.Conversation, Object> change) {
        if (found instanceof State.Conversation c) {
            change.apply(c);
            return obj("success", true, "errors", List.of());
        }
        return obj("success", false, "errors", List.of(obj("messages", List.of(found))));
    }

    /** A cursor page: the cursor is the index of the last node handed out. */
    private static <T> ObjectNode connection(List<T> all, int first, String after, Function<T, JsonNode> node) {
        int from = after == null || after.isBlank() ? 0 : Integer.parseInt(after) + 1;
        List<T> page = all.subList(Math.min(from, all.size()), Math.min(all.size(), from + Math.max(0, first)));
        String end = page.isEmpty() ? (after == null ? "" : after) : String.valueOf(from + page.size() - 1);
        return obj("pageInfo", obj("hasNextPage", from + page.size() < all.size(), "endCursor", end),
                "nodes", arr(page.stream().map(node).toList()));
    }

    private ObjectNode conversation(State.Conversation c, State.Staff me, int perPage, String after) {
        return obj("__typename", "Inbox_Conversation", "id", CONVERSATION + c.uuid, "canReply", true,
                "lastMessageDate", TIME.format(c.updatedAt), "updatedAt", TIME.format(c.updatedAt),
                "messages", lastPage(connection(c.newestFirst(), perPage, after, this::message)));
    }

    /** A page of messages as it is sent: the last one without an end cursor when the state asks for that. */
    private ObjectNode lastPage(ObjectNode page) {
        if (state.lastMessagesPageWithoutCursor && !page.path("pageInfo").path("hasNextPage").asBoolean()) {
            ((ObjectNode) page.get("pageInfo")).putNull("endCursor");
        }
        return page;
    }

    private ObjectNode message(State.Message m) {
        // Every participant of the conversation, the sender among them (who has read their own message)
        List<ObjectNode> edges = m.conversation.people.stream()
                .map(p -> obj("isRead", p == m.sender || m.readBy.contains(p), "node", participant(p))).toList();
        List<ObjectNode> files = m.attachments.stream().map(u -> obj("fileName", u.fileName, "fileSize", u.length,
                "contentType", u.contentType, "processing", false, "thumbnailUrl", storage + "/uploads/" + u.key + "?preview=1",
                "originalUrl", storage + "/uploads/" + u.key)).toList();
        return obj("__typename", "Inbox_AmionMessage", "id", String.valueOf(m.id), "uuid", m.uuid, "createdAt", TIME.format(m.createdAt),
                "subject", m.conversation.subject, "body", m.body, "participants", obj("edges", arr(edges)),
                "sender", participant(m.sender), "attachmentsWithMetadata", arr(files));
    }

    private static ObjectNode participant(State.Staff s) {
        return obj("__typename", "Profile", "id", String.valueOf(s.profileId), "uuid", s.uuid, "firstName", s.first,
                "fullName", s.name + ", " + s.credential, "name", s.name, "profilePhotoConnection", photo());
    }

    private static ObjectNode photo() {
        return obj("edges", List.of(obj("node", obj("uploaded", false, "image", obj("url", "")))));
    }

    private ObjectNode profile(State.Staff s) {
        if (s == null) {
            return null;
        }
        boolean user = s == state.me;
        return obj("__typename", "Profile", "id", String.valueOf(s.profileId), "uuid", s.uuid, "name", s.name,
                "firstName", s.first, "lastName", s.last, "middleName", null, "fullName", s.name + ", " + s.credential,
                "verified", true, "credential", obj("displayName", s.credential), "profilePhotoUrl", null,
                "profilePhotoConnection", photo(), "primaryLocation", obj("address1", null, "address2", null,
                        "city", obj("name", state.user.get("city").asText(), "state", obj("name", state.user.get("state").asText()),
                                "country", obj("name", "United States")), "zipCode", state.user.get("zip").asText()),
                "backOffice", null, "otherEmail", null, "specialty", obj("name", s.group.department().name),
                "registeredAt", user ? TIME.format(Instant.now().minusSeconds(86400L * state.user.get("registered_days_ago").asLong())) : null);
    }

    private ObjectNode existing(State.Staff me, JsonNode v) {
        Set<State.Staff> wanted = new HashSet<>(List.of(me));
        v.path("participantIds").forEach(id -> wanted.add(state.person(id.asText())));
        List<ObjectNode> edges = new ArrayList<>();
        inbox(me).stream().filter(c -> new HashSet<>(c.people).equals(wanted)).limit(1).forEach(c -> {
            List<ObjectNode> people = c.people.stream().map(p -> obj("node", obj("id", String.valueOf(p.profileId), "uuid", p.uuid))).toList();
            ObjectNode last = obj("__typename", "Inbox_AmionMessage", "createdAt", TIME.format(c.updatedAt), "participants", obj("edges", arr(people)));
            edges.add(obj("node", obj("id", CONVERSATION + c.uuid, "messages", obj("edges", List.of(obj("node", last))))));
        });
        return obj("edges", arr(edges));
    }

    private ObjectNode send(State.Staff me, JsonNode v) {
        List<String> errors = new ArrayList<>();
        List<State.Upload> files = new ArrayList<>();
        for (JsonNode a : v.path("encryptedAttachments")) {
            State.Upload u = state.uploads.get(a.path("key").asText());
            if (u == null || u.data == null) {
                errors.add("Attachment " + a.path("key").asText() + " was not uploaded");
            } else {
                u.fileName = a.path("filename").asText(u.key);
                files.add(u);
            }
        }
        String body = v.path("body").asText("");
        if (body.isBlank() && files.isEmpty() && v.path("encryptedAttachments").isEmpty()) {
            errors.add("Message body can not be empty");
        }
        State.Conversation c = null;
        if (v.hasNonNull("conversationId")) {
            Object found = mine(v.get("conversationId").asText(), me);
            if (found instanceof State.Conversation x) {
                c = x;
            } else {
                errors.add((String) found);
            }
        } else {
            List<State.Staff> people = new ArrayList<>(List.of(me));
            for (JsonNode id : v.path("userIds")) {
                State.Staff p = state.person(id.asText());
                if (p == null || !p.messaging) {
                    errors.add("Recipient " + id.asText() + " can not be messaged");
                } else if (!people.contains(p)) {
                    people.add(p);
                }
            }
            if (people.size() < 2) {
                errors.add("Recipients required");
            }
            if (errors.isEmpty()) {
                c = state.conversation(people, null);
            }
        }
        if (!errors.isEmpty() || c == null) {
            return obj("success", false, "errors", List.of(obj("messages", errors)), "message", null);
        }
        ObjectNode m = message(c.add(state, me, body, files));
        m.set("conversation", obj("id", CONVERSATION + c.uuid, "uuid", c.uuid, "updatedAt", TIME.format(c.updatedAt), "canReply", true));
        return obj("success", true, "errors", List.of(), "message", m);
    }

    private ObjectNode upload(JsonNode v) {
        byte[] key = new byte[32], iv = new byte[12];
        RANDOM.nextBytes(key);
        RANDOM.nextBytes(iv);
        Base64.Encoder b64 = Base64.getEncoder();
        State.Upload u = new State.Upload("att-" + UUID.randomUUID(), b64.encodeToString(key), b64.encodeToString(iv),
                v.path("contentMd5").asText(), v.path("contentLength").asInt());
        state.uploads.put(u.key, u);
        return obj("presignedUrl", storage + "/uploads/" + u.key, "keyName", u.key, "plaintextKey", u.plaintextKey, "iv", u.iv);
    }

    private ObjectNode ad(ObjectNode a) {
        ObjectNode copy = a.deepCopy();
        copy.remove("channel");
        return copy;
    }

    private ObjectNode like(String id, boolean like) {
        for (ObjectNode a : state.ads) {
            ObjectNode content = (ObjectNode) a.get("content");
            if (content != null && (id.equals(a.path("id").asText()) || id.equals(content.path("id").asText())
                    || id.equals(a.path("uuid").asText()) || id.equals(content.path("uuid").asText()))) {
                if (content.path("userLiked").asBoolean() != like) {
                    content.put("userLiked", like).put("likesCount", content.path("likesCount").asInt() + (like ? 1 : -1));
                }
                return obj("success", true, "errors", List.of());
            }
        }
        return obj("success", false, "errors", List.of(obj("messages", List.of("No likeable content " + id))));
    }
}
