// Stand-in for the app's server: codegen records kept per app and table, with query, view, save and delete.
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

/**
 * A record is the entity JSON the app saved, as it sent it. Records are kept per app context and
 * table: every function of an app that serves the same entity (tables.txt, "F" lines, from the app's
 * Rsc classes) sees the same rows, so a leave request made in LVE101M is the one LVE121M approves.
 * On create the server gives a record its key: the fields that the entity's pkToPath names
 * (tables.txt, "K" lines) and their plain or …Enc twins, e.g. ctcOid and ctcOidEnc for "Contact";
 * for a table not listed there, the id fields named after the end of its tblName (flowOid and
 * flowOidEnc for "CashFlow"). The key in a path is matched against those fields. A new record also
 * gets the tenant (tid) of the request and an itemId, which comments and e-form views key on. An update
 * page's save is answered with the record as a view reads it (with what the parts derive on read).
 * A view's Export asks for a token of its record (POST query4Export…From{page}/{key}) and downloads the
 * record by it (GET export…From{page}/{token}) as a CSV file, a "field,value" line for each field as read.
 */
final class Records {

    private static final String[] ID_SUFFIXES = {"OidEnc", "IdEnc", "Oid", "Id", "Uuid"};

    /** One stored record and the names of its key fields. */
    static final class Row {
        final int id;
        ObjectNode data;
        final List<String> keyFields;

        Row(int id, ObjectNode data, List<String> keyFields) {
            this.id = id;
            this.data = data;
            this.keyFields = keyFields;
        }
    }

    /** Records per "{ctx}/{table}" (or "{ctx}/{function}" for a function of no known table), in the order they were created. */
    private final Map<String, List<Row>> byFunction = new LinkedHashMap<>();
    /** Function code to the table its Rsc serves, e.g. LVE121M to LeaveReq (ToolStoreCalls reads which app's tables each app reads). */
    final Map<String, String> functionTables = new HashMap<>();
    /** The key of the record each export token (query4Export…) names. */
    private final Map<String, List<String>> exports = new HashMap<>();
    /** Table to the key fields its entity's pkToPath writes. */
    private final Map<String, List<String>> tableKeys = new HashMap<>();
    int nextId = 1;
    /**
     * What parts derive, as their back end would, on each record a query or view answers: joined
     * records and computed fields (OfficeApps). Each gets the record's bucket and a copy of it.
     */
    final List<BiConsumer<String, ObjectNode>> onRead = new ArrayList<>();
    /** What parts give, as their back end would, each record a page saves (SftCalls: a shift type's shift rows), before it is stored. */
    final List<BiConsumer<String, ObjectNode>> onSave = new ArrayList<>();
    /** What parts do, as their back end would, once a record is made (ChatCalls: a group tool's item is told in its group's room). */
    final List<BiConsumer<String, ObjectNode>> onCreate = new ArrayList<>();

