/*
 * Shows one attachment tile. The tile holds either a photo loaded through BDDImageLoader with a
 * loading indicator, or an icon picked from the file extension. A clear button on the tile is
 * hidden in read-only mode. The image, clear and loading views are used without null checks, so
 * they must be set before either initData is called.
 */
package com.belvalia.codegen.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvalia.codegen.R;
import com.bumptech.glide.load.engine.GlideException;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.util.AttachThingUtils;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.StringUtil;

public class AttachThingItemView extends FrameLayout{
    protected FrameLayout container;
    protected ImageView image;
    protected ImageView clear;
    protected View loading;
    /**
     * Shared instance that maps a file extension to a drawable resource.
     */
    private AttachThingUtils attachThingUtils = AttachThingUtils.INSTANCE;

    public AttachThingItemView(Context context) {
        super(context);
    }

    private void setImage(Uri uri){
        // A null uri loads nothing, so the image keeps whatever it showed before.
        if (uri == null)
            return;

        // The loading view is shown while the request runs and hidden on both success and failure.
        // The empty-photo drawable is passed as the error image.
        BDDImageLoader.loadPhotoWithError(
                image,
                uri.toString(),
                R.drawable.img_bdd761m_photo_empty_02,
                new BDDImageLoader.ImageRequestListener(){
                    @Override
                    public void onLoadStart() {
                        loading.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onResourceReady(Object resource) {
                        loading.setVisibility(GONE);
                    }

                    @Override
                    public void onLoadFailed(Object resource, GlideException e) {
                        loading.setVisibility(GONE);
                    }
                }
        );
    }

    public void initData(Uri imageUri){
        // This overload is always editable, so the clear button is shown.
        clear.setVisibility(VISIBLE);
        this.setImage(imageUri);
    }

    // type 0 shows an image from the url, type 1 shows the icon for the file's extension
    public void initData(int type, String url, boolean readOnly){
        if (readOnly){
            // GONE removes the clear button's space entirely in read-only mode.
            clear.setVisibility(GONE);
        }else{
            clear.setVisibility(VISIBLE);
        }

        // With type 0 and an empty url, nothing is loaded. A type other than 0 or 1 only sets the
        // clear button.
        if (type == 0){
            if (StringUtil.isNonEmpty(url))
                this.setImage(Uri.parse(url));
        }else if (type == 1){
            // For type 1 the url is only used for its extension, which getFileDrawableResource
            // maps to an icon resource.
            String suffix = FileUtil.getFileExtension(url);
            int iconRes = this.attachThingUtils.getFileDrawableResource(suffix);
            image.setImageResource(iconRes);
        }
    }

    public FrameLayout getContainer() {
        return container;
    }

    public ImageView getImage() {
        return image;
    }

    public ImageView getClear() {
        return clear;
    }
}
