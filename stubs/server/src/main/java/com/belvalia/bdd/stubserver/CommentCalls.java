// Stand-in for the app's server: comments on an item (BDD851M), as a record's view page and a post show them.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * A comment (CommentData JSON) belongs to the item that its tid and itemId name, or, without an
 * itemId, its tid, appCode, tblName and recordId; KeyData names an item the same way. Lists are
 * oldest first (SkyListWrapper {list, moreInfo, totalCount}): listComment gives the newest PAGE
 * comments, or with a uuid the PAGE before that comment; createComment2 answers the comments after
 * the uuid the app last showed, the new one among them.
 */
final class CommentCalls implements StubServer.Calls {

    static final int PAGE = 20;

    private final StubServer server;

    CommentCalls(StubServer server) {
        this.server = server;
    }

    @Override
    public Reply call(Req r, String path) {
        if (!path.startsWith("dweb/BDD851M/")) {
            return null;
        }
        String api = path.substring("dweb/BDD851M/".length());
        r.requireMethod("POST");
        Accounts.Account user = server.accounts.requireUser(r);
        ObjectNode body = r.jsonObject();
        switch (api) {
            case "createComment":
                return Reply.json(create(body, user));
            case "createComment2": {
                // The body's commentUuid is the newest comment the app shows, not the new one's.
                String after = StubServer.text(body.get("commentUuid"));
                ObjectNode made = create(body, user);
                List<ObjectNode> item = item(made);
                int from = indexOf(item, after) + 1;
                return Reply.json(wrapper(item.subList(from, item.size()), false, item.size()));
            }
            case "updateComment": {
                ObjectNode c = find(body);
                requireWriter(c, user);
                c.set("content", body.get("content"));
                c.put("modified", true);
                return Reply.json(c);
            }
            case "deleteComment": {
                ObjectNode c = find(body);
                requireWriter(c, user);
                server.model.comments.remove(c);
                return Reply.json(StubServer.JSON.createObjectNode().put("value", true));
            }
            case "listComment":
            case "listPublicComment": {
                List<ObjectNode> item = item(body);
                String before = StubServer.text(body.get("uuid"));
                int end = before == null ? item.size() : Math.max(0, indexOf(item, before));
                int start = Math.max(0, end - PAGE);
                return Reply.json(wrapper(item.subList(start, end), start > 0, item.size()));
            }
            default:
                throw ApiError.notFound("This stand-in does not serve BDD851M/" + api, api);
        }
    }

    private ObjectNode create(ObjectNode body, Accounts.Account user) {
        if (!body.hasNonNull("tid") || !(body.hasNonNull("itemId") || body.hasNonNull("recordId"))) {
            throw ApiError.badRequest("A comment needs the tid and itemId (or recordId) of its item");
        }
        ObjectNode c = body.deepCopy();
        c.put("commentUuid", UUID.randomUUID().toString());
        ObjectNode author = c.putObject("userInfo");
        author.put("userOid", user.userOid);
        author.put("uid", user.uid);
        author.put("userName", user.name());
        author.put("userPhoto", user.photoUrl);
        c.put("createTime", System.currentTimeMillis());
        c.put("modified", false);
        if (!c.hasNonNull("mediaType")) {
            c.put("mediaType", "Text");
        }
        c.put("canDelete", true);
        server.model.comments.add(c);
        return c;
    }

    /** The comments of the item that a comment or a KeyData names, oldest first. */
    private List<ObjectNode> item(JsonNode key) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode c : server.model.comments) {
            if (sameItem(c, key)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Whether a comment or like (c) is on the item that key names: its tid and itemId, or tid, appCode, tblName and recordId. */
    static boolean sameItem(JsonNode c, JsonNode key) {
        return same(c, key, "tid") && (key.hasNonNull("itemId") ? same(c, key, "itemId")
                : same(c, key, "appCode") && same(c, key, "tblName") && same(c, key, "recordId"));
    }

    private static boolean same(JsonNode a, JsonNode b, String field) {
        return Objects.equals(StubServer.text(a.get(field)), StubServer.text(b.get(field)));
    }

    private ObjectNode find(JsonNode body) {
        String uuid = StubServer.text(body.get("commentUuid"));
        for (ObjectNode c : server.model.comments) {
            if (c.get("commentUuid").asText().equals(uuid)) {
                return c;
            }
        }
        throw ApiError.notFound("No comment " + uuid, String.valueOf(uuid));
    }

    private static void requireWriter(ObjectNode comment, Accounts.Account user) {
        if (comment.path("userInfo").path("userOid").asInt() != user.userOid) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Only its writer may change a comment");
        }
    }

    private static int indexOf(List<ObjectNode> comments, String uuid) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).get("commentUuid").asText().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    private static ObjectNode wrapper(List<ObjectNode> list, boolean more, int total) {
        ObjectNode w = StubServer.JSON.createObjectNode();
        ArrayNode items = w.putArray("list");
        list.forEach(items::add);
        w.put("moreInfo", more);
        w.put("totalCount", total);
        return w;
    }
}
