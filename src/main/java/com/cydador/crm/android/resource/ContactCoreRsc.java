/*
 * Binds the generic record resource to ContactEbo and ContactQueryBean and points it at the CRM
 * service through three Android string resources. Single-record calls decode the body into one
 * ContactEbo, while the multi-record and query calls decode a Page of ContactEbo. Each sync call
 * has an async twin that takes an OkHttpApiCallback and returns a CallWrapper. The photo helpers
 * pass the fixed field name "photoFile" to inherited upload, download and image-path helpers. Two
 * lookup methods fetch label/value lists of works, one through a filter and one through a keyword
 * suggest path.
 */
package com.cydador.crm.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.crm.R;
import com.cydador.crm.android.data.ContactEbo;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.data.WorkInfoQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ContactCoreRsc extends SdtRsc<ContactEbo, ContactQueryBean> {

	// ==============================================================
	// Constructor
	// ==============================================================
	public ContactCoreRsc(Context context) {
		// The two class arguments let the inherited generic code create and decode contacts and
		// contact query beans.
		super(
			context,
			ContactEbo.class,
			ContactQueryBean.class
		);
	}


	// ==============================================================
	// Implementation of abstract methods
	// ==============================================================
	@Override
	protected String getSystemCode() {
		// Upper-casing with Locale.US keeps the system code the same on any device language; a
		// locale such as Turkish would change how the letter i is upper-cased.
		return context.getString(R.string.crm_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.crm_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// Each of these getters reads the resource from the context on every call, and this class
		// caches none of the values.
		return context.getString(R.string.crm_service_dweb_context_path);
	}

	// ==============================================================
	// Protected methods
	// ==============================================================
	@Override
	protected String pkToPath(final ContactEbo ebo) {
		// A null contact yields an empty segment and a null key yields "0/". A key of 42 gives
		// "42/".
		if(ebo == null) return "";
		return (ebo.ctcOidEnc!=null?ebo.ctcOidEnc:0) + "/";
	}

	// ==============================================================
	// Public sync methods
	// ==============================================================
	/**
	 * Execute the action on single record.
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public RestResult<ContactEbo> executeForOneSync(final String funcCode, final String pageId, final String action, final ContactQueryBean queryBean, final Ids ids){
		// Passing ContactEbo.class selects the overload that maps the response to one record
		// rather than a page.
		return executeSync(funcCode, pageId, action, queryBean, ContactEbo.class, ids);
	}

	/**
	 * Execute the action on single record.
	 * @param callback
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<ContactEbo> callback, final String funcCode, final String pageId, final String action, final ContactQueryBean queryBean, final Ids ids){
		return executeAsync(callback, funcCode, pageId, action, queryBean, ContactEbo.class, ids);
	}

	/**
	 * Execute the action on records.
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public RestResult<Page<ContactEbo>> executeSync(final String funcCode, final String pageId, final String action, final ContactQueryBean queryBean, final Ids ids){
		// The anonymous TypeReference keeps Page<ContactEbo> at runtime, which a plain class
		// literal cannot express, so the body maps to a typed page.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<ContactEbo>>() {}, ids);
	}

	/**
	 * Execute the action on records.
	 * @param callback
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<ContactEbo>> callback, final String funcCode, final String pageId, final String action, final ContactQueryBean queryBean, final Ids ids){
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<ContactEbo>>() {}, ids);
	}

	/**
	 * Query records.
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public RestResult<Page<ContactEbo>> querySync(final String funcCode, final String pageId, final String action, final ContactQueryBean queryBean, final Ids ids){
		// Sends exactly the same request as executeSync with the same arguments. Only the method
		// name differs.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<ContactEbo>>() {}, ids);
	}

	/**
	 * Query the action on records.
	 * @param callback
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<ContactEbo>> callback, final String funcCode, final String pageId, final String action, final ContactQueryBean queryBean, final Ids ids){
		// Delegates exactly as executeAsync does, with the same page type and arguments.
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<ContactEbo>>() {}, ids);
	}

	// ==============================================================
	// Photo file
	// ==============================================================
	public RestResult<UploadFileInfo> uploadPhotoFile(final Uri uri, final Ids ids){
		// All three photo helpers use the field name "photoFile". It must stay the same across
		// upload, download and path building so they address the same file.
		return uploadFile(uri, "photoFile", ids);
	}

	public File downloadPhotoFile(final String funcCode, final ContactEbo toReadFile, final Ids ids) throws RestException{
		// RestException is declared here, so a failed download reaches the caller as an exception
		// rather than as a RestResult.
		return downloadFile(funcCode, "photoFile", toReadFile, ids);
	}

	public String getPhotoFilePath(final String funcCode, final ContactEbo ebo, final ImageSizeEnum imageSize) {
		// Returns a path string instead of a file. The imageSize value is passed through
		// unchanged.
		return makeImageDownloadPath(funcCode, "photoFile", ebo, imageSize);
	}

	// ==============================================================
	// CtcPhoto
	// ==============================================================
	public RestResult<UploadFileInfo> uploadCtcPhoto(Uri uri, Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getCtcPhotoPath(String funcCode, ContactEbo ebo) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadCtcPhoto(String funcCode, ContactEbo ebo, Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}

	// ==============================================================
	// Lookup lists
	// ==============================================================
	public RestResult<List<LabelValueBean<String, Integer>>> getWorkList(
			final String funcCode,
			final String pageId,
			final WorkInfoQueryBean filter,
			final SortTypeEnum sortType,
			final Ids ids
	) throws Exception {

		// Both lookup methods use the action "works", so the filter form and the suggest form
		// query the same list.
		String action = "works";

		TypeReference<List<LabelValueBean<String, Integer>>> responseType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

		// Each returned element pairs a String label with an Integer value. The filter and sort
		// type are handed to the inherited helper as given.
		return getFkListSync(funcCode, pageId, action, filter, sortType, responseType, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestWorkList(
			final String funcCode,
			final String pageId,
			final SortTypeEnum sortType,
			final String keyword,
			final Ids ids
	) {

		String action = "works";

		TypeReference<List<LabelValueBean<String, Integer>>> responseType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

		// Unlike getWorkList, this method builds the suggest path from the keyword and sends a
		// plain GET. It also declares no checked exception.
		String path = makeSuggestPath(funcCode, pageId, action, sortType, keyword);

		return getOkHttpClient().get(path, responseType, ids);
	}
}
