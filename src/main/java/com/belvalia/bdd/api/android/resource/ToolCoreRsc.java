/*
 * Client-side resource for tool records keyed by appCode, built on SdtRsc with ToolEbo and
 * ToolQueryBean. The service name and web paths come from Android string resources, read through
 * the constructor's context, and pkToPath turns a record into its key segment. Named operations
 * build a path from the caller's tenant id, user id and an operation name, then send a put whose
 * declared response class sets the RestResult type. The image helpers pass a fixed field name to
 * the base's upload, download and image-path methods, so each field's helpers must use the same
 * string.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.ExploreToolsData;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.belvalia.bdd.api.android.data.GroupToolRoleInfoData;
import com.belvalia.bdd.api.android.data.ToolEbo;
import com.belvalia.bdd.api.android.data.ToolGenContentArgData;
import com.belvalia.bdd.api.android.data.ToolGenContentByFileArgData;
import com.belvalia.bdd.api.android.data.ToolGenIntroArgData;
import com.belvalia.bdd.api.android.data.ToolGetRoleInfoArgData;
import com.belvalia.bdd.api.android.data.ToolGetSimpleToolInfoArgData;
import com.belvalia.bdd.api.android.data.ToolGetToolInfoArgData;
import com.belvalia.bdd.api.android.data.ToolInstallToolArgData;
import com.belvalia.bdd.api.android.data.ToolInstallToolFromByApplyArgData;
import com.belvalia.bdd.api.android.data.ToolQueryBean;
import com.belvalia.bdd.api.android.data.ToolRequestEnableToolArgData;
import com.belvalia.bdd.api.android.data.ToolUninstallToolArgData;
import com.belvalia.bdd.api.android.data.ToolUpdateIconArgData;
import com.belvalia.bdd.api.android.data.ToolUpdatePhotoArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Holds no fields of its own; tenant and user ids arrive with every call.
 */
@SuppressWarnings({"unchecked", "serial", "rawtypes"})
public class ToolCoreRsc extends SdtRsc<ToolEbo, ToolQueryBean> {

	public ToolCoreRsc(Context context) {
		super(context, ToolEbo.class, ToolQueryBean.class);
	}

