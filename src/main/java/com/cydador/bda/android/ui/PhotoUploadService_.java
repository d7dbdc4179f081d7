/*
 * Subclass of PhotoUploadService that sets its app and albumPhotoUtil fields before the parent's
 * onCreate runs. It routes each handled intent by action to uploadPhotoAction or
 * RetryUploadPhotoAction, passing arguments read from the extras. IntentBuilder_ writes the same
 * action names and extra keys that onHandleIntent reads. Callers get a builder from
 * intent(context), call one of its two action methods, then send the built intent.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bda.android.data.AlbumEbo;
import com.ralvovo.ama.CoreApplication_;

import java.util.ArrayList;

import org.androidannotations.api.builder.ServiceIntentBuilder;

/**
 * Generated subclass that wires PhotoUploadService's collaborators and dispatches incoming intents
 * by action to the matching handler.
 */
public final class PhotoUploadService_
    extends PhotoUploadService
{
    /**
     * Sender and receiver share these keys and action names, so renaming one without the other
     * makes the handler read null or skip the intent. Action matching is case-sensitive, and the
     * two action names differ in case.
     */
    public final static String UPLOAD_IMAGE_LIST_EXTRA = "uploadImageList";
    public final static String ALBUM_EBO_EXTRA = "albumEbo";
    public final static String DID_EXTRA = "did";
    public final static String TID_EXTRA = "tid";
    public final static String GROUP_NAME_EXTRA = "groupName";
    public final static String PATH_EXTRA = "path";
    public final static String ACTION_UPLOAD_PHOTO_ACTION = "uploadPhotoAction";
    public final static String ACTION_RETRY_UPLOAD_PHOTO_ACTION = "RetryUploadPhotoAction";

    @Override
    public void onCreate() {
        // init_ runs before super.onCreate, so the parent's onCreate already sees app and
        // albumPhotoUtil set.
        init_();
        super.onCreate();
    }

    private void init_() {
        app = CoreApplication_.getInstance();
        albumPhotoUtil = AlbumPhotoUtil_.getInstance_(this);
    }

    public static PhotoUploadService_.IntentBuilder_ intent(Context context) {
        return new PhotoUploadService_.IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The parent's handler runs for every intent, before the action dispatch below.
        super.onHandleIntent(intent);
        // A null intent, an unknown action, or a known action with no extras does nothing beyond
        // the parent call.
        if (intent!= null) {
            String action = intent.getAction();
            if (ACTION_UPLOAD_PHOTO_ACTION.equals(action)) {
                final Bundle extras_ = intent.getExtras();
                if (extras_!= null) {
                    // A missing key gives a null argument. An extra of the wrong type throws
                    // ClassCastException at the cast.
                    uploadPhotoAction(((ArrayList<String> ) extras_.getSerializable(UPLOAD_IMAGE_LIST_EXTRA)), ((AlbumEbo) extras_.getSerializable(ALBUM_EBO_EXTRA)), extras_.getString(DID_EXTRA), extras_.getString(TID_EXTRA), extras_.getString(GROUP_NAME_EXTRA));
                    return ;
                }
            }
            if (ACTION_RETRY_UPLOAD_PHOTO_ACTION.equals(action)) {
                final Bundle extras_ = intent.getExtras();
                if (extras_!= null) {
                    RetryUploadPhotoAction(extras_.getString(PATH_EXTRA), ((AlbumEbo) extras_.getSerializable(ALBUM_EBO_EXTRA)), extras_.getString(DID_EXTRA), extras_.getString(TID_EXTRA), extras_.getString(GROUP_NAME_EXTRA));
                    return ;
                }
            }
        }
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<PhotoUploadService_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, PhotoUploadService_.class);
        }

        public PhotoUploadService_.IntentBuilder_ uploadPhotoAction(ArrayList<String> uploadImageList, AlbumEbo albumEbo, String did, String tid, String groupName) {
            action(ACTION_UPLOAD_PHOTO_ACTION);
            super.extra(UPLOAD_IMAGE_LIST_EXTRA, uploadImageList);
            super.extra(ALBUM_EBO_EXTRA, albumEbo);
            super.extra(DID_EXTRA, did);
            super.extra(TID_EXTRA, tid);
            super.extra(GROUP_NAME_EXTRA, groupName);
            return this;
        }

        /**
         * Retry sends a single path where the first action sends a list of images; the other
         * extras are the same.
         */
        public PhotoUploadService_.IntentBuilder_ RetryUploadPhotoAction(String path, AlbumEbo albumEbo, String did, String tid, String groupName) {
            action(ACTION_RETRY_UPLOAD_PHOTO_ACTION);
            super.extra(PATH_EXTRA, path);
            super.extra(ALBUM_EBO_EXTRA, albumEbo);
            super.extra(DID_EXTRA, did);
            super.extra(TID_EXTRA, tid);
            super.extra(GROUP_NAME_EXTRA, groupName);
            return this;
        }

    }

}
