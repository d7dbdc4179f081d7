// Stand-in for the app's server: a group's albums and their photos (BDA400M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * An album is a record of bdadweb's Album table (keyed by albumOid), a photo one of its Photo table
 * (photoOid) that names its album. The app uploads each photo file first (skyutils/multiUploadLarge),
 * then saves the album with new PhotoEbo entries whose fileInfoList holds the upload's token: those
 * become the album's photos, each with its file as a T3File served from the file store. Albums are
 * answered as the viewer sees them: their photo count, the newest photos as cover and previews, the
 * buttons the viewer may use (btnDisplayMap) and, for one album, its first page of photos.
 */
final class AlbumCalls implements StubServer.Calls {

    static final String ALBUMS = "bdadweb/Album";
    static final String PHOTOS = "bdadweb/Photo";
    /** Photos on an album's page, as the app's retrievePhotoList asks for them. */
    static final int PAGE = 20;

    private final StubServer server;
    private final Model model;

    AlbumCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
    }

    @Override
    public Reply call(Req r, String path) {
        switch (path) {
            case "dweb/BDD721M/listAllAlbumsMtss":
            case "dweb/BDA400M/listAllAlbumsMtss":
            case "dweb/BDD721M/listAllPhotosMtss":
            case "dweb/BDA400M/listAllPhotosMtss": {
                // The user's wall: the albums, or the photos, of every group he is in (of the group asked, tenant_id), newest first
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                List<String> tids = new ArrayList<>();
                if (r.header("tenant_id") != null) {
                    tids.add(requireMember(r.header("tenant_id"), a));
                } else {
                    model.groupsOf(a.userOid).forEach(g -> tids.add(g.get("tid").asText()));
                }
                boolean albums = path.endsWith("AlbumsMtss");
                List<ObjectNode> out = new ArrayList<>();
                for (ObjectNode record : server.records.all(albums ? ALBUMS : PHOTOS)) {
                    if (tids.contains(StubServer.text(record.get("tid")))) {
                        out.add(albums ? album(record, a, false) : photo(record, a));
                    }
                }
                out.sort(Comparator.comparingLong((ObjectNode n) -> n.path("createTime").asLong()).reversed());
                return Reply.json(Records.page(out, r.jsonObject().get("pageReq")));
            }
            case "dweb/BDA402M/deletePhoto": {
                // PhotoDeleteFromAlbumArgData {photoOidList}: those the caller may remove (btnDisplayMap remove) go; how many
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                List<ObjectNode> gone = new ArrayList<>();
                for (JsonNode oid : r.jsonObject().path("photoOidList")) {
                    ObjectNode photo = server.records.find(PHOTOS, List.of(oid.asText())).data;
                    requireMember(photo.get("tid").asText(), a);
                    if (!photo(photo, a).get("btnDisplayMap").get("remove").asBoolean()) {
                        throw new ApiError(403, ApiError.NO_PERMISSION, "The caller may not remove this photo", oid.asText());
                    }
                    gone.add(photo);
                }
                gone.forEach(photo -> server.records.remove(PHOTOS, photo));
                return Reply.json(StubServer.JSON.getNodeFactory().numberNode(gone.size()));
            }
            case "dweb/BDA402M/movePhoto": {
                // PhotoMoveToAlbumArgData {photoOidList, albumOid}: the photos the caller may remove go to another album of their group
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                ObjectNode target = server.records.find(ALBUMS, List.of(arg.path("albumOid").asText())).data;
                requireMember(target.get("tid").asText(), a);
                for (JsonNode oid : arg.path("photoOidList")) {
                    ObjectNode photo = server.records.find(PHOTOS, List.of(oid.asText())).data;
                    if (!photo.get("tid").asText().equals(target.get("tid").asText()) || !photo(photo, a).get("btnDisplayMap").get("remove").asBoolean()) {
                        throw new ApiError(403, ApiError.NO_PERMISSION, "The caller may not move this photo there", oid.asText());
                    }
                    photo.set("albumOid", target.get("albumOid"));
                }
                return Reply.noContent();
            }
            default:
                break;
        }
        if (!path.startsWith("dweb/BDA400M/")) {
            return null;
        }
        String[] p = path.substring("dweb/BDA400M/".length()).split("/");
        String key = p.length > 1 ? p[1] : "";
        switch (p[0]) {
            case "queryFromQuery400M1": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                // a group's albums (tenant_id; a user's moments for him and his buddies), else those of every group the user is in
                String tid = r.header("tenant_id") == null ? null
                        : model.readsMoments(r.header("tenant_id"), a.userOid) ? r.header("tenant_id") : requireMember(r.header("tenant_id"), a);
                ObjectNode bean = r.jsonObject();
                JsonNode pageReq = bean.remove("pageReq");
                List<ObjectNode> albums = new ArrayList<>();
                for (JsonNode album : server.records.query(ALBUMS, bean, tid).get("list")) {
                    if (tid != null || isMember(album.get("tid").asText(), a)) {
                        albums.add(album((ObjectNode) album, a, false));
                    }
                }
                return Reply.json(Records.page(albums, pageReq));
            }
            case "saveFromCreate400M4": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                String tid = requireMember(r.header("tenant_id"), a);
                ObjectNode body = r.jsonObject();
                if (StubServer.text(body.get("name")) == null || StubServer.text(body.get("name")).isBlank()) {
                    throw ApiError.badRequest("An album needs a name");
                }
                body.put("tblName", "Album");
                body.remove("photoList");
                return Reply.json(album(server.records.create(ALBUMS, body, a, tid), a, true));
            }
            case "viewFromList400M2": {
                r.requireMethod("GET");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode stored = server.records.find(ALBUMS, List.of(key)).data;
                requireMember(stored.get("tid").asText(), a);
                return Reply.json(album(stored, a, true));
            }
            case "saveFromUpdate400M5":
                r.requireMethod("PUT");
                return Reply.json(save(r, key));
            case "retrievePhotoList": {
                // AlbumRetrievePhotoListArgData {albumOid, photoQb {pageReq}}; no albumOid: the group's photos of all its albums
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode arg = r.jsonObject();
                String tid;
                Integer albumOid = arg.hasNonNull("albumOid") ? arg.get("albumOid").asInt() : null;
                if (albumOid != null) {
                    tid = server.records.find(ALBUMS, List.of(String.valueOf(albumOid))).data.get("tid").asText();
                } else {
                    tid = r.header("tenant_id");
                }
                requireMember(tid, a);
                return Reply.json(Records.page(photos(tid, albumOid, a), arg.path("photoQb").get("pageReq")));
            }
            default:
                return null;
        }
    }

    /**
     * The album's name and memo as sent; each new photo of its photoList (no photoOid, an uploaded file's
     * token in its fileInfoList) is added to it. Photos already in it stay.
     */
    private ObjectNode save(Req r, String key) {
        Accounts.Account a = server.accounts.requireUser(r);
        Records.Row row = server.records.find(ALBUMS, List.of(key));
        String tid = requireMember(row.data.get("tid").asText(), a);
        ObjectNode body = r.jsonObject();
        if (body.has("name") && (StubServer.text(body.get("name")) == null || StubServer.text(body.get("name")).isBlank())) {
            throw ApiError.badRequest("An album needs a name");
        }
        List<ObjectNode> added = new ArrayList<>();
        for (JsonNode photo : body.path("photoList")) {
            if (photo.hasNonNull("photoOid")) {
                continue;
            }
            for (JsonNode info : photo.path("fileInfoList")) {
                FileStore.StoredFile file = server.files.stored(StubServer.text(info.get("token")));
                if (file == null) {
                    throw ApiError.badRequest("No uploaded file of token " + StubServer.text(info.get("token")));
                }
                ObjectNode made = StubServer.JSON.createObjectNode();
                made.put("tblName", "Photo");
                made.put("albumOid", row.data.get("albumOid").asInt());
                made.set("photo", server.files.t3File(file, "Image", server.baseUrl(r)));
                made.put("storeType", "Local");
                made.put("downloadable", true);
                if (photo.hasNonNull("content")) {
                    made.set("content", photo.get("content"));
                }
                added.add(made);
            }
        }
        ObjectNode album = row.data.deepCopy();
        for (String field : new String[] {"name", "content"}) {
            if (body.has(field)) {
                album.set(field, body.get(field));
            }
        }
        ObjectNode saved = server.records.update(ALBUMS, List.of(key), album, a);
        for (ObjectNode photo : added) {
            server.records.create(PHOTOS, photo, a, tid);
        }
        if (!added.isEmpty()) {
            saved.put("lastUploadCnt", added.size());
            saved.put("lastUpdateTime", System.currentTimeMillis());
            saved.put("uploaderUserOid", a.userOid);
            saved.put("uploaderUserUid", a.uid);
        }
        return album(saved, a, true);
    }

    /** The photos of a group's album (or of all its albums when albumOid is null) as the viewer sees them, newest first. */
    private List<ObjectNode> photos(String tid, Integer albumOid, Accounts.Account viewer) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode photo : server.records.all(PHOTOS)) {
            if (tid.equals(StubServer.text(photo.get("tid")))
                    && (albumOid == null || albumOid == photo.path("albumOid").asInt())) {
                out.add(photo(photo, viewer));
            }
        }
        out.sort(Comparator.comparingInt((ObjectNode n) -> n.path("photoOid").asInt()).reversed());
        return out;
    }

    /** A photo as the viewer sees it: its album's name, and whether he may remove it (its uploader, the group's owner or admins). */
    private ObjectNode photo(ObjectNode stored, Accounts.Account viewer) {
        ObjectNode photo = stored.deepCopy();
        photo.set("albumName", server.records.find(ALBUMS, List.of(stored.get("albumOid").asText())).data.get("name"));
        String role = model.groupMembers.containsKey(stored.get("tid").asText()) ? model.groupMembers.get(stored.get("tid").asText()).get(viewer.userOid) : null;
        photo.putObject("btnDisplayMap").put("remove", stored.path("createUserOid").asInt() == viewer.userOid || Model.ownerOrAdmin(role));
        return photo;
    }

    /**
     * An album as the viewer sees it: its photo count, cover and three newest photos as previews, its
     * writer, the buttons he may use (the writer and the group's owner or admins change or delete it,
     * every member uploads to it) and, with photos, its first page of them.
     */
    ObjectNode album(ObjectNode stored, Accounts.Account viewer, boolean withPhotos) {
        ObjectNode album = stored.deepCopy();
        String tid = stored.get("tid").asText();
        List<ObjectNode> photos = photos(tid, stored.get("albumOid").asInt(), viewer);
        album.put("photoCount", photos.size());
        album.put("isEmptyAlbum", photos.isEmpty());
        album.put("defaultAlbum", false);
        ArrayNode previews = album.putArray("t3filePreviewList");
        ArrayNode previewUrls = album.putArray("photoPreviewList");
        for (ObjectNode photo : photos.subList(0, Math.min(3, photos.size()))) {
            previews.add(photo.get("photo"));
            previewUrls.add(photo.get("photo").get("url"));
        }
        if (!photos.isEmpty()) {
            album.set("albumCover", photos.get(0).get("photo"));
            album.put("coverOid", photos.get(0).get("photoOid").asInt());
        }
        Accounts.Account writer = server.accounts.account(stored.path("createUserOid").asInt());
        if (writer != null) {
            album.put("createUserUid", writer.uid);
        }
        String role = model.groupMembers.containsKey(tid) ? model.groupMembers.get(tid).get(viewer.userOid) : null;
        boolean own = writer != null && writer.userOid == viewer.userOid;
        boolean manages = own || Model.ownerOrAdmin(role);
        ObjectNode buttons = album.putObject("btnDisplayMap");
        buttons.put("uploadPhoto", true);
        buttons.put("rename", manages);
        buttons.put("update", manages);
        buttons.put("delete", manages);
        buttons.put("report", !own);
        // its likes, comments and readers as this viewer sees them, as the other tools' answers have them
        server.socialCalls.seenBy(album, viewer);
        if (withPhotos) {
            ObjectNode page = Records.page(photos, StubServer.JSON.createObjectNode().put("pageSize", PAGE));
            album.set("photoList", page.get("list"));
            album.put("totalPage", page.get("totalPages").asInt());
            album.put("currentPageIndex", 0);
        }
        return album;
    }

    /** The tid of a group the user is in, of his buddies' room or of moments he reads; 404 for no such group, 403 for a non-member. */
    private String requireMember(String tid, Accounts.Account a) {
        if (tid == null || !model.buddies.containsKey(tid) && !model.groupMembers.containsKey(tid)) {
            throw ApiError.notFound("No such group", String.valueOf(tid));
        }
        if (!isMember(tid, a) && !model.readsMoments(tid, a.userOid)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not a member of this group", tid);
        }
        return tid;
    }

    private boolean isMember(String tid, Accounts.Account a) {
        Model.Buddies pair = model.buddies.get(tid);
        Map<Integer, String> members = model.groupMembers.get(tid);
        return pair != null && pair.has(a.userOid) || members != null && members.containsKey(a.userOid);
    }
}
