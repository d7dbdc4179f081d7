/*
 * Shows a text chat message with a link preview beneath it. setOriginalUrl encodes the source URL
 * and records it as current. With cached preview data, from the argument or the database cache, it
 * loads the image synchronously and shows the preview at once. Otherwise it starts an asynchronous
 * image load sized to the screen width. That load ends in onUrlPreviewLoadCompleted, which reads
 * the database cache on a background executor and posts enableViewStub to the view. enableViewStub
 * reveals the preview only when cached data has an image or a title. currentEncodedUrl makes
 * results for older URLs be dropped, and detaching cancels this view's pending work.
 */
package com.cydador.acc.android.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.util.UrlDispatcher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.cache.DbCacheManager;
import com.ralvovo.ama.photo.UrlPreviewLoader;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.Views;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;

@EViewGroup
public class PreviewUrlMessageView extends TextMessageView implements PreviewUrlMessageContract {
    /**
     * Static, so one options object is shared by every instance; the first constructor to run
     * builds it and later ones reuse it.
     */
    private static DisplayImageOptions options;
    @App
    CoreApplication app;

    @ViewById(resName = "previewUrlViewLL")
    protected LinearLayout self;
    @ViewById(resName = "stub")
    protected View urlPreviewVS;

    @ViewById(resName = "urlPreviewIV")
    protected ImageView urlPreviewIV;
    @ViewById(resName = "urlTitleTV")
    protected TextView urlTitleTV;
    @ViewById(resName = "urlDescTV")
    protected TextView urlDescTV;
    @ViewById(resName = "bottomLL")
    protected LinearLayout bottomLL;
    @ViewById(resName = "playButton")
    protected View playButton;

    private Callback<View> onExpandUIReadyCallback;
    private Runnable updateUrlAction;
    private UrlPreviewFileData cacheData;
    private Bitmap bitmap;
    @Bean
    DbCacheManager dbCacheManager;
    @Bean
    DisplayUtil displayUtil;
    private Runnable onUrlPreviewLoadCompletedRunnable;
    /**
     * Volatile because it is written by setOriginalUrl and read inside the runnable run by the
     * background executor.
     */
    private volatile String currentEncodedUrl;
    /**
     * The identity hash makes the tag differ per instance, so cancelling by this tag touches only
     * this view's tasks.
     */
    private final String loadTag = PreviewUrlMessageView.class.toString() + "@" + System.identityHashCode(this);

    public PreviewUrlMessageView(Context context, boolean senderStyle) {
        super(context, senderStyle);
        if (options == null) {
            options = ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder().build();
        }
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.bdd761_urlpreview_message_view;
    }

    /**
     * Runs after the view lookup, so messageTx exists when the link-up bubble and its full-width
     * layout are applied.
     */
    @Override
    public void afterView() {
        super.afterView();
        setBackgroundMatchParent();
        setTopBackGroup();
    }

