/*
 * Shows a bar of attachment icons and hands their clicks to a registered UploadViewCallback. Five
 * Boolean flags, true by default and possibly replaced from the arguments, decide whether the
 * memo, link, album, camera and file icons are shown. The drawing icon's visibility comes from a
 * device-support check instead. afterView must run after the image views are assigned, because
 * initView uses them without null checks.
 */
package com.cydador.bdd.android.ui;

import android.view.View;
import android.widget.ImageView;

import com.cydador.bdd.android.util.SamsungTools;
import com.ralvovo.ama.ui.AmaFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD778MAttachedBarFragment extends AmaFragment {
    private static final Logger logger = LoggerFactory.getLogger(BDD778MAttachedBarFragment.class);

    protected ImageView mUploadMemo;
    protected ImageView mUrlLinkView;
    protected ImageView mUploadByAlbum;
    protected ImageView mUploadFile;
    protected ImageView mUploadByCamera;
    protected ImageView mUploadSDraw;
    protected Boolean isShowUrlLink = true;
    protected Boolean isShowMemo = true;
    protected Boolean isShowAlbum = true;
    protected Boolean isShowCamera = true;
    protected Boolean isShowFile = true;

    
    /**
     * While this is null, every click handler below does nothing.
     */
    private UploadViewCallback mCallback = null;
    
    public void setAttachedUploadViewCallback(UploadViewCallback callback) {
        mCallback = callback;
    }
    
    public void afterView() {
        initView();
    }
    
    // a null flag counts as shown; only an explicit false hides the entry
    private void initView() {
        logger.debug("isShowMemo ? " + isShowMemo);
        if (isShowMemo != null && !isShowMemo) {
            this.mUploadMemo.setVisibility(View.GONE);
        } else {
            this.mUploadMemo.setVisibility(View.VISIBLE);
        }
        
        logger.debug("isShowUrlLink ? " + isShowUrlLink);
        if (isShowUrlLink != null && !isShowUrlLink) {
            this.mUrlLinkView.setVisibility(View.GONE);
        } else {
            this.mUrlLinkView.setVisibility(View.VISIBLE);
        }
        
        logger.debug("isShowAlbum ? " + isShowAlbum);
        if (isShowAlbum != null && !isShowAlbum) {
            this.mUploadByAlbum.setVisibility(View.GONE);
        } else {
            this.mUploadByAlbum.setVisibility(View.VISIBLE);
        }
        
        logger.debug("isShowCamera ? " + isShowCamera);
        if (isShowCamera != null && !isShowCamera) {
            this.mUploadByCamera.setVisibility(View.GONE);
        } else {
            this.mUploadByCamera.setVisibility(View.VISIBLE);
        }
        
        logger.debug("isShowFile ? " + isShowFile);
        if (isShowFile != null && !isShowFile) {
            this.mUploadFile.setVisibility(View.GONE);
        } else {
            this.mUploadFile.setVisibility(View.VISIBLE);
        }
        
        // Unlike the other icons this one has no flag; it is shown only when the device-support
        // check passes.
        this.mUploadSDraw.setVisibility(SamsungTools.isDeviceSupported(getActivity()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the clicked view itself, because both the camera and album icons route here, so the
     * callback can tell them apart.
     */
    protected void onUploadClicked(View view) {
        logger.debug("onUploadClicked");
        
        if (mCallback != null) {
            mCallback.onUploadViewClicked(view);
        }
    }

    protected void urlLinkClicked() {
        if (mCallback != null) {
            mCallback.onUrlLinkViewClicked();
        }
    }

    protected void memoClicked() {
        if (mCallback != null) {
            mCallback.onMemoViewClicked();
        }
    }
    
    protected void fileClicked() {
        if (mCallback != null) {
            mCallback.onFileViewClicked();
        }
    }

    protected void sDrawClicked() {
        if (mCallback != null) {
            mCallback.onSDrawViewClicked();
        }
    }
    
    
    /**
     * Each method matches one icon's click, except onUploadViewClicked, which the camera and album
     * icons share.
     */
    public interface UploadViewCallback {
        void onUploadViewClicked(View v);
        void onFileViewClicked();
        void onMemoViewClicked();
        void onSDrawViewClicked();
        void onUrlLinkViewClicked();
    }
}
