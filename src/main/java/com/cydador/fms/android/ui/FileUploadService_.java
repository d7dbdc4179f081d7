/*
 * Adds service wiring to FileUploadService and turns four action strings into calls on its upload,
 * retry, multi-file upload and cancel methods. Callers get an IntentBuilder_ from intent(context),
 * choose one action method, which sets the action and stores each argument as an extra, and then
 * start it. onHandleIntent reads those extras back under the same keys and calls the matching
 * method. onCreate fills the inherited collaborator fields before the superclass onCreate runs. An
 * intent with an unknown action, or with no extras, gets no call beyond the superclass's own
 * onHandleIntent.
 */
package com.cydador.fms.android.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.cydador.bdd.android.rsc.NTS550MRscProxy_;
import com.cydador.bdd.android.ui.WallUtils_;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.List;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class FileUploadService_
    extends FileUploadService
{
    /**
     * The builder and onHandleIntent both use literal strings equal to these values, so changing a
     * constant here alone changes neither the extras that are written nor the ones that are read.
     */
    public final static String URI_EXTRA= "uri";
    public final static String EBO_EXTRA= "ebo";
    public final static String SOURCE_EXTRA= "source";
    public final static String FILES_EXTRA= "files";
    public final static String SVC_NAME_EXTRA= "svcName";
    public final static String TABLE_NAME_EXTRA= "tableName";
    public final static String FIELD_NAME_EXTRA= "fieldName";
    /**
     * Action names matched in onHandleIntent; IntentBuilder_ passes the same strings as literals.
     */
    public final static String ACTION_UPLOAD_FILE_ACTION= "uploadFileAction";
    public final static String ACTION_RETRY_UPLOAD_FILE_ACTION= "retryUploadFileAction";
    public final static String ACTION_UPLOAD_FILES_ACTION= "uploadFilesAction";
    public final static String ACTION_CANCEL_UPLOAD_FILE_ACTION= "cancelUploadFileAction";

    @Override
    public void onCreate() {
        // The collaborators are assigned first, so they are already set when the superclass's
        // onCreate runs.
        init_();
        super.onCreate();
    }

    /**
     * Assigns inherited fields from singleton accessors, so every handled intent works against the
     * same shared instances.
     */
    private void init_() {
        app = CoreApplication_.getInstance();
        setting = SkyMobileSetting_.getInstance_(this);
        wallUtils = WallUtils_.getInstance_(this);
        nts550MRscProxy = NTS550MRscProxy_.getInstance_(this);
    }

    public static FileUploadService_.IntentBuilder_ intent(Context context) {
        return new FileUploadService_.IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The superclass handler runs for every intent, including null or unrecognised ones,
        // before at most one action method below is called.
        super.onHandleIntent(intent);
        if (intent!= null) {
            String action = intent.getAction();
            // Each branch returns after its call. When the action matches but the intent has no
            // extras, the remaining checks cannot match the same action, so nothing is called.
            if (ACTION_RETRY_UPLOAD_FILE_ACTION .equals(action)) {
                final Bundle extras_ = intent.getExtras();
                if (extras_!= null) {
                    // A missing key gives a null argument; a value of another type fails the cast
                    // with ClassCastException.
                    retryUploadFileAction((Uri) extras_ .getParcelable("uri"), ((FileStorageEbo) extras_ .getSerializable("ebo")), ((FileUploadService.Source) extras_ .getSerializable("source")) );
                    return ;
                }
            }
            if (ACTION_UPLOAD_FILE_ACTION .equals(action)) {
                final Bundle extras_ = intent.getExtras();
                if (extras_!= null) {
                    uploadFileAction((Uri) extras_ .getParcelable("uri"), ((FileStorageEbo) extras_ .getSerializable("ebo")), ((FileUploadService.Source) extras_ .getSerializable("source")) );
                    return ;
                }
            }
            if (ACTION_UPLOAD_FILES_ACTION .equals(action)) {
                final Bundle extras_ = intent.getExtras();
                if (extras_!= null) {
                    // Here the "ebo" extra holds a WallActivityIntf rather than a FileStorageEbo,
                    // so the key's type depends on the action.
                    uploadFilesAction(((List<T3File> ) extras_ .getSerializable("files")), ((WallActivityIntf) extras_ .getSerializable("ebo")), extras_ .getString("svcName"), extras_ .getString("tableName"), extras_ .getString("fieldName"));
                    return ;
                }
            }
            if (ACTION_CANCEL_UPLOAD_FILE_ACTION .equals(action)) {
                final Bundle extras_ = intent.getExtras();
                if (extras_!= null) {
                    cancelUploadFileAction(((FileStorageEbo) extras_ .getSerializable("ebo")));
                    return ;
                }
            }
        }
    }

    /**
     * A fluent builder: each action method sets the action and extras and returns this, and the
     * caller then calls start(), as FileWallItemView does.
     */
    public static class IntentBuilder_
        extends ServiceIntentBuilder<FileUploadService_.IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, FileUploadService_.class);
        }

        public FileUploadService_.IntentBuilder_ retryUploadFileAction(Uri uri, FileStorageEbo ebo, FileUploadService.Source source) {
            action("retryUploadFileAction");
            super.extra("uri", uri);
            super.extra("ebo", ebo);
            super.extra("source", source);
            return this;
        }

        public FileUploadService_.IntentBuilder_ uploadFileAction(Uri uri, FileStorageEbo ebo, FileUploadService.Source source) {
            action("uploadFileAction");
            super.extra("uri", uri);
            super.extra("ebo", ebo);
            super.extra("source", source);
            return this;
        }

        public FileUploadService_.IntentBuilder_ uploadFilesAction(List<T3File> files, WallActivityIntf ebo, String svcName, String tableName, String fieldName) {
            action("uploadFilesAction");
            // The list and the wall object are cast to Serializable to be stored as extras, so
            // both must implement it or this cast throws ClassCastException.
            super.extra("files", ((java.io.Serializable) files));
            super.extra("ebo", ((java.io.Serializable) ebo));
            super.extra("svcName", svcName);
            super.extra("tableName", tableName);
            super.extra("fieldName", fieldName);
            return this;
        }

        public FileUploadService_.IntentBuilder_ cancelUploadFileAction(FileStorageEbo ebo) {
            action("cancelUploadFileAction");
            super.extra("ebo", ebo);
            return this;
        }

    }

}
