package com.belvalia.vcall.ui.floating;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.util.Callback;

import org.webrtc.SurfaceViewRenderer;

/**
 * Small floating window, anchored top right, that shows one video renderer of a minimized video
 * call: the local preview before the call is active and the remote video after.
 */
public class VideoCallMinimizeView extends MovableFloatingView {

    /**
     * Sizes are in dp and are converted to pixels per device in the layout getters.
     */
    private static final int SMALL_WINDOW_WIDTH = 80;
    private static final int SMALL_WINDOW_HEIGHT = 142;

    private ViewGroup view_videoContainer;
    private View iv_videoOffIcon;
    private View view_cover;
    private SurfaceViewRenderer videoView;

    private final Callback<FloatingView> onViewClickedCallback;

    /**
     * Only the cover view reports clicks. It lies over the renderer and is also the drag handle.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_cover && onViewClickedCallback != null) {
                onViewClickedCallback.call(VideoCallMinimizeView.this);
            }
        }
    };

    public VideoCallMinimizeView(Context context, Callback<FloatingView> minimizeWindowClickCallback) {
        super(context);
        this.onViewClickedCallback = minimizeWindowClickCallback;

        View rootView = getRootView();
        view_videoContainer = (ViewGroup) rootView.findViewById(R.id.view_videoContainer);
        iv_videoOffIcon = rootView.findViewById(R.id.iv_videoOffIcon);
        view_cover = rootView.findViewById(R.id.view_cover);
        view_cover.setOnClickListener(onClickListener);

        setDragView(view_cover);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_call_minimize;
    }

    @Override
    protected int getLayoutGravity() {
        return Gravity.RIGHT | Gravity.TOP;
    }

    @Override
    protected int getLayoutWidth() {
        return (int) UiUtils.getPxFromDp(getContext(), SMALL_WINDOW_WIDTH);
    }

    @Override
    protected int getLayoutHeight() {
        return (int) UiUtils.getPxFromDp(getContext(), SMALL_WINDOW_HEIGHT);
    }

    public SurfaceViewRenderer getVideoView() {
        return videoView;
    }

    /**
     * Shows the given renderer in place of the one shown before. The renderer must already be
     * detached from its former parent.
     */
    public void setupVideoView(SurfaceViewRenderer view) {
        view_videoContainer.removeAllViews();
        videoView = view;
        if (view != null) {
            view_videoContainer.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Applies the window size again, for example after the shown renderer was swapped.
     */
    public void resetSize() {
        updateWindowSize();
    }

    /**
     * Shows the video, or the video-off icon in its place when the other side turned its video
     * off.
     */
    public void setVideoViewVisible(boolean visible) {
        view_videoContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        iv_videoOffIcon.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
