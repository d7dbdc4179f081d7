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
 * 2959, through the XMPP server when one runs) so that their cached group follows. Each app has the roles
 * of Model.APP_ROLES; a member holds the one Model.appRole gives until the group's owner or an admin gives
 * another (BDD725M/me/group/approle/member), and app/info counts each role's holders, approle/members
 * lists them and appmembers every member's role. A member asks for an app that is off with BDD765M/requestEnableTool,
 * which tells the group's owner and admins (event 11827, a notification that opens the app's page).
 */
final class ToolStoreCalls implements StubServer.Calls {

    static final int APP_ENABLED = 2958;
    static final int APP_DISABLED = 2959;
    /** Event of a member's request that the group switch an app on, to its owner and admins. */
    static final int APP_REQUESTED = 11827;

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
                    list.add(tool(tool.getKey(), tool.getValue(), group, a.userOid));
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD765M/requestEnableTool": {
                // a member asks for an app: the group's owner and admins are told, its tap opening the app's page (765M2)
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode group = requireMember(tidOf(r), a);
                String[] tool = requireTool(StubServer.text(r.jsonObject().get("appCode")));
                String tid = group.get("tid").asText();
                for (Map.Entry<Integer, String> m : model.groupMembers.get(tid).entrySet()) {
                    if (Model.ownerOrAdmin(m.getValue())) {
                        ObjectNode n = model.notify(m.getKey(), APP_REQUESTED, group.get("did").asText(), tid, "765M2",
                                a.name() + " asked to use " + tool[1] + " in " + group.get("tenantName").asText(), a.userOid, a.name());
                        ((ObjectNode) n.get("notifParams")).put("appCode", tool[0]);
                        server.domainCalls.push(m.getKey(), n);
                    }
                }
                return Reply.noContent();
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
                if (!Model.ownerOrAdmin(role)) {
                    throw new ApiError(403, ApiError.NO_PERMISSION, "Only the group's owner or admins switch its apps", group.get("tid").asText());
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
            case "BDD725M/me/group/appmembers": {
                r.requireMethod("POST");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(StubServer.text(body.get("tid")), server.accounts.requireUser(r));
                String appCode = requireTool(StubServer.text(body.get("appCode")))[0];
                return Reply.json(Records.page(holders(group, appCode, null, StubServer.text(body.get("nickname"))), pageReq(body)));
            }
            case "BDD725M/me/group/approle/members": {
                r.requireMethod("POST");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(StubServer.text(body.get("tid")), server.accounts.requireUser(r));
                String appCode = requireTool(StubServer.text(body.get("appCode")))[0];
                String roleCode = requireRole(appCode, StubServer.text(body.get("roleCode")));
                ArrayNode list = StubServer.JSON.createArrayNode();
                list.addAll(holders(group, appCode, roleCode, null));
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD725M/me/group/approle/member": {
                r.requireMethod("PUT");
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireManager(StubServer.text(body.get("tid")), server.accounts.requireUser(r));
                String appCode = requireTool(StubServer.text(body.get("appCode")))[0];
                String roleCode = requireRole(appCode, StubServer.text(body.get("roleCode")));
                int userOid = requireGroupMember(group, body.get("userOid"));
                model.setAppRole(group.get("tid").asText(), appCode, userOid, roleCode);
                return Reply.json(userRole(group, appCode, userOid));
            }
            default:
                return null;
        }
    }

    private String roleOf(ObjectNode group, String appCode, int userOid) {
        return model.appRole(group.get("tid").asText(), appCode, userOid);
    }

    private static String requireRole(String appCode, String roleCode) {
        if (Model.appRoleOf(appCode, roleCode) == null) {
            throw ApiError.notFound("No such role of " + appCode, String.valueOf(roleCode));
        }
        return roleCode;
    }

    /** The userOid of a member of the group; 400 for anyone else. */
    private int requireGroupMember(ObjectNode group, JsonNode userOid) {
        if (userOid == null || !userOid.canConvertToInt() || !model.groupMembers.get(group.get("tid").asText()).containsKey(userOid.asInt())) {
            throw ApiError.badRequest("Not a member of this group: " + userOid);
        }
        return userOid.asInt();
    }

    /** The group of its owner or an admin, who set its members' roles. */
    private ObjectNode requireManager(String tid, Accounts.Account a) {
        ObjectNode group = requireMember(tid, a);
        String role = model.groupMembers.get(group.get("tid").asText()).get(a.userOid);
        if (!Model.ownerOrAdmin(role)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Only the group's owner or admins set its members' roles", group.get("tid").asText());
        }
        return group;
    }

    /** TenantUserRoleEbos of the group's members who hold a role (any role for null), whose name holds the nickname (any for null). */
    private List<ObjectNode> holders(ObjectNode group, String appCode, String roleCode, String nickname) {
        List<ObjectNode> list = new ArrayList<>();
        for (int userOid : model.groupMembers.get(group.get("tid").asText()).keySet()) {
            String name = server.accounts.account(userOid).name();
            if ((roleCode == null || roleCode.equals(roleOf(group, appCode, userOid)))
                    && (nickname == null || name.toLowerCase(Locale.ROOT).contains(nickname.toLowerCase(Locale.ROOT)))) {
                list.add(userRole(group, appCode, userOid));
            }
        }
        return list;
    }

    /** TenantUserRoleEbo: the role a member holds in an app of the group. */
    private ObjectNode userRole(ObjectNode group, String appCode, int userOid) {
        String roleCode = roleOf(group, appCode, userOid);
        ObjectNode ebo = StubServer.JSON.createObjectNode();
        ebo.put("tblName", "TenantUserRole");
        ebo.put("userOid", userOid);
        ebo.put("appCode", appCode);
        ebo.put("roleCode", roleCode);
        ebo.put("name", Model.appRoleOf(appCode, roleCode)[1]);
        ebo.put("inUse", true);
        return ebo;
    }

    /** The Page request of a body's 1-based page and its pageSize. */
    private static ObjectNode pageReq(ObjectNode body) {
        ObjectNode req = StubServer.JSON.createObjectNode();
        req.put("pageNumber", Math.max(0, body.path("page").asInt(1) - 1));
        req.put("pageSize", body.path("pageSize").asInt(0));
        return req;
    }

    /** The tools by app code: {name, SkyAppTypeEnum}; the group tools first, then the menus' apps. */
    private Map<String, String[]> catalogue() {
        Map<String, String[]> tools = new LinkedHashMap<>();
        for (String[] tool : DomainCalls.GROUP_TOOLS) {
            tools.put(tool[0], new String[] {tool[1], "Default"});
        }
        JsonNode menus = server.accounts.menus;
        if (menus != null) {
            menus.fieldNames().forEachRemaining(code -> tools.putIfAbsent(code, new String[] {DomainCalls.appName(code), "General"}));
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
            throw new ApiError(403, ApiError.NO_PERMISSION, "Not a member of this group", tid);
        }
        return model.groups.get(tid);
    }

    static boolean enabled(ObjectNode group, String appCode) {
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

    /** The app's default role. */
    private static String roleCode(String appCode) {
        return Model.appRoleCode(appCode, Model.APP_ROLES.length - 1);
    }

    /** GroupToolData of a tool for a group and the user's role in it: Enable when the group has it, else Disable (one switch away). */
    private ObjectNode tool(String appCode, String[] tool, ObjectNode group, int userOid) {
        ObjectNode t = StubServer.JSON.createObjectNode();
        t.put("appCode", appCode);
        t.put("name", tool[0]);
        t.put("description", tool[0]);
        t.put("type", tool[1]);
        boolean on = enabled(group, appCode);
        t.put("groupToolState", on ? "Enable" : "Disable");
        if (on) {
            t.put("roleCode", roleOf(group, appCode, userOid));
            t.put("roleName", Model.appRoleOf(appCode, roleOf(group, appCode, userOid))[1]);
        }
        t.putArray("needApps");
        t.putArray("neededByApps");
        return t;
    }

    /** TenantAppInfoData of an app for a group: whether it is on, and its roles with the number of members holding each. */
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
        ArrayNode list = info.putObject("roles").putArray("roles");
        for (int i = 0; i < Model.APP_ROLES.length; i++) {
            String roleCode = Model.appRoleCode(tool[0], i);
            ObjectNode role = list.addObject();
            role.put("appCode", tool[0]);
            role.put("roleCode", roleCode);
            role.put("isDefault", roleCode.equals(roleCode(tool[0])));
            role.put("name", Model.APP_ROLES[i][1]);
            role.put("dispName", Model.APP_ROLES[i][1]);
            role.put("info", Model.APP_ROLES[i][2]);
            role.put("memberCnt", holders(group, tool[0], roleCode, null).size());
            role.put("sortOrder", i + 1);
        }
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
            n.put("msg", by.name() + (enable ? " turned on " : " turned off ") + DomainCalls.appName(appCode) + " in " + group.get("tenantName").asText());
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
