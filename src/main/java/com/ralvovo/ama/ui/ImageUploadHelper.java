/*
 * Lets a screen pick, capture, crop and upload images through a single reusable helper. A caller
 * first binds an ActivityRegistered host, a callback and the upload target (service, table, field)
 * through one of the start or startChooser methods. It then launches the system gallery, the
 * camera, MultiImageSelectorActivity or a source-picking dialog after a permission check. The
 * host's activity results are fed back through handleActivityResult, which routes each request
 * code to cropping, a callback notification, or a SingleImageUploadTask. The upload target, crop
 * flag and pending image Uri live in a State object that is written to a shared preference as JSON
 * on almost every change, and also to the instance bundle, so a capture or crop survives rotation
 * or process death. Static helpers downscale and JPEG-compress an image and losslessly rotate it
 * to match its EXIF orientation.
 */
package com.ralvovo.ama.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.mediautil.image.jpeg.LLJTran;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.ui.camera.CameraViewUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.imgselector.MultiImageSelectorActivity;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.ImageUtils;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImageUploadHelper {

    /**
     * Same key as the "request_id" extra put on every MultiImageSelectorActivity intent and read
     * back from its result.
     */
    public static final String EXTRA_REQUEST_ID = "request_id";
    /**
     * Mode values accepted by start(..., int mode); a value matching none of them only saves the
     * state and launches nothing.
     */
    public static final int MODE_CAMERA = 5000;
    public static final int MODE_GALLERY_SINGLE_CHOICE = 6000;
    public static final int MODE_SELECT_DIALOG = 7000;
    public static final int MODE_GALLERY_MULTI_CHOICE = 8000;
    public static final int MODE_CAMERA_VIDEO = 9000;
    /**
     * Cap on selections for every multi-choice custom gallery launch in this class.
     */
    private static final int MAX_UPLOAD_NUM = 20;

    private static final Logger logger = LoggerFactory.getLogger(ImageUploadHelper.class);
    /**
     * Shared by every helper instance and read by both startCropActivity methods; written only
     * through setIsFourToThreeRatio.
     */
    private static boolean isFourToThreeRatio = false;

    protected Context context;

    protected CoreApplication mApp;
    protected BuddyAccountManager buddyAccountManager;
    /**
     * Host used to launch activities and, through getActivity, to run permission checks, so a
     * start method must set it before any permission-guarded launch.
     */
    private ActivityRegistered fragment;
    /**
     * Most recent upload task; checkPhotoUploading inspects it, and each new upload replaces it.
     */
    private SingleImageUploadTask uploadTask;
    /**
     * Read only by the source dialog's listener to choose the multi-select gallery over the system
     * picker.
     */
    private boolean multiChoice;

    CameraViewUtil cameraUtil = new CameraViewUtil();

    /**
     * Starts as a no-op implementation; each start method replaces it with the caller's callback.
     */
    private IHelperCallback callback = new HelperCallback();

    /**
     * Only position 0 is taken as the gallery choice; every other position opens the camera, so
     * the order of R.array.image_source must match.
     */
    private final DialogInterface.OnClickListener imagePickerDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            final Intent intent = new Intent();
            if (which == 0) {
                if (multiChoice) {
                    startWithCustomGallery(new Intent(), true, true, 1, null, MAX_UPLOAD_NUM);
                } else {
                    startWithGallery(intent);
                }
            } else {
                startWithCamera(intent);
            }
        }
    };

    /**
     * Persisted as JSON by saveSharePref and to bundles by onSaveState, so a value set here
     * outlives the activity.
     */
    private State state = new State();

    private void startWithCamera(Intent chooserIntent) {
        // Camera and storage access are both required; the capture is set up only once they are
        // granted.
        PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new  OnPermCheckCallback(){
            @Override
            public void onAllowed() {
                logger.debug("startWithCamera");
                chooserIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                try {
                    // The camera receives a FileProvider Uri for writing, while the plain file Uri
                    // is kept in state because the capture result carries no data and
                    // IMAGE_CAPTURE handling reads finalImgUri instead.
                    final File imageFile = createImageFile();
                    state.finalImgUri = Uri.fromFile(imageFile);
                    chooserIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getFileProviderUri(context,imageFile));

                    FileUtil.setupFileProviderPermission(chooserIntent);

                    // Saved before launching so that, if the process dies while the camera is
                    // open, restoreSharePref can still recover finalImgUri.
                    saveSharePref();
                    startActivityForResult(chooserIntent, RequestCodeStore.IMAGE_CAPTURE);
                } catch (IOException e) {
                    SkyServiceUtil.handleException(context, e);
                }
            }
        }, PermissionType.ACCESS_CAMERA, PermissionType.ACCESS_STORAGE);

    }

    private void startWithCameraVideo(Fragment fragment) {
        logger.debug("startWithCameraVideo");
        // The result returns under CAMERA_UTIL and goes to processUploadForImageVideo, not through
        // the mime check.
        cameraUtil.startCamera(fragment, RequestCodeStore.CAMERA_UTIL);
    }

    private void startWithGallery(Intent intent) {
        // System picker; the chosen Uri comes back as the result's data under the GALLERY request
        // code.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, RequestCodeStore.GALLERY);
    }

    private void startWithCustomGallery(final Intent intent, boolean isMultiChoice, boolean showCamera,int requestId, ArrayList<String> defaultSelectPath, int maxNum) {
        // The Intent and isMultiChoice arguments go unused here; the parameters become a
        // CustomGalleryParamObject with selection mode 0.
        CustomGalleryParamObject newObject = new CustomGalleryParamObject(showCamera,requestId, defaultSelectPath,maxNum,0);
        startWithCustomGallery(newObject);
    }

    private void startWithCustomGallery(final CustomGalleryParamObject customGalleryParamObject) {
        PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new  OnPermCheckCallback(){
            @Override
            public void onAllowed() {
                final Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("request_id", customGalleryParamObject.getRequestId());
                intent.putExtra("show_camera", customGalleryParamObject.isShowCamera());
                intent.putExtra("max_select_count", customGalleryParamObject.getMaxNum());
                intent.putExtra("select_count_mode", customGalleryParamObject.getSelectedMode());
                // The preselection list is sent only when non-empty; a null or empty list leaves
                // the extra off.
                if(customGalleryParamObject.getDefaultSelectPath() != null && customGalleryParamObject.getDefaultSelectPath().size() > 0)
                {
                    intent.putExtra("default_list", customGalleryParamObject.getDefaultSelectPath());
                }
                intent.putExtra("loader", MultiImageSelectorActivity.LOADER_IMAGE_VIDEO);
                // Source tag taken from state.from, set through setFrom, and passed along to the
                // selector.
                intent.putExtra("from", state.from);
                startActivityForResult(intent, RequestCodeStore.GALLERY_MULTI_CHOICE);
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    private void startWithStickerGallery() {
        PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new  OnPermCheckCallback(){
            @Override
            public void onAllowed() {
                final Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // Single-item sticker pick with no camera tile; the result comes back under
                // STICKER_GALLERY and is handed to the callback without uploading.
                intent.putExtra("request_id", 1);
                intent.putExtra("show_camera", false);
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_SINGLE);
                intent.putExtra("loader", MultiImageSelectorActivity.LOADER_STICKER);
                startActivityForResult(intent, RequestCodeStore.STICKER_GALLERY);
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    private void startWithImageVideoGallery(final int maxSelectCount) {
        PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new  OnPermCheckCallback(){
            @Override
            public void onAllowed() {
                final Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                // Mixed image and video pick; IMAGE_VIDEO_GALLERY results are only reported
                // through onFileReady and never uploaded by this helper.
                intent.putExtra("request_id", 1);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", maxSelectCount);
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                intent.putExtra("loader", MultiImageSelectorActivity.LOADER_IMAGE_VIDEO);
                intent.putExtra("from", state.from);
                startActivityForResult(intent, RequestCodeStore.IMAGE_VIDEO_GALLERY);
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    /***
     * Prepare for all related resources
     * @param bundle saved bundle if there is any
     */
    public void onStateRestored(ActivityRegistered fragment, Bundle bundle, IHelperCallback callback) {
        // A saved bundle takes priority; the shared preference is the fallback when the activity
        // was recreated without one, such as after process death.
        this.fragment = fragment;
        this.callback = callback;
        if (bundle != null) {
            state.load(bundle);
        } else {
            restoreSharePref(fragment, callback);
        }
    }

    public void setNotCrop(){
        // Persists immediately so a later restore does not bring the crop step back.
        if(state != null) {
            state.needsCrop = false;
            saveSharePref();
        }
    }

    /***
     * Save state if rotate or other case during uploading
     * @param bundle bundle to store state
     */
    public void onSaveState(Bundle bundle) {
        // Writes to both the bundle and the shared preference, so either restore path in
        // onStateRestored finds current values.
        state.saveTo(bundle);
        saveSharePref();
    }

    public void saveSharePref(){
        // Serializes the whole State object, including finalImgUri and the upload target, as a
        // single JSON string.
        String data = new JsonUtil().writeJson(state);
        CurrentStatePreference.setCacheImageUploadState(data);
    }


    public void restoreSharePref(ActivityRegistered fragment,  IHelperCallback callback){
        this.fragment = fragment;
        this.callback = callback;

        String data = CurrentStatePreference.getCacheImageUploadState();
        // An empty cache leaves the current state untouched; otherwise it is replaced wholesale by
        // the parsed object.
        if(data.isEmpty()){
            return;
        }
        JsonUtil<State> jsonUtil = new JsonUtil<State>();
        state = jsonUtil.parseJson(data, State.class);
    }

    /***
     * Let the user select a source(gallery or camera) and start uploading process.
     * @param fragment fragment to be attached
     * @param whichTable subject table which this upload should associate with
     * @param whichField subject field which this upload should associate with
     * @param callback
     */
    public void start(ActivityRegistered fragment, String whichTable, String whichField, final boolean needsCrop, IHelperCallback callback) {
        // Fixes the service to "acc" and always shows the source dialog; the table and field come
        // from the caller.
        this.callback = callback;
        this.fragment = fragment;
        state.needsCrop = needsCrop;
        state.whichTable = whichTable;
        state.whichField = whichField;
        state.whichSvc = "acc";
        saveSharePref();
        startWithChooserSelectionDialog();
    }

    public void startChooser(ActivityRegistered fragment, final boolean needsCrop, final boolean multiChoice, IHelperCallback callback) {
        this.callback = callback;
        // Leaves the upload target as previously set, so without a setupState or setter call
        // whichSvc may be null and results only reach onFileReady.
        this.multiChoice = multiChoice;
        this.fragment = fragment;
        state.needsCrop = needsCrop;
        saveSharePref();
        startWithChooserSelectionDialog();
    }

    public void startChooser(ActivityRegistered fragment, final boolean needsCrop, final boolean multiChoice, final boolean isFromGallery, IHelperCallback callback) {
        this.callback = callback;
        this.multiChoice = multiChoice;
        this.fragment = fragment;
        state.needsCrop = needsCrop;
        saveSharePref();

        final Intent intent = new Intent();
        // Gallery with multiChoice opens the custom selector capped at MAX_UPLOAD_NUM; gallery
        // without it uses the system picker; otherwise the camera.
        if (isFromGallery) {
            if(multiChoice){
                startWithCustomGallery(new Intent(), true, true,1,null, MAX_UPLOAD_NUM);
            }else{
                startWithGallery(intent);
            }
        } else {
            startWithCamera(intent);
        }
    }

    public void startChooser(final ActivityRegistered fragment, final boolean needsCrop, final boolean multiChoice, final boolean isFromGallery, final IHelperCallback callback, final boolean singleSelect) {
        this.callback = callback;
        this.multiChoice = multiChoice;
        this.fragment = fragment;
        state.needsCrop = needsCrop;
        saveSharePref();

        final Intent intent = new Intent();
        if (isFromGallery) {
            // multiChoice is checked first, so singleSelect only matters when multiChoice is
            // false; it opens the custom selector limited to one item instead of the system
            // picker.
            if (multiChoice) {
                startWithCustomGallery(new Intent(), true, true, 1, null, MAX_UPLOAD_NUM);
            }else if (singleSelect) {
                startWithCustomGallery(new Intent(), true, true, 1, null, 1);
            } else{
                startWithGallery(intent);
            }
        } else {
            startWithCamera(intent);
        }
    }

    public void startStickerChooser(ActivityRegistered fragment, IHelperCallback callback) {
        this.callback = callback;
        // Resets multiChoice and crop so that neither carries over from an earlier launch into the
        // sticker flow.
        this.multiChoice = false;
        this.fragment = fragment;
        state.needsCrop = false;
        saveSharePref();

        startWithStickerGallery();
    }

    public void startImageVideoChooser(ActivityRegistered fragment, boolean multiChoice, int maxSelectCount, IHelperCallback callback) {
        this.callback = callback;
        this.fragment = fragment;
        this.multiChoice = multiChoice;
        state.needsCrop = false;
        saveSharePref();

        // maxSelectCount goes to the selector unchecked.
        startWithImageVideoGallery(maxSelectCount);

    }

    public void startChooserGallery(ActivityRegistered fragment, final boolean needsCrop, final boolean multiChoice, IHelperCallback callback){
        // Both shortcuts use the five-argument startChooser, where a single-choice gallery means
        // the system picker.
        startChooser(fragment, needsCrop, multiChoice, true, callback);
    }

    public void startChooserCamera(ActivityRegistered fragment, final boolean needsCrop, final boolean multiChoice, IHelperCallback callback){
        startChooser(fragment, needsCrop, multiChoice, false, callback);
    }

    public void startChooserSticker(final ActivityRegistered fragment, final IHelperCallback callback) {
        // Camera and storage are checked here, and startStickerChooser checks storage again before
        // opening the selector.
        PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new  OnPermCheckCallback(){
            @Override
            public void onAllowed() {
                startStickerChooser(fragment, callback);

            }
        }, PermissionType.ACCESS_CAMERA ,PermissionType.ACCESS_STORAGE);
    }

    public void setupState(String whichSvc, String whichTable, String whichField, boolean needsCrop){
        // Each set also persists, so the target survives until overwritten.
        state.needsCrop = needsCrop;
        state.whichTable = whichTable;
        state.whichField = whichField;
        state.whichSvc = whichSvc;
        saveSharePref();
    }

    /***
     * Start uploading with a file given
     * @param fragment fragment to be attached
     * @param whichTable subject table which this upload should associate with
     * @param whichField subject field which this upload should associate with
     * @param callback
     * @param uri file involved in this upload
     */
    public void start(ActivityRegistered fragment, String whichSvc, String whichTable, String whichField, final boolean needsCrop, IHelperCallback callback, Uri uri) {
        // Skips source selection and cropping and goes straight to the mime check and upload with
        // compression enabled.
        this.callback = callback;
        this.fragment = fragment;
        state.needsCrop = needsCrop;
        state.whichTable = whichTable;
        state.whichField = whichField;
        state.whichSvc = whichSvc;
        saveSharePref();
        processUpload(uri);
    }

    public void start(ActivityRegistered fragment, String whichSvc, String whichTable, String whichField, final boolean needsCrop, IHelperCallback callback, Uri uri, boolean shareInImage) {
        this.callback = callback;
        this.fragment = fragment;
        state.needsCrop = needsCrop;
        state.whichTable = whichTable;
        state.whichField = whichField;
        state.whichSvc = whichSvc;
        saveSharePref();
        // Same as the previous overload but also passes the shareInImage flag to the upload task.
        processUpload(uri, false, shareInImage);
    }


    /***
     * Start uploading with a file given
     * @param fragment fragment to be attached
     * @param whichTable subject table which this upload should associate with
     * @param whichField subject field which this upload should associate with
     * @param callback
     * @param mode should use the camera, photo gallery or a dialog to choose automatically
     */
    public void start(ActivityRegistered fragment, String whichSvc, String whichTable, String whichField, final boolean needsCrop, IHelperCallback callback, int mode) {
        this.callback = callback;
        this.fragment = fragment;
        // setupState persists the target before the switch, so the state is saved even when mode
        // matches no case.
        setupState(whichSvc, whichTable, whichField, needsCrop);

        switch (mode) {
            case MODE_CAMERA:
                startWithCamera(new Intent());
                break;
            case MODE_GALLERY_SINGLE_CHOICE:
                startWithGallery(new Intent());
                break;
            case MODE_SELECT_DIALOG:
                startWithChooserSelectionDialog();
                break;
            case MODE_GALLERY_MULTI_CHOICE:
                startWithCustomGallery(new Intent(), true, true, 1, null, MAX_UPLOAD_NUM);
                break;
            case MODE_CAMERA_VIDEO:
                // Requires the host to be an androidx Fragment; any other ActivityRegistered
                // causes a ClassCastException.
                startWithCameraVideo((Fragment) fragment);
                break;
        }

    }

    public void start(ActivityRegistered fragment, String whichSvc, String whichTable, String whichField, IHelperCallback callback, int maxNum, int selectedMode){
        this.callback = callback;
        this.fragment = fragment;
        state.whichTable = whichTable;
        state.whichField = whichField;
        state.whichSvc = whichSvc;
        saveSharePref();
        // Shows the camera tile with request id 1, no preselection, and the caller's limit and
        // selection mode.
        CustomGalleryParamObject customGalleryParamObject = new CustomGalleryParamObject(true, 1, null,maxNum,selectedMode);
        startWithCustomGallery(customGalleryParamObject);
    }

    public void start(ActivityRegistered fragment, String whichSvc, String whichTable, String whichField, IHelperCallback callback, int limit, int requestId, boolean isOnlyImage) {
        // Leaves needsCrop as previously set, and the GALLERY_MULTI_CHOICE result handler will
        // crop a single pick when that flag is true.
        this.callback = callback;
        this.fragment = fragment;
        state.whichTable = whichTable;
        state.whichField = whichField;
        state.whichSvc = whichSvc;
        saveSharePref();

        PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                final Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("request_id", requestId);
                intent.putExtra("show_camera", true);
                intent.putExtra("max_select_count", limit);
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                // The image-only loader is requested only when isOnlyImage is true; otherwise no
                // loader extra is sent.
                if (isOnlyImage) {
                    intent.putExtra("loader", MultiImageSelectorActivity.LOADER_IMAGE);
                }
                intent.putExtra("from", state.from);
                startActivityForResult(intent, RequestCodeStore.GALLERY_MULTI_CHOICE);
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    public void startCustomGallery(ImageUploadParamObject imageUploadParamObject, CustomGalleryParamObject customGalleryParamObject){
        // The fragment, callback and target come from the parameter object; needsCrop is not
        // changed here.
        this.callback = imageUploadParamObject.getCallback();
        this.fragment = imageUploadParamObject.getFragment();
        state.whichTable = imageUploadParamObject.getWhichTable();
        state.whichField = imageUploadParamObject.getWhichField();
        state.whichSvc = imageUploadParamObject.getWhichSvc();
        saveSharePref();
        startWithCustomGallery(customGalleryParamObject);
    }

    private void startWithChooserSelectionDialog() {
        // List items come from the R.array.image_source resource and clicks go to
        // imagePickerDialogListener.
        final String[] values = context.getResources().getStringArray(R.array.image_source);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, values);
        new AlertDialog.Builder(context)
                .setTitle(R.string.choose_source)
                .setAdapter(adapter, imagePickerDialogListener)
                .show();
    }

    private Uri getAbPathToUri(String path){
        String prefix = "file://";
        if (path.startsWith(prefix)) {
            return Uri.parse(path);
        } else {
            return Uri.parse(prefix + path);
        }
    }

    /***
     * Handle the result of selection dialog and uploading
     * @param requestCode from onActivityResult
     * @param resultCode from onActivityResult
     * @param data from onActivityResult
     * @return true to terminate onActivityResult immediately or return from helper
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return true without touching state; the method returns true
        // on every path.
        if (Activity.RESULT_OK != resultCode) {
            return true;
        }

        logger.debug("handleActivityResult");

        switch (requestCode) {
            case RequestCodeStore.CAMERA_UTIL:{
                logger.debug("REQUEST_CAMERA_UTIL");
                CameraViewUtil.CameraResult cameraResult = cameraUtil.handleActivityResult(requestCode, resultCode, data);
                if(cameraResult != null) {
                    logger.debug("Get camera result, isPhoto:"+cameraResult.isPhoto()+", filePath:"+cameraResult.getFilePath()+" Uri="+Uri.parse(cameraResult.getFilePath()));
                    processUploadForImageVideo(getAbPathToUri(cameraResult.getFilePath()), cameraResult.isPhoto());
                }
                break;
            }
            case RequestCodeStore.GALLERY:
                if (data != null) {
                    // The picked Uri is stored and persisted before the crop, so the crop flow
                    // still has it if the activity is recreated.
                    state.finalImgUri = data.getData();
                    saveSharePref();
                    if (state.needsCrop) {
                        startCropActivity(state.finalImgUri);
                    } else {
                        processUpload(state.finalImgUri);
                    }
                }
                break;

            case RequestCodeStore.IMAGE_CAPTURE:
                // No result data is read here; the image is the file created in startWithCamera,
                // recovered from state.
                if (state.needsCrop) {
                    startCropActivity(state.finalImgUri);
                } else {
                    processUpload(state.finalImgUri);
                }
                break;
            case RequestCodeStore.IMAGE_CROP:
                if (data != null) {
                    // The crop activity returns the cropped image as its data Uri, which replaces
                    // the earlier one before upload.
                    state.finalImgUri = data.getData();
                    saveSharePref();
                    processUpload(state.finalImgUri);
                }
                break;
            case RequestCodeStore.GALLERY_MULTI_CHOICE:
                if (data != null) {

                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    // Cropping happens only for exactly one selection, using the absolute-path
                    // overload; two or more images skip cropping even when needsCrop is set.
                    if (state.needsCrop && images.size() == 1) {
                        startCropActivity(images.get(0));
                    } else {
                        // The request id echoed back by the selector, or 0 if missing, tags the
                        // batch so the callback can tell concurrent pickers apart.
                        processUpload(images, data.getIntExtra("request_id", 0));
                    }
                }
                break;
            case RequestCodeStore.IMAGE_VIDEO_GALLERY: {
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    // The empty map only picks the overload that reports the list without
                    // uploading.
                    processUpload(images, new HashMap<String, Integer>(), RequestCodeStore.IMAGE_VIDEO_GALLERY);
                }
                break;
            }
            case RequestCodeStore.STICKER_GALLERY:
                if (data != null) {
                    // Only the first selected entry is used, matching the single-item limit set in
                    // startWithStickerGallery.
                    state.finalImgUri = Uri.parse(data.getStringArrayListExtra("select_result").get(0));
                    saveSharePref();
                    callback.onFileReady(Collections.singletonList(state.finalImgUri.toString()), requestCode);
                }
                break;
        }


        return true;
    }

    public void uploadFile(Uri uri, String whichSvc, String whichTable, String whichField, boolean needsCrop, boolean skipCompression, IHelperCallback callback){
        // Unlike the start methods, this does not set fragment, so any later step that needs the
        // host uses whatever was bound before.
        this.callback = callback;
        setupState(whichSvc, whichTable, whichField, needsCrop);
        processUpload(uri, skipCompression);
    }

    private void processUpload(Uri uri) {
        processUpload(uri, false);
    }

    private void processUpload(Uri uri, boolean skipCompression) {
        // A non-image is reported through onWrongFileType, when a callback exists, and goes no
        // further; a null uri is dropped silently.
        if (!isFileMatchMimeType(uri)) {
            if (this.callback != null && uri != null) {
                this.callback.onWrongFileType(uri);
            }
            return;
        }

        // The callback always learns about the file, even when no upload follows.
        this.callback.onFileReady(uri);

        // An upload starts only when a service name is set; otherwise the caller receives the Uri
        // and handles it itself.
        if (state.whichSvc != null){

            logger.debug("svc="+state.whichSvc+"  table ="+state.whichTable+"  field="+state.whichField);
            uploadTask = new SingleImageUploadTask(context, uri, state, callback);
            uploadTask.setSkipCompression(skipCompression);
            uploadTask.execute();
            // Single-file uploads report request code 0 to onUploadBegin.
            this.callback.onUploadBegin(uploadTask, 0);
        }

    }

    private void processUpload(Uri uri, boolean skipCompression, boolean shareInImage) {
        if (!isFileMatchMimeType(uri)) {
            if (this.callback != null && uri != null) {
                this.callback.onWrongFileType(uri);
            }
            return;
        }

        this.callback.onFileReady(uri);

        if (state.whichSvc != null){

            logger.debug("svc="+state.whichSvc+"  table ="+state.whichTable+"  field="+state.whichField);
            uploadTask = new SingleImageUploadTask(context, uri, state, callback);
            // Differs from the two-argument version only in also passing shareInImage to the task.
            uploadTask.setShareInImage(shareInImage);
            uploadTask.setSkipCompression(skipCompression);
            uploadTask.execute();
            this.callback.onUploadBegin(uploadTask, 0);
        }

    }

    private void processUploadForImageVideo(Uri uri, boolean skipCompression) {
        // The second argument, which handleActivityResult fills from the camera result's isPhoto
        // flag, only goes to the callback; the task itself always runs with compression on, and no
        // mime check is done.
        callback.onFileReady(uri, skipCompression);

        if (state.whichSvc != null){

            logger.debug("svc="+state.whichSvc+"  table ="+state.whichTable+"  field="+state.whichField);
            uploadTask = new SingleImageUploadTask(context, uri, state, callback);
            uploadTask.setSkipCompression(false);
            uploadTask.execute();
            callback.onUploadBegin(uploadTask,0);
        }

    }

    private void processUpload(ArrayList<String> pathList, HashMap<String,Integer> dummyParam, int requestCode) {
        // Any request code other than IMAGE_VIDEO_GALLERY throws, which keeps this overload to
        // that one result path.
        if(requestCode != RequestCodeStore.IMAGE_VIDEO_GALLERY)
            throw new IllegalArgumentException("The requestId should does not equal to REQUEST_IMAGE_VIDEO_GALLERY");
        this.callback.onFileReady(pathList, requestCode);
    }

    private void processUpload(ArrayList<String> pathList, int requestId) {
        // A result with no select_result list produces no callback at all.
        if(pathList == null)
            return;

        this.callback.onFileReady(pathList, requestId);

        if (state.whichSvc != null){
            // One task uploads the whole list, and the request id is passed on to the task and to
            // onUploadBegin.
            uploadTask = new SingleImageUploadTask(context, pathList, requestId, state, callback);
            uploadTask.execute();
            this.callback.onUploadBegin(uploadTask, requestId);
        }

    }

    public boolean checkPhotoUploading(){
        // True only while the latest task exists and is not FINISHED, so pending or running counts
        // as uploading.
        if(uploadTask == null )
            return false;
        if(uploadTask.getStatus() == AsyncTask.Status.FINISHED){
            return false;
        }
        return true;
    }




    /***
     * Check if the MIME type is a valid image
     * @param uri file to check
     * @return false if the MIME type cannot be determined or is not a type of image
     */
    private boolean isFileMatchMimeType(Uri uri) {
        // Only file and content schemes can pass; any other scheme returns false.
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        String mimeType = null;
        switch (scheme) {
            case "file":
                // For file Uris the type is guessed from the extension, so a file without an
                // extension, or with an unknown one, fails the check.
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                if (!StringUtil.isEmpty(extension)) {
                    mimeType = FileUtil.getMimeTypeFromExt(extension);
                    if (!StringUtil.isEmpty(mimeType)) {
                        return mimeType.startsWith("image");
                    }
                }
                return false;
            case "content":
                // For content Uris the provider's reported type decides; a null type fails.
                mimeType = context.getContentResolver().getType(uri);
                return mimeType != null && mimeType.startsWith("image");
        }
        return false;
    }

    /***
     * Compress the input image and transform it into a shared image
     * @param context activity context
     * @param rawImageUri raw image
     * @return file contains the Uri of compressed image
     * @throws IOException
     */
    public static Uri compressImage(Context context, String rawImageUri) throws IOException {

        String photoPath = normalizedUriToPath(rawImageUri);

        int exifOrientation = 1;

        String tempPath = FileUtil.getPathFromUri(context, normalizedPathToUri(rawImageUri));

        String tempFileName = FilenameUtils.getName(photoPath);
        exifOrientation = getExifRotateDegree(photoPath);

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // First pass reads only the dimensions, which calculateInSampleSize needs before the real
        // decode.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(tempPath, bmOptions);

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = calculateInSampleSize(bmOptions);

        Bitmap resultBitmap = BitmapFactory.decodeFile(tempPath, bmOptions);

        // A failed decode drops the source from the media scanner and aborts with an IOException.
        if (resultBitmap == null) {
            ImageUtils.removeImageFromMediaScanner(context,rawImageUri);
            throw new IOException("invalid image source");
        }

        File img = null;
        FileOutputStream out = null;
        try {
            // Output goes to a new temp file in the app cache as JPEG at quality 70; the source
            // file is not modified.
            img = File.createTempFile("image", ".jpg", context.getCacheDir());
            out = new FileOutputStream(img);
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
        } catch (Exception e) {
            ImageUtils.removeImageFromMediaScanner(context,rawImageUri);
            throw new IOException("Failed to create sample image.");
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                // ignore
            }
            // Recycled here because only the compressed file is used from this point on.
            resultBitmap.recycle();
        }

        // getExifRotateDegree returns only 0, 90, 180 or 270, so this runs only for rotated
        // images; if the lossless rotation fails, the unrotated file is returned.
        if (exifOrientation > 0) {
            File rotateImg = new File(context.getCacheDir(), "rotated_"+tempFileName);
            if (rotateJpegFileBaseOnExifWithLLJTran(img, rotateImg, exifOrientation)) {
                img = rotateImg;
            }

        }

        // Logging only, but it can throw IOException to the caller because it reads EXIF from both
        // files.
        printCompressedLog(new File(tempPath),img);

        logger.debug("targetFile=" + img);
        return Uri.fromFile(img);
    }

    private static int calculateInSampleSize(BitmapFactory.Options bitmapFileOptions) {
        // Example: a 4000x3000 image needs 4000/1=4000 and 4000/2=2000, both above 1920, then
        // 4000/4=1000 and 3000/4=750 fit, so the result is 4; an image within 1920 on both sides
        // gives 1.
        int sampleSize = 1;
        int inSampleSize = 1;
        final int MAX_PHOTO_LONG_SIDE = 1920;

        // Double the power-of-2 sample size until both the sampled height and
        // width fit within MAX_PHOTO_LONG_SIDE.
        while (bitmapFileOptions.outHeight / sampleSize > MAX_PHOTO_LONG_SIDE
                || bitmapFileOptions.outWidth / sampleSize > MAX_PHOTO_LONG_SIDE) {
            sampleSize *= 2;
        }
        inSampleSize = sampleSize;
        return inSampleSize;
    }

    private void startActivityForResult(Intent intent, int requestCode) {
        // Goes through the fragment when it is attached to an activity; otherwise the context must
        // be an Activity or the cast fails.
        if (fragment != null && null != fragment.getActivity()) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Stored in the shared public Pictures directory; mkdirs ignores whether the directory
        // already existed.
        File albumDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        albumDir.mkdirs();
        File image = File.createTempFile(imageFileName, /* prefix */".jpg", /* suffix */
                albumDir /* directory */
        );
        return image;
    }

    private void startCropActivity(Uri dataUri) {
        // The crop activity receives the Uri as its data and the static aspect flag; its result
        // returns under IMAGE_CROP.
        Intent intent = CropActivity_.intent(context).get();
        intent.setData(dataUri);
        intent.putExtra("isFourToThreeRatio", isFourToThreeRatio);
        if (fragment != null) {
            fragment.startActivityForResult(intent, RequestCodeStore.IMAGE_CROP);
        } else {
            ((Activity) context).startActivityForResult(intent, RequestCodeStore.IMAGE_CROP);
        }
    }

    private void startCropActivity(String dataUri) {
        // The image is passed by absolute path through absPath instead of as the intent's data.
        Intent intent = CropActivity_.intent(context).absPath(dataUri).get();
        intent.setData(Uri.parse(""));
        intent.putExtra("isFourToThreeRatio", isFourToThreeRatio);
        // Unlike startActivityForResult, this only checks that fragment is non-null, not that it
        // is attached.
        if (fragment != null) {
            fragment.startActivityForResult(intent, RequestCodeStore.IMAGE_CROP);
        } else {
            ((Activity) context).startActivityForResult(intent, RequestCodeStore.IMAGE_CROP);
        }
    }




    static public Uri normalizedPathToUri(String imagePath) {

        if (imagePath.startsWith("/")) {
            imagePath = String.format("file://%s", imagePath);
        }

        return Uri.parse(imagePath);
    }

    static private String normalizedUriToPath(String rawImageUri) {
        if (rawImageUri.startsWith("file://")) {
            rawImageUri = rawImageUri.replace("file://", "");
        }

        return rawImageUri;
    }

    private static boolean rotateJpegFileBaseOnExifWithLLJTran(File originalFile, File targetFile, int exifOrientation) {
        // LLJTran transform codes for 90, 180 and 270 degree rotation
        int lljOrientationConfig = 0;
        // Degrees other than 90, 180 or 270 leave the code at 0, which makes the method return
        // false without writing a file.
        switch (exifOrientation) {
            case 90:
                lljOrientationConfig = 5;
                break;
            case 180:
                lljOrientationConfig = 6;
                break;
            case 270:
                lljOrientationConfig = 7;
                break;
        }

        if (lljOrientationConfig == 0) {
            logger.debug("Image orientation is already correct");
            return false;
        }

        OutputStream os = null;
        LLJTran llj = null;
        try {
            // Reads the whole JPEG, transforms it and saves it to targetFile; any exception is
            // printed and leads to a false result.
            llj = new LLJTran(originalFile);
            llj.read(3, false);

            llj.transform(lljOrientationConfig, 793);

            os = new BufferedOutputStream(new FileOutputStream(targetFile));
            llj.save(os, 768);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed and LLJTran memory freed whether or not the transform worked.
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                // ignore
            }

            if (llj != null) {
                llj.freeMemory();
            }
        }

        return false;
    }

    private static int getExifRotateDegree(String photoPath) {
        int exifOrientation = 1;
        ExifInterface exif;
        try {
            exif = new ExifInterface(photoPath);
            String attr = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing orientation tag counts as normal orientation.
            exifOrientation = (attr != null) ? Integer.parseInt(attr) : ExifInterface.ORIENTATION_NORMAL;
            // Only the three rotation tags map to degrees; normal, flipped or transposed
            // orientations, and an unreadable file, all give 0.
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    private static void printCompressedLog(File sourceFile, File transformedFile) throws IOException {
        // Logging is skipped when either file is null or missing.
        if (sourceFile == null || transformedFile == null) {
            return;
        }

        if (sourceFile.exists() && transformedFile.exists()) {
            ExifInterface srcExif = new ExifInterface(sourceFile.getPath());

            String lineSeparator1 = System.getProperty("line.separator");
            String lineSeparator2 = System.getProperty("line.separator");
            String source_photo_path = "photo path:" + sourceFile.getPath();
            String lineSeparator3 = System.getProperty("line.separator");
            String photo_size = "photo size: " + FileUtils.byteCountToDisplaySize(FileUtils.sizeOf(sourceFile)) + " " + "byte";
            String lineSeparator4 = System.getProperty("line.separator");
            String photo_width = "photo width:" + srcExif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            String lineSeparator5 = System.getProperty("line.separator");
            String photo_height = "photo height:" + srcExif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            String lineSeparator6 = System.getProperty("line.separator");

            ExifInterface transformedExif = new ExifInterface(transformedFile.getPath());

            String lineSeparator7 = System.getProperty("line.separator");
            String photo_transform_path = "photo path:" + transformedFile.getPath();
            String lineSeparator8 = System.getProperty("line.separator");
            String photo_transform_size = "photo size: " + FileUtils.byteCountToDisplaySize(FileUtils.sizeOf(transformedFile)) + " " + "byte";
            String lineSeparator9 = System.getProperty("line.separator");
            String photo_transform_width = "photo width:" + transformedExif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            String lineSeparator10 = System.getProperty("line.separator");
            String photo_transform_height = "photo height:" + transformedExif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            String lineSeparator11 = System.getProperty("line.separator");


            logger.debug("file compressed infos......" + lineSeparator1 + "======== start compress ========" + lineSeparator2 +
                    source_photo_path + lineSeparator3 +
                    photo_size + lineSeparator4 +
                    photo_width + lineSeparator5 +
                    photo_height + lineSeparator6 +
                    "===== compressed completed =====" + lineSeparator7 +
                    photo_transform_path + lineSeparator8 +
                    photo_transform_size + lineSeparator9 +
                    photo_transform_width + lineSeparator10 +
                    photo_transform_height + lineSeparator11 +
                    "================================");
        }
    }

    /**
     * The holder activity or fragment for this helper to startChooser intent, should implement this
     * Some other convenient callbacks are defined as default empty in this class for easy use,
     * just override them if needed.
     */
    public static class HelperCallback implements IHelperCallback {

        /**
         * No-op defaults that let callers override only the events they need; an instance is also
         * the helper's initial callback.
         */
        @Override
        public void onFileReady(Uri uri) {
        }

        @Override
        public void onFileReady(Uri uri, boolean skipCompression) {

        }

        @Override
        public void onFileReady(List<String> pathList, int requestId) {

        }

        @Override
        public void onWrongFileType(Uri uri) {
        }

        @Override
        public void onUploadFailed(Throwable throwable) {
        }

        @Override
        public void onUploadFinished(UploadFileInfo uploadFileInfo, Uri uri) {
        }

        @Override
        public void onUploadFinished(List<UploadFileInfo> list, List<Uri> uploadUri, int requestid) {

        }

        @Override
        public void onProgressUpdate(int requestCode, int remainingFileNum) {

        }

        @Override
        public void onUploadBegin(AsyncTask task, int requestCode) {

        }

        @Override
        public void onCancel() {
        }
    }

    public class State {
        /**
         * Set from a camera capture, a gallery pick or a crop result, and read back when the
         * activity result arrives.
         */
        Uri finalImgUri;
        boolean needsCrop;
        boolean isFourToThreeRatio;
        /**
         * Defaults to Other and is forwarded to the image selector as the "from" extra.
         */
        From from = From.Other;

        public String whichTable;

        public String whichField;

        /**
         * A null value means no upload is started and results are only reported through
         * onFileReady.
         */
        public String whichSvc;

        /**
         * Keys here must match those read in load; a null bundle is ignored.
         */
        public void saveTo(Bundle bundle) {
            if (bundle == null) {
                return;
            }
            bundle.putBoolean("needCrop", needsCrop);
            bundle.putBoolean("isFourToThreeRatio", isFourToThreeRatio);
            bundle.putString("whichTable", whichTable);
            bundle.putString("whichField", whichField);
            bundle.putString("whichSvc", whichSvc);
            bundle.putParcelable("state.finalImgUri", finalImgUri);
            bundle.putSerializable("from", from);
        }

        public void load(Bundle bundle) {
            if (bundle == null) {
                return;
            }
            // Missing keys give false or null, so a bundle without these entries leaves the fields
            // at those values.
            needsCrop = bundle.getBoolean("needCrop", false);
            isFourToThreeRatio = bundle.getBoolean("isFourToThreeRatio", false);
            // Also updates the static crop-ratio flag read by startCropActivity and saves the
            // state to the shared preference.
            setIsFourToThreeRatio(isFourToThreeRatio);
            whichTable = bundle.getString("whichTable");

            whichSvc = bundle.getString("whichSvc");
            whichField = bundle.getString("whichField");
            finalImgUri = bundle.getParcelable("state.finalImgUri");
            from = (From)bundle.getSerializable("from");
        }
    }

    public void setSvcName(String svcName)
    {
        // Each of these setters persists at once so a restore sees the new target.
        state.whichSvc = svcName;
        saveSharePref();
    }

    public void setSvcFiled(String svcField)
    {
        state.whichField = svcField;
        saveSharePref();
    }

    public void setSvcTable(String svcTable)
    {
        state.whichTable = svcTable;
        saveSharePref();
    }

    public void setIsFourToThreeRatio(boolean isFourToThreeRatio) {
        // Writes both the static flag, which all helper instances share, and the persisted state
        // copy.
        ImageUploadHelper.isFourToThreeRatio = isFourToThreeRatio;
        state.isFourToThreeRatio = isFourToThreeRatio;
        saveSharePref();
    }

    public void setFrom(From from){
        // Not persisted here; the value is saved only at the next saveSharePref or onSaveState.
        state.from = from;
    }

    /**
     * Source tag sent to the image selector as the "from" extra and kept in saved state.
     */
    public static enum From {
        Other,
        Chat,
        Comment
    }
}
