// Stand-in for the app's server: chat rooms (BDD760M), and the members of a room for the XMPP server.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.Accounts.Account;
import com.belvalia.bdd.stubserver.Model.Buddies;
import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A chat room is a buddy pair's room (its tid in Model.buddies) or a group's (Model.groups, but for the
 * shelf and account groups, which have no chat), for the group's members. The app asks for a room's data
 * (BDD760M/getChatRoomDataById) when it opens it or a message arrives for it, its members (BDD899M/cache/Member,
 * cache/MemberList), and lists its rooms
 * (BDD760M/listMyChatRooms, and myChatRooms of the full cache sync). The XMPP server (mod_bdd) asks
 * xmpp/rooms/{tid} who gets a room's messages, and who muted them (a group's members mute its room with
 * BDD718M/member/chatNotif, buddies theirs with BDD750M/setBuddyChatNotif). A sent line with a link asks for its preview
 * (BDD778M/chatUrlPreview), which the XMPP server hands to the line's receivers and sender. The XMPP server tells
 * each group line and its sender (xmpp/lines/{tid}) and passes on each member's read receipt of one (xmpp/receipts/{tid}),
 * so that the line's sender, and he alone, can list who read it and who did not (BDD760M/listMyChatMsgReaders,
 * listMyChatMsgUnreaders); a member's second receipt of a line (from his other device) is no new reader, and the
 * XMPP server does not pass it on. A user keeps favourite stickers of the platform pack (BDD865M/sticker/my, and its
 * DELETE), reads stickers and packs by their ids and codes (sticker/listByIds, sticker/pack/listByCodes), asks which
 * of a line's media files may be forwarded (BDD791M/forwardMedia: those stored here), makes a temporary chat with two
 * buddies or more (BDD712M/createTempChat, a group of type TempChat) and makes it a group (BDD761M/upgradeTempChat).
 * A note, poll, event, task, file or link made in a group that has a room is told in the room, from its maker (notice).
 */
final class ChatCalls implements StubServer.Calls {

    private static final int STICKER_PACK_OID = 1;
    private static final int STICKER_SIZE = 128;
    /** The shapes' colours: red, green, blue, orange. */
    private static final int[] STICKER_COLOURS = {0xD32F2F, 0x388E3C, 0x1976D2, 0xF57C00};

    private final StubServer server;
    /** The sticker images, once drawn. */
    private final List<FileStore.StoredFile> stickerFiles = new ArrayList<>();
    /** Each user's favourite stickers (BDD865M/sticker/my), by userOid: their stickerIds, first added first. */
    private final Map<Integer, List<String>> favourites = new HashMap<>();
    /** The group lines sent, by tid and line id. */
    private final Map<String, Map<String, Read>> reads = new HashMap<>();

    /** A group line's sender (uid) and its readers: uid to the time read, in the order they read it. */
    private static final class Read {
        final String sender;
        final Map<String, Long> readers = new LinkedHashMap<>();

        Read(String sender) {
            this.sender = sender;
        }
    }

    ChatCalls(StubServer server) {
        this.server = server;
        server.records.onCreate.add(this::notice);
    }

    /** The group tools whose new items their group's room is told of: app code, the notice's event (the app's *PushData CHAT_ code), its word. */
    private static final String[][] NOTICES = {{"nts", "11900", "note"}, {"bdp", "11500", "poll"}, {"evt", "7700", "event"},
            {"bdt", "11601", "task"}, {"fms", "12800", "file"}, {"lnk", "14700", "link"}};
    /** A bulletin's notice: a note (nts) of postType Bulletin, told as one (the app's NTSPushData CHAT_11950). */
    private static final String[] BULLETIN = {"nts", "11950", "bulletin"};

