// Stand-in for the app's server: how a codegen query bean filters and orders stored records.
package com.belvalia.bdd.stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * A query bean has, per field x, the fields x, xValues, xFrom, xTo and xOper (a QueryOperEnum name),
 * plus orderBy, ascendant and pageReq {pageNumber, pageSize}. A null field sets no condition; with
 * no xOper, x means Equal, xValues means In and xFrom/xTo mean Range (xTo, a date, to that day's end). A nested
 * query bean xSqb sets its conditions on the record's xEbo.
 */
final class Query {

    private static final String[] MODIFIERS = {"Values", "From", "To", "Oper"};
    private static final java.util.Set<String> OPERATORS = java.util.Set.of("Equal", "GreaterThan",
            "GreaterEqual", "LessThan", "LessEqual", "StartWith", "Contain", "IsNull", "NotNull", "NotEqual", "In",
            "Range", "NotIn");
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final long QUARTER_HOUR = 15 * 60 * 1000;
    private static final String[] ORDERED_PARTS = {"year", "month", "day", "hour", "hourDigit", "minute",
            "minuteDigit", "second", "value", "formatValue"};

    private Query() {
    }

    static boolean matches(ObjectNode record, ObjectNode bean) {
        Map<String, Map<String, JsonNode>> conditions = new LinkedHashMap<>();
        for (Iterator<Map.Entry<String, JsonNode>> it = bean.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> e = it.next();
            String key = e.getKey();
            if (key.equals("pageReq") || key.equals("orderBy") || key.equals("ascendant")) {
                continue;
            }
            if (key.endsWith("Sqb") && e.getValue().isObject()) {
                // a nested query bean (lvs's empSqb): its conditions on the record's joined record (empEbo); an empty one sets none
                JsonNode joined = record.get(key.substring(0, key.length() - 3) + "Ebo");
                if (!matches(joined instanceof ObjectNode ? (ObjectNode) joined : StubServer.JSON.createObjectNode(), (ObjectNode) e.getValue())) {
                    return false;
                }
                continue;
            }
            String base = key;
            String part = "";
            for (String m : MODIFIERS) {
                if (key.endsWith(m) && key.length() > m.length() && isModifier(bean, key.substring(0, key.length() - m.length()), m, e.getValue())) {
                    base = key.substring(0, key.length() - m.length());
                    part = m;
                    break;
                }
            }
            conditions.computeIfAbsent(base, b -> new LinkedHashMap<>()).put(part, e.getValue());
        }
        for (Map.Entry<String, Map<String, JsonNode>> c : conditions.entrySet()) {
            if (!holds(record.get(c.getKey()), c.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether key = base + m is a part of field base rather than a field of its own. The bean may
     * leave null fields out, so base itself need not be there.
     */
    private static boolean isModifier(ObjectNode bean, String base, String m, JsonNode value) {
        if (bean.has(base)) {
            return true;
        }
        switch (m) {
            case "Oper":
                return value.isNull() || OPERATORS.contains(value.asText());
            case "Values":
                return value.isNull() || value.isArray();
            default:
                return bean.has(base + "Oper") || bean.has(base + (m.equals("From") ? "To" : "From"));
        }
    }

    private static boolean holds(JsonNode actual, Map<String, JsonNode> c) {
        JsonNode value = present(c.get(""));
        JsonNode values = present(c.get("Values"));
        JsonNode from = present(c.get("From"));
        JsonNode to = present(c.get("To"));
        JsonNode operNode = present(c.get("Oper"));
        String oper = operNode != null ? operNode.asText()
                : value != null ? "Equal" : values != null ? "In" : (from != null || to != null) ? "Range" : null;
        if (oper == null) {
            return true;
        }
        boolean missing = present(actual) == null;
        switch (oper) {
            case "IsNull":
                return missing;
            case "NotNull":
                return !missing;
            case "In":
            case "NotIn": {
                List<JsonNode> list = new ArrayList<>();
                if (values != null && values.isArray()) {
                    values.forEach(list::add);
                } else if (value != null) {
                    list.add(value);
                }
                if (list.isEmpty()) {
                    return true;
                }
                boolean found = !missing && list.stream().anyMatch(v -> same(actual, v));
                return oper.equals("In") == found;
            }
            case "Range":
                if (from == null && to == null) {
                    return true;
                }
                // the app sends a date range's last day as that day's start (CalDate, on a quarter hour in every zone): the
                // range takes the whole day, as crm's and the e-forms' do; a year, below a day's milliseconds, is no date
                boolean lastDay = to != null && to.isIntegralNumber() && to.asLong() >= DAY && to.asLong() % QUARTER_HOUR == 0;
                JsonNode end = lastDay ? LongNode.valueOf(to.asLong() + DAY - 1) : to;
                // a stored date range (Y6dRg {start, end}, ers's totalDateRange) is in range where it meets it
                JsonNode first = !missing && actual.has("start") ? actual.get("start") : actual;
                JsonNode last = !missing && actual.has("end") ? actual.get("end") : actual;
                return !missing && (from == null || compare(last, from) >= 0) && (end == null || compare(first, end) <= 0);
            default:
                break;
        }
        if (value == null) {
            return true;
        }
        switch (oper) {
            case "Equal":
                return !missing && same(actual, value);
            case "NotEqual":
                return missing || !same(actual, value);
            case "GreaterThan":
                return !missing && compare(actual, value) > 0;
            case "GreaterEqual":
                return !missing && compare(actual, value) >= 0;
            case "LessThan":
                return !missing && compare(actual, value) < 0;
            case "LessEqual":
                return !missing && compare(actual, value) <= 0;
            case "StartWith":
                return !missing && lower(actual).startsWith(lower(value));
            case "Contain":
                return !missing && lower(actual).contains(lower(value));
            default:
                throw ApiError.badRequest("Unknown query operator " + oper, oper);
        }
    }

    private static JsonNode present(JsonNode n) {
        return n == null || n.isNull() || n.isMissingNode() ? null : n;
    }

    private static String lower(JsonNode n) {
        String s = StubServer.text(n);
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /** Equal values; an object in the bean matches when each of its non-null fields matches. */
    static boolean same(JsonNode actual, JsonNode wanted) {
        if (wanted.isObject()) {
            if (!actual.isObject()) {
                return wanted.has("value") && same(actual, wanted.get("value"));
            }
            for (Iterator<Map.Entry<String, JsonNode>> it = wanted.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> e = it.next();
                JsonNode a = present(actual.get(e.getKey()));
                if (present(e.getValue()) != null && (a == null || !same(a, e.getValue()))) {
                    return false;
                }
            }
            return true;
        }
        if (actual.isObject()) {
            return actual.has("value") && same(actual.get("value"), wanted);
        }
        if (actual.isNumber() && wanted.isNumber()) {
            return actual.decimalValue().compareTo(wanted.decimalValue()) == 0;
        }
        return actual.asText().equals(wanted.asText());
    }

    /** Numbers by value, texts alphabetically, objects part by part (year, month, day, …). */
    static int compare(JsonNode a, JsonNode b) {
        if (a == null || a.isNull()) {
            return b == null || b.isNull() ? 0 : 1;
        }
        if (b == null || b.isNull()) {
            return -1;
        }
        if (a.isObject() && b.isObject()) {
            List<String> parts = new ArrayList<>();
            for (String p : ORDERED_PARTS) {
                if (a.has(p) && b.has(p)) {
                    parts.add(p);
                }
            }
            if (parts.isEmpty()) {
                TreeSet<String> names = new TreeSet<>();
                b.fieldNames().forEachRemaining(names::add);
                parts.addAll(names);
            }
            for (String p : parts) {
                int c = compare(a.get(p), b.get(p));
                if (c != 0) {
                    return c;
                }
            }
            return 0;
        }
        if (a.isNumber() && b.isNumber()) {
            return a.decimalValue().compareTo(b.decimalValue());
        }
        if (a.isBoolean() && b.isBoolean()) {
            return Boolean.compare(a.asBoolean(), b.asBoolean());
        }
        try {
            return new java.math.BigDecimal(a.asText()).compareTo(new java.math.BigDecimal(b.asText()));
        } catch (NumberFormatException e) {
            return a.asText().compareTo(b.asText());
        }
    }

    /** orderBy: "field" or "a desc, b" (a field, or the app's sort name of it: "UpdateTime" for updateTime); ascendant gives the direction of a field with none. Null if no order. */
    static Comparator<ObjectNode> order(ObjectNode bean) {
        String orderBy = bean.path("orderBy").asText("").trim();
        if (orderBy.isEmpty()) {
            return null;
        }
        boolean ascendant = bean.path("ascendant").asBoolean(true);
        Comparator<ObjectNode> result = null;
        for (String term : orderBy.split(",")) {
            String[] words = term.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            String field = words[0];
            // the app asks its sort names ("UpdateTime"), the records hold the field ("updateTime")
            String named = Character.toLowerCase(field.charAt(0)) + field.substring(1);
            // a file's name ("Name") is its subject: file records hold no name
            String other = named.equals("name") ? "subject" : named;
            boolean asc = words.length > 1 ? !words[1].equalsIgnoreCase("desc") : ascendant;
            Comparator<ObjectNode> c = (x, y) -> {
                JsonNode vx = x.has(field) ? x.get(field) : x.hasNonNull(named) ? x.get(named) : x.get(other);
                JsonNode vy = y.has(field) ? y.get(field) : y.hasNonNull(named) ? y.get(named) : y.get(other);
                boolean nx = vx == null || vx.isNull();
                boolean ny = vy == null || vy.isNull();
                if (nx || ny) {
                    return nx == ny ? 0 : nx ? 1 : -1;  // records without the field go last
                }
                return asc ? compare(vx, vy) : compare(vy, vx);
            };
            result = result == null ? c : result.thenComparing(c);
        }
        return result;
    }
}
