/*
 * Generic base for resources bound to one entity type E and one query bean type Q. Paths are built
 * from a demo path, page id and action through CoreRsc, with the entity's key segments from the
 * subclass's pkToPath appended where a record is addressed. Requests go through the shared client,
 * which returns a RestResult, or a CallWrapper for the Async variants. The entity class given to
 * the constructor is the type most responses are parsed into, and with "Ebo" removed it is also
 * the owner name for uploads. saveSync chooses POST or PUT from the page id prefix.
 */
package com.ralvovo.ama.resource;

import android.content.Context;
import android.net.Uri;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public abstract class SdtRsc<E, Q extends BaseQueryBean> extends CoreRsc {

    private final Class<E> entityClass;
    private final Class<Q> queryBeanClass;

    public SdtRsc(Context context, Class<E> entityClass, Class<Q> queryBeanClass) {
        super(context);
        this.entityClass = entityClass;
        this.queryBeanClass = queryBeanClass;
    }

    /**
     * The result is joined with no separator, both after makeResourcePath's trailing slash and
     * before fileName in download paths. Any slash between the key and the file name must
     * therefore come from this text.
     */
    abstract protected String pkToPath(E entity);

    protected String makeResourcePath(String demoPath, String pageId, String actionPath, E entity) {
        // Example: action "view" with page "ViewOrder" gives ".../demo/viewFromViewOrder/"
        // followed by the key text.
        return super.makeResourcePath(demoPath, pageId, actionPath) + this.pkToPath(entity);
    }

    public RestResult<UploadFileInfo> uploadFile(Uri uri, String ownerType, Ids ids) {
        final String path = this.makeAbsoluteSvcDwebApiPath("skyutils/upload");
        // The system code is lowercased with Locale.US, and the entity class's simple name with
        // every "Ebo" removed is sent as the owner name.
        return this.getOkHttpProxy().uploadSvcFile(path, uri, this.getSystemCode().toLowerCase(Locale.US),
                entityClass.getSimpleName().replace("Ebo", ""), ownerType, false, null, null, ids);
    }

    public File downloadFile(String demoPath, String fileName, E entity, Ids ids) throws RestException {

        String path = this.makeDownloadPath(demoPath, fileName, entity);
        // The file lands in the app's external cache directory. The same demoPath and fileName
        // always map to the same file name there.
        File targetFile = new File(this.getContext().getExternalCacheDir(), demoPath + "_" + fileName);

        try {
            this.getOkHttpProxy().downloadFile(path, targetFile, ids);
        } catch (IOException e) {
            // An IOException is rethrown as a RestException with code -4 that carries the caller's
            // ids.
            throw new RestException(-4, e.getMessage(), e).putIds(ids);
        }

        return targetFile;
    }

    public String makeDownloadPath(String demoPath, String fileName, E entity) {
        return this.makeAbsoluteFunctionPath(demoPath, "files/" + pkToPath(entity) + fileName);
    }

    public String makeImageDownloadPath(String demoPath, String fileName, E entity, ImageSizeEnum imageSize) {
        return this.makeDownloadPath(demoPath, fileName, entity) + "/image/" + imageSize;
    }

    public String makeImageDownloadPath(String demoPath, String fileName, E entity, ImageSizeEnum imageSize,
                                        Class<?> entityClass) {
        // The entityClass parameter shadows the field, so the entity name segment comes from the
        // class passed in here.
        return this.makeAbsoluteFunctionPath(demoPath, "files/" + pkToPath(entity) + fileName, entityClass) + "/image/" + imageSize;
    }

    public RestResult<E> createSync(String demoPath, String pageId, String actionPath, Ids ids) {
        String path = this.makeResourcePath(demoPath, pageId, actionPath);
        // Sends a GET with no body and parses the reply into the entity class given to the
        // constructor.
        return this.getOkHttpClient().get(path, entityClass, ids);
    }

    public RestResult<Object> deleteSync(String demoPath, String pageId, String actionPath, E entity, Ids ids) {
        // Builds the same path as the four-argument makeResourcePath with an entity.
        String path = this.makeResourcePath(demoPath, pageId, actionPath) + this.pkToPath(entity);
        return this.getOkHttpClient().delete(path, ids);
    }

    public RestResult<E> updateSync(String demoPath, String pageId, String actionPath, E entity, Ids ids) {
        String path = this.makeResourcePath(demoPath, pageId, actionPath) + this.pkToPath(entity);
        // Also sent as GET; the entity contributes only its key to the path.
        return this.getOkHttpClient().get(path, entityClass, ids);
    }

    public <R> RestResult<R> saveSync(String demoPath, String pageId, String actionPath, E entity, Class<R> clazz, Ids ids) {
        // The prefix check is case-sensitive, and a null pageId throws NullPointerException.
        // "CreateOrder" posts to ".../saveFromCreateOrder/", while "UpdateOrder" puts to
        // ".../saveFromUpdateOrder/" followed by the key. Any other prefix throws.
        if (pageId.startsWith("Create")) {
            String path = this.makeResourcePath(demoPath, pageId, "save");
            return this.getOkHttpClient().post(path, entity, clazz, ids);
        } else if (pageId.startsWith("Update")) {
            String path = this.makeResourcePath(demoPath, pageId, "save", entity);
            return this.getOkHttpClient().put(path, entity, clazz, ids);
        }

        throw new UnsupportedOperationException("page id should start with 'create' or 'update', input:" + pageId);
    }

    public RestResult<E> executeSync(String demoPath, String pageId, String actionPath, Q queryBean, Class<E> entityClass, Ids ids) {
        String path = this.makeResourcePath(demoPath, pageId, actionPath);
        // The query bean is the POST body, and the reply is parsed into the entityClass parameter,
        // which shadows the field.
        return this.getOkHttpClient().post(path, queryBean, entityClass, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<E> apiCallback, String demoPath, String pageId, String actionPath,
                                    Q queryBean, Class<E> entityClass, Ids ids) {
        String path = this.makeResourcePath(demoPath, pageId, actionPath);
        return this.getOkHttpClient().postFG(apiCallback, path, queryBean, entityClass, ids);
    }

    public RestResult<Page<E>> executeSync(String demoPath, String pageId, String actionPath, Q queryBean,
                                           TypeReference<Page<E>> typeReference, Ids ids) {
        String path = this.makeResourcePath(demoPath, pageId, actionPath);
        // A TypeReference is needed because a class literal cannot carry the type argument of
        // Page<E>.
        return this.getOkHttpClient().post(path, queryBean, typeReference, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<E>> apiCallback, String demoPath, String pageId,
                                    String actionPath, Q queryBean, TypeReference<Page<E>> typeReference, Ids ids) {
        String path = this.makeResourcePath(demoPath, pageId, actionPath);
        return this.getOkHttpClient().postFG(apiCallback, path, queryBean, typeReference, ids);
    }

    public RestResult<E> viewSync(String demoPath, String pageId, E param, Ids ids) {
        // The action is fixed to "view", so the path ends "viewFrom<pageId>/" followed by the key
        // text.
        String path = this.makeResourcePath(demoPath, pageId, "view", param);
        return this.getOkHttpClient().get(path, entityClass, ids);
    }

    public RestResult<E> viewFromMenuSync(String demoPath, String pageId, String actionPath, E param, Ids ids) {
        String path = this.makeResourcePath(demoPath, pageId, actionPath) + this.pkToPath(param);
        return this.getOkHttpClient().get(path, entityClass, ids);
    }

    public <VALUE> RestResult<List<VALUE>> getFkListSync(String demoPath, String pageId, String fieldName,
                                                         BaseQueryBean queryBean, SortTypeEnum sortType,
                                                         TypeReference<List<VALUE>> listTypeReference, Ids ids) {
        // Unlike makeSuggestPath, there is no "suggest" segment here, and the query bean travels
        // as the POST body instead of a query parameter.
        String path = this.makeAbsoluteFunctionPath(demoPath, pageId + "/" + "fk" + "/" + fieldName + "/" + sortType);
        return this.getOkHttpClient().post(path, queryBean, listTypeReference, ids);
    }
}
