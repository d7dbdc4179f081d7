// Stand-in for the app's server: the user's own info, account and settings (my info, My account, find me).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * What the user keeps of himself, stored where the app reads it back:
 * <ul>
 * <li>my info: BDD700M/setStatus (the UserExt statusText), updateUser (a new photo); acc's User page (ACC700M
 * execute700M1FromMenu, updateFromView700M1, saveFromUpdate700M2: the caller's own User record, as updateUser answers
 * it, whose save sets the nickname, names, status text and photo); BDD701M/setGender, setLocale,
 * setTimeZone (one of a region's time zones, which ICU lists: regions), setCompany, setPosition, setProfessional,
 * setAboutMe, setPublicMoment (Model.profiles, which BDD701M/me/personal carries), setFirstName, setLastName (the
 * account's names);</li>
 * <li>My account: BDD724M/changePwd; BDD701M/accountLink of a Facebook, Google or WeChat login (linked at once) or
 * of an e-mail or phone number, which gets a code (printed, as sign-up's) that BDD701M/linkConfirm {loginId,
 * verifyCode} or BDD771M/bindConfirmPhone {reqCode, verifyCode} confirms; accountUnlink and setPrimaryEmail, which
 * answer MyAccountData as BDD701M/me/account does;</li>
 * <li>find me: BDD706M/getBrandPrivacy and its six switches, each answering the whole BrandPrivacyData;</li>
 * <li>settings in a domain (its did header, Model.memberSettings): BDD706M/setUserAutoAccept, user/normalNotif,
 * user/chatNotif, user/emailNotif, user/defEvtReminder, which BDD790M/getMemberData reads back, and the calendar subscription (getMyICalSettings,
 * enableMyICal, regenMyICalToken: its link names a token of its own, and {root}/ical/{token}.ics answers, while the
 * subscription is on, the member's calendar items in that domain as text/calendar: events as VEVENT, tasks as VTODO);</li>
 * <li>BDD771M/getSysConfig (without a session: the terms' and privacy pages of this server, Info/InfoTerms and
 * Info/InfoPrivacy in the asker's language), BDD771M/userReport (a report of a user or of what he wrote, listed
 * for a test by GET {ctx}/api/stub/userReports), BDD771M/confirmReferral (the maker of a referral link {root}/a/{uid}
 * that the user opened becomes his inviter, whom BDD706M/getInviteStat counts), the dashboard's calendar
 * (BDD701M/listMyCalendar2: the events and tasks of the user's groups) and moments (BDD780M/listMoment: those of the
 * user and his buddies in the did header's domain) and BDD899M/cache/AppList (the apps with their names and icons, as
 * the cache sync gives them).</li>
 * </ul>
 */
final class MyInfoCalls implements StubServer.Calls {

    /** The find-me switches of BrandPrivacyData, each set by BDD706M/set + its name with the first letter in capitals. */
    private static final String[] FIND_ME = {"matchByEmail", "matchByMobile", "doIdSearchable", "nameSearchable", "publicEmail", "publicPhone"};
    /** The profile fields that BDD701M/set + the field's name with the first letter in capitals stores as sent. */
    private static final String[] PROFILE = {"gender", "locale", "company", "position", "professional", "aboutMe", "publicMoment"};
    /** A user's domain settings that BDD706M/user/{path} sets: path, the body's field, the setting's UserEbo name. */
    private static final String[][] MEMBER_SETTINGS = {{"setUserAutoAccept", "allowAutoAdd", "allowAutoAdd"},
        {"user/normalNotif", "normalNotif", "allowNormalNotif"}, {"user/chatNotif", "chatNotif", "allowChatNotif"},
        {"user/emailNotif", "emailNotif", "allowEmailNotif"}, {"user/defEvtReminder", "reminder", "defEvtReminderType"}};

    /** An e-mail or phone number waiting for the code sent to it, to be linked to the account. */
    private static final class Link {
        final int userOid;
        final String loginId;
        final String code;
        final String password;

        Link(int userOid, String loginId, String code, String password) {
            this.userOid = userOid;
            this.loginId = loginId;
            this.code = code;
            this.password = password;
        }
    }

    private final StubServer server;
    private final Model model;
    /** Links waiting for their code, by reqCode. */
    private final Map<String, Link> links = new HashMap<>();
    /** Each user's find-me switches (BrandPrivacyData's), by userOid. */
    private final Map<Integer, ObjectNode> findMe = new HashMap<>();
    /** The reports users sent (UserUserReportArgData and the reporter's uid), oldest first. */
    private final List<JsonNode> reports = new ArrayList<>();

    MyInfoCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.equals("stub/userReports")) {
            r.requireMethod("GET");
            return Reply.json(StubServer.JSON.valueToTree(reports));
        }
        if (path.equals("dweb/BDD771M/getSysConfig")) {
            // before login too: the sign-up and login pages' terms and privacy links
            r.requireMethod("GET");
            String locale = "/" + locale(r.header("Accept-Language"));
            ObjectNode config = StubServer.JSON.createObjectNode();
            config.put("termOfUseUrl", server.baseUrl(r) + "/Info/InfoTerms" + locale);
            config.put("privacyUrl", server.baseUrl(r) + "/Info/InfoPrivacy" + locale);
            return Reply.json(config);
        }
        if (!path.startsWith("dweb/")) {
            return null;
        }
        String api = path.substring("dweb/".length());
        for (String field : PROFILE) {
            if (api.equals("BDD701M/set" + capital(field))) {
                r.requireMethod("PUT");
                model.profile(server.accounts.requireUser(r).userOid).set(field, r.jsonObject().get(field));
                return Reply.noContent();
            }
        }
        for (String field : FIND_ME) {
            if (api.equals("BDD706M/set" + capital(field))) {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                JsonNode value = r.jsonObject().get(field);
                if (value == null || !value.isBoolean()) {
                    throw ApiError.badRequest(field + " is required");
                }
                findMe(a).set(field, value);
                return Reply.json(brandPrivacy(a));
            }
        }
        for (String[] setting : MEMBER_SETTINGS) {
            if (api.equals("BDD706M/" + setting[0])) {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                model.memberSettings(did(r), a.userOid).set(setting[2], r.jsonObject().get(setting[1]));
                return Reply.noContent();
            }
        }
        if (api.equals("ACC700M/execute700M1FromMenu")) {
            // acc's User page (View700M1): the caller's own User record, the page's one
            r.requireMethod("POST");
            ObjectNode page = StubServer.JSON.createObjectNode();
            page.putArray("list").add(accUser(server.accounts.requireUser(r), r));
            return Reply.json(page.put("totalRecs", 1));
        }
        String[] seg = api.split("/");
        if (seg.length == 3 && (api.startsWith("ACC700M/updateFromView700M1/") || api.startsWith("ACC700M/saveFromUpdate700M2/"))) {
            // its Update (the record for the update page) and that page's Save, of the caller's own record (keyed by userOid)
            Accounts.Account a = server.accounts.requireUser(r);
            r.requireMethod(seg[1].startsWith("save") ? "PUT" : "GET");
            if (seg[1].startsWith("save")) {
                ObjectNode user = r.jsonObject();
                server.files.attach(user, server.baseUrl(r));
                String nickname = StubServer.text(user.get("userNickname"));
                a.nickname = nickname == null || nickname.isBlank() ? a.nickname : nickname.trim();
                a.firstName = StubServer.text(user.get("firstName"));
                a.lastName = StubServer.text(user.get("lastName"));
                a.statusText = StubServer.text(user.get("statusText"));
                a.photoUrl = user.path("userPhoto").path("url").asText(null);
            }
            return Reply.json(accUser(a, r));
        }
        switch (api) {
            case "BDD700M/setStatus": {
                r.requireMethod("PUT");
                server.accounts.requireUser(r).statusText = StubServer.text(r.jsonObject().get("statusText"));
                return Reply.noContent();
            }
            case "BDD700M/updateUser":
                r.requireMethod("PUT");
                return updateUser(r, server.accounts.requireUser(r));
            case "BDD701M/setFirstName":
            case "BDD701M/setLastName": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                if (api.endsWith("FirstName")) {
                    a.firstName = StubServer.text(r.jsonObject().get("firstName"));
                } else {
                    a.lastName = StubServer.text(r.jsonObject().get("lastName"));
                }
                return Reply.noContent();
            }
            case "BDD701M/setTimeZone":
                r.requireMethod("PUT");
                return setTimeZone(r, server.accounts.requireUser(r));
            case "BDD724M/changePwd": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String password = StubServer.text(r.jsonObject().get("password"));
                if (password == null || password.isEmpty()) {
                    throw ApiError.badRequest("A password is required");
                }
                server.accounts.setPassword(a, password);
                return Reply.noContent();
            }
            case "BDD701M/accountLink":
                r.requireMethod("PUT");
                return link(r, server.accounts.requireUser(r));
            case "BDD701M/linkConfirm": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                String loginId = Accounts.normalize(StubServer.text(body.get("loginId")));
                for (Map.Entry<String, Link> e : links.entrySet()) {
                    if (e.getValue().userOid == a.userOid && e.getValue().loginId.equals(loginId)) {
                        confirm(a, e.getKey(), StubServer.text(body.get("verifyCode")));
                        return Reply.noContent();
                    }
                }
                throw new ApiError(400, ApiError.NOT_WAITING_FOR_CODE, "No link of this login id is waiting for a code");
            }
            case "BDD771M/bindConfirmPhone": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                confirm(a, StubServer.text(body.get("reqCode")), StubServer.text(body.get("verifyCode")));
                return Reply.noContent();
            }
            case "BDD701M/accountUnlink":
                r.requireMethod("PUT");
                return unlink(r, server.accounts.requireUser(r));
            case "BDD701M/setPrimaryEmail": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String email = Accounts.normalize(StubServer.text(r.jsonObject().get("email")));
                if (email == null || !a.linkedEmails.remove(email)) {
                    throw ApiError.badRequest("This e-mail address is not linked to the account", String.valueOf(email));
                }
                a.linkedEmails.add(0, a.email);
                a.email = email;
                return Reply.json(server.domainCalls.myAccount(a));
            }
            case "BDD790M/getMemberData": {
                // UserEbo of a member {uid} in the did header's domain with his settings there: notifications on, no event reminder until set
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                Accounts.Account member = server.accounts.byUid(StubServer.text(r.jsonObject().get("uid")));
                if (member == null) {
                    throw ApiError.notFound("No such user", StubServer.text(r.jsonObject().get("uid")));
                }
                ObjectNode u = StubServer.JSON.createObjectNode();
                u.put("userOid", member.userOid);
                u.put("uid", member.uid);
                if (member.email != null) {
                    u.putObject("email").put("value", member.email);
                }
                u.put("allowNormalNotif", true);
                u.put("allowChatNotif", true);
                u.put("defEvtReminderType", "None");
                ObjectNode settings = model.memberSettings(did(r), member.userOid);
                for (String[] setting : MEMBER_SETTINGS) {
                    if (settings.has(setting[2])) {
                        u.set(setting[2], settings.get(setting[2]));
                    }
                }
                return Reply.json(u);
            }
            case "BDD706M/getBrandPrivacy":
                r.requireMethod("GET");
                return Reply.json(brandPrivacy(server.accounts.requireUser(r)));
            case "BDD706M/getMyICalSettings": {
                r.requireMethod("PUT");
                ObjectNode settings = model.memberSettings(did(r), server.accounts.requireUser(r).userOid);
                ObjectNode ical = StubServer.JSON.createObjectNode();
                ical.put("enable", settings.path("icalEnable").asBoolean());
                ical.set("url", settings.get("icalUrl"));
                return Reply.json(ical);
            }
            case "BDD706M/enableMyICal":
            case "BDD706M/regenMyICalToken": {
                // a link is made on the first enabling and kept while the subscription is off; a new one replaces it
                r.requireMethod("PUT");
                ObjectNode settings = model.memberSettings(did(r), server.accounts.requireUser(r).userOid);
                boolean regen = api.endsWith("regenMyICalToken");
                if (!regen && !r.jsonObject().path("val").isBoolean()) {
                    throw ApiError.badRequest("val is required");
                }
                settings.put("icalEnable", regen || r.jsonObject().get("val").asBoolean());
                if (regen || !settings.has("icalUrl")) {
                    settings.put("icalUrl", server.baseUrl(r) + "/ical/" + UUID.randomUUID().toString().replace("-", "") + ".ics");
                }
                return Reply.json(StubServer.JSON.createObjectNode().set("value", settings.get("icalUrl")));
            }
            case "BDD771M/userReport": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode report = r.jsonObject();
                if (!report.hasNonNull("category") || !report.hasNonNull("contType")) {
                    throw ApiError.badRequest("A report's category and content type are required");
                }
                report.put("reporterUid", a.uid);
                report.put("createTime", System.currentTimeMillis());
                reports.add(report);
                return Reply.noContent();
            }
            case "BDD771M/confirmReferral": {
                // a referral link {root}/a/{uid} that a user opened: its maker becomes his inviter, if he has none
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                String link = StubServer.text(r.jsonObject().get("referralLink"));
                int at = link == null ? -1 : link.lastIndexOf("/a/");
                Accounts.Account inviter = at < 0 ? null : server.accounts.byUid(link.substring(at + 3));
                if (inviter == null) {
                    throw new ApiError(400, SystemCalls.INVALID_LINK, "This referral link names no user", String.valueOf(link));
                }
                if (a.inviterUid == null && inviter != a) {
                    a.inviterUid = inviter.uid;
                }
                return Reply.noContent();
            }
            case "BDD780M/listMoment": {
                // the moments of the user and his buddies in the did header's domain, a page at a time as the timeline's
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                List<ObjectNode> moments = new ArrayList<>();
                for (ObjectNode group : model.groups.values()) {
                    String tid = group.get("tid").asText();
                    if (group.get("did").asText().equals(r.header("did")) && model.readsMoments(tid, a.userOid)) {
                        moments.addAll(server.socialCalls.activities(tid, a));
                    }
                }
                return Reply.json(SocialCalls.page(moments, r.jsonObject()));
            }
            case "BDD701M/listMyCalendar2":
                r.requireMethod("PUT");
                return Reply.json(DomainCalls.listWrapper(calendar(server.accounts.requireUser(r), r.header("did"), r.jsonObject())));
            case "BDD899M/cache/AppList":
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                return Reply.json(DomainCalls.listWrapper(server.domainCalls.appList(server.baseUrl(r))));
            default:
                return null;
        }
    }

    /**
     * The dashboard calendar's CalItemData from begTime to endTime (UserExtListCalendar2ArgData): the published events of
     * the user's groups in the domain did that meet the span, and the tasks of those groups assigned to him, not
     * discarded, that fall due in it (by due time, else by due date).
     */
    private ArrayNode calendar(Accounts.Account a, String did, ObjectNode span) {
        long from = span.path("begTime").asLong();
        long to = span.path("endTime").asLong();
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (ObjectNode event : server.records.all(SocialCalls.TOOLS[2][0])) {
            if (inDomainGroup(event, a, did) && SystemCalls.meets(event, from, to)) {
                ObjectNode item = calItem(event, "Event", event.get("topic"));
                item.set("begDateTime", event.get("eventStartTime"));
                item.set("endDateTime", event.get("eventEndTime"));
                list.add(item);
            }
        }
        for (ObjectNode task : server.records.all(SocialCalls.TOOLS[3][0])) {
            if (inDomainGroup(task, a, did) && SystemCalls.due(task, a, from, to)) {
                ObjectNode item = calItem(task, "Todo", task.get("subject"));
                boolean done = task.path("isCompleted").asBoolean();
                item.set("dateTime", task.get("dueTime"));
                item.set("date", task.get("dueDate"));
                item.put("completed", done);
                item.put("status", done ? "BdtTaskCompleted" : "BdtTaskUncompleted");
                list.add(item);
            }
        }
        return list;
    }

    /** {root}/ical/{token}.ics: the calendar of the member whose subscription link it is, while it is on; 404 otherwise. */
    Reply ical(String file) {
        for (Map.Entry<String, ObjectNode> e : model.memberSettings.entrySet()) {
            if (e.getValue().path("icalEnable").asBoolean() && e.getValue().path("icalUrl").asText().endsWith("/ical/" + file)) {
                String did = e.getKey().substring(0, e.getKey().indexOf('/'));
                Accounts.Account a = server.accounts.account(Integer.parseInt(e.getKey().substring(did.length() + 1)));
                ObjectNode span = StubServer.JSON.createObjectNode().put("begTime", Long.MIN_VALUE).put("endTime", Long.MAX_VALUE);
                StringBuilder cal = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//BDD stand-in//EN\r\n");
                for (JsonNode item : calendar(a, did, span)) {
                    boolean event = item.get("appCodeType").asText().equals("Event");
                    cal.append(event ? "BEGIN:VEVENT\r\n" : "BEGIN:VTODO\r\n");
                    cal.append("UID:").append(item.get("itemId").asText()).append("\r\n");
                    cal.append("DTSTAMP:").append(icalTime(item.path("createDateTime").asLong())).append("\r\n");
                    cal.append("SUMMARY:").append(item.path("subject").asText().replace("\\", "\\\\").replace(",", "\\,")
                            .replace(";", "\\;").replace("\n", "\\n")).append("\r\n");
                    if (event) {
                        cal.append("DTSTART:").append(icalTime(item.get("begDateTime").asLong())).append("\r\n");
                        cal.append("DTEND:").append(icalTime(item.get("endDateTime").asLong())).append("\r\n");
                        cal.append("END:VEVENT\r\n");
                    } else {
                        cal.append("DUE:").append(icalTime(item.hasNonNull("dateTime") ? item.get("dateTime").asLong() : item.get("date").asLong()))
                                .append("\r\n");
                        cal.append("STATUS:").append(item.get("completed").asBoolean() ? "COMPLETED" : "NEEDS-ACTION").append("\r\n");
                        cal.append("END:VTODO\r\n");
                    }
                }
                cal.append("END:VCALENDAR\r\n");
                return new Reply(200, cal.toString().getBytes(StandardCharsets.UTF_8), "text/calendar; charset=utf-8");
            }
        }
        throw ApiError.notFound("No such calendar", file);
    }

    /** A time in milliseconds as iCalendar's UTC date-time. */
    private static String icalTime(long millis) {
        return DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT).withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(millis));
    }

    /** Whether a group tool's record is of a group of the domain did that the user is in. */
    private boolean inDomainGroup(ObjectNode record, Accounts.Account a, String did) {
        ObjectNode group = model.groups.get(StubServer.text(record.get("tid")));
        return group != null && group.get("did").asText().equals(did)
                && model.groupMembers.getOrDefault(group.get("tid").asText(), Map.of()).containsKey(a.userOid);
    }

    private static ObjectNode calItem(ObjectNode record, String appCodeType, JsonNode subject) {
        ObjectNode item = StubServer.JSON.createObjectNode();
        item.put("appCodeType", appCodeType);
        item.set("tid", record.get("tid"));
        item.set("itemId", record.get("itemId"));
        item.set("subject", subject);
        item.set("createDateTime", record.get("createTime"));
        return item;
    }

    /** The domain of the did header, which the settings in a domain are kept for. */
    private static String did(Req r) {
        String did = r.header("did");
        if (did == null || did.isEmpty()) {
            throw ApiError.badRequest("A did header is required");
        }
        return did;
    }

    private static String capital(String field) {
        return Character.toUpperCase(field.charAt(0)) + field.substring(1);
    }

    /** The app's locale code (en, tw, cn) of an Accept-Language header, as me/personal takes it. */
    static String locale(String language) {
        String lang = language == null ? "" : language.toLowerCase(Locale.ROOT).replace('_', '-');
        return lang.startsWith("zh-tw") || lang.startsWith("zh-hant") ? "tw" : lang.startsWith("zh") ? "cn" : "en";
    }

    /** UserExtSetTimeZoneArgData {region, timeZone}: a region and one of its time zones (regions), named as the list names it. */
    private Reply setTimeZone(Req r, Accounts.Account a) {
        ObjectNode body = r.jsonObject();
        String region = StubServer.text(body.get("region"));
        String timeZone = StubServer.text(body.get("timeZone"));
        if (region == null || timeZone == null || !zones(region).contains(timeZone)) {
            throw ApiError.badRequest("A region and one of its time zones are required", String.valueOf(region), String.valueOf(timeZone));
        }
        ObjectNode profile = model.profile(a.userOid);
        profile.put("region", region);
        profile.put("timeZone", timeZone);
        profile.put("timeZoneL10N", zoneName(timeZone, javaLocale(r.header("Accept-Language"))));
        return Reply.noContent();
    }

    /** The time zones of a region (an ISO 3166 code) that this server's Java knows, as ICU lists them. */
    private static List<String> zones(String region) {
        List<String> zones = new ArrayList<>();
        for (String id : com.ibm.icu.util.TimeZone.getAvailableIDs(com.ibm.icu.util.TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, region, null)) {
            if (ZoneId.getAvailableZoneIds().contains(id)) {
                zones.add(id);
            }
        }
        return zones;
    }

    /** A time zone's name and its city, as "Central Time (Chicago)". */
    private static String zoneName(String id, Locale locale) {
        String city = id.substring(id.lastIndexOf('/') + 1).replace('_', ' ');
        return ZoneId.of(id).getDisplayName(TextStyle.FULL, locale) + " (" + city + ")";
    }

    /**
     * The region of a user who set none: the country of his device's language (the app's Accept-Language header,
     * as "en_US"), when it names one.
     */
    static String deviceRegion(String language) {
        String[] parts = language == null ? new String[0] : language.split("[_-]");
        String country = parts.length > 1 ? parts[1].toUpperCase(Locale.ROOT) : null;
        return country != null && Arrays.asList(Locale.getISOCountries()).contains(country) ? country : null;
    }

    /** The Java locale of the app's locale code of an Accept-Language header. */
    private static Locale javaLocale(String language) {
        String code = locale(language);
        return code.equals("tw") ? Locale.TRADITIONAL_CHINESE : code.equals("cn") ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
    }

    /**
     * The regions and time zones a user picks from (MyPersonalData availRegion, RegionTimezoneData): each ISO 3166 region
     * that has a time zone, with its zones; a region's only zone is its default.
     */
    static ArrayNode regions(String language) {
        Locale locale = javaLocale(language);
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (String region : Locale.getISOCountries()) {
            List<String> zones = zones(region);
            if (zones.isEmpty()) {
                continue;
            }
            ObjectNode r = list.addObject();
            r.put("region", region);
            r.put("regionL10N", new Locale("", region).getDisplayCountry(locale));
            ArrayNode timezones = r.putArray("timezones");
            for (String id : zones) {
                timezones.addObject().put("timezone", id).put("timezoneL10N", zoneName(id, locale)).put("isDefault", zones.size() == 1);
            }
        }
        return list;
    }

    /** Multipart user (UserEbo JSON) and an optional uploadFile: the new photo; answers the UserEbo as kept. */
    private Reply updateUser(Req r, Accounts.Account a) {
        for (FileStore.Part p : FileStore.parse(r)) {
            if (p.name.equals("uploadFile") && p.data.length > 0) {
                a.photoUrl = server.files.mediaUrl(server.files.put(p), server.baseUrl(r));
            }
        }
        ObjectNode user = StubServer.JSON.createObjectNode();
        user.put("tblName", "User");
        user.put("userOid", a.userOid);
        user.put("uid", a.uid);
        user.put("userNickname", a.nickname);
        user.put("statusText", a.statusText);
        user.put("photoUrl", a.photoUrl);
        return Reply.json(user);
    }

    /**
     * acc's User record (UserEbo) of the account, the fields updateUser reads and writes: uid, e-mail ({value}), nickname,
     * status text and photo (a T3File {url}), with the account's names and the app's language (locale), which the update
     * page asks for, timed now (updateTime), which the page's photo path reads.
     */
    private ObjectNode accUser(Accounts.Account a, Req r) {
        ObjectNode user = StubServer.JSON.createObjectNode();
        user.put("tblName", "User");
        user.put("userOid", a.userOid);
        user.put("uid", a.uid);
        user.putObject("email").put("value", a.email);
        user.put("userNickname", a.nickname);
        user.put("firstName", a.firstName);
        user.put("lastName", a.lastName);
        user.put("statusText", a.statusText);
        // the app's language as acc's LocaleEnum (en, zh_TW, zh_CN), which the update page asks for and cannot pick
        String lang = String.valueOf(r.header("Accept-Language")).toLowerCase(Locale.ROOT).replace('_', '-');
        user.put("locale", lang.startsWith("zh-tw") || lang.startsWith("zh-hant") ? "zh_TW" : lang.startsWith("zh") ? "zh_CN" : "en");
        if (a.photoUrl != null) {
            user.putObject("userPhoto").put("url", a.photoUrl).put("isImage", true).put("image", true);
        }
        user.put("updateTime", System.currentTimeMillis());
        return user;
    }

    /** The user's find-me switches, made on first use: found by each, nothing made public. */
    private ObjectNode findMe(Accounts.Account a) {
        return findMe.computeIfAbsent(a.userOid, k -> {
            ObjectNode f = StubServer.JSON.createObjectNode();
            for (String field : FIND_ME) {
                f.put(field, !field.startsWith("public"));
            }
            return f;
        });
    }

    /** BrandPrivacyData: the switches, and the user id (when one is set), e-mail and phone number they apply to. */
    private ObjectNode brandPrivacy(Accounts.Account a) {
        ObjectNode data = findMe(a).deepCopy();
        data.put("userId", model.userIds.get(a.userOid));
        data.put("primaryEmail", a.email);
        data.put("phoneNumber", a.phone);
        return data;
    }

    /**
     * AccountBindData {loginType, loginId, password, accessToken, idToken, openId, unionId}: a provider's login is
     * linked at once and answers {}; an e-mail or phone number gets a code and answers {reqCode, remainTime}.
     */
    private Reply link(Req r, Accounts.Account a) {
        ObjectNode body = r.jsonObject();
        String type = StubServer.text(body.get("loginType"));
        ObjectNode answer = StubServer.JSON.createObjectNode();
        if ("Facebook".equals(type) || "Google".equals(type) || "Weixin".equals(type)) {
            String provider = type.equals("Weixin") ? "weixin" : type.toLowerCase(Locale.ROOT);
            String subject = type.equals("Facebook") ? StubServer.text(body.get("accessToken"))
                    : type.equals("Google") ? StubServer.text(AccountCalls.googleClaims(StubServer.text(body.get("idToken"))).get("sub"))
                    : StubServer.text(body.get("unionId")) != null ? StubServer.text(body.get("unionId")) : StubServer.text(body.get("openId"));
            if (subject == null || subject.isEmpty()) {
                throw ApiError.badRequest("The provider's token or user id is required");
            }
            Integer owner = model.federated.get(provider + ":" + subject);
            if (owner != null && owner != a.userOid) {
                throw ApiError.badRequest("This " + type + " account is linked to another account");
            }
            if (model.federatedId(a.userOid, provider) != null) {
                throw ApiError.badRequest("A " + type + " account is linked already");
            }
            model.federated.put(provider + ":" + subject, a.userOid);
            return Reply.json(answer);
        }
        boolean mobile = "Mobile".equals(type);
        if (!mobile && !"Self".equals(type)) {
            throw ApiError.badRequest("loginType must be Self, Mobile, Facebook, Google or Weixin", String.valueOf(type));
        }
        String loginId = StubServer.text(body.get("loginId"));
        loginId = Accounts.normalize(mobile && loginId != null && !loginId.startsWith("+") ? "+" + loginId : loginId);
        if (loginId == null || loginId.isEmpty() || loginId.contains("@") == mobile) {
            throw ApiError.badRequest(mobile ? "A phone number is required" : "A valid e-mail address is required");
        }
        if (server.accounts.find(loginId) != null) {
            throw ApiError.badRequest(loginId + " is a login of an account already", loginId);
        }
        String reqCode = UUID.randomUUID().toString();
        links.values().removeIf(l -> l.userOid == a.userOid);
        links.put(reqCode, new Link(a.userOid, loginId, server.accounts.newCode(loginId), StubServer.text(body.get("password"))));
        return Reply.json(Accounts.codeSent(answer, reqCode));
    }

    /** The code of the link reqCode was right: the e-mail or phone number becomes a login of the account, with its password if sent. */
    private void confirm(Accounts.Account a, String reqCode, String verifyCode) {
        Link link = reqCode == null ? null : links.get(reqCode);
        if (link == null || link.userOid != a.userOid) {
            throw new ApiError(400, ApiError.NOT_WAITING_FOR_CODE, "No link is waiting for this code");
        }
        if (!link.code.equals(verifyCode)) {
            throw new ApiError(400, ApiError.BAD_VERIFY_CODE, "The verification code is wrong");
        }
        if (!server.accounts.link(a, link.loginId)) {
            throw ApiError.badRequest(link.loginId + " is a login of an account already", link.loginId);
        }
        if (link.password != null && !link.password.isEmpty() && a.hash == null) {
            server.accounts.setPassword(a, link.password);
        }
        links.remove(reqCode);
    }

    /** UserAccountUnlinkArgData {loginType, email}: that login is taken from the account, unless it is its last; answers MyAccountData. */
    private Reply unlink(Req r, Accounts.Account a) {
        ObjectNode body = r.jsonObject();
        String type = StubServer.text(body.get("loginType"));
        int logins = (a.email != null ? 1 : 0) + a.linkedEmails.size() + (a.phone != null ? 1 : 0)
                + (int) model.federated.values().stream().filter(oid -> oid == a.userOid).count();
        if (logins <= 1) {
            throw ApiError.badRequest("Keep at least one way to log in");
        }
        if ("Self".equals(type) || "Mobile".equals(type)) {
            String loginId = type.equals("Self") ? Accounts.normalize(StubServer.text(body.get("email"))) : a.phone;
            if (loginId == null || !server.accounts.unlink(a, loginId)) {
                throw ApiError.badRequest("This login is not linked to the account", String.valueOf(loginId));
            }
        } else {
            String provider = "Weixin".equals(type) ? "weixin" : String.valueOf(type).toLowerCase(Locale.ROOT);
            String subject = model.federatedId(a.userOid, provider);
            if (subject == null) {
                throw ApiError.badRequest("No " + type + " account is linked", String.valueOf(type));
            }
            model.federated.remove(provider + ":" + subject);
        }
        return Reply.json(server.domainCalls.myAccount(a));
    }
}
