/*
 * Client-side REST resource for CompanyEbo records. Besides the generic single and paged queries
 * inherited from SdtRsc, it exposes named server actions and logo file transfer. Each action
 * method builds a path with the inherited makeResourcePath from the token, the tenant, the action
 * name and, for record-level actions, the record. It then sends that path through the client's put
 * and decodes the response into the stated type. The logo upload, download and image-path helpers
 * all use the field name logoFile with the base class file helpers.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CompanyEbo;
import com.belvalia.hrs.android.data.CompanyQueryBean;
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
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CompanyCoreRsc extends SdtRsc<CompanyEbo, CompanyQueryBean> {

	public CompanyCoreRsc(final Context context) {
		super(context, CompanyEbo.class, CompanyQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the system code the same under every device locale.
		return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.hrs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.hrs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(final CompanyEbo data) {
		// A null record yields an empty segment instead of throwing.
		if (data == null) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		// A missing encoded id is written as 0, so a non-null record never yields an empty
		// segment. For example, companyOidEnc "x7" gives "x7/", and null gives "0/".
		sb.append(data.companyOidEnc == null ? "0" : data.companyOidEnc);
		sb.append("/");
		return sb.toString();
	}

	public RestResult<CompanyEbo> executeForOneSync(final String accessToken, final String tenantId, final String locale, final CompanyQueryBean bean, final Ids ids) {
		// Passing the entity class makes the base class decode a single CompanyEbo instead of a
		// Page.
		return executeSync(accessToken, tenantId, locale, bean, CompanyEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(final OkHttpApiCallback<CompanyEbo> apiCallback, final String accessToken, final String tenantId, final String locale, final CompanyQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, CompanyEbo.class, ids);
	}

	public RestResult<Page<CompanyEbo>> executeSync(final String accessToken, final String tenantId, final String locale, final CompanyQueryBean bean, final Ids ids) {
		// The TypeReference keeps Page<CompanyEbo> visible at runtime, so the body decodes as a
		// page.
		return executeSync(accessToken, tenantId, locale, bean, new TypeReference<Page<CompanyEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<CompanyEbo>> apiCallback, final String accessToken, final String tenantId, final String locale, final CompanyQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, new TypeReference<Page<CompanyEbo>>(){}, ids);
	}

	public RestResult<Page<CompanyEbo>> querySync(final String accessToken, final String tenantId, final String locale, final CompanyQueryBean bean, final Ids ids) {
		return executeSync(accessToken, tenantId, locale, bean, new TypeReference<Page<CompanyEbo>>(){}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<CompanyEbo>> apiCallback, final String accessToken, final String tenantId, final String locale, final CompanyQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, new TypeReference<Page<CompanyEbo>>(){}, ids);
	}

	public RestResult<CompanyEbo> refreshEmpNumSync(final String accessToken, final String tenantId, final CompanyEbo data, final Ids ids) {
		// The record goes into the path and is also sent as the request body; the response is
		// decoded as a CompanyEbo.
		String resPath = makeResourcePath(accessToken, tenantId, "refreshEmpNum", data);
		return getOkHttpClient().put(resPath, data, CompanyEbo.class, ids);
	}

	public RestResult<Void> refreshListEmpNumSync(final String accessToken, final String tenantId, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "refreshListEmpNum");
		// No body is sent, and Void.class asks for no decoded payload.
		return getOkHttpClient().put(resPath, null, Void.class, ids);
	}

	public RestResult<CompanyEbo> activateSync(final String accessToken, final String tenantId, final CompanyEbo data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "activate", data);
		// activate, deactivate and emptyConfirm differ only in the action name; each sends the
		// full record and decodes a CompanyEbo back.
		return getOkHttpClient().put(resPath, data, CompanyEbo.class, ids);
	}

	public RestResult<CompanyEbo> deactivateSync(final String accessToken, final String tenantId, final CompanyEbo data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "deactivate", data);
		return getOkHttpClient().put(resPath, data, CompanyEbo.class, ids);
	}

	public RestResult<CompanyEbo> emptyConfirmSync(final String accessToken, final String tenantId, final CompanyEbo data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "emptyConfirm", data);
		return getOkHttpClient().put(resPath, data, CompanyEbo.class, ids);
	}

  public RestResult<List<CompanyEbo>> listActiveSync(final String accessToken, final String tenantId, final Ids ids) {
    String resPath = makeResourcePath(accessToken, tenantId, "listActive");
    // Although it only lists records, this call goes through put with a null body, like the other
    // action calls. The TypeReference decodes a JSON array into List<CompanyEbo>.
    return getOkHttpClient().put(resPath, null, new TypeReference<List<CompanyEbo>>(){}, ids);
  }

  public RestResult<UploadFileInfo> uploadLogoFile(final Uri uri, final Ids ids) {
      // Upload takes a content Uri and, unlike the other calls, receives no access token or tenant
      // here.
      return uploadFile(uri, "logoFile", ids);
  }

  public File downloadLogoFile(final String accessToken, final CompanyEbo data, final Ids ids) throws RestException {
    // Declared to throw RestException instead of returning failures inside a RestResult.
    return downloadFile(accessToken, "logoFile", data, ids);
  }

  public String getLogoFilePath(final String accessToken, final CompanyEbo data, final ImageSizeEnum imageSize) {
    // Returns a path string rather than a File, built from the token, the record and the requested
    // ImageSizeEnum.
    return makeImageDownloadPath(accessToken, "logoFile", data, imageSize);
  }
}
