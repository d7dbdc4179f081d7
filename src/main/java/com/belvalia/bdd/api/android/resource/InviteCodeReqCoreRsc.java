/*
 * Client for InviteCodeReqEbo records on the shared SdtRsc base. It joins the usual query wrappers
 * with named server actions for referral and invite links, expiry, lookups by code or link,
 * counters and tracking. Each action builds its path with makeResourcePath from the tenant, the
 * domain and an action name. It then sends a PUT through the inherited OkHttp client with an
 * argument object as the body, and decodes the reply into the given class, or Void when no payload
 * is expected. Only the execute and query wrappers have callback forms; every action and lookup
 * blocks and returns a RestResult.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainInviteData;
import com.belvalia.bdd.api.android.data.InviteCodeReqBatchExpiredArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqBatchExpiredByTidArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqConfirmReferralArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqEbo;
import com.belvalia.bdd.api.android.data.InviteCodeReqExpireInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqExtendInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetActiveEboByCodeArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetActiveEboByEncCodeArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetDomainByInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetDomainTargetInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetGroupInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqGetInviteInfoByLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqIncreaseStatCntArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqProcessExpiredArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqQueryBean;
import com.belvalia.bdd.api.android.data.InviteCodeReqRenewInviteLinkArgData;
import com.belvalia.bdd.api.android.data.InviteCodeReqTrackActionArgData;
import com.belvalia.bdd.api.android.data.InviteLinkInfoData;
import com.belvalia.bdd.api.android.data.TenantExtQueryBean;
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
 * Keeps no fields of its own; the Context and the HTTP client come from SdtRsc.
 */
public class InviteCodeReqCoreRsc extends SdtRsc<InviteCodeReqEbo, InviteCodeReqQueryBean>
{
   public InviteCodeReqCoreRsc(Context context)
   {
      super(context, InviteCodeReqEbo.class, InviteCodeReqQueryBean.class);
   }

   @Override
   protected String getSystemCode()
   {
      // Locale.US keeps the upper-cased code the same whatever the device locale is.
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
   protected String pkToPath(InviteCodeReqEbo ebo)
   {
      // A null entity yields an empty segment.
      if (ebo == null)
         return "";

      // A null reqOid falls back to 0, so reqOid 15 gives "15/" and a null reqOid gives "0/".
      return new StringBuilder().append(ebo.reqOid != null ? ebo.reqOid : 0).append("/").toString();
   }

   public RestResult<InviteCodeReqEbo> executeForOneSync(String tenantId, String domainId, String subDomainId, InviteCodeReqQueryBean queryBean, Ids ids)
   {
      // The class argument means the reply is decoded as one InviteCodeReqEbo rather than a page.
      return executeSync(tenantId, domainId, subDomainId, queryBean, InviteCodeReqEbo.class, ids);
   }

   public CallWrapper executeForOneAsync(OkHttpApiCallback<InviteCodeReqEbo> callback, String tenantId, String domainId, String subDomainId, InviteCodeReqQueryBean queryBean, Ids ids)
   {
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, InviteCodeReqEbo.class, ids);
   }

   public RestResult<Page<InviteCodeReqEbo>> executeSync(String tenantId, String domainId, String subDomainId, InviteCodeReqQueryBean queryBean, Ids ids)
   {
      // The TypeReference subclass keeps the generic Page<InviteCodeReqEbo> type visible to
      // Jackson at runtime.
      return executeSync(tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InviteCodeReqEbo>>(){}, ids);
   }

