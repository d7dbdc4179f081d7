/*
 * Builds and sends REST calls about employee records to the CCN service, on top of the generic
 * SdtRsc resource, which supplies path building and the HTTP client. The protected overrides give
 * the base class its system code and web paths, read from Android string resources, and pkToPath
 * turns an employee's key into a path segment. Each public method builds a path from tenantId,
 * orgCode and an operation or attribute name, then issues a single PUT or GET whose JSON reply is
 * decoded into the type given by a Class or a TypeReference. Every method forwards pks to that
 * call unchanged. The Sync methods return the RestResult directly, while the two Async variants
 * hand the reply to an OkHttpApiCallback and return a CallWrapper for the pending call.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.EmployeeMonthlyPunchData;
import com.belvalia.ccn.android.data.GroupSummaryQueryBean;
import com.belvalia.ccn.android.data.HrsDepartmentQueryBean;
import com.belvalia.ccn.android.data.HrsEmployeeBatchUpdateCcnLocationArgData;
import com.belvalia.ccn.android.data.HrsEmployeeBatchUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.data.HrsEmployeeCountWorkingHourArgData;
import com.belvalia.ccn.android.data.HrsEmployeeEbo;
import com.belvalia.ccn.android.data.HrsEmployeeGetEmployeePunchDetailsArgData;
import com.belvalia.ccn.android.data.HrsEmployeeGetMonthlyPunchArgData;
import com.belvalia.ccn.android.data.HrsEmployeeGetMyMonthlyPunchArgData;
import com.belvalia.ccn.android.data.HrsEmployeeListByGroupSummaryArgData;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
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
 * Binds the generic SdtRsc to the employee entity HrsEmployeeEbo and its query bean
 * HrsEmployeeQueryBean, and adds the employee-specific operations, foreign-key lookups and
 * approver suggestions.
 */
public class HrsEmployeeCoreRsc extends SdtRsc<HrsEmployeeEbo, HrsEmployeeQueryBean> {

	/**
	 * Generic parameters are erased at runtime, so the entity and query-bean classes are passed as
	 * Class objects alongside the type arguments.
	 */
	public HrsEmployeeCoreRsc(Context context) {
		super(context, HrsEmployeeEbo.class, HrsEmployeeQueryBean.class);
	}

