/*
 * Client-side resource for email templates, whose key has two parts, emailKey and emailLocale,
 * joined into one path. Fetches of one template or a page go through the inherited execute
 * overloads. It uses the same service name and web paths as its sibling resources.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.EmailTemplateEbo;
import com.belvalia.bdd.api.android.data.EmailTemplateQueryBean;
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

public class EmailTemplateCoreRsc extends SdtRsc<EmailTemplateEbo, EmailTemplateQueryBean> {

  public EmailTemplateCoreRsc(Context context) {
    super(context, EmailTemplateEbo.class, EmailTemplateQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the uppercasing the same whatever the device locale.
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
  protected String pkToPath(EmailTemplateEbo ebo) {
    if (ebo == null) {
      return "";
    }

    // Each part is followed by a slash, and nulls fall back differently. emailKey "welcome" with
    // emailLocale 2 gives "welcome/2/". A null emailKey gives "", so the path starts with a slash,
    // as in "/2/". A null emailLocale gives "welcome/0/".
    return ((ebo.emailKey != null) ? ebo.emailKey : "") + "/" + ((ebo.emailLocale != null) ? ebo.emailLocale : 0) + "/";
  }

  public RestResult<EmailTemplateEbo> executeForOneSync(String path, final String serviceName,
      final String actionName, final EmailTemplateQueryBean queryBean, Ids fetchApis) {
    // The record class selects the overload that reads one template rather than a page.
    return executeSync(path, serviceName, actionName, queryBean, EmailTemplateEbo.class, fetchApis);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<EmailTemplateEbo> apiCallback, String path,
      final String serviceName, final String actionName, final EmailTemplateQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, EmailTemplateEbo.class, fetchApis);
  }

  public RestResult<Page<EmailTemplateEbo>> executeSync(String path, final String serviceName,
      final String actionName, final EmailTemplateQueryBean queryBean, Ids fetchApis) {
    // The anonymous TypeReference subclass keeps Page<EmailTemplateEbo> available to Jackson at
    // runtime. The extra parameter avoids recursing into this method.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<EmailTemplateEbo>>(){}, fetchApis);
  }

  public CallWrapper executeAsync(final OkHttpApiCallback<Page<EmailTemplateEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final EmailTemplateQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<EmailTemplateEbo>>(){}, fetchApis);
  }

  public RestResult<Page<EmailTemplateEbo>> querySync(String path, final String serviceName,
      final String actionName, final EmailTemplateQueryBean queryBean, Ids fetchApis) {
    // Makes the same call as executeSync under a different name.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<EmailTemplateEbo>>(){}, fetchApis);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<EmailTemplateEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final EmailTemplateQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<EmailTemplateEbo>>(){}, fetchApis);
  }

  /**
   * TBD
   */
  public RestResult<UploadFileInfo> uploadContentTemplate(Uri uri, Ids fetchApis) {
    throw new UnsupportedOperationException("TBD");
  }

  public String getContentTemplatePath(String actionName, EmailTemplateEbo ebo) {
    throw new UnsupportedOperationException("TBD");
  }

  public File downloadContentTemplate(String actionName, EmailTemplateEbo ebo, Ids fetchApis) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }
}
