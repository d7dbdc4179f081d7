/*
 * Uploads either one Uri or a list of file paths on a background thread through the application's
 * general resource. Videos are compressed with MediaEncodeManager and images with
 * ImageUploadHelper.compressImage unless skipCompression is set, and a null uri selects list mode.
 * onPostExecute hands the uploaded file info to the IHelperCallback. A failed server result goes
 * to cancelOnException, a caught error leads to cancel(false), and the onCancelled overrides
 * report failure or cancel. Constructors report an empty whichSvc but still go on.
 * setSkipCompression and setShareInImage must be called before execution to take effect.
 */
package com.ralvovo.ama.ui;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.R;
import com.cydador.bda.android.ui.UploadPhotoUtil;
import com.cydador.bdd.android.service.AssertReportService;
import com.cydador.bdd.android.ui.ffmpeg.MediaEncodeManager;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.LongTermAsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SingleImageUploadTask extends LongTermAsyncTask<Void, Void, List<UploadFileInfo>>{

    private static final Logger logger = LoggerFactory.getLogger(SingleImageUploadTask.class);

    /**
     * Set only by the single-file constructor; when it is null, doInBackground takes the list path
     * over uriList.
     */
    private Uri uri;
    private ArrayList<String> uriList;
    /**
     * Passed back as the last argument of the list form of onUploadFinished; the third constructor
     * never sets it, so it stays 0 there.
     */
    private int requestId;

    private final ImageUploadHelper.State state;

    private IHelperCallback callback;

    private Context context;

    private CoreApplication mApp;

    /**
     * When true, a single uri is uploaded as an image even if its path looks like a video.
     */
    private boolean isShareInImage = false;

    public void setSkipCompression(boolean skipCompression) {
        this.skipCompression = skipCompression;
    }

    /**
     * In list mode the paths are then uploaded unchanged, though still split into video and
     * non-video calls; in single mode the original uri is uploaded.
     */
    private boolean skipCompression = false;

    /**
     * Gives failure reports the name and byte length of the resolved file.
     */
    private File file;
    /**
     * Only the third constructor sets this, and init passes it to setShowProgress.
     */
    private boolean isShowLoading = false;

    private boolean isSetBase64isNull = false;

    public SingleImageUploadTask(final Context context, final Uri uri, final ImageUploadHelper.State state, IHelperCallback callback){
        super(context);
        this.context = context;
        this.uri = uri;
        this.state = state;
        this.callback = callback;
        // The task is still built after the report, so an empty service name reaches the upload
        // calls.
        if(state.whichSvc == null || state.whichSvc.isEmpty()){
            callAssertLog(context, uri, state);
        }
        init();
    }

    public SingleImageUploadTask(final Context context, final ArrayList<String> list, final int requestId, final ImageUploadHelper.State state, IHelperCallback callback){
        super(context);
        this.context = context;
        this.requestId = requestId;
        this.uriList = list;
        this.callback = callback;
        this.state = state;
        if(state.whichSvc == null || state.whichSvc.isEmpty()){
            callAssertLog(context, list, requestId, state);
        }
        init();
    }

    public SingleImageUploadTask(final Context context, final ArrayList<String> list, final ImageUploadHelper.State state, IHelperCallback callback, boolean isShowLoading){
        super(context);
        this.context = context;
        this.uriList = list;
        this.callback = callback;
        this.isShowLoading = isShowLoading;
        this.state = state;
        if(state.whichSvc == null || state.whichSvc.isEmpty()){
            callAssertLog(context, list, requestId, state);
        }
        init();
    }

    public void setShareInImage(boolean isShareInImage) {
        this.isShareInImage = isShareInImage;
    }

    /**
     * Runs after the constructor has set its fields, so setShowProgress sees the final
     * isShowLoading.
     */
    private void init() {
        this.mApp = CoreApplication_.getInstance();
        setShowProgress(isShowLoading);
    }

    @Override
    protected List<UploadFileInfo> doInBackground(Void... paramVarArgs) {
        try {

            if (uri == null) {
                List<UploadFileInfo> tmpListUploadedFile = new ArrayList<>();

                // Files upload one after another; a failed result stops the loop and returns null,
                // dropping the entries already gathered in this run.
                for (String videoUri : uriList) {
                    final RestResult<List<UploadFileInfo>> restResult;
                    if (skipCompression) {
                        logger.debug("list upload skipCompression");
                        Uri tmpUri = Uri.parse(videoUri);
                        if (UploadPhotoUtil.checkIsVideo(videoUri)) {
                            restResult = mApp.getGeneralRsc().uploadMultiFiles(
                                    tmpUri,
                                    true,
                                    state.whichSvc,
                                    state.whichField,
                                    state.whichTable,
                                    null,
                                    null
                            );
                        } else {
                            restResult = mApp.getGeneralRsc().uploadMultiFile(
                                    tmpUri,
                                    state.whichSvc,
                                    state.whichField,
                                    state.whichTable,
                                    null
                            );
                        }
                    } else if (UploadPhotoUtil.checkIsVideo(videoUri)) {
                        logger.debug("list upload video");
                        File compressedVideo = MediaEncodeManager.INSTANCE.compressVideoSync(videoUri);
                        // If compression yields no file, a null uri is passed to the upload call.
                        Uri tmpUri = compressedVideo != null ? Uri.fromFile(compressedVideo) : null;
                        restResult = mApp.getGeneralRsc().uploadMultiFiles(
                                tmpUri,
                                true,
                                state.whichSvc,
                                state.whichField,
                                state.whichTable,
                                null,
                                null
                        );
                    } else {
                        logger.debug("list upload image");
                        final Uri compressedUri = ImageUploadHelper.compressImage(context, videoUri);
                        restResult = mApp.getGeneralRsc().uploadMultiFile(
                                compressedUri,
                                state.whichSvc,
                                state.whichField,
                                state.whichTable,
                                null
                        );
                    }

                    if (!validateRestResult(restResult)) {
                        return null;
                    }

                    final List<UploadFileInfo> image = restResult.getEntity();

                    if (image != null && image.size() > 0) {
                        // Only the first entry of each response has its preview cleared.
                        image.get(0).setPreviewImgBase64(null); // reduce memory usage
                        tmpListUploadedFile.addAll(image);
                    }
                    // The count is uploaded entries, not processed paths. With 3 paths where the
                    // second returns an empty list and the others one entry each, the calls are
                    // (3,1), (3,1), (3,2).
                    if(callback != null)
                        callback.onProgressUpdate(uriList.size(), tmpListUploadedFile.size());
                }

                return tmpListUploadedFile;
            }

            logger.debug("uri=" + uri);

            // The video test looks at the uri's path; shared-in content skips the test and goes
            // down the image path.
            if (!isShareInImage && UploadPhotoUtil.checkIsVideo(uri.getPath())) {
                Uri tmpUri;
                if (skipCompression) {
                    tmpUri = uri;
                } else {
                    File compressedVideo = MediaEncodeManager.INSTANCE.compressVideoSync(uri.getPath());
                    tmpUri = compressedVideo != null ? Uri.fromFile(compressedVideo) : null;
                }

                RestResult<List<UploadFileInfo>> restResult = mApp.getGeneralRsc().uploadMultiFiles(
                        tmpUri,
                        true,
                        state.whichSvc,
                        state.whichField,
                        state.whichTable,
                        null,
                        null
                );

                if (!validateRestResult(restResult)) {
                    return null;
                }

                List<UploadFileInfo> image = restResult.getEntity();

                if (image != null && image.size() > 0) {
                    image.get(0).setPreviewImgBase64(null); // reduce memory usage
                }

                // Returns the entity as it is, possibly null or empty, and onPostExecute then
                // reports failure.
                return image;
            }

            final Uri compressedUri;
            if (skipCompression) {
                compressedUri = this.uri;
            } else {
                compressedUri = ImageUploadHelper.compressImage(context, this.uri.toString());
            }

            // If the resolved path is null, new File throws NullPointerException, which the
            // Throwable handler below catches.
            String path = FileUtil.getPathFromUri(context, compressedUri);

            this.file = new File(path);
            // validateUploadFile either returns true or throws FileNotFoundException, an
            // IOException handled below, so the upload branch runs whenever the file exists.
            final boolean isFile = validateUploadFile(file);

            if (isFile)
            {
                final RestResult<List<UploadFileInfo>> restResult = mApp.getGeneralRsc().uploadMultiFile(
                        compressedUri,
                        state.whichSvc,
                        state.whichField,
                        state.whichTable,
                        null
                );

                if (!validateRestResult(restResult))
                {
                    return null;
                }

                return restResult.getEntity();
            }
        }
        catch (final IOException e) {
            // Each handler logs and calls cancel(false), which does not interrupt the thread, and
            // then control falls through to return null.
            e.printStackTrace();
            logger.error("Error shown", e);
            this.cancel(false);
        }
        catch (final OutOfMemoryError oome)
        {
            // Requests a collection after running out of memory, before cancelling.
            System.gc();
            logger.error("Error shown", oome);
            this.cancel(false);
        }
        catch (final Throwable t)
        {
            logger.error("Error shown", t);
            this.cancel(false);
        }

        return null;
    }

    /**
     * On failure it calls cancelOnException with the result's exception and reports code 525 with
     * the upload target, and the caller then returns null. The anonymous HashMap initializer reads
     * state and file from this task.
     */
    private boolean validateRestResult(RestResult<List<UploadFileInfo>> restResult) {
        if (!restResult.isSuccess())
        {
            this.cancelOnException(restResult.getRestException());

            AssertReportService.report(getContext(),
                restResult.getRestException(),
                "525",
                new HashMap<String, String>() {
                    {
                        put("whichSvc", state.whichSvc);
                        put("whichField", state.whichField);
                        put("whichTable", state.whichTable);
                        // file is only set for single image uploads
                        if (file != null) {
                            put("fileName", file.getName());
                            put("fileBytes", file.length() + "");
                        }
                    }
                }
            );
            return false;
        }

        return true;
    }

    /**
     * The message uses the localized upload-failed string when a context exists, and a fixed
     * English text otherwise.
     */
    private boolean validateUploadFile(File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            String msg = context == null ? "Image not found" : context.getString(R.string.bdd_system_common_msg_uploadImageFailed);
            throw new FileNotFoundException(msg);
        }

        return true;
    }

    @Override
    protected void onPostExecute(List<UploadFileInfo> list) {
        super.onPostExecute(list);
        // List mode passes the list as returned, null included, with the paths turned into file
        // uris and requestId.
        if(callback != null) {
            // Single mode pairs the first uploaded entry with the original uri, not the compressed
            // one; a null or empty list becomes an IOException sent to onUploadFailed.
            if (uri != null) {
                if (list != null && !list.isEmpty())
                    callback.onUploadFinished(list.get(0), uri);
                else
                    callback.onUploadFailed(new IOException(context == null ? "Image not found" : context.getString(R.string.bdd_system_common_msg_uploadImageFailed)));
            } else
                callback.onUploadFinished(list, getUrlList(uriList), requestId);
        }
    }

    @Override
    protected void onCancelled(Exception ex) {
        super.onCancelled(ex);
        if(callback != null)
            callback.onUploadFailed(ex);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if(callback != null)
            callback.onCancel();
    }


    private List<Uri> getUrlList(ArrayList<String> list) {
        List<Uri> urlList = new ArrayList<>();
        for(String s : list)
            urlList.add(getAbPathToUri(s));
        return urlList;
    }

    private Uri getAbPathToUri(String s) {
        return s.startsWith("file://")?Uri.parse(s): Uri.parse("file://"+ s);
    }


    /**
     * Reports code 508 with a dump of the current stack, each frame prefixed by a tab and "at",
     * plus the uri, package name and upload target.
     */
    private void callAssertLog(final Context context, final Uri uri, final ImageUploadHelper.State state) {
        AssertReportService.report(getContext(), new RuntimeException("Svc is empty"), "508",
                new HashMap<String, String>() {
                    {
                        String threadDump;
                        // Falls back to the text "empty" when the stack trace array is empty.
                        if (Thread.currentThread().getStackTrace() != null && Thread.currentThread().getStackTrace().length > 0) {
                            threadDump = "";
                            for (StackTraceElement ste : Thread.currentThread().getStackTrace()) {
                                threadDump = threadDump + "\tat " + ste.toString();
                            }
                        } else {
                            threadDump = "empty";
                        }
                        put("thread dump", threadDump);

                        put("uri", uri.toString());
                        put("packageName", context.getPackageName());
                        put("whichSvc", state.whichSvc);
                        put("whichField", state.whichField);
                        put("whichTable", state.whichTable);
                    }
                }
        );

    }


    /**
     * List-mode counterpart that reports code 509 and carries requestId instead of the uri.
     */
    private void callAssertLog(final Context context, final ArrayList<String> list, final int requestId, final ImageUploadHelper.State state) {
        AssertReportService.report(getContext(), new RuntimeException("Svc is empty"), "509",
                new HashMap<String, String>() {
                    {
                        String threadDump;
                        if (Thread.currentThread().getStackTrace() != null && Thread.currentThread().getStackTrace().length > 0) {
                            threadDump = "";
                            for (StackTraceElement ste : Thread.currentThread().getStackTrace()) {
                                threadDump = threadDump + "\tat " + ste.toString();
                            }
                        } else {
                            threadDump = "empty";
                        }

                        for(StackTraceElement ste : Thread.currentThread().getStackTrace() ) {
                            threadDump = threadDump + "\tat " + ste.toString();
                        }
                        put("thread dump", threadDump);

                        put("requestId", ""+requestId);
                        put("packageName", context.getPackageName());
                        put("whichSvc", state.whichSvc);
                        put("whichField", state.whichField);
                        put("whichTable", state.whichTable);
                    }
                }
        );

    }
}