    @Override
    protected String getSystemCode() {
        // Uppercasing with Locale.US makes the result independent of the device locale; under a
        // Turkish default locale, for example, "i" would otherwise become a dotted capital I.
        return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from string resources on each call, so a different build configuration can point at
        // another path without code changes.
        return context.getString(R.string.ccn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ccn_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(HrsEmployeeEbo ebo) {
        // A null entity yields an empty segment rather than a NullPointerException.
        if (ebo == null) {
            return "";
        }
        // Only one key field is written, so the builder holds a single "id/" segment.
        StringBuilder  sb = new StringBuilder ();

        // A missing empOid is written as 0, so empOid 42 gives "42/" and a null empOid gives "0/";
        // the trailing slash is part of the segment.
        sb.append(ebo.empOid != null ? ebo.empOid.intValue() : 0).append("/");         

        return sb.toString();
    }

    /**
     * Fetches a single entity. A plain class literal is enough here because HrsEmployeeEbo is not
     * generic, unlike the Page results below.
     */
    public RestResult<HrsEmployeeEbo> executeForOneSync(String tenantId,
                                                        String orgCode,
                                                        String sessionKey,
                                                        HrsEmployeeQueryBean qb,
                                                        Ids pks) {
        // Resolves to the base-class executeSync overload that takes a Class, not to this class's
        // five-argument executeSync, because the extra Class argument changes the signature.
        return executeSync(tenantId, orgCode, sessionKey, qb, HrsEmployeeEbo.class, pks);
    }

    /**
     * Asynchronous form of executeForOneSync: the callback receives the decoded HrsEmployeeEbo,
     * and the returned CallWrapper refers to the in-flight request.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsEmployeeEbo> callback,
                                          String tenantId,
                                          String orgCode,
                                          String sessionKey,
                                          HrsEmployeeQueryBean qb,
                                          Ids pks) {
        return executeAsync(callback, tenantId, orgCode, sessionKey, qb, HrsEmployeeEbo.class, pks);
    }

    /**
     * Query returning a Page of employees. This overload and the base-class one differ only by the
     * TypeReference argument, so removing it would not change which call the base class makes.
     */
    public RestResult<Page<HrsEmployeeEbo>> executeSync(String tenantId,
                                                        String orgCode,
                                                        String sessionKey,
                                                        HrsEmployeeQueryBean qb,
                                                        Ids pks) {
        // The empty braces create an anonymous TypeReference subclass, which keeps the full
        // Page<HrsEmployeeEbo> type available to Jackson at runtime; Page.class alone would lose
        // the element type.
        return executeSync(tenantId, orgCode, sessionKey, qb, new TypeReference<Page<HrsEmployeeEbo>>() {
        }, pks);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback,
                                    String tenantId,
                                    String orgCode,
                                    String sessionKey,
                                    HrsEmployeeQueryBean qb,
                                    Ids pks) {
        // Same request as executeSync, but the decoded page is delivered to the callback instead
        // of being returned.
        return executeAsync(callback, tenantId, orgCode, sessionKey, qb, new TypeReference<Page<HrsEmployeeEbo>>() {
        }, pks);
    }

    // alias
    public RestResult<Page<HrsEmployeeEbo>> querySync(String tenantId,
                                                      String orgCode,
                                                      String sessionKey,
                                                      HrsEmployeeQueryBean rbQb,
                                                      Ids pks) {
        // Sends exactly the same request as executeSync; only the method name and the parameter
        // name rbQb differ.
        return executeSync(tenantId, orgCode, sessionKey, rbQb, new TypeReference<Page<HrsEmployeeEbo>>() {
        }, pks);
    }

    // alias
    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback,
                                  String tenantId,
                                  String orgCode,
                                  String sessionKey,
                                  HrsEmployeeQueryBean rbQb,
                                  Ids pks) {
        // Sends exactly the same request as executeAsync, forwarding the callback and rbQb.
        return executeAsync(callback, tenantId, orgCode, sessionKey, rbQb, new TypeReference<Page<HrsEmployeeEbo>>() {
        }, pks);
    }

    /**
     * Lists employees through the listActive operation. It takes no query bean, so any filtering
     * is decided by the server.
     */
    public RestResult<List<HrsEmployeeEbo>> listActiveSync(
        String tenantId,
        String orgCode,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "listActive");
        // The request is a PUT with a null body: the operation name in the path alone selects what
        // is returned, decoded as a plain List rather than a Page.
        return getOkHttpClient().put(sPath, null, new TypeReference<List<HrsEmployeeEbo>>() {}, pks);
    }

