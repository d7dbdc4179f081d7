/*
 * Configures the shared SdtRsc REST resource for expense flow log records. It supplies the service
 * code and the REST and context paths, all read from string resources, and turns a record's key
 * into a path segment. The execute and query methods forward to the base class's
 * executeSync/executeAsync with the concrete result type, either one ExpenseFlowLogEbo or a Page
 * of them, passed as a Class or a Jackson TypeReference. The remaining methods build a path for
 * the "expenses" relation or for approver suggestions on "ErsExpense" and run a blocking GET
 * through getOkHttpClient(). Asynchronous variants return a CallWrapper and hand their result to
 * the supplied callback.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;

import com.belvalia.ers.R;
import com.belvalia.ers.android.data.ExpenseFlowLogEbo;
import com.belvalia.ers.android.data.ExpenseFlowLogQueryBean;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Binds the generic base resource to ExpenseFlowLogEbo records and ExpenseFlowLogQueryBean
 * filters. It declares no fields of its own, so each call's state lives in its arguments and in
 * what the base class holds, such as the inherited context.
 */
public class ExpenseFlowLogCoreRsc extends SdtRsc<ExpenseFlowLogEbo, ExpenseFlowLogQueryBean> {
	public ExpenseFlowLogCoreRsc(Context context) {
		// The two class literals tell the base class which entity and query types this resource
		// works with; the Context is kept by the base and read by the path getters below.
		super(context, ExpenseFlowLogEbo.class, ExpenseFlowLogQueryBean.class);
	}
	
	@Override
	protected String getSystemCode()
	{
		 // Locale.US makes the upper-casing independent of the device locale; under a Turkish
		 // locale, for example, a lowercase "i" would otherwise become a dotted capital and give a
		 // different system code.
		 return context.getString(R.string.ers_service_name).toUpperCase(Locale.US);
	}
	
	@Override
	protected String getRestDwebPath()
	{
		return context.getString(R.string.ers_rest_dweb_path);
	}

	/**
	 * Like the two getters above, this reads its value from string resources through the inherited
	 * context on every call rather than caching it.
	 */
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.ers_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(ExpenseFlowLogEbo ebo) {
		// A null record yields an empty key segment, so the path built from it carries no key at
		// all instead of failing.
		if (ebo == null)
			return "";

		// The leading "" forces string concatenation. A non-null logOidEnc value X gives "X/", a
		// null one gives "0/", and the trailing slash makes the key end its own path segment.
		return "" + (ebo.logOidEnc != null ? ebo.logOidEnc : 0) + "/";
	}

	/**
	 * Passing ExpenseFlowLogEbo.class asks the base for a single decoded record rather than a
	 * page. p1, p2 and p3 are handed on unchanged, so their meaning is set by the base class's
	 * executeSync.
	 */
	public RestResult<ExpenseFlowLogEbo> executeForOneSync(String p1, String p2, String p3, ExpenseFlowLogQueryBean reqBody, Ids ids) {
		 return executeSync(p1, p2, p3, reqBody, ExpenseFlowLogEbo.class, ids);
	}

	/**
	 * Returns as soon as the call is queued; the single record, or the failure, arrives later
	 * through apiCallback rather than as a return value.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<ExpenseFlowLogEbo> apiCallback, String p1, String p2, String p3, ExpenseFlowLogQueryBean reqBody, Ids ids) {
		 return executeAsync(apiCallback, p1, p2, p3, reqBody, ExpenseFlowLogEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference subclass keeps the full generic type Page<ExpenseFlowLogEbo> at
	 * runtime, which a class literal cannot carry because of erasure, so the page's items are
	 * decoded as ExpenseFlowLogEbo.
	 */
	public RestResult<Page<ExpenseFlowLogEbo>> executeSync(String p1, String p2, String p3, ExpenseFlowLogQueryBean reqBody, Ids ids) {
		return executeSync(p1, p2, p3, reqBody,
	 			new TypeReference<Page<ExpenseFlowLogEbo>>() {}, ids);
	}

	 /**
	  * Asynchronous form of the page call above, with the same TypeReference, so the callback
	  * receives a Page<ExpenseFlowLogEbo>.
	  */
	 public CallWrapper executeAsync(OkHttpApiCallback<Page<ExpenseFlowLogEbo>> apiCallback, String p1, String p2, String p3, ExpenseFlowLogQueryBean reqBody, Ids ids) {
	 	return executeAsync(apiCallback, p1, p2, p3, reqBody,
	 			new TypeReference<Page<ExpenseFlowLogEbo>>() {}, ids);
	 }
	

