/*
 * Concrete resource for the account service, with its rest path fixed to "accdweb/api/dweb" and
 * its service context to "accdweb". Most methods build a URL with the CoreRsc helpers and hand it
 * to the shared client or proxy. Those ending in FG return a CallWrapper and report through the
 * callback; the rest return a RestResult or File directly. Calls that take a service or product
 * code go to that service's own "<code>dweb" context instead of accdweb. The photo path methods
 * make no network call; they only build image-loader URIs through ImageUriBuilder_.
 */
package com.ralvovo.ama.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.StickerInfoData;
import com.belvalia.bdd.api.android.data.StickerTypeEnum;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.ExtEnumName;
import com.ralvovo.ama.data.ExtEnumType;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.PostalRegion;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.FileUploadCallback;
import com.ralvovo.ama.http.Method;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.service.GeneralRscService;
import com.ralvovo.ama.util.ImageUriBuilder_;
import com.ralvovo.ama.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class GeneralRsc extends CoreRsc implements GeneralRscService {

    public GeneralRsc(Context context) {
        super(context);
    }

    /**
     * Invoke the logout action on the server.
     */
    public void logout() {
        // Resolves to R/accdweb/api/mobilelogin/logout. The result is discarded, and a fresh Ids
        // with automatic REST exception handling turned off is used instead of one from the
        // caller.
        final String path = this.makeAbsoluteAccDwebApiPath("mobilelogin/logout");
        getOkHttpClient().executeSync(Method.GET, path, null, new TypeReference<Void>() {
        }, new Ids().autoHandleRestException(false));
    }

    public RestResult<List<UploadFileInfo>> uploadMultiFile(Uri uri, String serviceCode, String ownerType, String ownerVer, Ids ids) {
        // Unlike uploadMultiFiles, this targets skyutils/multiUpload and passes neither a progress
        // listener nor a resumable flag.
        final String path = this.makeSvcDwebApiPath(serviceCode, "skyutils/multiUpload");
        return this.getOkHttpProxy().uploadSvcFileForList(path, uri, serviceCode.toLowerCase(Locale.US), ownerVer, ownerType, true, null, null, ids);
    }

    @Override
    public RestResult<List<UploadFileInfo>> uploadMultiFiles(Uri uri, String serviceCode, String ownerType, String ownerVer,
                                                             FileUploadCallback listener, Ids ids) {
        final String path = this.makeSvcDwebApiPath(serviceCode, "skyutils/multiUploadLarge");
        // This overload passes null for resumable; use the overload that takes resumable to
        // choose it.
        return this.getOkHttpProxy().uploadSvcFileForList(path, uri, serviceCode.toLowerCase(Locale.US), ownerVer, ownerType, true, null, listener, ids);
    }

    public RestResult<List<UploadFileInfo>> uploadMultiFiles(Uri uri, boolean resumable, String serviceCode, String ownerType, String ownerVer,
                                                             FileUploadCallback listener, Ids ids) {
        final String path = this.makeSvcDwebApiPath(serviceCode, "skyutils/multiUploadLarge");
        // The boolean is autoboxed here, so resumable reaches the proxy as true or false, never
        // null as in the overload above.
        return this.getOkHttpProxy().uploadSvcFileForList(path, uri, serviceCode.toLowerCase(Locale.US), ownerVer, ownerType, true, resumable, listener, ids);
    }

    /**
     * Only the constant's name() goes to the server, so renaming a constant changes the value
     * sent.
     */
    public enum MediaType {
        Image, Audio, Text, Video
    }

    public RestResult<T3File> uploadT3File(Uri uri, int tenantId, String systemId, MediaType mediaType, FileUploadCallback listener, Ids ids) {
        // The "bdddweb" context is fixed here rather than derived from a service code.
        final String path = this.getServerRootPath() + "/bdddweb/api/bddutils/uploadMedia";
        return this.getOkHttpProxy().uploadT3File(path, uri, mediaType.name(), tenantId, systemId, listener, ids);
    }

    public RestResult<T3FileSet> uploadT3Files(List<Uri> list, int tenantId, String systemId, MediaType mediaType,
                                               FileUploadCallback listener, Ids ids) {
        final String path = this.getServerRootPath() + "/bdddweb/api/bddutils/uploadMultiFiles";
        return this.getOkHttpProxy().uploadT3Files(path, list, mediaType.name(), tenantId, systemId, listener, ids);
    }

    public RestResult<StickerInfoData> createSticker(Uri uri, StickerTypeEnum stickerType, int[] imageSize, Ids ids) {
        // The imageSize array must hold at least two entries, width at index 0 and height at index
        // 1; a shorter array throws ArrayIndexOutOfBoundsException. LinkedHashMultimap keeps
        // insertion order, so the parts iterate as stickerType, imgWidth, imgHeight, uploadFile.
        final String path = this.getServerRootPath() + "/bdddweb/api/dweb/BDD865M/createSticker";
        final Multimap<String, Object> params = LinkedHashMultimap.create();
        params.put("stickerType", stickerType.name());
        params.put("imgWidth", String.valueOf(imageSize[0]));
        params.put("imgHeight", String.valueOf(imageSize[1]));
        params.put("uploadFile", uri);

        return getOkHttpClient().multipartUpload(Method.POST, path, params, new TypeReference<StickerInfoData>() {
        }, ids, null);
    }

    /**
     * Photo paths are the "imageloader:" URIs the image downloader resolves; the virtual ones are
     * also the keys its caches are cleared by.
     */
    public String getUserPhotoPath(String did, String uid, ImageSizeEnum size) {
        // Returns exactly the virtual path, so this string and getUserPhotoVirtualPath give the
        // same value for the same arguments.
        return getUserPhotoVirtualPath(did, uid, size);
    }

    public String getUserPhotoPath(String did, Long userOid, ImageSizeEnum size) {
        // longValue() unboxes userOid, so a null id throws NullPointerException here; the same
        // holds in the Long overload of getMemberPhotoPath.
        return getUserPhotoVirtualPath(did, userOid.longValue(), size);
    }

    /**
     * A non-empty name makes the loader draw the initials without a photo lookup.
     */
    public String getUserPhotoPath(String did, String uid, String name, ImageSizeEnum size) {
        // Starts from the same builder as getUserPhotoVirtualPath, so without a name the result
        // equals the virtual path.
        Uri.Builder builder = ImageUriBuilder_.getInstance_(context).createUserPhotoVirtualBuilder(did, uid, size.name());
        if (StringUtil.isNonEmpty(name)) {
            builder.appendQueryParameter("name", name);
        }
        return builder.build().toString();
    }

    /**
     * A group with a photo gets its photo URL; a temporary chat gets the path composed of its
     * members' photos.
     */
    public String getGroupPhotoPath(String tid, ImageSizeEnum size) {
        // Uses createGroupPhotoBuilder, whereas getGroupPhotoVirtualPath uses
        // createGroupPhotoVirtualBuilder, so the two group paths differ.
        return ImageUriBuilder_.getInstance_(context).createGroupPhotoBuilder(tid, size.name()).build().toString();
    }

    public String getMemberPhotoPath(String tid, String uid, ImageSizeEnum size) {
        return getMemberPhotoVirtualPath(tid, uid, size);
    }

    /**
     * The loader finds the domain from the group, so did is not part of the path.
     */
    public String getMemberPhotoPath(String did, String tid, String uid, ImageSizeEnum size) {
        return getMemberPhotoVirtualPath(tid, uid, size);
    }

    public String getMemberPhotoPath(String did, String tid, Long userOid, ImageSizeEnum size) {
        return getMemberPhotoVirtualPath(tid, userOid.longValue(), size);
    }

    public String getUserPhotoVirtualPath(String did, String uid, ImageSizeEnum size) {
        return ImageUriBuilder_.getInstance_(context).createUserPhotoVirtualBuilder(did, uid, size.name()).build().toString();
    }

    public String getUserPhotoVirtualPath(String did, long userOid, ImageSizeEnum size) {
        return ImageUriBuilder_.getInstance_(context).createUserPhotoVirtualBuilder(did, userOid, size.name()).build().toString();
    }

    public String getGroupPhotoVirtualPath(String tid, ImageSizeEnum size) {
        return ImageUriBuilder_.getInstance_(context).createGroupPhotoVirtualBuilder(tid, size.name()).build().toString();
    }

    public String getMemberPhotoVirtualPath(String tid, String uid, ImageSizeEnum size) {
        return ImageUriBuilder_.getInstance_(context).createMemberPhotoVirtualBuilder(tid, uid, size.name()).build().toString();
    }

    public String getMemberPhotoVirtualPath(String tid, long userOid, ImageSizeEnum size) {
        return ImageUriBuilder_.getInstance_(context).createMemberPhotoVirtualBuilder(tid, userOid, size.name()).build().toString();
    }

    public String getAppIconPhotoVirtualPath(String appCode, ImageSizeEnum size) {
        return ImageUriBuilder_.getInstance_(context).createAppIconBuilder(appCode, size.name()).build().toString();
    }

    @Override
    protected String getSystemCode() {
        return "ACC";
    }

    /**
     * The rest path and the context below are the segments CoreRsc inserts into function paths and
     * into makeAbsoluteSvcDwebApiPath.
     */
    @Override
    protected String getRestDwebPath() {
        return "accdweb/api/dweb";
    }

    @Override
    protected String getServiceDwebContextPath() {
        return "accdweb";
    }

    @Override
    public CallWrapper allAddrRegionsFG(String countryCode, String productId, Ids ids, OkHttpApiCallback<PostalRegion> callback) {
        // Example: product "ACC" with country "TW" gives
        // "R/accdweb/api/skyutils/all/addr/regions/TW".
        final String path = this.makeSvcDwebApiPath(productId, MessageFormat.format("skyutils/all/addr/regions/{0}", countryCode));
        return getOkHttpClient().getFG(callback, path, PostalRegion.class, ids);
    }

    @Override
    public CallWrapper checkSumFG(String addressChksum, String productId, Ids ids, OkHttpApiCallback<Map<String, String>> callback) {
        // The checksum is placed into the key query parameter as given, with no URL encoding.
        final String path = this.makeSvcDwebApiPath(productId, MessageFormat.format("skyutils/addr/info/checksum?key={0}", addressChksum));
        return getOkHttpClient().getFG(callback, path, new TypeReference<Map<String, String>>() {
        }, ids);
    }

    public CallWrapper getSkyUserInfoFG(OkHttpApiCallback<SkyUserInfo> callback, String productId, Ids ids) {
        // Both placeholders hold productId, so "ACC" gives
        // "R/accdweb/api/ACCutils/webInfo/ACC/Mobile". The context segment is lowercased, but the
        // path segments keep productId's case.
        final String path = this.makeSvcDwebApiPath(productId, MessageFormat.format("{1}utils/webInfo/{0}/Mobile", productId, productId));
        return getOkHttpClient().getFG(callback, path, SkyUserInfo.class, ids);
    }

    public CallWrapper getSkyUserInfoForMobileFG(OkHttpApiCallback<SkyUserInfo> callback, String productId, Ids ids) {
        // Same shape as getSkyUserInfoFG, with webInfoForMobile in place of webInfo.
        final String path = this.makeSvcDwebApiPath(productId, MessageFormat.format("{1}utils/webInfoForMobile/{0}/Mobile", productId, productId));
        return getOkHttpClient().getFG(callback, path, SkyUserInfo.class, ids);
    }

    public RestResult<SkyUserInfo> getSkyUserInfo(String productId, Ids ids) {
        final String path = this.makeSvcDwebApiPath(productId, MessageFormat.format("{1}utils/webInfo/{0}/Mobile", productId, productId));
        return getOkHttpClient().get(path, SkyUserInfo.class, ids);
    }

    public RestResult<SkyUserInfo> getSkyUserInfoForMobile(String productId, Ids ids) {
        final String path = this.makeSvcDwebApiPath(productId, MessageFormat.format("{1}utils/webInfoForMobile/{0}/Mobile", productId, productId));
        return getOkHttpClient().get(path, SkyUserInfo.class, ids);
    }

    public CallWrapper invokeAPI(String productId, String tid, OkHttpApiCallback<SkyUserInfo> callback) {
        // Builds a fresh Ids carrying only tid and fetches webInfo, not the ForMobile variant.
        return getSkyUserInfoFG(callback, productId, new Ids().tid(tid));
    }

    public RestResult<SkyUserInfo> invokeAPI(String productId, String tid) {
        return getSkyUserInfo(productId, new Ids().tid(tid));
    }

    @Override
    public File downloadFileWithHeader(File downloadTempFile, String path, Ids ids) throws IOException {
        // Only reorders the arguments; the proxy takes the path first and the target file second.
        return this.getOkHttpProxy().downloadFileWithHeader(path, downloadTempFile, ids);
    }

    @Override
    public CallWrapper getExtEnumTypeFG(OkHttpApiCallback<ExtEnumType> callback, String serviceCode, String string, Ids ids) {
        // serviceCode fills {0} twice, so "BDD" with type "Color" gives
        // "R/bdddweb/api/BDDutils/extEnum/BDD/Color". The parameter named string is the enum type
        // name, as in getExtEnumType.
        String api = MessageFormat.format("{0}utils/extEnum/{0}/{1}", serviceCode, string);
        String path = makeSvcDwebApiPath(serviceCode, api);
        return getOkHttpClient().getFG(callback, path, ExtEnumType.class, ids);
    }

    @Override
    public RestResult<ExtEnumType> getExtEnumType(String serviceCode, String enumTypeName, Ids ids) {
        String api = MessageFormat.format("{0}utils/extEnum/{0}/{1}", serviceCode, enumTypeName);
        String path = makeSvcDwebApiPath(serviceCode, api);
        return getOkHttpClient().get(path, ExtEnumType.class, ids);
    }

    @Override
    public RestResult<List<ExtEnum>> listExtEnum(String serviceCode, String enumTypeName, Ids ids) {
        // The list, create, update and delete calls use the shared skyutils segment, unlike the
        // "<code>utils" segment the two getters use.
        String api = MessageFormat.format("skyutils/listExtEnum/{0}/{1}", serviceCode, enumTypeName);
        String path = makeSvcDwebApiPath(serviceCode, api);
        return getOkHttpClient().get(path, new TypeReference<List<ExtEnum>>() {
        }, ids);
    }

    @Override
    public RestResult<List<ExtEnumName>> listExtEnumName(String serviceCode, Ids ids) {
        String api = MessageFormat.format("skyutils/listExtEnumName/{0}", serviceCode);
        String path = makeSvcDwebApiPath(serviceCode, api);
        return getOkHttpClient().get(path, new TypeReference<List<ExtEnumName>>() {
        }, ids);
    }

    @Override
    public RestResult<ExtEnum> createExtEnum(ExtEnum createEntity, String serviceCode, String enumTypeName, Ids ids) {
        String api = MessageFormat.format("skyutils/createExtEnum/{0}/{1}", serviceCode, enumTypeName);
        String path = makeSvcDwebApiPath(serviceCode, api);
        return getOkHttpClient().post(path, createEntity, ExtEnum.class, ids);
    }

    @Override
    public RestResult<Void> updateExtEnum(ExtEnum updateEntity, String serviceCode, String enumTypeName, Ids ids) {
        String api = MessageFormat.format("skyutils/updateExtEnum/{0}/{1}", serviceCode, enumTypeName);
        String path = makeSvcDwebApiPath(serviceCode, api);
        // Sent as PUT with a Void result type, so a success carries no updated entity back.
        return getOkHttpClient().put(path, updateEntity, Void.class, ids);
    }

    @Override
    public RestResult<Object> deleteExtEnum(String stringEnumIdPk, String serviceCode, String enumTypeName, Ids ids) {
        // The primary key goes last as a plain string segment, after the service code and enum
        // type name.
        String api = MessageFormat.format("skyutils/deleteExtEnum/{0}/{1}/{2}", serviceCode, enumTypeName, stringEnumIdPk);
        String path = makeSvcDwebApiPath(serviceCode, api);
        return getOkHttpClient().delete(path, ids);
    }
}
