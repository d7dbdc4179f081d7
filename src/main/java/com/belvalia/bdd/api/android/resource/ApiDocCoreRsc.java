/*
 * Android client resource for ApiDoc records, binding SdtRsc to ApiDocEbo as the entity and
 * ApiDocQueryBean as the query type. The three getters read the service name, REST path and
 * context path from the app's string resources through the Context held by the base class, so
 * every request built here depends on those resources. The execute and query methods forward to
 * the inherited executeSync or executeAsync, and differ only in whether one ApiDocEbo or a Page of
 * them is decoded. getDocSync builds a tenant and function scoped path for the getDoc action and
 * sends its argument by PUT.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.ApiDocEbo;
import com.belvalia.bdd.api.android.data.ApiDocGetDocArgData;
import com.belvalia.bdd.api.android.data.ApiDocQueryBean;
import com.ralvovo.ama.data.Ids;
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
 * The generic arguments fix the entity and query types, and must match the Class objects the
 * constructor hands to super.
 */
public class ApiDocCoreRsc extends SdtRsc<ApiDocEbo
                                  , ApiDocQueryBean 
                                  > {
	public ApiDocCoreRsc(Context context) {
		super(context, ApiDocEbo.class, ApiDocQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing with Locale.US keeps the code the same on every device, since locales such
		// as Turkish would otherwise turn i into a dotted capital instead of I.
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

	@Override
	protected String pkToPath(ApiDocEbo ebo) {
		// A null entity yields an empty segment instead of throwing.
		if (ebo == null)
			return "";

		// A null dataOid becomes 0, so a non-null entity always yields a segment: dataOid 42 gives
		// "42/", and null gives "0/".
		return (ebo.dataOid!=null?ebo.dataOid.intValue():0) + "/";
	}

	/**
	 * Passing ApiDocEbo.class makes the inherited call decode the reply as one entity rather than
	 * a page.
	 */
	public RestResult<ApiDocEbo> executeForOneSync(String tenantCodeOrEmpty, String moduleCode, String actionCode, ApiDocQueryBean sdt, Ids ids) {
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, ApiDocEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<ApiDocEbo> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, ApiDocQueryBean sdt, Ids ids) {
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, ApiDocEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference subclass keeps the generic type Page<ApiDocEbo> at runtime for
	 * Jackson, which a plain Class object cannot express.
	 */
	public RestResult<Page<ApiDocEbo>> executeSync(String tenantCodeOrEmpty, String moduleCode, String actionCode, ApiDocQueryBean sdt, Ids ids) {
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<ApiDocEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<ApiDocEbo>> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, ApiDocQueryBean sdt, Ids ids) {
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<ApiDocEbo>>() {}, ids);
	}

	/**
	 * Makes the same inherited call with the same Page type as executeSync; only the method name
	 * differs.
	 */
	public RestResult<Page<ApiDocEbo>> querySync(String tenantCodeOrEmpty, String moduleCode, String actionCode, ApiDocQueryBean sdt, Ids ids) {
		return executeSync(tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<ApiDocEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<ApiDocEbo>> callback, String tenantCodeOrEmpty, String moduleCode, String actionCode, ApiDocQueryBean sdt, Ids ids) {
		return executeAsync(callback, tenantCodeOrEmpty, moduleCode, actionCode, sdt, new TypeReference<Page<ApiDocEbo>>() {}, ids);
	}

    /**
	 * Response for {@literal <b>getDoc</b>} Service.<br>
	 */
    public RestResult<ApiDocEbo> getDocSync(String tenantCode, String functionCode, ApiDocGetDocArgData data, Ids ids) {
        String urlFormat = "getDoc";
        // makeResourcePath combines the tenant code, the function code and the action word into
        // the request path.
        String resourceUrl = makeResourcePath(tenantCode, functionCode, urlFormat);

        // The argument object is the PUT body, and the reply is decoded as one ApiDocEbo inside
        // RestResult.
        return getOkHttpClient().put(resourceUrl, data, ApiDocEbo.class, ids);
    }

	public RestResult<UploadFileInfo> uploadDocFile(Uri uri, Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getDocFilePath(String systemCode, ApiDocEbo ebo) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadDocFile(String systemCode, ApiDocEbo ebo, Ids e) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}
}
