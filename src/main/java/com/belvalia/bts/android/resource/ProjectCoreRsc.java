/*
 * Builds REST calls for project records on the generic SdtRsc base, with ProjectEbo as the entity
 * type and ProjectQueryBean as the query type. The protected getters read the system code and two
 * web paths from Android string resources, and pkToPath turns an entity into a key path segment.
 * Public methods pair a blocking call that returns a RestResult with a callback form that returns
 * a CallWrapper. Every one forwards its Ids argument unchanged to the inherited helper or OkHttp
 * client it ends in.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.R;
import com.belvalia.bts.android.data.ProjectEbo;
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

public class ProjectCoreRsc extends SdtRsc<ProjectEbo, ProjectQueryBean>
{

  public ProjectCoreRsc(Context context)
  {
    super(context, ProjectEbo.class, ProjectQueryBean.class);
  }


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

  protected String pkToPath(ProjectEbo ebo)
  {

    // A null entity yields an empty segment rather than throwing.
    if (ebo == null) return "";
    // A set prjOidEnc X gives "X/", and an unset one falls back to 0, giving "0/", so a non-null
    // entity always yields a segment ending in a slash.
    return new StringBuilder()
               .append(ebo.prjOidEnc != null ? ebo.prjOidEnc : 0)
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
  public RestResult<ProjectEbo> executeForOneSync(String userId, String token, String searchKey, ProjectQueryBean data, Ids ids)
  {
    // ProjectEbo.class is enough for a single entity, whereas the page overloads need a
    // TypeReference because a Class object cannot carry the Page<ProjectEbo> type argument.
    return executeSync(userId, token, searchKey, data, ProjectEbo.class, ids);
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
  public CallWrapper executeForOneAsync(OkHttpApiCallback<ProjectEbo> callback, String userId, String token, String searchKey, ProjectQueryBean data, Ids ids)
  {
    return executeAsync(callback, userId, token, searchKey, data, ProjectEbo.class, ids);
  }

  /**
   * API:executeForPage
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<Page<ProjectEbo>> executeSync(String userId, String token, String searchKey, ProjectQueryBean data, Ids ids)
  {
    // The empty anonymous TypeReference subclass keeps Page<ProjectEbo> at run time, which Jackson
    // needs in order to read the page items as ProjectEbo.
    return executeSync(userId, token, searchKey, data, new TypeReference<Page<ProjectEbo>>(){}, ids);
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
  public CallWrapper executeAsync(OkHttpApiCallback<Page<ProjectEbo>> callback, String userId, String token, String searchKey, ProjectQueryBean data, Ids ids)
  {
    return executeAsync(callback, userId, token, searchKey, data, new TypeReference<Page<ProjectEbo>>(){}, ids);
  }

  /**
   * API:queryForPage
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<Page<ProjectEbo>> querySync(String userId, String token, String searchKey, ProjectQueryBean data, Ids ids)
  {
    // Uses the same inherited executeSync overload and the same arguments as executeSync above, so
    // queryForPage and executeForPage issue the same call.
    return executeSync(userId, token, searchKey, data, new TypeReference<Page<ProjectEbo>>(){}, ids);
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
  public CallWrapper queryAsync(OkHttpApiCallback<Page<ProjectEbo>> callback, String userId, String token, String searchKey, ProjectQueryBean data, Ids ids)
  {
    // Same inherited executeAsync overload and arguments as executeAsync above.
    return executeAsync(callback, userId, token, searchKey, data, new TypeReference<Page<ProjectEbo>>(){}, ids);
  }

  /**
   * API:listPrjEmpData
   */
  public RestResult<ProjectEbo> listPrjEmpDataSync(String userId, String token, ProjectEbo data, Ids ids)
  {
    // The entity is handed to makeResourcePath and is also sent as the PUT body, and the reply is
    // read back as a ProjectEbo.
    String resourcePath = makeResourcePath(userId, token, "listPrjEmpData", data);
    return getOkHttpClient().put(resourcePath, data, ProjectEbo.class, ids);
  }

  /**
   * API:getParentPrjList
   * @param userId
   * @param token
   * @param queryBean
   * @param sortType
   * @return
   * @throws Exception
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getParentPrjList(String userId, String token, ProjectQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception
  {
    // "parentPrjs" selects the lookup list, whose entries are LabelValueBean<String, Integer>, and
    // any exception from getFkListSync reaches the caller.
    return getFkListSync(userId, token, "parentPrjs", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }

  /**
   * API:suggestParentPrjList
   * @param userId
   * @param token
   * @param sortType
   * @param searchKey
   * @return
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestParentPrjList(String userId, String token, SortTypeEnum sortType, String searchKey, Ids ids)
  {
    // The suggest path is built from the sort type and search key, then fetched with a direct GET
    // instead of going through getFkListSync.
    String getPath = makeSuggestPath(userId, token, "parentPrjs", sortType, searchKey);
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(getPath, typeRef, ids);
  }
}
