/*
 * Client for InfoUrlTrackEbo records on the shared SdtRsc base, queried with
 * InfoUrlTrackQueryBean. The overrides give the base class its service code and paths from Android
 * string resources, and pkToPath turns an entity's key into a path segment. The public methods
 * only pick the result shape: a single entity, a Page, or a label-value list. They pass the
 * tenant, domain and Ids arguments straight through to the base class or its OkHttp client.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.InfoUrlQueryBean;
import com.belvalia.bdd.api.android.data.InfoUrlTrackEbo;
import com.belvalia.bdd.api.android.data.InfoUrlTrackQueryBean;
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

public class InfoUrlTrackCoreRsc extends SdtRsc<InfoUrlTrackEbo, InfoUrlTrackQueryBean>
{
   public InfoUrlTrackCoreRsc(Context context)
   {
      super(context, InfoUrlTrackEbo.class, InfoUrlTrackQueryBean.class);
   }

   @Override
   protected String getSystemCode()
   {
      // Upper-casing with Locale.US gives the same code on every device; a default-locale
      // upper-case can map letters differently, as with 'i' under a Turkish locale.
      return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
   }

   @Override
   protected String getRestDwebPath()
   {
      return context.getString(R.string.bdd_rest_dweb_path);
   }

   @Override
   protected String getServiceDwebContextPath()
   {
      return context.getString(R.string.bdd_service_dweb_context_path);
   }

   @Override
   protected String pkToPath(InfoUrlTrackEbo ebo)
   {
      // A null entity gives an empty segment instead of an exception.
      if (ebo == null)
         return "";

      // A null trackOid is written as 0, so trackOid 42 gives "42/" and a missing one gives "0/";
      // the trailing slash is always added.
      return new StringBuilder().append(ebo.trackOid != null ? ebo.trackOid : 0).append("/").toString();
   }

   public RestResult<InfoUrlTrackEbo> executeForOneSync(String tenantId, String domainId, String subDomainId, InfoUrlTrackQueryBean queryBean, Ids ids)
   {
      // Passing the class rather than a TypeReference picks the base overload that decodes one
      // InfoUrlTrackEbo instead of a page.
      return executeSync(tenantId, domainId, subDomainId, queryBean, InfoUrlTrackEbo.class, ids);
   }

   public CallWrapper executeForOneAsync(OkHttpApiCallback<InfoUrlTrackEbo> callback, String tenantId, String domainId, String subDomainId, InfoUrlTrackQueryBean queryBean, Ids ids)
   {
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, InfoUrlTrackEbo.class, ids);
   }

   public RestResult<Page<InfoUrlTrackEbo>> executeSync(String tenantId, String domainId, String subDomainId, InfoUrlTrackQueryBean queryBean, Ids ids)
   {
      // The anonymous TypeReference subclass keeps Page<InfoUrlTrackEbo> available at runtime,
      // which Jackson needs because erasure would leave only the raw Page.
      return executeSync(tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InfoUrlTrackEbo>>(){}, ids);
   }

   public CallWrapper executeAsync(OkHttpApiCallback<Page<InfoUrlTrackEbo>> callback, String tenantId, String domainId, String subDomainId, InfoUrlTrackQueryBean queryBean, Ids ids)
   {
      // Returns a CallWrapper at once, and the page is handed to the callback later.
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InfoUrlTrackEbo>>(){}, ids);
   }

   public RestResult<Page<InfoUrlTrackEbo>> querySync(String tenantId, String domainId, String subDomainId, InfoUrlTrackQueryBean queryBean, Ids ids)
   {
      // Same delegation as executeSync, so both return the same page for the same query.
      return executeSync(tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InfoUrlTrackEbo>>(){}, ids);
   }

   public CallWrapper queryAsync(OkHttpApiCallback<Page<InfoUrlTrackEbo>> callback, String tenantId, String domainId, String subDomainId, InfoUrlTrackQueryBean queryBean, Ids ids)
   {
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InfoUrlTrackEbo>>(){}, ids);
   }

   public RestResult<List<LabelValueBean<String, Integer>>> getInfoUrlList(String tenantId, String domainId, InfoUrlQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception
   {
      // Fetches foreign-key choices under the "infoUrls" key, filtered by queryBean and ordered by
      // sortType; each item is an Integer value with a String label.
      return getFkListSync(tenantId, domainId, "infoUrls", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
   }

   public RestResult<List<LabelValueBean<String, Integer>>> suggestInfoUrlList(String tenantId, String domainId, SortTypeEnum sortType, String keyword, Ids ids)
   {
      // The keyword and sort order go into the path, so the request is a GET with no body, and its
      // result is returned directly to the caller.
      String path = makeSuggestPath(tenantId, domainId, "infoUrls", sortType, keyword);
      TypeReference<List<LabelValueBean<String, Integer>>> typeReferene = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
      return getOkHttpClient().get(path, typeReferene, ids);
   }
}
