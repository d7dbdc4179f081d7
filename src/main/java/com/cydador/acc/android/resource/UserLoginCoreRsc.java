/*
 * Client-side REST resource for UserLoginEbo accounts, configured from the same Android string
 * resources as the other resources here and keyed by loginOid in pkToPath. Reads go through the
 * inherited executeSync and executeAsync, with a Class or a TypeReference choosing between one
 * entity and a Page. Every account action builds a path from an action name with makeResourcePath
 * and sends it through the shared client's put call. Some also give an entity to makeResourcePath,
 * and those with an ArgData parameter send that object as the body instead of the entity. The user
 * lookups at the end come in a query-bean form and a keyword form.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.UserLoginAccountUnlinkArgData;
import com.cydador.acc.android.data.UserLoginCreateAccountBindingUserLoginArgData;
import com.cydador.acc.android.data.UserLoginEbo;
import com.cydador.acc.android.data.UserLoginQueryBean;
import com.cydador.acc.android.data.UserLoginResetPasswordArgData;
import com.cydador.acc.android.data.UserLoginResetPasswordConfirmedArgData;
import com.cydador.acc.android.data.UserLoginResetPhonePasswordArgData;
import com.cydador.acc.android.data.UserLoginResetSelfPasswordArgData;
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
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * 登入帳號 RSC
 **/
public class UserLoginCoreRsc extends SdtRsc<UserLoginEbo, UserLoginQueryBean> {