    Records() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                Records.class.getResourceAsStream("/tables.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] p = line.trim().split("\\s+");
                if (p[0].equals("F") && p.length == 3) {
                    functionTables.put(p[1], p[2]);
                } else if (p[0].equals("K") && p.length > 2) {
                    tableKeys.put(p[1], Arrays.asList(p).subList(2, p.length));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Reply action(StubServer.Req r, Accounts.Account user, String ctx, String func, String action, String pageId, List<String> key,
                 FileStore files, String baseUrl) {
        String rows = bucket(ctx, func);
        switch (action) {
            case "query":
                r.requireMethod("POST");
                return Reply.json(query(rows, r.jsonObject(), r.header("tenant_id")));
            case "view":
            case "update":
                // "update" is the GET that loads a record into an update page (SdtRsc.updateSync).
                r.requireMethod("GET");
                return Reply.json(read(rows, find(rows, key).data));
            case "create":
                // SdtRsc.createSync: a blank entity of the tenant for a create page; nothing is stored.
                r.requireMethod("GET");
                return Reply.json(blank(r));
            case "save":
                ObjectNode body = r.jsonObject();
                files.attach(body, baseUrl);
                if (pageId.startsWith("Create")) {
                    r.requireMethod("POST");
                    return Reply.json(create(rows, body, user, r.header("tenant_id")));
                }
                r.requireMethod("PUT");
                return Reply.json(read(rows, update(rows, key, body, user)));
            case "delete":
                r.requireMethod("DELETE");
                Row row = find(rows, key);
                rows(rows).remove(row);
                return Reply.noContent();
            case "deleteBb":
                // A list page's batch delete: PUT {encKeyItems | batchKeyItems}, the keys of the checked rows.
                r.requireMethod("PUT");
                ObjectNode batch = r.jsonObject();
                for (String items : new String[]{"encKeyItems", "batchKeyItems"}) {
                    batch.path(items).forEach(k -> rows(rows).remove(find(rows, List.of(k.asText()))));
                }
                return Reply.noContent();
            default:
                if (action.startsWith("execute")) {
                    // The "execute…FromMenu" lists: the same filter and paging as a query.
                    r.requireMethod("POST");
                    return Reply.json(query(rows, r.jsonObject(), r.header("tenant_id")));
                }
                if (action.startsWith("query4Export")) {
                    // A view's Export: a token (TokenEbo) for the record of the key, which its download then names.
                    r.requireMethod("POST");
                    String token = UUID.randomUUID().toString().replace("-", "");
                    find(rows, key);
                    exports.put(token, List.copyOf(key));
                    return Reply.json(StubServer.JSON.createObjectNode().put("token", token));
                }
                if (action.startsWith("export") && exports.containsKey(String.join("", key))) {
                    // The download, GET {FUNC}/export…From{page}/{token}: the record as read, a "field,value" line a field.
                    r.requireMethod("GET");
                    StringBuilder csv = new StringBuilder("field,value\n");
                    csv(read(rows, find(rows, exports.get(String.join("", key))).data), "", csv);
                    Reply file = new Reply(200, csv.toString().getBytes(StandardCharsets.UTF_8), "text/csv; charset=utf-8");
                    file.headers.put("Content-Disposition", "attachment; filename=" + action + ".csv");
                    return file;
                }
                throw ApiError.notFound("This stand-in does not serve the action " + action + "From" + pageId,
                        func, action + "From" + pageId);
        }
    }

    /**
     * A list page's batch change, PUT {FUNC}/batchUpdate{Field} with {uidList | batchKeyItems, value}:
     * the field (ccnRequired for batchUpdateCcnRequired) of each record of the bucket whose uid or key
     * is named takes the body's one other value (enable, location).
     */
    Reply batchUpdate(StubServer.Req r, String bucket, String action) {
        r.requireMethod("PUT");
        ObjectNode body = r.jsonObject();
        String field = Character.toLowerCase(action.charAt(11)) + action.substring(12);
        JsonNode value = null;
        for (Iterator<Map.Entry<String, JsonNode>> it = body.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            if (!e.getKey().equals("uidList") && !e.getKey().equals("batchKeyItems")) {
                value = e.getValue();
            }
        }
        Set<String> named = new HashSet<>();
        body.path("uidList").forEach(v -> named.add(v.asText()));
        for (Row row : rows(bucket)) {
            boolean keyed = false;
            for (JsonNode k : body.path("batchKeyItems")) {
                keyed |= matches(row, List.of(k.asText()));
            }
            if (keyed || named.contains(row.data.path("uid").asText())) {
                row.data.set(field, value);
            }
        }
        return Reply.noContent();
    }

    /** The fields of a record (those of its records and lists too, named by their path), each a CSV line "field,value". */
    private static void csv(JsonNode node, String path, StringBuilder out) {
        if (node.isContainerNode()) {
            for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                csv(e.getValue(), path + (path.isEmpty() ? "" : ".") + e.getKey(), out);
            }
            for (int i = 0; node.isArray() && i < node.size(); i++) {
                csv(node.get(i), path + "." + i, out);
            }
        } else if (!node.isNull()) {
            out.append(path).append(",\"").append(node.asText().replace("\"", "\"\"")).append("\"\n");
        }
    }

    /** Where a function's records are kept: its app context and the table its Rsc serves. */
    String bucket(String ctx, String func) {
        String table = functionTables.get(func);
        return ctx + "/" + (table != null ? table : func);
    }

    private List<Row> rows(String bucket) {
        return byFunction.computeIfAbsent(bucket, f -> new ArrayList<>());
    }

    /** The records of a bucket ("{ctx}/{table}"), oldest first, as stored (other parts read them). */
    List<ObjectNode> all(String bucket) {
        List<ObjectNode> out = new ArrayList<>();
        for (Row row : rows(bucket)) {
            out.add(row.data);
        }
        return out;
    }

    /** Removes the stored record of a bucket (a back-office call that unschedules it). */
    void remove(String bucket, ObjectNode data) {
        rows(bucket).removeIf(row -> row.data == data);
    }

    /** The records of every table of an app context ("lvsdweb"), oldest first. */
    List<ObjectNode> allIn(String ctx) {
        List<ObjectNode> out = new ArrayList<>();
        for (Map.Entry<String, List<Row>> e : byFunction.entrySet()) {
            if (e.getKey().startsWith(ctx + "/")) {
                e.getValue().forEach(row -> out.add(row.data));
            }
        }
        return out;
    }

    ObjectNode create(String bucket, ObjectNode body, Accounts.Account user, String tid) {
        int id = nextId++;
        ObjectNode data = body.deepCopy();
        onSave.forEach(f -> f.accept(bucket, data));
        List<String> keyFields = keyFields(data);
        for (String field : keyFields) {
            JsonNode v = data.get(field);
            if ((v == null || v.isNull() || v.asText().isEmpty() || (v.isNumber() && v.asLong() == 0)) && idStem(field) != null) {
                if (field.endsWith("Uuid")) {
                    data.put(field, UUID.randomUUID().toString());
                } else if (field.endsWith("Oid")) {
                    data.put(field, id);
                } else {
                    data.put(field, String.valueOf(id));
                }
            }
        }
        if (!data.hasNonNull("tid") && tid != null) {
            data.put("tid", tid);
        }
        if (!data.hasNonNull("itemId")) {
            // Slash-free: the app puts an itemId in a path (NTS550M/post/iid/{itemId}/).
            data.put("itemId", bucket.replace('/', '.') + "." + id);
        }
        long now = System.currentTimeMillis();
        fillIfNull(data, "createTime", now);
        fillIfNull(data, "updateTime", now);
        // its last change, which lists sort by (LastUpdateTime), from its making on
        fillIfNull(data, "lastUpdateTime", now);
        if (user != null) {
            fillIfNull(data, "createUserOid", user.userOid);
            fillIfNull(data, "updateUserOid", user.userOid);
        }
        rows(bucket).add(new Row(id, data, keyFields));
        onCreate.forEach(f -> f.accept(bucket, data));
        return data;
    }

    /** The records of a bucket that the user made, or that were made for them, in the tenant. */
    List<ObjectNode> mine(String bucket, Accounts.Account user, String tid) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode row : all(bucket)) {
            boolean ofUser = row.path("createUserOid").asInt() == user.userOid
                    || row.path("applyUserOid").asInt() == user.userOid || user.uid.equals(row.path("uid").asText());
            if (ofTenant(row, tid) && ofUser) {
                out.add(row);
            }
        }
        return out;
    }

    ObjectNode update(String bucket, List<String> key, ObjectNode body, Accounts.Account user) {
        Row row = find(bucket, key);
        ObjectNode data = body.deepCopy();
        onSave.forEach(f -> f.accept(bucket, data));
        // The key and the creation facts stay as stored, whatever the body says.
        for (String field : row.keyFields) {
            data.set(field, row.data.get(field));
        }
        for (String field : new String[]{"createTime", "createUserOid", "tid", "itemId"}) {
            if (row.data.has(field)) {
                data.set(field, row.data.get(field));
            }
        }
        if (data.has("updateTime") || row.data.has("updateTime")) {
            data.put("updateTime", System.currentTimeMillis());
        }
        // the item's last change (the app's lists reload an item whose lastUpdateTime moved), not the one the app sent
        if (data.has("lastUpdateTime") || row.data.has("lastUpdateTime")) {
            data.put("lastUpdateTime", System.currentTimeMillis());
        }
        if (user != null && (data.has("updateUserOid") || row.data.has("updateUserOid"))) {
            data.put("updateUserOid", user.userOid);
        }
        row.data = data;
        return data;
    }

    /** A blank entity of the call's tenant (tenant_id), as a create page loads it. */
    static ObjectNode blank(StubServer.Req r) {
        ObjectNode blank = StubServer.JSON.createObjectNode();
        if (r.header("tenant_id") != null) {
            blank.put("tid", r.header("tenant_id"));
        }
        return blank;
    }

    private static void fillIfNull(ObjectNode data, String field, long value) {
        if (!data.hasNonNull(field)) {
            data.put(field, value);
        }
    }

    /**
     * The fields that the table's pkToPath names, with their plain and …Enc twins ("ctcOidEnc" and
     * "ctcOid" for Contact). For a table not in tables.txt, the id fields whose stem ends the tblName
     * ("flow" for "CashFlow", "leaveType" for "LeaveType"); foreign keys such as categoryOid do not.
     * With no such field in the body (null fields left out), {table}Oid and {table}OidEnc are added.
     */
    List<String> keyFields(ObjectNode data) {
        List<String> out = new ArrayList<>();
        String table = data.hasNonNull("tblName") ? data.get("tblName").asText() : null;
        if (table == null || table.isEmpty()) {
            return out;
        }
        List<String> named = tableKeys.get(table);
        if (named != null) {
            for (String field : named) {
                out.add(field);
                if (field.endsWith("Enc")) {
                    out.add(field.substring(0, field.length() - 3));
                } else if (idStem(field) != null) {
                    out.add(field + "Enc");
                }
            }
            return new ArrayList<>(new java.util.LinkedHashSet<>(out));
        }
        String tableLc = table.toLowerCase(Locale.ROOT);
        for (Iterator<String> it = data.fieldNames(); it.hasNext(); ) {
            String field = it.next();
            String stem = idStem(field);
            if (stem != null && tableLc.endsWith(stem.toLowerCase(Locale.ROOT))) {
                out.add(field);
            }
        }
        if (out.isEmpty()) {
            String base = Character.toLowerCase(table.charAt(0)) + table.substring(1);
            out.add(base + "Oid");
            out.add(base + "OidEnc");
        }
        return out;
    }

    /** "flowOidEnc" gives "flow"; a name that is not an id field gives null. */
    static String idStem(String field) {
        for (String suffix : ID_SUFFIXES) {
            if (field.endsWith(suffix)) {
                return field.substring(0, field.length() - suffix.length());
            }
        }
        return null;
    }

    /** The record whose key fields hold the key segments of the path, among the rows of a bucket. */
    Row find(String bucket, List<String> key) {
        List<String> segs = new ArrayList<>();
        for (String k : key) {
            if (!k.isEmpty()) {
                segs.add(k);
            }
        }
        if (segs.isEmpty()) {
            throw ApiError.badRequest("The path has no record key", bucket);
        }
        for (Row row : rows(bucket)) {
            if (matches(row, segs)) {
                return row;
            }
        }
        throw ApiError.notFound("No record " + String.join("/", segs) + " in " + bucket, bucket, String.join("/", segs));
    }

    private static boolean matches(Row row, List<String> segs) {
        Set<String> strong = new HashSet<>();
        for (String f : row.keyFields) {
            addScalar(strong, row.data.get(f));
        }
        JsonNode pk = row.data.get("pk");
        if (pk != null && pk.isObject()) {
            pk.forEach(v -> addScalar(strong, v));
        }
        if (segs.size() == 1) {
            return strong.contains(segs.get(0));
        }
        // A composite key: each part is a key field or another id field of the record.
        Set<String> all = new HashSet<>(strong);
        row.data.fields().forEachRemaining(e -> {
            if (idStem(e.getKey()) != null) {
                addScalar(all, e.getValue());
            }
        });
        return strong.contains(segs.get(0)) && all.containsAll(segs);
    }

    private static void addScalar(Set<String> set, JsonNode v) {
        if (v != null && v.isValueNode() && !v.isNull()) {
            set.add(v.asText());
        }
    }

    /**
     * The records of the request's tenant (those of no tenant too) that the query bean matches (on
     * the record as read, so a field derived on read can be queried),
     * sorted by orderBy/ascendant and paged by pageReq.
     */
    ObjectNode query(String bucket, ObjectNode bean, String tid) {
        List<ObjectNode> hits = new ArrayList<>();
        for (Row row : rows(bucket)) {
            ObjectNode data = read(bucket, row.data);
            if (ofTenant(row.data, tid) && Query.matches(data, bean)) {
                hits.add(data);
            }
        }
        Comparator<ObjectNode> order = Query.order(bean);
        if (order != null) {
            hits.sort(order);
        }
        return page(hits, bean.get("pageReq"));
    }

    /** A record as a query or view answers it: a copy with what the parts derive on read. */
    ObjectNode read(String bucket, ObjectNode data) {
        if (onRead.isEmpty()) {
            return data;
        }
        ObjectNode copy = data.deepCopy();
        onRead.forEach(part -> part.accept(bucket, copy));
        return copy;
    }

    /** True when the record is of the tenant, or of none (and for any record when no tenant is asked). */
    static boolean ofTenant(ObjectNode row, String tid) {
        return tid == null || !row.hasNonNull("tid") || row.get("tid").asText().equals(tid);
    }

    /** A Page: {list, pageNo (1-based), pageSize, totalPages, totalRecs}; pageReq.pageNumber is 0-based. */
    static ObjectNode page(List<? extends JsonNode> all, JsonNode pageReq) {
        int total = all.size();
        int number = 0;
        int size = total;
        if (pageReq != null && pageReq.isObject()) {
            number = Math.max(0, pageReq.path("pageNumber").asInt(0));
            int asked = pageReq.path("pageSize").asInt(0);
            if (asked > 0) {
                size = asked;
            }
        }
        ObjectNode page = StubServer.JSON.createObjectNode();
        ArrayNode list = page.putArray("list");
        int from = size == 0 ? 0 : Math.min(total, number * size);
        for (int i = from; i < Math.min(total, from + size); i++) {
            list.add(all.get(i));
        }
        page.put("pageNo", number + 1);
        page.put("pageSize", size);
        page.put("totalPages", size == 0 ? 0 : (total + size - 1) / size);
        page.put("totalRecs", total);
        return page;
    }

    /**
     * A foreign-key choice list: the stored records of the asking app (its context, any function) and
     * tenant, of the table the field names, "leaveTypes" for LeaveType (or LeaveTypeCode, where the app
     * keeps none: lvs), "categories" for Category, "emps" for Employee (or HrsEmployee, hrs's, in another
     * app), as LabelValueBean {label, value}.
     */
    Reply fkList(String ctx, String tid, String field, String sort, String query) {
        String stem = field.endsWith("ies") ? field.substring(0, field.length() - 3) + "y"
                : field.endsWith("s") ? field.substring(0, field.length() - 1) : field;
        List<ObjectNode> beans = choices(ctx, tid, stem.toLowerCase(Locale.ROOT));
        if (beans.isEmpty()) {
            // an app that keeps the table as codes: lvs's "leaveTypes" are its LeaveTypeCode rows
            beans = choices(ctx, tid, stem.toLowerCase(Locale.ROOT) + "code");
        }
        if (beans.isEmpty()) {
            // "eformApproverEmps": try the last word alone ("emp").
            int cut = lastWordStart(stem);
            if (cut > 0) {
                beans = choices(ctx, tid, stem.substring(cut).toLowerCase(Locale.ROOT));
            }
        }
        return Reply.json(labelValues(beans, sort, query));
    }

    private List<ObjectNode> choices(String ctx, String tid, String stem) {
        List<ObjectNode> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Map.Entry<String, List<Row>> bucket : byFunction.entrySet()) {
            if (!bucket.getKey().startsWith(ctx + "/")) {
                continue;
            }
            for (Row row : bucket.getValue()) {
                String table = row.data.path("tblName").asText("");
                if (table.isEmpty() || !names(table, stem, ctx.replace("dweb", "")) || !ofTenant(row.data, tid)) {
                    continue;
                }
                Integer value = intKey(row);
                if (value == null || !seen.add(table + "/" + value)) {
                    continue;
                }
                out.add(labelValue(label(row), value));
            }
        }
        return out;
    }

    /**
     * Whether a field's stem (lower case) names the table: the table's last words, the last one perhaps cut short
     * ("account" names FlowAccount, "emp" Employee, not EmpLeaveBalance; "leaveType" LeaveType, not LeaveTypeCode), and
     * not its words after the asking app's own code: lve's emps are the employees it keeps of hrs's (HrsEmployee, whose
     * query bean the app sends for them), not its own LveEmployee rows.
     */
    private static boolean names(String table, String stem, String app) {
        for (int i = 0; i < table.length(); i++) {
            if ((i == 0 || Character.isUpperCase(table.charAt(i))) && !table.substring(0, i).equalsIgnoreCase(app)
                    && table.substring(i).toLowerCase(Locale.ROOT).startsWith(stem)
                    && table.substring(i + stem.length()).chars().noneMatch(Character::isUpperCase)) {
                return true;
            }
        }
        return false;
    }

    private static Integer intKey(Row row) {
        for (String f : row.keyFields) {
            JsonNode v = row.data.get(f);
            if (v != null && v.isInt()) {
                return v.asInt();
            }
        }
        return row.id;
    }

    private static String label(Row row) {
        String table = row.data.path("tblName").asText("");
        String own = table.isEmpty() ? "name" : Character.toLowerCase(table.charAt(0)) + table.substring(1) + "Name";
        for (String f : new String[]{own, "name"}) {
            if (row.data.hasNonNull(f) && row.data.get(f).isTextual()) {
                return row.data.get(f).asText();
            }
        }
        for (Iterator<Map.Entry<String, JsonNode>> it = row.data.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            if (e.getKey().endsWith("Name") && !e.getKey().equals("tblName") && e.getValue().isTextual()) {
                return e.getValue().asText();
            }
        }
        return String.valueOf(intKey(row));
    }

    private static int lastWordStart(String s) {
        for (int i = s.length() - 1; i > 0; i--) {
            if (Character.isUpperCase(s.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    static ObjectNode labelValue(String label, int value) {
        ObjectNode bean = StubServer.JSON.createObjectNode();
        bean.put("label", label);
        bean.put("value", value);
        return bean;
    }

    /** Keeps the beans whose label holds the typed text, sorted as SortTypeEnum asks. */
    static ArrayNode labelValues(List<ObjectNode> beans, String sort, String query) {
        List<ObjectNode> kept = new ArrayList<>();
        String q = query == null || query.isEmpty() || query.equals("null") ? null : query.toLowerCase(Locale.ROOT);
        for (ObjectNode b : beans) {
            if (q == null || b.path("label").asText().toLowerCase(Locale.ROOT).contains(q)) {
                kept.add(b);
            }
        }
        Comparator<ObjectNode> byLabel = Comparator.comparing(b -> b.path("label").asText());
        Comparator<ObjectNode> byValue = Comparator.comparingInt(b -> b.path("value").asInt());
        switch (sort) {
            case "Label":
                kept.sort(byLabel);
                break;
            case "LabelDesc":
                kept.sort(byLabel.reversed());
                break;
            case "Value":
                kept.sort(byValue);
                break;
            case "ValueDesc":
                kept.sort(byValue.reversed());
                break;
            default:
                break;
        }
        ArrayNode out = StubServer.JSON.createArrayNode();
        kept.forEach(out::add);
        return out;
    }

}
