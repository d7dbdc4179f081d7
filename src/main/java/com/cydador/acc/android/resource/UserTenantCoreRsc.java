/*
 * Client-side REST resource for UserTenantEbo links, keyed by mapOid in pkToPath and configured
 * from the same string resources as the rest of the package. Single-entity and paged queries pass
 * through to the inherited executeSync and executeAsync. markDelete and markUndelete send the
 * entity itself through the client's put call. blockUser and blockTenant give the entity only to
 * makeResourcePath and send their ArgData as the body. The tenant and user lookups come in a
 * query-bean form through getFkListSync and a keyword form that GETs a suggestion path.
 */
package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.R;
import com.cydador.acc.android.data.TenantQueryBean;
import com.cydador.acc.android.data.UserQueryBean;
import com.cydador.acc.android.data.UserTenantBlockTenantArgData;
import com.cydador.acc.android.data.UserTenantBlockUserArgData;
import com.cydador.acc.android.data.UserTenantEbo;
import com.cydador.acc.android.data.UserTenantQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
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
 * 使用者與商家關聯 RSC
 **/
public class UserTenantCoreRsc extends SdtRsc<UserTenantEbo, UserTenantQueryBean> {

	/**
	 * The getters below read their string resources through the inherited context field.
	 */
	public UserTenantCoreRsc(final Context context) {
		super(context, UserTenantEbo.class, UserTenantQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing the same whatever language the device uses.
		return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Both web paths come from string resources, so moving the endpoint needs no change to
		// this class.
		return context.getString(R.string.acc_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.acc_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(UserTenantEbo obj) {
		// A null entity gives an empty key segment rather than failing on the field access.
		if (obj == null) {
            return "";
        }
		StringBuilder builder = new StringBuilder();
	    
	    // A null mapOid is written as 0: mapOid 15 gives "15/", a null mapOid gives "0/".
	    builder.append((obj.mapOid == null) ? 0 : obj.mapOid)
	            .append("/");
	    
	    return builder.toString();

	}


  /**
   * 查出<code>UserTenantEbo</code>物件
   * 
   * @return 該<code>UserTenantEbo</code>交易是否成功的回應
   */
  public RestResult<UserTenantEbo> executeForOneSync(String enc, String lang, String token, UserTenantQueryBean qbean, Ids ids){
    // UserTenantEbo.class makes the inherited call parse the reply as one link instead of a page.
    return executeSync(enc, lang, token, qbean, UserTenantEbo.class, ids);
  }
  
  /**
   * 非同步的查出<code>UserTenantEbo</code>物件
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<UserTenantEbo> callback, String enc, String lang, String token, UserTenantQueryBean qbean, Ids ids){
    // Same request as executeForOneSync; the parsed link goes to callback instead of being
    // returned.
    return executeAsync(callback, enc, lang, token, qbean, UserTenantEbo.class, ids);
  }

  /**
   * 查詢<code>Page&lt;UserTenantEbo&gt;</code>清單
   * 
   * @return 該<code>Page&lt;UserTenantEbo&gt;</code>清單交易是否成功的回應
   */
  public RestResult<Page<UserTenantEbo>> executeSync(String enc, String lang, String token, UserTenantQueryBean qbean, Ids ids){
    // The anonymous TypeReference keeps Page<UserTenantEbo> as a full generic type, so the
    // elements are parsed as UserTenantEbo.
    return executeSync(enc, lang, token, qbean, new TypeReference<Page<UserTenantEbo>>() {}, ids);
  }
  
  /**
   * 非同步的查詢<code>Page&lt;UserTenantEbo&gt;</code>清單
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<UserTenantEbo>> callback, String enc, String lang, String token, UserTenantQueryBean qbean, Ids ids){
    // Asynchronous form of the paged executeSync, delivering the page to callback.
    return executeAsync(callback, enc, lang, token, qbean, new TypeReference<Page<UserTenantEbo>>() {}, ids);
}
  

  /**
   * 查詢<code>Page&lt;UserTenantEbo&gt;</code>清單
   * 
   * @return 該<code>Page&lt;UserTenantEbo&gt;</code>清單交易是否成功的回應
   */
  public RestResult<Page<UserTenantEbo>> querySync(String enc, String lang, String token, UserTenantQueryBean qbean, Ids ids){
    // Sends exactly the same call as the paged executeSync.
    return executeSync(enc, lang, token, qbean, new TypeReference<Page<UserTenantEbo>>() {}, ids);
  }
  
  /**
   * 非同步的查詢<code>Page&lt;UserTenantEbo&gt;</code>清單
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<UserTenantEbo>> callback, String enc, String lang, String token, UserTenantQueryBean qbean, Ids ids){
    // Identical to the paged executeAsync.
    return executeAsync(callback, enc, lang, token, qbean, new TypeReference<Page<UserTenantEbo>>() {}, ids);
}

  


	/**
	 * 標註刪除
	 *
	 * @return 該<code>UserTenantEbo</code>交易是否成功的回應
	 */
	public RestResult<UserTenantEbo> markDeleteSync(String enc, String lang, UserTenantEbo qbean, Ids ids)
	{
		// The entity is given to makeResourcePath and is also sent as the body; the reply is
		// parsed back into a UserTenantEbo.
		String path = makeResourcePath(enc, lang, "markDelete", qbean);
		return getOkHttpClient().put(path, qbean, UserTenantEbo.class, ids);
	}

	

	/**
	 * 標註未刪除
	 *
	 * @return 該<code>UserTenantEbo</code>交易是否成功的回應
	 */
	public RestResult<UserTenantEbo> markUndeleteSync(String enc, String lang, UserTenantEbo qbean, Ids ids)
	{
		// Same shape as markDeleteSync with only the action name changed.
		String path = makeResourcePath(enc, lang, "markUndelete", qbean);
		return getOkHttpClient().put(path, qbean, UserTenantEbo.class, ids);
	}

	

	/**
	 * 阻擋使用者
	 *
	 * @return 該<code>UserTenantEbo</code>交易是否成功的回應
	 */
	public RestResult<UserTenantEbo> blockUserSync(String enc, String lang, UserTenantEbo qbean, UserTenantBlockUserArgData arg, Ids ids)
	{
		// The entity only reaches makeResourcePath; the body is the UserTenantBlockUserArgData,
		// not qbean.
		String path = makeResourcePath(enc, lang, "blockUser", qbean);
		return getOkHttpClient().put(path, arg, UserTenantEbo.class, ids);
	}

	

	/**
	 * 阻擋商家
	 *
	 * @return 該<code>UserTenantEbo</code>交易是否成功的回應
	 */
	public RestResult<UserTenantEbo> blockTenantSync(String enc, String lang, UserTenantEbo qbean, UserTenantBlockTenantArgData arg, Ids ids)
	{
		// Same pattern as blockUserSync, with a UserTenantBlockTenantArgData body.
		String path = makeResourcePath(enc, lang, "blockTenant", qbean);
		return getOkHttpClient().put(path, arg, UserTenantEbo.class, ids);
	}

	

	/**
	 * 上傳商家頭像，尚未實作
	 *
	 * @throws UnsupportedOperationException 一律拋出
	 */
public RestResult<UploadFileInfo> uploadTenantPhoto(Uri fileUri, Ids ids) {
  throw new UnsupportedOperationException("TBD");
}
	

	/**
	 * 取得商家頭像連結路徑，尚未實作
	 *
	 * @throws UnsupportedOperationException 一律拋出
	 */
public String getTenantPhotoPath(String token, UserTenantEbo qbean) {
    throw new UnsupportedOperationException("TBD");
}
	

	/**
	 * 取得商家頭像圖片，尚未實作
	 *
	 * @throws UnsupportedOperationException 一律拋出
	 */
public File downloadTenantPhoto(String token, UserTenantEbo qbean, Ids ids) throws RestException{
    throw new UnsupportedOperationException("TBD");
}
	



	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String enc, String lang, TenantQueryBean qbean, SortTypeEnum sortType, Ids ids)
			throws Exception {
		// "tenants" selects the list and takes a TenantQueryBean filter; sortType is passed on
		// unchanged and a failure leaves as the declared Exception.
		return getFkListSync(enc, lang, "tenants", qbean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

  


	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String enc, String lang, SortTypeEnum sortType, String keyword, Ids ids)
	{
		// The keyword goes into a suggestion path fetched with a plain GET, with no query bean and
		// no checked exception.
		String path = makeSuggestPath(enc, lang, "tenants", sortType, keyword);
	  
    // The TypeReference is needed because LabelValueBean<String, Integer> cannot be written as a
    // Class literal.
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
	  
		return getOkHttpClient().get(path, typeRef, ids);
	}


	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String enc, String lang, UserQueryBean qbean, SortTypeEnum sortType, Ids ids)
			throws Exception {
		// Same as getTenantList, but for the "users" list and with a UserQueryBean filter.
		return getFkListSync(enc, lang, "users", qbean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

  


	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String enc, String lang, SortTypeEnum sortType, String keyword, Ids ids)
	{
		// Keyword form of getUserList, built like suggestTenantList with only the list name
		// changed.
		String path = makeSuggestPath(enc, lang, "users", sortType, keyword);
	  
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
	  
		return getOkHttpClient().get(path, typeRef, ids);
	}

	

}