    /**
     * A group tool's item just made in a group that has a room: the XMPP server posts its maker's notice there, a ChatRoom
     * NotifyData of the tool's app that the app shows as the tool's line and, tapped, opens on the item's page (as a share link's).
     */
    private void notice(String bucket, ObjectNode item) {
        String tid = StubServer.text(item.get("tid"));
        for (String[] tool : SocialCalls.TOOLS) {
            for (String[] told : NOTICES) {
                if (tool[0].equals(bucket) && tool[2].equals(told[0]) && hasChat(server, tid) && server.xmpp != null) {
                    String[] notice = "Bulletin".equals(StubServer.text(item.get("postType"))) ? BULLETIN : told;
                    Account maker = server.accounts.byOid(item.path("createUserOid").asInt());
                    String id = UUID.randomUUID().toString();
                    ObjectNode n = StubServer.JSON.createObjectNode();
                    n.put("type", "ChatRoom");
                    n.put("appCode", notice[0]);
                    n.put("eventId", Integer.parseInt(notice[1]));
                    n.put("textCode", "chat.event" + notice[1]);
                    n.put("msg", "New " + notice[2] + ": " + ToolCalls.subject(item));
                    n.put("pageId", SystemCalls.SHARED_PAGES.get(notice[0]));
                    n.set("did", server.model.groups.get(tid).get("did"));
                    n.put("tid", tid);
                    // its key, when it has one (a record saved without its tblName has none)
                    n.put("recordId", server.records.keyFields(item).stream().findFirst().map(k -> item.get(k).asText()).orElse(null));
                    n.put("seqNo", id);
                    n.put("createTime", System.currentTimeMillis());
                    n.putArray("params");
                    n.putArray("textParams");
                    n.putObject("sender").put("senderType", "User").put("dispName", maker.name()).put("senderUserOid", maker.userOid)
                            .put("senderUid", maker.uid).put("senderUserJid", maker.uid + "@" + Xmpp.DOMAIN);
                    n.putObject("notifParams").put("itemId", item.get("itemId").asText()).put("uuid", id);
                    server.xmpp.notice(tid, members(tid), maker.uid, n);
                }
            }
        }
    }

