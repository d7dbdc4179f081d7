/*
 * Shows a comment whose text contains a link: the parsed comment text, the URL and, when the link
 * is usable, a preview card with a title, an optional description and a thumbnail. bindCommentInfo
 * fills these in stages and returns early when there is no content or no preview data; views after
 * that point keep whatever state they already had. The choice of URL background reads isSelf, so
 * setSelf must be called before binding.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.util.UrlDispatcher;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.util.Views;

public class PreviewUrlCommentItemView extends CommentItemView implements CommentViewSelfAware {
    TextView comment;
    LinearLayout wrapper;
    LinearLayout llUrlWrapper;
    TextView tvUrl;
    ImageView urlImage;
    ImageView play_btn;
    TextView tvTitle;
    TextView tvDesc;
    private boolean isSelf;

    @Override
    public void setSelf(boolean iSelf) {
        this.isSelf = iSelf;
    }

    public PreviewUrlCommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindCommentInfo(CommentData data) {
        // With no content nothing is bound at all, not even the URL background.
        if (data.content == null) return;
        // Mentions in the content are turned into styled text first; links are then made clickable
        // on the result.
        final CharSequence content = MentionUtils.parserMentionStringForTextView(getContext(), data.content, data.tid);
        comment.setText(content);
        Views.applyLinks(comment);
        if (isSelf) {
            tvUrl.setBackgroundResource(R.drawable.bdd_850m_item_url_text_top_rounded_self);
        } else {
            tvUrl.setBackgroundResource(R.drawable.bdd_850m_item_url_text_top_rounded);
        }

        final UrlPreviewFileData urlPreviewFileData = data.urlPreviewFileData;
        // The URL row and preview card are left untouched when the comment has no preview data.
        if (urlPreviewFileData == null) return;

        tvUrl.setText(urlPreviewFileData.url);
        // badUrl is a Boolean that may be null; null is treated like false, and the preview is
        // shown.
        if (urlPreviewFileData.badUrl != null && urlPreviewFileData.badUrl) {
            llUrlWrapper.setVisibility(View.GONE);
        } else {
            llUrlWrapper.setVisibility(View.VISIBLE);
            // The click listener is attached whenever the preview is shown.
            llUrlWrapper.setOnClickListener(view -> UrlDispatcher.action(getContext(), urlPreviewFileData));
            tvTitle.setText(urlPreviewFileData.title);
            // Without thumbnail bytes, the description, image and play button are hidden together,
            // leaving only the title and URL.
            if (isEmptyImage(data)) {
                tvDesc.setVisibility(View.GONE);
                urlImage.setVisibility(View.GONE);
                play_btn.setVisibility(View.GONE);
            } else {
                tvDesc.setText(urlPreviewFileData.description);
                tvDesc.setVisibility(View.VISIBLE);

                Rect bounds = new Rect();
                // Sets the wrapper width and fills bounds; the image then takes both dimensions,
                // for example 788 by 262 on a 1080 px screen.
                computeWrapperBounds(bounds);
                urlImage.getLayoutParams().width = bounds.width();
                urlImage.getLayoutParams().height = bounds.height();

                urlImage.setVisibility(View.VISIBLE);
                // The play button is shown only when UrlDispatcher reports that the link can be
                // played in the client.
                play_btn.setVisibility(UrlDispatcher.isSupportedClientVideoPlay(urlPreviewFileData) ? View.VISIBLE : View.GONE);

                BDDImageLoader.loadPhoto(urlImage, data.imageBytes);
            }
        }
    }

    private void computeWrapperBounds(Rect bounds) {
        computeBounds(bounds);
        wrapper.getLayoutParams().width = bounds.width();
    }

    private void computeBounds(Rect bounds) {
        // Width is 73% of the screen width with a 3:1 aspect ratio; the height uses integer
        // division, so 788 / 3 gives 262.
        final int width = (int) (getScreenWidth() * 0.730f), height = width / 3;
        bounds.set(0, 0, width, height);
    }


    private boolean isEmptyImage(CommentData data) {
        // A null array and an empty array both count as having no thumbnail.
        return data.imageBytes == null || data.imageBytes.length == 0;
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_url;
    }


}
