// Stand-in for the app's server: the system calls (feedback, shop, links).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * BDD771M feedback (send, list, detail), the daily reminder's setting (BDD919S; a change is sent to the user's
 * devices as event 11885, from which they set their reminder) and the day's items it
 * counts (BDD782M: daily, listMyUpcoming, daily2: the events and tasks of the user's groups on that day),
 * the shop's pages
 * (BDD898M/getShopUrls, from the settings a test sets with PUT {ctx}/api/stub/shop {enableShop,
 * shopUrlKeys, shopUrls, userRegion}, which the version status also hands on) and the link look-ups of
 * the app links a user opens: a buddy link {root}/b/{token} (BDD750M/getBuddyInfoByLink; BuddyCalls hands
 * them out), and the links
 * whose tokens the parts that hand them out keep in Model.links: a group link {root}/g/{token}
 * (BDD771M/getTenantByInviteLink; handed out here, BDD732M/getInviteLink, which for a community's own group
 * hands out the community's link {root}/d/{token}, as BDD757M/getDomainLink does) and a share or object link
 * {root}/s/{token}, {root}/o/{token} (BDD771M/getNotifyDataByUrl); a share link of a group tool's item,
 * and an object link of an office app's e-form record, is handed out here (BDD740M/share). A link that names nothing is answered with error 1994.
 */
final class SystemCalls implements StubServer.Calls {

    /** The error of a link or QR code that names nothing (unknown, or no longer valid): the app's invalid-link message. */
    static final int INVALID_LINK = 1994;
    /** The event of a user's new daily reminder setting {flag, time "HH:mm"}, to the user's devices. */
    static final int REMINDER_CHANGED = 11885;

    private final StubServer server;
    /** Each user's feedback, oldest first, as Feedback JSON. */
    private final Map<Integer, List<ObjectNode>> feedback = new HashMap<>();
    private int nextFeedbackId = 1;
    /** Each user's daily reminder (DailyRemindData): whether it is on, and its time "HH:mm". */
    private final Map<Integer, ObjectNode> reminders = new HashMap<>();
    /** The token of each group's invite link, by tid. */
    private final Map<String, String> groupLinks = new HashMap<>();

    SystemCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        switch (path) {
            case "dweb/BDD771M/feedback":
                r.requireMethod("PUT");
                return sendFeedback(r, server.accounts.requireUser(r));
            case "dweb/BDD771M/listUserFeedback":
                r.requireMethod("GET");
                return listFeedback(server.accounts.requireUser(r));
            case "dweb/BDD771M/getFeedbackDetail":
                r.requireMethod("PUT");
                return feedbackDetail(r, server.accounts.requireUser(r));
            case "dweb/BDD919S/getDailyRemind":
                r.requireMethod("POST");
                return Reply.json(reminder(server.accounts.requireUser(r)));
            case "dweb/BDD919S/updtDailyRemind":
                r.requireMethod("POST");
                return updateReminder(r, server.accounts.requireUser(r));
            case "dweb/BDD782M/daily":
            case "dweb/BDD782M/listMyUpcoming": {
                // today, or the seven days from today, in the device's time zone (its timezone header)
                r.requireMethod("POST");
                ZoneId zone = zone(r.header("timezone"));
                return Reply.json(DomainCalls.listWrapper(daily(server.accounts.requireUser(r), LocalDate.now(zone),
                        path.endsWith("daily") ? 1 : 7, zone)));
            }
            case "dweb/BDD782M/daily2": {
                // UserExtDaily2ArgData {targetDate, timeZone}: how many items the day holds
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                ZoneId zone = zone(StubServer.text(arg.get("timeZone")));
                LocalDate day = Instant.ofEpochMilli(arg.path("targetDate").asLong(System.currentTimeMillis())).atZone(zone).toLocalDate();
                return Reply.json(StubServer.JSON.getNodeFactory().numberNode(daily(a, day, 1, zone).size()));
            }
            case "dweb/BDD898M/getShopUrls": {
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                ObjectNode urls = StubServer.JSON.createObjectNode();
                urls.set("shopUrlKeys", StubServer.JSON.valueToTree(server.model.shopUrlKeys));
                urls.set("shopUrls", StubServer.JSON.valueToTree(server.model.shopUrls));
                return Reply.json(urls);
            }
            case "stub/shop":
                return setShop(r);
            case "dweb/BDD771M/getTenantByInviteLink":
                r.requireMethod("POST");
                return tenantByLink(r, server.accounts.requireUser(r));
            case "dweb/BDD771M/getNotifyDataByUrl": {
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                ObjectNode target = linked(StubServer.text(r.jsonObject().get("url")), "s", "o");
                return Reply.json(target.get("notifyData"));
            }
            case "dweb/BDD750M/getBuddyInfoByLink":
                r.requireMethod("PUT");
                return buddyInfoByLink(r, server.accounts.requireUser(r));
            case "dweb/BDD740M/share":
                r.requireMethod("POST");
                return shareLink(r, server.accounts.requireUser(r));
            case "dweb/BDD732M/getInviteLink":
                r.requireMethod("PUT");
                return groupInviteLink(r, server.accounts.requireUser(r));
            case "dweb/BDD732M/renewInviteLink":
                // the group's owner or an admin replaces its link (a community's: the community's); the old one no longer opens it
                r.requireMethod("PUT");
                return renewInviteLink(r, server.accounts.requireUser(r));
            default:
                return null;
        }
    }

    /** FeedbackData in; the stored Feedback's number back as SkyObjWrapper {value}. */
    private Reply sendFeedback(Req r, Accounts.Account user) {
        ObjectNode data = r.jsonObject();
        String subject = StubServer.text(data.get("subject"));
        String body = StubServer.text(data.get("body"));
        if ((subject == null || subject.isBlank()) && (body == null || body.isBlank())) {
            throw ApiError.badRequest("Feedback needs a subject or a body");
        }
        long now = System.currentTimeMillis();
        ObjectNode f = StubServer.JSON.createObjectNode();
        String id = String.valueOf(nextFeedbackId++);
        f.put("feedbackId", id);
        for (String field : new String[] {"svcCode", "subject", "body", "url", "replyEmail", "category"}) {
            f.set(field, data.get(field));
        }
        ArrayNode files = f.putObject("attachPhotos").putArray("t3Files");
        JsonNode infos = data.get("fileInfoList");
        if (infos != null && infos.isArray()) {
            for (JsonNode info : infos) {
                ObjectNode t3 = files.addObject();
                t3.set("fileName", info.get("fileName"));
                t3.set("fileSize", info.get("fileSize"));
                t3.set("mimeType", info.get("contentType"));
            }
        }
        f.put("state", "Open");
        f.put("userRead", true);
        f.put("createTime", now);
        f.put("updateTime", now);
        feedback.computeIfAbsent(user.userOid, k -> new ArrayList<>()).add(f);
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        wrapper.put("value", id);
        return Reply.json(wrapper);
    }

    /** The user's feedback, newest first. */
    private Reply listFeedback(Accounts.Account user) {
        ArrayNode list = StubServer.JSON.createArrayNode();
        List<ObjectNode> mine = feedback.getOrDefault(user.userOid, List.of());
        for (int i = mine.size() - 1; i >= 0; i--) {
            list.add(mine.get(i));
        }
        return Reply.json(list);
    }

    private Reply feedbackDetail(Req r, Accounts.Account user) {
        String id = StubServer.text(r.jsonObject().get("feedbackId"));
        for (ObjectNode f : feedback.getOrDefault(user.userOid, List.of())) {
            if (f.get("feedbackId").asText().equals(id)) {
                return Reply.json(f);
            }
        }
        throw ApiError.notFound("No such feedback", String.valueOf(id));
    }

    /** The user's DailyRemindData, its time an Hhmm as the app's JSON holds it {formatValue}; off at 00:00 until the user sets it. */
    private ObjectNode reminder(Accounts.Account user) {
        return reminders.computeIfAbsent(user.userOid, k -> {
            ObjectNode d = StubServer.JSON.createObjectNode();
            d.put("dailyRemind", false);
            d.putObject("dailyRemindTime").put("formatValue", "00:00");
            return d;
        });
    }

    /** UserBrandUpdtDailyRemindArgData {flag, time}: the time as the app's Hhmm {formatValue}, or "HH:mm". */
    private Reply updateReminder(Req r, Accounts.Account user) {
        ObjectNode arg = r.jsonObject();
        ObjectNode d = reminder(user);
        if (arg.hasNonNull("flag")) {
            d.put("dailyRemind", arg.get("flag").asBoolean());
        }
        JsonNode time = arg.get("time");
        String hhmm = time == null ? null : StubServer.text(time.isObject() ? time.get("formatValue") : time);
        if (hhmm != null) {
            String[] parts = hhmm.split(":");
            ((ObjectNode) d.get("dailyRemindTime")).put("formatValue",
                    String.format("%02d:%02d", Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())));
        }
        if (server.xmpp != null) {
            // the user's devices set their reminder from the event of the new setting
            ObjectNode event = StubServer.JSON.createObjectNode();
            event.put("eventId", REMINDER_CHANGED);
            event.put("did", Model.OFFICIAL_DID);
            event.put("createTime", System.currentTimeMillis());
            event.putObject("notifParams").put("flag", d.get("dailyRemind").asText())
                    .put("time", d.get("dailyRemindTime").get("formatValue").asText());
            server.xmpp.event(user.uid, event, "Event");
        }
        return Reply.noContent();
    }

    /** A device's time zone as the app sends it ("GMT+0800"); the server's own without one. */
    private static ZoneId zone(String id) {
        return id == null || id.isBlank() ? ZoneId.systemDefault() : TimeZone.getTimeZone(id).toZoneId();
    }

    /**
     * MyDailyData of the days from first on: the published events of the user's groups whose span meets one
     * of them, and the open tasks of those groups assigned to the user that fall due on one (by due time, else
     * by due date); the events, then the tasks, each in the order they were made.
     */
    private ArrayNode daily(Accounts.Account user, LocalDate first, int days, ZoneId zone) {
        long from = first.atStartOfDay(zone).toInstant().toEpochMilli();
        long to = first.plusDays(days).atStartOfDay(zone).toInstant().toEpochMilli();
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (ObjectNode event : server.records.all(SocialCalls.TOOLS[2][0])) {
            if (mine(event, user) && meets(event, from, to)) {
                ObjectNode d = dailyItem(event, "evt", event.get("topic"));
                d.set("startTime", event.get("eventStartTime"));
                d.set("endTime", event.get("eventEndTime"));
                list.add(d);
            }
        }
        for (ObjectNode task : server.records.all(SocialCalls.TOOLS[3][0])) {
            if (mine(task, user) && !task.path("isCompleted").asBoolean() && due(task, user, from, to)) {
                ObjectNode d = dailyItem(task, "bdt", task.get("subject"));
                d.set("dueDate", task.get("dueDate"));
                d.set("dueTime", task.get("dueTime"));
                list.add(d);
            }
        }
        return list;
    }

    /** Whether an event is published and its span meets the time from from to to. */
    static boolean meets(ObjectNode event, long from, long to) {
        return "Publish".equals(StubServer.text(event.get("status")))
                && event.path("eventStartTime").asLong() < to && event.path("eventEndTime").asLong() >= from;
    }

    /** Whether a task is assigned to the user, not discarded, and falls due (by due time, else by due date) from from to to. */
    static boolean due(ObjectNode task, Accounts.Account user, long from, long to) {
        long due = SocialCalls.due(task);
        return SocialCalls.assigned(task, user) && !task.path("isDiscarded").asBoolean() && due >= from && due < to;
    }

    /** Whether a group tool's item is in one of the user's groups. */
    private boolean mine(ObjectNode item, Accounts.Account user) {
        return server.model.groupMembers.getOrDefault(StubServer.text(item.get("tid")), Map.of()).containsKey(user.userOid);
    }

    private ObjectNode dailyItem(ObjectNode item, String appCode, JsonNode subject) {
        ObjectNode d = StubServer.JSON.createObjectNode();
        String tid = item.get("tid").asText();
        d.set("did", server.model.groups.get(tid).get("did"));
        d.put("tid", tid);
        d.put("appCode", appCode);
        d.set("itemId", item.get("itemId"));
        d.set("subject", subject);
        d.set("lastUpdateTime", item.get("updateTime"));
        return d;
    }

    private Reply setShop(Req r) {
        r.requireMethod("PUT");
        ObjectNode body = r.jsonObject();
        Model m = server.model;
        if (body.hasNonNull("enableShop")) {
            m.enableShop = body.get("enableShop").asBoolean();
        }
        if (body.has("userRegion")) {
            m.userRegion = StubServer.text(body.get("userRegion"));
        }
        if (body.hasNonNull("shopUrlKeys")) {
            m.shopUrlKeys.clear();
            body.get("shopUrlKeys").forEach(k -> m.shopUrlKeys.add(k.asText()));
        }
        if (body.hasNonNull("shopUrls")) {
            m.shopUrls.clear();
            body.get("shopUrls").forEach(u -> m.shopUrls.add(u.asText()));
        }
        return Reply.noContent();
    }

    /** What the link's token names in Model.links, for a link of one of these kinds ({root}/{kind}/{token}). */
    private ObjectNode linked(String link, String... kinds) {
        for (String kind : kinds) {
            int at = link == null ? -1 : link.lastIndexOf("/" + kind + "/");
            ObjectNode target = at < 0 ? null : server.model.links.get(kind + "/" + link.substring(at + kind.length() + 2));
            if (target != null) {
                return target;
            }
        }
        throw new ApiError(400, INVALID_LINK, "No such link", String.valueOf(link));
    }

    /**
     * InviteCodeReqEbo of a group's invite link ({root}/g/{token}), for a member of the group {tid}: one link a
     * group, kept in Model.links, so the link that members hand on names the group.
     */
    private Reply groupInviteLink(Req r, Accounts.Account user) {
        String tid = StubServer.text(r.jsonObject().get("tid"));
        ObjectNode group = tid == null ? null : server.model.groups.get(tid);
        if (group == null || !server.model.groupMembers.get(tid).containsKey(user.userOid)) {
            throw ApiError.notFound("No such group of this user", String.valueOf(tid));
        }
        // a community's own group is joined by the community's link
        boolean community = tid.equals(group.get("did").asText());
        String token = community ? InviteCalls.domainToken(server.model, tid)
                : groupLinks.computeIfAbsent(tid, t -> UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        if (!community) {
            server.model.links.put("g/" + token, StubServer.JSON.createObjectNode().put("did", group.get("did").asText()).put("tid", tid));
        }
        ObjectNode req = StubServer.JSON.createObjectNode();
        req.put("tblName", "InviteCodeReq");
        req.put("tid", tid);
        req.set("did", group.get("did"));
        req.put("urlCode", token);
        req.put("inviteLink", server.baseUrl(r) + (community ? "/d/" : "/g/") + token);
        req.put("noExpire", true);
        req.put("createUserOid", user.userOid);
        return Reply.json(req);
    }

    private Reply renewInviteLink(Req r, Accounts.Account user) {
        String tid = StubServer.text(r.jsonObject().get("tid"));
        ObjectNode group = tid == null ? null : server.model.groups.get(tid);
        if (group == null || !Model.ownerOrAdmin(server.model.groupMembers.get(tid).get(user.userOid))) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Only the group's owner or admins renew its link", String.valueOf(tid));
        }
        boolean community = tid.equals(group.get("did").asText());
        server.model.links.remove(community ? "d/" + InviteCalls.domainToken(server.model, tid) : "g/" + groupLinks.remove(tid));
        return groupInviteLink(r, user);
    }

    /** The detail page of each group tool whose items are shared by link, by app code. */
    static final Map<String, String> SHARED_PAGES = Map.of("nts", "550M3", "bdt", "650M3", "evt", "500M3",
            "fms", "100M3", "bdp", "600M3", "lnk", "450M3");

    /**
     * A share link ({root}/s/{token}) of a group tool's item {itemId}, for a member of its group: the
     * NotifyData of a shared item (event 11832) that opens its detail page, kept in Model.links; the
     * token back as SkyObjWrapper {value}. An office app's e-form record (its view's Share) gets an object
     * link ({root}/o/{token}), whose NotifyData (event 11833) opens the record on its applicant's view page.
     */
    private Reply shareLink(Req r, Accounts.Account user) {
        String itemId = StubServer.text(r.jsonObject().get("itemId"));
        for (String[] tool : SocialCalls.TOOLS) {
            for (ObjectNode record : server.records.all(tool[0])) {
                String tid = StubServer.text(record.get("tid"));
                if (SHARED_PAGES.containsKey(tool[2]) && itemId != null && itemId.equals(StubServer.text(record.get("itemId")))
                        && server.model.groupMembers.getOrDefault(tid, Map.of()).containsKey(user.userOid)) {
                    String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                    ObjectNode n = StubServer.JSON.createObjectNode();
                    n.put("appCode", tool[2]);
                    n.put("eventId", 11832);
                    n.put("pageId", SHARED_PAGES.get(tool[2]));
                    n.set("did", server.model.groups.get(tid).get("did"));
                    n.put("tid", tid);
                    n.put("recordId", record.get(server.records.keyFields(record).get(0)).asText());
                    n.putObject("notifParams").put("itemId", itemId).put("url", server.baseUrl(r) + "/s/" + token);
                    server.model.links.put("s/" + token, StubServer.JSON.createObjectNode().set("notifyData", n));
                    return Reply.json(StubServer.JSON.createObjectNode().put("value", token));
                }
            }
        }
        for (String app : EformCalls.VIEW_PAGES.keySet()) {
            for (ObjectNode record : server.records.allIn(app + "dweb")) {
                String tid = StubServer.text(record.get("tid"));
                if (itemId != null && itemId.equals(StubServer.text(record.get("itemId")))
                        && server.model.groupMembers.getOrDefault(tid, Map.of()).containsKey(user.userOid)) {
                    String token = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                    String key = record.get(server.records.keyFields(record).get(0)).asText();
                    String page = EformCalls.VIEW_PAGES.get(app)[1];
                    ObjectNode n = StubServer.JSON.createObjectNode();
                    n.put("appCode", app);
                    n.put("eventId", 11833);
                    n.put("pageId", page);
                    n.set("did", server.model.groups.get(tid).get("did"));
                    n.put("tid", tid);
                    n.put("recordId", key);
                    n.putObject("notifParams").put("itemId", itemId).put("srcItemKey", key).put("funcPageMobile", app + "/" + page)
                            .put("url", server.baseUrl(r) + "/o/" + token);
                    server.model.links.put("o/" + token, StubServer.JSON.createObjectNode().set("notifyData", n));
                    return Reply.json(StubServer.JSON.createObjectNode().put("value", token));
                }
            }
        }
        throw ApiError.notFound("No such item of this user's groups", String.valueOf(itemId));
    }

    /** MobDispGroupData of the group a group link names ({tid}): the group, and the caller's place in it. */
    private Reply tenantByLink(Req r, Accounts.Account user) {
        String tid = linked(StubServer.text(r.jsonObject().get("inviteLink")), "g").get("tid").asText();
        ObjectNode group = server.model.groups.get(tid);
        String role = server.model.groupMembers.getOrDefault(tid, Map.of()).get(user.userOid);
        ObjectNode data = StubServer.JSON.createObjectNode();
        data.set("groupInfos", group);
        data.set("groupName", group.get("tenantName"));
        data.put("groupId", tid);
        data.set("tableOid", group.get("tenantOid"));
        data.put("groupUserType", role != null ? role : "Member");
        data.put("alreadyJoined", role != null);
        return Reply.json(data);
    }

    /**
     * BuddyLinkInfoData of the account that a buddy link ({root}/b/{token}) names, in the did of the
     * request, and our buddy state; isMyLink when it is the caller's own.
     */
    private Reply buddyInfoByLink(Req r, Accounts.Account user) {
        String link = StubServer.text(r.jsonObject().get("inviteLink"));
        Accounts.Account buddy = server.buddyCalls.byLink(link);
        if (buddy == null) {
            throw new ApiError(400, INVALID_LINK, "No such buddy link", String.valueOf(link));
        }
        String did = r.header("did");
        ObjectNode info = StubServer.JSON.createObjectNode();
        info.put("buddyUid", buddy.uid);
        info.put("buddyDispNickname", buddy.name());
        info.put("buddyPhotoUrl", buddy.photoUrl);
        info.put("did", did);
        ObjectNode domain = did == null ? null : server.model.domains.get(did);
        info.put("domainName", domain == null ? null : domain.get("domainName").asText());
        info.put("isMyLink", buddy == user);
        info.put("buddyStatus", server.buddyCalls.status(user, buddy));
        return Reply.json(info);
    }
}