    @Override
    public Reply call(Req r, String path) {
        if (path.startsWith("xmpp/rooms/")) {
            return Reply.json(members(path.substring("xmpp/rooms/".length())));
        }
        if (path.startsWith("xmpp/lines/")) {
            // {id, sender}: a member sent a line to the group's room
            r.requireMethod("POST");
            String tid = path.substring("xmpp/lines/".length());
            ObjectNode body = r.jsonObject();
            String id = StubServer.text(body.get("id"));
            String sender = StubServer.text(body.get("sender"));
            if (id == null || !memberUids(tid).contains(sender)) {
                throw ApiError.badRequest("Not a member's line", tid);
            }
            reads.computeIfAbsent(tid, k -> new HashMap<>()).putIfAbsent(id, new Read(sender));
            return Reply.noContent();
        }
        if (path.startsWith("xmpp/receipts/")) {
            // {id, reader, sender}: a member read a line of the group's room, which another member sent;
            // {firstRead}: whether he is a new reader of it
            r.requireMethod("POST");
            String tid = path.substring("xmpp/receipts/".length());
            ObjectNode body = r.jsonObject();
            String id = StubServer.text(body.get("id"));
            String reader = StubServer.text(body.get("reader"));
            String sender = StubServer.text(body.get("sender"));
            if (id == null || !memberUids(tid).contains(reader) || reader.equals(sender)) {
                throw ApiError.badRequest("Not a receipt of a member for another's line", tid);
            }
            Read read = reads.getOrDefault(tid, Map.of()).get(id);
            if (read == null || !read.sender.equals(sender)) {
                throw ApiError.notFound("No such line of this sender", id);
            }
            boolean first = read.readers.putIfAbsent(reader, System.currentTimeMillis()) == null;
            return Reply.json(StubServer.JSON.createObjectNode().put("firstRead", first));
        }
        if (path.startsWith("dweb/BDD865M/sticker/my/") && r.method.equals("DELETE")) {
            // sticker/my/{packId}/{stickerId}/: the sticker is no longer one of the caller's favourites
            Account me = server.accounts.requireUser(r);
            String id = path.replaceAll("/$", "").substring(path.replaceAll("/$", "").lastIndexOf('/') + 1);
            if (!favourites.getOrDefault(me.userOid, new ArrayList<>()).remove(id)) {
                throw ApiError.notFound("Not a favourite sticker", id);
            }
            return Reply.noContent();
        }
        switch (path) {
            case "dweb/BDD760M/getChatRoomDataById": {
                Account me = server.accounts.requireUser(r);
                String tid = StubServer.text(r.jsonObject().get("tid"));
                ObjectNode room = room(server, me, tid);
                if (room == null) {
                    throw ApiError.notFound("No such chat room", tid);
                }
                return Reply.json(room);
            }
            case "dweb/BDD778M/chatUrlPreview": {
                // ChatUrlPreviewData of a line the caller sent: its link's preview goes to the line's chat.
                r.requireMethod("PUT");
                Account me = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                if (!StubServer.text(body.get("fromJid")).startsWith(me.uid + "@")) {
                    throw ApiError.badRequest("Not the caller's line");
                }
                ObjectNode file = SocialCalls.preview(server, StubServer.text(body.get("url")), server.baseUrl(r));
                if (server.xmpp != null) {
                    server.xmpp.preview(StubServer.text(body.get("fromJid")), StubServer.text(body.get("toJid")),
                            StubServer.text(body.get("msgId")), file.get("url").asText());
                }
                return Reply.noContent();
            }
            case "dweb/BDD718M/member/chatNotif": {
                // Chat alerts of a group's room for the caller, a member: chatNotif false mutes them.
                r.requireMethod("PUT");
                Account me = server.accounts.requireUser(r);
                String tid = StubServer.text(r.jsonObject().get("tid"));
                if (!hasChat(server, tid) || !server.model.groupMembers.get(tid).containsKey(me.userOid)) {
                    throw ApiError.notFound("No such chat room", String.valueOf(tid));
                }
                if (r.jsonObject().path("chatNotif").asBoolean(true)) {
                    server.model.muted(tid).remove(me.uid);
                } else {
                    server.model.muted(tid).add(me.uid);
                }
                return Reply.noContent();
            }
            case "dweb/BDD899M/cache/Member":
                return member(r);
            case "dweb/BDD865M/sticker/my/packs":
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                return Reply.json(stickerPacks(server.baseUrl(r)));
            case "dweb/BDD899M/cache/MemberList":
                return memberList(r);
            case "dweb/BDD899M/cache/MemberListByTids":
                return memberListByTids(r);
            case "dweb/BDD865M/sticker/my": {
                // {stickerId}: a sticker of the platform pack becomes one of the caller's favourites; its StickerInfoData
                r.requireMethod("POST");
                Account me = server.accounts.requireUser(r);
                String id = StubServer.text(r.jsonObject().get("stickerId"));
                sticker(id, me, server.baseUrl(r));
                List<String> mine = favourites.computeIfAbsent(me.userOid, k -> new ArrayList<>());
                if (!mine.contains(id)) {
                    mine.add(id);
                }
                return Reply.json(sticker(id, me, server.baseUrl(r)));
            }
            case "dweb/BDD865M/sticker/listByIds": {
                // {stickerIdList}: SkyListWrapper of their StickerInfoData, as the caller holds them
                r.requireMethod("PUT");
                Account me = server.accounts.requireUser(r);
                ArrayNode list = StubServer.JSON.createArrayNode();
                r.jsonObject().path("stickerIdList").forEach(id -> list.add(sticker(id.asText(), me, server.baseUrl(r))));
                ObjectNode wrapper = StubServer.JSON.createObjectNode();
                wrapper.set("list", list);
                return Reply.json(wrapper);
            }
            case "dweb/BDD865M/sticker/pack/listByCodes": {
                // {packCodeList}: the packs of those codes (StickerPackEbo), by code
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                ObjectNode packs = StubServer.JSON.createObjectNode();
                for (JsonNode pack : stickerPacks(server.baseUrl(r)).get("list")) {
                    for (JsonNode code : r.jsonObject().path("packCodeList")) {
                        if (code.asText().equals(pack.get("packCode").asText())) {
                            packs.set(code.asText(), pack);
                        }
                    }
                }
                return Reply.json(packs);
            }
            case "dweb/BDD791M/forwardMedia": {
                // {fileNameList}: those of the files (their paths on this server) that are stored, which may be forwarded
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                ArrayNode ok = StubServer.JSON.createArrayNode();
                for (JsonNode name : r.jsonObject().path("fileNameList")) {
                    String[] p = name.asText().split("/");
                    for (int i = 0; i + 1 < p.length; i++) {
                        if (p[i].equals("media") && server.files.stored(p[i + 1]) != null) {
                            ok.add(name.asText());
                            break;
                        }
                    }
                }
                return Reply.json(ok);
            }
            case "dweb/BDD712M/createTempChat":
                r.requireMethod("PUT");
                return Reply.json(tempChat(server.accounts.requireUser(r), r));
            case "dweb/BDD761M/upgradeTempChat":
                r.requireMethod("POST");
                return Reply.json(upgrade(server.accounts.requireUser(r), r));
            case "dweb/BDD760M/listMyChatMsgReaders":
            case "dweb/BDD760M/listMyChatMsgUnreaders":
                r.requireMethod("PUT");
                return Reply.json(readList(server.accounts.requireUser(r), r.header("tenant_id"), r.jsonObject(),
                        path.endsWith("Readers")));
            case "dweb/BDD760M/listMyChatRooms": {
                ObjectNode wrapper = StubServer.JSON.createObjectNode();
                wrapper.set("list", myChatRooms(server, server.accounts.requireUser(r)));
                return Reply.json(wrapper);
            }
            default:
                return null;
        }
    }

