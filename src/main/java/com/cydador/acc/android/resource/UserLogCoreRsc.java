/*
 * Client-side REST resource for UserLogEbo records, typed for SdtRsc with UserLogEbo and
 * UserLogQueryBean. Its configuration overrides read the service name and two web paths from
 * Android string resources, and pkToPath turns a record's logOid into a path key. The query
 * methods pass straight through to the inherited executeSync and executeAsync. They differ only in
 * whether a Class or a Jackson TypeReference tells the parser to expect one UserLogEbo or a Page
 * of them. The last methods fetch label/value lists for the createUsers and userFKs lookups, by
 * query bean or by keyword.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.UserLogEbo;
import com.cydador.acc.android.data.UserLogQueryBean;
import com.cydador.acc.android.data.UserQueryBean;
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
 * 使用者登入紀錄 RSC
 **/
public class UserLogCoreRsc extends SdtRsc<UserLogEbo, UserLogQueryBean> {

	/**
	 * The getters below read their string resources through the inherited context field.
	 */
	public UserLogCoreRsc(final Context context) {
		super(context, UserLogEbo.class, UserLogQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device language; under a Turkish
		// locale, for example, a lowercase i would become a dotted capital İ and change the system
		// code.
		return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Both web paths also come from string resources, so moving the endpoint means editing
		// resources rather than this class.
		return context.getString(R.string.acc_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.acc_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(UserLogEbo obj) {
		// A null entity yields an empty key segment instead of failing on the field access below.
		if (obj == null) {
            return "";
        }
		StringBuilder builder = new StringBuilder();
	    
	    // A null logOid is written as 0 so the segment stays well formed: logOid 42 gives "42/", a
	    // null logOid gives "0/".
	    builder.append((obj.logOid == null) ? 0 : obj.logOid)
	            .append("/");
	    
	    return builder.toString();

	}
	

	/**
	 * 查出<code>UserLogEbo</code>物件
	 * 
	 * @return 該<code>UserLogEbo</code>交易是否成功的回應
	 */
  public RestResult<UserLogEbo> executeForOneSync(String enc, String lang, String token, UserLogQueryBean qbean, Ids ids){
    // Passing UserLogEbo.class picks the inherited overload that parses the reply as one
    // UserLogEbo rather than a page.
    return executeSync(enc, lang, token, qbean, UserLogEbo.class, ids);
  }
  
  /**
   * 非同步的查出<code>UserLogEbo</code>物件
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<UserLogEbo> callback, String enc, String lang, String token, UserLogQueryBean qbean, Ids ids){
    // Same request as executeForOneSync, but the parsed UserLogEbo goes to callback instead of
    // being returned.
    return executeAsync(callback, enc, lang, token, qbean, UserLogEbo.class, ids);
  }

  /**
	 * 查詢<code>Page&lt;UserLogEbo&gt;</code>清單
	 * 
	 * @return 該<code>Page&lt;UserLogEbo&gt;</code>清單交易是否成功的回應
	 */
  public RestResult<Page<UserLogEbo>> executeSync(String enc, String lang, String token, UserLogQueryBean qbean, Ids ids){
    // The anonymous TypeReference subclass keeps the full generic type Page<UserLogEbo> at
    // runtime, which a Class object cannot carry, so the page elements are parsed as UserLogEbo.
    return executeSync(enc, lang, token, qbean, new TypeReference<Page<UserLogEbo>>() {}, ids);
  }
  
  /**
	 * 非同步的查詢<code>Page&lt;UserLogEbo&gt;</code>清單
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<UserLogEbo>> callback, String enc, String lang, String token, UserLogQueryBean qbean, Ids ids){
    return executeAsync(callback, enc, lang, token, qbean, new TypeReference<Page<UserLogEbo>>() {}, ids);
}
  

  /**
   * 查詢<code>Page&lt;UserLogEbo&gt;</code>清單
   * 
   * @return 該<code>Page&lt;UserLogEbo&gt;</code>清單交易是否成功的回應
   */
  public RestResult<Page<UserLogEbo>> querySync(String enc, String lang, String token, UserLogQueryBean qbean, Ids ids){
    // Issues exactly the same call as the paged executeSync, so either name can be used.
    return executeSync(enc, lang, token, qbean, new TypeReference<Page<UserLogEbo>>() {}, ids);
  }
  
  /**
   * 非同步的查詢<code>Page&lt;UserLogEbo&gt;</code>清單
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<UserLogEbo>> callback, String enc, String lang, String token, UserLogQueryBean qbean, Ids ids){
    return executeAsync(callback, enc, lang, token, qbean, new TypeReference<Page<UserLogEbo>>() {}, ids);
}

  
  



	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getCreateUserList(String enc, String lang, UserQueryBean qbean, SortTypeEnum sortType, Ids ids)
			throws Exception {
		// The literal "createUsers" selects which list is fetched; qbean and sortType are handed
		// on unchanged and a failure leaves as the declared Exception.
		return getFkListSync(enc, lang, "createUsers", qbean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

  


	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestCreateUserList(String enc, String lang, SortTypeEnum sortType, String keyword, Ids ids)
	{
		// Unlike getCreateUserList, the keyword goes into a suggestion path fetched with a plain
		// GET through the shared client; no query bean is sent and no checked exception is
		// declared.
		String path = makeSuggestPath(enc, lang, "createUsers", sortType, keyword);
	  
    // A TypeReference is needed here too, since LabelValueBean<String, Integer> cannot be
    // expressed as a Class literal.
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
	  
		return getOkHttpClient().get(path, typeRef, ids);
	}


	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getUserFKList(String enc, String lang, UserQueryBean qbean, SortTypeEnum sortType, Ids ids)
			throws Exception {
		// "userFKs" names a different list from "createUsers" but takes the same UserQueryBean
		// filter and returns the same shape.
		return getFkListSync(enc, lang, "userFKs", qbean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

  


	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestUserFKList(String enc, String lang, SortTypeEnum sortType, String keyword, Ids ids)
	{
		// Keyword form of getUserFKList, built like suggestCreateUserList with only the list name
		// changed.
		String path = makeSuggestPath(enc, lang, "userFKs", sortType, keyword);
	  
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
	  
		return getOkHttpClient().get(path, typeRef, ids);
	}

	

}