    /**
     * Lists employees through the listCcnRequired operation, using the same null-body PUT pattern
     * as listActiveSync.
     */
    public RestResult<List<HrsEmployeeEbo>> listCcnRequiredSync(
        String tenantId,
        String orgCode,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "listCcnRequired");
        // The result is decoded as a List of HrsEmployeeEbo, so no paging information comes back.
        return getOkHttpClient().put(sPath, null, new TypeReference<List<HrsEmployeeEbo>>() {}, pks);
    }

    /**
     * Lists employees matching the criteria in argData. Unlike the two list methods above, the
     * criteria travel in the request body.
     */
    public RestResult<List<HrsEmployeeEbo>> listByGroupSummarySync(
        String tenantId,
        String orgCode,
        HrsEmployeeListByGroupSummaryArgData argData,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "listByGroupSummary");
        // argData is serialized as the PUT body, and the reply is decoded as a plain List of
        // employees.
        return getOkHttpClient().put(sPath, argData, new TypeReference<List<HrsEmployeeEbo>>() {}, pks);
    }

    /**
     * Counts working hours for one employee. The employee identifies the target through the path,
     * while the counting parameters go in argData.
     */
    public RestResult<HrsEmployeeEbo> countWorkingHourSync(
        String tenantId,
        String orgCode,
        HrsEmployeeEbo activeRecord,
        HrsEmployeeCountWorkingHourArgData argData,
        Ids pks) {
        // This makeResourcePath overload also takes activeRecord, so the path names a specific
        // employee and not only the operation.
        String sPath = makeResourcePath(tenantId, orgCode, "countWorkingHour", activeRecord);
        // Only argData is sent as the body, not activeRecord; the reply is one HrsEmployeeEbo
        // decoded with a class literal.
        return getOkHttpClient().put(sPath, argData, HrsEmployeeEbo.class, pks);
    }

    /**
     * Applies a ccnRequired change to several employees at once, as described by argData.
     */
    public RestResult<Void> batchUpdateCcnRequiredSync(
        String tenantId,
        String orgCode,
        HrsEmployeeBatchUpdateCcnRequiredArgData argData,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "batchUpdateCcnRequired");
        // Void.class means no response payload is expected, so callers read only the RestResult
        // status.
        return getOkHttpClient().put(sPath, argData, Void.class, pks);
    }

    /**
     * Batch counterpart for CCN locations. It follows the same PUT-with-argData and Void-result
     * pattern as batchUpdateCcnRequiredSync.
     */
    public RestResult<Void> batchUpdateCcnLocationSync(
        String tenantId,
        String orgCode,
        HrsEmployeeBatchUpdateCcnLocationArgData argData,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "batchUpdateCcnLocation");
        // No entity comes back, so a caller that needs the updated employees must query them
        // again.
        return getOkHttpClient().put(sPath, argData, Void.class, pks);
    }

    /**
     * Sets the ccnRequired state on one employee. The server returns the record, which is decoded
     * into a new HrsEmployeeEbo.
     */
    public RestResult<HrsEmployeeEbo> enableCcnRequiredSync(
        String tenantId,
        String orgCode,
        HrsEmployeeEbo activeRecord,
        Ids pks) {
        // activeRecord is used twice here, once to build the path and once as the request body, so
        // it must be non-null and carry its key.
        String sPath = makeResourcePath(tenantId, orgCode, "enableCcnRequired", activeRecord);
        // Sending the whole record lets the server see its current fields; the returned entity,
        // not activeRecord, reflects the result.
        return getOkHttpClient().put(sPath, activeRecord, HrsEmployeeEbo.class, pks);
    }

    /**
     * Mirror of enableCcnRequiredSync that differs only in the operation name.
     */
    public RestResult<HrsEmployeeEbo> disableCcnRequiredSync(
        String tenantId,
        String orgCode,
        HrsEmployeeEbo activeRecord,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "disableCcnRequired", activeRecord);
        // Same record-as-body PUT as enableCcnRequiredSync; the returned entity should replace the
        // caller's copy.
        return getOkHttpClient().put(sPath, activeRecord, HrsEmployeeEbo.class, pks);
    }

    /**
     * Toggles outer punching for one employee, using the same record-in-path and record-as-body
     * pattern as the ccnRequired toggles.
     */
    public RestResult<HrsEmployeeEbo> enableOuterPunchSync(
        String tenantId,
        String orgCode,
        HrsEmployeeEbo activeRecord,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "enableOuterPunch", activeRecord);
        // The reply is the server's view of the employee after the change.
        return getOkHttpClient().put(sPath, activeRecord, HrsEmployeeEbo.class, pks);
    }

    /**
     * Counterpart of enableOuterPunchSync, differing only in the operation name.
     */
    public RestResult<HrsEmployeeEbo> disableOuterPunchSync(
        String tenantId,
        String orgCode,
        HrsEmployeeEbo activeRecord,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "disableOuterPunch", activeRecord);
        // As with the other toggles, the caller's activeRecord is not updated in place; use the
        // returned entity.
        return getOkHttpClient().put(sPath, activeRecord, HrsEmployeeEbo.class, pks);
    }

    /**
     * Fetches a month of punch data for the employee or employees described by argData. The reply
     * uses its own EmployeeMonthlyPunchData type, not the employee entity.
     */
    public RestResult<EmployeeMonthlyPunchData> getMonthlyPunchSync(
        String tenantId,
        String orgCode,
        HrsEmployeeGetMonthlyPunchArgData argData,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "getMonthlyPunch");
        // The month and target travel in the PUT body, and the reply is decoded with a class
        // literal.
        return getOkHttpClient().put(sPath, argData, EmployeeMonthlyPunchData.class, pks);
    }

    /**
     * Like getMonthlyPunchSync, but under the getMyMonthlyPunch operation and with its own
     * argument type.
     */
    public RestResult<EmployeeMonthlyPunchData> getMyMonthlyPunchSync(
        String tenantId,
        String orgCode,
        HrsEmployeeGetMyMonthlyPunchArgData argData,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "getMyMonthlyPunch");
        // Decodes into the same EmployeeMonthlyPunchData type, so both monthly calls can share
        // display code.
        return getOkHttpClient().put(sPath, argData, EmployeeMonthlyPunchData.class, pks);
    }

    /**
     * Fetches punch details for the employee given by argData. The reply arrives as an
     * HrsEmployeeEbo, so the details are carried on the employee entity itself.
     */
    public RestResult<HrsEmployeeEbo> getEmployeePunchDetailsSync(
        String tenantId,
        String orgCode,
        HrsEmployeeGetEmployeePunchDetailsArgData argData,
        Ids pks) {
        String sPath = makeResourcePath(tenantId, orgCode, "getEmployeePunchDetails");
        // PUT with argData as the body, decoded as a single entity.
        return getOkHttpClient().put(sPath, argData, HrsEmployeeEbo.class, pks);
    }

    //---------------------------------
    // Foreign Key List Method
    //---------------------------------
    /**
     *  Lookup a list of groupSumKeys for associating foreign key value (attrName=groupSumKeys) purpose. 
     *  
     * Most likely the list of groupSumKeys is different search-criteria (ie. different fields in GroupSummaryQueryBean and/or different format of display label than 
     * those defined in GroupSummaryQueryBean itself.
     * @param tenantId Customer ID.
     * @param orgCode branch/shop/partner ID.
     * @param queryBean Entity Query Bean
     * @param sortType Sort order
     * @param pks ActiveRecord-id's.
     * @return The LabelValueBean List object with new search criteria and display format.
     * @throws Exception 
     */
    public RestResult<List<LabelValueBean<String,  String>>> getGroupSumKeyList(
	                                            String tenantId,
	                                            String orgCode,
	                                            GroupSummaryQueryBean queryBean,
	                                            SortTypeEnum sortType,
	                                            Ids pks) throws Exception {

		// Delegates to the base-class foreign-key lookup under the attribute name "groupSumKeys".
		// The value type String in the TypeReference has to match what the server returns for that
		// attribute.
		return getFkListSync(tenantId, 
		                     orgCode, 
		                     "groupSumKeys", 
		                     queryBean, 
		                     sortType, 
		                     new TypeReference<List<LabelValueBean<String,  String>>>(){}, 
		                     pks);
    }
    
    /**
     * Lookup a list for associating foreign key value (attrName=groupSumKeys) purpose.
     * @param tenantId Customer ID.
     * @param orgCode branch/shop/partner ID.
     * @param query Query String
     * @param sortType Sort order
     * @param pks ActiveRecord-id's.
     * @return The List object.
     */
    public RestResult<List<LabelValueBean<String, String>>> suggestGroupSumKeyList(String tenantId,
										              String orgCode,
					                                  SortTypeEnum sortType,
										              String query,
										              Ids pks) {
		// Builds a suggestion path from the attribute name, sort type and the free-text query
		// typed so far.
		String sPath = makeSuggestPath(tenantId, orgCode, "groupSumKeys", sortType, query);

		// The anonymous TypeReference keeps the LabelValueBean<String, String> element type, which
		// Jackson needs in order to decode each label/value pair.
		TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {
		};
		// Suggestions are read with a GET and carry no body, unlike the PUT operations above.
		return getOkHttpClient().get(sPath, typeRef, pks);
	}

    /**
     *  Lookup a list of departments for associating foreign key value (attrName=departments) purpose. 
     *  
     * Most likely the list of departments is different search-criteria (ie. different fields in HrsDepartmentQueryBean and/or different format of display label than 
     * those defined in HrsDepartmentQueryBean itself.
     * @param tenantId Customer ID.
     * @param orgCode branch/shop/partner ID.
     * @param queryBean Entity Query Bean
     * @param sortType Sort order
     * @param pks ActiveRecord-id's.
     * @return The LabelValueBean List object with new search criteria and display format.
     * @throws Exception 
     */
    public RestResult<List<LabelValueBean<String,  Integer>>> getDepartmentList(
	                                            String tenantId,
	                                            String orgCode,
	                                            HrsDepartmentQueryBean queryBean,
	                                            SortTypeEnum sortType,
	                                            Ids pks) throws Exception {

		// Same foreign-key lookup as getGroupSumKeyList but under the attribute name
		// "departments". The values decode as Integer, so department keys are numeric on the wire.
		return getFkListSync(tenantId, 
		                     orgCode, 
		                     "departments", 
		                     queryBean, 
		                     sortType, 
		                     new TypeReference<List<LabelValueBean<String,  Integer>>>(){}, 
		                     pks);
    }
    
    /**
     * Lookup a list for associating foreign key value (attrName=departments) purpose.
     * @param tenantId Customer ID.
     * @param orgCode branch/shop/partner ID.
     * @param query Query String
     * @param sortType Sort order
     * @param pks ActiveRecord-id's.
     * @return The List object.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String tenantId,
										              String orgCode,
					                                  SortTypeEnum sortType,
										              String query,
										              Ids pks) {
		// Note that sortType comes before query in this call, matching makeSuggestPath's parameter
		// order.
		String sPath = makeSuggestPath(tenantId, orgCode, "departments", sortType, query);

		// Integer values here mirror getDepartmentList, so both department lookups yield the same
		// element type.
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		// A plain GET whose result is not cached, so each keystroke-driven call makes a new
		// request.
		return getOkHttpClient().get(sPath, typeRef, pks);
	}

    //---------------------------------
    // Reassign Query Method
    //---------------------------------
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Suggests approvers for the "CcnPunchMakeUp" form. makeEformSuggestApproverPath takes
        // query before sortType, the reverse of this method's own parameter order, so reordering
        // the arguments here would send the sort type as the search text.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        // Every approver suggestion decodes to label/value pairs with Integer values.
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // GET request; pks is forwarded just as in the other suggestion methods.
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same request as the Create102M4 variant. Only the method name differs, so the
        // form name, not the method, decides which approvers come back.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Uses the "CcnPunchAppeal" form name; the path otherwise follows the same pattern as the
        // punch make-up variants.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchAppeal", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Uses the "CcnShiftPunchMakeUp" form name, with the same query-then-sortType argument
        // order.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnShiftPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Uses the "CcnShiftPunchAppeal" form name.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnShiftPunchAppeal", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Uses the "CcnShiftBreakMakeUp" form name.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnShiftBreakMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Uses the "CcnShiftBreakAppeal" form name.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnShiftBreakAppeal", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Uses the "CcnShiftBreakCancel" form name.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnShiftBreakCancel", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Same "CcnPunchMakeUp" request as the 102 variants; all the CcnPunchMakeUp methods that
        // follow are interchangeable in what they send.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Identical to the List111M2 request, so a change to one CcnPunchMakeUp variant does not
        // affect the others unless it is repeated in each.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Sends the same "CcnPunchMakeUp" request as the variants above.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchMakeUp", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Uses the "CcnPunchAppeal" form name, the same request as
        // suggestApprover4CcnPunchAppealInUpdate102M5.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchAppeal", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String tenantId,
        String orgCode,
        SortTypeEnum sortType, 
        String query,
        Ids pks) throws Exception {

        // Identical to the 151M5 variant; only the method name differs.
        String sPath = makeEformSuggestApproverPath(tenantId, orgCode, "CcnPunchAppeal", query, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(sPath, typeRef, pks);
    }

}