	/**
	 * Makes the same executeSync call as executeSync above with identical arguments, so both names
	 * return the same result for the same input.
	 */
	public RestResult<Page<ExpenseFlowLogEbo>> querySync(String p1, String p2, String p3, ExpenseFlowLogQueryBean reqBody, Ids ids) {
		return executeSync(p1, p2, p3, reqBody,
	 			new TypeReference<Page<ExpenseFlowLogEbo>>() {}, ids);
	}

	 /**
	  * Same call as executeAsync above; the page is delivered through apiCallback.
	  */
	 public CallWrapper queryAsync(OkHttpApiCallback<Page<ExpenseFlowLogEbo>> apiCallback, String p1, String p2, String p3, ExpenseFlowLogQueryBean reqBody, Ids ids) {
	 	return executeAsync(apiCallback, p1, p2, p3, reqBody,
	 			new TypeReference<Page<ExpenseFlowLogEbo>>() {}, ids);
	 }
	
	/*FK*/

	public RestResult<java.util.List<LabelValueBean<String,String>>> getExpenseList(String p1, String p2, ExpenseQueryBean fkQueryBean, SortTypeEnum sortType, Ids ids) throws Exception {
			// Asks the base class for the foreign-key list of the "expenses" relation, filtered by
			// fkQueryBean and ordered by sortType, and decodes it as label/value pairs with String
			// values.
			return getFkListSync(p1, p2, "expenses", fkQueryBean, sortType,
	 			new TypeReference<java.util.List<LabelValueBean<String,String>>>() {}, ids);
	}
	
	 /**
	  * Builds the suggest path from the "expenses" relation and runs a synchronous GET through the
	  * shared OkHttp client. The client returns the type that typeRef describes.
	  */
	 public RestResult<java.util.List<LabelValueBean<String,String>>> suggestExpenseList(String oid, String suggestQuery, SortTypeEnum sort, String queryText, Ids ids) {
		// oid, suggestQuery, sort and queryText all go into the path; the GET sends no request
		// body.
		String path = makeSuggestPath(oid, suggestQuery, "expenses", sort, queryText);
		final TypeReference<java.util.List<LabelValueBean<String,String>>> typeRef =
				new TypeReference<java.util.List<LabelValueBean<String,String>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}
	
		/**
		 * Every suggestApprover4ErsExpense method from here to the end of the class has this same
		 * body. Each builds its path only from p1, p2, "ErsExpense", queryText and sortType, so
		 * the suffix in a method's name never reaches the request, and each returns label/value
		 * pairs with Integer values.
		 */
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList101M2(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			// This helper takes queryText before sortType, the opposite order from makeSuggestPath
			// above; keep the argument order when copying these calls.
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			// Blocks the calling thread until the response arrives; any failure the client raises
			// leaves through the method's throws Exception.
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView101M3(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInCreate101M4(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInUpdate101M5(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList102M2(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView102M3(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInCreate102M4(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInUpdate102M5(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		/**
		 * Update102 has two variants, M5 and M6, that send the same request and return the same
		 * result.
		 */
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInUpdate102M6(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList103M2(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView103M3(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList121M2(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView121M3(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInUpdate121M5(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			// Because of erasure this cast is checked only at compile time, so this method and the
			// others that cast behave exactly like the uncast ones above.
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList122M2(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView122M3(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList141M2(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView141M3(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList142M2(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView142M3(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInList143M2(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
		/**
		 * Last of the approver suggestion methods; it sends the same request as every one before
		 * it.
		 */
		public RestResult<java.util.List<LabelValueBean<String,Integer>>> suggestApprover4ErsExpenseInView143M3(String p1, String p2, SortTypeEnum sortType, String queryText, Ids ids) throws Exception {
			String path = makeEformSuggestApproverPath(p1, p2,  "ErsExpense", queryText, sortType);
			final TypeReference<java.util.List<LabelValueBean<String,Integer>>> typeRef =
			new TypeReference<java.util.List<LabelValueBean<String,Integer>>>() {};
			return (RestResult<java.util.List<LabelValueBean<String,Integer>>>)getOkHttpClient().get(path, typeRef, ids);
		}
		
}
