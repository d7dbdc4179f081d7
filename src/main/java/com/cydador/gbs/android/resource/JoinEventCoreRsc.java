/*
 * Client-side REST resource for JoinEventEbo records, built on SdtRsc with JoinEventQueryBean as
 * its query type. It has the same shape as the InitEvent resource, and its records are also keyed
 * by eventOidEnc. Resource overrides supply the system code and web paths, and the query methods
 * forward the bean to the inherited execute calls for one record or for a Page. The "eventPhoto"
 * methods handle the event image. The list methods return label/value pairs for events, categorys,
 * initUsers and users, either filtered by a query bean or suggested by keyword.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.AccUserQueryBean;
import com.cydador.gbs.android.data.CategoryQueryBean;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.data.JoinEventEbo;
import com.cydador.gbs.android.data.JoinEventQueryBean;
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

public class JoinEventCoreRsc extends SdtRsc<JoinEventEbo, JoinEventQueryBean> {

	public JoinEventCoreRsc(Context context) {
		// The Class arguments give SdtRsc the runtime types it cannot recover from the erased
		// generics.
		super(context, JoinEventEbo.class, JoinEventQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing with Locale.US keeps the system code the same on every device language.
		return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Looked up from the app's string resources on every call.
		return context.getString(R.string.gbs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.gbs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(JoinEventEbo ebo) {
		// A null record yields an empty string instead of a key segment.
		if (ebo == null) {
			return "";
		}
		// eventOidEnc X gives "X/"; a null eventOidEnc falls back to "0/".
		return new StringBuilder()
		.append(ebo.eventOidEnc != null ? ebo.eventOidEnc : 0)
		.append("/")
		.toString();
	}

	// =================================================
	// Patron Query begin
    // =================================================
	public RestResult<JoinEventEbo> executeForOneSync(String baseUrl, String accessToken, String sessionKey, JoinEventQueryBean bean, Ids ids) {
		// The Class argument makes the inherited call decode a single JoinEventEbo rather than a
		// Page.
		return executeSync(baseUrl, accessToken, sessionKey, bean, JoinEventEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<JoinEventEbo> callback, String baseUrl, String accessToken, String sessionKey, JoinEventQueryBean bean, Ids ids) {
		// Same request as executeForOneSync, but the record reaches callback instead of being
		// returned.
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, JoinEventEbo.class, ids);
	}

	public RestResult<Page<JoinEventEbo>> executeSync(String baseUrl, String accessToken, String sessionKey, JoinEventQueryBean bean, Ids ids) {
		// An anonymous TypeReference subclass keeps Page<JoinEventEbo> visible to Jackson at
		// runtime.
		return executeSync(baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<JoinEventEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<JoinEventEbo>> callback, String baseUrl, String accessToken, String sessionKey, JoinEventQueryBean bean, Ids ids) {
		// Async page query: results go to callback, and the CallWrapper is returned at once.
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<JoinEventEbo>>() {}, ids);
	}

	public RestResult<Page<JoinEventEbo>> querySync(String baseUrl, String accessToken, String sessionKey, JoinEventQueryBean bean, Ids ids) {
		// Makes exactly the same call as executeSync.
		return executeSync(baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<JoinEventEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<JoinEventEbo>> callback, String baseUrl, String accessToken, String sessionKey, JoinEventQueryBean bean, Ids ids) {
		// Makes exactly the same call as executeAsync.
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<JoinEventEbo>>() {}, ids);
	}

	// =================================================
	// methods for files
    // =================================================

	// event photo
	public RestResult<UploadFileInfo> uploadEventPhoto(Uri uri, Ids ids) {
		// The field key "eventPhoto" must match the one used by downloadEventPhoto and
		// getEventPhotoPath.
		return uploadFile(uri, "eventPhoto", ids);
	}

	public File downloadEventPhoto(String baseUrl, JoinEventEbo ebo, Ids ids) throws RestException {
    	// Callers must handle the checked RestException this declares.
    	return downloadFile(baseUrl, "eventPhoto", ebo, ids);
    }

	public String getEventPhotoPath(String baseUrl, JoinEventEbo ebo, ImageSizeEnum imageSize) {
    	// Builds the photo path for the requested ImageSizeEnum variant through
    	// makeImageDownloadPath.
    	return makeImageDownloadPath(baseUrl, "eventPhoto", ebo, imageSize);
    }

	// event cover
	public RestResult<UploadFileInfo> uploadEventCover(Uri uri, Ids ids) {
    	throw new UnsupportedOperationException("TBD");
    }

	public String getEventCoverPath(String baseUrl, JoinEventEbo ebo) {
    	throw new UnsupportedOperationException("TBD");
    }

	public File downloadEventCover(String baseUrl, JoinEventEbo ebo, Ids ids) throws RestException {
    	throw new UnsupportedOperationException("TBD");
    }

	// =================================================
	// methods for foreign keys
    // =================================================
	public RestResult<List<LabelValueBean<String,Integer>>> getEventList(String baseUrl, String accessToken, EventQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Lookup of events filtered by an EventQueryBean. The declared Exception forces callers to
    	// catch or rethrow.
    	return getFkListSync(baseUrl, accessToken, "events", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestEventList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// Builds the suggest URL from the token, the events segment, sortType and keyword, then
		// sends a GET through the inherited client.
		String url = this.makeSuggestPath(baseUrl, accessToken, "events", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> getCategoryList(String baseUrl, String accessToken, CategoryQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Lookup of categorys filtered by a CategoryQueryBean.
    	return getFkListSync(baseUrl, accessToken, "categorys", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestCategoryList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// Keyword suggestions for categorys.
		String url = this.makeSuggestPath(baseUrl, accessToken, "categorys", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> getInitUserList(String baseUrl, String accessToken, AccUserQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Lookup under the initUsers segment, filtered by an AccUserQueryBean.
    	return getFkListSync(baseUrl, accessToken, "initUsers", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestInitUserList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// Keyword suggestions under initUsers.
		String url = this.makeSuggestPath(baseUrl, accessToken, "initUsers", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> getUserList(String baseUrl, String accessToken, AccUserQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Lookup under the users segment, also filtered by an AccUserQueryBean.
    	return getFkListSync(baseUrl, accessToken, "users", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestUserList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// Keyword suggestions under users.
		String url = this.makeSuggestPath(baseUrl, accessToken, "users", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }
}
