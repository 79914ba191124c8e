// Stand-in for the app's REST server, written for this project: the state (seeded from
// seed.json, dates computed from today) and every endpoint the app calls.
package com.brareren.audit2.stubs;

import com.brareren.audit2.stubs.StubServer.ApiError;
import com.brareren.audit2.stubs.StubServer.Blob;
import com.brareren.audit2.stubs.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static com.brareren.audit2.stubs.Json.arr;
import static com.brareren.audit2.stubs.Json.b;
import static com.brareren.audit2.stubs.Json.date;
import static com.brareren.audit2.stubs.Json.epoch;
import static com.brareren.audit2.stubs.Json.i;
import static com.brareren.audit2.stubs.Json.i0;
import static com.brareren.audit2.stubs.Json.list;
import static com.brareren.audit2.stubs.Json.num;
import static com.brareren.audit2.stubs.Json.o;
import static com.brareren.audit2.stubs.Json.ok;
import static com.brareren.audit2.stubs.Json.s;
import static com.brareren.audit2.stubs.Json.str;
import static com.brareren.audit2.stubs.Json.today;

/** The stub's in-memory state and endpoint logic; StubServer calls it under one lock. */
final class Api {

    static final String TSE = "technical-support-executive", RTM = "regional-technical-manager", PM = "portfolio-manager",
            ASM = "area-sales-manager", ZRM = "zonal-relationship-manager";
    static final Set<String> APP_ROLES = Set.of(TSE, RTM, PM, "sales-manager", ASM, "relationship-manager", ZRM);
    static final Set<String> REGION_MANAGERS = Set.of(RTM, ASM, ZRM);
    static final List<String> CATEGORIES = List.of("Technical", "RM", "Sales");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ENGLISH);

    /** A logged-in caller: the token's user and the audit category chosen at login. */
    static final class Session {
        final String token;
        final JsonObject user;
        int categoryId;

        Session(String token, JsonObject user, int categoryId) {
            this.token = token;
            this.user = user;
            this.categoryId = categoryId;
        }

        int id() {
            return i0(user, "id");
        }
    }

    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonObject settings, options;
    private final List<JsonObject> regions, industries, users, customers, audits, questions, tasks, tickets,
            notifications, actionPoints, escalations;
    /** Saved answers: audit id -> question id -> {id, audit_id, question, option[]}. */
    private final Map<Integer, Map<Integer, JsonObject>> answers = new HashMap<>();

    Api(JsonObject seed, String baseUrl) {
        this.baseUrl = baseUrl;
        LocalDate today = today();
        settings = seed.getAsJsonObject("settings");
        options = seed.getAsJsonObject("action_point_options");
        regions = list(seed, "regions");
        industries = list(seed, "industries");
        users = list(seed, "users");
        customers = list(seed, "customers");
        for (JsonObject c : customers) {
            c.addProperty("contract_end_date", today.plusDays(i0(c, "contract_end_offset_days")).toString());
        }
        audits = list(seed, "audits");
        for (JsonObject a : audits) a.addProperty("date", today.plusDays(i0(a, "day_offset")).toString());
        questions = list(seed, "questions");
        for (JsonObject ans : list(seed, "answers")) {
            answers.computeIfAbsent(i0(ans, "audit_id"), k -> new LinkedHashMap<>())
                    .put(i0(ans, "question_id"), o("id", i0(ans, "question_id"), "audit_id", i0(ans, "audit_id"),
                            "question", s(ans, "question"), "option", ans.get("option")));
        }
        tasks = list(seed, "tasks");
        tickets = list(seed, "tickets");
        notifications = list(seed, "notifications");
        for (JsonObject n : notifications) n.addProperty("created_at", stampAt(today.plusDays(i0(n, "created_offset_days"))));
        for (List<JsonObject> dated : List.of(tasks, tickets)) {
            for (JsonObject x : dated) x.addProperty("created_at", String.valueOf(epoch(today.plusDays(i0(x, "created_offset_days"))) + 10 * 3600_000L));
        }
        for (JsonObject t : tickets) {
            for (JsonObject act : list(t, "activities")) {
                act.addProperty("created_date", String.valueOf(epoch(today.plusDays(i0(act, "created_offset_days")))));
                act.addProperty("next_action_date", today.plusDays(i0(act, "next_action_offset_days")).toString());
            }
        }
        actionPoints = new ArrayList<>();
        for (JsonObject p : list(seed, "action_points")) {
            long created = epoch(today.plusDays(i0(p, "created_offset_days"))) + 11 * 3600_000L;
            JsonObject pest = byId(list(options, "pests"), i0(p, "pest"));
            JsonObject ap = o("actionPointId", s(p, "actionPointId"), "createdAt", created, "updatedAt", created,
                    "image_url", store("actionpoint", s(seed.getAsJsonObject("photos"), s(p, "photo"))), "area", option(byId(list(options, "areas"), i0(p, "area"))),
                    "pest", o("name", s(pest, "pestName"), "id", i(pest, "id")), "status", s(p, "status"),
                    "priority", s(p, "priority"), "responsibility", s(p, "responsibility"),
                    "audit_observation", option(byId(list(pest, "observations"), i0(p, "observation"))),
                    "action_plan_by_brareren", option(byId(list(pest, "actionPlanBrareRen"), i0(p, "action"))),
                    "recommendations_to_customer", option(byId(list(pest, "recommendationCustomer"), i0(p, "recommendation"))));
            ap.addProperty("customer_id", i0(p, "customer_id"));
            actionPoints.add(ap);
        }
        escalations = list(seed, "escalations");
        for (JsonObject e : escalations) {
            e.addProperty("ticketCreatedDisplayDate", today.plusDays(i0(e, "created_offset_days")).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        }
    }

    Session session(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        return sessions.get(authorization.substring("Bearer ".length()).trim());
    }

    Object route(Req r) {
        String p = r.path;
        if (p.startsWith("actionpoints/")) return actionPoints(r, p.substring("actionpoints/".length()));
        if (p.startsWith("api/downloadreport/")) return report(r, p.substring("api/downloadreport/".length()));
        if (p.startsWith("uploads/")) return upload(p.substring("uploads/".length()));
        switch (p) {
            case "login": return login(r);
            case "profile": return profile(r);
            case "logout": sessions.remove(r.session.token); return ok("Logged out successfully", null);
            case "sendlocation": return sendLocation(r);
            case "regionlist": return ok("Region list", arr(regions.stream().map(x -> o("id", i(x, "id"), "name", s(x, "name"))).toList()));
            case "meetinglistbyday": return meetingsByDay(r);
            case "meetinglistbydates": return meetingsByDates(r);
            case "meetinglistbyregion": return meetingsByRegion(r);
            case "unconfirmedaudits": return unconfirmed(r);
            case "auditdetails": return auditDetails(r);
            case "customerlist": return customerList(r);
            case "customerdetails": return customerDetails(r);
            case "userslist": return usersList(r);
            case "alluserslist": return ok("Users", arr(regionUsers(r.session).stream().map(this::userItem).toList()));
            case "userdetails": return userDetails(r);
            case "tasklist": return taskList(r);
            case "createtask": return createTask(r);
            case "taskusers": return ok("Users", arr(regionUsers(r.session).stream().map(u -> o("id", i(u, "id"), "name", s(u, "name"))).toList()));
            case "tickets": return ticketList(r);
            case "ticketdetails": return ticketDetails(r);
            case "ticketaction": return ticketAction(r);
            case "notifications": return notificationList(r);
            case "updatenotification": return readNotification(r);
            case "meetingconfirm": return confirm(r);
            case "timeduration": return timeDuration(r);
            case "reschedulemeeting": return reschedule(r);
            case "userreached": return reached(r);
            case "raisecomplaint": return raiseComplaint(r);
            case "startaudit": return startAudit(r);
            case "uploadselfie": return uploadSelfie(r);
            case "questionlist": return questionList(r);
            case "auditquestionanswer": return questionAnswer(r);
            case "uploadauditimage": return uploadAuditImage(r);
            case "auditquestionprocess": return saveAnswers(r);
            case "addquestion": return saveQuestion(r, null);
            case "updatequestion": return saveQuestion(r, intQuery(r, "question_id"));
            case "deletequestion": return deleteQuestion(r);
            case "completedauditdetails": return completedAudit(r);
            case "sendotp": return sendOtp(r);
            case "getallsaveddata": return savedData(r);
            case "auditprocess": return auditProcess(r);
            case "notrenewedcustomers": return contractCustomers(r, true);
            case "activecustomers": return contractCustomers(r, false);
            case "renewcontract": return renew(r);
            case "customerbyemail": return customerByEmail(r);
            case "createaudit": return createAudit(r);
            case "industrylist": return ok("Industry list", arr(industries.stream().map(x -> o("id", i(x, "id"), "name", s(x, "name"))).toList()));
            case "createcustomer": return createCustomer(r);
            case "getallnewactionpointdata": return o("isSuccess", true, "details", options.deepCopy());
            case "Complaint/GetTicketComplaintDetails": return previousEscalations(r);
            case "actionpointstechnical": return technicalSubmit(r);
            case "todos": return arr(tasksOf(r.session).stream().map(t -> o("title", s(t, "description"))).toList());
            case "movies": return arr(audits.stream().filter(a -> sees(r.session, a)).map(a -> o("title", s(customer(a), "name"))).filter(t -> !t.get("title").isJsonNull()).toList());
            case "app/latest.apk": return new Blob("application/vnd.android.package-archive", ("Brareren audit app " + today()).getBytes(StandardCharsets.UTF_8));
            default: throw new ApiError(404, "No route for " + r.method + " /" + p);
        }
    }

    // ---- account ----

    private JsonObject login(Req r) {
        String name = Json.s(r.body, "username"), password = Json.s(r.body, "password");
        if (name == null || name.isBlank() || password == null || password.isEmpty()) {
            throw new ApiError(422, "The user name and password fields are required.");
        }
        JsonObject user = users.stream().filter(u -> name.trim().equalsIgnoreCase(s(u, "user_name")) || name.trim().equalsIgnoreCase(s(u, "email")))
                .findFirst().orElse(null);
        if (user == null || !password.equals(s(user, "password"))) throw new ApiError(422, "Invalid user name or password");
        if (b(user, "is_locked")) throw new ApiError(422, "Your account is locked. Please contact the administrator.");
        setLocation(user, r.body);
        List<String> cats = categories(user);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(token, new Session(token, user, cats.isEmpty() ? 1 : CATEGORIES.indexOf(cats.get(0)) + 1));
        return ok("Login successfully", o("token", token, "user_id", i(user, "id"), "role", s(user, "role"), "category", cats));
    }

    private JsonObject profile(Req r) {
        JsonObject u = r.session.user;
        setLocation(u, r.body);
        Integer cat = i(r.body, "category");
        if (cat != null && cat >= 1 && cat <= 3) r.session.categoryId = cat;
        LocalDate today = today();
        long unconfirmed = audits.stream().filter(a -> own(r.session, a) && i0(a, "is_confirmed") == 0 && !closed(a) && !day(a).isBefore(today)).count();
        long todays = audits.stream().filter(a -> own(r.session, a) && day(a).equals(today)).count();
        JsonObject region = byId(regions, i0(u, "region_id"));
        return ok("Profile", o("role", s(u, "role"), "role_name", s(u, "role"), "user_id", i(u, "id"), "contact_name", s(u, "contact_name"),
                "device_id", s(u, "device_id"), "email", s(u, "email"), "latitude", s(u, "latitude"), "longitude", s(u, "longitude"),
                "name", s(u, "name"), "phone", s(u, "phone"), "region", s(region, "name"), "region_id", i(u, "region_id"),
                "is_locked", b(u, "is_locked"), "is_active", s(u, "is_active"), "audit_capacity", s(u, "audit_capacity"),
                "optional_counters", o("unconfirmed_audits", unconfirmed, "today_audits", todays),
                "settings", settingsOf(u), "is_db_shared", b(u, "is_db_shared")));
    }

    private JsonObject sendLocation(Req r) {
        str(r.body, "latitude");
        str(r.body, "longitude");
        setLocation(r.session.user, r.body);
        return ok("Location saved", null);
    }

    private void setLocation(JsonObject user, JsonObject body) {
        String lat = s(body, "latitude"), lng = s(body, "longitude");
        if (lat != null && lng != null && !lat.equals("null") && !lng.equals("null") && !lat.isBlank() && !lng.isBlank()) {
            user.addProperty("latitude", lat);
            user.addProperty("longitude", lng);
        }
    }

    private JsonObject settingsOf(JsonObject user) {
        JsonObject st = settings.deepCopy();
        JsonObject own = user.getAsJsonObject("settings");
        if (own != null) own.entrySet().forEach(e -> st.add(e.getKey(), e.getValue()));
        return st;
    }

    private static List<String> categories(JsonObject user) {
        List<String> out = new ArrayList<>();
        user.getAsJsonArray("categories").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    // ---- meetings ----

    private JsonObject meetingsByDay(Req r) {
        LocalDate d = date(str(r.body, "audit_date"), "audit_date");
        List<JsonObject> list = listed(r.session, a -> day(a).equals(d));
        return ok("Meeting list", o("date", String.valueOf(epoch(d)), "audit_list", arr(list.stream().map(a -> auditItem(a, "day")).toList())));
    }

    private JsonObject meetingsByDates(Req r) {
        LocalDate from = date(str(r.body, "start_date"), "start_date"), to = date(str(r.body, "end_date"), "end_date");
        if (to.isBefore(from)) throw new ApiError(422, "The end date must be on or after the start date.");
        return ok("Meeting list", groupByDay(listed(r.session, a -> !day(a).isBefore(from) && !day(a).isAfter(to)), "dates"));
    }

    private JsonObject meetingsByRegion(Req r) {
        LocalDate from = date(query(r, "start_date"), "start_date"), to = date(query(r, "end_date"), "end_date");
        Integer region = i(o("v", r.query.get("region_id")), "v");
        Integer category = i(o("v", r.query.get("category_id")), "v");
        int cat = category == null ? r.session.categoryId : category;
        List<JsonObject> list = audits.stream().filter(a -> i0(a, "category_id") == cat && !day(a).isBefore(from) && !day(a).isAfter(to))
                .filter(a -> region == null || region == 0 || i0(user(i0(a, "user_id")), "region_id") == region)
                .sorted(BY_TIME).toList();
        return ok("Meeting list", groupByDay(list, "region"));
    }

    private JsonObject unconfirmed(Req r) {
        String from = s(r.body, "meeting_date");
        LocalDate start = from == null ? today() : date(from, "meeting_date");
        return ok("Unconfirmed meetings", groupByDay(listed(r.session,
                a -> own(r.session, a) && i0(a, "is_confirmed") == 0 && !closed(a) && !day(a).isBefore(start)), "dates"));
    }

    private JsonArray groupByDay(List<JsonObject> list, String variant) {
        Map<LocalDate, List<JsonObject>> byDay = new TreeMap<>();
        for (JsonObject a : list) byDay.computeIfAbsent(day(a), k -> new ArrayList<>()).add(a);
        JsonArray out = new JsonArray();
        byDay.forEach((d, items) -> out.add(o("date", String.valueOf(epoch(d)),
                "confirmed_counter", items.stream().filter(a -> i0(a, "is_confirmed") == 1).count(),
                "audit_list", arr(items.stream().map(a -> auditItem(a, variant)).toList()))));
        return out;
    }

    private JsonObject auditDetails(Req r) {
        JsonObject a = visibleAudit(r.session, num(r.body, "id"));
        JsonObject d = auditItem(a, "details");
        JsonObject c = customer(a);
        d.addProperty("selfie_image", s(a, "selfie_image"));
        d.add("services", c == null ? new JsonArray() : c.getAsJsonArray("services").deepCopy());
        d.add("last_visit", arr(audits.stream().filter(x -> c != null && i0(x, "customer_id") == i0(c, "id") && isCompleted(x) && i0(x, "id") != i0(a, "id"))
                .sorted(BY_TIME.reversed()).limit(3)
                .map(x -> o("date", s(x, "date"), "service", firstService(c), "duration", minutes(x) + " min", "HE", s(user(i0(x, "user_id")), "name")))
                .toList()));
        return ok("Audit details", d);
    }

    private JsonObject confirm(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "id"));
        if (closed(a)) throw new ApiError(422, "A " + s(a, "status").toLowerCase(Locale.ROOT) + " meeting cannot be confirmed.");
        a.addProperty("is_confirmed", 1);
        a.addProperty("status", "Schedule Confirmed");
        if (i(r.body, "is_plan_confirmed") != null) a.addProperty("is_plan_confirmed", i(r.body, "is_plan_confirmed"));
        if (s(r.body, "meet_customer") != null) a.addProperty("meet_customer", b(r.body, "meet_customer") ? 1 : 0);
        return ok("Meeting confirmed successfully", null);
    }

    private JsonObject timeDuration(Req r) {
        String id = str(r.body, "id");
        JsonObject c = findCustomer(id);
        if (c != null) return ok("Time duration", String.valueOf(durationFor(c)));
        JsonObject u = user(i(r.body, "id") == null ? -1 : i(r.body, "id"));
        if (u == null) throw new ApiError(404, "No customer or user with id " + id + ".");
        return ok("Time duration", s(settingsOf(u), "audit_duration"));
    }

    private JsonObject reschedule(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "audit_id"));
        if (closed(a)) throw new ApiError(422, "A " + s(a, "status").toLowerCase(Locale.ROOT) + " meeting cannot be rescheduled.");
        LocalDate d = date(str(r.body, "audit_date"), "audit_date");
        LocalTime start = time(str(r.body, "time_start"), "time_start"), end = time(str(r.body, "time_end"), "time_end");
        if (!end.isAfter(start)) throw new ApiError(422, "The end time must be after the start time.");
        if (LocalDateTime.of(d, start).isBefore(LocalDateTime.now())) throw new ApiError(422, "You can not reschedule a meeting in the past.");
        checkOperatingHours(r.session.user, start, end);
        a.addProperty("status", "Rescheduled");
        JsonObject n = a.deepCopy();
        for (String k : List.of("selfie_image", "rating", "observation", "started_at")) n.remove(k);
        n.addProperty("id", nextId(audits));
        n.addProperty("date", d.toString());
        n.addProperty("time_start", start.format(TIME));
        n.addProperty("time_end", end.format(TIME));
        n.addProperty("status", "Scheduled");
        n.addProperty("is_confirmed", 0);
        n.addProperty("meet_customer", b(r.body, "meet_customer") ? 1 : 0);
        n.addProperty("remarks", Objects.requireNonNullElse(s(r.body, "remarks"), ""));
        n.addProperty("reached_location", "");
        n.addProperty("reached_at", "");
        n.addProperty("audit_otp", otp());
        audits.add(n);
        return ok("Meeting rescheduled successfully", String.valueOf(i0(n, "id")));
    }

    private JsonObject reached(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "audit_id"));
        String location = str(r.body, "reached_location");
        if (!location.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) throw new ApiError(422, "The reached location must be \"latitude,longitude\".");
        if (isCompleted(a)) throw new ApiError(422, "The audit is already completed.");
        a.addProperty("reached_location", location);
        a.addProperty("reached_at", Objects.requireNonNullElse(s(r.body, "reached_at"), LocalDateTime.now().format(STAMP)));
        return o("isSuccess", true, "message", "Reached location saved",
                "details", o("audit_id", i(a, "id"), "reached_location", s(a, "reached_location"), "reached_at", s(a, "reached_at")));
    }

    private JsonObject startAudit(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "id"));
        if (isCompleted(a)) throw new ApiError(422, "The audit is already completed.");
        if ("Rescheduled".equals(s(a, "status"))) throw new ApiError(422, "A rescheduled meeting cannot be started.");
        a.addProperty("status", "Incomplete");
        a.addProperty("started_at", LocalDateTime.now().format(STAMP));
        return ok("Audit started", null);
    }

    private JsonObject uploadSelfie(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "audit_id"));
        String url = store("selfie_" + i0(a, "id"), str(r.body, "selfie_image"));
        a.addProperty("selfie_image", url);
        return ok("Selfie uploaded successfully", url);
    }

    private JsonObject createAudit(Req r) {
        JsonObject assignee = user(num(r.body, "user_id"));
        if (assignee == null) throw new ApiError(422, "The selected user does not exist.");
        LocalDate d = date(str(r.body, "audit_date"), "audit_date");
        LocalTime start = time(str(r.body, "time_start"), "time_start"), end = time(str(r.body, "time_end"), "time_end");
        if (!end.isAfter(start)) throw new ApiError(422, "The end time must be after the start time.");
        if (LocalDateTime.of(d, start).isBefore(LocalDateTime.now())) throw new ApiError(422, "You can not create a meeting in the past.");
        String type = Objects.requireNonNullElse(s(r.body, "audit_type"), "");
        int category = i(r.body, "category_id") == null ? r.session.categoryId : i(r.body, "category_id");
        if (category < 1 || category > 3) throw new ApiError(422, "The category id is invalid.");
        int rtm = i0(r.body, "rtm_id");
        if (rtm != 0 && user(rtm) == null) throw new ApiError(422, "The rtm id is invalid.");
        String key = s(r.body, "customer_id");
        JsonObject c = key == null || key.isBlank() || key.equals("0") ? null : findCustomer(key);
        if (c == null && s(r.body, "name") != null && key != null && !key.isBlank() && !key.equals("0")) c = onboard(r, key, category);
        // A meeting with a user (the app's TM, TSE and RTM options) names no customer: customer_id 0.
        if (c == null && key != null && !key.isBlank() && !key.equals("0")) throw new ApiError(422, "Select a valid customer.");
        boolean clash = audits.stream().anyMatch(a -> i0(a, "user_id") == i0(assignee, "id") && day(a).equals(d) && !"Rescheduled".equals(s(a, "status"))
                && start.isBefore(time(s(a, "time_end"), "time_end")) && time(s(a, "time_start"), "time_start").isBefore(end));
        if (clash) throw new ApiError(422, s(assignee, "name") + " already has a meeting in this time slot.");
        JsonObject a = o("id", nextId(audits), "user_id", i(assignee, "id"), "rtm_id", rtm, "customer_id", c == null ? 0 : i(c, "id"),
                "category_id", category, "date", d.toString(), "time_start", start.format(TIME), "time_end", end.format(TIME),
                "status", Objects.requireNonNullElse(s(r.body, "status"), "Scheduled"), "is_confirmed", 0, "is_plan_confirmed", 1,
                "meet_customer", 1, "audit_type", type.isEmpty() ? "customer" : type, "audit_otp", otp(), "remarks", "",
                "reached_location", "", "reached_at", "", "created_by", r.session.id());
        audits.add(a);
        if (i0(assignee, "id") != r.session.id()) {
            notify(i0(assignee, "id"), "audit", c == null ? null : s(c, "customer_id"), "new_meeting", "Green", "New meeting",
                    "Meeting " + (c == null ? "" : "at " + s(c, "name") + " ") + "scheduled on " + d + " " + start.format(TIME) + " by " + s(r.session.user, "name"));
        }
        return ok("Audit created successfully", String.valueOf(i0(a, "id")));
    }

    private JsonObject onboard(Req r, String key, int category) {
        JsonObject c = o("id", nextId(customers), "customer_id", key, "salesforce_id", key, "name", str(r.body, "name"),
                "contact_person", Objects.requireNonNullElse(s(r.body, "contact_person"), ""), "email", s(r.body, "email"),
                "phone", s(r.body, "phone"), "address", s(r.body, "address"), "city", s(r.body, "city"), "state", s(r.body, "state"),
                "pincode", s(r.body, "pincode"), "region_id", i(r.session.user, "region_id"), "industry_id", 1,
                "location_size", Objects.requireNonNullElse(s(r.body, "location_size"), "0"), "latitude", s(r.body, "latitude"),
                "longitude", s(r.body, "longitude"), "otp_confirm", 0,
                "contract_end_date", s(r.body, "contract_end_date") == null ? today().plusYears(1).toString() : date(s(r.body, "contract_end_date"), "contract_end_date").toString(),
                "audit_frequency_id", "2", "audit_frequency", "Monthly", "categories", List.of(CATEGORIES.get(category - 1)),
                "services", new JsonArray(), "secondary", o());
        customers.add(c);
        return c;
    }

    // ---- audit lists: views and rules ----

    private static final Comparator<JsonObject> BY_TIME = Comparator.comparing((JsonObject a) -> s(a, "date"))
            .thenComparing(a -> time(s(a, "time_start"), "time_start"));

    private List<JsonObject> listed(Session s, java.util.function.Predicate<JsonObject> filter) {
        return audits.stream().filter(a -> sees(s, a) && i0(a, "category_id") == s.categoryId).filter(filter).sorted(BY_TIME).toList();
    }

    private boolean own(Session s, JsonObject a) {
        return i0(a, "user_id") == s.id() || i0(a, "rtm_id") == s.id();
    }

    private boolean sees(Session s, JsonObject a) {
        if (own(s, a)) return true;
        return REGION_MANAGERS.contains(s(s.user, "role")) && i0(user(i0(a, "user_id")), "region_id") == i0(s.user, "region_id");
    }

    private JsonObject visibleAudit(Session s, int id) {
        JsonObject a = byId(audits, id);
        if (a == null || !sees(s, a)) throw new ApiError(404, "Audit " + id + " not found.");
        return a;
    }

    private JsonObject ownAudit(Session s, int id) {
        JsonObject a = visibleAudit(s, id);
        if (!own(s, a)) throw new ApiError(403, "This meeting is not assigned to you.");
        return a;
    }

    private static boolean isCompleted(JsonObject a) {
        return "Completed".equals(s(a, "status"));
    }

    private static boolean closed(JsonObject a) {
        return isCompleted(a) || "Rescheduled".equals(s(a, "status"));
    }

    private static LocalDate day(JsonObject a) {
        return LocalDate.parse(s(a, "date"));
    }

    private JsonObject auditItem(JsonObject a, String variant) {
        JsonObject u = user(i0(a, "user_id")), rtm = i0(a, "rtm_id") == 0 ? null : user(i0(a, "rtm_id"));
        JsonObject c = customer(a);
        // Meeting lists give the day in the date format of the settings; the details, epoch milliseconds.
        String date = variant.equals("details") ? String.valueOf(epoch(day(a)))
                : day(a).format(DateTimeFormatter.ofPattern(s(settings, "date_format"), Locale.ENGLISH));
        if (variant.equals("region")) {
            return o("audit_otp", s(a, "audit_otp"), "time_start", s(a, "time_start"), "is_confirmed", i0(a, "is_confirmed"),
                    "observation", s(a, "observation"), "audit_date", date, "is_plan_confirmed", i0(a, "is_plan_confirmed"),
                    "rtm_user", userView(rtm), "id", i(a, "id"), "time_end", s(a, "time_end"), "user", userView(u),
                    "meet_customer", i0(a, "meet_customer"), "remarks", s(a, "remarks"), "customer", customerView(c, "region"),
                    "audit_type", s(a, "audit_type"), "status", s(a, "status"));
        }
        return o("audit_otp", s(a, "audit_otp"), "time_start", s(a, "time_start"), "reached_at", s(a, "reached_at"),
                "is_confirmed", i0(a, "is_confirmed"), "observation", s(a, "observation"), "reached_location", s(a, "reached_location"),
                "audit_date", date, "is_plan_confirmed", i0(a, "is_plan_confirmed"), "normal_user", userView(u),
                "contactDetails", customerView(c, variant.equals("details") ? "contact" : variant.equals("day") ? "day" : "meet"),
                "balance_confirmed", 0, "rtm_user", userView(rtm),
                "user_id", variant.equals("day") ? (Object) String.valueOf(i0(a, "user_id")) : i(a, "user_id"),
                "id", i(a, "id"), "time_end", s(a, "time_end"), "user", s(u, "name"), "meet_customer", i0(a, "meet_customer"),
                "remarks", s(a, "remarks"), "audit_type", s(a, "audit_type"), "status", s(a, "status"));
    }

    private JsonObject userView(JsonObject u) {
        if (u == null) return null;
        return o("user_role", s(u, "role"), "user_email", s(u, "email"), "user_id", i(u, "id"), "user_name", s(u, "name"),
                "user_phone", s(u, "phone"), "user_contact_name", s(u, "contact_name"));
    }

    private JsonObject customerView(JsonObject c, String variant) {
        if (c == null) return null;
        JsonObject v = o("pincode", s(c, "pincode"), "location_size", s(c, "location_size"), "industry_id", i(c, "industry_id"),
                "address", s(c, "address"), "city", s(c, "city"), "contact_person", s(c, "contact_person"),
                "customer_pic", s(c, "customer_pic"), "latitude", s(c, "latitude"), "industry_type", industry(c),
                "otp_confirm", i0(c, "otp_confirm"), "contract_end_date", s(c, "contract_end_date"), "phone", s(c, "phone"),
                "customerId", i(c, "id"), "customer_salesforce_id", s(c, "salesforce_id"), "name", s(c, "name"),
                "audit_frequency", s(c, "audit_frequency"), "state", s(c, "state"), "region", s(byId(regions, i0(c, "region_id")), "name"),
                "email", s(c, "email"), "longitude", s(c, "longitude"));
        if (!variant.equals("contact")) v.remove("customer_salesforce_id");
        if (variant.equals("day") || variant.equals("region")) v.remove("customer_pic");
        if (variant.equals("region")) {
            v.remove("customerId");
            v.addProperty("customer_id", i(c, "id"));
        }
        return v;
    }

    // ---- customers ----

    private JsonObject customerList(Req r) {
        Integer region = i(o("v", r.query.get("region_id")), "v");
        int reg = region == null || region == 0 ? i0(r.session.user, "region_id") : region;
        return o("CustomerListJResponse", arr(customers.stream().filter(c -> i0(c, "region_id") == reg)
                .map(c -> o("id", i(c, "id"), "name", s(c, "name"), "address", s(c, "address"), "city", s(c, "city"),
                        "state", s(c, "state"), "pincode", s(c, "pincode"))).toList()));
    }

    private JsonObject customerDetails(Req r) {
        JsonObject c = findCustomer(str(r.body, "customer_id"));
        if (c == null) throw new ApiError(404, "Customer " + s(r.body, "customer_id") + " not found.");
        int cid = i0(c, "id");
        List<JsonObject> past = audits.stream().filter(a -> i0(a, "customer_id") == cid && !day(a).isAfter(today()))
                .sorted(BY_TIME.reversed()).toList();
        List<JsonObject> completed = past.stream().filter(Api::isCompleted).toList();
        JsonArray lastDetails = new JsonArray();
        if (!completed.isEmpty()) {
            answers.getOrDefault(i0(completed.get(0), "id"), Map.of()).values().forEach(x -> lastDetails.add(x.deepCopy()));
        }
        return ok("Customer details", o(
                "last_completed_audits", arr(completed.stream().limit(3).map(this::lastAudit).toList()),
                "contact_details", o("name", s(c, "name"), "contact_person", s(c, "contact_person"), "location_size", s(c, "location_size"), "industry_type", industry(c)),
                "last_audits", arr(past.stream().limit(3).map(this::lastAudit).toList()),
                "last_audit_details", lastDetails,
                "customer_questions", arr(questions.stream().filter(q -> i0(q, "customer_id") == cid).map(this::customerQuestion).toList()),
                "secondary_contact_details", c.getAsJsonObject("secondary") == null ? o() : c.getAsJsonObject("secondary").deepCopy()));
    }

    private JsonObject lastAudit(JsonObject a) {
        return o("id", i(a, "id"), "user", s(user(i0(a, "user_id")), "name"), "audit_date", s(a, "date"), "time_start", s(a, "time_start"),
                "time_end", s(a, "time_end"), "is_plan_confirmed", String.valueOf(i0(a, "is_plan_confirmed")), "is_confirmed", i0(a, "is_confirmed") == 1,
                "meet_customer", String.valueOf(i0(a, "meet_customer")), "remarks", s(a, "remarks"), "rating", s(a, "rating"),
                "low_rating_reason", s(a, "low_rating_reason"), "location_size", s(customer(a), "location_size"), "status", s(a, "status"));
    }

    private JsonObject customerQuestion(JsonObject q) {
        return o("question_option", arr(list(q, "options").stream().map(x -> o("is_required", i0(x, "is_required"), "option_type", s(x, "option_type"),
                        "option_description_no", s(x, "option_description_no"), "id", i(x, "id"), "option_description_yes", s(x, "option_description_yes"),
                        "option", s(x, "option"))).toList()),
                "is_active", b(q, "is_active") ? "1" : "0", "question", s(q, "question"), "category_id", i(q, "category_id"),
                "question_type", s(q, "question_type"), "customer_id", i(q, "customer_id"), "question_id", i(q, "id"), "status", i0(q, "status"));
    }

    private JsonObject contractCustomers(Req r, boolean expired) {
        LocalDate today = today();
        List<JsonObject> list = customers.stream().filter(c -> i0(c, "region_id") == i0(r.session.user, "region_id"))
                .filter(c -> LocalDate.parse(s(c, "contract_end_date")).isBefore(today) == expired)
                .filter(c -> expired || categoriesOf(c).contains(CATEGORIES.get(r.session.categoryId - 1))).toList();
        return ok(expired ? "Customers with expired contracts" : "Active customers", arr(list.stream().map(c -> o(
                "pincode", s(c, "pincode"), "location_size", s(c, "location_size"), "industry_id", i(c, "industry_id"), "address", s(c, "address"),
                "city", s(c, "city"), "contact_person", s(c, "contact_person"), "latitude", s(c, "latitude"), "industry_type", industry(c),
                "audit_frequency_id", s(c, "audit_frequency_id"), "otp_confirm", i0(c, "otp_confirm"), "contract_end_date", s(c, "contract_end_date"),
                "audit_frequency_name", s(c, "audit_frequency"), "phone", s(c, "phone"), "name", s(c, "name"), "id", i(c, "id"),
                "state", s(c, "state"), "customer_id", s(c, "customer_id"), "region", s(byId(regions, i0(c, "region_id")), "name"),
                "email", s(c, "email"), "longitude", s(c, "longitude"))).toList()));
    }

    private JsonObject renew(Req r) {
        JsonObject c = findCustomer(str(r.body, "id"));
        if (c == null) throw new ApiError(404, "Customer " + s(r.body, "id") + " not found.");
        LocalDate end = date(str(r.body, "contract_end_date"), "contract_end_date");
        if (!end.isAfter(today())) throw new ApiError(422, "The new contract end date must be after today.");
        c.addProperty("contract_end_date", end.toString());
        c.addProperty("renewed_by", Objects.requireNonNullElse(s(r.body, "renewed_by"), String.valueOf(r.session.id())));
        return o("message", "Contract renewed till " + end, "isSuccess", true);
    }

    private JsonObject customerByEmail(Req r) {
        String email = query(r, "email"), type = query(r, "user_type");
        JsonObject u = users.stream().filter(x -> email.equalsIgnoreCase(s(x, "email"))).findFirst().orElse(null);
        if (u == null) return o("IsSuccess", false, "Data", null, "ResponseMessage", "No user is registered with " + email);
        Set<String> wanted = type.equalsIgnoreCase("TECHNICAL") ? Set.of("Technical") : Set.of("RM", "Sales");
        List<JsonObject> list = customers.stream().filter(c -> i0(c, "region_id") == i0(u, "region_id"))
                .filter(c -> !LocalDate.parse(s(c, "contract_end_date")).isBefore(today()))
                .filter(c -> categoriesOf(c).stream().anyMatch(wanted::contains)).toList();
        if (list.isEmpty()) return o("IsSuccess", true, "Data", null, "ResponseMessage", "No customers found for " + email);
        return o("IsSuccess", true, "Data", arr(list.stream().map(c -> o("Customer_id__c", s(c, "customer_id"), "Alternate_Mobile__c", s(c, "alternate_phone"),
                "Sub_Type__r", o("Name", industry(c)), "BillingCity", s(c, "city"), "Account_Type__c", "Commercial",
                "Customer_Type__r", o("Name", "Commercial"), "HR_ShippingRegion__r", o("Name", s(byId(regions, i0(c, "region_id")), "name")),
                "Name", s(c, "name"), "Account_Lat__c", s(c, "latitude"), "Building_Name__c", s(c, "name"), "BillingPostalCode", s(c, "pincode"),
                "Account_Long__c", s(c, "longitude"), "Mobile__c", s(c, "phone"), "Location__Longitude__s", s(c, "longitude"),
                "Flat_Number__c", "", "BillingCountry", "India", "BillingStreet", s(c, "address"), "Landmark__c", "",
                "First_Name__c", s(c, "first_name"), "Location__Latitude__s", s(c, "latitude"), "Id", s(c, "salesforce_id"),
                "BillingState", s(c, "state"), "Last_Name__c", s(c, "last_name"), "Email__c", s(c, "email"))).toList()),
                "ResponseMessage", list.size() + " customers");
    }

    private JsonObject createCustomer(Req r) {
        String code = str(r.body, "customer_id"), name = str(r.body, "name"), email = str(r.body, "email"), phone = str(r.body, "phone");
        str(r.body, "address");
        if (findCustomer(code) != null) throw new ApiError(422, "A customer with id " + code + " already exists.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(422, "The email must be a valid email address.");
        if (!phone.matches("\\+?\\d{10,13}")) throw new ApiError(422, "The phone must be a valid mobile number.");
        Integer industry = i(r.body, "industry_id");
        if (industry == null || byId(industries, industry) == null) throw new ApiError(422, "Select a valid industry.");
        JsonObject c = o("id", nextId(customers), "customer_id", code, "salesforce_id", code, "name", name,
                "first_name", "", "last_name", "", "contact_person", Objects.requireNonNullElse(s(r.body, "contact_person"), ""),
                "email", email, "phone", phone, "alternate_phone", s(r.body, "whatsapp_number"), "address", s(r.body, "address"),
                "city", s(r.body, "city"), "state", s(r.body, "state"), "pincode", s(r.body, "pincode"), "region_id", i(r.session.user, "region_id"),
                "industry_id", industry, "location_size", Objects.requireNonNullElse(s(r.body, "location_size"), "0"),
                "latitude", s(r.body, "latitude"), "longitude", s(r.body, "longitude"), "otp_confirm", b(r.body, "otpConfirm") ? 1 : 0,
                "contract_end_date", today().plusYears(1).toString(), "audit_frequency_id", "2", "audit_frequency", "Monthly",
                "categories", List.of(CATEGORIES.get(r.session.categoryId - 1)), "services", new JsonArray(),
                "secondary", o("secondary_contact_person", "", "secondary_phone", s(r.body, "whatsapp_number"), "secondary_email", s(r.body, "reply_emails")));
        String pic = s(r.body, "customer_pic");
        if (pic != null && !pic.isBlank() && !pic.equals("null")) c.addProperty("customer_pic", store("customer_" + i0(c, "id"), pic));
        customers.add(c);
        return ok("Customer created successfully", String.valueOf(i0(c, "id")));
    }

    // ---- users, tasks, tickets, notifications ----

    private JsonObject usersList(Req r) {
        String type = str(r.body, "user_type");
        String role = switch (type) {
            case "TSE_USER" -> TSE;
            case "RTM_USER" -> RTM;
            case "TM_USER" -> PM;
            default -> throw new ApiError(422, "Unknown user type " + type + ".");
        };
        return ok("Users", arr(regionUsers(r.session).stream().filter(u -> role.equals(s(u, "role"))).map(this::userItem).toList()));
    }

    private List<JsonObject> regionUsers(Session s) {
        return users.stream().filter(u -> i0(u, "id") != s.id() && i0(u, "region_id") == i0(s.user, "region_id") && APP_ROLES.contains(s(u, "role"))).toList();
    }

    private JsonObject userItem(JsonObject u) {
        return o("audit_capacity", s(u, "audit_capacity"), "is_locked", b(u, "is_locked"), "contact_name", s(u, "contact_name"),
                "is_active", i0(u, "is_active"), "role", s(u, "role"), "device_id", s(u, "device_id"), "latitude", s(u, "latitude"),
                "role_name", s(u, "role"), "phone", s(u, "phone"), "name", s(u, "name"), "id", i(u, "id"),
                "region", s(byId(regions, i0(u, "region_id")), "name"), "email", s(u, "email"), "longitude", s(u, "longitude"));
    }

    private JsonObject userDetails(Req r) {
        JsonObject u = user(num(r.body, "user_id"));
        if (u == null) throw new ApiError(404, "User " + s(r.body, "user_id") + " not found.");
        LocalDate today = today(), weekStart = today.minusDays(today.getDayOfWeek().getValue() - 1);
        List<JsonObject> mine = audits.stream().filter(a -> (i0(a, "user_id") == i0(u, "id") || i0(a, "rtm_id") == i0(u, "id")) && !"Rescheduled".equals(s(a, "status"))).toList();
        long todays = mine.stream().filter(a -> day(a).equals(today)).count();
        long weekly = mine.stream().filter(a -> !day(a).isBefore(weekStart) && day(a).isBefore(weekStart.plusDays(7))).count();
        long monthly = mine.stream().filter(a -> day(a).getMonth() == today.getMonth() && day(a).getYear() == today.getYear()).count();
        JsonObject counts = o("monthly_audits", monthly, "today_audits", todays, "weekly", weekly);
        JsonArray todayList = new JsonArray();
        mine.stream().filter(a -> day(a).equals(today)).forEach(a -> todayList.add(counts.deepCopy()));
        return ok("User details", o("name", s(u, "name"), "contact_name", s(u, "contact_name"), "phone", s(u, "phone"),
                "region", s(byId(regions, i0(u, "region_id")), "name"), "audit_details", counts,
                "today_schedules", List.of(o("audit_list", todayList))));
    }

    private List<JsonObject> tasksOf(Session s) {
        return tasks.stream().filter(t -> i0(t, "assigned_to") == s.id() || i0(t, "created_by") == s.id()).toList();
    }

    private JsonObject taskList(Req r) {
        int me = r.session.id();
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject t) -> Long.parseLong(s(t, "created_at"))).reversed();
        return ok("Task list", o("assigned_tasks", arr(tasks.stream().filter(t -> i0(t, "assigned_to") == me).sorted(newest).map(this::taskItem).toList()),
                "created_tasks", arr(tasks.stream().filter(t -> i0(t, "created_by") == me).sorted(newest).map(this::taskItem).toList())));
    }

    private JsonObject taskItem(JsonObject t) {
        return o("task_category", s(t, "task_category"), "description", s(t, "description"), "created_by", s(user(i0(t, "created_by")), "name"),
                "assigned_to", s(user(i0(t, "assigned_to")), "name"), "created_at", s(t, "created_at"), "status", s(t, "status"));
    }

    private JsonObject createTask(Req r) {
        JsonObject assignee = user(num(r.body, "assigned_to"));
        if (assignee == null) throw new ApiError(422, "The assigned user does not exist.");
        String description = str(r.body, "description"), category = str(r.body, "task_category");
        JsonObject t = o("id", nextId(tasks), "created_by", r.session.id(), "assigned_to", i(assignee, "id"), "task_category", category,
                "description", s(r.body, "description"), "remarks", s(r.body, "remarks"),
                "status", Objects.requireNonNullElse(s(r.body, "status"), "processing"), "created_at", String.valueOf(System.currentTimeMillis()));
        tasks.add(t);
        notify(i0(assignee, "id"), "task", null, "task", "Amber", "New task: " + category, description);
        return ok("Task created successfully", String.valueOf(i0(t, "id")));
    }

    private JsonObject ticketList(Req r) {
        int me = r.session.id();
        return ok("Tickets", arr(tickets.stream().filter(t -> i0(t, "assigned_user_id") == me || i0(t, "created_user_id") == me)
                .sorted(Comparator.comparing((JsonObject t) -> Long.parseLong(s(t, "created_at"))).reversed())
                .map(t -> o("id", i(t, "id"), "ticket_number", s(t, "ticket_number"), "title", s(t, "title"), "customer_name", s(byId(customers, i0(t, "customer_id")), "name"),
                        "assigned_user_id", i(t, "assigned_user_id"), "status", s(t, "status"), "created_date", s(t, "created_at"), "priority", s(t, "priority")))
                .toList()));
    }

    private JsonObject ticket(Req r, String id) {
        JsonObject t = byId(tickets, i(o("v", id), "v") == null ? -1 : i(o("v", id), "v"));
        int me = r.session.id();
        if (t == null || (i0(t, "assigned_user_id") != me && i0(t, "created_user_id") != me)) throw new ApiError(404, "Ticket " + id + " not found.");
        return t;
    }

    private JsonObject ticketDetails(Req r) {
        JsonObject t = ticket(r, query(r, "ticket_id"));
        List<JsonObject> acts = list(t, "activities");
        JsonObject last = acts.isEmpty() ? null : acts.get(acts.size() - 1);
        return ok("Ticket details", o("created_user_id", i(t, "created_user_id"), "description", s(t, "description"), "title", s(t, "title"),
                "priority", s(t, "priority"), "ticket_number", s(t, "ticket_number"), "assigned_user_id", i(t, "assigned_user_id"),
                "audit_id", i(t, "audit_id"), "action", last == null ? null : s(last, "comments"),
                "completion_date", last == null ? null : s(last, "next_action_date"), "id", i(t, "id"),
                "customer_name", s(byId(customers, i0(t, "customer_id")), "name"), "created_date", s(t, "created_at"),
                "status", s(t, "status"), "customer_comments", s(t, "customer_comments")));
    }

    private JsonObject ticketAction(Req r) {
        JsonObject t = ticket(r, str(r.body, "ticket_id"));
        String comments = str(r.body, "comments");
        LocalDate next = date(str(r.body, "next_action_date"), "next_action_date");
        if (next.isBefore(today())) throw new ApiError(422, "The next action date cannot be in the past.");
        if (Set.of("Closed", "Resolved").contains(s(t, "status"))) throw new ApiError(422, "Ticket " + s(t, "ticket_number") + " is already " + s(t, "status").toLowerCase(Locale.ROOT) + ".");
        JsonArray acts = t.getAsJsonArray("activities");
        acts.add(o("id", acts.size() + 1, "created_user_id", String.valueOf(r.session.id()), "description", s(r.body, "action"),
                "priority", s(t, "priority"), "next_action_date", next.toString(), "created_date", String.valueOf(System.currentTimeMillis()),
                "status", "Processing", "comments", comments));
        t.addProperty("status", "Processing");
        return o("message", "Action saved for " + s(t, "ticket_number"), "isSuccess", true);
    }

    private JsonObject raiseComplaint(Req r) {
        JsonObject a = visibleAudit(r.session, num(r.body, "audit_id"));
        String type = str(r.body, "complaint_type"), message = str(r.body, "message");
        JsonObject c = customer(a);
        JsonObject manager = users.stream().filter(u -> RTM.equals(s(u, "role")) && i0(u, "region_id") == i0(r.session.user, "region_id")).findFirst().orElse(r.session.user);
        int id = nextId(tickets);
        tickets.add(o("id", id, "ticket_number", "TKT-" + (1000 + id), "title", type, "description", message, "customer_id", c == null ? 0 : i(c, "id"),
                "audit_id", i(a, "id"), "created_user_id", r.session.id(), "assigned_user_id", i(manager, "id"), "priority", "High", "status", "Open",
                "created_at", String.valueOf(System.currentTimeMillis()), "customer_comments", "", "activities", new JsonArray()));
        notify(i0(manager, "id"), "complaint", c == null ? null : s(c, "customer_id"), "complaint", "Red", "Complaint: " + type, message);
        return ok("Complaint raised successfully, ticket TKT-" + (1000 + id), null);
    }

    private JsonObject notificationList(Req r) {
        return ok("Notifications", arr(notifications.stream().filter(n -> i0(n, "user_id") == r.session.id())
                .sorted(Comparator.comparing((JsonObject n) -> s(n, "created_at")).reversed())
                .map(n -> o("id", i(n, "id"), "generated_from", s(n, "generated_from"), "customer_id", s(n, "customer_id"),
                        "exception_type", s(n, "exception_type"), "alert_type", s(n, "alert_type"), "title", s(n, "title"),
                        "message", s(n, "message"), "is_read", b(n, "is_read"), "created_at", s(n, "created_at"))).toList()));
    }

    private JsonObject readNotification(Req r) {
        int id = intQuery(r, "id");
        JsonObject n = byId(notifications, id);
        if (n == null || i0(n, "user_id") != r.session.id()) throw new ApiError(404, "Notification " + id + " not found.");
        n.addProperty("is_read", true);
        return ok("Notification marked as read", null);
    }

    private void notify(int userId, String from, String customerCode, String type, String alert, String title, String message) {
        notifications.add(o("id", nextId(notifications), "user_id", userId, "generated_from", from, "customer_id", customerCode,
                "exception_type", type, "alert_type", alert, "title", title, "message", message, "is_read", false,
                "created_at", LocalDateTime.now().format(STAMP)));
    }

    // ---- questions and answers ----

    private JsonObject questionList(Req r) {
        int category = num(r.body, "category_id");
        JsonObject c = findCustomer(str(r.body, "customer_id"));
        if (c == null) throw new ApiError(404, "Customer " + s(r.body, "customer_id") + " not found.");
        String stamp = LocalDateTime.now().withNano(0).toString();
        return ok("Question list", arr(questions.stream().filter(q -> b(q, "is_active") && i0(q, "category_id") == category)
                .filter(q -> i(q, "customer_id") == null || i0(q, "customer_id") == i0(c, "id"))
                .map(q -> o("is_active", true, "question", s(q, "question"), "question_type", s(q, "question_type"), "id", i(q, "id"),
                        "question_options", arr(list(q, "options").stream().map(x -> o("optionType", s(x, "option_type"), "isRequired", b(x, "is_required"),
                                "createdAt", stamp, "optionDescriptionYes", s(x, "option_description_yes"), "id", i(x, "id"),
                                "optionDescriptionNo", s(x, "option_description_no"), "option", s(x, "option"), "updatedAt", stamp)).toList())))
                .toList()));
    }

    private JsonObject questionAnswer(Req r) {
        JsonObject a = visibleAudit(r.session, num(r.body, "audit_id"));
        int qid = num(r.body, "question_id");
        JsonObject saved = answers.getOrDefault(i0(a, "id"), Map.of()).get(qid);
        if (saved != null) return ok("Saved answer", saved.deepCopy());
        JsonObject q = byId(questions, qid);
        if (q == null) throw new ApiError(404, "Question " + qid + " not found.");
        return ok("No answer saved yet", o("id", qid, "audit_id", i(a, "id"), "question", s(q, "question"),
                "option", arr(list(q, "options").stream().map(x -> o("id", i(x, "id"), "option", s(x, "option"), "open_end_answer", "",
                        "yes_no_answer", "", "open_end_answer_flag", "", "images", List.of(), "image", List.of(), "is_resolved", false,
                        "isSelection", false)).toList())));
    }

    private JsonObject saveAnswers(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "audit_id"));
        if (isCompleted(a)) throw new ApiError(422, "The audit is already submitted.");
        List<JsonObject> items = list(r.body, "audit_question");
        storeAnswers(a, items);
        return ok(items.size() + " answers saved", null);
    }

    private void storeAnswers(JsonObject a, List<JsonObject> items) {
        Map<Integer, JsonObject> saved = answers.computeIfAbsent(i0(a, "id"), k -> new LinkedHashMap<>());
        for (JsonObject item : items) {
            Integer qid = i(item, "id");
            if (qid == null || byId(questions, qid) == null) throw new ApiError(422, "Question " + s(item, "id") + " does not exist.");
            JsonArray opts = new JsonArray();
            for (JsonObject x : list(item, "option")) {
                JsonArray images = x.has("images") && x.get("images").isJsonArray() ? x.getAsJsonArray("images") : new JsonArray();
                opts.add(o("id", i(x, "id"), "option", s(x, "option"), "open_end_answer", s(x, "open_end_answer"), "yes_no_answer", s(x, "yes_no_answer"),
                        "open_end_answer_flag", s(x, "open_end_answer_flag"), "images", images, "image", images, "is_resolved", b(x, "is_resolved"),
                        "isSelection", b(x, "isSelection")));
            }
            saved.put(qid, o("id", qid, "audit_id", i(a, "id"), "question", Objects.requireNonNullElse(s(item, "question"), s(byId(questions, qid), "question")), "option", opts));
        }
    }

    private JsonObject uploadAuditImage(Req r) {
        JsonObject a = visibleAudit(r.session, num(r.body, "audit_id"));
        String image = s(r.body, "selfie_image") != null ? str(r.body, "selfie_image") : str(r.body, "image");
        return ok("Image uploaded successfully", store("audit_" + i0(a, "id"), image));
    }

    private JsonObject saveQuestion(Req r, Integer questionId) {
        JsonObject existing = null;
        if (questionId != null) {
            existing = byId(questions, questionId);
            if (existing == null || i(existing, "customer_id") == null) throw new ApiError(404, "Customer question " + questionId + " not found.");
        }
        JsonObject c = findCustomer(str(r.body, "customer_id"));
        if (c == null) throw new ApiError(404, "Customer " + s(r.body, "customer_id") + " not found.");
        String text = str(r.body, "question");
        List<JsonObject> opts = list(r.body, "question_option");
        if (opts.isEmpty() || opts.size() > 5) throw new ApiError(422, "A question needs 1 to 5 options.");
        int limit = Integer.parseInt(s(settingsOf(r.session.user), "customer_specific_questions"));
        long count = questions.stream().filter(q -> i0(q, "customer_id") == i0(c, "id")).count();
        if (existing == null && count >= limit) throw new ApiError(422, "Maximum " + limit + " questions are allowed for " + s(c, "name") + ".");
        int nextOption = questions.stream().flatMap(q -> list(q, "options").stream()).mapToInt(x -> i0(x, "id")).max().orElse(0) + 1;
        JsonArray stored = new JsonArray();
        for (JsonObject x : opts) {
            String option = str(x, "option"), type = str(x, "option_type");
            Integer id = i(x, "id");
            stored.add(o("id", id != null && id > 0 ? id : nextOption++, "option", option, "option_type", type, "is_required", i0(x, "is_required"),
                    "option_description_yes", Objects.requireNonNullElse(s(x, "option_description_yes"), ""),
                    "option_description_no", Objects.requireNonNullElse(s(x, "option_description_no"), "")));
        }
        JsonObject q = existing != null ? existing : o("id", nextId(questions));
        q.addProperty("category_id", i(r.body, "category_id") == null ? r.session.categoryId : i(r.body, "category_id"));
        q.addProperty("customer_id", i(c, "id"));
        q.addProperty("question", text);
        q.addProperty("question_type", Objects.requireNonNullElse(s(r.body, "question_type"), "customer"));
        q.addProperty("is_active", !r.body.has("is_active") || b(r.body, "is_active"));
        q.addProperty("status", i(r.body, "status") == null ? 1 : i(r.body, "status"));
        q.add("options", stored);
        if (existing == null) questions.add(q);
        return o("message", existing == null ? "Question added successfully" : "Question updated successfully", "isSuccess", true);
    }

    private JsonObject deleteQuestion(Req r) {
        int id = intQuery(r, "question_id");
        JsonObject q = byId(questions, id);
        if (q == null || i(q, "customer_id") == null) throw new ApiError(404, "Customer question " + id + " not found.");
        questions.remove(q);
        return ok("Question deleted successfully", null);
    }

    private JsonObject completedAudit(Req r) {
        JsonObject a = visibleAudit(r.session, intQuery(r, "audit_id"));
        if (!isCompleted(a)) throw new ApiError(422, "Audit " + i0(a, "id") + " is not completed yet.");
        JsonObject c = customer(a);
        return ok("Completed audit", o("audit_otp", s(a, "audit_otp"), "time_start", s(a, "time_start"), "reached_at", s(a, "reached_at"),
                "reached_location", s(a, "reached_location"), "audit_date", s(a, "date"), "rating", s(a, "rating"),
                "representative_name", s(a, "representative_name"), "normal_user", userView(user(i0(a, "user_id"))),
                "representative_email", s(a, "representative_email"), "rtm_user", userView(i0(a, "rtm_id") == 0 ? null : user(i0(a, "rtm_id"))),
                "id", i(a, "id"), "time_end", s(a, "time_end"), "is_confirmed", i0(a, "is_confirmed"), "observation", s(a, "observation"),
                "representative_contact", s(a, "representative_contact"), "is_plan_confirmed", i0(a, "is_plan_confirmed"),
                "previous_audit_details", arr(answers.getOrDefault(i0(a, "id"), Map.of()).values().stream().map(x -> o("question", s(x, "question"),
                        "question_option", arr(list(x, "option").stream().map(opt -> o("option", s(opt, "option"),
                                "open_end_answer", s(opt, "open_end_answer"), "yes_no_answer", s(opt, "yes_no_answer"))).toList()))).toList()),
                "contactDetails", c == null ? null : o("name", s(c, "name"), "contact_person", s(c, "contact_person"), "address", s(c, "address"),
                        "phone", s(c, "phone"), "location_size", s(c, "location_size"), "industry_type", industry(c)),
                "low_rating_reason", s(a, "low_rating_reason"), "user_id", i(a, "user_id"), "user", s(user(i0(a, "user_id")), "name"),
                "meet_customer", i0(a, "meet_customer"), "remarks", s(a, "remarks"), "audit_type", s(a, "audit_type"), "status", s(a, "status")));
    }

    private JsonObject sendOtp(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "audit_id"));
        String contact = str(r.body, "representative_contact");
        str(r.body, "representative_name");
        if (!contact.matches("\\+?\\d{10,13}")) throw new ApiError(422, "The representative contact must be a valid mobile number.");
        a.addProperty("otp_sent_to", contact);
        return ok("OTP sent to " + contact, null);
    }

    private JsonObject savedData(Req r) {
        JsonObject a = visibleAudit(r.session, num(r.body, "id"));
        JsonObject previous = audits.stream().filter(x -> i0(x, "customer_id") == i0(a, "customer_id") && isCompleted(x) && i0(x, "id") != i0(a, "id")
                && !day(x).isAfter(day(a))).max(BY_TIME).orElse(null);
        Map<Integer, JsonObject> before = previous == null ? Map.of() : answers.getOrDefault(i0(previous, "id"), Map.of());
        JsonArray out = new JsonArray();
        answers.getOrDefault(i0(a, "id"), Map.of()).forEach((qid, ans) -> {
            Map<Integer, String> old = new HashMap<>();
            if (before.containsKey(qid)) list(before.get(qid), "option").forEach(x -> old.put(i0(x, "id"), answerText(x)));
            out.add(o("question", s(ans, "question"), "question_option", arr(list(ans, "option").stream()
                    .map(x -> o("option", s(x, "option"), "previous", old.getOrDefault(i0(x, "id"), ""), "current", answerText(x))).toList())));
        });
        return ok("Saved answers", out);
    }

    private static String answerText(JsonObject opt) {
        return List.of(Objects.requireNonNullElse(s(opt, "yes_no_answer"), ""), Objects.requireNonNullElse(s(opt, "open_end_answer"), ""))
                .stream().filter(x -> !x.isBlank()).collect(Collectors.joining(" - "));
    }

    // ---- submitting audits ----

    private JsonObject auditProcess(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "audit_id"));
        if (isCompleted(a)) throw new ApiError(422, "Audit " + i0(a, "id") + " is already submitted.");
        Integer rating = i(r.body, "rating");
        if (rating == null || rating < 0 || rating > 10) throw new ApiError(422, "The rating must be between 0 and 10.");
        storeAnswers(a, list(r.body, "audit_question"));
        for (String k : List.of("remarks", "observation", "representative_name", "representative_contact", "representative_email",
                "other_email", "low_rating_reason", "remarks_rm", "meetingminutes")) {
            if (s(r.body, k) != null) a.addProperty(k, s(r.body, k));
        }
        if (s(r.body, "time_end") != null) a.addProperty("time_end", s(r.body, "time_end"));
        for (String k : List.of("audit_infestation_level", "auditAssesment")) if (r.body.has(k)) a.add(k, r.body.get(k));
        complete(a, rating);
        return ok("Audit submitted successfully", null);
    }

    private JsonObject technicalSubmit(Req r) {
        JsonObject a = ownAudit(r.session, num(r.body, "audit_id"));
        if (isCompleted(a)) throw new ApiError(422, "Audit " + i0(a, "id") + " is already submitted.");
        JsonObject self = r.body.has("self_rating") && r.body.get("self_rating").isJsonObject() ? r.body.getAsJsonObject("self_rating") : null;
        Integer rating = i(self, "rating");
        if (rating == null || rating < 0 || rating > 10) throw new ApiError(422, "The self rating must be between 0 and 10.");
        JsonObject echo = r.body.deepCopy();
        JsonArray points = new JsonArray();
        long now = System.currentTimeMillis();
        int cid = i0(a, "customer_id");
        for (JsonObject p : list(r.body, "actionPoints")) {
            if (!p.has("area") || p.get("area").isJsonNull() || s(p, "status") == null) throw new ApiError(422, "Every action point needs an area and a status.");
            JsonObject stored = p.deepCopy();
            stored.remove("isOffline");
            String id = "0".equals(s(p, "actionPointId")) ? null : s(p, "actionPointId"); // the app sends new points as "0"
            JsonObject old = id == null ? null : actionPoints.stream().filter(x -> id.equals(s(x, "actionPointId")) && i0(x, "customer_id") == cid).findFirst().orElse(null);
            if (old != null) actionPoints.remove(old);
            stored.addProperty("actionPointId", id != null ? id : "AP-" + (actionPoints.stream().map(x -> s(x, "actionPointId"))
                    .filter(x -> x != null && x.matches("AP-\\d+")).mapToInt(x -> Integer.parseInt(x.substring(3))).max().orElse(0) + 1));
            if (stored.get("createdAt") == null || stored.get("createdAt").isJsonNull()) stored.addProperty("createdAt", now);
            stored.addProperty("updatedAt", now);
            stored.addProperty("customer_id", cid);
            actionPoints.add(stored);
            JsonObject out = stored.deepCopy();
            out.remove("customer_id");
            points.add(out);
        }
        echo.add("actionPoints", points);
        for (String k : List.of("remarks", "representative_name", "representative_contact", "representative_email", "other_email")) {
            if (s(self, k) != null) a.addProperty(k, s(self, k));
        }
        if (r.body.has("observation_summary") && r.body.get("observation_summary").isJsonArray()) {
            List<String> summary = new ArrayList<>();
            r.body.getAsJsonArray("observation_summary").forEach(e -> summary.add(e.getAsString()));
            a.addProperty("observation", String.join("; ", summary));
        }
        if (s(r.body, "end_time") != null) a.addProperty("time_end", s(r.body, "end_time"));
        complete(a, rating);
        return o("isSuccess", true, "message", "Technical audit submitted successfully", "details", echo);
    }

    private void complete(JsonObject a, int rating) {
        a.addProperty("status", "Completed");
        a.addProperty("rating", rating);
        JsonObject st = settingsOf(user(i0(a, "user_id")));
        String alert = inRange(s(st, "red_color_code"), rating) ? "Red" : inRange(s(st, "amber_color_code"), rating) ? "Amber" : "Green";
        JsonObject c = customer(a);
        notify(i0(a, "user_id"), "audit", c == null ? null : s(c, "customer_id"), "rating", alert, "Audit rated " + rating,
                (c == null ? "Audit " + i0(a, "id") : s(c, "name")) + " audit submitted with rating " + rating);
    }

    private static boolean inRange(String range, int value) {
        String[] p = range.split("-");
        return value >= Integer.parseInt(p[0].trim()) && value <= Integer.parseInt(p[1].trim());
    }

    private JsonObject actionPoints(Req r, String id) {
        JsonObject c = findCustomer(id);
        if (c == null) throw new ApiError(404, "Customer " + id + " not found.");
        List<JsonObject> list = actionPoints.stream().filter(p -> i0(p, "customer_id") == i0(c, "id")).toList();
        JsonArray points = new JsonArray();
        list.forEach(p -> {
            JsonObject out = p.deepCopy();
            out.remove("customer_id");
            points.add(out);
        });
        long open = count(list, "Open"), closed = count(list, "Closed");
        return o("isSuccess", true, "message", "Action points", "details", o("customer_id", i(c, "id"), "actionPoints", points,
                "count", o("openCount", open, "closedCount", closed, "pendingFromCustomerCount", count(list, "Pending from Customer"),
                        "pendingFromBrareRenCount", count(list, "Pending from Brareren"),
                        "percentage", list.isEmpty() ? "0" : String.valueOf(Math.round(closed * 100.0 / list.size())), "total", list.size())));
    }

    private static long count(List<JsonObject> points, String status) {
        return points.stream().filter(p -> status.equals(s(p, "status"))).count();
    }

    private JsonObject previousEscalations(Req r) {
        String account = query(r, "accountId");
        return o("isSuccess", true, "responseData", arr(escalations.stream().filter(e -> account.equals(s(e, "salesforce_id")))
                .map(e -> o("fdTicketId", i(e, "fdTicketId"), "ticketCreatedDisplayDate", s(e, "ticketCreatedDisplayDate"),
                        "subject", s(e, "subject"), "status", s(e, "status"))).toList()));
    }

    // ---- files ----

    private Blob report(Req r, String rest) {
        String[] parts = rest.split("/");
        if (parts.length != 2) throw new ApiError(404, "Report not found.");
        Integer id = i(o("v", parts[1]), "v");
        JsonObject a = id == null ? null : byId(audits, id);
        if (a == null || !sees(r.session, a) || !isCompleted(a)) throw new ApiError(404, "No report for audit " + parts[1] + ".");
        JsonObject c = customer(a);
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Audit", String.valueOf(i0(a, "id"))});
        rows.add(new String[]{"Customer", c == null ? "" : s(c, "name")});
        rows.add(new String[]{"Date", s(a, "date") + " " + s(a, "time_start") + " - " + s(a, "time_end")});
        rows.add(new String[]{"Auditor", s(user(i0(a, "user_id")), "name")});
        rows.add(new String[]{"Rating", s(a, "rating")});
        rows.add(new String[]{"Observation", Objects.requireNonNullElse(s(a, "observation"), "")});
        answers.getOrDefault(i0(a, "id"), Map.of()).values().forEach(x -> list(x, "option").forEach(opt ->
                rows.add(new String[]{s(x, "question") + " / " + s(opt, "option"), answerText(opt)})));
        if (parts[0].equalsIgnoreCase("pdf")) return new Blob("application/pdf", pdf(rows));
        if (parts[0].equalsIgnoreCase("excel")) {
            StringBuilder csv = new StringBuilder();
            rows.forEach(row -> csv.append('"').append(row[0].replace("\"", "\"\"")).append("\",\"")
                    .append(Objects.requireNonNullElse(row[1], "").replace("\"", "\"\"")).append("\"\n"));
            return new Blob("application/vnd.ms-excel", csv.toString().getBytes(StandardCharsets.UTF_8));
        }
        throw new ApiError(404, "Unknown report format " + parts[0] + ".");
    }

    private static byte[] pdf(List<String[]> rows) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL (Audit Report) Tj T*");
        for (String[] row : rows) {
            text.append(" (").append((row[0] + ": " + Objects.requireNonNullElse(row[1], "")).replaceAll("[()\\\\]", " ").replaceAll("[^\\x20-\\x7e]", "?")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int n = 0; n < objects.length; n++) {
            offsets.add(out.length());
            out.append(n + 1).append(" 0 obj\n").append(objects[n]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(off -> out.append(String.format("%010d 00000 n \n", off)));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private String store(String prefix, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            throw new ApiError(422, "The image must be Base64 encoded.");
        }
        if (bytes.length == 0) throw new ApiError(422, "The image is empty.");
        String name = prefix + "_" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, bytes);
        return baseUrl + "uploads/" + name;
    }

    private Blob upload(String name) {
        byte[] bytes = uploads.get(name);
        if (bytes == null) throw new ApiError(404, "File " + name + " not found.");
        return new Blob("image/jpeg", bytes);
    }

    // ---- lookups ----

    private static JsonObject byId(List<JsonObject> items, int id) {
        return items.stream().filter(x -> i0(x, "id") == id).findFirst().orElse(null);
    }

    private static JsonObject option(JsonObject x) {
        return x == null ? null : o("name", s(x, "name"), "id", i(x, "id"));
    }

    private JsonObject user(int id) {
        return byId(users, id);
    }

    private JsonObject customer(JsonObject audit) {
        return byId(customers, i0(audit, "customer_id"));
    }

    /** A customer by internal id, customer code (Customer_id__c) or Salesforce id. */
    private JsonObject findCustomer(String key) {
        String k = key.trim();
        return customers.stream().filter(c -> k.equals(s(c, "customer_id")) || k.equals(s(c, "salesforce_id")) || k.equals(String.valueOf(i0(c, "id"))))
                .findFirst().orElse(null);
    }

    private static List<String> categoriesOf(JsonObject c) {
        List<String> out = new ArrayList<>();
        if (c.has("categories")) c.getAsJsonArray("categories").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private String industry(JsonObject c) {
        return s(byId(industries, i0(c, "industry_id")), "name");
    }

    private static String firstService(JsonObject c) {
        List<JsonObject> services = list(c, "services");
        return services.isEmpty() ? "" : s(services.get(0), "service_name");
    }

    private static long minutes(JsonObject a) {
        return ChronoUnit.MINUTES.between(time(s(a, "time_start"), "time_start"), time(s(a, "time_end"), "time_end"));
    }

    private static int durationFor(JsonObject c) {
        int size = i(c, "location_size") == null ? 0 : i(c, "location_size");
        return size <= 1000 ? 30 : size <= 5000 ? 60 : size <= 15000 ? 90 : 120;
    }

    private void checkOperatingHours(JsonObject user, LocalTime start, LocalTime end) {
        String[] hours = s(settingsOf(user), "operating_hours").split("-");
        LocalTime open = time(hours[0], "operating_hours"), close = time(hours[1], "operating_hours");
        if (start.isBefore(open) || end.isAfter(close)) {
            throw new ApiError(422, "Meetings must be between " + hours[0].trim() + " and " + hours[1].trim() + ".");
        }
    }

    static LocalTime time(String text, String field) {
        String t = text == null ? "" : text.trim().toUpperCase(Locale.ENGLISH);
        try {
            return t.endsWith("AM") || t.endsWith("PM") ? LocalTime.parse(t.replaceAll("\\s+", " ").replaceAll("(\\d)(AM|PM)$", "$1 $2"), TIME) : LocalTime.parse(t);
        } catch (DateTimeParseException e) {
            throw new ApiError(422, "The " + field.replace('_', ' ') + " must be a time like 10:30 AM.");
        }
    }

    private String query(Req r, String k) {
        String v = r.query.get(k);
        if (v == null || v.isBlank()) throw new ApiError(422, "The " + k.replace('_', ' ') + " parameter is required.");
        return v.trim();
    }

    private int intQuery(Req r, String k) {
        Integer v = i(o("v", query(r, k)), "v");
        if (v == null) throw new ApiError(422, "The " + k.replace('_', ' ') + " must be a number.");
        return v;
    }

    private static int nextId(List<JsonObject> items) {
        return items.stream().mapToInt(x -> i0(x, "id")).max().orElse(0) + 1;
    }

    private String otp() {
        return String.format("%04d", 1000 + random.nextInt(9000));
    }

    private static String stampAt(LocalDate d) {
        return d.atTime(10, 0).format(STAMP);
    }
}
