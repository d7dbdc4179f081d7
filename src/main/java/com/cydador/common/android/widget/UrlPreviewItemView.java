/*
 * Shows a preview card for one link file: title, URL, description and an optional image. initData
 * stores the item position, wires the clear button to report a delete to the listener and the card
 * to open the fetched preview data, then starts loadPreview. loadPreview blanks the fields and
 * asks PreviewUrlManager for the preview; on success the result fills the fields and is handed to
 * the listener, and on failure the fields stay blank. The view fields must be bound before
 * initData is called.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.util.UrlDispatcher;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.PreviewUrlManager;
import com.ralvovo.ama.util.StringUtil;

public class UrlPreviewItemView extends FrameLayout {
    protected ImageView mUrlPhotoView;
    protected TextView mTitleView;
    protected TextView mUrl;
    protected TextView mDesc;
    protected View mClearView;
    protected View mUrlItem;

    OnCreateItemListener mListener;
    Integer index;
    protected DisplayUtil mDisplayUtil;

    public UrlPreviewItemView(Context context) {
        super(context);
    }

    public void initData(final int position, final T3File file) {
        index = position;
        // The delete click reads index when it happens, so a later setIndex changes the position
        // that is reported.
        mClearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onDelete(index, file);
            }
        });

        mUrlItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is null until a preview loads, and again after clearPreview, so a click
                // before then passes null.
                UrlDispatcher.action(getContext(), data);
            }
        });

        loadPreview(file.url);
    }

    /**
     * Last loaded preview; it is reset on each new load and on failure.
     */
    private UrlPreviewFileData data;

    private void loadPreview(String url) {
        clearPreview();
        if (StringUtil.isNonEmpty(url)) {
            PreviewUrlManager.INSTANCE.load(UrlPreviewItemView.this, url, new PreviewUrlManager.PreviewUrlListener() {
                @Override
                public void onResourceReady(final byte[] resource, UrlPreviewFileData data) {
                    UrlPreviewItemView.this.data = data;
                    if (mListener != null)
                        mListener.getUrlPreviewFileData(data);
                    mTitleView.setText(data.title);
                    mUrl.setText(data.url);
                    if (resource != null) {
                        mUrlPhotoView.setVisibility(View.VISIBLE);
                        BDDImageLoader.loadPhoto(mUrlPhotoView, resource);
                    } else {
                        mUrlPhotoView.setVisibility(View.GONE);
                    }
                    mDesc.setText(data.description);
                }

                @Override
                public void onLoadingFailed(Exception e) {
                    clearPreview();
                }
            });
        }
    }

    /**
     * Resets the text fields to empty, shows a gray placeholder in the photo view and drops the
     * saved preview data.
     */
    private void clearPreview() {
        this.data = null;
        mTitleView.setText("");
        mUrl.setText("");
        mUrlPhotoView.setImageResource(R.color.gray_one);
        mDesc.setText("");
    }

    public void setListener(OnCreateItemListener listener) {
        this.mListener = listener;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void hideClear() {
        mClearView.setVisibility(View.GONE);
    }

    public void setMarginBottom() {
        // Makes the card full width and 65 dp high with a 10 dp bottom gap, with both sizes
        // converted to pixels by mDisplayUtil.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mDisplayUtil.getPxFromDp(65));
        layoutParams.setMargins(0, 0, 0, (int) mDisplayUtil.getPxFromDp(10));
        mUrlItem.setLayoutParams(layoutParams);
    }

    public interface OnCreateItemListener {
        void getUrlPreviewFileData(UrlPreviewFileData data);

        void onDelete(int position, T3File file);
    }
}
