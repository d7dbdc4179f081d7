// Stand-in for the app's server: a group's tool store (BDD765M) and the apps a group has switched on (BDD725M), as acc's Group apps and Apps list them (ACC720M, ACC721M).
package com.belvalia.bdd.stubserver;

import com.belvalia.bdd.stubserver.StubServer.Reply;
import com.belvalia.bdd.stubserver.StubServer.Req;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The tools a group may add (DomainCalls.catalogue) are the group tools (GROUP_TOOLS, type Default) and the apps
 * of this server's menus (type General). A group's apps are the app codes of its TenantEbo's
 * appCodeList, which MobDispGroupData answers as ownerAppCodes: BDD725M/me/group/enableApps switches
 * them on or off (for the group's owner or admins), and tells each member's devices (events 2958 and
 * 2959, through the XMPP server when one runs) so that their cached group follows. Each app has the roles
 * that its menu's pages name (Model.appRoles); a member holds the one Model.appRole gives until the group's owner or an admin gives
 * another (BDD725M/me/group/approle/member), and app/info counts each role's holders, approle/members
 * lists them and appmembers every member's role. A member asks for an app that is off with BDD765M/requestEnableTool,
 * which tells the group's owner and admins (event 11827, a notification that opens the app's page, BDD765M/getToolInfo).
 * A codegen app (type General) that a group never had is Uninstall until its owner or an admin installs it
 * (BDD765M/installTool, which switches it on); switched off, it is Disable. An app needs the apps whose tables it reads
 * (tables.txt: lve's and ccn's functions serve hrs's HrsEmployee), so needApps and neededByApps name them, and its
 * description is its menu's pages (BDD765M/listMobileMenus lists those that the role asked for opens).
 */
final class ToolStoreCalls implements StubServer.Calls {

    static final int APP_ENABLED = 2958;
    static final int APP_DISABLED = 2959;
    /** Event of a member's request that the group switch an app on, to its owner and admins. */
    static final int APP_REQUESTED = 11827;

    private final StubServer server;
    private final Model model;
    /** The codegen apps each group installed (switched on once): tid to app codes. */
    private final Map<String, Set<String>> installed = new HashMap<>();
    /** When this server began to serve the catalogue's apps (their AppEbo's updateTime). */
    private final long since = System.currentTimeMillis();

    ToolStoreCalls(StubServer server) {
        this.server = server;
        this.model = server.model;
    }

    @Override
    public Reply call(Req r, String path) {
        if (!path.startsWith("dweb/")) {
            return null;
        }
        if (path.startsWith("dweb/ACC720M/viewFromList720M1/")) {
            // a group app's page (View720M2): the TenantAppMapEbo of the path's mapOid
            r.requireMethod("GET");
            for (ObjectNode map : groupApps(r, requireMember(r.header("tenant_id"), server.accounts.requireUser(r)))) {
                if (path.endsWith("/" + map.get("mapOid").asInt())) {
                    return Reply.json(map);
                }
            }
            throw ApiError.notFound("No such app of this group", path);
        }
        if (path.startsWith("dweb/ACC721M/addFromList721M2/")) {
            // Apps' Add (List721M2): the group's owner or an admin installs the path's app, as BDD765M/installTool does
            r.requireMethod("PUT");
            Accounts.Account a = server.accounts.requireUser(r);
            ObjectNode group = requireManager(tidOf(r), a);
            String[] tool = install(group, path.substring("dweb/ACC721M/addFromList721M2/".length()).replace("/", ""), a);
            return Reply.json(app(r, tool[0]).put("allowAddToTenant", false));
        }
        switch (path.substring("dweb/".length())) {
            case "ACC720M/execute720MFromMenu": {
                // Group apps (List720M1): the apps the tenant_id header's group has on
                r.requireMethod("POST");
                ObjectNode group = requireMember(r.header("tenant_id"), server.accounts.requireUser(r));
                return Reply.json(Records.page(groupApps(r, group), r.jsonObject().get("pageReq")));
            }
            case "ACC721M/queryFromQuery721M1": {
                // Apps (List721M2): the catalogue's apps that the query matches, each one the group has not on one to add
                r.requireMethod("POST");
                ObjectNode group = requireMember(r.header("tenant_id"), server.accounts.requireUser(r));
                ObjectNode bean = r.jsonObject();
                List<ObjectNode> apps = new ArrayList<>();
                for (String appCode : server.domainCalls.catalogue().keySet()) {
                    ObjectNode app = app(r, appCode).put("allowAddToTenant", !enabled(group, appCode));
                    if (Query.matches(app, bean)) {
                        apps.add(app);
                    }
                }
                return Reply.json(Records.page(apps, bean.get("pageReq")));
            }
            case "BDD765M/listMixedRecommendTools": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode group = requireMember(r.header("tenant_id"), a);
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (Map.Entry<String, String[]> tool : server.domainCalls.catalogue().entrySet()) {
                    list.add(tool(tool.getKey(), tool.getValue(), group, a.userOid).set("svgIcon", icon(r, tool.getKey())));
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD765M/exploreAllTools": {
                // ExploreToolsData: each tool of the catalogue once, of its type (Default for the Basic tab), with its icon
                r.requireMethod("GET");
                server.accounts.requireUser(r);
                ObjectNode data = StubServer.JSON.createObjectNode();
                ArrayNode tools = data.putArray("tools");
                for (Map.Entry<String, String[]> tool : server.domainCalls.catalogue().entrySet()) {
                    ObjectNode t = tools.addObject();
                    t.put("appCode", tool.getKey());
                    t.put("name", tool.getValue()[0]);
                    t.put("type", tool.getValue()[1]);
                    t.set("svgIcon", icon(r, tool.getKey()));
                    t.putArray("needApps");
                    t.putArray("neededByApps");
                }
                return Reply.json(data);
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
                for (Map.Entry<String, String[]> tool : server.domainCalls.catalogue().entrySet()) {
                    ObjectNode app = list.addObject();
                    app.put("tblName", "App");
                    app.put("appCode", tool.getKey());
                    app.put("appType", tool.getValue()[1]);
                    app.put("name", tool.getValue()[0]);
                    app.put("dispName", tool.getValue()[0]);
                    app.put("defaultRoleCode", roleCode(tool.getKey()));
                    app.put("enable", enabled(group, tool.getKey()));
                    app.put("installed", !state(group, tool.getKey()).equals("Uninstall"));
                    dependencies(app, tool.getKey());
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD725M/me/group/app/info": {
                r.requireMethod("POST");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireMember(StubServer.text(body.get("tid")), a);
                String[] tool = requireTool(StubServer.text(body.get("appCode")));
                return Reply.json(appInfo(group, tool).set("svgIcon", icon(r, tool[0])));
            }
            case "BDD725M/me/group/enableApps": {
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                ObjectNode group = requireManager(StubServer.text(body.get("tid")), a);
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
                    if (enable) {
                        installed.computeIfAbsent(group.get("tid").asText(), t -> new HashSet<>()).add(code.asText());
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
            case "BDD765M/getToolInfo":
            case "BDD765M/getRoleInfo": {
                // GroupToolData of an app for the tenant_id header's group (its page, 765M2), or GroupToolRoleInfoData of the user's role in it
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode group = requireMember(tidOf(r), a);
                String[] tool = requireTool(StubServer.text(r.jsonObject().get("appCode")));
                ObjectNode t = tool(tool[0], new String[] {tool[1], tool[2]}, group, a.userOid);
                t.set("allRoleInfos", roles(tool[0], roleOf(group, tool[0], a.userOid)));
                t.set("svgIcon", icon(r, tool[0]));
                if (path.endsWith("getRoleInfo")) {
                    String roleCode = roleOf(group, tool[0], a.userOid);
                    ObjectNode role = StubServer.JSON.createObjectNode();
                    role.put("roleCode", roleCode);
                    role.put("roleName", model.appRoleOf(tool[0], roleCode)[1]);
                    role.put("roleInfo", model.appRoleOf(tool[0], roleCode)[2]);
                    role.set("allRoleInfos", t.get("allRoleInfos"));
                    return Reply.json(role);
                }
                return Reply.json(t);
            }
            case "BDD765M/getSimpleToolInfo": {
                // GroupToolData of an app of the store, with no group (the toolbox's page of an app, 765M2)
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                String[] tool = requireTool(StubServer.text(r.jsonObject().get("appCode")));
                ObjectNode t = StubServer.JSON.createObjectNode();
                t.put("appCode", tool[0]);
                t.put("name", tool[1]);
                t.put("description", description(tool[0]));
                t.put("type", tool[2]);
                t.set("allRoleInfos", roles(tool[0], null));
                t.set("svgIcon", icon(r, tool[0]));
                dependencies(t, tool[0]);
                return Reply.json(t);
            }
            case "BDD765M/installTool": {
                // the group's owner or an admin installs an app: it is on from then on; answers its GroupToolData
                r.requireMethod("PUT");
                Accounts.Account a = server.accounts.requireUser(r);
                ObjectNode group = requireManager(tidOf(r), a);
                String[] tool = install(group, StubServer.text(r.jsonObject().get("appCode")), a);
                return Reply.json(tool(tool[0], new String[] {tool[1], tool[2]}, group, a.userOid));
            }
            case "BDD765M/listMobileMenus": {
                // MenuData of each page of the app's menu that the role asked for opens (all pages for none), its folder the menu above it
                r.requireMethod("PUT");
                server.accounts.requireUser(r);
                ObjectNode body = r.jsonObject();
                String appCode = requireTool(StubServer.text(body.get("appCode")))[0];
                String role = body.hasNonNull("roleCode") ? model.appRoleOf(appCode, requireRole(appCode, StubServer.text(body.get("roleCode"))))[1] : null;
                ArrayNode list = StubServer.JSON.createArrayNode();
                JsonNode menus = server.accounts.menus == null ? null : server.accounts.menus.get(appCode);
                for (JsonNode m : menus == null ? StubServer.JSON.createArrayNode() : menus) {
                    for (JsonNode page : m.has("menu") ? m.get("menu") : StubServer.JSON.createArrayNode().add(m)) {
                        if (role != null && !Model.opens(page, role)) {
                            continue;
                        }
                        ObjectNode menu = list.addObject();
                        menu.set("funcCode", page.get("functionCode"));
                        menu.set("name", page.get("label"));
                        if (m.has("menu")) {
                            menu.set("folder", m.get("label"));
                        }
                    }
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            case "BDD725M/listToolsUserRole": {
                // ToolUserRoleData of each app that the tenant_id header's group has on: the member's (uid) role in it, and the others
                r.requireMethod("PUT");
                ObjectNode group = requireMember(tidOf(r), server.accounts.requireUser(r));
                Accounts.Account member = server.accounts.byUid(String.valueOf(StubServer.text(r.jsonObject().get("uid"))));
                int userOid = requireGroupMember(group, member == null ? null : StubServer.JSON.getNodeFactory().numberNode(member.userOid));
                ArrayNode list = StubServer.JSON.createArrayNode();
                for (Map.Entry<String, String[]> tool : server.domainCalls.catalogue().entrySet()) {
                    if (enabled(group, tool.getKey())) {
                        ObjectNode t = list.addObject();
                        t.put("appCode", tool.getKey());
                        t.put("name", tool.getValue()[0]);
                        t.put("appType", tool.getValue()[1]);
                        t.put("roleCode", roleOf(group, tool.getKey(), userOid));
                        t.set("allRoleInfos", roles(tool.getKey(), roleOf(group, tool.getKey(), userOid)));
                    }
                }
                return Reply.json(DomainCalls.listWrapper(list));
            }
            default:
                return null;
        }
    }

    /** AppEbo of an app of the catalogue: its name, its description, its icon, and as updateTime when this server began to serve it. */
    private ObjectNode app(Req r, String appCode) {
        ObjectNode app = StubServer.JSON.createObjectNode();
        app.put("tblName", "App");
        app.put("appCode", appCode);
        app.put("appType", server.domainCalls.catalogue().get(appCode)[1]);
        app.put("name", server.domainCalls.catalogue().get(appCode)[0]);
        app.put("info", description(appCode));
        app.set("appIcon", icon(r, appCode));
        app.put("updateTime", since);
        return app;
    }

    /** TenantAppMapEbo of each app the group has on (Active), its mapOid the app's place in the catalogue (from 1). */
    private List<ObjectNode> groupApps(Req r, ObjectNode group) {
        List<ObjectNode> list = new ArrayList<>();
        int mapOid = 0;
        for (String appCode : server.domainCalls.catalogue().keySet()) {
            mapOid++;
            if (enabled(group, appCode)) {
                ObjectNode map = StubServer.JSON.createObjectNode();
                map.put("tblName", "TenantAppMap");
                map.put("mapOid", mapOid);
                map.set("tenantOid", group.get("tenantOid"));
                map.put("appCode", appCode);
                map.put("tenantAppState", "Active");
                map.put("enable", true);
                map.set("appEbo", app(r, appCode));
                list.add(map);
            }
        }
        return list;
    }

    /** GroupToolRoleData of each role of the app, the current one (null: none) marked. */
    private ArrayNode roles(String appCode, String current) {
        ArrayNode list = StubServer.JSON.createArrayNode();
        for (String[] r : model.appRoles(appCode)) {
            ObjectNode role = list.addObject();
            role.put("roleCode", r[0]);
            role.put("roleName", r[1]);
            role.put("roleInfo", r[2]);
            role.put("isCurrentRole", r[0].equals(current));
        }
        return list;
    }

    /** The app's icon as the app list gives it (T3File). */
    private JsonNode icon(Req r, String appCode) {
        for (JsonNode app : server.domainCalls.appList(server.baseUrl(r))) {
            if (app.get("appCode").asText().equals(appCode)) {
                return app.get("svgIcon");
            }
        }
        return null;
    }

    /** GroupToolStateEnum of an app in the group: Enable while on; a codegen app never installed in it Uninstall; else Disable. */
    private String state(ObjectNode group, String appCode) {
        if (enabled(group, appCode)) {
            return "Enable";
        }
        boolean general = server.domainCalls.catalogue().get(appCode)[1].equals("General");
        return general && !installed.getOrDefault(group.get("tid").asText(), Set.of()).contains(appCode) ? "Uninstall" : "Disable";
    }

    /** An app's description: the pages of its menu, in its menu's order. */
    private String description(String appCode) {
        Set<String> pages = InfoPages.menuPages(server.accounts.menus, appCode);
        return pages.isEmpty() ? DomainCalls.appName(appCode) : String.join(", ", pages);
    }

    /**
     * Puts into an app's JSON the apps it needs, whose tables its functions read (tables.txt: a table named after another
     * app's code, as lve's HrsEmployee), and the apps that need it.
     */
    private void dependencies(ObjectNode app, String appCode) {
        ArrayNode needs = app.putArray("needApps");
        ArrayNode neededBy = app.putArray("neededByApps");
        for (String other : server.domainCalls.catalogue().keySet()) {
            if (!other.equals(appCode)) {
                if (reads(appCode, other)) {
                    needs.add(other);
                }
                if (reads(other, appCode)) {
                    neededBy.add(other);
                }
            }
        }
    }

    /** Whether a function of the app serves a table of the other app (its name its code in capitals and a word, as HrsEmployee). */
    private boolean reads(String appCode, String other) {
        String prefix = Character.toUpperCase(other.charAt(0)) + other.substring(1);
        for (Map.Entry<String, String> f : server.records.functionTables.entrySet()) {
            String table = f.getValue();
            if (f.getKey().toLowerCase(Locale.ROOT).startsWith(appCode) && table.startsWith(prefix)
                    && table.length() > prefix.length() && Character.isUpperCase(table.charAt(prefix.length()))) {
                return true;
            }
        }
        return false;
    }

    private String roleOf(ObjectNode group, String appCode, int userOid) {
        return model.appRole(group.get("tid").asText(), appCode, userOid);
    }

    private String requireRole(String appCode, String roleCode) {
        if (model.appRoleOf(appCode, roleCode) == null) {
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

    /** The group of its owner or an admin, who switch its apps and set its members' roles. */
    private ObjectNode requireManager(String tid, Accounts.Account a) {
        ObjectNode group = requireMember(tid, a);
        String role = model.groupMembers.get(group.get("tid").asText()).get(a.userOid);
        if (!Model.ownerOrAdmin(role)) {
            throw new ApiError(403, ApiError.NO_PERMISSION, "Only the group's owner or admins may do this", group.get("tid").asText());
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
        ebo.put("name", model.appRoleOf(appCode, roleCode)[1]);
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

    /** Installs an app of the catalogue in the group: on from then on, its members told once it turns on. */
    private String[] install(ObjectNode group, String appCode, Accounts.Account by) {
        String[] tool = requireTool(appCode);
        installed.computeIfAbsent(group.get("tid").asText(), t -> new HashSet<>()).add(tool[0]);
        if (!enabled(group, tool[0])) {
            setEnabled(group, tool[0], true);
            tellMembers(group, tool[0], true, by);
        }
        return tool;
    }

    private String[] requireTool(String appCode) {
        String[] tool = appCode == null ? null : server.domainCalls.catalogue().get(appCode);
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
    private String roleCode(String appCode) {
        String[][] roles = model.appRoles(appCode);
        return roles[roles.length - 1][0];
    }

    /** GroupToolData of a tool for a group and the user's role in it: Enable when the group has it, else Disable (one switch away). */
    private ObjectNode tool(String appCode, String[] tool, ObjectNode group, int userOid) {
        ObjectNode t = StubServer.JSON.createObjectNode();
        t.put("appCode", appCode);
        t.put("name", tool[0]);
        t.put("description", description(appCode));
        t.put("type", tool[1]);
        boolean on = enabled(group, appCode);
        t.put("groupToolState", state(group, appCode));
        if (on) {
            t.put("roleCode", roleOf(group, appCode, userOid));
            t.put("roleName", model.appRoleOf(appCode, roleOf(group, appCode, userOid))[1]);
        }
        dependencies(t, appCode);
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
        String[][] roles = model.appRoles(tool[0]);
        for (int i = 0; i < roles.length; i++) {
            String roleCode = roles[i][0];
            ObjectNode role = list.addObject();
            role.put("appCode", tool[0]);
            role.put("roleCode", roleCode);
            role.put("isDefault", roleCode.equals(roleCode(tool[0])));
            role.put("name", roles[i][1]);
            role.put("dispName", roles[i][1]);
            role.put("info", roles[i][2]);
            role.put("memberCnt", holders(group, tool[0], roleCode, null).size());
            role.put("sortOrder", i + 1);
        }
        dependencies(info, tool[0]);
        return info;
    }

    /** Tells the group's members' devices that an app was switched on or off (NotifyData of event 2958 or 2959). */
    private void tellMembers(ObjectNode group, String appCode, boolean enable, Accounts.Account by) {
        ObjectNode n = Model.event(enable ? APP_ENABLED : APP_DISABLED, group.get("did").asText(), group.get("tid").asText(),
                by.name() + (enable ? " turned on " : " turned off ") + DomainCalls.appName(appCode) + " in " + group.get("tenantName").asText());
        ObjectNode sender = n.putObject("sender");
        sender.put("senderType", "User");
        sender.put("dispName", by.name());
        sender.put("senderUserOid", by.userOid);
        ObjectNode params = (ObjectNode) n.get("notifParams");
        params.put("appCode", appCode);
        params.put("tenantType", group.get("tenantType").asText());
        server.domainCalls.tell(new ArrayList<>(model.groupMembers.get(group.get("tid").asText()).keySet()), n);
    }
}
