// Stand-in for the app's server: uploaded files, kept in memory, and their downloads.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Uploads are the app's multipart POSTs (SkyOkHttpProxy): skyutils/upload and multiUpload(Large) with
 * svcName, eboClass, fieldName and uploadFile, and bddutils/uploadMedia and uploadMultiFiles with
 * userOid, tid, mediaType and uploadFile parts. A record's file is fetched through
 * {FUNC}/files/{key}/{fileName}[/image/{size}] once the saved record names the file.
 */
final class FileStore {

    /** One part of a multipart/form-data body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** A multipart form of a JSON part and an optional "uploadFile" photo, as the app sends a record with its picture. */
    static final class Form {
        /** The JSON part, null without one. */
        JsonNode json;
        /** The photo, null without one. */
        Part photo;
    }

    /** The form of a multipart body whose JSON is the part jsonPart. */
    static Form form(Req r, String jsonPart) {
        Form form = new Form();
        for (Part p : parse(r)) {
            if (p.name.equals(jsonPart)) {
                try {
                    form.json = StubServer.JSON.readTree(p.data);
                } catch (IOException e) {
                    throw ApiError.badRequest(jsonPart + " is not JSON");
                }
            } else if (p.name.equals("uploadFile") && p.data.length > 0) {
                form.photo = p;
            }
        }
        return form;
    }

    /** A stored file; key is its place in the store; width and height those of a picture (read from its header), else 0. */
    static final class StoredFile {
        final String key;
        final String name;
        final String contentType;
        final byte[] data;
        final int width;
        final int height;

