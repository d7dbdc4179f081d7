/*
 * Client for the sticker pack REST resource of the service named in string resources. The generic
 * query methods pass a query bean and a target type to the inherited executeSync and executeAsync.
 * The action methods build a path with makeResourcePath and send a PUT through getOkHttpClient().
 * The sticker file methods delegate to the inherited upload, download and image path helpers. The
 * system code and paths are read from the Context given to the constructor.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.StickerPackEbo;
import com.belvalia.bdd.api.android.data.StickerPackListPacksByCodesArgData;
import com.belvalia.bdd.api.android.data.StickerPackQueryBean;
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

public class StickerPackCoreRsc extends SdtRsc<StickerPackEbo, StickerPackQueryBean> {
	public StickerPackCoreRsc(Context context) {
		super(context, StickerPackEbo.class, StickerPackQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale, so a name containing
		// i is not turned into a dotted capital İ under a Turkish locale.
		return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
	}
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.bdd_rest_dweb_path);
	}
	@Override
	protected String getServiceDwebContextPath(){
		return context.getString(R.string.bdd_service_dweb_context_path);
	}
	/**
	 * Key segment for one pack is packOid followed by a slash, so packOid 42 gives "42/". A null
	 * packOid gives "0/", and a null ebo gives an empty string instead of throwing.
	 */
	@Override
	protected String pkToPath(StickerPackEbo ebo) {
		if (ebo == null) {
			return "";
		}

		return ((null != ebo.packOid)?ebo.packOid.intValue():0)+"/";
	}
	/**
	 * Reads the response as one StickerPackEbo instead of a page.
	 */
	public RestResult<StickerPackEbo> executeForOneSync(
			String systemCode, String serviceCode, String resourceCode, StickerPackQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, StickerPackEbo.class, ids);
	}
	public CallWrapper executeForOneAsync(
			OkHttpApiCallback<StickerPackEbo> callback, String systemCode, String serviceCode, String resourceCode, StickerPackQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, StickerPackEbo.class, ids);
	}
	/**
	 * The anonymous TypeReference subclass keeps the generic type Page<StickerPackEbo> at runtime,
	 * so Jackson can build both the page and its items.
	 */
	public RestResult<Page<StickerPackEbo>> executeSync(
			String systemCode, String serviceCode, String resourceCode, StickerPackQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<StickerPackEbo>>(){}, ids);
	}
	public CallWrapper executeAsync(
			OkHttpApiCallback<Page<StickerPackEbo>> callback, String systemCode, String serviceCode, String resourceCode, StickerPackQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<StickerPackEbo>>(){}, ids);
	}
	/**
	 * Sends the same call as executeSync, with the same arguments and result type.
	 */
	public RestResult<Page<StickerPackEbo>> querySync(
			String systemCode, String serviceCode, String resourceCode, StickerPackQueryBean queryBean, Ids ids) {
		return executeSync(systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<StickerPackEbo>>(){}, ids);
	}
	public CallWrapper queryAsync(
			OkHttpApiCallback<Page<StickerPackEbo>> callback, String systemCode, String serviceCode, String resourceCode, StickerPackQueryBean queryBean, Ids ids) {
		return executeAsync(callback, systemCode, serviceCode, resourceCode, queryBean, new TypeReference<Page<StickerPackEbo>>(){}, ids);
	}


	/**
	 * Builds the online action path from the system code, resource code and ebo, sends ebo as the
	 * PUT body, and returns the pack read from the response.
	 */
	public RestResult<StickerPackEbo> onlineSync(
			String systemCode, String resourceCode, StickerPackEbo ebo, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "online", ebo);
		return getOkHttpClient().put(path, ebo, StickerPackEbo.class, ids);
	}
	/**
	 * Same request shape as onlineSync, sent to the offline action.
	 */
	public RestResult<StickerPackEbo> offlineSync(
			String systemCode, String resourceCode, StickerPackEbo ebo, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "offline", ebo);
		return getOkHttpClient().put(path, ebo, StickerPackEbo.class, ids);
	}
	/**
	 * PUT with a null body to the getPackVersions action; the response is read as a map from
	 * String keys to Integer values.
	 */
	public RestResult<java.util.Map<String, java.lang.Integer>> getPackVersionsSync(
			String systemCode, String resourceCode, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "getPackVersions");
		return getOkHttpClient().put(path, null, new TypeReference<java.util.Map<String, java.lang.Integer>>(){}, ids);
	}
	/**
	 * PUT carrying argData to listPacksByCodes; the response is read as a map from String keys to
	 * packs.
	 */
	public RestResult<java.util.Map<String, StickerPackEbo>> listPacksByCodesSync(
			String systemCode, String resourceCode, StickerPackListPacksByCodesArgData argData, Ids ids) {
		String path = makeResourcePath(
				systemCode, resourceCode, "listPacksByCodes");
		return getOkHttpClient().put(path, argData, new TypeReference<java.util.Map<String, StickerPackEbo>>(){}, ids);
	}
	public RestResult<UploadFileInfo> uploadIcon(
			Uri uri, Ids ids){
		throw new UnsupportedOperationException("TBD");
	}
	public String getIconPath(String systemCode, StickerPackEbo ebo){
		throw new UnsupportedOperationException("TBD");
	}
	public File downloadIcon(String systemCode, StickerPackEbo ebo, Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}
	/**
	 * stickerFiles is the same name passed by downloadStickerFiles and getStickerFilesPath below,
	 * so all three reach the inherited helpers under one name.
	 */
	public RestResult<UploadFileInfo> uploadStickerFiles(Uri uri, Ids ids){
		return uploadFile(uri, "stickerFiles", ids);
	}
	public File downloadStickerFiles(String systemCode, StickerPackEbo ebo, Ids ids) throws RestException {
		return downloadFile(systemCode, "stickerFiles", ebo, ids);
	}
	public String getStickerFilesPath(String systemCode, StickerPackEbo ebo, ImageSizeEnum imageSize){
		return makeImageDownloadPath(systemCode, "stickerFiles", ebo, imageSize);
	}
}
