/*
 * Activity that loads one image into a CropEditor and returns the cropped result as a cached JPEG.
 * afterInject reads the data Uri and the isFourToThreeRatio extra from the launching intent and
 * starts the load, so helper, cropEditor and progressView must be set before then, since this
 * class never assigns them. A failed load shows an error toast, logs the intent and finishes; a
 * successful one hides the progress view. Saving writes the crop to the cache directory and
 * returns its file Uri with RESULT_OK, or RESULT_CANCELED if any step throws.
 */
package com.ralvovo.ama.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.belvalia.bdd.R;
import com.bumptech.glide.load.engine.GlideException;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.GraphicUtils;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.CropEditor;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default image crop activity with base crop editor.
 */
public class CropActivity extends AmaActivity {

    private Logger logger = LoggerFactory.getLogger(CropActivity.class);

    protected ImageUploadHelper helper;
    protected CropEditor cropEditor;
    protected View progressView;
    protected String absPath;
    private boolean isFourToThreeRatio = false;

    private final BDDImageLoader.ImageRequestListener listener = new BDDImageLoader.ImageRequestListener() {
        @Override
        public void onLoadStart() {

        }

        @Override
        public void onLoadFailed(Object object, GlideException e) {
            finishByError();
        }

        @Override
        public void onResourceReady(Object object) {
            progressView.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ama_CropActivity_header);
    }
    
    protected void afterInject() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        isFourToThreeRatio = getIntent().getBooleanExtra("isFourToThreeRatio", false);
        loadPhoto(uri);
    }

    protected void loadPhoto(Uri localUri){
        // A preset absPath is enough even without a Uri, and it wins over the Uri when both exist.
        if (localUri == null && StringUtil.isEmpty(absPath)) {
            finishByError();
        } else {
            String localPath = StringUtil.isEmpty(absPath) ? FileUtil.getPathFromUri(this, localUri) : absPath;

            // The editor is reinitialised only when the intent asked for the four-to-three ratio.
            if (isFourToThreeRatio) {
                cropEditor.ReInit();
            }

            loadPhoto(localUri, localPath);
            // The helper's flag is reset to false after every load, whatever the intent requested.
            helper.setIsFourToThreeRatio(false);
        }
    }

    private void loadPhoto(Uri localUri, String localPath) {
        // When no path could be resolved the loader gets the Uri itself; otherwise a file: URL is
        // built from the path.
        if (StringUtil.isEmpty(localPath)) {
            BDDImageLoader.loadPhoto(cropEditor, localUri, listener);
        } else {
            // Use local path instead of local Uri
            BDDImageLoader.loadPhoto(cropEditor, "file://".concat(localPath), listener);
        }
    }

    private void finishByError() {
        MessageUtil.showSystemErrorToastNoTrack(this);
        logger.error("Can't load image, intent: "
                + Utils.intentToString(getIntent()));
        finish();
    }

    public void onSaveOptionClicked() {
        try {
            Bitmap bitmap = cropEditor.createCroppedImage();

            // The millisecond timestamp prefix gives each save its own file name in the cache
            // directory.
            File cacheFile = new File(getCacheDir(), System.currentTimeMillis()+"_crop_tmp.jpg");
            // JPEG quality 70 on the 0 to 100 scale.
            GraphicUtils.saveImage(bitmap, cacheFile.getAbsolutePath(),
                    Bitmap.CompressFormat.JPEG, 70);

            Intent intent = new Intent();
            intent.setData(Uri.fromFile(cacheFile));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            // Any failure in cropping, writing or building the result still closes the screen,
            // with a cancelled result.
            e.printStackTrace();
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    public void onCancelOptionClicked() {
        finish();
    }
}
