package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.CompanyEbo;
import com.cydador.crm.android.data.CompanyQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Company resource client over the CRM service. The system code and both web paths come from
 * string resources.
 */
public class CompanyCoreRsc extends SdtRsc<CompanyEbo, CompanyQueryBean> {


	// ==============================================================
	// Constructor
	// ==============================================================
	public CompanyCoreRsc(Context context) {
		super(
			context,
			CompanyEbo.class,
			CompanyQueryBean.class
		);
	}


	// ==============================================================
	// Implementation of abstract methods
	// ==============================================================
	@Override
	protected String getSystemCode() {
		// The service name is upper-cased with Locale.US, so the result does not vary with the
		// device locale (e.g. the Turkish dotless i).
		return context.getString(R.string.crm_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.crm_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.crm_service_dweb_context_path);
	}

	// ==============================================================
	// Protected methods
	// ==============================================================
	@Override
	protected String pkToPath(final CompanyEbo ebo) {
		if(ebo == null) return "";
		// The record key path segment is companyOidEnc followed by "/". A null key becomes "0/",
		// and a null record yields "".
		return (ebo.companyOidEnc!=null?ebo.companyOidEnc:0) + "/";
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
	public RestResult<CompanyEbo> executeForOneSync(final String funcCode, final String pageId, final String action, final CompanyQueryBean queryBean, final Ids ids){
		// Decodes the response as a single CompanyEbo rather than a page.
		return executeSync(funcCode, pageId, action, queryBean, CompanyEbo.class, ids);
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
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<CompanyEbo> callback, final String funcCode, final String pageId, final String action, final CompanyQueryBean queryBean, final Ids ids){
		return executeAsync(callback, funcCode, pageId, action, queryBean, CompanyEbo.class, ids);
	}

	/**
	 * Execute the action on records.
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public RestResult<Page<CompanyEbo>> executeSync(final String funcCode, final String pageId, final String action, final CompanyQueryBean queryBean, final Ids ids){
		// The anonymous TypeReference keeps the generic Page<CompanyEbo> type so that Jackson can
		// decode the page contents.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<CompanyEbo>>() {}, ids);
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
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<CompanyEbo>> callback, final String funcCode, final String pageId, final String action, final CompanyQueryBean queryBean, final Ids ids){
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<CompanyEbo>>() {}, ids);
	}

	/**
	 * Query records.
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public RestResult<Page<CompanyEbo>> querySync(final String funcCode, final String pageId, final String action, final CompanyQueryBean queryBean, final Ids ids){
		// Same request as executeSync; the name only differs for callers that query.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<CompanyEbo>>() {}, ids);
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
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<CompanyEbo>> callback, final String funcCode, final String pageId, final String action, final CompanyQueryBean queryBean, final Ids ids){
		// Same call as executeAsync; the name only differs for callers that query.
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<CompanyEbo>>() {}, ids);
	}
}
