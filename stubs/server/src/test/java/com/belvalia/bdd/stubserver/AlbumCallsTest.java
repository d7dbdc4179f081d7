// Stand-in for the app's server: the test of its album calls, sent as the app's BDA400MRsc and upload service send them.
package com.belvalia.bdd.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AlbumCallsTest {

    private Client stub;
    private StubServer server;

    @Before
    public void start() throws Exception {
        stub = new Client(null);
        server = stub.server;
    }

    @After
    public void stop() {
        stub.stop();
    }

    /** A call with the session and the tenant_id header the app sends; the body's content type as given. */
    private String send(String method, String path, String sid, String tid, String body, String type, int status) throws Exception {
        return stub.send(method, path, body, type, status, "session_id", sid, "tenant_id", tid);
    }

    private JsonNode call(String method, String path, String sid, String tid, String body, int status) throws Exception {
        return stub.json(method, path, body, status, "session_id", sid, "tenant_id", tid);
    }

    private String login(String email, String nickname) throws Exception {
        return stub.login(email, nickname).get("sessionId").asText();
    }

    /** The upload service's call for one photo (GeneralRsc.uploadMultiFiles); answers the file's UploadFileInfo. */
    private JsonNode upload(String sid, String name, String content) throws Exception {
        String part = "--b\r\nContent-Disposition: form-data; name=\"%s\"%s\r\n%s\r\n%s\r\n";
        String body = String.format(part, "svcName", "", "", "bda") + String.format(part, "eboClass", "", "", "Photo")
                + String.format(part, "fieldName", "", "", "photo")
                + String.format(part, "uploadFile", "; filename=\"" + name + "\"", "Content-Type: image/png\r\n", content) + "--b--\r\n";
        return StubServer.JSON.readTree(send("POST", "bdadweb/api/skyutils/multiUploadLarge", sid, null, body,
                "multipart/form-data; boundary=b", 200)).get(0);
    }

    /**
     * Ann makes an album in her group (not without a name), uploads two photos and saves the album with
     * them: the album counts them, shows the newest first with its files, pages them, and lists with
     * them as previews; Bob, not in the group, sees none of it.
     */
    @Test
    public void photosSavedInAnAlbumShowInIt() throws Exception {
        String ann = login("ann@example.com", "Ann");
        String bob = login("bob@example.com", "Bob");
        String tid = call("POST", "bdddweb/api/dweb/BDD712M/createTenant", ann, null,
                "{\"tenantName\":\"Hikers\",\"did\":\"00000000\"}", 200).get("tid").asText();
        String bda = "bdadweb/api/dweb/BDA400M/";
        call("POST", bda + "saveFromCreate400M4/", ann, tid, "{\"tblName\":\"Album\",\"name\":\"\"}", 400);
        JsonNode album = call("POST", bda + "saveFromCreate400M4/", ann, tid, "{\"tblName\":\"Album\",\"name\":\"Summit\"}", 200);
        String oid = album.get("albumOid").asText();
        assertEquals(0, album.get("photoCount").asInt());
        assertTrue(album.get("btnDisplayMap").get("uploadPhoto").asBoolean());

        JsonNode first = upload(ann, "ridge.png", "ridge");
        JsonNode second = upload(ann, "peak.png", "peak");
        assertEquals("photo", first.get("fieldName").asText());
        String photos = "[{\"tblName\":\"Photo\",\"fileInfoList\":[" + first + "]},{\"tblName\":\"Photo\",\"fileInfoList\":[" + second + "]}]";
        album = call("PUT", bda + "saveFromUpdate400M5/" + oid + "/", ann, tid,
                "{\"albumOid\":" + oid + ",\"name\":\"Summit\",\"photoList\":" + photos + "}", 200);
        assertEquals(2, album.get("photoCount").asInt());
        assertEquals("peak.png", album.get("photoList").get(0).get("photo").get("fileName").asText());
        call("PUT", bda + "saveFromUpdate400M5/" + oid + "/", ann, tid, "{\"albumOid\":" + oid + ",\"photoList\":"
                + "[{\"fileInfoList\":[{\"token\":\"nope\",\"fieldName\":\"photo\",\"fileName\":\"x.png\"}]}]}", 400);

        JsonNode view = call("GET", bda + "viewFromList400M2/" + oid + "/", ann, tid, null, 200);
        assertEquals(2, view.get("photoList").size());
        assertEquals(1, view.get("totalPage").asInt());
        String url = view.get("photoList").get(1).get("photo").get("url").asText();
        assertEquals("ridge", send("GET", url, ann, null, null, "text/plain", 200));
        JsonNode page = call("POST", bda + "retrievePhotoList", ann, tid,
                "{\"albumOid\":" + oid + ",\"photoQb\":{\"pageReq\":{\"pageNumber\":1,\"pageSize\":1}}}", 200);
        assertEquals("ridge.png", page.get("list").get(0).get("photo").get("fileName").asText());
        assertEquals(2, page.get("totalRecs").asInt());
        JsonNode list = call("POST", bda + "queryFromQuery400M1/", ann, tid, "{\"pageReq\":{\"pageNumber\":0,\"pageSize\":20}}", 200);
        assertEquals(1, list.get("totalRecs").asInt());
        assertEquals(2, list.get("list").get(0).get("t3filePreviewList").size());
        assertFalse(list.get("list").get(0).has("photoList"));

        call("POST", bda + "queryFromQuery400M1/", bob, tid, "{}", 403);
        call("GET", bda + "viewFromList400M2/" + oid + "/", bob, tid, null, 403);
        assertEquals(0, call("POST", bda + "queryFromQuery400M1/", bob, null, "{}", 200).get("totalRecs").asInt());

        // her wall lists the album and its photos (none of them Bob's); she moves the newest photo to a second album,
        // then removes the other
        assertEquals(1, call("POST", "bdddweb/api/dweb/BDD721M/listAllAlbumsMtss", ann, null, "{}", 200).get("totalRecs").asInt());
        JsonNode wall = call("POST", "bdddweb/api/dweb/BDD721M/listAllPhotosMtss", ann, null, "{\"pageReq\":{\"pageNumber\":0,\"pageSize\":20}}", 200);
        assertEquals(2, wall.get("totalRecs").asInt());
        assertTrue(wall.get("list").get(0).get("btnDisplayMap").get("remove").asBoolean());
        assertEquals(0, call("POST", "bdadweb/api/dweb/BDA400M/listAllPhotosMtss", bob, null, "{}", 200).get("totalRecs").asInt());
        String peak = wall.get("list").get(0).get("photoOid").asText();
        String ridge = wall.get("list").get(1).get("photoOid").asText();
        String other = call("POST", bda + "saveFromCreate400M4/", ann, tid, "{\"tblName\":\"Album\",\"name\":\"Valley\"}", 200).get("albumOid").asText();
        call("PUT", "bdadweb/api/dweb/BDA402M/movePhoto", ann, tid, "{\"photoOidList\":[" + peak + "],\"albumOid\":" + other + "}", 204);
        assertEquals(1, call("GET", bda + "viewFromList400M2/" + other + "/", ann, tid, null, 200).get("photoCount").asInt());
        assertEquals(1, call("POST", "bdadweb/api/dweb/BDA402M/deletePhoto", ann, tid, "{\"photoOidList\":[" + ridge + "]}", 200).asInt());
        assertEquals(0, call("GET", bda + "viewFromList400M2/" + oid + "/", ann, tid, null, 200).get("photoCount").asInt());
    }
}
