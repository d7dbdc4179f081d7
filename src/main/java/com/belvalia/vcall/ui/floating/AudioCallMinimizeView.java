package com.belvalia.vcall.ui.floating;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.UiUtils;
import com.ralvovo.ama.util.Callback;

/**
 * Small floating window, anchored top right, that shows the other user's photo while a voice
 * call is minimized.
 */
public class AudioCallMinimizeView extends MovableFloatingView {

    /**
     * Size in dp, converted to pixels per device in the layout getters.
     */
    private static final int SMALL_WINDOW_SIZE = 80;

    private ImageView iv_userPhoto;
    private View view_cover;

    private final Callback<FloatingView> onViewClickedCallback;

    /**
     * Only the cover view reports clicks. It is also the drag handle, so taps and drags share it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.view_cover && onViewClickedCallback != null) {
                onViewClickedCallback.call(AudioCallMinimizeView.this);
            }
        }
    };

    public AudioCallMinimizeView(Context context, Callback<FloatingView> minimizeWindowClickCallback) {
        super(context);
        this.onViewClickedCallback = minimizeWindowClickCallback;

        View rootView = getRootView();
        iv_userPhoto = (ImageView) rootView.findViewById(R.id.iv_userPhoto);
        view_cover = rootView.findViewById(R.id.view_cover);
        view_cover.setOnClickListener(onClickListener);

        setDragView(view_cover);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_audio_call_minimize;
    }

    @Override
    protected int getLayoutGravity() {
        return Gravity.RIGHT | Gravity.TOP;
    }

    @Override
    protected int getLayoutWidth() {
        return (int) UiUtils.getPxFromDp(getContext(), SMALL_WINDOW_SIZE);
    }

    @Override
    protected int getLayoutHeight() {
        return (int) UiUtils.getPxFromDp(getContext(), SMALL_WINDOW_SIZE);
    }

    /**
     * Shows the other user's photo; a null url leaves the layout's default image.
     */
    public void setupUserPhoto(String photoUrl) {
        if (photoUrl != null) {
            BddImageLoader.displayImage(photoUrl, iv_userPhoto);
        }
    }
}