    /**
     * The platform's sticker pack, which every user holds (SkyListWrapper of StickerPackEbo, each sticker a
     * StickerInfoData whose stickerFile the media call serves): its images, one plain shape each, are
     * drawn and stored once.
     */
    private ObjectNode stickerPacks(String baseUrl) {
        if (stickerFiles.isEmpty()) {
            for (int i = 0; i < STICKER_COLOURS.length; i++) {
                stickerFiles.add(server.files.put(new FileStore.Part("uploadFile", "sticker" + (i + 1) + ".png", "image/png",
                        stickerImage(i))));
            }
        }
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ObjectNode pack = wrapper.putArray("list").addObject();
        pack.put("tblName", "StickerPack");
        pack.put("packOid", STICKER_PACK_OID);
        pack.put("packCode", "shapes");
        pack.put("packType", "Platform");
        pack.put("packVersion", 1);
        pack.put("sortOrder", 1);
        pack.put("topic", "Shapes");
        pack.put("state", "Online");
        pack.set("icon", server.files.t3File(stickerFiles.get(0), "Image", baseUrl));
        ArrayNode stickers = pack.putArray("stickers");
        for (int i = 0; i < stickerFiles.size(); i++) {
            stickers.add(sticker(i, baseUrl));
        }
        return wrapper;
    }

    /** StickerInfoData of the pack's sticker i. */
    private ObjectNode sticker(int i, String baseUrl) {
        ObjectNode sticker = StubServer.JSON.createObjectNode();
        sticker.put("stickerId", "shapes-" + (i + 1));
        sticker.put("packOid", STICKER_PACK_OID);
        sticker.put("stickerType", "Apng");
        sticker.put("packOrder", i);
        ObjectNode file = server.files.t3File(stickerFiles.get(i), "Image", baseUrl);
        file.put("imgWidth", STICKER_SIZE);
        file.put("imgHeight", STICKER_SIZE);
        sticker.set("stickerFile", file);
        return sticker;
    }