        StoredFile(String key, String name, String contentType, byte[] data) {
            this.key = key;
            this.name = name;
            this.contentType = contentType;
            this.data = data;
            int[] size = new int[2];
            try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
                Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
                if (readers.hasNext()) {
                    ImageReader reader = readers.next();
                    reader.setInput(in);
                    size = new int[] {reader.getWidth(0), reader.getHeight(0)};
                    reader.dispose();
                }
            } catch (IOException | RuntimeException e) {
                // not a picture ImageIO reads: no size
            }
            this.width = size[0];
            this.height = size[1];
        }
    }

    private final Map<String, StoredFile> byKey = new LinkedHashMap<>();
    private int next = 1;

    StoredFile put(Part part) {
        String key = String.valueOf(next++);
        String name = part.fileName == null || part.fileName.isEmpty() ? "file" + key : part.fileName;
        StoredFile f = new StoredFile(key, name, part.contentType == null ? "application/octet-stream" : part.contentType,
                part.data);
        byKey.put(key, f);
        return f;
    }

    /** The stored file of a key (an upload's token), or null. */
    StoredFile stored(String key) {
        return key == null ? null : byKey.get(key);
    }

    /** skyutils/upload: one UploadFileInfo. */
    Reply uploadOne(Req r) {
        List<ObjectNode> infos = uploadInfos(r);
        return Reply.json(infos.get(0));
    }

    /** skyutils/multiUpload and multiUploadLarge: a list of UploadFileInfo. */
    Reply uploadList(Req r) {
        ArrayNode list = StubServer.JSON.createArrayNode();
        uploadInfos(r).forEach(list::add);
        return Reply.json(list);
    }

    private List<ObjectNode> uploadInfos(Req r) {
        r.requireMethod("POST");
        List<Part> parts = parse(r);
        Map<String, String> fields = textFields(parts);
        List<ObjectNode> out = new ArrayList<>();
        for (Part p : parts) {
            if (p.name.equals("uploadFile")) {
                StoredFile f = put(p);
                ObjectNode info = StubServer.JSON.createObjectNode();
                info.put("fileName", f.name);
                info.put("fileSize", f.data.length);
                info.put("contentType", f.contentType);
                info.put("fileKey", f.key);
                // the app's UploadFileInfo reads the key as its token, which a saved record's fileInfoList hands back
                info.put("token", f.key);
                info.put("svcName", fields.get("svcName"));
                info.put("eboClass", fields.get("eboClass"));
                info.put("fieldName", fields.get("fieldName"));
                out.add(info);
            }
        }
        if (out.isEmpty()) {
            throw ApiError.badRequest("No uploadFile part in the upload");
        }
        return out;
    }

    /** bddutils/uploadMedia (one T3File) and uploadMultiFiles (a T3FileSet {t3Files}). */
    Reply uploadMedia(Req r, boolean many, String baseUrl) {
        r.requireMethod("POST");
        List<Part> parts = parse(r);
        Map<String, String> fields = textFields(parts);
        ArrayNode t3Files = StubServer.JSON.createArrayNode();
        for (Part p : parts) {
            if (p.name.equals("uploadFile")) {
                t3Files.add(t3File(put(p), fields.get("mediaType"), baseUrl));
            }
        }
        if (t3Files.isEmpty()) {
            throw ApiError.badRequest("No uploadFile part in the upload");
        }
        if (!many) {
            return Reply.json(t3Files.get(0));
        }
        ObjectNode set = StubServer.JSON.createObjectNode();
        set.set("t3Files", t3Files);
        return Reply.json(set);
    }

    /**
     * What a record's fileInfoList names (the uploads of its create or update page) becomes its
     * files: each upload a T3File in the T3FileSet of the field it was uploaded for, whose name is plural
     * (images, attFiles) or ends in "Set" (fileSet), or the T3File of a one-file field, whose name is
     * neither (photo, storage).
     */
    void attach(ObjectNode data, String baseUrl) {
        for (JsonNode info : data.path("fileInfoList")) {
            StoredFile f = stored(StubServer.text(info.get("token")));
            String field = StubServer.text(info.get("fieldName"));
            if (f == null || field == null) {
                throw ApiError.badRequest("No upload of token " + info.get("token"), field);
            }
            if (!field.endsWith("s") && !field.endsWith("Set")) {
                data.set(field, t3File(f, null, baseUrl));
                continue;
            }
            JsonNode set = data.get(field);
            ObjectNode files = set instanceof ObjectNode ? (ObjectNode) set : data.putObject(field);
            (files.get("t3Files") instanceof ArrayNode
                    ? (ArrayNode) files.get("t3Files") : files.putArray("t3Files"))
                    .add(t3File(f, field.equals("images") ? "Image" : null, baseUrl));
        }
        data.remove("fileInfoList");
    }

    ObjectNode t3File(StoredFile f, String mediaType, String baseUrl) {
        boolean image = "Image".equals(mediaType) || f.contentType.startsWith("image/");
        ObjectNode t3 = StubServer.JSON.createObjectNode();
        t3.put("url", mediaUrl(f, baseUrl));
        t3.put("appKey", f.key);
        t3.put("fileName", f.name);
        t3.put("mimeType", f.contentType);
        t3.put("fileSize", f.data.length);
        t3.put("isImage", image);
        t3.put("image", image);
        t3.put("canDownload", true);
        if (f.width > 0) {
            // a single photo of a post is laid out by its size (ServicePhotoView)
            t3.put("imgWidth", f.width);
            t3.put("imgHeight", f.height);
        }
        return t3;
    }

    /** Where {svc}utils/media/{key}/{name} serves a stored file back. */
    String mediaUrl(StoredFile f, String baseUrl) {
        return baseUrl + "/bdddweb/api/bddutils/media/" + f.key + "/"
                + URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /**
     * A stored file by its name, or by the name of one of its sizes that the app's T3File asks for
     * (a_T.png, a_S, a_M, a_L, a_PV.png for a.png): this server keeps one size, which it sends for each.
     */
    Reply media(String key, String name) {
        StoredFile f = byKey.get(key);
        if (f != null && !f.name.equals(name) && name.matches(".*_(T|S|M|L|PV)(\\.[^./]*)?")) {
            String stem = f.name.contains(".") ? f.name.substring(0, f.name.lastIndexOf('.')) : f.name;
            name = name.startsWith(stem + "_") ? f.name : name;
        }
        if (f == null || !f.name.equals(name)) {
            throw ApiError.notFound("No such file", key, name);
        }
        return fileReply(f);
    }

    /**
     * {FUNC}/files/{key…}{fileName}[/image/{size}]: the record with that key must name the file (in
     * any of its fields); the newest upload of that name is sent.
     */
    Reply download(Records records, String bucket, List<String> rest) {
        List<String> segs = new ArrayList<>(rest);
        if (segs.size() >= 3 && segs.get(segs.size() - 2).equals("image")) {
            segs = segs.subList(0, segs.size() - 2);
        }
        if (segs.size() < 2) {
            throw ApiError.badRequest("A file path needs a record key and a file name", bucket);
        }
        String name = segs.get(segs.size() - 1);
        Records.Row row = records.find(bucket, segs.subList(0, segs.size() - 1));
        if (!names(row.data, name)) {
            throw ApiError.notFound("Record has no file " + name, bucket, name);
        }
        StoredFile found = null;
        for (StoredFile f : byKey.values()) {
            if (f.name.equals(name)) {
                found = f;
            }
        }
        if (found == null) {
            throw ApiError.notFound("No uploaded file " + name, bucket, name);
        }
        return fileReply(found);
    }

    private static boolean names(JsonNode node, String name) {
        if (node.isTextual()) {
            return node.asText().equals(name) || node.asText().endsWith("/" + name);
        }
        for (JsonNode child : node) {
            if (names(child, name)) {
                return true;
            }
        }
        return false;
    }

    private static Reply fileReply(StoredFile f) {
        Reply reply = new Reply(200, f.data, f.contentType);
        // The app takes everything after the first "=" and URL-decodes it.
        reply.headers.put("Content-Disposition", "attachment; filename=" + URLEncoder.encode(f.name, StandardCharsets.UTF_8));
        return reply;
    }

    static Map<String, String> textFields(List<Part> parts) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Part p : parts) {
            if (p.fileName == null) {
                out.put(p.name, p.text());
            }
        }
        return out;
    }

    /** Splits a multipart/form-data body (as OkHttp's MultipartBody writes it) into its parts. */
    static List<Part> parse(Req r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (at < 0 || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            throw ApiError.badRequest("Expected a multipart/form-data body");
        }
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;  // closing delimiter
            }
            start += 2;  // CRLF after the delimiter
            int end = indexOf(body, delimiter, start);
            if (end < 0) {
                throw ApiError.badRequest("Multipart body is not closed");
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                throw ApiError.badRequest("Multipart part has no headers");
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = end - 2;  // CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                parts.add(new Part(name, fileName, contentType, data));
            }
            pos = end;
        }
        return parts;
    }

    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
