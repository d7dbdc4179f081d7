/*
 * Binds the generic SdtRsc REST resource to service-configuration records: SvcCfgEbo entities
 * queried with SvcCfgQueryBean. The constructor hands both classes to the base, and the overrides
 * feed it a system code and two web paths read from string resources through the inherited
 * context. The public execute and query methods only choose the response shape, a single entity or
 * a Page of entities, and pass page id, button id, action, query bean and Ids to the base
 * executeSync or executeAsync unchanged. Sync variants return a RestResult; async ones return a
 * CallWrapper and deliver through the callback.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.SvcCfgEbo;
import com.belvalia.pal.android.data.SvcCfgQueryBean;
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

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {

   public SvcCfgCoreRsc(Context context) {
      // The entity and query-bean classes go to the base along with the context, which the
      // overrides below read as the inherited context field when resolving strings.
      super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
   }

   /**
    * Ignores the key entity and always returns an empty string, so no part of a SvcCfgEbo is
    * turned into path text here.
    */
   @Override
   protected String pkToPath(SvcCfgEbo pk) {
      return "";
   }

   /**
    * Upper-cases with Locale.US rather than the device locale so the code does not change with
    * user settings; under a Turkish locale a lowercase i would otherwise become a dotted capital İ
    * instead of I.
    */
   @Override
   protected String getSystemCode() {
      return context.getString(R.string.pal_service_name).toUpperCase(Locale.US);
   }

   /**
    * Looked up from string resources on every call; nothing is cached in this class.
    */
   @Override
   protected String getRestDwebPath() {
      return context.getString(R.string.pal_rest_dweb_path);
   }

   @Override
   protected String getServiceDwebContextPath() {
      return context.getString(R.string.pal_service_dweb_context_path);
   }

   /**
    * Passes SvcCfgEbo.class so the base deserializes the response as one entity; a plain Class
    * literal is enough because SvcCfgEbo is not generic.
    */
   public RestResult<SvcCfgEbo> executeForOneSync(String targetPageId, String buttonId, String action, SvcCfgQueryBean dataBean, Ids ids) {
      return executeSync(targetPageId, buttonId, action, dataBean, SvcCfgEbo.class, ids);
   }

   /**
    * Asynchronous counterpart of executeForOneSync: returns the base's CallWrapper at once and
    * hands the single SvcCfgEbo to the callback when the call completes.
    */
   public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String targetPageId, String buttonId, String action, SvcCfgQueryBean dataBean, Ids ids) {
      return executeAsync(callback, targetPageId, buttonId, action, dataBean, SvcCfgEbo.class, ids);
   }

   /**
    * Page<SvcCfgEbo> is generic, so a Class literal cannot carry its element type; the anonymous
    * TypeReference subclass keeps the full type for Jackson to read at runtime.
    */
   public RestResult<Page<SvcCfgEbo>> executeSync(String targetPageId, String buttonId, String action, SvcCfgQueryBean dataBean, Ids ids) {
      return executeSync(targetPageId, buttonId, action, dataBean, new TypeReference<Page<SvcCfgEbo>>() {
      }, ids);
   }

   /**
    * Same Page-typed request as executeSync, delivered through the callback instead of returned.
    */
   public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String targetPageId, String buttonId, String action, SvcCfgQueryBean dataBean, Ids ids) {
      return executeAsync(callback, targetPageId, buttonId, action, dataBean, new TypeReference<Page<SvcCfgEbo>>() {
      }, ids);
   }

   /**
    * Makes the exact same base call as executeSync with the same arguments; the two differ only in
    * name.
    */
   public RestResult<Page<SvcCfgEbo>> querySync(String targetPageId, String buttonId, String action, SvcCfgQueryBean dataBean, Ids ids) {
      return executeSync(targetPageId, buttonId, action, dataBean, new TypeReference<Page<SvcCfgEbo>>() {
      }, ids);
   }

   /**
    * Identical in effect to executeAsync above.
    */
   public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String targetPageId, String buttonId, String action, SvcCfgQueryBean dataBean, Ids ids) {
      return executeAsync(callback, targetPageId, buttonId, action, dataBean, new TypeReference<Page<SvcCfgEbo>>() {
      }, ids);
   }


   /*-------------------------
    * enEmployeeExcelTmpl
    *-------------------------*/

   public RestResult<UploadFileInfo>uploadEnEmployeeExcelTmpl(Uri fileUri, Ids ids){
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public String getEnEmployeeExcelTmplPath(String path, SvcCfgEbo pk) {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public File downloadEnEmployeeExcelTmpl(String path, SvcCfgEbo pk, Ids ids) throws RestException  {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   /*-------------------------
    * twEmployeeExcelTmpl
    *-------------------------*/

   public RestResult<UploadFileInfo>uploadTwEmployeeExcelTmpl(Uri fileUri, Ids ids){
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public String getTwEmployeeExcelTmplPath(String path, SvcCfgEbo pk) {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public File downloadTwEmployeeExcelTmpl(String path, SvcCfgEbo pk, Ids ids) throws RestException  {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   /*-------------------------
    * cnEmployeeExcelTmpl
    *-------------------------*/

   public RestResult<UploadFileInfo>uploadCnEmployeeExcelTmpl(Uri fileUri, Ids ids){
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public String getCnEmployeeExcelTmplPath(String path, SvcCfgEbo pk) {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public File downloadCnEmployeeExcelTmpl(String path, SvcCfgEbo pk, Ids ids) throws RestException  {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   /*-------------------------
    * enSummaryExcelTmpl
    *-------------------------*/

   public RestResult<UploadFileInfo>uploadEnSummaryExcelTmpl(Uri fileUri, Ids ids){
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public String getEnSummaryExcelTmplPath(String path, SvcCfgEbo pk) {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public File downloadEnSummaryExcelTmpl(String path, SvcCfgEbo pk, Ids ids) throws RestException  {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   /*-------------------------
    * twSummaryExcelTmpl
    *-------------------------*/

   public RestResult<UploadFileInfo>uploadTwSummaryExcelTmpl(Uri fileUri, Ids ids){
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public String getTwSummaryExcelTmplPath(String path, SvcCfgEbo pk) {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public File downloadTwSummaryExcelTmpl(String path, SvcCfgEbo pk, Ids ids) throws RestException  {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   /*-------------------------
    * cnSummaryExcelTmpl
    *-------------------------*/

   public RestResult<UploadFileInfo>uploadCnSummaryExcelTmpl(Uri fileUri, Ids ids){
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public String getCnSummaryExcelTmplPath(String path, SvcCfgEbo pk) {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

   public File downloadCnSummaryExcelTmpl(String path, SvcCfgEbo pk, Ids ids) throws RestException  {
      //TODO impl
      throw new UnsupportedOperationException("TBD");
   }

}
