// Stand-in for the app's server: the walls (a domain's timeline, a group's wall), the group tools' lists, likes, link previews, and group invitations.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A wall activity is a group tool's record (a note, poll, event, task, file, album or link that its
 * app saved in the record store) as WallActivityIntf JSON: the record with its appCodeType, an
 * activityUuid (its itemId), its group's name, its likes and comments as the viewer sees them, and
 * its writer as a member, and the buttons the viewer may use. BDD721M/listTimeline lists those of the groups the user is in within the
 * did header's domain, BDD740M/listWallActivity those of one group; both are newest first, a page
 * at a time after the activityUuid the app last shows. Likes (BDD850M) are kept in Model.likes and
 * keyed as comments are (CommentCalls.sameItem). The tools' group lists, asked without a group, list the items of
 * every group the user is in (his wall's lists, MY_WALL_LISTS). A poll is closed, discarded, its vote taken back and
 * an option added; a task is ended; an event discarded: each as the buttons its viewer may use (btnDisplayMap) allow,
 * and logged for its item's log (Model.itemLogs).
 */
final class SocialCalls implements StubServer.Calls {

    static final int PAGE = 20;

    /** The tools whose records are wall activities: record bucket, appCodeType, app code. */
    static final String[][] TOOLS = {
        {"ntsdweb/Post", "Note", "nts"},
        {"bdpdweb/Poll", "Poll", "bdp"},
        {"evtdweb/Event", "Event", "evt"},
        {"bdtdweb/Task", "Todo", "bdt"},
        {"fmsdweb/FileStorage", "File", "fms"},
        {"bdadweb/Album", "Album", "bda"},
        {"lnkdweb/Link", "Link", "lnk"},
    };
    /**
     * The my-wall lists (BDD721M's, and the tools' own copies), which list what the tools' group lists do across every
     * group the user is in: the call whose list each gives, which asked without a group (no tenant_id) lists those groups'.
     */
    private static final Map<String, String> MY_WALL_LISTS = Map.ofEntries(
            Map.entry("BDD721M/listAllNotesMtss", "NTS550M/listAllNotes"),
            Map.entry("NTS550M/listAllNotesMtss", "NTS550M/listAllNotes"),
            Map.entry("BDD721M/listCreatedNotesMtss", "NTS550M/listCreatedNotes"),
            Map.entry("NTS550M/listCreatedNotesMtss", "NTS550M/listCreatedNotes"),
            Map.entry("BDD721M/listValidBulletinsMtss", "NTS550M/listValidBulletins"),
            Map.entry("BDD721M/listAllLinksMtss", "LNK450M/listAllLinks"),
            Map.entry("LNK450M/listAllLinksMtss", "LNK450M/listAllLinks"),
            Map.entry("BDD721M/listCreatedLinksMtss", "LNK450M/listCreatedLinks"),
            Map.entry("LNK450M/listCreatedLinksMtss", "LNK450M/listCreatedLinks"),
            Map.entry("BDD721M/listAllTaskMtss", "BDT650M/listAllTask"),
            Map.entry("BDD721M/listAssignedTaskMtss", "BDT650M/listAssignedTask"),
            Map.entry("BDD721M/listCreatedTaskMtss", "BDT650M/listCreatedTask"),
            Map.entry("BDD721M/listTaskByDueDateMtss", "BDT650M/listTaskByDueDate"),
            Map.entry("BDD721M/getTaskCount", "BDT650M/getTaskCount"),
            Map.entry("BDD721M/listUpcomingEventsMtss", "EVT500M/listUpcomingEvents"),
            Map.entry("EVT500M/listUpcomingEventsMtss", "EVT500M/listUpcomingEvents"),
            Map.entry("BDD721M/listHistoryEventsMtss", "EVT500M/listHistoryEvents"),
            Map.entry("EVT500M/listHistoryEventsMtss", "EVT500M/listHistoryEvents"),
            Map.entry("BDD721M/listEventsMtss", "EVT500M/listEvents"),
            Map.entry("BDD721M/listPollByStatusesMtss", "BDP600M/listByStatuses"),
            Map.entry("BDP600M/listPollByStatusesMtss", "BDP600M/listByStatuses"),
            Map.entry("BDD721M/listFileStorageMtss", "FMS100M/listFileStorage"));
    /** A page's title element, whose text a link's preview shows. */
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final StubServer server;
    private final Model model;
    /** The link previews made (BDD778M/getUrlPreviewFiles), T3File JSON by URL: a link's previewUrlFile. */
    private final Map<String, ObjectNode> previews = new HashMap<>();
    /** The answers to events' invitations (EVT500M/reply): event itemId to each member's uid and ReplyTypeEnum. */
    private final Map<String, Map<String, String>> replies = new HashMap<>();
    /** The reminders members set on events (EVT500M/setReminder): event itemId to each member's uid and ReminderTypeEnum. */
    private final Map<String, Map<String, String>> reminders = new HashMap<>();
    /** The minutes before its start that a ReminderTypeEnum reminds of an event. */
    private static final Map<String, Integer> REMIND_MINUTES = Map.of("FiveMinute", 5, "FifteenMinute", 15, "ThirtyMinute", 30, "OneHour", 60);
    /** The next id of a poll's option. */
    private int nextOption = 1;
    /** The votes of polls' options (BDP600M/vote): optionOid to the userOids that chose it. */
    private final Map<Integer, LinkedHashSet<Integer>> votes = new HashMap<>();
    /** When each member chose an option: "optionOid/userOid" to the time. */
    private final Map<String, Long> voteTimes = new HashMap<>();
    /** The members who took their vote back (BDP600M/voidVote): the poll's itemId to their userOids, who vote no more. */
    private final Map<String, Set<Integer>> voided = new HashMap<>();
    /** Renders buddies as BuddyCalls does (it keeps no state of its own). */
    private final BuddyCalls buddyCalls;

    SocialCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
        this.buddyCalls = new BuddyCalls(server);
        // a link as the records calls read it (its update page) has its preview, as its lists and the walls do
        server.records.onRead.add((bucket, record) -> {
            if (bucket.equals(TOOLS[6][0])) {
                withPreview(record);
            }
        });
    }

    @Override
    public Reply call(Req r, String path) {
        if (!path.startsWith("dweb/")) {
            return null;
        }
        String api = MY_WALL_LISTS.getOrDefault(path.substring("dweb/".length()), path.substring("dweb/".length()));
        if (api.startsWith("NTS550M/post/iid/")) {
            // A note as its detail page loads it, by the itemId of the wall activity.
            r.requireMethod("GET");
            Accounts.Account a = server.accounts.requireUser(r);
            String itemId = api.substring("NTS550M/post/iid/".length()).replaceAll("/$", "");
            for (ObjectNode record : server.records.all(TOOLS[0][0])) {
                if (itemId.equals(StubServer.text(record.get("itemId")))) {
                    requireMember(record.get("tid").asText(), a);
                    return Reply.json(activity(record, TOOLS[0], a));
                }
            }
            throw ApiError.notFound("No note " + itemId, itemId);
        }
        if (api.startsWith("EVT501M/saveFromCreate") || api.startsWith("BDT650M/saveFromCreate")) {
            // A new event is published at once, a new task is open: their lists read these.
            r.requireMethod("POST");
            ObjectNode item = r.jsonObject();
            boolean event = api.startsWith("EVT");
            server.files.attach(item, server.baseUrl(r));
            if (event && !item.hasNonNull("status")) {
                item.put("status", "Publish");
            } else if (!event && !item.hasNonNull("isDiscarded")) {
                // Open, with the counts its rows show; its subtasks (taskList, kept in it) open too, none of them done.
                open(item);
                item.put("mainTask", !item.hasNonNull("mainTaskOid"));
                for (JsonNode subtask : item.path("taskList")) {
                    open((ObjectNode) subtask);
                    // its key, by which its assignee ticks it done (completeTask) and back
                    ((ObjectNode) subtask).put("taskOid", server.records.nextId++);
                    ((ObjectNode) subtask).put("mainTask", false);
                }
                item.put("subTaskCnt", item.path("taskList").size());
            }
            return Reply.json(server.records.create(event ? TOOLS[2][0] : TOOLS[3][0], item,
                    server.accounts.requireUser(r), r.header("tenant_id")));
        }
        if (api.startsWith("EVT501M/saveFromUpdate")) {
            // An edited event, stored as the app sent it but for the answers' counts, which its invitees' answers give;
            // answered as its page loads it, with its invitees.
            r.requireMethod("PUT");
            Accounts.Account a = server.accounts.requireUser(r);
            ObjectNode event = r.jsonObject();
            event.remove(List.of("yesCount", "noCount", "maybeCount", "notReplyCount"));
            server.files.attach(event, server.baseUrl(r));
            return Reply.json(eventPage(server.records.update(TOOLS[2][0], List.of(api.split("/")).subList(2, api.split("/").length), event, a), a));
        }
        if (api.startsWith("EVT501M/event/iid/")) {
            // An event as its page loads it, by its itemId.
            r.requireMethod("GET");
            Accounts.Account a = server.accounts.requireUser(r);
            String itemId = api.substring("EVT501M/event/iid/".length()).replaceAll("/$", "");
            for (ObjectNode record : server.records.all(TOOLS[2][0])) {
                if (itemId.equals(StubServer.text(record.get("itemId")))) {
                    requireMember(record.get("tid").asText(), a);
                    return Reply.json(eventPage(record, a));
                }
            }
            throw ApiError.notFound("No event " + itemId, itemId);
        }
        if (api.startsWith("BDT650M/task/iid/")) {
            // A task as its page loads it, by its itemId, with what the viewer may do.
            r.requireMethod("GET");
            Accounts.Account a = server.accounts.requireUser(r);
            String itemId = api.substring("BDT650M/task/iid/".length()).replaceAll("/$", "");
            for (ObjectNode record : server.records.all(TOOLS[3][0])) {
                if (itemId.equals(StubServer.text(record.get("itemId")))) {
                    requireMember(record.get("tid").asText(), a);
                    return Reply.json(task(record, a));
                }
            }
            throw ApiError.notFound("No task " + itemId, itemId);
        }
        if (api.startsWith("BDT650M/completeTask/") || api.startsWith("BDT650M/resumeTask/")) {
            // An assignee ticks the task (or a subtask, kept in its task) done (or undoes it): his part, and the task once
            // every assignee's part is done.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            boolean complete = api.startsWith("BDT650M/completeTask/");
            String taskOid = api.substring(api.indexOf("Task/") + "Task/".length()).replaceAll("/$", "");
            ObjectNode main = null;
            ObjectNode task = null;
            for (ObjectNode record : server.records.all(TOOLS[3][0])) {
                for (JsonNode subtask : record.path("taskList")) {
                    if (taskOid.equals(StubServer.text(subtask.get("taskOid")))) {
                        main = record;
                        task = (ObjectNode) subtask;
                    }
                }
            }
            if (task == null) {
                task = server.records.find(TOOLS[3][0], List.of(taskOid)).data;
            }
            requireMember((main != null ? main : task).get("tid").asText(), a);
            if (!assigned(task, a)) {
                throw new ApiError(403, ApiError.NO_PERMISSION, "Not an assignee of this task", taskOid);
            }
            if (task.path("isDiscarded").asBoolean() || main != null && main.path("isDiscarded").asBoolean()) {
                throw ApiError.badRequest("The task was ended", taskOid);
            }
            String state = complete ? "Completed" : "Uncompleted";
            boolean all = true;
            for (JsonNode assignee : task.path("taskAssigneeList")) {
                if (a.uid.equals(StubServer.text(assignee.get("uid")))) {
                    ((ObjectNode) assignee).put("taskStatus", state);
                }
                all &= "Completed".equals(StubServer.text(assignee.get("taskStatus")));
            }
            boolean done = complete && all;
            task.put("taskStatus", done ? "Completed" : "Uncompleted");
            task.put("isCompleted", done);
            task.put("isAllCompleted", done);
            if (done) {
                task.put("completedTime", System.currentTimeMillis());
            } else {
                task.remove("completedTime");
            }
            task.put("lastUpdateTime", System.currentTimeMillis());
            if (main == null) {
                return Reply.json(task(task, a));
            }
            // a subtask: its task counts its done ones, and answers it as the task's page shows it
            int doneSubtasks = 0;
            for (JsonNode subtask : main.path("taskList")) {
                doneSubtasks += subtask.path("isCompleted").asBoolean() ? 1 : 0;
            }
            main.put("completedSubTaskCnt", doneSubtasks);
            for (JsonNode shown : task(main, a).path("taskList")) {
                if (taskOid.equals(StubServer.text(shown.get("taskOid")))) {
                    return Reply.json(shown);
                }
            }
        }
        if (api.equals("EVT500M/reply") || api.equals("EVT500M/setReminder")) {
            // A member's answer to an event's invitation (EventInviteeReplyArgData) or his reminder of it
            // (EventInviteeSetReminderArgData): the event as he then sees it.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            ObjectNode arg = r.jsonObject();
            boolean reply = api.equals("EVT500M/reply");
            for (ObjectNode record : server.records.all(TOOLS[2][0])) {
                if (record.path("eventOid").asInt() == arg.path("eventOid").asInt()) {
                    requireMember(record.get("tid").asText(), a);
                    (reply ? replies : reminders).computeIfAbsent(record.get("itemId").asText(), k -> new HashMap<>())
                            .put(a.uid, arg.path(reply ? "replyType" : "reminderType").asText());
                    return Reply.json(eventPage(record, a));
                }
            }
            throw ApiError.notFound("No event " + arg.path("eventOid").asText(), arg.path("eventOid").asText());
        }
        if (api.startsWith("BDP600M/saveFromCreate")) {
            // A new poll: each of its options gets an id of its own, as the Option table gives them.
            r.requireMethod("POST");
            ObjectNode poll = r.jsonObject();
            server.files.attach(poll, server.baseUrl(r));
            for (JsonNode option : poll.path("optionList")) {
                ((ObjectNode) option).put("optionOid", nextOption++);
            }
            ObjectNode made = server.records.create(TOOLS[1][0], poll, server.accounts.requireUser(r), r.header("tenant_id"));
            made.path("optionList").forEach(o -> ((ObjectNode) o).set("pollOid", made.get("pollOid")));
            return Reply.json(made);
        }
        if (api.startsWith("BDP600M/vote/") || api.startsWith("BDP600M/withdraw/")) {
            // A member chooses an option of an open poll (of a single-choice poll, in place of his other
            // choice), or takes his choice back; answers the poll with its counts.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            int optionOid = Integer.parseInt(api.replaceAll("^BDP600M/\\w+/|/$", ""));
            for (ObjectNode poll : server.records.all(TOOLS[1][0])) {
                List<Integer> options = new ArrayList<>();
                poll.path("optionList").forEach(o -> options.add(o.get("optionOid").asInt()));
                if (options.contains(optionOid)) {
                    requireMember(poll.get("tid").asText(), a);
                    if (api.startsWith("BDP600M/vote/")) {
                        if (!activity(poll, TOOLS[1], a).get("status").asText().equals("Open")) {
                            throw ApiError.badRequest("The poll is closed");
                        }
                        if (voided.getOrDefault(poll.get("itemId").asText(), Set.of()).contains(a.userOid)) {
                            throw ApiError.badRequest("The vote was taken back");
                        }
                        if (!poll.path("multiChoice").asBoolean()) {
                            options.forEach(o -> votes.getOrDefault(o, new LinkedHashSet<>()).remove(a.userOid));
                        }
                        votes.computeIfAbsent(optionOid, o -> new LinkedHashSet<>()).add(a.userOid);
                        voteTimes.put(optionOid + "/" + a.userOid, System.currentTimeMillis());
                    } else {
                        votes.getOrDefault(optionOid, new LinkedHashSet<>()).remove(a.userOid);
                    }
                    return Reply.json(activity(poll, TOOLS[1], a));
                }
            }
            throw ApiError.notFound("No poll option " + optionOid, String.valueOf(optionOid));
        }
        if (api.startsWith("BDP600M/close/") || api.startsWith("BDP600M/discard/") || api.startsWith("BDP600M/voidVote/")) {
            // Its writer or the group's owner or admins close an open poll (its close time now) or discard it (Cancelled);
            // a member who voted takes his vote back (his choices go, and he votes no more). The poll as he then sees it.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            String action = api.split("/")[1];
            String pollOid = api.replaceAll("^BDP600M/\\w+/|/$", "");
            ObjectNode poll = server.records.find(TOOLS[1][0], List.of(pollOid)).data;
            requireMember(poll.get("tid").asText(), a);
            if (!activity(poll, TOOLS[1], a).get("btnDisplayMap").path(action).asBoolean()) {
                throw new ApiError(403, ApiError.NO_PERMISSION, "This poll may not be " + action + "d by the caller", pollOid);
            }
            long time = System.currentTimeMillis();
            if (action.equals("close")) {
                poll.put("closeTime", time);
                log(poll, TOOLS[1], a, "11806");
            } else if (action.equals("discard")) {
                poll.put("status", "Cancelled");
                log(poll, TOOLS[1], a, "11804");
            } else {
                poll.path("optionList").forEach(o -> votes.getOrDefault(o.get("optionOid").asInt(), new LinkedHashSet<>()).remove(a.userOid));
                voided.computeIfAbsent(poll.get("itemId").asText(), k -> new LinkedHashSet<>()).add(a.userOid);
            }
            poll.put("lastUpdateTime", time);
            return Reply.json(activity(poll, TOOLS[1], a));
        }
        if (api.equals("BDP600M/addOption")) {
            // OptionAddOptionArgData {pollOid, subject}: a member adds an option to an open poll that allows it; the OptionEbo.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            ObjectNode arg = r.jsonObject();
            ObjectNode poll = server.records.find(TOOLS[1][0], List.of(arg.path("pollOid").asText())).data;
            requireMember(poll.get("tid").asText(), a);
            String subject = StubServer.text(arg.get("subject"));
            if (!activity(poll, TOOLS[1], a).get("enableAddOptionUI").asBoolean() || subject == null || subject.isBlank()) {
                throw ApiError.badRequest("No option can be added to this poll", arg.path("pollOid").asText());
            }
            ObjectNode option = poll.withArray("optionList").addObject();
            option.put("optionOid", nextOption++);
            option.set("pollOid", poll.get("pollOid"));
            option.put("subject", subject.trim());
            option.put("type", "Normal");
            option.put("createUserOid", a.userOid);
            option.put("voteCnt", 0);
            option.put("myVoted", false);
            option.putArray("voterOidList");
            return Reply.json(option);
        }
        if (api.equals("BDP600M/listVotedMemberOfOption")) {
            // OptionListVotedMemberArgData {optionOid}: SkyListWrapper of OptionUserMapEbo, the members who chose it, first first.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            int optionOid = r.jsonObject().path("optionOid").asInt();
            for (ObjectNode poll : server.records.all(TOOLS[1][0])) {
                for (JsonNode option : poll.path("optionList")) {
                    if (option.get("optionOid").asInt() == optionOid) {
                        requireMember(poll.get("tid").asText(), a);
                        ArrayNode list = StubServer.JSON.createArrayNode();
                        for (int userOid : votes.getOrDefault(optionOid, new LinkedHashSet<>())) {
                            Accounts.Account voter = server.accounts.account(userOid);
                            ObjectNode map = list.addObject();
                            map.put("tblName", "OptionUserMap");
                            map.set("pollOid", poll.get("pollOid"));
                            map.put("optionOid", optionOid);
                            map.put("userOid", userOid);
                            map.put("uid", voter.uid);
                            map.put("userNickName", voter.name());
                            map.put("voteTime", voteTimes.get(optionOid + "/" + userOid));
                            map.put("createTime", voteTimes.get(optionOid + "/" + userOid));
                        }
                        return Reply.json(DomainCalls.listWrapper(list));
                    }
                }
            }
            throw ApiError.notFound("No poll option " + optionOid, String.valueOf(optionOid));
        }
        if (api.startsWith("BDT650M/terminateTask/")) {
            // Its writer or the group's owner or admins end a task (Discarded): no assignee completes it then. The task as he sees it.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            String taskOid = api.substring("BDT650M/terminateTask/".length()).replaceAll("/$", "");
            ObjectNode task = server.records.find(TOOLS[3][0], List.of(taskOid)).data;
            requireMember(task.get("tid").asText(), a);
            if (!task(task, a).get("btnDisplayMap").path("discard").asBoolean()) {
                throw new ApiError(403, ApiError.NO_PERMISSION, "This task may not be ended by the caller", taskOid);
            }
            task.put("isDiscarded", true);
            task.put("taskStatus", "Discarded");
            task.put("lastUpdateTime", System.currentTimeMillis());
            log(task, TOOLS[3], a, "11605");
            return Reply.json(task(task, a));
        }
        if (api.startsWith("EVT500M/discard/")) {
            // Its host, its writer or the group's owner or admins discard an event (Discarded); the event as he then sees it.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            String oid = api.substring("EVT500M/discard/".length()).replaceAll("/$", "");
            ObjectNode event = server.records.find(TOOLS[2][0], List.of(oid)).data;
            requireMember(event.get("tid").asText(), a);
            if (!withReplies(event.deepCopy(), a).get("btnDisplayMap").path("discard").asBoolean()) {
                throw new ApiError(403, ApiError.NO_PERMISSION, "This event may not be discarded by the caller", oid);
            }
            event.put("status", "Discarded");
            event.put("lastUpdateTime", System.currentTimeMillis());
            log(event, TOOLS[2], a, "7702");
            return Reply.json(eventPage(event, a));
        }
        if (api.equals("EVT500M/getEventEbo4View") || api.equals("EVT500M/getEventEbo4ViewByOidEnc")
                || api.equals("EVT500M/listEventInviteeByRsvp")) {
            // An event's page by its eventOid or eventOidEnc (a notice's page names it so), or its invitees
            // (SkyListWrapper of EventInviteeEbo) with each one's answer.
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            ObjectNode arg = r.jsonObject();
            for (ObjectNode record : server.records.all(TOOLS[2][0])) {
                if (arg.hasNonNull("eventOidEnc") ? arg.get("eventOidEnc").asText().equals(record.path("eventOidEnc").asText())
                        : arg.path("eventOid").asInt() == record.path("eventOid").asInt()) {
                    requireMember(record.get("tid").asText(), a);
                    ObjectNode event = eventPage(record, a);
                    if (!api.endsWith("ByRsvp")) {
                        return Reply.json(event);
                    }
                    ArrayNode list = StubServer.JSON.createArrayNode();
                    for (JsonNode uid : event.get("inviteeList")) {
                        Accounts.Account invitee = server.accounts.byUid(uid.asText());
                        ObjectNode i = list.addObject();
                        i.put("tblName", "EventInvitee");
                        i.set("eventOid", record.get("eventOid"));
                        i.set("eventOidEnc", record.get("eventOidEnc"));
                        i.put("userOid", invitee.userOid);
                        i.put("uid", invitee.uid);
                        i.put("replyType", replyOf(record, invitee));
                        i.set("createTime", record.get("createTime"));
                    }
                    return Reply.json(DomainCalls.listWrapper(list));
                }
            }
            throw ApiError.notFound("No such event", arg.toString());
        }
        if (api.startsWith("BDP600M/poll/iid/")) {
            // A poll as its page loads it, by its itemId.
            r.requireMethod("GET");
            Accounts.Account a = server.accounts.requireUser(r);
            String itemId = api.substring("BDP600M/poll/iid/".length()).replaceAll("/$", "");
            for (ObjectNode record : server.records.all(TOOLS[1][0])) {
                if (itemId.equals(StubServer.text(record.get("itemId")))) {
                    requireMember(record.get("tid").asText(), a);
                    return Reply.json(activity(record, TOOLS[1], a));
                }
            }
            throw ApiError.notFound("No poll " + itemId, itemId);
        }
        if (api.startsWith("LNK450M/viewFromList450M2/") || api.startsWith("FMS100M/viewFromList100M2/")) {
            // A link's or a file's page, by its key: as the walls show it (its likes, comments and the buttons the viewer may use).
            r.requireMethod("GET");
            Accounts.Account a = server.accounts.requireUser(r);
            String[] tool = api.startsWith("LNK") ? TOOLS[6] : TOOLS[4];
            ObjectNode record = server.records.find(tool[0], List.of(api.split("/")).subList(2, api.split("/").length)).data;
            requireMember(record.get("tid").asText(), a);
            return Reply.json(activity(record, tool, a));
        }
        if (api.equals("FMS100M/isDuplicate")) {
            // {value: true} when the group already holds a file of that name and type (other than fileOid's).
            r.requireMethod("POST");
            Accounts.Account a = server.accounts.requireUser(r);
            String tid = r.header("tenant_id");
            requireMember(tid, a);
            ObjectNode asked = r.jsonObject();
            boolean same = false;
            for (ObjectNode file : server.records.all(TOOLS[4][0])) {
                same |= tid.equals(StubServer.text(file.get("tid")))
                        && asked.path("subject").asText().equals(file.path("subject").asText())
                        && asked.path("ext").asText().equals(file.path("ext").asText())
                        && !file.path("fileOid").asText().equals(asked.path("fileOid").asText());
            }
            return Reply.json(StubServer.JSON.createObjectNode().put("value", same));
        }
        long now = System.currentTimeMillis();
        switch (api) {
            case "NTS550M/listAllNotes":
            case "NTS550M/listCreatedNotes":
            case "NTS550M/listValidBulletins": {
                // A group's notes (or bulletins), all of them or the user's own.
                Accounts.Account a = server.accounts.requireUser(r);
                String type = api.endsWith("Bulletins") ? "Bulletin" : StubServer.text(r.jsonObject().get("postType"));
                return Reply.json(toolPage(r, a, TOOLS[0][0], n -> (type == null || type.equals(StubServer.text(n.get("postType"))))
                        && (!api.endsWith("CreatedNotes") || n.path("createUserOid").asInt() == a.userOid), "createTime", false));
            }
            case "EVT500M/listUpcomingEvents":
            case "EVT500M/listHistoryEvents": {
                // A group's events not yet ended, soonest first, or those ended, latest first.
                Accounts.Account a = server.accounts.requireUser(r);
                boolean upcoming = api.endsWith("UpcomingEvents");
                int host = r.jsonObject().path("hostUserOid").asInt(0);
                ObjectNode page = toolPage(r, a, TOOLS[2][0], n -> upcoming == n.path("eventEndTime").asLong() >= now
                        && (host == 0 || n.path("hostUserOid").asInt(n.path("createUserOid").asInt()) == host), "eventStartTime", upcoming);
                page.get("list").forEach(e -> withReplies((ObjectNode) e, a));
                return Reply.json(page);
            }
            case "EVT500M/listEvents": {
                // A group's events that overlap the days asked (the calendar's month), soonest first.
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode q = r.jsonObject();
                long from = millis(q.get("eventStartTime"), Long.MIN_VALUE);
                long to = millis(q.get("eventEndTime"), Long.MAX_VALUE);
                ObjectNode page = toolPage(r, a, TOOLS[2][0], n -> n.path("eventStartTime").asLong() <= to
                        && n.path("eventEndTime").asLong() >= from, "eventStartTime", true);
                page.get("list").forEach(e -> withReplies((ObjectNode) e, a));
                return Reply.json(page);
            }
            case "BDP600M/listByStatus": {
                // A group's polls of a status (all when none is asked), newest first.
                Accounts.Account a = server.accounts.requireUser(r);
                String status = StubServer.text(r.jsonObject().get("status"));
                ObjectNode page = toolPage(r, a, TOOLS[1][0], n -> true, "createTime", false);
                ArrayNode shown = StubServer.JSON.createArrayNode();
                for (JsonNode poll : page.get("list")) {
                    ObjectNode seen = activity((ObjectNode) poll, TOOLS[1], a);
                    if (status == null || status.equals(seen.get("status").asText())) {
                        shown.add(seen);
                    }
                }
                page.set("list", shown);
                page.put("totalRecs", shown.size());
                return Reply.json(page);
            }
            case "BDP600M/listByStatuses": {
                // Polls of the statuses asked (all when none) and the filter (ALL, VOTED, NOT_VOTED by the user,
                // I_CREATED), newest first; a page of pageReq, or of pageNum (from 1) and pageSize.
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode q = r.jsonObject();
                List<String> statuses = new ArrayList<>();
                q.path("status").forEach(st -> statuses.add(st.asText()));
                String filter = q.path("filter").asText("ALL");
                List<ObjectNode> shown = new ArrayList<>();
                for (JsonNode poll : toolPage(r, a, TOOLS[1][0], n -> true, "createTime", false).get("list")) {
                    ObjectNode seen = activity((ObjectNode) poll, TOOLS[1], a);
                    boolean voted = seen.get("myVoted").asBoolean() || seen.get("myVoidVoted").asBoolean();
                    if ((statuses.isEmpty() || statuses.contains(seen.get("status").asText()))
                            && (filter.equals("VOTED") ? voted : filter.equals("NOT_VOTED") ? !voted
                            : !filter.equals("I_CREATED") || poll.path("createUserOid").asInt() == a.userOid)) {
                        shown.add(seen);
                    }
                }
                JsonNode pageReq = q.hasNonNull("pageReq") ? q.get("pageReq") : StubServer.JSON.createObjectNode()
                        .put("pageNumber", Math.max(0, q.path("pageNum").asInt(1) - 1)).put("pageSize", q.path("pageSize").asInt(0));
                return Reply.json(Records.page(shown, pageReq));
            }
            case "FMS100M/listFileStorage": {
                // The files of the groups the user is in (his wall's files), newest first.
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode page = toolPage(r, a, TOOLS[4][0], n -> true, "createTime", false);
                ArrayNode shown = StubServer.JSON.createArrayNode();
                page.get("list").forEach(file -> shown.add(server.records.read(TOOLS[4][0], (ObjectNode) file)));
                page.set("list", shown);
                return Reply.json(page);
            }
            case "BDT650M/listAllTask":
            case "BDT650M/listAssignedTask":
            case "BDT650M/listCreatedTask": {
                // A group's tasks: all, those assigned to the user, or those the user made, of the status asked
                // (taskStatus: Uncompleted, Completed, Discarded; all when none); newest first.
                Accounts.Account a = server.accounts.requireUser(r);
                String status = StubServer.text(r.jsonObject().get("taskStatus"));
                return Reply.json(toolPage(r, a, TOOLS[3][0], n -> (api.endsWith("AllTask")
                        || (api.endsWith("CreatedTask") ? n.path("createUserOid").asInt() == a.userOid : assigned(n, a)))
                        && (status == null || status.equals(StubServer.text(n.get("taskStatus")))), "createTime", false));
            }
            case "BDT650M/listTaskByDueDate": {
                // The calendar's tasks: those due within dueDateFrom..dueDateTo (days), by due time or else due date,
                // of its list type (All, MyAssigned, ICreated), soonest due first; a plain list.
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode q = r.jsonObject();
                long from = millis(q.get("dueDateFrom"), Long.MIN_VALUE);
                long to = q.hasNonNull("dueDateTo") ? millis(q.get("dueDateTo"), 0) + 86400000L : Long.MAX_VALUE;
                String type = q.path("taskListType").asText("All");
                ObjectNode page = toolPage(r, a, TOOLS[3][0], n -> due(n) >= Math.max(from, 0) && due(n) < to
                        && (type.equals("MyAssigned") ? assigned(n, a)
                        : !type.equals("ICreated") || n.path("createUserOid").asInt() == a.userOid), SocialCalls::due, true);
                return Reply.json(page.get("list"));
            }
            case "LNK450M/listAllLinks":
            case "LNK450M/listCreatedLinks": {
                // A group's links, all of them or the user's own; newest first.
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode page = toolPage(r, a, TOOLS[6][0], n -> api.endsWith("AllLinks")
                        || n.path("createUserOid").asInt() == a.userOid, "createTime", false);
                page.get("list").forEach(link -> withPreview((ObjectNode) link));
                return Reply.json(page);
            }
            case "BDT650M/getTaskCount": {
                // The counts of a group's tasks (of every group the user is in, for his wall): all, those assigned
                // to the user, those the user made.
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                List<String> tids = tids(r, a);
                int all = 0;
                int assignedCnt = 0;
                int created = 0;
                for (ObjectNode task : server.records.all(TOOLS[3][0])) {
                    if (tids.contains(StubServer.text(task.get("tid")))) {
                        all++;
                        assignedCnt += assigned(task, a) ? 1 : 0;
                        created += task.path("createUserOid").asInt() == a.userOid ? 1 : 0;
                    }
                }
                return Reply.json(StubServer.JSON.createObjectNode().put("allCnt", all).put("assignedCnt", assignedCnt).put("createdCnt", created));
            }
            case "BDD721M/listTimeline": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                String did = r.header("did");
                List<ObjectNode> all = new ArrayList<>();
                for (ObjectNode g : model.groupsOf(a.userOid)) {
                    if (g.get("did").asText().equals(did)) {
                        all.addAll(activities(g.get("tid").asText(), a));
                    }
                }
                return Reply.json(page(all, r.jsonObject()));
            }
            case "BDD740M/listWallActivity": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                String tid = body.hasNonNull("tid") ? body.get("tid").asText() : r.header("tenant_id");
                return Reply.json(page(activities(requireMember(tid, a), a), body));
            }
            case "BDD850M/createLike":
            case "BDD850M/deleteLike": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode like = r.jsonObject();
                requireMember(StubServer.text(like.get("tid")), a);
                model.likes.removeIf(l -> CommentCalls.sameItem(l, like) && l.path("userInfo").path("userOid").asInt() == a.userOid);
                if (api.endsWith("createLike")) {
                    ObjectNode made = like.deepCopy();
                    made.put("likeUuid", UUID.randomUUID().toString());
                    made.set("userInfo", userInfo(a));
                    made.put("createTime", System.currentTimeMillis());
                    model.likes.add(made);
                }
                return Reply.json(StubServer.JSON.createObjectNode().put("value", likesOf(like).size()));
            }
            case "BDD750M/listBuddy4InvitedFromMyBuddies": {
                // The add-members screen's buddies tab: my buddies not yet in the group, by name.
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                Map<Integer, String> members = model.groupMembers.getOrDefault(StubServer.text(body.get("inviteTid")), Map.of());
                String keyword = StubServer.text(body.get("keyword"));
                List<ObjectNode> out = new ArrayList<>();
                for (Model.Buddies pair : model.buddies.values()) {
                    if (pair.has(a.userOid) && !members.containsKey(pair.other(a.userOid))) {
                        ObjectNode b = buddyCalls.buddy(a, pair);
                        if (keyword == null || b.get("userDispName").asText().toLowerCase().contains(keyword.toLowerCase())) {
                            out.add(b);
                        }
                    }
                }
                ObjectNode pageReq = StubServer.JSON.createObjectNode();
                pageReq.put("pageNumber", Math.max(0, body.path("page").asInt(1) - 1));
                pageReq.put("pageSize", body.path("pageSize").asInt(0));
                return Reply.json(Records.page(out, pageReq));
            }
            case "BDD778M/getUrlPreviewFiles": {
                // A link's preview: per URL a stored preview (UrlPreviewFileData JSON) that the app loads
                // from the file's url, the URL as the file's info, with the fetched page's title.
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                ObjectNode out = StubServer.JSON.createObjectNode();
                ArrayNode files = out.putArray("previewFiles");
                out.putArray("previewImgs");
                for (JsonNode url : r.jsonObject().path("urls")) {
                    ObjectNode file = preview(server, url.asText(), server.baseUrl(r));
                    previews.put(url.asText(), file);
                    files.add(file);
                }
                return Reply.json(out);
            }
            case "BDD732M/inviteMultipleUsers": {
                // Invites users to a group the caller is in: {uid: Processing} for each invitation kept
                // (the invitee's MyProcReqInfo lists the group), ExistingUser for a member, Rejected (not kept) for one
                // who blocked the group (acc's Block tenant). With no group (Add buddy from groups) a buddy request to
                // each, as addBuddyReq: Processing, or Success for a buddy.
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                String tid = body.hasNonNull("tid") ? body.get("tid").asText() : r.header("tenant_id");
                boolean buddies = tid == null || tid.isEmpty();
                tid = buddies ? tid : requireMember(tid, a);
                ObjectNode states = StubServer.JSON.createObjectNode();
                for (JsonNode uid : body.path("inviteeUids")) {
                    Accounts.Account invitee = server.accounts.byUid(uid.asText());
                    if (invitee == null) {
                        throw ApiError.notFound("No such user", uid.asText());
                    }
                    if (buddies) {
                        states.set(uid.asText(), server.buddyCalls.ask(a, invitee).get("reqState"));
                    } else if (model.groupMembers.get(tid).containsKey(invitee.userOid)) {
                        states.put(uid.asText(), "ExistingUser");
                    } else if (model.tenantBlocks.containsKey(tid + "/" + invitee.userOid)) {
                        states.put(uid.asText(), "Rejected");
                    } else {
                        model.invite(tid, invitee.userOid, a.userOid);
                        states.put(uid.asText(), "Processing");
                    }
                }
                return Reply.json(states);
            }
            case "BDD850M/listLike": {
                r.requireMethod("POST");
                server.accounts.requireUser(r);
                ArrayNode list = StubServer.JSON.createArrayNode();
                likesOf(r.jsonObject()).forEach(list::add);
                ObjectNode w = DomainCalls.listWrapper(list);
                w.put("moreInfo", false);
                w.put("totalCount", list.size());
                return Reply.json(w);
            }
            default:
                return null;
        }
    }

    /**
     * The tid of a group that the user is a member of, of his buddies' room, or of his or a buddy's moments; 404 for
     * no such group, 403 for a non-member.
     */
    String requireMember(String tid, Accounts.Account a) {
        Model.Buddies pair = tid == null ? null : model.buddies.get(tid);
        if (pair != null && pair.has(a.userOid)) {
            return tid; // a buddies' room: the two buddies share its wall
        }
        Map<Integer, String> members = tid == null ? null : model.groupMembers.get(tid);
        if (members == null) {
            throw ApiError.notFound("No such group", String.valueOf(tid));
        }
        if (model.readsMoments(tid, a.userOid)) {
            return tid;
        }
        if (!members.containsKey(a.userOid)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not a member of this group", tid);
        }
        return tid;
    }

    /**
     * Page JSON of a group's (tenant_id) records of a tool that pass keep, in the order the request asks, else ordered by a
     * field, newest first unless ascending; without a group, those of every group the user is in (the my-wall lists).
     */
    private ObjectNode toolPage(Req r, Accounts.Account a, String bucket, Predicate<JsonNode> keep, String field, boolean ascending) {
        return toolPage(r, a, bucket, keep, n -> n.path(field).asLong(), ascending);
    }

    /** As above, ordered by a key of each record. */
    private ObjectNode toolPage(Req r, Accounts.Account a, String bucket, Predicate<JsonNode> keep, ToLongFunction<JsonNode> key, boolean ascending) {
        List<String> tids = tids(r, a);
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode record : server.records.all(bucket)) {
            if (tids.contains(StubServer.text(record.get("tid"))) && keep.test(record)) {
                ObjectNode item = record.deepCopy();
                // its writer, whom the list's row names and shows
                if (record.hasNonNull("createUserOid")) {
                    item.put("createUserUid", server.accounts.account(record.get("createUserOid").asInt()).uid);
                }
                // its likes, comments and readers as this reader sees them, whatever its last editor's client sent
                seenBy(item, a);
                out.add(item);
            }
        }
        // the order the request asks (orderBy, ascendant), as the codegen lists take it; the list's own where it asks none
        Comparator<ObjectNode> asked = Query.order(r.jsonObject());
        Comparator<ObjectNode> order = Comparator.comparingLong(key::applyAsLong);
        out.sort(asked != null ? asked : ascending ? order : order.reversed());
        return Records.page(out, r.jsonObject().get("pageReq"));
    }

    /** The group a tool's call names (tenant_id), one the user is in; without one, every group the user is in. */
    private List<String> tids(Req r, Accounts.Account a) {
        if (r.header("tenant_id") != null) {
            return List.of(requireMember(r.header("tenant_id"), a));
        }
        List<String> tids = new ArrayList<>();
        model.groupsOf(a.userOid).forEach(g -> tids.add(g.get("tid").asText()));
        return tids;
    }

    /** The member's answer to the event's invitation (ReplyTypeEnum), NotReply until he answers. */
    String replyOf(ObjectNode event, Accounts.Account member) {
        return replies.getOrDefault(event.get("itemId").asText(), Map.of()).getOrDefault(member.uid, "NotReply");
    }

    /**
     * An event with its answers as a viewer sees them: of its invitees (those named, else the group's
     * members), how many answered yes, no or maybe (EVT500M/reply) and how many not yet, the
     * viewer's own answer, and his reminder (EVT500M/setReminder; None until he sets one, which an invitee may) with its time.
     */
    ObjectNode withReplies(ObjectNode event, Accounts.Account viewer) {
        if (event.path("inviteeList").size() == 0) {
            ArrayNode uids = event.putArray("inviteeList");
            model.groupMembers.getOrDefault(StubServer.text(event.get("tid")), Map.of()).keySet()
                    .forEach(oid -> uids.add(server.accounts.account(oid).uid));
        }
        Map<String, String> answers = replies.getOrDefault(event.get("itemId").asText(), Map.of());
        Map<String, Integer> counts = new HashMap<>();
        boolean invited = false;
        for (JsonNode uid : event.get("inviteeList")) {
            counts.merge(answers.getOrDefault(uid.asText(), "NotReply"), 1, Integer::sum);
            invited |= viewer.uid.equals(uid.asText());
        }
        // an invitee may set himself a reminder of it; its host, its writer and the group's owner or admins discard it
        // and remind those who have not answered while it stands
        ObjectNode buttons = event.path("btnDisplayMap").isObject() ? (ObjectNode) event.get("btnDisplayMap") : event.putObject("btnDisplayMap");
        buttons.put("reminder", invited);
        String role = model.groupMembers.getOrDefault(StubServer.text(event.get("tid")), Map.of()).get(viewer.userOid);
        boolean manages = event.path("createUserOid").asInt() == viewer.userOid || event.path("hostUserOid").asInt() == viewer.userOid
                || Model.ownerOrAdmin(role);
        boolean stands = !"Discarded".equals(StubServer.text(event.get("status")));
        buttons.put("discard", manages && stands);
        buttons.put("remind", manages && stands);
        event.put("myReplyType", answers.getOrDefault(viewer.uid, "NotReply"));
        String reminder = reminders.getOrDefault(event.get("itemId").asText(), Map.of()).getOrDefault(viewer.uid, "None");
        event.put("myReminderType", reminder);
        if (REMIND_MINUTES.containsKey(reminder)) {
            event.put("myRemindTime", event.path("eventStartTime").asLong() - REMIND_MINUTES.get(reminder) * 60000L);
        }
        event.put("yesCount", counts.getOrDefault("Yes", 0));
        event.put("noCount", counts.getOrDefault("No", 0));
        event.put("maybeCount", counts.getOrDefault("Maybe", 0));
        event.put("notReplyCount", counts.getOrDefault("NotReply", 0));
        return event;
    }

    /** An event as its page shows it to the viewer: as the walls do (its likes, comments and the buttons he may use), with its answers. */
    private ObjectNode eventPage(ObjectNode event, Accounts.Account viewer) {
        return withReplies(activity(event, TOOLS[2], viewer), viewer);
    }

    /**
     * A task as the viewer sees it, as the walls do (its likes and comments), with his own part's state (myPrgsStateValue,
     * 2 when done) and the buttons he may use: an assignee completes or resumes it, its writer and the group's owner or
     * admins change or delete it.
     */
    ObjectNode task(ObjectNode stored, Accounts.Account viewer) {
        ObjectNode task = activity(stored, TOOLS[3], viewer);
        String role = model.groupMembers.getOrDefault(stored.get("tid").asText(), Map.of()).get(viewer.userOid);
        boolean manages = stored.path("createUserOid").asInt() == viewer.userOid || Model.ownerOrAdmin(role);
        ObjectNode buttons = (ObjectNode) task.get("btnDisplayMap");
        boolean ended = stored.path("isDiscarded").asBoolean();
        ticks(task, buttons, viewer, ended);
        // each of its subtasks with its key and its assignee's ticks, as the task has them
        for (JsonNode subtask : task.path("taskList")) {
            ticks((ObjectNode) subtask, ((ObjectNode) subtask).putObject("btnDisplayMap"), viewer, ended);
        }
        buttons.put("update", manages);
        buttons.put("delete", manages);
        // they end it (discard) and remind its assignees while it is open; every member reads its log
        buttons.put("discard", manages && !ended);
        buttons.put("remind", manages && !ended && !"Completed".equals(StubServer.text(stored.get("taskStatus"))));
        buttons.put("viewLog", true);
        buttons.put("pin", Model.ownerOrAdmin(role) && !model.pins.containsKey(stored.get("itemId").asText()));
        buttons.put("unpin", Model.ownerOrAdmin(role) && model.pins.containsKey(stored.get("itemId").asText()));
        return task;
    }

    /**
     * The viewer's part of a task (or subtask) as he sees it: its state (myPrgsStateValue, 2 when done), and for an
     * assignee the buttons to complete or resume it while it stands.
     */
    private void ticks(ObjectNode task, ObjectNode buttons, Accounts.Account viewer, boolean ended) {
        boolean mine = assigned(task, viewer);
        boolean myPartDone = "Completed".equals(StubServer.text(task.get("taskStatus")));
        for (JsonNode assignee : task.path("taskAssigneeList")) {
            if (viewer.uid.equals(StubServer.text(assignee.get("uid")))) {
                myPartDone = "Completed".equals(StubServer.text(assignee.get("taskStatus")));
            }
        }
        task.put("myPrgsStateValue", myPartDone ? 2 : 1);
        buttons.put("complete", mine && !myPartDone && !ended);
        buttons.put("resume", mine && myPartDone && !ended);
    }

    /** A new task (or subtask) open, with the counts its rows show and its assignees' uids (memberList), which they show too. */
    private void open(ObjectNode task) {
        task.put("isDiscarded", false);
        task.put("isCompleted", false);
        task.put("isAllCompleted", false);
        task.put("subTaskCnt", 0);
        task.put("completedSubTaskCnt", 0);
        task.put("attachmentCnt", task.path("images").path("t3Files").size());
        task.put("urlCnt", task.path("previewUrls").size());
        task.put("hasMemo", task.hasNonNull("content") && !task.get("content").asText().isEmpty());
        task.put("taskStatus", "Uncompleted");
        ArrayNode members = task.putArray("memberList");
        for (JsonNode assignee : task.path("taskAssigneeList")) {
            ((ObjectNode) assignee).put("taskStatus", "Uncompleted");
            members.add(assignee.path("uid").asText());
        }
        if (task.path("taskAssigneeList").size() == 1) {
            Accounts.Account assignee = server.accounts.byUid(task.get("taskAssigneeList").get(0).path("uid").asText());
            if (assignee != null) {
                task.put("assigneeUserOid", assignee.userOid);
                task.put("assigneeUserUid", assignee.uid);
            }
        }
    }

    /** Keeps what a member did to a wall item (logId: as BDDServiceLogItemView names each), which its log lists. */
    private void log(ObjectNode record, String[] tool, Accounts.Account a, String logId) {
        model.itemLogs.computeIfAbsent(record.get("itemId").asText(), k -> new ArrayList<>())
                .add(ToolCalls.itemLog(record, tool[2], a.uid, logId, System.currentTimeMillis()));
    }

    /** A time the app sends as epoch milliseconds or as a date (yyyy-MM-dd...), in ms; or, when absent, none. */
    private static long millis(JsonNode time, long none) {
        if (time == null || time.isNull()) {
            return none;
        }
        if (time.isNumber()) {
            return time.asLong();
        }
        return java.time.LocalDate.parse(time.asText().substring(0, 10)).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** When a task falls due: its due time, else its due date (a task may have a day alone), else -1. */
    static long due(JsonNode task) {
        return task.hasNonNull("dueTime") ? task.get("dueTime").asLong() : task.path("dueDate").asLong(-1);
    }

    /** Whether a task is assigned to the user. */
    static boolean assigned(JsonNode task, Accounts.Account a) {
        if (task.path("assigneeUserOid").asInt() == a.userOid) {
            return true;
        }
        for (JsonNode assignee : task.path("taskAssigneeList")) {
            if (a.uid.equals(StubServer.text(assignee.get("uid")))) {
                return true;
            }
        }
        return false;
    }

    private List<ObjectNode> likesOf(JsonNode key) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode l : model.likes) {
            if (CommentCalls.sameItem(l, key)) {
                out.add(l);
            }
        }
        return out;
    }

    /** The wall activities of one group, as the viewer sees them. */
    List<ObjectNode> activities(String tid, Accounts.Account viewer) {
        List<ObjectNode> out = new ArrayList<>();
        for (String[] tool : TOOLS) {
            for (ObjectNode record : server.records.all(tool[0])) {
                if (tid.equals(StubServer.text(record.get("tid")))) {
                    // an event with its invitees and its answers, as its list gives it
                    out.add(tool[1].equals("Event") ? eventPage(record, viewer) : activity(record, tool, viewer));
                }
            }
        }
        return out;
    }

    /** An item's likes, comments and readers as the viewer sees them: their counts, and whether he is among them. */
    void seenBy(ObjectNode item, Accounts.Account viewer) {
        List<ObjectNode> likes = likesOf(item);
        item.put("likeCnt", likes.size());
        item.put("isLike", likes.stream().anyMatch(l -> l.path("userInfo").path("userOid").asInt() == viewer.userOid));
        List<ObjectNode> comments = new ArrayList<>();
        for (ObjectNode c : model.comments) {
            if (CommentCalls.sameItem(c, item)) {
                comments.add(c);
            }
        }
        item.put("commentCnt", comments.size());
        item.put("isComment", comments.stream().anyMatch(c -> c.path("userInfo").path("userOid").asInt() == viewer.userOid));
        ArrayNode hit = item.putArray("hitComments");
        comments.subList(Math.max(0, comments.size() - 2), comments.size()).forEach(hit::add);
        Accounts.Account writer = writer(item);
        // who opened it (BDD852M/readSvcItem), its writer aside
        Map<String, Long> readers = new HashMap<>(model.itemReads.getOrDefault(item.get("itemId").asText(), Map.of()));
        if (writer != null) {
            readers.remove(writer.uid);
        }
        item.put("readCnt", readers.size());
        item.put("isRead", readers.containsKey(viewer.uid) || writer != null && writer.userOid == viewer.userOid);
    }

    /** The account that wrote an item (createUserOid), or null. */
    private Accounts.Account writer(ObjectNode item) {
        return item.hasNonNull("createUserOid") ? server.accounts.account(item.get("createUserOid").asInt()) : null;
    }

    /** A tool's record as a WallActivityIntf of its app code type. */
    private ObjectNode activity(ObjectNode record, String[] tool, Accounts.Account viewer) {
        // an album with its photo count, cover and previews, as the album lists give it
        ObjectNode item = tool[1].equals("Album") ? server.albumCalls.album(record, viewer, false) : record.deepCopy();
        String tid = record.get("tid").asText();
        boolean bulletin = tool[1].equals("Note") && "Bulletin".equals(StubServer.text(record.get("postType")));
        item.put("appCodeType", bulletin ? "Bulletin" : tool[1]);
        item.put("appCode", bulletin ? "bbs" : tool[2]);
        item.put("activityUuid", record.get("itemId").asText());
        // a buddies' room is named after the other buddy, and has the two of them as its members
        Model.Buddies pair = model.buddies.get(tid);
        item.put("tenantName", pair != null ? server.accounts.account(pair.other(viewer.userOid)).name() : model.groups.get(tid).get("tenantName").asText());
        Map<Integer, String> members = pair != null ? Map.of(pair.userOid1, "Member", pair.userOid2, "Member") : model.groupMembers.get(tid);
        item.put("memberCnt", members.size());
        seenBy(item, viewer);
        Accounts.Account writer = writer(record);
        if (model.pins.containsKey(item.get("itemId").asText())) {
            item.put("pinTime", model.pins.get(item.get("itemId").asText()));
        }
        if (writer != null) {
            ObjectNode member = item.putObject("createUserMemberEbo");
            member.put("userOid", writer.userOid);
            member.put("uid", writer.uid);
            member.put("dispUserNickname", writer.name());
            member.put("dispName", writer.name());
            member.put("userType", members.getOrDefault(writer.userOid, "Member"));
            item.put("createUserUid", writer.uid);
        }
        // the buttons the viewer may use, as albums have them: its writer and the group's owner or admins change or delete it
        String role = members.get(viewer.userOid);
        boolean own = writer != null && writer.userOid == viewer.userOid;
        boolean manages = own || Model.ownerOrAdmin(role);
        ObjectNode buttons = item.putObject("btnDisplayMap");
        buttons.put("update", manages);
        buttons.put("delete", manages);
        buttons.put("report", !own);
        // the group's owner or admins pin it to the top of its wall, and unpin it
        buttons.put("pin", Model.ownerOrAdmin(role) && !item.hasNonNull("pinTime"));
        buttons.put("unpin", Model.ownerOrAdmin(role) && item.hasNonNull("pinTime"));
        if (tool[1].equals("Link")) {
            withPreview(item);
        }
        if (tool[1].equals("Poll")) {
            // Open until its close time (or its closing), Cancelled once discarded; each option counts its voters,
            // and the poll the members who voted.
            boolean closed = record.hasNonNull("closeTime") && record.get("closeTime").asLong() <= System.currentTimeMillis();
            String status = "Cancelled".equals(StubServer.text(record.get("status"))) ? "Cancelled" : closed ? "Closed" : "Open";
            item.put("status", status);
            LinkedHashSet<Integer> voters = new LinkedHashSet<>();
            int voteCnt = 0;
            for (JsonNode option : item.path("optionList")) {
                LinkedHashSet<Integer> chose = votes.getOrDefault(option.get("optionOid").asInt(), new LinkedHashSet<>());
                ((ObjectNode) option).put("myVoted", chose.contains(viewer.userOid));
                ((ObjectNode) option).put("voteCnt", chose.size());
                ArrayNode oids = ((ObjectNode) option).putArray("voterOidList");
                chose.forEach(oids::add);
                voters.addAll(chose);
                voteCnt += chose.size();
            }
            // once it ends, the options most voted for (if any was) win
            int most = 0;
            for (JsonNode option : item.path("optionList")) {
                most = Math.max(most, option.get("voteCnt").asInt());
            }
            for (JsonNode option : item.path("optionList")) {
                ((ObjectNode) option).put("winner", !status.equals("Open") && most > 0 && option.get("voteCnt").asInt() == most);
            }
            Set<Integer> tookBack = voided.getOrDefault(record.get("itemId").asText(), Set.of());
            item.put("myVoted", voters.contains(viewer.userOid));
            item.put("myVoidVoted", tookBack.contains(viewer.userOid));
            item.put("memberVoted", !voters.isEmpty());
            item.put("voterCnt", voters.size());
            item.put("voteCnt", voteCnt);
            item.put("notVoteCnt", members.size() - voters.size() - tookBack.size());
            // its writer or the group's owner or admins close an open poll, discard it and remind the members who
            // have not voted; a member who voted takes his vote back while it is open
            boolean open = status.equals("Open");
            buttons.put("close", manages && open);
            buttons.put("discard", manages && !status.equals("Cancelled"));
            buttons.put("remind", manages && open);
            buttons.put("voidVote", open && voters.contains(viewer.userOid));
            item.put("enableAddOptionUI", open && record.path("allowAddOption").asBoolean());
            // what its list row's icons show (BDDCommonIconsView): whether it has a note, and how many link previews and photos
            item.put("emptyContent", !record.hasNonNull("content") || record.get("content").asText().isEmpty());
            item.put("previewUrlFileCnt", record.path("previewUrls").size());
            item.put("imageCnt", record.path("images").path("t3Files").size());
        }
        if (!item.hasNonNull("lastUpdateTime")) {
            item.set("lastUpdateTime", record.get("updateTime"));
        }
        return item;
    }

    /** A link (a copy of its record) with the preview of its URL (previewUrlFile), made when the app asked for it. */
    private void withPreview(ObjectNode link) {
        if (!link.hasNonNull("previewUrlFile") && previews.containsKey(StubServer.text(link.get("url")))) {
            link.set("previewUrlFile", previews.get(StubServer.text(link.get("url"))));
        }
    }

    /** Whether the user chose an option of the poll. */
    boolean voted(ObjectNode poll, int userOid) {
        for (JsonNode option : poll.path("optionList")) {
            if (votes.getOrDefault(option.get("optionOid").asInt(), new LinkedHashSet<>()).contains(userOid)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user took his vote on the poll back (BDP600M/voidVote). */
    boolean tookBack(ObjectNode poll, int userOid) {
        return voided.getOrDefault(poll.get("itemId").asText(), Set.of()).contains(userOid);
    }

    /** SkyListWrapper of the newest PAGE activities after the body's activityUuid (the last one the app shows). */
    static ObjectNode page(List<ObjectNode> all, ObjectNode body) {
        return page(all, StubServer.text(body.get("activityUuid")), body.path("pageSize").asInt(PAGE));
    }

    /** SkyListWrapper of the newest pageSize (PAGE when not above 0) activities after the one of uuid after. */
    static ObjectNode page(List<ObjectNode> all, String after, int pageSize) {
        all.sort(Comparator.comparingLong((ObjectNode a) -> a.path("createTime").asLong()).reversed());
        int from = 0;
        for (int i = 0; after != null && i < all.size(); i++) {
            if (all.get(i).get("activityUuid").asText().equals(after)) {
                from = i + 1;
            }
        }
        int size = pageSize > 0 ? pageSize : PAGE;
        int to = Math.min(all.size(), from + size);
        ArrayNode list = StubServer.JSON.createArrayNode();
        all.subList(from, to).forEach(list::add);
        ObjectNode w = DomainCalls.listWrapper(list);
        w.put("moreInfo", to < all.size());
        w.put("totalCount", all.size());
        return w;
    }

    /** UserInfo of an account, as comments and likes carry their writer. */
    static ObjectNode userInfo(Accounts.Account a) {
        ObjectNode u = StubServer.JSON.createObjectNode();
        u.put("userOid", a.userOid);
        u.put("uid", a.uid);
        u.put("userName", a.name());
        u.put("userPhoto", a.photoUrl);
        return u;
    }

    /**
     * A link's preview, stored as a file (UrlPreviewFileData JSON) that the app loads from the returned T3File's
     * url, the URL as the file's info. The page is fetched: its title is the page's (its title element, else the
     * URL's host); a page that cannot be fetched makes a bad URL.
     */
    static ObjectNode preview(StubServer server, String url, String baseUrl) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw ApiError.badRequest("Not a URL: " + url);
        }
        String page = uri.getHost() == null ? null : page(uri);
        Matcher title = TITLE.matcher(page != null ? page : "");
        ObjectNode preview = StubServer.JSON.createObjectNode();
        preview.put("url", url);
        preview.put("title", title.find() ? unescape(title.group(1).trim().replaceAll("\\s+", " "))
                : uri.getHost() != null ? uri.getHost() : url);
        preview.put("description", url);
        preview.put("hostUrl", uri.getScheme() + "://" + uri.getHost());
        preview.put("badUrl", page == null);
        FileStore.StoredFile stored = server.files.put(new FileStore.Part("uploadFile", "preview.json",
                "application/json", preview.toString().getBytes(StandardCharsets.UTF_8)));
        return server.files.t3File(stored, "File", baseUrl).put("info", url);
    }

    /** A page's HTML, or null when it cannot be fetched (no answer in time, or not a 2xx one). */
    private static String page(URI uri) {
        try {
            HttpResponse<String> r = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL)
                    .connectTimeout(Duration.ofSeconds(5)).build()
                    .send(HttpRequest.newBuilder(uri).timeout(Duration.ofSeconds(5)).build(), HttpResponse.BodyHandlers.ofString());
            return r.statusCode() / 100 == 2 ? r.body() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** Text of HTML with its character references for markup characters made plain. */
    private static String unescape(String html) {
        return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

}
