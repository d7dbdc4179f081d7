package com.ralvovo.ama.service;

import android.net.Uri;

import com.ralvovo.ama.data.ExtEnum;
import com.ralvovo.ama.data.ExtEnumName;
import com.ralvovo.ama.data.ExtEnumType;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.PostalRegion;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.FileUploadCallback;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * General Resource service
 */
public interface GeneralRscService extends AppService
{
    /**
     * Get relative enum type info associated with did
     * 
     * @param did
     * @param enumType
     * @param ids
     */
    RestResult<ExtEnumType> getExtEnumType(String did, String enumType, Ids ids);

    /**
     * Get relative enum type info associated with did
     *
     * @param callback
     * @param did
     * @param enumType
     * @param ids
     * @return CallWrapper
     */
    CallWrapper getExtEnumTypeFG(OkHttpApiCallback<ExtEnumType> callback, String did, String enumType, Ids ids);

    /**
     * Synchronous call returning a RestResult; run it off the main thread.
     */
    RestResult<List<ExtEnumName>> listExtEnumName(String did, Ids ids);

    /**
     * Lists enum values of one type within the domain did.
     */
    RestResult<List<ExtEnum>> listExtEnum(String did, String enumType, Ids ids);

    /**
     * Updates an existing enum value; the body is empty on success.
     */
    RestResult<Void> updateExtEnum(ExtEnum extEnum, String did, String enumType, Ids ids);

    /**
     * Creates an enum value and returns it as the server stored it.
     */
    RestResult<ExtEnum> createExtEnum(ExtEnum extEnum, String did, String enumType, Ids ids);

    /**
     * Deletes the enum value extEnumId from type enumType in domain did.
     */
    RestResult<Object> deleteExtEnum(String did, String enumType, String extEnumId, Ids ids);

    /**
     * Upload file
     * @param uri is either single file uri, or list of uri (separated by semicolon)
     * @param did is the target domain id, if blank, goes to personal account service
     * @param folderId is the target sub folder id within app entry, if blank, goes to root
     * @param toAppName (optional) is the target application name 
     * 			-- pass blank if upload to specific user folder
     * 			-- pass app name if upload to app
     * @param callback 
     * @param ids
     */
    RestResult<List<UploadFileInfo>> uploadMultiFiles(Uri uri, String did, String folderId, String toAppName, FileUploadCallback callback, Ids ids);

    /**
     * downlaod the file from the url to the destination
     * @param destFile the file to save the content, with name set
     * @param url the url of the file to download
     * @return the File object, return null if failed
     */
    File downloadFileWithHeader(File destFile, String url, Ids ids) throws IOException ;
    /**
     * Get address region tree
     * @param did
     * @param token
     * @param ids
     * @param callback
     * @return call wrapper
     */
    CallWrapper allAddrRegionsFG(String did, String token, Ids ids, OkHttpApiCallback<PostalRegion> callback);

    /**
     * check filemd5 with server md5
     * @param filepath
     * @param md5
     * @param ids
     * @param callback
     */
    CallWrapper checkSumFG(String filepath, String md5, Ids ids, OkHttpApiCallback<Map<String,String>> callback);
}