    /** StickerInfoData of a sticker of the pack (shapes-N) as the user holds it: whether it is a favourite, and its place among them. */
    private ObjectNode sticker(String id, Account me, String baseUrl) {
        stickerPacks(baseUrl);
        int i = id == null || !id.matches("shapes-\\d+") ? -1 : Integer.parseInt(id.substring("shapes-".length())) - 1;
        if (i < 0 || i >= stickerFiles.size()) {
            throw ApiError.notFound("No such sticker", String.valueOf(id));
        }
        ObjectNode sticker = sticker(i, baseUrl);
        List<String> mine = favourites.getOrDefault(me.userOid, List.of());
        sticker.put("favorite", mine.contains(id));
        sticker.put("favorOrder", mine.indexOf(id) + 1);
        return sticker;
    }

    /**
     * BDD712M/createTempChat {uidList}: a temporary chat (a group of type TempChat in the did header's domain, named
     * after its members) of the caller and his buddies named; TempChatroomData {tenantEbo, chatroomData, memberInfo}.
     */
    private ObjectNode tempChat(Account me, Req r) {
        String did = r.header("did") != null ? r.header("did") : Model.OFFICIAL_DID;
        List<Account> members = new ArrayList<>();
        members.add(me);
        for (JsonNode uid : r.jsonObject().path("uidList")) {
            Account buddy = server.accounts.byUid(uid.asText());
            boolean isBuddy = false;
            for (Buddies pair : server.model.buddies.values()) {
                isBuddy |= buddy != null && pair.has(me.userOid) && pair.has(buddy.userOid);
            }
            if (!isBuddy) {
                throw ApiError.badRequest("Not a buddy of the caller", uid.asText());
            }
            members.add(buddy);
        }
        if (members.size() < 3) {
            throw ApiError.badRequest("A temporary chat is of two buddies or more");
        }
        List<String> names = new ArrayList<>();
        members.forEach(m -> names.add(m.name()));
        ObjectNode group = server.model.addGroup(did, null, String.join(", ", names), "TempChat", me.userOid);
        String tid = group.get("tid").asText();
        members.subList(1, members.size()).forEach(m -> server.model.groupMembers.get(tid).put(m.userOid, "Member"));
        ObjectNode data = StubServer.JSON.createObjectNode();
        data.set("tenantEbo", group.deepCopy());
        data.set("chatroomData", room(server, me, tid));
        ArrayNode list = data.putObject("memberInfo").putArray("list");
        members.forEach(m -> list.add(memberData(tid, m)));
        return data;
    }

    /**
     * BDD761M/upgradeTempChat, multipart {tenant (TenantEbo: tid, tenantName, privacy ...), uploadFile}: a member makes
     * the temporary chat a group of his domain, with the name, privacy (who can invite, post and chat) and photo given; its MobDispGroupData.
     */
    private ObjectNode upgrade(Account me, Req r) {
        FileStore.Form form = FileStore.form(r, "tenant");
        JsonNode tenant = form.json;
        FileStore.Part photo = form.photo;
        String tid = tenant == null ? null : StubServer.text(tenant.get("tid"));
        ObjectNode group = tid == null ? null : server.model.groups.get(tid);
        if (group == null || !"TempChat".equals(group.path("tenantType").asText()) || !server.model.groupMembers.get(tid).containsKey(me.userOid)) {
            throw ApiError.notFound("No such temporary chat of the caller", String.valueOf(tid));
        }
        String name = StubServer.text(tenant.get("tenantName"));
        if (name == null || name.isBlank()) {
            throw ApiError.badRequest("A group name is required");
        }
        group.put("tenantName", name.trim());
        group.put("tenantType", Model.OFFICIAL_DID.equals(group.get("did").asText()) ? "OdGeneral" : "General");
        for (String field : new String[] {"description", "privacy", "publicTenant", "whoCanInvite", "autoAccept", "canPost", "canChat"}) {
            if (tenant.hasNonNull(field)) {
                group.set(field, tenant.get(field));
            }
        }
        if (photo != null) {
            group.set("tenantPhoto", server.files.t3File(server.files.put(photo), "Image", server.baseUrl(r)));
        }
        return server.domainCalls.groupData(tid, me.userOid);
    }

