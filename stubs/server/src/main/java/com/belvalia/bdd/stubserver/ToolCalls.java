// Stand-in for the app's server: what members do with a group tool's item besides making it: pins, who read it, its log,
// reminders to members, copies into another group, and the search of the items.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A wall item is a group tool's record (SocialCalls.TOOLS), found by its itemId, or by its app code and record id
 * (KeyData). Its group's owner or admins pin it to the top of the group's wall (BDD740M pinWallActivity,
 * unpinWallActivity; Model.pins). A member who opens it reads it (BDD852M/readSvcItem; Model.itemReads), and its page
 * lists who read it and who has not (listReaders2, listUnreaders). Its log (BDD864M/listItemLog) holds its making and
 * what was done to it after (Model.itemLogs, which SocialCalls keeps). Those who may remind members of it (its
 * btnDisplayMap remind) remind those who have not acted on it (BDD704M/listRemindee, remind): a poll's members who have
 * not voted, a task's assignees who have not done their part, an event's invitees who have not answered. A member
 * copies a note, link or file into another group he is in (NTS550M/sharePost, LNK450M/shareLink, FMS100M/forwardFile),
 * and searches the items of his groups by their words (BDD749M/myFullTextSearch).
 */
final class ToolCalls implements StubServer.Calls {

    /** The event of a member's reminder of an item, to the members reminded (a notice the app lists, no special handling). */
    static final int REMINDED = 11700;

    private final StubServer server;
    private final Model model;

    ToolCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
    }

    @Override
    public Reply call(Req r, String path) {
        switch (path) {
            case "dweb/BDD740M/pinWallActivity":
            case "dweb/BDD740M/unpinWallActivity": {
                // {itemId}: SkyObjWrapper of when it was pinned, or of true once unpinned
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                String itemId = StubServer.text(r.jsonObject().get("itemId"));
                ObjectNode item = item(itemId, a);
                if (!Model.ownerOrAdmin(model.groupMembers.get(item.get("tid").asText()).get(a.userOid))) {
                    throw new ApiError(403, ApiError.NO_PERMISSION, "Only the group's owner or admins pin its items", itemId);
                }
                ObjectNode answer = StubServer.JSON.createObjectNode();
                if (path.endsWith("/pinWallActivity")) {
                    model.pins.put(itemId, System.currentTimeMillis());
                    return Reply.json(answer.put("value", model.pins.get(itemId)));
                }
                return Reply.json(answer.put("value", model.pins.remove(itemId) != null));
            }
            case "dweb/BDD852M/readSvcItem": {
                // ReadData {itemId}: the caller opened it; SkyObjWrapper of how many have read it
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                String itemId = StubServer.text(r.jsonObject().get("itemId"));
                item(itemId, a);
                model.itemReads.computeIfAbsent(itemId, k -> new LinkedHashMap<>()).putIfAbsent(a.uid, System.currentTimeMillis());
                return Reply.json(StubServer.JSON.createObjectNode().put("value", readers(itemId).size()));
            }
            case "dweb/BDD852M/listReaders2":
            case "dweb/BDD852M/listUnreaders":
                r.requireMethod("POST");
                return Reply.json(readList(server.accounts.requireUser(r), r.jsonObject(), path.endsWith("Readers2")));
            case "dweb/BDD864M/listItemLog":
                r.requireMethod("POST");
                return Reply.json(itemLogList(server.accounts.requireUser(r), r.jsonObject()));
            case "dweb/BDD704M/listRemindee": {
                // KeyData: the uids the caller may remind of the item
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ArrayNode uids = StubServer.JSON.createArrayNode();
                remindees(byKey(r.jsonObject(), a), a).forEach(uids::add);
                return Reply.json(uids);
            }
            case "dweb/BDD704M/remind": {
                // NotificationRemindArgData {uidList, keyData}: each is told of the item
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                ObjectNode item = byKey((ObjectNode) arg.path("keyData"), a);
                List<String> may = remindees(item, a);
                for (JsonNode uid : arg.path("uidList")) {
                    if (!may.contains(uid.asText())) {
                        throw ApiError.badRequest("Not a member to remind of this item", uid.asText());
                    }
                }
                String tid = item.get("tid").asText();
                String did = model.groups.get(tid).get("did").asText();
                for (JsonNode uid : arg.path("uidList")) {
                    int userOid = server.accounts.byUid(uid.asText()).userOid;
                    ObjectNode n = model.notify(userOid, REMINDED, did, tid, null, a.name() + " reminds you: " + subject(item), a.userOid, a.name());
                    server.domainCalls.push(userOid, n);
                }
                return Reply.noContent();
            }
            case "dweb/NTS550M/sharePost":
            case "dweb/LNK450M/shareLink":
            case "dweb/FMS100M/forwardFile": {
                // {targetTid, itemId}: a copy of a note, link or file of a group the caller is in goes to another of his groups
                r.requireMethod("PUT", "POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                String bucket = path.contains("NTS550M") ? SocialCalls.TOOLS[0][0] : path.contains("LNK450M") ? SocialCalls.TOOLS[6][0] : SocialCalls.TOOLS[4][0];
                String targetTid = StubServer.text(arg.get("targetTid"));
                ObjectNode item = item(StubServer.text(arg.get("itemId")), a);
                if (!server.records.all(bucket).contains(item)) {
                    throw ApiError.badRequest("Not an item of this tool", arg.path("itemId").asText());
                }
                server.socialCalls.requireMember(targetTid, a);
                ObjectNode copy = item.deepCopy();
                for (String field : server.records.keyFields(copy)) {
                    copy.remove(field);
                }
                copy.remove(List.of("tid", "itemId", "createTime", "updateTime", "lastUpdateTime", "createUserOid", "updateUserOid"));
                server.records.create(bucket, copy, a, targetTid);
                return Reply.noContent();
            }
            case "dweb/BDD749M/myFullTextSearch":
                r.requireMethod("PUT", "POST");
                return Reply.json(search(r, server.accounts.requireUser(r)));
            default:
                return null;
        }
    }

    /** The wall item of that itemId in a group the user is in (404 for none). */
    private ObjectNode item(String itemId, Accounts.Account a) {
        for (String[] tool : SocialCalls.TOOLS) {
            for (ObjectNode record : server.records.all(tool[0])) {
                if (record.path("itemId").asText().equals(itemId)) {
                    server.socialCalls.requireMember(record.get("tid").asText(), a);
                    return record;
                }
            }
        }
        throw ApiError.notFound("No such item", String.valueOf(itemId));
    }

    /** The wall item a KeyData names: by its itemId, else by its app code and its record's id (pollOid, taskOid ...). */
    private ObjectNode byKey(ObjectNode key, Accounts.Account a) {
        if (key.hasNonNull("itemId")) {
            return item(key.get("itemId").asText(), a);
        }
        String[] tool = tool(StubServer.text(key.get("appCode")));
        for (ObjectNode record : server.records.all(tool[0])) {
            for (String field : server.records.keyFields(record)) {
                if (record.path(field).asText().equals(StubServer.text(key.get("recordId")))) {
                    server.socialCalls.requireMember(record.get("tid").asText(), a);
                    return record;
                }
            }
        }
        throw ApiError.notFound("No such item", key.toString());
    }

    /** The tool (SocialCalls.TOOLS) of an app code; a bulletin is a note. */
    private static String[] tool(String appCode) {
        for (String[] tool : SocialCalls.TOOLS) {
            if (tool[2].equals(appCode) || appCode != null && appCode.equals("bbs") && tool[2].equals("nts")) {
                return tool;
            }
        }
        throw ApiError.notFound("No such tool", String.valueOf(appCode));
    }

    /** The uids of those who read the item (first read first), its writer aside. */
    private List<String> readers(String itemId) {
        List<String> uids = new ArrayList<>(model.itemReads.getOrDefault(itemId, Map.of()).keySet());
        for (String[] tool : SocialCalls.TOOLS) {
            for (ObjectNode record : server.records.all(tool[0])) {
                if (record.path("itemId").asText().equals(itemId)) {
                    uids.remove(server.accounts.account(record.path("createUserOid").asInt()).uid);
                }
            }
        }
        return uids;
    }

    /**
     * SkyListWrapper of ReadData of an item ({itemId}): its readers, who read it last first, after the reader lastUuid,
     * pageSize of them when given (moreInfo when more are left); or its unreaders, its group's members but its
     * readers and its writer. totalCount counts them all.
     */
    private ObjectNode readList(Accounts.Account a, ObjectNode arg, boolean readers) {
        String itemId = StubServer.text(arg.get("itemId"));
        ObjectNode item = item(itemId, a);
        String tid = item.get("tid").asText();
        List<String> uids = new ArrayList<>();
        List<String> read = readers(itemId);
        if (readers) {
            read.forEach(uid -> uids.add(0, uid));
        } else {
            model.groupMembers.get(tid).keySet().forEach(oid -> uids.add(server.accounts.account(oid).uid));
            uids.removeAll(read);
            uids.remove(server.accounts.account(item.path("createUserOid").asInt()).uid);
        }
        int from = readers ? uids.indexOf(StubServer.text(arg.get("lastUuid"))) + 1 : 0;
        int pageSize = arg.path("pageSize").asInt(0);
        int to = pageSize > 0 ? Math.min(uids.size(), from + pageSize) : uids.size();
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (String uid : uids.subList(from, to)) {
            ObjectNode d = list.addObject();
            d.put("readUuid", uid);
            d.put("tid", tid);
            d.put("itemId", itemId);
            d.set("tblName", item.get("tblName"));
            if (readers) {
                d.put("createTime", model.itemReads.get(itemId).get(uid));
            }
            d.set("userInfo", SocialCalls.userInfo(server.accounts.byUid(uid)));
        }
        ObjectNode wrapper = DomainCalls.listWrapper(list);
        wrapper.put("totalCount", uids.size());
        wrapper.put("moreInfo", to < uids.size());
        return wrapper;
    }

    /**
     * SkyListWrapper of ItemLogEbo of an item (KeyData): its making and what was done to it after, newest first, after
     * the log uuid (KeyData.uuid) the app shows last.
     */
    private ObjectNode itemLogList(Accounts.Account a, ObjectNode key) {
        ObjectNode item = byKey(key, a);
        String[] tool = tool(StubServer.text(key.get("appCode")) != null ? key.get("appCode").asText() : appCodeOf(item));
        List<ObjectNode> logs = new ArrayList<>();
        String made = tool[2].equals("bdt") ? "11600" : tool[2].equals("evt") ? "7700" : "11802";
        logs.add(itemLog(item, tool[2], server.accounts.account(item.path("createUserOid").asInt()).uid, made, item.path("createTime").asLong()));
        logs.addAll(model.itemLogs.getOrDefault(item.get("itemId").asText(), List.of()));
        logs.sort(Comparator.comparingLong((ObjectNode l) -> l.get("logTime").asLong()).reversed());
        int from = 0;
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).get("logUuid").asText().equals(StubServer.text(key.get("uuid")))) {
                from = i + 1;
            }
        }
        ArrayNode list = StubServer.JSON.createArrayNode();
        logs.subList(from, logs.size()).forEach(list::add);
        ObjectNode wrapper = DomainCalls.listWrapper(list);
        wrapper.put("moreInfo", false);
        return wrapper;
    }

    /** The app code of a wall item's tool. */
    private String appCodeOf(ObjectNode item) {
        for (String[] tool : SocialCalls.TOOLS) {
            if (server.records.all(tool[0]).contains(item)) {
                return tool[2];
            }
        }
        throw ApiError.notFound("No such tool", item.path("itemId").asText());
    }

    /** ItemLogEbo of what a member (editorUid) did to a wall item, as BDDServiceLogItemView names it by logId. */
    static ObjectNode itemLog(ObjectNode item, String appCode, String editorUid, String logId, long time) {
        ObjectNode log = StubServer.JSON.createObjectNode();
        log.put("tblName", "ItemLog");
        log.put("logUuid", UUID.randomUUID().toString());
        log.put("logId", logId);
        log.set("tid", item.get("tid"));
        log.put("appCode", appCode);
        log.set("recordId", item.get("itemId"));
        log.put("editorUid", editorUid);
        log.put("logTime", time);
        log.putArray("textParams");
        return log;
    }

    /**
     * Whom the caller, who may remind of the item (its btnDisplayMap remind), reminds: a poll's members who have not
     * voted, a task's assignees who have not done their part, an event's invitees who have not answered, or the
     * group's other members; never the caller.
     */
    private List<String> remindees(ObjectNode item, Accounts.Account a) {
        String appCode = appCodeOf(item);
        String tid = item.get("tid").asText();
        ObjectNode seen = appCode.equals("bdt") ? server.socialCalls.task(item, a) : appCode.equals("evt")
                ? server.socialCalls.withReplies(item.deepCopy(), a) : server.socialCalls.activities(tid, a).stream()
                .filter(x -> x.get("itemId").asText().equals(item.get("itemId").asText())).findFirst().orElseThrow();
        if (!seen.path("btnDisplayMap").path("remind").asBoolean()) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "The caller may not remind members of this item", item.get("itemId").asText());
        }
        List<String> uids = new ArrayList<>();
        for (int oid : model.groupMembers.get(tid).keySet()) {
            Accounts.Account member = server.accounts.account(oid);
            boolean waits;
            if (appCode.equals("bdp")) {
                waits = !server.socialCalls.voted(item, oid) && !server.socialCalls.tookBack(item, oid);
            } else if (appCode.equals("bdt")) {
                waits = false;
                for (JsonNode assignee : item.path("taskAssigneeList")) {
                    waits |= member.uid.equals(StubServer.text(assignee.get("uid"))) && !"Completed".equals(StubServer.text(assignee.get("taskStatus")));
                }
            } else if (appCode.equals("evt")) {
                waits = false;
                for (JsonNode uid : seen.path("inviteeList")) {
                    waits |= uid.asText().equals(member.uid) && server.socialCalls.replyOf(item, member).equals("NotReply");
                }
            } else {
                waits = true;
            }
            if (waits && oid != a.userOid) {
                uids.add(member.uid);
            }
        }
        return uids;
    }

    /** An item's words: its subject, title or topic. */
    static String subject(ObjectNode item) {
        for (String field : new String[] {"subject", "title", "topic", "name", "content"}) {
            if (item.hasNonNull(field) && !item.get(field).asText().isBlank()) {
                return item.get(field).asText();
            }
        }
        return "";
    }

    /**
     * SkyListWrapper of the wall items (WallActivityIntf) of the caller's groups whose words hold the query's
     * (queryBean.content), of its tool (queryBean.svc) when asked: of the group asked (tenant_id), else of his groups
     * in the did header's domain, else all his groups; newest first, pageSize of them after the item lastUuid.
     */
    private ObjectNode search(Req r, Accounts.Account a) {
        ObjectNode arg = r.jsonObject();
        JsonNode query = arg.path("queryBean");
        String words = query.path("content").asText("").toLowerCase(Locale.ROOT);
        String svc = StubServer.text(query.get("svc"));
        List<String> tids = new ArrayList<>();
        if (r.header("tenant_id") != null) {
            tids.add(server.socialCalls.requireMember(r.header("tenant_id"), a));
        } else {
            for (ObjectNode g : model.groupsOf(a.userOid)) {
                if (r.header("did") == null || g.get("did").asText().equals(r.header("did"))) {
                    tids.add(g.get("tid").asText());
                }
            }
        }
        List<ObjectNode> found = new ArrayList<>();
        for (String tid : tids) {
            for (ObjectNode item : server.socialCalls.activities(tid, a)) {
                String text = (subject(item) + " " + item.path("content").asText("")).toLowerCase(Locale.ROOT);
                if (text.contains(words) && (svc == null || svc.equals(item.path("appCode").asText()))) {
                    found.add(item);
                }
            }
        }
        return SocialCalls.page(found, StubServer.text(arg.get("lastUuid")), arg.path("pageSize").asInt(0));
    }
}
