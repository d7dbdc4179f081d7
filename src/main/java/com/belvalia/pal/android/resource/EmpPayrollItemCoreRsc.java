/*
 * Client-side REST access for employee payroll item records, binding the generic SdtRsc base to
 * EmpPayrollItemEbo as the entity type and EmpPayrollItemQueryBean as the query type. The three
 * overridden getters read the service name and path settings from Android string resources, and
 * pkToPath turns an entity's itemOid into a path segment. The CRUD-style methods forward to
 * inherited execute helpers with a concrete result type. The resource methods build a named
 * operation path and PUT an argument object. The FK methods fetch or suggest label/value lists for
 * related records, selected by a relation name.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.EmpPayrollItemCalcPayrollItemArgData;
import com.belvalia.pal.android.data.EmpPayrollItemEbo;
import com.belvalia.pal.android.data.EmpPayrollItemQueryBean;
import com.belvalia.pal.android.data.EmpPayrollItemRecalcAndSaveEmpPayrollItemArgData;
import com.belvalia.pal.android.data.EmpPayrollItemRecalcPayrollItemArgData;
import com.belvalia.pal.android.data.EmpPayrollItemSaveCalcPayrollItemsArgData;
import com.belvalia.pal.android.data.EmpPayrollQueryBean;
import com.belvalia.pal.android.data.EmployeeQueryBean;
import com.belvalia.pal.android.data.PayrollItemMapQueryBean;
import com.belvalia.pal.android.data.PayrollItemQueryBean;
import com.belvalia.pal.android.data.SimpleEmpPayrollItemData;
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
 * The class objects handed to the base constructor are the runtime counterparts of the two type
 * parameters, which Java erases and the base class could not otherwise recover.
 */
