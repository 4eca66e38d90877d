/*
 * Builds the fixtures once from the bundled data file: the organisation with its departments and
 * groups, the staff, shifts dated relative to today in the organisation's zone, and seeded
 * conversations, ads, push categories and environments. The stub servers then read and change
 * these in memory, so nothing survives a restart.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.InputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Local stand-in state shared by all stub servers: what the app posts is kept here in memory and is
 * what it later reads. Seeded from the data file stubs/data.json when the servers start.
 */
public final class State {
    public final ZoneId zone;
    public final LocalDate today;
    public final Account organisation;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<Long, Group> groups = new LinkedHashMap<>();
    public final List<Staff> staff = new ArrayList<>();
    public final List<Shift> shifts = new ArrayList<>();
    public final Staff me;
    public final JsonNode user;
    /** The signed-in user's roles (introspection, current user); a test may give a reviewer's. */
    public List<String> roles = List.of("user");
    public final Map<String, Account> logins = new LinkedHashMap<>();
    public final List<ScheduleSub> schedules = new ArrayList<>();
    public final List<JsonNode> pages = new ArrayList<>();
    public final List<JsonNode> supportRequests = new ArrayList<>();
    public final List<Conversation> conversations = new ArrayList<>();
    /** When set, a conversation's last page of messages carries a null end cursor, as many GraphQL servers send; a test may set it. */
    public boolean lastMessagesPageWithoutCursor;
    public final Map<String, Upload> uploads = new HashMap<>();
    public final List<ObjectNode> ads = new ArrayList<>();
    /** "user uuid|ad id" of each fullscreen ad already served to that user. */
    public final Set<String> adsServed = new HashSet<>();
    public final JsonNode pushCategories;
    public final Map<String, PushSub> pushSubs = new LinkedHashMap<>();
    public final Map<String, List<JsonNode>> pushEvents = new HashMap<>();
    public final ArrayNode environments;
    public final Map<String, Token> tokens = new HashMap<>();
    public final List<String> qrGrants = new ArrayList<>();
    long nextId = 100_000;

    public State() {
        JsonNode d;
        try (InputStream in = State.class.getResourceAsStream("/stubs/data.json")) {
            d = StubServer.JSON.readTree(in);
        } catch (Exception e) {
            throw new IllegalStateException("stubs/data.json", e);
        }
        JsonNode o = d.get("organisation");
        zone = ZoneId.of(o.get("timezone").asText());
        today = LocalDate.now(zone);
        JsonNode rota = d.get("shifts");
        int from = rota.get("from_day").asInt(), days = rota.get("days").asInt();
        organisation = new Account(o.get("name").asText(), o.get("username").asText(), "enterprise", o.get("contact_info").asText(), null);
        organisation.first = today.plusDays(from);
        organisation.last = today.plusDays(from + days - 1);
        for (JsonNode dep : d.get("departments")) {
            Account a = new Account(dep.get("name").asText(), dep.get("username").asText(), "department", organisation.contactInfo, organisation);
            a.first = organisation.first;
            a.last = organisation.last;
            for (JsonNode g : dep.get("groups")) {
                Group group = new Group(g.get(0).asLong(), g.get(1).asText(), g.get(2).asText(), a);
                groups.put(group.id, group);
                a.groups.add(group);
                organisation.groups.add(group);
            }
            organisation.departments.add(a);
            accounts.put(a.username, a);
        }
        accounts.put(organisation.username, organisation);
        for (JsonNode s : d.get("staff")) {
            staff.add(new Staff(staff.size() + 1, s.get(0).asText(), groups.get(s.get(1).asLong()), s.get(2).asText(), !s.has(3) || s.get(3).asBoolean()));
        }
        user = d.get("user");
        me = staff(user.get("staff").asLong());
        for (int day = from; day < from + days; day++) {
            int position = 0;
            Map<Long, Integer> perGroup = new HashMap<>();
            for (JsonNode r : rota.get("rota")) {
                Group g = groups.get(r.get(0).asLong());
                List<Staff> members = staff.stream().filter(s -> s.group == g).toList();
                int i = perGroup.merge(g.id, 1, Integer::sum) - 1;
                LocalDate date = today.plusDays(day);
                OffsetDateTime start = date.atTime(r.get(2).asInt(), 0).atZone(zone).toOffsetDateTime();
                shifts.add(new Shift(shifts.size() + 1, date, start, start.plusHours(r.get(3).asInt()), r.get(1).asText(),
                        r.get(4).asText(), position++, g, members.get(Math.floorMod(day + i, members.size()))));
            }
        }
        for (JsonNode c : d.get("conversations")) {
            List<Staff> people = new ArrayList<>();
            c.get("participants").forEach(p -> people.add(staff(p.asLong())));
            Conversation conversation = conversation(people, null);
            for (JsonNode m : c.get("messages")) {
                Message message = conversation.add(this, staff(m.get(0).asLong()), m.get(1).asText(), List.of());
                // Seeded message times are set back from the startup clock by the data's minute
                // count, so they move with the day the servers start.
                message.createdAt = Instant.now().minusSeconds(60L * m.get(2).asLong());
            }
            conversation.updatedAt = conversation.messages.get(conversation.messages.size() - 1).createdAt;
        }
        d.get("ads").forEach(a -> ads.add((ObjectNode) a));
        pushCategories = d.get("push_categories");
        environments = (ArrayNode) d.get("environments");
    }

    long id() {
        return ++nextId;
    }

    public Staff staff(long id) {
        return id >= 1 && id <= staff.size() ? staff.get((int) id - 1) : null;
    }

