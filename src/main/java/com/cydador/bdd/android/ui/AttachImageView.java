/*
 * Shows one attachment thumbnail, with a play overlay for videos. It takes a stored file, a local
 * uri, or a video thumbnail given as base64 bytes or a file uri. AttachImageView_ binds the image
 * views, so the setters need an instance made through its build method.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.bda.android.ui.UploadPhotoUtil;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.StringUtil;

import java.io.File;

public class AttachImageView extends FrameLayout {

    protected ImageView clear;
    protected ImageView image;
    protected ImageView iv_play;
    protected FrameLayout frame;

    /**
     * Shared options with a transparent placeholder, used for every URL load here.
     */
    private static final RequestOptions options = BDDImageLoaderConstraint.requestOptionWithPlaceholders(R.drawable.transparent_holder);

    public AttachImageView(Context context) {
        super(context);
    }

    /**
     * Videos get a black backdrop and the play overlay and load the preview URL, while other files
     * load the small URL. A missing URL clears the drawable so that the previous picture is
     * removed.
     */
    public void setImage(final T3File t3File) {
        if(t3File == null ){
            return ;
        }
        if(UploadPhotoUtil.checkIsVideo(t3File)){
            image.setBackgroundColor(Color.BLACK);
            iv_play.setVisibility(VISIBLE);
            if(t3File.getPreViewUrl() != null){
                BDDImageLoader.loadPhotoWithOptions(image, t3File.getPreViewUrl(), options);
            } else {
                BDDImageLoader.clearDrawable(image);
                image.setBackgroundColor(Color.BLACK);
            }
        }else {
            image.setBackground(null);
            iv_play.setVisibility(GONE);
            if (t3File.getSmallUrl() != null) {
                BDDImageLoader.loadPhotoWithOptions(image, t3File.getSmallUrl(), options);
            } else {
                BDDImageLoader.clearDrawable(image);
            }
        }
    }

    public void setImage(final Uri uri) {
        iv_play.setVisibility(GONE);
        if (uri != null) {
            BDDImageLoader.loadPhotoWithOptions(image, uri.toString(), options);
        } else {
            BDDImageLoader.clearDrawable(image);
        }
    }

    /**
     * Empty input only paints the backdrop black; otherwise the decoded bitmap is shown.
     */
    public void setVideoThumbnail(final String bytes){
        iv_play.setVisibility(VISIBLE);
        if(StringUtil.isEmpty(bytes)){
            image.setBackgroundColor(Color.BLACK);
        }else {
            image.setImageBitmap(base64ToBitmap(bytes));
        }
    }

    public void setVideoThumbnail(final Uri uri){
        iv_play.setVisibility(VISIBLE);
        if(uri != null){
            // Builds the thumbnail from the file at the uri's path, so it expects a file-backed
            // uri.
            image.setImageBitmap(FileUtil.getVideoThumbnail(new File(uri.getPath())));
        }else {
            image.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the bytes are not an image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
