package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.R;
import com.belvalia.bts.android.data.HrsEmployeeQueryBean;
import com.belvalia.bts.android.data.PrjEmpMapEbo;
import com.belvalia.bts.android.data.PrjEmpMapQueryBean;
import com.belvalia.bts.android.data.ProjectQueryBean;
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
 * REST resource for PrjEmpMapEbo records, built on SdtRsc; every request path starts from the
 * service name and dweb paths read from string resources.
 */
public class PrjEmpMapCoreRsc extends SdtRsc<PrjEmpMapEbo, PrjEmpMapQueryBean>
{

  public PrjEmpMapCoreRsc(Context context)
  {
    super(context, PrjEmpMapEbo.class, PrjEmpMapQueryBean.class);
  }


  /**
   * The service name resource is upper-cased with Locale.US so the code does not change under
   * locales with special casing rules, such as Turkish dotted and dotless i.
   */
  protected String getSystemCode()
  {
    return context.getString(R.string.bts_service_name)
                  .toUpperCase(Locale.US);
  }

  protected String getRestDwebPath()
  {
    return context.getString(R.string.bts_rest_dweb_path);
  }


  protected String getServiceDwebContextPath()
  {
    return context.getString(R.string.bts_service_dweb_context_path);
  }

  /**
   * Builds the key segment of a record path from mapOid, for example mapOid 42 gives "42/". A null
   * record gives an empty segment, and a null mapOid gives "0/".
   */
  protected String pkToPath(PrjEmpMapEbo ebo)
  {

    if (ebo == null) return "";
    return new StringBuilder()
               .append(ebo.mapOid != null ? ebo.mapOid : 0)
               .append("/")
               .toString();
  }

  /**
   * API:executeForOne
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<PrjEmpMapEbo> executeForOneSync(String userId, String token, String searchKey, PrjEmpMapQueryBean data, Ids ids)
  {
    // Passing PrjEmpMapEbo.class asks for a single record to be decoded rather than a page.
    return executeSync(userId, token, searchKey, data, PrjEmpMapEbo.class, ids);
  }

  /**
   * API:executeForOne
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<PrjEmpMapEbo> callback, String userId, String token, String searchKey, PrjEmpMapQueryBean data, Ids ids)
  {
    return executeAsync(callback, userId, token, searchKey, data, PrjEmpMapEbo.class, ids);
  }

  /**
   * API:executeForPage
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<Page<PrjEmpMapEbo>> executeSync(String userId, String token, String searchKey, PrjEmpMapQueryBean data, Ids ids)
  {
    // The anonymous TypeReference subclass keeps the generic type Page<PrjEmpMapEbo> at runtime so
    // Jackson can decode the page items as PrjEmpMapEbo.
    return executeSync(userId, token, searchKey, data, new TypeReference<Page<PrjEmpMapEbo>>(){}, ids);
  }

  /**
   * API:executeForPage
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<PrjEmpMapEbo>> callback, String userId, String token, String searchKey, PrjEmpMapQueryBean data, Ids ids)
  {
    return executeAsync(callback, userId, token, searchKey, data, new TypeReference<Page<PrjEmpMapEbo>>(){}, ids);
  }

  /**
   * API:queryForPage
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<Page<PrjEmpMapEbo>> querySync(String userId, String token, String searchKey, PrjEmpMapQueryBean data, Ids ids)
  {
    // Sends exactly the same request as executeSync; only the method name differs.
    return executeSync(userId, token, searchKey, data, new TypeReference<Page<PrjEmpMapEbo>>(){}, ids);
  }

  /**
   * API:queryForPage
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<PrjEmpMapEbo>> callback, String userId, String token, String searchKey, PrjEmpMapQueryBean data, Ids ids)
  {
    // Sends exactly the same request as executeAsync; only the method name differs.
    return executeAsync(callback, userId, token, searchKey, data, new TypeReference<Page<PrjEmpMapEbo>>(){}, ids);
  }

  /**
   * API:getEmployeeList
   * @param userId
   * @param token
   * @param queryBean
   * @param sortType
   * @return
   * @throws Exception
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String userId, String token, HrsEmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception
  {
    // "employees" names the foreign-key list on the server, and each entry comes back as a label
    // with an Integer value.
    return getFkListSync(userId, token, "employees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * API:suggestEmployeeList
   * @param userId
   * @param token
   * @param sortType
   * @param searchKey
   * @return
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String userId, String token, SortTypeEnum sortType, String searchKey, Ids ids)
  {
    // Builds a suggestion lookup for employees from searchKey and sortType, then fetches it with a
    // GET request.
    String getPath = makeSuggestPath(userId, token, "employees", sortType, searchKey);
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(getPath, typeRef, ids);
  }

  /**
   * API:getProjectList
   * @param userId
   * @param token
   * @param queryBean
   * @param sortType
   * @return
   * @throws Exception
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getProjectList(String userId, String token, ProjectQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception
  {
    // "projects" names the foreign-key list, and it decodes to the same label and Integer value
    // pairs as the employee list.
    return getFkListSync(userId, token, "projects", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * API:suggestProjectList
   * @param userId
   * @param token
   * @param sortType
   * @param searchKey
   * @return
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestProjectList(String userId, String token, SortTypeEnum sortType, String searchKey, Ids ids)
  {
    String getPath = makeSuggestPath(userId, token, "projects", sortType, searchKey);
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(getPath, typeRef, ids);
  }
}
