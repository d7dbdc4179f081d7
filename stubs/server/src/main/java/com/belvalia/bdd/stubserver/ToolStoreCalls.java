// Stand-in for the app's server: a group's tool store (BDD765M) and the apps a group has switched on (BDD725M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The tools a group may add are the group tools (DomainCalls.GROUP_TOOLS, type Default) and the apps
 * of this server's menus (type General). A group's apps are the app codes of its TenantEbo's
 * appCodeList, which MobDispGroupData answers as ownerAppCodes: BDD725M/me/group/enableApps switches
 * them on or off (for the group's owner or admins), and tells each member's devices (events 2958 and
 * 2959, through the XMPP server when one runs) so that their cached group follows.
 */
final class ToolStoreCalls implements StubServer.Calls {

    static final int APP_ENABLED = 2958;
    static final int APP_DISABLED = 2959;

    private final StubServer server;
    private final Model model;

    ToolStoreCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
    }

    @Override
    public Reply call(Req r, String path) {
        if (!path.startsWith("dweb/")) {
            return null;
        }
        switch (path.substring("dweb/".length())) {
            case "BDD765M/listMixedRecommendTools": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode group = requireMember(r.header("tenant_id"), a);
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (Map.Entry<String, String[]> tool : catalogue().entrySet()) {
                    list.add(tool(tool.getKey(), tool.getValue(), group));
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD725M/me/group/apps": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode group = requireMember(tidOf(r), a);
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (Map.Entry<String, String[]> tool : catalogue().entrySet()) {
                    ObjectNode app = list.addObject();
                    app.put("tblName", "App");
                    app.put("appCode", tool.getKey());
                    app.put("appType", tool.getValue()[1]);
                    app.put("name", tool.getValue()[0]);
                    app.put("dispName", tool.getValue()[0]);
                    app.put("defaultRoleCode", roleCode(tool.getKey()));
                    app.put("enable", enabled(group, tool.getKey()));
                    app.put("installed", true);
                    app.putArray("needApps");
                    app.putArray("neededByApps");
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD725M/me/group/app/info": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(StubServer.text(body.get("tid")), a);
                return Reply.json(appInfo(group, requireTool(StubServer.text(body.get("appCode")))));
            }
            case "BDD725M/me/group/enableApps": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(StubServer.text(body.get("tid")), a);
                String role = model.groupMembers.get(group.get("tid").asText()).get(a.userOid);
                if (!"Owner".equals(role) && !"Admin".equals(role)) {
                    throw new ApiError(403, 403, "Only the group's owner or admins switch its apps", group.get("tid").asText());
                }
                JsonNode codes = body.get("appCodeList");
                if (codes == null || !codes.isArray() || codes.isEmpty() || !body.hasNonNull("enableApp")) {
                    throw ApiError.badRequest("appCodeList and enableApp are required");
                }
                for (JsonNode code : codes) {
                    requireTool(code.asText());
                }
                boolean enable = body.get("enableApp").asBoolean();
                for (JsonNode code : codes) {
                    if (enabled(group, code.asText()) != enable) {
                        setEnabled(group, code.asText(), enable);
                        tellMembers(group, code.asText(), enable, a);
                    }
                }
                return Reply.noContent();
            }
            default:
                return null;
        }
    }

    /** The tools by app code: {name, SkyAppTypeEnum}; the group tools first, then the menus' apps. */
    private Map<String, String[]> catalogue() {
        Map<String, String[]> tools = new LinkedHashMap<>();
        for (String[] tool : DomainCalls.GROUP_TOOLS) {
            tools.put(tool[0], new String[] {tool[1], "Default"});
        }
        JsonNode menus = server.accounts.menus;
        if (menus != null) {
            menus.fieldNames().forEachRemaining(code -> tools.putIfAbsent(code, new String[] {code.toUpperCase(Locale.ROOT), "General"}));
        }
        return tools;
    }

    private String[] requireTool(String appCode) {
        String[] tool = appCode == null ? null : catalogue().get(appCode);
        if (tool == null) {
            throw ApiError.notFound("No such app", String.valueOf(appCode));
        }
        return new String[] {appCode, tool[0], tool[1]};
    }

    private static String tidOf(Req r) {
        String tid = StubServer.text(r.jsonObject().get("tid"));
        return tid != null ? tid : r.header("tenant_id");
    }

    /** The TenantEbo of a group the user is in; 404 for no such group, 403 for a non-member. */
    private ObjectNode requireMember(String tid, Accounts.Account a) {
        Map<Integer, String> members = tid == null ? null : model.groupMembers.get(tid);
        if (members == null) {
            throw ApiError.notFound("No such group", String.valueOf(tid));
        }
        if (!members.containsKey(a.userOid)) {
            throw new ApiError(403, 403, "Not a member of this group", tid);
        }
        return model.groups.get(tid);
    }

    private static boolean enabled(ObjectNode group, String appCode) {
        for (JsonNode code : group.get("appCodeList")) {
            if (code.asText().equals(appCode)) {
                return true;
            }
        }
        return false;
    }

    private static void setEnabled(ObjectNode group, String appCode, boolean enable) {
        ArrayNode codes = (ArrayNode) group.get("appCodeList");
        if (enable) {
            codes.add(appCode);
            return;
        }
        for (int i = 0; i < codes.size(); i++) {
            if (codes.get(i).asText().equals(appCode)) {
                codes.remove(i);
                return;
            }
        }
    }

    private static String roleCode(String appCode) {
        return appCode.toUpperCase(Locale.ROOT) + "_MEMBER";
    }

    /** GroupToolData of a tool for a group: Enable when the group has it, else Disable (one switch away). */
    private static ObjectNode tool(String appCode, String[] tool, ObjectNode group) {
        ObjectNode t = StubServer.JSON.createObjectNode();
        t.put("appCode", appCode);
        t.put("name", tool[0]);
        t.put("description", tool[0]);
        t.put("type", tool[1]);
        boolean on = enabled(group, appCode);
        t.put("groupToolState", on ? "Enable" : "Disable");
        if (on) {
            t.put("roleCode", roleCode(appCode));
            t.put("roleName", "Member");
        }
        t.putArray("needApps");
        t.putArray("neededByApps");
        return t;
    }

    /** TenantAppInfoData of an app for a group: whether it is on, and its one role, which every member has. */
    private ObjectNode appInfo(ObjectNode group, String[] tool) {
        ObjectNode info = StubServer.JSON.createObjectNode();
        info.put("appCode", tool[0]);
        info.put("appType", tool[2]);
        info.put("name", tool[1]);
        info.put("dispName", tool[1]);
        info.put("info", tool[1]);
        info.put("defaultRoleCode", roleCode(tool[0]));
        info.put("enable", enabled(group, tool[0]));
        info.put("deleted", false);
        ObjectNode role = info.putObject("roles").putArray("roles").addObject();
        role.put("appCode", tool[0]);
        role.put("roleCode", roleCode(tool[0]));
        role.put("isDefault", true);
        role.put("name", "Member");
        role.put("dispName", "Member");
        role.put("memberCnt", model.groupMembers.get(group.get("tid").asText()).size());
        role.put("sortOrder", 1);
        info.putArray("needApps");
        info.putArray("neededByApps");
        return info;
    }

    /** Tells the group's members' devices that an app was switched on or off (NotifyData of event 2958 or 2959). */
    private void tellMembers(ObjectNode group, String appCode, boolean enable, Accounts.Account by) {
        if (server.xmpp == null) {
            return;
        }
        List<Integer> members = new ArrayList<>(model.groupMembers.get(group.get("tid").asText()).keySet());
        for (int userOid : members) {
            ObjectNode n = StubServer.JSON.createObjectNode();
            n.put("appCode", "bdd");
            n.put("eventId", enable ? APP_ENABLED : APP_DISABLED);
            n.put("did", group.get("did").asText());
            n.put("tid", group.get("tid").asText());
            n.put("textCode", "notif.event" + (enable ? APP_ENABLED : APP_DISABLED));
            n.put("msg", by.name() + (enable ? " turned on " : " turned off ") + appCode + " in " + group.get("tenantName").asText());
            n.put("createTime", System.currentTimeMillis());
            n.putArray("params");
            ObjectNode sender = n.putObject("sender");
            sender.put("senderType", "User");
            sender.put("dispName", by.name());
            sender.put("senderUserOid", by.userOid);
            ObjectNode params = n.putObject("notifParams");
            params.put("uuid", UUID.randomUUID().toString());
            params.put("appCode", appCode);
            params.put("tenantType", group.get("tenantType").asText());
            server.xmpp.event(server.accounts.account(userOid).uid, n);
        }
    }
}
