/*
 * Client-side resource for logo records. It ties the base REST resource to the logo record and
 * query types, reads the service name and web paths from Android string resources, and turns a
 * record's key into a path segment. Fetches of one record or a page of records go through the
 * inherited executeSync and executeAsync overloads. The two replace methods each send an argument
 * object through the client's put method and read the reply as a Boolean.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DomainTntDefLogoEbo;
import com.belvalia.bdd.api.android.data.DomainTntDefLogoQueryBean;
import com.belvalia.bdd.api.android.data.DomainTntDefLogoReplaceDomainLogoArgData;
import com.belvalia.bdd.api.android.data.DomainTntDefLogoReplaceTenantLogoArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DomainTntDefLogoCoreRsc extends SdtRsc<DomainTntDefLogoEbo, DomainTntDefLogoQueryBean> {

  public DomainTntDefLogoCoreRsc(Context context) {
    // Generic type arguments are erased at runtime, so the record and query classes are also
    // passed explicitly as class literals.
    super(context, DomainTntDefLogoEbo.class, DomainTntDefLogoQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the uppercasing the same on every device; under a Turkish locale, for
    // instance, a lowercase i would otherwise become a dotted capital İ.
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
  protected String pkToPath(DomainTntDefLogoEbo ebo) {
    if (ebo == null) {
      return "";
    }

    // A null logoOid falls back to 0, so the segment is never empty: logoOid 42 gives "42/" and a
    // null logoOid gives "0/". A null record gives "" with no slash at all.
    return ((ebo.logoOid != null) ? ebo.logoOid : 0) + "/";
  }

  public RestResult<DomainTntDefLogoEbo> executeForOneSync(String path, final String serviceName,
      final String actionName, final DomainTntDefLogoQueryBean queryBean, Ids fetchApis) {
    // Passing the record class rather than a TypeReference selects the inherited single-object
    // overload, so the reply is read as one record and not a page.
    return executeSync(path, serviceName, actionName, queryBean, DomainTntDefLogoEbo.class, fetchApis);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<DomainTntDefLogoEbo> apiCallback, String path,
      final String serviceName, final String actionName, final DomainTntDefLogoQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, DomainTntDefLogoEbo.class, fetchApis);
  }

  public RestResult<Page<DomainTntDefLogoEbo>> executeSync(String path, final String serviceName,
      final String actionName, final DomainTntDefLogoQueryBean queryBean, Ids fetchApis) {
    // The trailing {} makes an anonymous TypeReference subclass, so Jackson can recover the full
    // Page<DomainTntDefLogoEbo> type at runtime. This call has one more parameter than the
    // enclosing method, so it reaches the inherited overload rather than recursing.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<DomainTntDefLogoEbo>>(){}, fetchApis);
  }

  public CallWrapper executeAsync(final OkHttpApiCallback<Page<DomainTntDefLogoEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final DomainTntDefLogoQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<DomainTntDefLogoEbo>>(){}, fetchApis);
  }

  public RestResult<Page<DomainTntDefLogoEbo>> querySync(String path, final String serviceName,
      final String actionName, final DomainTntDefLogoQueryBean queryBean, Ids fetchApis) {
    // Builds the same call as executeSync; the two differ only in name.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<DomainTntDefLogoEbo>>(){}, fetchApis);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<DomainTntDefLogoEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final DomainTntDefLogoQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<DomainTntDefLogoEbo>>(){}, fetchApis);
  }

  public RestResult<Boolean> replaceDomainLogoSync(String serviceName, String actionName, DomainTntDefLogoReplaceDomainLogoArgData args, Ids fetchApis) {
    // makeResourcePath combines the service and action names with the fixed endpoint name
    // replaceDomainLogo.
    String resourcePath = makeResourcePath(serviceName, actionName, "replaceDomainLogo");

    // The result is the return value rather than a callback, and Boolean.class sets the type the
    // reply is read as.
    return getOkHttpClient().put(resourcePath, args, Boolean.class, fetchApis);
  }

  public RestResult<Boolean> replaceTenantLogoSync(String serviceName, String actionName, DomainTntDefLogoReplaceTenantLogoArgData args, Ids fetchApis) {
    String resourcePath = makeResourcePath(serviceName, actionName, "replaceTenantLogo");

    // Same pattern as replaceDomainLogoSync, differing only in the endpoint name and the argument
    // type.
    return getOkHttpClient().put(resourcePath, args, Boolean.class, fetchApis);
  }

  /**
   * TBD
   */
  public RestResult<UploadFileInfo> uploadLogo(Uri uri, Ids fetchApis) {
    throw new UnsupportedOperationException("TBD");
  }

  public String getLogoPath(String actionName, DomainTntDefLogoEbo ebo) {
    throw new UnsupportedOperationException("TBD");
  }

  public File downloadLogo(String actionName, DomainTntDefLogoEbo ebo, Ids fetchApis) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }
}
