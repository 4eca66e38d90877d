/*
 * Tries each route in turn against the request's method and path regex, and only after caller(r)
 * has returned. Answers are built as JSON from the shared State. Account staff lists keep only
 * people in departments the account covers, while coworkers lists everyone. Shifts are sorted by
 * date and then position. Shift and staff lists are paged with per_page (at least 1, default 50)
 * and page (default 1). A request that no route matches fails with 404.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME;

/**
 * Local stand-in for the scheduling REST API: the endpoints AmionApi declares (logins, departments,
 * groups, staff and search, coworkers, shifts and followed shifts, schedule subscriptions, pages and
 * support requests), answered from the in-memory {@link State}.
 */
final class AmionServer extends StubServer {

    AmionServer(State state) {
        super(state);
    }

    @Override
    Object answer(Req r) throws Exception {
        caller(r);
        String[] m;
        if ((m = r.match("GET", "/accounts/([^/]+)/departments")) != null) {
            State.Account a = account(m[1]);
            return arr((a.departments.isEmpty() ? List.of(a) : a.departments).stream().map(this::account).toList());
        }
        if (r.match("GET", "/account_subscriptions") != null) {
            return arr(state.logins.values().stream().map(a -> obj("account", account(a))).toList());
        }
        if (r.match("POST", "/account_subscriptions") != null) {
            State.Account a = state.accounts.get(String.valueOf(r.param("account_username")).trim().toLowerCase(Locale.ROOT));
            if (a == null) {
                throw fail(404, "no such login");
            }
            state.logins.put(a.username, a);
            return obj("account", account(a));
        }
        if (r.match("GET", "/schedule_subscriptions") != null) {
            return arr(state.schedules.stream().map(this::schedule).toList());
        }
        if ((m = r.match("DELETE", "/account_subscriptions/([^/]+)")) != null) {
            State.Account login = state.logins.remove(m[1]);
            if (login == null) {
                throw fail(404, "no such login");
            }
            state.schedules.removeIf(s -> s.login() == login);
            return null;
        }
        if ((m = r.match("POST", "/account_subscriptions/([^/]+)/schedule_subscriptions")) != null) {
            State.Account login = login(m[1]);
            State.Staff s = state.staff(Long.parseLong(r.param("staff_id")));
            if (s == null || !login.covers(s.group.department())) {
                throw fail(404, "no such staff");
            }
            boolean own = Boolean.parseBoolean(r.param("own"));
            state.schedules.removeIf(x -> x.staff() == s && x.login() == login || own && x.owner() && x.login() == login);
            State.ScheduleSub sub = new State.ScheduleSub(login, s, own);
            state.schedules.add(sub);
            return schedule(sub);
        }
        if ((m = r.match("DELETE", "/account_subscriptions/([^/]+)/schedule_subscriptions/(\\d+)")) != null) {
            String login = m[1];
            long id = Long.parseLong(m[2]);
            if (!state.schedules.removeIf(s -> s.login().username.equals(login) && s.staff().id == id)) {
                throw fail(404, "no such schedule subscription");
            }
            return null;
        }
        if ((m = r.match("GET", "/accounts/([^/]+)/groups")) != null) {
            return arr(account(m[1]).groups.stream().map(this::group).toList());
        }
        if ((m = r.match("GET", "/accounts/([^/]+)/shifts/([^/]+)")) != null) {
            return shifts(r, account(m[1]), m[2]);
        }
        if ((m = r.match("GET", "/accounts/([^/]+)/staff(/search)?")) != null) {
            State.Account a = account(m[1]);
            return staffPage(r, state.staff.stream().filter(s -> a.covers(s.group.department())).toList(),
                    m[2] == null ? null : r.param("query"));
        }
        if (r.match("GET", "/coworkers") != null) {
            return staffPage(r, state.staff, r.param("query"));
        }
        if ((m = r.match("POST", "/staff/(\\d+)/pages")) != null) {
            State.Staff s = state.staff(Long.parseLong(m[1]));
            if (s == null) {
                throw fail(404, "no such staff");
            }
            state.pages.add(obj("staff_id", s.id, "message", r.param("message"), "sent_at", Instant.now().toString()));
            return null;
        }
        if (r.match("POST", "/support_requests") != null) {
            if (!r.json().has("support_request")) {
                throw fail(422, "support_request required");
            }
            state.supportRequests.add(r.json());
            return null;
        }
        throw fail(404, "no such endpoint: " + r.method + " " + r.path);
    }