	/**
	 * The getters below read their string resources through the inherited context field.
	 */
	public UserLoginCoreRsc(final Context context) {
		super(context, UserLoginEbo.class, UserLoginQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the upper-casing independent of the device language, so every device
		// derives the same system code.
		return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.acc_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.acc_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(UserLoginEbo obj) {
		// A null entity gives an empty key segment rather than failing on the field access.
		if (obj == null) {
            return "";
        }
		StringBuilder builder = new StringBuilder();
	    
	    // A null loginOid becomes 0: loginOid 7 gives "7/", a null loginOid gives "0/".
	    builder.append((obj.loginOid == null) ? 0 : obj.loginOid)
	            .append("/");
	    
	    return builder.toString();

	}
	

	/**
	 * 查出<code>UserLoginEbo</code>物件
	 * 
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
  public RestResult<UserLoginEbo> executeForOneSync(String enc, String lang, String token, UserLoginQueryBean qbean, Ids ids){
    // UserLoginEbo.class makes the inherited call parse the reply as a single account.
    return executeSync(enc, lang, token, qbean, UserLoginEbo.class, ids);
  }
  
  /**
   * 非同步的查出<code>UserLoginEbo</code>物件
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<UserLoginEbo> callback, String enc, String lang, String token, UserLoginQueryBean qbean, Ids ids){
    // Same request as executeForOneSync; the parsed account is handed to callback instead of being
    // returned.
    return executeAsync(callback, enc, lang, token, qbean, UserLoginEbo.class, ids);
  }

  /**
	 * 查詢<code>Page&lt;UserLoginEbo&gt;</code>清單
	 * 
	 * @return 該<code>Page&lt;UserLoginEbo&gt;</code>清單交易是否成功的回應
	 */
  public RestResult<Page<UserLoginEbo>> executeSync(String enc, String lang, String token, UserLoginQueryBean qbean, Ids ids){
    // The TypeReference keeps Page<UserLoginEbo> as a full generic type at runtime, so page
    // elements come back as UserLoginEbo.
    return executeSync(enc, lang, token, qbean, new TypeReference<Page<UserLoginEbo>>() {}, ids);
  }
  
  /**
	 * 非同步的查詢<code>Page&lt;UserLoginEbo&gt;</code>清單
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<UserLoginEbo>> callback, String enc, String lang, String token, UserLoginQueryBean qbean, Ids ids){
    // Asynchronous form of the paged executeSync, delivering the page to callback.
    return executeAsync(callback, enc, lang, token, qbean, new TypeReference<Page<UserLoginEbo>>() {}, ids);
}
  

  /**
   * 查詢<code>Page&lt;UserLoginEbo&gt;</code>清單
   * 
   * @return 該<code>Page&lt;UserLoginEbo&gt;</code>清單交易是否成功的回應
   */
  public RestResult<Page<UserLoginEbo>> querySync(String enc, String lang, String token, UserLoginQueryBean qbean, Ids ids){
    // Sends exactly the same call as the paged executeSync, so either name works.
    return executeSync(enc, lang, token, qbean, new TypeReference<Page<UserLoginEbo>>() {}, ids);
  }
  
  /**
   * 非同步的查詢<code>Page&lt;UserLoginEbo&gt;</code>清單
   * @param callback 處理回應結果
   * 
   * @return CallWrapper
   */
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<UserLoginEbo>> callback, String enc, String lang, String token, UserLoginQueryBean qbean, Ids ids){
    // Identical to the paged executeAsync.
    return executeAsync(callback, enc, lang, token, qbean, new TypeReference<Page<UserLoginEbo>>() {}, ids);
}

  
  
	/**
	 * 啟用
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> activateSync(String enc, String lang, UserLoginEbo qbean, Ids ids)
	{
		// The entity is given to makeResourcePath and is also the request body, and the reply is
		// parsed back into a UserLoginEbo.
		String path = makeResourcePath(enc, lang, "activate", qbean);
		return getOkHttpClient().put(path, qbean, UserLoginEbo.class, ids);
	}

	

	/**
	 * 使密碼到期
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> expirePasswordSync(String enc, String lang, UserLoginEbo qbean, Ids ids)
	{
		// Same shape as activateSync with only the action name changed.
		String path = makeResourcePath(enc, lang, "expirePassword", qbean);
		return getOkHttpClient().put(path, qbean, UserLoginEbo.class, ids);
	}

	

	/**
	 * 重設登入密碼
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> resetPasswordSync(String enc, String lang, UserLoginEbo qbean, UserLoginResetPasswordArgData arg, Ids ids)
	{
		// The entity only reaches makeResourcePath; the body is arg, so the password data travels
		// in UserLoginResetPasswordArgData rather than in qbean.
		String path = makeResourcePath(enc, lang, "resetPassword", qbean);
		return getOkHttpClient().put(path, arg, UserLoginEbo.class, ids);
	}

	

	/**
	 * 使用者重設自己的登入密碼
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> resetSelfPasswordSync(String enc, String lang, UserLoginEbo qbean, UserLoginResetSelfPasswordArgData arg, Ids ids)
	{
		// Same pattern as resetPasswordSync, with a UserLoginResetSelfPasswordArgData body.
		String path = makeResourcePath(enc, lang, "resetSelfPassword", qbean);
		return getOkHttpClient().put(path, arg, UserLoginEbo.class, ids);
	}

	

	/**
	 * 依手機門號重設登入密碼
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> resetPhonePasswordSync(String enc, String lang, UserLoginEbo qbean, UserLoginResetPhonePasswordArgData arg, Ids ids)
	{
		// Same pattern as resetPasswordSync, with a UserLoginResetPhonePasswordArgData body.
		String path = makeResourcePath(enc, lang, "resetPhonePassword", qbean);
		return getOkHttpClient().put(path, arg, UserLoginEbo.class, ids);
	}

	

	/**
	 * 確認重設登入密碼
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> resetPasswordConfirmedSync(String enc, String lang, UserLoginEbo qbean, UserLoginResetPasswordConfirmedArgData arg, Ids ids)
	{
		// Same pattern as resetPasswordSync, with a UserLoginResetPasswordConfirmedArgData body.
		String path = makeResourcePath(enc, lang, "resetPasswordConfirmed", qbean);
		return getOkHttpClient().put(path, arg, UserLoginEbo.class, ids);
	}

	

	/**
	 * 檢查密碼是否過期
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> checkPwdExpiredSync(String enc, String lang, UserLoginEbo qbean, Ids ids)
	{
		// Although the name reads like a query, this goes out through put with the entity as body,
		// just as activateSync does.
		String path = makeResourcePath(enc, lang, "checkPwdExpired", qbean);
		return getOkHttpClient().put(path, qbean, UserLoginEbo.class, ids);
	}

	

	/**
	 * 停用
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> deactivateSync(String enc, String lang, UserLoginEbo qbean, Ids ids)
	{
		// Same shape as activateSync.
		String path = makeResourcePath(enc, lang, "deactivate", qbean);
		return getOkHttpClient().put(path, qbean, UserLoginEbo.class, ids);
	}

	

	/**
	 * 放棄
	 *
	 * @return 該<code>UserLoginEbo</code>交易是否成功的回應
	 */
	public RestResult<UserLoginEbo> abandonSync(String enc, String lang, UserLoginEbo qbean, Ids ids)
	{
		// Same shape as activateSync.
		String path = makeResourcePath(enc, lang, "abandon", qbean);
		return getOkHttpClient().put(path, qbean, UserLoginEbo.class, ids);
	}

	

	/**
	 * 將會員請求(MemberReq)改為過期狀態(Expired)
	 *
	 * @return 該<code>Void</code>交易是否成功的回應
	 */
	public RestResult<Void> postMemberReqExpiredSync(String enc, String lang, MemberReqEbo qbean, Ids ids)
	{
		// This makeResourcePath overload takes no entity, so the path holds only the action name;
		// the MemberReqEbo is the body, and Void.class means no result object is read back.
		String path = makeResourcePath(enc, lang, "postMemberReqExpired");
		return getOkHttpClient().put(path, qbean, Void.class, ids);
	}

	

	/**
	 * 解除帳號連結
	 *
	 * @return 該<code>Void</code>交易是否成功的回應
	 */
	public RestResult<Void> accountUnlinkSync(String enc, String lang, UserLoginAccountUnlinkArgData arg, Ids ids)
	{
		// No entity goes into the path; everything the action needs travels in arg.
		String path = makeResourcePath(enc, lang, "accountUnlink");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	

	/**
	 * 建立帳號綁定的使用者登入
	 *
	 * @return 該<code>Void</code>交易是否成功的回應
	 */
	public RestResult<Void> createAccountBindingUserLoginSync(String enc, String lang, UserLoginCreateAccountBindingUserLoginArgData arg, Ids ids)
	{
		// Same shape as accountUnlinkSync, with a UserLoginCreateAccountBindingUserLoginArgData
		// body.
		String path = makeResourcePath(enc, lang, "createAccountBindingUserLogin");
		return getOkHttpClient().put(path, arg, Void.class, ids);
	}

	

	/**
	 * 修正已終止的使用者登入
	 *
	 * @return 該<code>Void</code>交易是否成功的回應
	 */
	public RestResult<Void> fixTerminateUserLoginSync(String enc, String lang, Ids ids)
	{
		// The body is null, so apart from the action name only enc, lang and ids reach the
		// request.
		String path = makeResourcePath(enc, lang, "fixTerminateUserLogin");
		return getOkHttpClient().put(path, null, Void.class, ids);
	}

	

	/**
	 * 列出供聯絡人比對的帳號對應表
	 *
	 * @return 該<code>java.util.Map&lt;String, String&gt;</code>交易是否成功的回應
	 */
	public RestResult<Map<String, String>> listAccountMapForContactMatchSync(String enc, String lang, Ids ids)
	{
		// Also a put with a null body, but the reply is read as Map<String, String>; the
		// TypeReference keeps the key and value types that a Class literal would lose.
		String path = makeResourcePath(enc, lang, "listAccountMapForContactMatch");
		return getOkHttpClient().put(path, null, new TypeReference<Map<String, String>>() {}, ids);
	}

	



	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getUserList(String enc, String lang, UserQueryBean qbean, SortTypeEnum sortType, Ids ids)
			throws Exception {
		// "users" selects the list; qbean and sortType are passed on unchanged, and a failure
		// leaves as the declared Exception.
		return getFkListSync(enc, lang, "users", qbean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

  


	/**
	 * 取得搜尋屬性清單
	 *
	 * @return 該<code>java.util.List&lt;LabelValueBean&lt;String, Integer&gt;&gt;</code>搜尋屬性清單交易是否成功的回應
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestUserList(String enc, String lang, SortTypeEnum sortType, String keyword, Ids ids)
	{
		// The keyword goes into a suggestion path fetched with a plain GET, with no query bean and
		// no checked exception.
		String path = makeSuggestPath(enc, lang, "users", sortType, keyword);
	  
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
	  
		return getOkHttpClient().get(path, typeRef, ids);
	}

	

}
