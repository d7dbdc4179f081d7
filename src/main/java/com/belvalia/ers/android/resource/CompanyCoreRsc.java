/*
 * Client for the company REST resource, built on SdtRsc. The constructor gives the base class the
 * entity and query classes, the three overrides read the system code and URL path parts from
 * Android string resources, and pkToPath turns a company key into a path segment. The execute and
 * query methods only choose the result type, one CompanyEbo or a Page of them, and pass everything
 * else to the inherited executeSync or executeAsync. The suggestApprover methods build an
 * approver-suggestion path for the ErsExpense form and GET it through the client from
 * getOkHttpClient, decoding a list of LabelValueBean items.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.R;
import com.belvalia.ers.android.data.CompanyEbo;
import com.belvalia.ers.android.data.CompanyQueryBean;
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

public class CompanyCoreRsc extends SdtRsc<CompanyEbo, CompanyQueryBean> {

	/**
	 * The two class arguments tell the base class which entity and query types this resource
	 * handles; the overrides below call getString on the inherited context field, so that field
	 * must be set before they run.
	 */
	public CompanyCoreRsc(Context context) {
		super(context, CompanyEbo.class, CompanyQueryBean.class);
	}

	/**
	 * Upper-cased with Locale.US so the code is the same on every device; under a Turkish default
	 * locale, for instance, a plain toUpperCase would turn i into a dotted capital İ.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.ers_service_name).toUpperCase(Locale.US);
	}

	/**
	 * Both path pieces come straight from string resources, so a different server layout means
	 * changing the resource values, not this class.
	 */
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.ers_rest_dweb_path);
	}

	/**
	 * Returned exactly as stored, with no case change, unlike getSystemCode.
	 */
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.ers_service_dweb_context_path);
	}

	/**
	 * A null key gives an empty segment, and a key whose companyOid is null falls back to 0. For
	 * example, companyOid 42 gives "42/", a null companyOid gives "0/", and a null pk gives "".
	 */
	@Override
	protected String pkToPath(CompanyEbo pk) {
		return pk == null ? "" : 
             ((pk.companyOid == null ? 0 : pk.companyOid) + "/");
	}

  /**
   * Passes CompanyEbo.class rather than a page type, so the inherited executeSync decodes the
   * response as a single company instead of a Page.
   */
  public RestResult<CompanyEbo> executeForOneSync(final String userCode, final String comCode, final String orgCode, final CompanyQueryBean queryBean, Ids pathIds) {
    return executeSync(userCode, comCode, orgCode, queryBean, CompanyEbo.class, pathIds);
  }

  /**
   * Async form of executeForOneSync: the callback is typed for one CompanyEbo, and the CallWrapper
   * returned is whatever the inherited executeAsync hands back.
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<CompanyEbo> callback, final String userCode, final String comCode, final String orgCode, final CompanyQueryBean queryBean, Ids pathIds) {
    return executeAsync(callback, userCode, comCode, orgCode, queryBean, CompanyEbo.class, pathIds);
  }

	/**
	 * The anonymous TypeReference subclass keeps the full generic type Page<CompanyEbo>, which a
	 * plain class literal cannot carry because of erasure, so Jackson can decode the page items as
	 * CompanyEbo.
	 */
	public RestResult<Page<CompanyEbo>> executeSync(final String userCode, final String comCode, final String orgCode, final CompanyQueryBean queryBean, Ids pathIds) {
    return executeSync(userCode, comCode, orgCode, queryBean, new TypeReference<Page<CompanyEbo>>(){}, pathIds);
  }
  
	/**
	 * Same page request as executeSync but asynchronous; the result reaches the callback typed as
	 * Page<CompanyEbo>.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<CompanyEbo>> callback, final String userCode, final String comCode, final String orgCode, final CompanyQueryBean queryBean, Ids pathIds) {
		return executeAsync(callback, userCode, comCode, orgCode, queryBean, new TypeReference<Page<CompanyEbo>>(){}, pathIds);
	}

	/**
	 * Has the same body as executeSync above, so both names reach the same inherited call with
	 * identical arguments.
	 */
	public RestResult<Page<CompanyEbo>> querySync(final String userCode, final String comCode, final String orgCode, final CompanyQueryBean queryBean, Ids pathIds) {
    return executeSync(userCode, comCode, orgCode, queryBean, new TypeReference<Page<CompanyEbo>>(){}, pathIds);
  }
  
	/**
	 * Has the same body as executeAsync above.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<CompanyEbo>> callback, final String userCode, final String comCode, final String orgCode, final CompanyQueryBean queryBean, Ids pathIds) {
		return executeAsync(callback, userCode, comCode, orgCode, queryBean, new TypeReference<Page<CompanyEbo>>(){}, pathIds);
	}


	/**
	 * Builds the suggestion path from the two user codes, the fixed form name ErsExpense, the
	 * requester and the sort order, then GETs it and decodes a list of LabelValueBean<String,
	 * Integer>. Any exception from building the path or sending the request goes straight to the
	 * caller, as the throws clause allows.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList101M2(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		// The form name is a literal here and in every sibling method; userCode, intUserCode,
		// requester and suggestSort are passed on unchanged.
		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		// A new token is made on each call; the anonymous subclass is what carries the
		// List<LabelValueBean<String, Integer>> type to the decoder.
		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		// pathIds goes to get unchanged, and unlike the execute methods no query bean is sent.
		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	/**
	 * Every suggestApprover method in this class has this same body, so for equal arguments all of
	 * them request the same ErsExpense path and return the same result type; only the name
	 * suffixes differ.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView101M3(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate101M4(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate101M5(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList102M2(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView102M3(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate102M4(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M5(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	/**
	 * Although the suffix is M6, the request is the same as in the Update102M5 method just above.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M6(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList103M2(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView103M3(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList121M2(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView121M3(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	/**
	 * Like its siblings, this only reads its arguments and keeps no state between calls, so calls
	 * do not depend on one another's order.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate121M5(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList122M2(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView122M3(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList141M2(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView141M3(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList142M2(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView142M3(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList143M2(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

	/**
	 * Last of the suggestApprover set; any change to the path or the result type has to be
	 * repeated in each of these methods to keep them matching.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView143M3(final String userCode,
      final String intUserCode, final SortTypeEnum suggestSort, final String requester, Ids pathIds) throws Exception {

		String sPath = makeEformSuggestApproverPath(
        userCode, intUserCode, "ErsExpense", requester, suggestSort);

		TypeReference<List<LabelValueBean<String, Integer>>> trSuggestApprovers = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

		return getOkHttpClient().get(sPath, trSuggestApprovers, pathIds);
	}

}
