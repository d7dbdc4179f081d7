/*
 * Client-side resource for email-domain records, keyed by recOid. Besides the inherited
 * single-record and page fetches, it calls two endpoints, retrieveDomain and getDomainByEmail.
 * Each sends an argument object through the client's put method and reads the reply as a String.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.EmailDomainEbo;
import com.belvalia.bdd.api.android.data.EmailDomainGetDomainByEmailArgData;
import com.belvalia.bdd.api.android.data.EmailDomainQueryBean;
import com.belvalia.bdd.api.android.data.EmailDomainRetrieveDomainArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class EmailDomainCoreRsc extends SdtRsc<EmailDomainEbo, EmailDomainQueryBean> {

  public EmailDomainCoreRsc(Context context) {
    super(context, EmailDomainEbo.class, EmailDomainQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the uppercased code independent of the device locale.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.bdd_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(EmailDomainEbo ebo) {
    if (ebo == null) {
      return "";
    }

    // recOid 15 gives "15/" and a null recOid gives "0/", while a null record adds no segment at
    // all.
    return ((ebo.recOid != null) ? ebo.recOid : 0) + "/";
  }

  public RestResult<EmailDomainEbo> executeForOneSync(String path, final String serviceName,
      final String actionName, final EmailDomainQueryBean queryBean, Ids fetchApis) {
    // Passing the record class selects the single-record overload, so the reply is not read as a
    // page.
    return executeSync(path, serviceName, actionName, queryBean, EmailDomainEbo.class, fetchApis);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<EmailDomainEbo> apiCallback, String path,
      final String serviceName, final String actionName, final EmailDomainQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, EmailDomainEbo.class, fetchApis);
  }

  public RestResult<Page<EmailDomainEbo>> executeSync(String path, final String serviceName,
      final String actionName, final EmailDomainQueryBean queryBean, Ids fetchApis) {
    // The {} creates an anonymous TypeReference so the Page<EmailDomainEbo> type survives erasure.
    // Its extra parameter sends the call to the inherited overload.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<EmailDomainEbo>>(){}, fetchApis);
  }

  public CallWrapper executeAsync(final OkHttpApiCallback<Page<EmailDomainEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final EmailDomainQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<EmailDomainEbo>>(){}, fetchApis);
  }

  public RestResult<Page<EmailDomainEbo>> querySync(String path, final String serviceName,
      final String actionName, final EmailDomainQueryBean queryBean, Ids fetchApis) {
    // Makes the same call as executeSync; only the name differs.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<EmailDomainEbo>>(){}, fetchApis);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<EmailDomainEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final EmailDomainQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<EmailDomainEbo>>(){}, fetchApis);
  }

  public RestResult<String> retrieveDomainSync(String serviceName, String actionName, EmailDomainRetrieveDomainArgData args, Ids fetchApis) {
    // The fixed endpoint name retrieveDomain is combined with the caller's service and action
    // names.
    String resourcePath = makeResourcePath(serviceName, actionName, "retrieveDomain");

    // String.class makes the client read the reply as a single string, not as a record.
    return getOkHttpClient().put(resourcePath, args, String.class, fetchApis);
  }

  public RestResult<String> getDomainByEmailSync(String serviceName, String actionName, EmailDomainGetDomainByEmailArgData args, Ids fetchApis) {
    String resourcePath = makeResourcePath(serviceName, actionName, "getDomainByEmail");

    // Same shape as retrieveDomainSync, with its own endpoint name and argument type.
    return getOkHttpClient().put(resourcePath, args, String.class, fetchApis);
  }
}