    private State.Account account(String username) {
        State.Account a = state.accounts.get(username);
        if (a == null) {
            throw fail(404, "no such account");
        }
        return a;
    }

    private State.Account login(String username) {
        State.Account a = state.logins.get(username);
        if (a == null) {
            throw fail(404, "no such login");
        }
        return a;
    }

    private ObjectNode shifts(Req r, State.Account a, String range) throws Exception {
        String[] days = range.split("\\.\\.");
        LocalDate from = LocalDate.parse(days[0]), to = days.length > 1 ? LocalDate.parse(days[1]) : from;
        List<String> groups = r.all("group_id[]"), staff = r.all("staff_id[]"), types = r.all("type[]");
        List<State.Shift> found = state.shifts.stream()
                .filter(s -> a.covers(s.group().department()) && !s.date().isBefore(from) && !s.date().isAfter(to))
                .filter(s -> groups.isEmpty() || groups.contains(String.valueOf(s.group().id())))
                .filter(s -> staff.isEmpty() || staff.contains(String.valueOf(s.staff().id)))
                .filter(s -> types.isEmpty() || types.contains(s.type()))
                .sorted(Comparator.comparing(State.Shift::date).thenComparing(State.Shift::position)).toList();
        int perPage = Math.max(1, r.intParam("per_page", 50)), page = r.intParam("page", 1);
        return obj("total_entries", found.size(), "current_page", page, "total_pages", pages(found.size(), perPage),
                "per_page", perPage, "items", arr(page(found, page, perPage).stream().map(s -> obj("id", s.id(),
                        "name", s.label(), "notes", "", "can_page", s.staff().messaging, "date", s.date().toString(),
                        "starts_at", ISO_OFFSET_DATE_TIME.format(s.start()), "ends_at", ISO_OFFSET_DATE_TIME.format(s.end()), "separator_color", null,
                        "separator_text", null, "position", s.position(), "group", group(s.group()),
                        "staff", staff(s.staff()))).toList()));
    }

    private ObjectNode staffPage(Req r, List<State.Staff> all, String query) throws Exception {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        List<State.Staff> found = all.stream().filter(s -> s.name.toLowerCase(Locale.ROOT).contains(q)).toList();
        int perPage = Math.max(1, r.intParam("per_page", 50)), page = r.intParam("page", 1);
        return obj("current_page", page, "total_pages", pages(found.size(), perPage),
                "items", arr(page(found, page, perPage).stream().map(AmionServer::staff).toList()));
    }

    private ObjectNode account(State.Account a) {
        return obj("name", a.name, "username", a.username, "timezone", state.zone.getId(),
                "first_valid_schedule_date", a.first.toString(), "last_valid_schedule_date", a.last.toString(),
                "contact_info", a.contactInfo, "groups_count", a.groups.size(), "departments_count", a.departments.size(),
                "last_sync_finished_at", Instant.now().toString(), "type", a.type, "academic_year", false);
    }

    private ObjectNode group(State.Group g) {
        return obj("id", g.id(), "name", g.name(), "type", g.type(), "account", account(g.department()), "has_shifts", true);
    }

    static ObjectNode staff(State.Staff s) {
        return obj("id", s.id, "email", s.email, "name", s.name, "pager", s.phone.replace("555-", "555-9"), "phone", s.phone,
                "staff_type", s.credential, "messaging_enabled", s.messaging, "account_username",
                s.group.department().username, "pelrerel_account_id", s.profileId, "pelrerel_picture_url", null,
                "pelrerel_profile_photo_url", null, "pelrerel_profile_url", null, "pelrerel_user_uuid", s.uuid,
                "pelrerel_user_name", s.name);
    }

    private JsonNode schedule(State.ScheduleSub s) {
        return obj("account_subscription", obj("account", account(s.login())), "staff", staff(s.staff()), "owner", s.owner());
    }
}
