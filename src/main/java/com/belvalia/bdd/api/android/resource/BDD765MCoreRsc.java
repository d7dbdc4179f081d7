/*
 * Client bindings for the BDD765M tool endpoints, built on ToolRsc. Each endpoint has an async
 * method, which hands a callback to getFG or putFG and returns a CallWrapper, and a sync method,
 * which calls get or put and returns a RestResult. Both forms build the same path from the
 * function code and the endpoint name, so renaming an endpoint means changing both strings. Three
 * endpoints are read with GET and no body, three list endpoints use PUT with a null body, and the
 * rest PUT a typed argument object. Replies are decoded through a Jackson TypeReference, except in
 * the two sync methods that pass Object.class.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ExploreToolsData;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.GroupToolRoleInfoData;
import com.belvalia.bdd.api.android.data.MenuData;
import com.belvalia.bdd.api.android.data.ToolGetRoleInfoArgData;
import com.belvalia.bdd.api.android.data.ToolGetSimpleToolInfoArgData;
import com.belvalia.bdd.api.android.data.ToolGetToolInfoArgData;
import com.belvalia.bdd.api.android.data.ToolInstallToolArgData;
import com.belvalia.bdd.api.android.data.ToolListMobileMenusArgData;
import com.belvalia.bdd.api.android.data.ToolListUserAvailableAppCodesArgData;
import com.belvalia.bdd.api.android.data.ToolRequestEnableToolArgData;
import com.belvalia.bdd.api.android.data.ToolUninstallToolArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD765MCoreRsc extends ToolRsc {
    /**
     * Prefix of every path built here; the methods read it as BDD765MRsc.FUNC_CODE, which that
     * subclass inherits with the same value.
     */
    public static final String FUNC_CODE = "BDD765M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    

    public BDD765MCoreRsc(Context context) {
        super(context);

    }
    /**
     * GET with no argument object; the reply is a SkyListWrapper whose GroupToolData element type
     * is kept by the TypeReference.
     */
    public CallWrapper listAllToolsAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<GroupToolData>> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listAllTools");
            TypeReference tr = new TypeReference<SkyListWrapper<GroupToolData>>(){};
            return getOkHttpClient().getFG(callback, path, tr, ids);
    }

    /**
     * Blocking twin: calls get on the same path and returns the RestResult instead of using a
     * callback.
     */
    public RestResult<SkyListWrapper<GroupToolData>> listAllToolsSync(Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listAllTools");
        TypeReference tr = new TypeReference<SkyListWrapper<GroupToolData>>(){};
        return getOkHttpClient().get(path,tr, ids);
    }
    /**
     * Same GET pattern as listAllTools, but decodes a single ExploreToolsData object.
     */
    public CallWrapper exploreToolsAsync(Ids ids, OkHttpApiCallback<ExploreToolsData> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "exploreTools");
            TypeReference tr = new TypeReference<ExploreToolsData>(){};
            return getOkHttpClient().getFG(callback, path, tr, ids);
    }

    public RestResult<ExploreToolsData> exploreToolsSync(Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "exploreTools");
        TypeReference tr = new TypeReference<ExploreToolsData>(){};
        return getOkHttpClient().get(path,tr, ids);
    }
    /**
     * Differs from exploreTools only in the endpoint name; both read an ExploreToolsData.
     */
    public CallWrapper exploreAllToolsAsync(Ids ids, OkHttpApiCallback<ExploreToolsData> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "exploreAllTools");
            TypeReference tr = new TypeReference<ExploreToolsData>(){};
            return getOkHttpClient().getFG(callback, path, tr, ids);
    }

    public RestResult<ExploreToolsData> exploreAllToolsSync(Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "exploreAllTools");
        TypeReference tr = new TypeReference<ExploreToolsData>(){};
        return getOkHttpClient().get(path,tr, ids);
    }
    /**
     * PUT with a null body: the verb is PUT even though no argument is sent, so switching to getFG
     * would change the HTTP method the server receives.
     */
    public CallWrapper listRecommendToolsAsync(Ids ids,OkHttpApiCallback<SkyListWrapper<GroupToolData>> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listRecommendTools");
            TypeReference tr = new TypeReference<SkyListWrapper<GroupToolData>>(){};
            return getOkHttpClient().putFG(callback, path, null, tr, ids);
    }

    /**
     * Blocking twin: calls put with the same null body and returns the RestResult instead of using
     * a callback.
     */
    public RestResult<SkyListWrapper<GroupToolData>> listRecommendToolsSync(Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listRecommendTools");
        TypeReference tr = new TypeReference<SkyListWrapper<GroupToolData>>(){};
        return getOkHttpClient().put(path,null, tr, ids);
    }
    /**
     * Same null-body PUT shape as listRecommendTools, on the listUsedTools endpoint.
     */
    public CallWrapper listUsedToolsAsync(Ids ids,OkHttpApiCallback<SkyListWrapper<GroupToolData>> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listUsedTools");
            TypeReference tr = new TypeReference<SkyListWrapper<GroupToolData>>(){};
            return getOkHttpClient().putFG(callback, path, null, tr, ids);
    }

    public RestResult<SkyListWrapper<GroupToolData>> listUsedToolsSync(Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listUsedTools");
        TypeReference tr = new TypeReference<SkyListWrapper<GroupToolData>>(){};
        return getOkHttpClient().put(path,null, tr, ids);
    }
    /**
     * Same null-body PUT shape again; the reply is a SkyListWrapper of GroupToolData, like the
     * other list calls.
     */
    public CallWrapper listMixedRecommendToolsAsync(Ids ids,OkHttpApiCallback<SkyListWrapper<GroupToolData>> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listMixedRecommendTools");
            TypeReference tr = new TypeReference<SkyListWrapper<GroupToolData>>(){};
            return getOkHttpClient().putFG(callback, path, null, tr, ids);
    }

    public RestResult<SkyListWrapper<GroupToolData>> listMixedRecommendToolsSync(Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listMixedRecommendTools");
        TypeReference tr = new TypeReference<SkyListWrapper<GroupToolData>>(){};
        return getOkHttpClient().put(path,null, tr, ids);
    }
    /**
     * First of the calls that PUT a typed argument as the body; the reply wraps plain String app
     * codes.
     */
    public CallWrapper listUserAvailableAppCodesAsync(ToolListUserAvailableAppCodesArgData input, Ids ids, OkHttpApiCallback<SkyListWrapper<String>> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listUserAvailableAppCodes");
            TypeReference tr = new TypeReference<SkyListWrapper<String>>(){};
            return getOkHttpClient().putFG(callback, path,input, tr, ids);
    }

    public RestResult<SkyListWrapper<String>> listUserAvailableAppCodesSync(ToolListUserAvailableAppCodesArgData input, Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listUserAvailableAppCodes");
        TypeReference tr = new TypeReference<SkyListWrapper<String>>(){};
        return getOkHttpClient().put(path,input, tr, ids);
    }
    /**
     * PUTs the argument and decodes a single GroupToolData through the TypeReference.
     */
    public CallWrapper getToolInfoAsync(ToolGetToolInfoArgData input, Ids ids, OkHttpApiCallback<GroupToolData> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "getToolInfo");
            TypeReference tr = new TypeReference<GroupToolData>(){};
            return getOkHttpClient().putFG(callback, path,input, tr, ids);
    }

    /**
     * Blocking twin with the same path, body and reply type as getToolInfoAsync.
     */
    public RestResult<GroupToolData> getToolInfoSync(ToolGetToolInfoArgData input, Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "getToolInfo");
        TypeReference tr = new TypeReference<GroupToolData>(){};
        return getOkHttpClient().put(path,input, tr, ids);
    }
    /**
     * Shares the GroupToolData reply type with getToolInfo but has its own argument class and
     * endpoint name.
     */
    public CallWrapper getSimpleToolInfoAsync(ToolGetSimpleToolInfoArgData input, Ids ids, OkHttpApiCallback<GroupToolData> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "getSimpleToolInfo");
            TypeReference tr = new TypeReference<GroupToolData>(){};
            return getOkHttpClient().putFG(callback, path,input, tr, ids);
    }

    public RestResult<GroupToolData> getSimpleToolInfoSync(ToolGetSimpleToolInfoArgData input, Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "getSimpleToolInfo");
        TypeReference tr = new TypeReference<GroupToolData>(){};
        return getOkHttpClient().put(path,input, tr, ids);
    }
    /**
     * installTool also answers with a GroupToolData, decoded the same way as the info calls.
     */
    public CallWrapper installToolAsync(ToolInstallToolArgData input, Ids ids, OkHttpApiCallback<GroupToolData> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "installTool");
            TypeReference tr = new TypeReference<GroupToolData>(){};
            return getOkHttpClient().putFG(callback, path,input, tr, ids);
    }

    public RestResult<GroupToolData> installToolSync(ToolInstallToolArgData input, Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "installTool");
        TypeReference tr = new TypeReference<GroupToolData>(){};
        return getOkHttpClient().put(path,input, tr, ids);
    }
    /**
     * The async form declares the reply type as Void, while the sync form below uses Object.class
     * and returns RestResult<Object>.
     */
    public CallWrapper uninstallToolAsync(ToolUninstallToolArgData input, Ids ids, OkHttpApiCallback<Void> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "uninstallTool");
            TypeReference tr = new TypeReference<Void>(){};
            return getOkHttpClient().putFG(callback, path,input, tr, ids);
    }

    /**
     * Passes Object.class instead of a TypeReference, so any reply body is read without a specific
     * target type.
     */
    public RestResult<Object> uninstallToolSync(ToolUninstallToolArgData input, Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "uninstallTool");
        return getOkHttpClient().put(path,input, Object.class, ids);
    }
    /**
     * Void-typed async call on the requestEnableTool endpoint, following the uninstallTool
     * pattern.
     */
    public CallWrapper requestEnableToolAsync(ToolRequestEnableToolArgData input, Ids ids, OkHttpApiCallback<Void> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "requestEnableTool");
            TypeReference tr = new TypeReference<Void>(){};
            return getOkHttpClient().putFG(callback, path,input, tr, ids);
    }

    /**
     * Like uninstallToolSync, it yields RestResult<Object> by passing a class literal.
     */
    public RestResult<Object> requestEnableToolSync(ToolRequestEnableToolArgData input, Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "requestEnableTool");
        return getOkHttpClient().put(path,input, Object.class, ids);
    }
    /**
     * PUTs the role-info argument and decodes a GroupToolRoleInfoData.
     */
    public CallWrapper getRoleInfoAsync(ToolGetRoleInfoArgData input, Ids ids, OkHttpApiCallback<GroupToolRoleInfoData> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "getRoleInfo");
            TypeReference tr = new TypeReference<GroupToolRoleInfoData>(){};
            return getOkHttpClient().putFG(callback, path,input, tr, ids);
    }

    public RestResult<GroupToolRoleInfoData> getRoleInfoSync(ToolGetRoleInfoArgData input, Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "getRoleInfo");
        TypeReference tr = new TypeReference<GroupToolRoleInfoData>(){};
        return getOkHttpClient().put(path,input, tr, ids);
    }
    /**
     * Last of the typed PUT calls; the reply is a SkyListWrapper of MenuData.
     */
    public CallWrapper listMobileMenusAsync(ToolListMobileMenusArgData input, Ids ids, OkHttpApiCallback<SkyListWrapper<MenuData>> callback){
            String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listMobileMenus");
            TypeReference tr = new TypeReference<SkyListWrapper<MenuData>>(){};
            return getOkHttpClient().putFG(callback, path,input, tr, ids);
    }

    /**
     * Blocking twin with the same path and TypeReference as listMobileMenusAsync.
     */
    public RestResult<SkyListWrapper<MenuData>> listMobileMenusSync(ToolListMobileMenusArgData input, Ids ids) {
        String path = makeRestApiPath(BDD765MRsc.FUNC_CODE, "listMobileMenus");
        TypeReference tr = new TypeReference<SkyListWrapper<MenuData>>(){};
        return getOkHttpClient().put(path,input, tr, ids);
    }


}