   public CallWrapper executeAsync(OkHttpApiCallback<Page<InviteCodeReqEbo>> callback, String tenantId, String domainId, String subDomainId, InviteCodeReqQueryBean queryBean, Ids ids)
   {
      // Returns the CallWrapper at once, and the results arrive through the callback.
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InviteCodeReqEbo>>(){}, ids);
   }

   public RestResult<Page<InviteCodeReqEbo>> querySync(String tenantId, String domainId, String subDomainId, InviteCodeReqQueryBean queryBean, Ids ids)
   {
      // Same body as executeSync, so both give the same page for a query.
      return executeSync(tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InviteCodeReqEbo>>(){}, ids);
   }

   public CallWrapper queryAsync(OkHttpApiCallback<Page<InviteCodeReqEbo>> callback, String tenantId, String domainId, String subDomainId, InviteCodeReqQueryBean queryBean, Ids ids)
   {
      // Same body as executeAsync.
      return executeAsync(callback, tenantId, domainId, subDomainId, queryBean, new TypeReference<Page<InviteCodeReqEbo>>(){}, ids);
   }

   public RestResult<InviteCodeReqEbo> getReferralLinkSync(String tenantId, String domainId,
                                                           Ids ids)
   {
      // Only the tenant, the domain and the action name shape this path; no entity is passed to
      // the path builder.
      String path = makeResourcePath(tenantId, domainId, "getReferralLink");

      // The PUT carries a null body, unlike every other action here, and the reply is decoded as
      // an InviteCodeReqEbo.
      return getOkHttpClient().put(path, null, InviteCodeReqEbo.class, ids);
   }

   public RestResult<Void> confirmReferralSync(String tenantId, String domainId,
                                               final InviteCodeReqConfirmReferralArgData confirmReferralArgData,
                                               Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "confirmReferral");

      // With Void.class the result holds no decoded entity, only the outcome of the call.
      return getOkHttpClient().put(path, confirmReferralArgData, Void.class, ids);
   }

   public RestResult<InviteCodeReqEbo> getGroupInviteLinkSync(String tenantId, String domainId,
                                                              final InviteCodeReqGetGroupInviteLinkArgData getGroupInviteLinkArgData,
                                                              Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "getGroupInviteLink");

      // This method and each action below it up to trackActionSync use PUT even when they only
      // fetch data, so the argument object travels as the request body.
      return getOkHttpClient().put(path, getGroupInviteLinkArgData, InviteCodeReqEbo.class, ids);
   }

   public RestResult<InviteCodeReqEbo> extendInviteLinkSync(String tenantId, String domainId,
                                                            final InviteCodeReqExtendInviteLinkArgData extendInviteLinkArgData,
                                                            Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "extendInviteLink");

      // Extend, renew and expire share one shape: an action-specific argument goes in and an
      // InviteCodeReqEbo comes back.
      return getOkHttpClient().put(path, extendInviteLinkArgData, InviteCodeReqEbo.class, ids);
   }

   public RestResult<InviteCodeReqEbo> renewInviteLinkSync(String tenantId, String domainId,
                                                           final InviteCodeReqRenewInviteLinkArgData renewInviteLinkArgData,
                                                           Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "renewInviteLink");

      // Differs from extendInviteLinkSync only in its action name and argument type.
      return getOkHttpClient().put(path, renewInviteLinkArgData, InviteCodeReqEbo.class, ids);
   }

   public RestResult<InviteCodeReqEbo> expireInviteLinkSync(String tenantId, String domainId,
                                                            final InviteCodeReqExpireInviteLinkArgData expireInviteLinkArgData,
                                                            Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "expireInviteLink");

      // Same shape as extend and renew, with its own action name.
      return getOkHttpClient().put(path, expireInviteLinkArgData, InviteCodeReqEbo.class, ids);
   }

   public RestResult<InviteLinkInfoData> getDomainTargetInviteLinkSync(String tenantId, String domainId,
                                                                       final InviteCodeReqGetDomainTargetInviteLinkArgData getDomainTargetInviteLinkArgData,
                                                                       Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "getDomainTargetInviteLink");

      // Unlike the link actions above, the reply is decoded as InviteLinkInfoData rather than as
      // the entity type.
      return getOkHttpClient().put(path, getDomainTargetInviteLinkArgData, InviteLinkInfoData.class, ids);
   }

   public RestResult<InviteCodeReqEbo> inactivateSync(String tenantId, String domainId, final InviteCodeReqEbo ebo, Ids ids)
   {
      // Unlike most actions, the entity is passed to makeResourcePath as well as being sent as the
      // body.
      String path = makeResourcePath(tenantId, domainId, "inactivate", ebo);

      return getOkHttpClient().put(path, ebo, InviteCodeReqEbo.class, ids);
   }
   
   public RestResult<Void> batchExpiredSync(String tenantId, String domainId,
                                   final InviteCodeReqBatchExpiredArgData batchExpiredArgData,
                                   Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "batchExpired");

      // Both batch forms return Void, so the caller gets no entity back.
      return getOkHttpClient().put(path, batchExpiredArgData, Void.class, ids);
   }

   public RestResult<Void> batchExpiredByTidSync(String tenantId, String domainId,
                                              final InviteCodeReqBatchExpiredByTidArgData batchExpiredByTidArgData,
                                              Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "batchExpiredByTid");

      // Same as batchExpiredSync except for the action name and argument type.
      return getOkHttpClient().put(path, batchExpiredByTidArgData, Void.class, ids);
   }


   public RestResult<Void> processExpiredSync(String tenantId, String domainId,
                                              final InviteCodeReqProcessExpiredArgData processExpiredArgData,
                                              Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "processExpired");

      // Also returns Void; the argument object is the only input besides tenant and domain.
      return getOkHttpClient().put(path, processExpiredArgData, Void.class, ids);
   }

   public RestResult<InviteCodeReqEbo> getActiveEboByCodeSync(String tenantId, String domainId,
                                                              final InviteCodeReqGetActiveEboByCodeArgData getActiveEboByCodeArgData,
                                                              Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "getActiveEboByCode");

      // The two code lookups differ only in action name and argument type, and both decode a
      // single InviteCodeReqEbo.
      return getOkHttpClient().put(path, getActiveEboByCodeArgData, InviteCodeReqEbo.class, ids);
   }

   public RestResult<InviteCodeReqEbo> getActiveEboByEncCodeSync(String tenantId, String domainId,
                                                                 final InviteCodeReqGetActiveEboByEncCodeArgData getActiveEboByEncCodeArgData,
                                                                 Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "getActiveEboByEncCode");

      return getOkHttpClient().put(path, getActiveEboByEncCodeArgData, InviteCodeReqEbo.class, ids);
   }

   public RestResult<InviteCodeReqEbo> getGroupInfoWebPageUrlSync(String tenantId, String domainId,
                                                                  final InviteCodeReqEbo inviteCodeReqEbo,
                                                                  Ids ids)
   {
      // As in inactivateSync, the same entity goes both into the path builder and into the body.
      String path = makeResourcePath(tenantId, domainId, "getGroupInfoWebPageUrl", inviteCodeReqEbo);

      return getOkHttpClient().put(path, inviteCodeReqEbo, InviteCodeReqEbo.class, ids);
   }

   public RestResult<DomainEbo> getDomainByInviteLinkSync(String tenantId, String domainId,
                                                          final InviteCodeReqGetDomainByInviteLinkArgData getDomainByInviteLinkArgData,
                                                          Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "getDomainByInviteLink");

      // The reply is decoded as a DomainEbo, not as an invite code request.
      return getOkHttpClient().put(path, getDomainByInviteLinkArgData, DomainEbo.class, ids);
   }

   public RestResult<DomainInviteData> getInviteInfoByLinkSync(String tenantId, String domainId,
                                                               final InviteCodeReqGetInviteInfoByLinkArgData getInviteInfoByLinkArgData,
                                                               Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "getInviteInfoByLink");

      // The reply is decoded as DomainInviteData.
      return getOkHttpClient().put(path, getInviteInfoByLinkArgData, DomainInviteData.class, ids);
   }

   public RestResult<Void> increaseStatCntSync(String tenantId, String domainId, final InviteCodeReqIncreaseStatCntArgData increaseStatCntArgData, Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "increaseStatCnt");

      // Counter and tracking actions return Void, so nothing is decoded from the reply.
      return getOkHttpClient().put(path, increaseStatCntArgData, Void.class, ids);
   }

   public RestResult<Void> trackActionSync(String tenantId, String domainId, final InviteCodeReqTrackActionArgData trackActionArgData, Ids ids)
   {
      String path = makeResourcePath(tenantId, domainId, "trackAction");

      return getOkHttpClient().put(path, trackActionArgData, Void.class, ids);
   }

   public RestResult<List<LabelValueBean<String, String>>> getTenantExtList(String tenantId, String domainId, TenantExtQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception
   {
      // Lists foreign-key choices under the "tenantExts" key; unlike the InfoUrlTrack lookup, both
      // label and value are Strings.
      return getFkListSync(tenantId, domainId, "tenantExts", queryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
   }

   public RestResult<List<LabelValueBean<String, String>>> suggestTenantExtList(String tenantId, String domainId, SortTypeEnum sortType, String keyword, Ids ids)
   {
      // The keyword and sort order go into the suggest path, and the list comes back from a plain
      // GET with no body.
      String path = makeSuggestPath(tenantId, domainId, "tenantExts", sortType, keyword);
      TypeReference<List<LabelValueBean<String, String>>> typeReferene = new TypeReference<List<LabelValueBean<String, String>>>(){};
      return getOkHttpClient().get(path, typeReferene, ids);
   }
}
