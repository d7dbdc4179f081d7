/*
 * Image-loading callback that fills the target view through the loader's stages: a placeholder
 * drawable while loading, the bitmap on success, and a text drawable built from the display name,
 * oid and uid on failure or cancel. The view passed in must also be an ImageAware, or each
 * callback's cast throws.
 */
package com.ralvovo.ama.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.TextDrawableUtil;

public class TextDrawableImageLoaderImpl
    implements
        ImageLoadingListener
{
    private String dispName;
    private long userOid;
    private String uid;
    private int drawableResId;

    /**
     * Neither app nor textDrawableUtil is set by the constructor; both must be assigned before the
     * callbacks that use them run.
     */
    protected CoreApplication app;

    protected TextDrawableUtil textDrawableUtil;

    public TextDrawableImageLoaderImpl(String dispName, long userOid, String uid, int drawableResId)
    {
        this.dispName = dispName;
        this.userOid = userOid;
        this.uid = uid;
        this.drawableResId = drawableResId;
    }

    @Override
    public void onLoadingStarted(String s, View view)
    {
        ImageAware imageAware = (ImageAware) view;

        // Context.getDrawable(int) exists only from Lollipop onward, so on older versions the view
        // keeps its current image while loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageAware.setImageDrawable(app.getDrawable(drawableResId));
        }
    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason)
    {
        ImageAware imageAware = (ImageAware) view;

        imageAware.setImageDrawable(textDrawableUtil.getCustomTextDrawable(dispName, userOid, uid));
    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        ImageAware imageAware = (ImageAware) view;

        imageAware.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(String s, View view)
    {
        ImageAware imageAware = (ImageAware) view;

        imageAware.setImageDrawable(textDrawableUtil.getCustomTextDrawable(dispName, userOid, uid));
    }
}