    /** Finds a person by profile/user uuid, numeric profile id, user id or staff id. */
    public Staff person(String key) {
        for (Staff s : staff) {
            if (s.uuid.equals(key) || key.equals(String.valueOf(s.profileId)) || key.equals(String.valueOf(s.userId))
                    || key.equals(String.valueOf(s.id))) {
                return s;
            }
        }
        return null;
    }

    public Conversation conversation(String key) {
        for (Conversation c : conversations) {
            if (c.uuid.equals(key) || key.equals(String.valueOf(c.id))) {
                return c;
            }
        }
        return null;
    }

    public Conversation conversation(List<Staff> people, String subject) {
        Conversation c = new Conversation(id(), people, subject);
        conversations.add(c);
        return c;
    }

    public Message message(String key) {
        for (Conversation c : conversations) {
            for (Message m : c.messages) {
                if (m.uuid.equals(key) || key.equals(String.valueOf(m.id))) {
                    return m;
                }
            }
        }
        return null;
    }

    /** A scheduling login or department (AccountDetail). */
    public static final class Account {
        public final String name, username, type, contactInfo;
        public final Account parent;
        public final List<Account> departments = new ArrayList<>();
        public final List<Group> groups = new ArrayList<>();
        public LocalDate first, last;

        Account(String name, String username, String type, String contactInfo, Account parent) {
            this.name = name;
            this.username = username;
            this.type = type;
            this.contactInfo = contactInfo;
            this.parent = parent;
        }

        /** True when this account is the given one or contains it. */
        public boolean covers(Account a) {
            return a == this || a.parent == this;
        }
    }

    public record Group(long id, String name, String type, Account department) {
    }

    /** A staff member; the same person is a messaging profile with one uuid for user and profile. */
    public static final class Staff {
        public final long id;
        public final int userId, profileId;
        public final String name, first, last, credential, email, uuid, phone;
        public final Group group;
        public final boolean messaging;

        Staff(long id, String name, Group group, String credential, boolean messaging) {
            this.id = id;
            this.name = name;
            this.first = name.substring(0, name.indexOf(' '));
            this.last = name.substring(name.indexOf(' ') + 1);
            this.group = group;
            this.credential = credential;
            this.messaging = messaging;
            // Ids, email, uuid and phone are derived from the staff index rather than read. Staff
            // 3 becomes user 1003 and profile 503, with a uuid ending 000000000003, phone 555-0103
            // and a fixed example domain for the email.
            this.userId = 1000 + (int) id;
            this.profileId = 500 + (int) id;
            this.email = (first + "." + last).toLowerCase() + "@riverside.example";
            this.uuid = String.format("00000000-0000-4000-8000-%012d", id);
            this.phone = String.format("555-01%02d", id);
        }
    }

    public record Shift(long id, LocalDate date, OffsetDateTime start, OffsetDateTime end, String label, String type,
                        int position, Group group, Staff staff) {
    }

    public record ScheduleSub(Account login, Staff staff, boolean owner) {
    }

    public static final class Conversation {
        public final long id;
        public final String uuid = UUID.randomUUID().toString();
        public final List<Staff> people;
        public final String subject;
        public final List<Message> messages = new ArrayList<>();
        public final Set<Staff> trashedBy = new HashSet<>();
        public final Instant createdAt = Instant.now();
        public Instant updatedAt = createdAt;

        Conversation(long id, List<Staff> people, String subject) {
            this.id = id;
            this.people = people;
            this.subject = subject;
        }

        public Message add(State state, Staff sender, String body, List<Upload> attachments) {
            Message m = new Message(state.id(), this, sender, body, attachments);
            messages.add(m);
            updatedAt = m.createdAt;
            trashedBy.clear();
            return m;
        }

        /** Newest first, as the inbox and the message pages read them. */
        public List<Message> newestFirst() {
            List<Message> list = new ArrayList<>(messages);
            Collections.reverse(list);
            return list;
        }
    }

    public static final class Message {
        public final long id;
        public final String uuid = UUID.randomUUID().toString();
        public final Conversation conversation;
        public final Staff sender;
        public final String body;
        public final List<Upload> attachments;
        public final Set<Staff> readBy = new HashSet<>();
        public Instant createdAt = Instant.now();

        Message(long id, Conversation conversation, Staff sender, String body, List<Upload> attachments) {
            this.id = id;
            this.conversation = conversation;
            this.sender = sender;
            this.body = body;
            this.attachments = attachments;
            readBy.add(sender);
        }
    }

    /** An attachment: the upload path handed out, then the plaintext once the PUT checked out. */
    public static final class Upload {
        public final String key, plaintextKey, iv, md5;
        public final int length;
        public String contentType = "application/octet-stream", fileName;
        public byte[] data;

        Upload(String key, String plaintextKey, String iv, String md5, int length) {
            this.key = key;
            this.plaintextKey = plaintextKey;
            this.iv = iv;
            this.md5 = md5;
            this.length = length;
        }
    }

    public static final class PushSub {
        public final ObjectNode json;
        public String clientState = "unset";
        public final Map<String, Boolean> enabled = new HashMap<>();

        PushSub(ObjectNode json) {
            this.json = json;
        }
    }

    /** An issued token: access, refresh or reauth. */
    public static final class Token {
        public final String kind, subject, clientId, scope;
        public final long expiresAt;
        public boolean revoked;

        Token(String kind, String subject, String clientId, String scope, long expiresAt) {
            this.kind = kind;
            this.subject = subject;
            this.clientId = clientId;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }

        public boolean live() {
            return !revoked && System.currentTimeMillis() / 1000 < expiresAt;
        }
    }
}