public class EmpPayrollItemCoreRsc
		extends
			SdtRsc<EmpPayrollItemEbo, EmpPayrollItemQueryBean> {
	public EmpPayrollItemCoreRsc(final Context context) {
		super(context, EmpPayrollItemEbo.class,
				EmpPayrollItemQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cased with Locale.US so the result does not change with the device locale; under a
		// Turkish default locale, for example, a lowercase 'i' would become a dotted capital
		// instead of 'I'.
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
	protected String pkToPath(final EmpPayrollItemEbo ebo) {
		// A null entity gives an empty string rather than a segment.
		if (ebo == null) {
			return "";
		}
		final StringBuilder sb = new StringBuilder();
		// A null itemOid is written as 0, so itemOid 42 gives "42/" and a missing key gives "0/";
		// the trailing slash is always appended.
		sb.append(ebo.itemOid != null ? ebo.itemOid.intValue() : 0).append("/");
		return sb.toString();
	}

	/* CRUD */

	public RestResult<EmpPayrollItemEbo> executeForOneSync(
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmpPayrollItemQueryBean queryBean, final Ids ids) {
		// Passing EmpPayrollItemEbo.class selects the inherited overload that decodes the response
		// as one record rather than as a page.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean, EmpPayrollItemEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(
			final OkHttpApiCallback<EmpPayrollItemEbo> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmpPayrollItemQueryBean queryBean, final Ids ids) {
		// Asynchronous form of executeForOneSync: the decoded record goes to callback, and the
		// returned CallWrapper stands for the pending call.
		return executeAsync(callback, systemCode, restDwebPath, serviceDwebContextPath,
				queryBean, EmpPayrollItemEbo.class, ids);
	}

	public RestResult<Page<EmpPayrollItemEbo>> executeSync(
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmpPayrollItemQueryBean queryBean, final Ids ids) {
		// The anonymous TypeReference subclass keeps the full generic type Page<EmpPayrollItemEbo>
		// at runtime, which Jackson needs to build the typed records inside the page; a class
		// literal cannot express that nested type.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean,
				new TypeReference<Page<EmpPayrollItemEbo>>() {
				}, ids);
	}

	public CallWrapper executeAsync(
			final OkHttpApiCallback<Page<EmpPayrollItemEbo>> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmpPayrollItemQueryBean queryBean, final Ids ids) {
		// Same request as executeSync, but the page is delivered to callback instead of being
		// returned.
		return executeAsync(callback, systemCode, restDwebPath, serviceDwebContextPath,
				queryBean, new TypeReference<Page<EmpPayrollItemEbo>>() {
				}, ids);
	}

	public RestResult<Page<EmpPayrollItemEbo>> querySync(
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmpPayrollItemQueryBean queryBean, final Ids ids) {
		// Delegates exactly as executeSync does, with the same query and the same Page type, so
		// the two methods give the same result for the same arguments.
		return executeSync(systemCode, restDwebPath,
				serviceDwebContextPath, queryBean,
				new TypeReference<Page<EmpPayrollItemEbo>>() {
				}, ids);
	}

	public CallWrapper queryAsync(
			final OkHttpApiCallback<Page<EmpPayrollItemEbo>> callback,
			final String systemCode, final String restDwebPath,
			final String serviceDwebContextPath, final EmpPayrollItemQueryBean queryBean, final Ids ids) {
		// Mirrors executeAsync in the same way querySync mirrors executeSync.
		return executeAsync(callback, systemCode, restDwebPath, serviceDwebContextPath,
				queryBean, new TypeReference<Page<EmpPayrollItemEbo>>() {
				}, ids);
	}

	/* Resource */

	public RestResult<List<SimpleEmpPayrollItemData>> calcPayrollItemSync(
			final String systemCode, final String restDwebPath,
			final EmpPayrollItemCalcPayrollItemArgData data, final Ids ids) {
		// The path is built from the system code, REST path and operation name only; unlike the
		// CRUD methods, no service context path takes part.
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"calcPayrollItem");
		// The argument object is sent as the PUT body, and the reply is decoded as a list of
		// simple payroll item results; ids goes straight through to the client.
		return getOkHttpClient().put(resourcePath, data,
				new TypeReference<List<SimpleEmpPayrollItemData>>() {
				}, ids);
	}

	public RestResult<List<SimpleEmpPayrollItemData>> recalcPayrollItemSync(
			final String systemCode, final String restDwebPath,
			final EmpPayrollItemRecalcPayrollItemArgData data, final Ids ids) {
		// Same pattern as calcPayrollItemSync, but it uses its own argument type and operation
		// name.
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"recalcPayrollItem");
		return getOkHttpClient().put(resourcePath, data,
				new TypeReference<List<SimpleEmpPayrollItemData>>() {
				}, ids);
	}

	public RestResult<Void> recalcAndSaveEmpPayrollItemSync(
			final String systemCode, final String restDwebPath,
			final EmpPayrollItemRecalcAndSaveEmpPayrollItemArgData data, final Ids ids) {
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"recalcAndSaveEmpPayrollItem");
		// Void.class means no response body is decoded into a value, so the caller gets the
		// outcome from the RestResult alone.
		return getOkHttpClient().put(resourcePath, data, Void.class, ids);
	}

	public RestResult<Void> saveCalcPayrollItemsSync(final String systemCode,
			final String restDwebPath,
			final EmpPayrollItemSaveCalcPayrollItemsArgData data, final Ids ids) {
		final String resourcePath = makeResourcePath(systemCode, restDwebPath,
				"saveCalcPayrollItems");
		// Same body-less reply handling as recalcAndSaveEmpPayrollItemSync, under the
		// saveCalcPayrollItems operation.
		return getOkHttpClient().put(resourcePath, data, Void.class, ids);
	}

	/* FKs */

	public RestResult<List<LabelValueBean<String, Integer>>> getPrItmMapList(
			final String systemCode, final String restDwebPath,
			final PayrollItemMapQueryBean queryBean, final SortTypeEnum order, final Ids ids)
			throws Exception {
		// Loads choices for the prItmMaps relation, filtered by queryBean and ordered by order, as
		// pairs typed String and Integer.
		return getFkListSync(systemCode, restDwebPath, "prItmMaps", queryBean,
				order,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestPrItmMapList(
			final String systemCode, final String restDwebPath, final SortTypeEnum order,
			final String keyword, final Ids ids) {
		// The suggestion path carries the relation name, the sort order and the typed keyword, and
		// the request then goes out as a GET rather than the PUT used by the resource methods.
		final String resourcePath = makeSuggestPath(systemCode, restDwebPath,
				"prItmMaps", order, keyword);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(resourcePath, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getPayrollItemList(
			final String systemCode, final String restDwebPath,
			final PayrollItemQueryBean queryBean, final SortTypeEnum order, final Ids ids)
			throws Exception {
		// Same as getPrItmMapList but for the payrollItems relation with a PayrollItemQueryBean
		// filter.
		return getFkListSync(systemCode, restDwebPath, "payrollItems",
				queryBean, order,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestPayrollItemList(
			final String systemCode, final String restDwebPath, final SortTypeEnum order,
			final String keyword, final Ids ids) {
		// Keyword suggestions for the payrollItems relation, built the same way as
		// suggestPrItmMapList.
		final String resourcePath = makeSuggestPath(systemCode, restDwebPath,
				"payrollItems", order, keyword);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(resourcePath, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(
			final String systemCode, final String restDwebPath,
			final EmployeeQueryBean queryBean, final SortTypeEnum order, final Ids ids)
			throws Exception {
		// Choice list for the employees relation, filtered by an EmployeeQueryBean.
		return getFkListSync(systemCode, restDwebPath, "employees", queryBean,
				order,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(
			final String systemCode, final String restDwebPath, final SortTypeEnum order,
			final String keyword, final Ids ids) {
		// Keyword suggestions for the employees relation.
		final String resourcePath = makeSuggestPath(systemCode, restDwebPath,
				"employees", order, keyword);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(resourcePath, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmpPayrollList(
			final String systemCode, final String restDwebPath,
			final EmpPayrollQueryBean queryBean, final SortTypeEnum order, final Ids ids)
			throws Exception {
		// Choice list for the empPayrolls relation, filtered by an EmpPayrollQueryBean.
		return getFkListSync(systemCode, restDwebPath, "empPayrolls",
				queryBean, order,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {
				}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpPayrollList(
			final String systemCode, final String restDwebPath, final SortTypeEnum order,
			final String keyword, final Ids ids) {
		// Keyword suggestions for the empPayrolls relation; the decoded type matches the other
		// suggest methods.
		final String resourcePath = makeSuggestPath(systemCode, restDwebPath,
				"empPayrolls", order, keyword);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(resourcePath, typeRef, ids);
	}

}
