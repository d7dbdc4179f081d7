/*
 * Fetches a user's photo record from the server in the background, tagged with the current did. It
 * yields the photo T3File, or null when the record or its photo is absent or the request fails.
 * The user id arrives as the first task parameter, and the URL checks along the way only write log
 * entries.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.cydador.acc.android.data.PhotoInfoData;
import com.cydador.acc.android.resource.AccRsc;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.util.LongTermAsyncTask;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GetPhotoTask extends LongTermAsyncTask<Object, Void, T3File> {
    private static final Logger logger = LoggerFactory.getLogger(GetPhotoTask.class);
    private CoreApplication app;

    public GetPhotoTask(Context context, CoreApplication app){
        super(context);
        this.app = app;
    }

    @Override
    protected T3File doInBackground(Object[] params) {
        // Must be a Long: the cast below throws ClassCastException for any other type, and a null
        // throws NullPointerException on unboxing.
        Object userOid = params[0];
        String url = null;
        T3File t3file = null;

        try {
            Ids ids = new Ids().did(getCurrentDid());
            // The entity of the REST response is cast to PhotoInfoData.
            PhotoInfoData photoInfoData = (PhotoInfoData)app.getObjectMap(AccRsc.class).getUserPhotoUrlFromServer((Long) userOid, ids).getEntity();

            if (photoInfoData == null || photoInfoData.photo == null) {
                logger.error(MessageFormat.format("photoUrlManager.getUserPhotoUrl() return null userOid = {0}", userOid));
            }

            if (photoInfoData != null && photoInfoData.photo != null && photoInfoData.photo.getLargeUrl() != null){
                url = photoInfoData.photo.getLargeUrl();
            }
            if (url == null) {
                logger.error(MessageFormat.format("photoUrlManager.getUserPhotoUrl() large url is null, userOid = {0}", userOid));
            }

            logger.debug(MessageFormat.format("use original photoUrl", userOid));

            if (photoInfoData != null && photoInfoData.photo != null && photoInfoData.photo.url != null) {
                url = photoInfoData.photo.url;
            }
            if (url == null) {
                logger.debug("photoUrlManager.getUserPhotoUrl() original url is null");
            }

            // The photo is returned whenever present, whichever of its URLs are set.
            if (photoInfoData != null && photoInfoData.photo != null){
                t3file = photoInfoData.photo;
            }

        } catch (RestException e) {
            logger.error("", e);
            // On a RestException the error is logged, cancel(false) is called and null is
            // returned.
            cancel(false);
        }
        return t3file;
    }
}