    @Override
    public void setPreviewUrlTitle(String title) {
        // Null or empty hides the title without clearing its text, so clear leaves the old text in
        // place but invisible.
        if (TextUtils.isEmpty(title)) {
            urlTitleTV.setVisibility(View.GONE);
        } else {
            urlTitleTV.setText(title);
            urlTitleTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPreviewUrlDesc(String desc) {
        // Same rule as the title: null or empty hides the description and keeps its old text.
        if (TextUtils.isEmpty(desc)) {
            urlDescTV.setVisibility(View.GONE);
        } else {
            urlDescTV.setText(desc);
            urlDescTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTopBackGroup() {
        // Picks one of four link-up drawables: dark mode chooses the selected variants, and sender
        // style chooses blue over white.
        if (isDarkBackgroundMode()) {
            if (isSenderStyle()) {
                messageTx.setBackgroundResource(R.drawable.img_chatroom_bubble_linkup_blue_selected);
            } else {
                messageTx.setBackgroundResource(R.drawable.img_chatroom_bubble_linkup_white_selected);
            }
        } else {
            if (isSenderStyle()) {
                messageTx.setBackgroundResource(R.drawable.img_chatroom_bubble_linkup_blue);
            } else {
                messageTx.setBackgroundResource(R.drawable.img_chatroom_bubble_linkup_white);
            }
        }

        // The message text view is set to full width and wrapped height, and the params are set
        // back so the change takes effect.
        ViewGroup.LayoutParams layoutParams = getMessageTVLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        messageTx.setLayoutParams(layoutParams);
    }

    private ViewGroup.LayoutParams getMessageTVLayoutParams() {
        return Views.getLayoutParams(messageTx);
    }

    @Override
    public void setBottomBackground() {
        if (isDarkBackgroundMode()) {
            bottomLL.setBackgroundResource(R.drawable.img_chatroom_bubble_linkdown_white_selected);
        } else {
            bottomLL.setBackgroundResource(R.drawable.img_chatroom_bubble_linkdown_white);
        }
    }

    @Override
    public void setOriginalUrl(String urlSource, UrlPreviewFileData cacheData) {
        // A null URL does nothing, leaving the current URL, cached data and bitmap as they were.
        if (urlSource != null) {
            final String encodedUrl = UrlPreviewLoader.createUrlBuilder(urlSource).toString();
            // Recorded before any load starts, so completions for a URL bound earlier fail the
            // equality check and are dropped.
            currentEncodedUrl = encodedUrl;
            // Passed-in data wins; the database is queried only when none was given, and a miss
            // leaves the field unchanged.
            if (cacheData == null) {
                cacheData = (UrlPreviewFileData) dbCacheManager.get(encodedUrl);
                if (cacheData != null) {
                    this.cacheData = cacheData;
                }
            }
            // No cached data anywhere: load asynchronously and show nothing until
            // onUrlPreviewLoadCompleted runs.
            if (cacheData == null) {
                loadImage(encodedUrl, displayUtil.getScreenWidth());
            } else {
                // Cached data exists: the image loads synchronously on the calling thread and the
                // preview is shown right away; a title alone is enough for enableViewStub to show
                // it.
                bitmap = ImageLoader.getInstance().loadImageSync(encodedUrl, options);
                this.cacheData = cacheData;
                enableViewStub();
            }
        }
    }

    private void loadImage(final String encodedUrl, int targetWidth) {
        // Target size is screen width by half of it, e.g. 1080 gives 1080x540 (integer division,
        // so 1081 also gives 540).
        ImageSize targetImageSize = new ImageSize(targetWidth, targetWidth / 2);
        ImageLoader.getInstance().loadImage(encodedUrl, targetImageSize, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                PreviewUrlMessageView.this.onUrlPreviewLoadCompleted(encodedUrl, loadedImage);
            }

            // A failure reports a null bitmap rather than nothing, so the cache is still read and
            // a title-only preview can still appear.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
                PreviewUrlMessageView.this.onUrlPreviewLoadCompleted(encodedUrl, null);
            }
        });
    }

    /**
     * The database read runs on the background executor under this view's own tag, and the UI update
     * is posted back to the view. A result for a URL other than the current one is ignored.
     */
    @Override
    public void onUrlPreviewLoadCompleted(final String encodedUrl, final Bitmap loadedImage) {
        onUrlPreviewLoadCompletedRunnable = () -> {
            // E.g. this view was bound to URL A, then rebound to B: A's result arrives, fails this
            // check and changes nothing.
            if (!encodedUrl.equals(currentEncodedUrl)) {
                return;
            }
            // Replaces cacheData even when the database returns null, in which case enableViewStub
            // shows nothing.
            cacheData = (UrlPreviewFileData) dbCacheManager.get(encodedUrl);
            bitmap = loadedImage;
            // Kept in a field so onDetachedFromWindow can remove it if it has not run yet.
            updateUrlAction = PreviewUrlMessageView.this::enableViewStub;
            post(updateUrlAction);
        };
        // The id is this view's loadTag; the serial is shared by the class, so these database
        // reads from every preview view run one at a time.
        BackgroundExecutor.execute(onUrlPreviewLoadCompletedRunnable,loadTag,PreviewUrlMessageView.class.toString());
    }

    @Override
    public void setOnPreviewUrlUIReady(Callback<View> callback) {
        this.onExpandUIReadyCallback = callback;
    }

    @Override
    public void clear() {
        if (urlPreviewIV != null) {
            setPreviewUrlImage(null);
        }
        if (urlTitleTV != null) {
            setPreviewUrlTitle(null);
        }
        if (urlDescTV != null) {
            setPreviewUrlDesc(null);
        }
        // Only the bitmap is dropped here; cacheData and currentEncodedUrl stay, so a later
        // enableViewStub can still show the title.
        bitmap = null;
        playButton.setVisibility(GONE);
    }

    @SuppressLint("RtlHardcoded")
    private void enableViewStub() {
        // Needs cached data plus an image or a title; e.g. data with only a description and no
        // image shows nothing and skips the callback.
        if (cacheData != null && (bitmap != null || cacheData.title != null)) {
            urlPreviewVS.setVisibility(View.VISIBLE);
            setPreviewUrlTitle(cacheData.title);
            setPreviewUrlDesc(cacheData.description);
            setPreviewUrlImage(bitmap);
            playButton.setVisibility(UrlDispatcher.isSupportedClientVideoPlay(cacheData) ? VISIBLE : GONE);
            // Sender-style messages align the preview left, others right.
            if (isSenderStyle()) {
                self.setGravity(Gravity.LEFT);
            } else {
                self.setGravity(Gravity.RIGHT);
            }

            setTopBackGroup();
            setBottomBackground();

            // The callback receives the preview container, not this whole view.
            if (onExpandUIReadyCallback != null) {
                onExpandUIReadyCallback.call(urlPreviewVS);
            }
        }
    }

    /**
     * A null bitmap hides the image view but leaves the old bitmap set on it.
     */
    private void setPreviewUrlImage(Bitmap loadedImage) {
        boolean hasImage = loadedImage != null;
        if (hasImage) {
            urlPreviewIV.setImageBitmap(loadedImage);
            urlPreviewIV.setVisibility(View.VISIBLE);
        } else {
            urlPreviewIV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Cancels pending background loads under this view's own tag, leaving loads started by other
     * instances alone, and removes the posted UI update so a detached view is not updated.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing false does not interrupt a task that is already running; it only cancels ones
        // still waiting.
        if (onUrlPreviewLoadCompletedRunnable != null) {
            BackgroundExecutor.cancelAll(loadTag, false);
        }
        if (updateUrlAction != null) {
            removeCallbacks(updateUrlAction);
        }
    }

    public UrlPreviewFileData getCacheData() {
        return cacheData;
    }

    /**
     * Reapplies both bubble drawables so they follow the current dark-mode and sender-style state.
     */
    @Override
    protected void resetBackground() {
        setTopBackGroup();
        setBottomBackground();
    }
}
