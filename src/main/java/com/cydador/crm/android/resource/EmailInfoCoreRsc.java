package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.data.EmailInfoEbo;
import com.cydador.crm.android.data.EmailInfoQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Email-info resource client over the CRM service. It adds a contact lookup to the standard record
 * calls.
 */
public class EmailInfoCoreRsc extends SdtRsc<EmailInfoEbo, EmailInfoQueryBean> {


	// ==============================================================
	// Constructor
	// ==============================================================
	public EmailInfoCoreRsc(Context context) {
		super(
			context,
			EmailInfoEbo.class,
			EmailInfoQueryBean.class
		);
	}


	// ==============================================================
	// Implementation of abstract methods
	// ==============================================================
	@Override
	protected String getSystemCode() {
		// Upper-cased with Locale.US so the system code is stable across device locales.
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
	protected String pkToPath(final EmailInfoEbo ebo) {
		if(ebo == null) return "";
		// Unlike the other clients, the key here is the plain emailInfoOid, not an encoded one. A
		// null key becomes "0/", and a null record yields "".
		return (ebo.emailInfoOid!=null?ebo.emailInfoOid:0) + "/";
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
	public RestResult<EmailInfoEbo> executeForOneSync(final String funcCode, final String pageId, final String action, final EmailInfoQueryBean queryBean, final Ids ids){
		// Decodes the response as a single EmailInfoEbo rather than a page.
		return executeSync(funcCode, pageId, action, queryBean, EmailInfoEbo.class, ids);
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
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<EmailInfoEbo> callback, final String funcCode, final String pageId, final String action, final EmailInfoQueryBean queryBean, final Ids ids){
		return executeAsync(callback, funcCode, pageId, action, queryBean, EmailInfoEbo.class, ids);
	}

	/**
	 * Execute the action on records.
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public RestResult<Page<EmailInfoEbo>> executeSync(final String funcCode, final String pageId, final String action, final EmailInfoQueryBean queryBean, final Ids ids){
		// The anonymous TypeReference keeps the generic Page<EmailInfoEbo> type for Jackson
		// decoding.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<EmailInfoEbo>>() {}, ids);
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
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<EmailInfoEbo>> callback, final String funcCode, final String pageId, final String action, final EmailInfoQueryBean queryBean, final Ids ids){
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<EmailInfoEbo>>() {}, ids);
	}

	/**
	 * Query records.
	 * @param funcCode
	 * @param pageId
	 * @param action
	 * @param queryBean
	 * @return Target record
	 */
	public RestResult<Page<EmailInfoEbo>> querySync(final String funcCode, final String pageId, final String action, final EmailInfoQueryBean queryBean, final Ids ids){
		// Same request as executeSync, exposed under the query name.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<EmailInfoEbo>>() {}, ids);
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
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<EmailInfoEbo>> callback, final String funcCode, final String pageId, final String action, final EmailInfoQueryBean queryBean, final Ids ids){
		// Same call as executeAsync, exposed under the query name.
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<EmailInfoEbo>>() {}, ids);
	}

	// ==============================================================
	// Lookup lists
	// ==============================================================
	public RestResult<List<LabelValueBean<String, Integer>>> getContactList(
			final String funcCode,
			final String pageId,
			final ContactQueryBean filter,
			final SortTypeEnum sortType,
			final Ids ids
	) throws Exception {

		String action = "contacts";

		TypeReference<List<LabelValueBean<String, Integer>>> responseType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

		// Foreign-key lookup of contacts filtered by a ContactQueryBean. Each item pairs a string
		// label with an integer value.
		return getFkListSync(funcCode, pageId, action, filter, sortType, responseType, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(
			final String funcCode,
			final String pageId,
			final SortTypeEnum sortType,
			final String keyword,
			final Ids ids
	) {

		String action = "contacts";

		TypeReference<List<LabelValueBean<String, Integer>>> responseType = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

		// Suggest variant of the contacts lookup. Matching is driven by the keyword rather than by
		// a filter bean.
		String path = makeSuggestPath(funcCode, pageId, action, sortType, keyword);

		return getOkHttpClient().get(path, responseType, ids);
	}
}