    /** A sticker's image: a PNG of one solid shape, a circle or a square, in a colour of its own. */
    private static byte[] stickerImage(int i) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(STICKER_SIZE, STICKER_SIZE,
                java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(STICKER_COLOURS[i]));
        if (i % 2 == 0) {
            g.fillOval(8, 8, STICKER_SIZE - 16, STICKER_SIZE - 16);
        } else {
            g.fillRect(16, 16, STICKER_SIZE - 32, STICKER_SIZE - 32);
        }
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * SkyListWrapper of ReadData of a line the caller sent in group tid ({chatMsgId}): its readers, who read it
     * last first, after the reader lastReadUid, pageSize of them when given (moreInfo when more are left); or
     * its unreaders, the room's members but its readers and the caller. totalCount counts them all.
     */
    private ObjectNode readList(Account me, String tid, ObjectNode body, boolean readers) {
        if (tid == null || server.model.buddies.containsKey(tid) || room(server, me, tid) == null) {
            throw ApiError.notFound("No such chat room", String.valueOf(tid));
        }
        String id = StubServer.text(body.get("chatMsgId"));
        Read read = id == null ? null : reads.getOrDefault(tid, Map.of()).get(id);
        if (read == null || !read.sender.equals(me.uid)) {
            throw ApiError.notFound("No such line of the caller", String.valueOf(id));
        }
        List<String> uids = new ArrayList<>();
        if (readers) {
            read.readers.keySet().forEach(uid -> uids.add(0, uid));
        } else {
            uids.addAll(memberUids(tid));
            uids.removeAll(read.readers.keySet());
            uids.remove(me.uid);
        }
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        wrapper.put("totalCount", uids.size());
        int from = readers ? uids.indexOf(StubServer.text(body.get("lastReadUid"))) + 1 : 0;
        int pageSize = body.path("pageSize").asInt(0);
        int to = pageSize > 0 ? Math.min(uids.size(), from + pageSize) : uids.size();
        wrapper.put("moreInfo", to < uids.size());
        ArrayNode list = wrapper.putArray("list");
        for (String uid : uids.subList(from, to)) {
            Account a = server.accounts.byUid(uid);
            ObjectNode d = list.addObject();
            d.put("readUuid", uid);
            d.put("tid", tid);
            d.put("appCode", "bdd");
            if (readers) {
                d.put("createTime", read.readers.get(uid));
            }
            ObjectNode user = d.putObject("userInfo");
            user.put("uid", uid);
            user.put("userOid", a.userOid);
            user.put("userName", a.name());
            user.put("userType", server.model.groupMembers.get(tid).get(a.userOid));
            user.put("userPhoto", a.photoUrl);
        }
        return wrapper;
    }

    /**
     * MemberCacheInfoData of one member (by uid or userOid) of a room the caller is in, with its userInfo; of one who
     * left the group or was removed from it (Model.formerMembers), deleted, with the role he had.
     */
    private Reply member(Req r) {
        Account me = server.accounts.requireUser(r);
        ObjectNode body = r.jsonObject();
        String tid = StubServer.text(body.get("tid"));
        Account a = body.hasNonNull("uid") ? server.accounts.byUid(body.get("uid").asText())
                : server.accounts.byOid(body.path("userOid").asInt());
        boolean former = a != null && room(server, a, tid) == null && server.model.formerMembers.getOrDefault(tid, Map.of()).containsKey(a.userOid);
        if (a == null || room(server, me, tid) == null || room(server, a, tid) == null && !former) {
            throw ApiError.notFound("No such member", tid);
        }
        ObjectNode m = memberData(tid, a);
        if (former) {
            m.put("permision", server.model.formerMembers.get(tid).get(a.userOid));
            m.put("deleted", true);
        }
        return Reply.json(m);
    }

