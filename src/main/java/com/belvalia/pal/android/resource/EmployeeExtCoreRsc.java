/*
 * Client-side REST access for extended employee records, binding SdtRsc to EmployeeExtEbo and
 * EmployeeExtQueryBean. Settings come from Android string resources, and pkToPath keys each record
 * by its empOid. Query calls forward to inherited execute helpers with a single-record or page
 * result type. A pair of FK methods loads or suggests label/value choices from the employees
 * relation.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.EmployeeExtEbo;
import com.belvalia.pal.android.data.EmployeeExtQueryBean;
import com.belvalia.pal.android.data.EmployeeQueryBean;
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
 * The class objects passed to super carry the erased entity and query types to the base class.
 */
public class EmployeeExtCoreRsc
		extends
			SdtRsc<EmployeeExtEbo, EmployeeExtQueryBean> {
	public EmployeeExtCoreRsc(final Context context) {
		super(context, EmployeeExtEbo.class,
				EmployeeExtQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US stops the device locale from changing how the service name is upper-cased.
		return context.getString(R.string.pal_service_name).toUpperCase(
				Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.pal_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.pal_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(final EmployeeExtEbo ebo) {
		// A null entity yields "" with no key segment.
		if (ebo == null) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		// The key is empOid, as for EmployeeEbo, so a record with empOid 7 maps to "7/", and a
		// null empOid maps to "0/".
		sb.append(ebo.empOid != null ? ebo.empOid.intValue() : 0).append("/");
		return sb.toString();
	}

	/* CRUD */

	public RestResult<EmployeeExtEbo> executeForOneSync(
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmployeeExtQueryBean queryBean, final Ids ids) {
		// Selects single-record decoding through the EmployeeExtEbo class literal.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean, EmployeeExtEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(
			final OkHttpApiCallback<EmployeeExtEbo> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmployeeExtQueryBean queryBean, final Ids ids) {
		// Callback form of executeForOneSync.
		return executeAsync(callback, systemCode, restDwebPath, serviceDwebContextPath,
				queryBean, EmployeeExtEbo.class, ids);
	}

	public RestResult<Page<EmployeeExtEbo>> executeSync(
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmployeeExtQueryBean queryBean, final Ids ids) {
		// Decodes a Page of extended employee records; the TypeReference preserves the generic
		// element type for Jackson.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean,
				new TypeReference<Page<EmployeeExtEbo>>() {
				}, ids);
	}

	public CallWrapper executeAsync(
			final OkHttpApiCallback<Page<EmployeeExtEbo>> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmployeeExtQueryBean queryBean, final Ids ids) {
		// Delivers the same page through callback instead of returning it.
		return executeAsync(callback, systemCode, restDwebPath, serviceDwebContextPath,
				queryBean, new TypeReference<Page<EmployeeExtEbo>>() {
				}, ids);
	}

	public RestResult<Page<EmployeeExtEbo>> querySync(
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmployeeExtQueryBean queryBean, final Ids ids) {
		// Delegates exactly like executeSync.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean,
				new TypeReference<Page<EmployeeExtEbo>>() {
				}, ids);
	}

	public CallWrapper queryAsync(
			final OkHttpApiCallback<Page<EmployeeExtEbo>> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmployeeExtQueryBean queryBean, final Ids ids) {
		// Delegates exactly like executeAsync.
		return executeAsync(callback, systemCode, restDwebPath, serviceDwebContextPath,
				queryBean, new TypeReference<Page<EmployeeExtEbo>>() {
				}, ids);
	}

	/* FKs */

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(
			final String systemCode, final String restDwebPath,
			final EmployeeQueryBean queryBean, final SortTypeEnum order, final Ids ids)
			throws Exception {
		// Loads choices for the employees relation, filtered by queryBean and ordered by order.
		return getFkListSync(systemCode, restDwebPath, "employees", queryBean,
				order,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(
			final String systemCode, final String restDwebPath, final SortTypeEnum order,
			final String keyword, final Ids ids) {
		// Builds a suggestion path from the relation, order and keyword, then sends it as a GET.
		final String resourcePath = makeSuggestPath(systemCode, restDwebPath,
				"employees", order, keyword);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(resourcePath, typeRef, ids);
	}

}