	// Same Locale.US upper-casing as the tenant-user mapping resource, and it reads the same
	// bdd_service_name string, so both resources resolve to the same system code on any device
	// locale.
	@Override
	protected String getSystemCode() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
	}

	// The key is just appCode plus a trailing slash. Example: appCode "notes" gives "notes/", a
	// null appCode gives "/", and a null record gives an empty string.
	@Override
	protected String pkToPath(ToolEbo data) {
        if(null == data) {
            return "";
        }

		return (data.appCode != null ? data.appCode : "") + "/";
	}

	// The Class token decodes a single ToolEbo; use the page variants below when the response is a
	// Page.
	public RestResult<ToolEbo> executeForOneSync(String businessTid, String requestUid, String path, ToolQueryBean data, Ids ids) {
		return executeSync(businessTid, requestUid, path, data, ToolEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<ToolEbo> callback, String businessTid, String requestUid, String path, ToolQueryBean data, Ids ids) {
		return executeAsync(callback, businessTid, requestUid, path, data, ToolEbo.class, ids);
	}

	// The anonymous TypeReference keeps Page<ToolEbo> at runtime for decoding. querySync below
	// makes the identical call.
	public RestResult<Page<ToolEbo>> executeSync(String businessTid, String requestUid, String path, ToolQueryBean data, Ids ids) {
		return executeSync(businessTid, requestUid, path, data, new TypeReference<Page<ToolEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<ToolEbo>> callback, String businessTid, String requestUid, String path, ToolQueryBean data, Ids ids) {
		return executeAsync(callback, businessTid, requestUid, path, data, new TypeReference<Page<ToolEbo>>() {}, ids);
	}

	public RestResult<Page<ToolEbo>> querySync(String businessTid, String requestUid, String path, ToolQueryBean data, Ids ids) {
		return executeSync(businessTid, requestUid, path, data, new TypeReference<Page<ToolEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<ToolEbo>> callback, String businessTid, String requestUid, String path, ToolQueryBean data, Ids ids) {
		return executeAsync(callback, businessTid, requestUid, path, data, new TypeReference<Page<ToolEbo>>() {}, ids);
	}

	// Both explore operations send a null body and decode ExploreToolsData; they differ only in
	// the operation name.
	public RestResult<ExploreToolsData> exploreToolsSync(String businessTid, String requestUid, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "exploreTools");
		return getOkHttpClient().put(path, null, ExploreToolsData.class, ids);
	}

	public RestResult<ExploreToolsData> exploreAllToolsSync(String businessTid, String requestUid, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "exploreAllTools");
		return getOkHttpClient().put(path, null, ExploreToolsData.class, ids);
	}

	// getToolInfo and getSimpleToolInfo take different argument classes but both decode
	// GroupToolData, so callers receive the same type either way.
	public RestResult<GroupToolData> getToolInfoSync(String businessTid, String requestUid, ToolGetToolInfoArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "getToolInfo");
		return getOkHttpClient().put(path, data, GroupToolData.class, ids);
	}

	public RestResult<GroupToolData> getSimpleToolInfoSync(String businessTid, String requestUid, ToolGetSimpleToolInfoArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "getSimpleToolInfo");
		return getOkHttpClient().put(path, data, GroupToolData.class, ids);
	}

	// installTool returns the resulting GroupToolData, while uninstallTool and the enable request
	// below decode Void.
	public RestResult<GroupToolData> installToolSync(String businessTid, String requestUid, ToolInstallToolArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "installTool");
		return getOkHttpClient().put(path, data, GroupToolData.class, ids);
	}

	public RestResult<Void> uninstallToolSync(String businessTid, String requestUid, ToolUninstallToolArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "uninstallTool");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> requestEnableToolSync(String businessTid, String requestUid, ToolRequestEnableToolArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "requestEnableTool");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	// No argument object, so null is sent as the body, and only the tenant and user ids in the
	// path vary the request.
	public RestResult<Void> migrateFromAccAppSync(String businessTid, String requestUid, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "migrateFromAccApp");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	// Unlike installToolSync, this install variant decodes Void, so no GroupToolData comes back.
	public RestResult<Void> installToolFromByApplySync(String businessTid, String requestUid, ToolInstallToolFromByApplyArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "installToolFromByApply");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<GroupToolRoleInfoData> getRoleInfoSync(String businessTid, String requestUid, ToolGetRoleInfoArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "getRoleInfo");
		return getOkHttpClient().put(path, data, GroupToolRoleInfoData.class, ids);
	}

	// The three gen operations decode the response as a plain String rather than a data class.
	public RestResult<String> genContentSync(String businessTid, String requestUid, ToolGenContentArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "genContent");
		return getOkHttpClient().put(path, data, String.class, ids);
	}

	public RestResult<String> genContentByFileSync(String businessTid, String requestUid, ToolGenContentByFileArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "genContentByFile");
		return getOkHttpClient().put(path, data, String.class, ids);
	}

	public RestResult<String> genIntroSync(String businessTid, String requestUid, ToolGenIntroArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "genIntro");
		return getOkHttpClient().put(path, data, String.class, ids);
	}

	// Unlike the upload helpers further down, these send an argument object through a named put
	// operation rather than a file Uri.
	public RestResult<Void> updateIconSync(String businessTid, String requestUid, ToolUpdateIconArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "updateIcon");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<Void> updatePhotoSync(String businessTid, String requestUid, ToolUpdatePhotoArgData data, Ids ids) {
		final String path = makeResourcePath(businessTid, requestUid, "updatePhoto");
		return getOkHttpClient().put(path, data, Void.class, ids);
	}

	public RestResult<UploadFileInfo> uploadIcon(Uri imgUri, Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getIconPath(String businessTid, ToolEbo data) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadIcon(String businessTid, ToolEbo data, Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}

	public RestResult<UploadFileInfo> uploadSvgIcon(Uri imgUri, Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getSvgIconPath(String businessTid, ToolEbo data) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadSvgIcon(String businessTid, ToolEbo data, Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}

	// The upload takes only the Uri and the field name, with no tenant id, unlike the download and
	// path helpers. "appPhotos" must match the string used by downloadAppPhotos and
	// getAppPhotosPath.
	public RestResult<UploadFileInfo> uploadAppPhotos(Uri imgUri, Ids ids) {
		return uploadFile(imgUri, "appPhotos", ids);
	}

	// Downloads with no size argument; only the path helpers for these fields take an
	// ImageSizeEnum.
	public File downloadAppPhotos(String businessTid, ToolEbo data, Ids ids) throws RestException {
		return downloadFile(businessTid, "appPhotos", data, ids);
	}

	public String getAppPhotosPath(String businessTid, ToolEbo data, ImageSizeEnum size) {
		return makeImageDownloadPath(businessTid, "appPhotos", data, size);
	}

	// Same three helpers as appPhotos, for the "dispAppPhotos" field. Keep the three literals
	// identical, or uploads and downloads would name different fields.
	public RestResult<UploadFileInfo> uploadDispAppPhotos(Uri imgUri, Ids ids) {
		return uploadFile(imgUri, "dispAppPhotos", ids);
	}

	public File downloadDispAppPhotos(String businessTid, ToolEbo data, Ids ids) throws RestException {
		return downloadFile(businessTid, "dispAppPhotos", data, ids);
	}

	// The record and size go straight to makeImageDownloadPath; this method adds only the field
	// name.
	public String getDispAppPhotosPath(String businessTid, ToolEbo data, ImageSizeEnum size) {
		return makeImageDownloadPath(businessTid, "dispAppPhotos", data, size);
	}
}
