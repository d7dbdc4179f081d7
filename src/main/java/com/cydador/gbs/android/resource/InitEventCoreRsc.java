/*
 * Client-side REST resource for InitEventEbo records, built on SdtRsc with InitEventQueryBean as
 * its query type. The overrides give SdtRsc the system code and web paths from Android string
 * resources, and turn a record's eventOidEnc into the key segment of its path. Query methods pass
 * the bean to the inherited executeSync or executeAsync and ask for either one record or a Page of
 * them. The photo methods share the field key "eventPhoto", and the list methods fetch label/value
 * pairs for the events, categorys, initUsers and users lookups. Sync variants return a RestResult,
 * while async ones return a CallWrapper and deliver the result through the OkHttpApiCallback.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.gbs.R;
import com.cydador.gbs.android.data.AccUserQueryBean;
import com.cydador.gbs.android.data.CategoryQueryBean;
import com.cydador.gbs.android.data.EventQueryBean;
import com.cydador.gbs.android.data.InitEventEbo;
import com.cydador.gbs.android.data.InitEventQueryBean;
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

public class InitEventCoreRsc extends SdtRsc<InitEventEbo, InitEventQueryBean> {

	public InitEventCoreRsc(Context context) {
		// The two Class objects tell SdtRsc which concrete record and query-bean types to use,
		// since the generic parameters are erased at runtime.
		super(context, InitEventEbo.class, InitEventQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale, so a Turkish locale,
		// for example, cannot turn an "i" in the service name into a dotted capital I.
		return context.getString(R.string.gbs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Read from the string resources on each call; this class caches none of these values.
		return context.getString(R.string.gbs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.gbs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(InitEventEbo ebo) {
		// A null record maps to an empty string instead of a key segment.
		if (ebo == null) {
			return "";
		}
		// A record whose eventOidEnc is X gives "X/", and one whose eventOidEnc is null gives
		// "0/", so every non-null record ends with a slash.
		return new StringBuilder()
		.append(ebo.eventOidEnc != null ? ebo.eventOidEnc : 0)
		.append("/")
		.toString();
	}

	// =================================================
	// Patron Query begin
    // =================================================
	public RestResult<InitEventEbo> executeForOneSync(String baseUrl, String accessToken, String sessionKey, InitEventQueryBean bean, Ids ids) {
		// Passing InitEventEbo.class selects the inherited overload that reads the response as a
		// single record rather than as a Page.
		return executeSync(baseUrl, accessToken, sessionKey, bean, InitEventEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<InitEventEbo> callback, String baseUrl, String accessToken, String sessionKey, InitEventQueryBean bean, Ids ids) {
		// Asynchronous form of executeForOneSync: the record goes to callback instead of being
		// returned.
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, InitEventEbo.class, ids);
	}

	public RestResult<Page<InitEventEbo>> executeSync(String baseUrl, String accessToken, String sessionKey, InitEventQueryBean bean, Ids ids) {
		// The anonymous TypeReference subclass keeps the full Page<InitEventEbo> type at runtime,
		// so Jackson can build typed page contents despite erasure.
		return executeSync(baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<InitEventEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<InitEventEbo>> callback, String baseUrl, String accessToken, String sessionKey, InitEventQueryBean bean, Ids ids) {
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<InitEventEbo>>() {}, ids);
	}

	public RestResult<Page<InitEventEbo>> querySync(String baseUrl, String accessToken, String sessionKey, InitEventQueryBean bean, Ids ids) {
		// Makes exactly the same call as executeSync, with the same arguments and result type.
		return executeSync(baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<InitEventEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<InitEventEbo>> callback, String baseUrl, String accessToken, String sessionKey, InitEventQueryBean bean, Ids ids) {
		// Same call as executeAsync, so callers may use either name.
		return executeAsync(callback, baseUrl, accessToken, sessionKey, bean, new TypeReference<Page<InitEventEbo>>() {}, ids);
	}

	// =================================================
	// methods for files
    // =================================================

	// event photo
	public RestResult<UploadFileInfo> uploadEventPhoto(Uri uri, Ids ids) {
		// "eventPhoto" is the field key handed to SdtRsc, and downloadEventPhoto and
		// getEventPhotoPath pass the same key, so all three must change together.
		return uploadFile(uri, "eventPhoto", ids);
	}

	public File downloadEventPhoto(String baseUrl, InitEventEbo ebo, Ids ids) throws RestException {
    	// Declares the checked RestException, which callers must catch or rethrow.
    	return downloadFile(baseUrl, "eventPhoto", ebo, ids);
    }

	public String getEventPhotoPath(String baseUrl, InitEventEbo ebo, ImageSizeEnum imageSize) {
    	// Returns the path string from makeImageDownloadPath, and imageSize chooses which size
    	// variant it names.
    	return makeImageDownloadPath(baseUrl, "eventPhoto", ebo, imageSize);
    }

	// event cover
	public RestResult<UploadFileInfo> uploadEventCover(Uri uri, Ids ids) {
    	throw new UnsupportedOperationException("TBD");
    }

	public String getEventCoverPath(String baseUrl, InitEventEbo ebo) {
    	throw new UnsupportedOperationException("TBD");
    }

	public File downloadEventCover(String baseUrl, InitEventEbo ebo, Ids ids) throws RestException {
    	throw new UnsupportedOperationException("TBD");
    }

	// =================================================
	// methods for foreign keys
    // =================================================
	public RestResult<List<LabelValueBean<String,Integer>>> getEventList(String baseUrl, String accessToken, EventQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Fetches the events lookup list, filtered by queryBean and ordered by sortType. It
    	// declares Exception, so callers must handle any checked exception.
    	return getFkListSync(baseUrl, accessToken, "events", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestEventList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// The keyword goes into the suggest URL along with the access token and sort type. The GET
		// then runs on the inherited client and reads the body through the TypeReference below.
		String url = this.makeSuggestPath(baseUrl, accessToken, "events", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> getCategoryList(String baseUrl, String accessToken, CategoryQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Same pattern as getEventList, but for the categorys lookup with a CategoryQueryBean
    	// filter.
    	return getFkListSync(baseUrl, accessToken, "categorys", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestCategoryList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// Keyword suggestions for the categorys lookup, built the same way as suggestEventList.
		String url = this.makeSuggestPath(baseUrl, accessToken, "categorys", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> getInitUserList(String baseUrl, String accessToken, AccUserQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// initUsers and users both take an AccUserQueryBean filter but are requested under
    	// separate path segments.
    	return getFkListSync(baseUrl, accessToken, "initUsers", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestInitUserList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// Keyword suggestions for the initUsers lookup.
		String url = this.makeSuggestPath(baseUrl, accessToken, "initUsers", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> getUserList(String baseUrl, String accessToken, AccUserQueryBean queryBean,
    		SortTypeEnum sortType, Ids ids) throws Exception {
    	// Fetches the users lookup list, ordered by sortType.
    	return getFkListSync(baseUrl, accessToken, "users", queryBean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
    }

	public RestResult<List<LabelValueBean<String,Integer>>> suggestUserList(String baseUrl, String accessToken,
			SortTypeEnum sortType, String keyword, Ids ids) {
		// Keyword suggestions for the users lookup.
		String url = this.makeSuggestPath(baseUrl, accessToken, "users", sortType, keyword);
    	final TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String,Integer>>>() {};
    	return getOkHttpClient().get(url, typeRef, ids);
    }
}
