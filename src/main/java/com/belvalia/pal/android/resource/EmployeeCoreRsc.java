/*
 * Client-side REST access for employee records, binding SdtRsc to EmployeeEbo and
 * EmployeeQueryBean. The configuration getters read the service name and paths from Android string
 * resources, and pkToPath turns empOid into the key segment. The CRUD-style methods pass a query
 * to inherited execute helpers with a concrete result type. The resource methods build a named
 * operation path and PUT either an argument object or no body. Each reply is then decoded into a
 * single record, a list, or nothing.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.AdvancedEmpChangeLogData;
import com.belvalia.pal.android.data.EmpProfileData;
import com.belvalia.pal.android.data.EmployeeEbo;
import com.belvalia.pal.android.data.EmployeeImportEmployeesArgData;
import com.belvalia.pal.android.data.EmployeeListByPayrollStartEndDateArgData;
import com.belvalia.pal.android.data.EmployeeListEmpChangeHistoryArgData;
import com.belvalia.pal.android.data.EmployeeQueryBean;
import com.belvalia.pal.android.data.InfoItemDialogData;
import com.ralvovo.ama.data.Ids;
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

/**
 * The entity and query classes given to the base constructor let it work with the erased type
 * parameters at runtime.
 */
public class EmployeeCoreRsc extends SdtRsc<EmployeeEbo, EmployeeQueryBean> {
	public EmployeeCoreRsc(final Context context) {
		super(context, EmployeeEbo.class, EmployeeQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased service code the same on every device locale.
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
	protected String pkToPath(final EmployeeEbo ebo) {
		if (ebo == null) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		sb.append(ebo.empOid != null ? ebo.empOid.intValue() : 0).append("/");
		return sb.toString();
	}

	/* CRUD */

	public RestResult<EmployeeEbo> executeForOneSync(final String systemCode,
			final String restDwebPath, final String serviceDwebContextPath,
			final EmployeeQueryBean queryBean, final Ids ids) {
		// The EmployeeEbo class literal selects the inherited overload that decodes a single
		// employee instead of a page.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean, EmployeeEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(
			final OkHttpApiCallback<EmployeeEbo> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath,
			final EmployeeQueryBean queryBean, final Ids ids) {
		// Callback form of executeForOneSync; the returned CallWrapper represents the pending
		// call.
		return executeAsync(callback, systemCode, restDwebPath,
				serviceDwebContextPath, queryBean, EmployeeEbo.class, ids);
	}

	public RestResult<Page<EmployeeEbo>> executeSync(final String systemCode,
			final String restDwebPath, final String serviceDwebContextPath,
			final EmployeeQueryBean queryBean, final Ids ids) {
		// Decodes the reply as a Page of employees; the anonymous TypeReference keeps the generic
		// element type available to Jackson at runtime.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean,
				new TypeReference<Page<EmployeeEbo>>() {
				}, ids);
	}

	public CallWrapper executeAsync(
			final OkHttpApiCallback<Page<EmployeeEbo>> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath,
			final EmployeeQueryBean queryBean, final Ids ids) {
		// Page-returning request as in executeSync, delivered through callback.
		return executeAsync(callback, systemCode, restDwebPath,
				serviceDwebContextPath, queryBean,
				new TypeReference<Page<EmployeeEbo>>() {
				}, ids);
	}

	public RestResult<Page<EmployeeEbo>> querySync(final String systemCode,
			final String restDwebPath, final String serviceDwebContextPath,
			final EmployeeQueryBean queryBean, final Ids ids) {
		// Same delegation as executeSync, so both return the same page for the same query.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean,
				new TypeReference<Page<EmployeeEbo>>() {
				}, ids);
	}

	public CallWrapper queryAsync(
			final OkHttpApiCallback<Page<EmployeeEbo>> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath,
			final EmployeeQueryBean queryBean, final Ids ids) {
		// Same delegation as executeAsync.
		return executeAsync(callback, systemCode, restDwebPath,
				serviceDwebContextPath, queryBean,
				new TypeReference<Page<EmployeeEbo>>() {
				}, ids);
	}

	/* Resource */

	public RestResult<EmployeeEbo> update2HrsSync(final String systemCode,
			final String restDwebPath, final EmployeeEbo data, final Ids ids) {
		// Unlike the other resource calls, the entity itself is also passed to the path builder,
		// using its four-argument form.
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"update2Hrs", data);
		// The employee is sent as the PUT body, and the reply is decoded back into an EmployeeEbo.
		return getOkHttpClient().put(resourcePath, data, EmployeeEbo.class, ids);
	}

	public RestResult<Void> addInfoItemSync(final String systemCode,
			final String restDwebPath, final InfoItemDialogData data, final Ids ids) {
		// Sends an InfoItemDialogData body; Void.class means no reply value is decoded.
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"addInfoItem");
		return getOkHttpClient().put(resourcePath, data, Void.class, ids);
	}

	public RestResult<List<AdvancedEmpChangeLogData>> listEmpChangeHistorySync(
			final String systemCode, final String restDwebPath, final EmployeeListEmpChangeHistoryArgData data, final Ids ids) {
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"listEmpChangeHistory");
		// Sends the history arguments and decodes the reply as a list of change log entries.
		return getOkHttpClient().put(resourcePath, data,
				new TypeReference<List<AdvancedEmpChangeLogData>>(){}, ids);
	}

	public RestResult<List<EmployeeEbo>> listByPayrollStartEndDateSync(
			final String systemCode, final String restDwebPath, final EmployeeListByPayrollStartEndDateArgData data, final Ids ids) {
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"listByPayrollStartEndDate");
		// Sends the payroll date arguments and decodes the reply as a list of full employee
		// records.
		return getOkHttpClient().put(resourcePath, data,
				new TypeReference<List<EmployeeEbo>>(){}, ids);
	}

	public RestResult<Void> importEmployeesSync(
			final String systemCode, final String restDwebPath, final EmployeeImportEmployeesArgData data, final Ids ids) {
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"importEmployees");
		// The import arguments go in the body, and the outcome is known only from the RestResult.
		return getOkHttpClient().put(resourcePath, data, Void.class, ids);
	}

	public RestResult<Void> downloadExamplesSync(
			final String systemCode, final String restDwebPath, final Ids ids) {
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"downloadExamples");
		// A null body is sent, because the operation takes no argument object, and no reply value
		// is decoded.
		return getOkHttpClient().put(resourcePath, null, Void.class, ids);
	}

	public RestResult<List<EmpProfileData>> listAllEmpProfilesSync(
			final String systemCode, final String restDwebPath, final Ids ids) {
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"listAllEmpProfiles");
		// Also sends a null body, but here the reply is decoded as a list of employee profiles.
		return getOkHttpClient().put(resourcePath, null,
				new TypeReference<List<EmpProfileData>>(){}, ids);
	}

	public RestResult<UploadFileInfo> uploadPhoto(final Uri uri, final Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getPhotoPath(final String systemCode, final EmployeeEbo ebo) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadPhoto(final String systemCode, final EmployeeEbo ebo,
			final Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}

	public RestResult<UploadFileInfo> uploadUploadFile(final Uri uri, final Ids ids) {
		throw new UnsupportedOperationException("TBD");
	}

	public String getUploadFilePath(final String systemCode, final EmployeeEbo ebo) {
		throw new UnsupportedOperationException("TBD");
	}

	public File downloadUploadFile(final String systemCode,
			final EmployeeEbo ebo, final Ids ids) throws RestException {
		throw new UnsupportedOperationException("TBD");
	}
}
