/*
 * Shows a preview of a local sticker file and, when the done menu item is chosen, returns a path
 * to the calling activity in the "path" extra with RESULT_OK. GIF and APNG files are returned
 * unchanged. Other images are scaled to fit within 320x320 and saved into the app cache directory,
 * and that copy's path is returned. If the copy cannot be written, a toast is shown and the
 * activity finishes with RESULT_CANCELED.
 */
package com.cydador.bdd.android.ui.sticker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.StickerUrlSource;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.ImageUtils;
import com.ralvovo.ama.util.MessageUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.io.IOException;

@EFragment(resName = "bdd_sticker_preview")
public class StickerPreviewFragment extends AmaFragment<SingleFragmentActivity> {
    /**
     * Bounding box in pixels for the FIT scaling in onMenuDoneClick. Together with PX_HEIGHT it
     * forms a 320x320 box, and the image's aspect ratio decides which side fills it.
     */
    private static final int   PX_WIDTH  = 320;

    private static final int   PX_HEIGHT = 320;

    /**
     * Sticker local absolute path.
     */
    @FragmentArg
    String path;

    private File stickerFile;

    @ViewById
    ImageView    stickerView;

    /**
     * Runs once the views are injected. It starts the preview load and builds stickerFile, which
     * onMenuDoneClick reads, so the done action depends on this having run first.
     */
    @AfterViews
    void onViewsInintea() {
        BDDImageLoader.loadPhoto(stickerView, new StickerUrlSource(path, true));
        this.stickerFile = new File(path);
    }

    @OptionsItem(resName = "action_done")
    void onMenuDoneClick() {
        String targetPath;
        // A scaled result is a single Bitmap, so animated GIF and APNG files skip scaling and
        // their original path is returned as-is.
        if (this.validateNeedScale(this.stickerFile)) {
            Bitmap bitmap = ImageUtils.scaleBitmap(this.path, PX_WIDTH, PX_HEIGHT, ImageUtils.ScalingLogic.FIT);
            try {
                // The copy keeps the original file name inside the cache directory. The JPEG check
                // runs on the original file, so that file decides the format of the saved copy.
                File targetFile = new File(this.getActivity().getCacheDir(), this.stickerFile.getName());
                ImageUtils.saveBitmap(targetFile, bitmap, ImageUtils.isJpeg(this.stickerFile));
                targetPath = targetFile.getPath();
            } catch (IOException e) {
                // On a failed save the caller gets RESULT_CANCELED with no intent, and the method
                // returns before the success result is set.
                MessageUtil.showToastNoTrack(this.getActivity(), R.string.bdd_system_common_msg_uploadImageFailed);
                this.getActivity().setResult(Activity.RESULT_CANCELED);
                this.getActivity().finish();
                return;
            }
        } else {
            targetPath = this.path;
        }

        Intent intent = new Intent();
        intent.putExtra("path", targetPath);
        this.getActivity().setResult(Activity.RESULT_OK, intent);
        this.getActivity().finish();
    }

    /**
     * Returns true for every file that is neither APNG nor GIF, meaning the file should be scaled
     * before it is returned.
     */
    private boolean validateNeedScale(File file) {
        return !(ImageUtils.isApng(file) || ImageUtils.isGif(file));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