    /** {list: [MemberCacheInfoData]} of the members of a room the caller is in (those of partialUids, when given). */
    private Reply memberList(Req r) {
        Account me = server.accounts.requireUser(r);
        ObjectNode body = r.jsonObject();
        String tid = StubServer.text(body.get("tid"));
        // the official domain's root group has no room: its members are every active account
        boolean official = Model.OFFICIAL_DID.equals(tid);
        if (!official && room(server, me, tid) == null) {
            throw ApiError.notFound("No such chat room", String.valueOf(tid));
        }
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        List<String> wanted = new ArrayList<>();
        body.path("partialUids").forEach(uid -> wanted.add(uid.asText()));
        for (String uid : official ? server.accounts.activeUids() : memberUids(tid)) {
            if (wanted.isEmpty() || wanted.contains(uid)) {
                list.add(memberData(tid, server.accounts.byUid(uid)));
            }
        }
        return Reply.json(wrapper);
    }

    /** cache/MemberListByTids {tids}: the members of each of those rooms that the caller is in, as cache/MemberList lists them. */
    private Reply memberListByTids(Req r) {
        Account me = server.accounts.requireUser(r);
        ObjectNode wrapper = StubServer.JSON.createObjectNode();
        ArrayNode list = wrapper.putArray("list");
        for (JsonNode tid : r.jsonObject().path("tids")) {
            if (room(server, me, tid.asText()) != null) {
                for (String uid : memberUids(tid.asText())) {
                    list.add(memberData(tid.asText(), server.accounts.byUid(uid)));
                }
            }
        }
        return Reply.json(wrapper);
    }

    /** MemberCacheInfoData of an account in room tid, with its UserCacheInfoData as userInfo. */
    ObjectNode memberData(String tid, Account a) {
        Buddies pair = server.model.buddies.get(tid);
        ObjectNode m = StubServer.JSON.createObjectNode();
        m.put("tid", tid);
        m.put("did", pair != null ? BuddyCalls.DID : server.model.groups.get(tid).path("did").asText());
        m.put("uid", a.uid);
        m.put("userOid", a.userOid);
        m.put("dispName", a.name());
        m.put("email", a.email);
        m.put("jabberId", a.uid + "@" + Xmpp.DOMAIN);
        m.put("permision", pair != null ? "Member" : server.model.groupMembers.get(tid).getOrDefault(a.userOid, "Member"));
        m.put("useAlias", false);
        m.put("deleted", false);
        ObjectNode user = m.putObject("userInfo");
        user.put("uid", a.uid);
        user.put("userOid", a.userOid);
        user.put("dispName", a.name());
        user.put("did", m.get("did").asText());
        user.put("deleted", false);
        user.put("userExtStatus", "UserExt");
        user.put("userType", "User");
        if (a.photoUrl != null) {
            m.putObject("photo").put("url", a.photoUrl);
            user.putObject("photo").put("url", a.photoUrl);
        }
        return m;
    }

    /** The uids that get the room's messages, and those of them who muted it; 404 for no such room. */
    private ObjectNode members(String tid) {
        ObjectNode out = StubServer.JSON.createObjectNode();
        ArrayNode members = out.putArray("members");
        memberUids(tid).forEach(members::add);
        ArrayNode muted = out.putArray("muted");
        server.model.muted(tid).forEach(muted::add);
        return out;
    }

