/*
 * Client for InviteCodeReqBakEbo records on the shared SdtRsc base, queried with
 * InviteCodeReqBakQueryBean. Overrides read the service code and paths from Android string
 * resources, and pkToPath maps reqOid to a path segment. The public methods only choose between a
 * single-entity result and a paged result, each with a blocking and a callback form, and then
 * delegate to the base class.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.InviteCodeReqBakEbo;
import com.belvalia.bdd.api.android.data.InviteCodeReqBakQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class InviteCodeReqBakCoreRsc extends SdtRsc<InviteCodeReqBakEbo, InviteCodeReqBakQueryBean>
{
   public InviteCodeReqBakCoreRsc(Context context)
   {
      super(context, InviteCodeReqBakEbo.class, InviteCodeReqBakQueryBean.class);
   }

   @Override
   protected String getSystemCode()
   {
      // Locale.US keeps the upper-cased code independent of the device locale.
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
   protected String pkToPath(InviteCodeReqBakEbo ebo)
   {
      // A null entity maps to an empty segment rather than failing.
      if (ebo == null)
         return "";

      // A null reqOid falls back to 0, so reqOid 7 gives "7/" and a missing one gives "0/".
      return new StringBuilder().append(ebo.reqOid != null ? ebo.reqOid : 0).append("/").toString();
   }

   public RestResult<InviteCodeReqBakEbo> executeForOneSync(String tenantId, String domainId, String subDomainId, InviteCodeReqBakQueryBean queryBean, Ids ids)
   {
      // The class argument selects the single-entity decode in the base class.
      return executeSync(tenantId, domainId, subDomainId, queryBean, InviteCodeReqBakEbo.class, ids);
   }

   public CallWrapper executeForOneAsync(OkHttpApiCallback<InviteCodeReqBakEbo> callback, String tenantId, String domainId, String subDomainId, InviteCodeReqBakQueryBean queryBean, Ids ids)
   {
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, InviteCodeReqBakEbo.class, ids);
   }

   public RestResult<Page<InviteCodeReqBakEbo>> executeSync(String tenantId, String domainId, String subDomainId, InviteCodeReqBakQueryBean queryBean, Ids ids)
   {
      // The anonymous subclass keeps the full Page<InviteCodeReqBakEbo> type for Jackson despite
      // erasure.
      return executeSync(tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InviteCodeReqBakEbo>>(){}, ids);
   }

   public CallWrapper executeAsync(OkHttpApiCallback<Page<InviteCodeReqBakEbo>> callback, String tenantId, String domainId, String subDomainId, InviteCodeReqBakQueryBean queryBean, Ids ids)
   {
      // Returns a CallWrapper immediately; the page is delivered through the callback.
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InviteCodeReqBakEbo>>(){}, ids);
   }

   public RestResult<Page<InviteCodeReqBakEbo>> querySync(String tenantId, String domainId, String subDomainId, InviteCodeReqBakQueryBean queryBean, Ids ids)
   {
      // The body matches executeSync, so both give the same paged result.
      return executeSync(tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InviteCodeReqBakEbo>>(){}, ids);
   }

   public CallWrapper queryAsync(OkHttpApiCallback<Page<InviteCodeReqBakEbo>> callback, String tenantId, String domainId, String subDomainId, InviteCodeReqBakQueryBean queryBean, Ids ids)
   {
      // The body matches executeAsync.
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InviteCodeReqBakEbo>>(){}, ids);
   }
}