    /** The uids of the room's members; 404 for no such room. */
    private List<String> memberUids(String tid) {
        List<String> uids = new ArrayList<>();
        Buddies pair = server.model.buddies.get(tid);
        if (pair != null) {
            uids.add(server.accounts.byOid(pair.userOid1).uid);
            uids.add(server.accounts.byOid(pair.userOid2).uid);
        } else if (hasChat(server, tid)) {
            server.model.groupMembers.get(tid).keySet().forEach(oid -> uids.add(server.accounts.byOid(oid).uid));
        }
        if (uids.isEmpty()) {
            throw ApiError.notFound("No such chat room", tid);
        }
        return uids;
    }

    /** ChatRoomData of each room of the account. */
    static ArrayNode myChatRooms(StubServer server, Account me) {
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (Buddies pair : server.model.buddies.values()) {
            if (pair.has(me.userOid)) {
                list.add(room(server, me, pair.tid));
            }
        }
        for (String tid : server.model.groups.keySet()) {
            ObjectNode room = room(server, me, tid);
            if (room != null) {
                list.add(room);
            }
        }
        return list;
    }

    /** ChatRoomData of a room as the account sees it, or null when it is not one of the account's rooms. */
    static ObjectNode room(StubServer server, Account me, String tid) {
        Buddies pair = tid == null ? null : server.model.buddies.get(tid);
        if (pair == null) {
            return hasChat(server, tid) && server.model.groupMembers.get(tid).containsKey(me.userOid) ? groupRoom(server, me, tid) : null;
        }
        if (!pair.has(me.userOid)) {
            return null;
        }
        Account other = server.accounts.byOid(pair.other(me.userOid));
        ObjectNode d = StubServer.JSON.createObjectNode();
        d.put("tid", tid);
        d.put("tenantOid", pair.tenantOid);
        d.put("did", BuddyCalls.DID);
        d.put("tenantType", "ForBuddy");
        d.put("name", other.name());
        d.put("nickname", other.name());
        d.put("imDomain", Xmpp.DOMAIN);
        d.put("buddyUserOid", other.userOid);
        d.put("buddyUid", other.uid);
        d.put("joinTime", pair.since);
        d.put("updateTime", pair.since);
        d.put("countOfMember", 2);
        d.put("userInChatRoom", true);
        d.put("muteChat", server.model.muted(tid).contains(me.uid));
        d.put("dispUserPhotoUrl", other.photoUrl);
        return d;
    }

    /** Whether tid is a group with a chat room (the shelf and account groups have none). */
    private static boolean hasChat(StubServer server, String tid) {
        ObjectNode group = tid == null ? null : server.model.groups.get(tid);
        if (group == null) {
            return false;
        }
        String type = group.path("tenantType").asText();
        return !type.equals("ForSelf") && !type.equals("ForAccount");
    }

    /** ChatRoomData of a group's room for one of its members. */
    private static ObjectNode groupRoom(StubServer server, Account me, String tid) {
        ObjectNode group = server.model.groups.get(tid);
        ObjectNode d = StubServer.JSON.createObjectNode();
        d.put("tid", tid);
        d.put("tenantOid", group.path("tenantOid").asInt());
        d.put("did", group.path("did").asText());
        d.put("tenantType", group.path("tenantType").asText());
        d.put("name", group.path("tenantName").asText());
        d.put("imDomain", Xmpp.DOMAIN);
        d.put("privacy", group.path("privacy").asText());
        d.put("userType", server.model.groupMembers.get(tid).get(me.userOid));
        d.put("joinTime", group.path("createTime").asLong());
        d.put("updateTime", group.path("createTime").asLong());
        d.put("countOfMember", server.model.groupMembers.get(tid).size());
        d.put("userInChatRoom", true);
        d.put("muteChat", server.model.muted(tid).contains(me.uid));
        d.put("canChat", group.path("canChat").asText("AllowAll"));
        return d;
    }
}
