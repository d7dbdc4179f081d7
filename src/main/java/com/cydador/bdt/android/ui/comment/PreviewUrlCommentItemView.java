/*
 * Shows a comment whose text holds a link, with a preview card under it. The card shows the URL
 * and page title, plus a description and thumbnail when the preview has an image. bindCommentInfo
 * does all the work: it renders mentions and links in the text, styles the URL strip for the
 * user's own comments, and fills or hides the card from the comment's UrlPreviewFileData. Tapping
 * the card passes that data to UrlDispatcher.
 */
package com.cydador.bdt.android.ui.comment;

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
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralvovo.ama.photo.UrlPreviewLoader;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.util.Views;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class PreviewUrlCommentItemView extends CommentItemView implements CommentViewSelfAware {
    /**
     * Set through setSelf. It chooses between the two URL-strip backgrounds in bindCommentInfo, so
     * it has to be set before binding.
     */
    private boolean isSelf;

    @ViewById(resName = "ll_url_wrapper")
    LinearLayout llUrlWrapper;

    @ViewById(resName = "tv_url")
    TextView tvUrl;

    @ViewById(resName = "url_image")
    ImageView urlImage;

    @ViewById(resName = "play_btn")
    ImageView play_btn;

    @ViewById(resName = "tv_title")
    TextView tvTitle;

    @ViewById(resName = "tv_desc")
    TextView tvDesc;

    @ViewById(resName = "tv_content")
    TextView comment;

    @ViewById(resName = "ll_wrapper")
    LinearLayout wrapper;

    @Override
    public void setSelf(boolean self) {
        this.isSelf = self;
    }

    public PreviewUrlCommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindCommentInfo(final CommentData commentData) {
        // With null content nothing is bound, not even the card, so the views keep what the
        // previous bind showed.
        if (commentData.content != null) {
            this.comment.setText(MentionUtils.parserMentionStringForTextView(getContext(), commentData.content, commentData.tid));
            Views.applyLinks(this.comment);
            if (this.isSelf) {
                this.tvUrl.setBackgroundResource(R.drawable.bdd_850m_item_url_text_top_rounded_self);
            } else {
                this.tvUrl.setBackgroundResource(R.drawable.bdd_850m_item_url_text_top_rounded);
            }
            // A null preview leaves the URL text and the card as the previous bind left them; only
            // the strip background was reset above.
            final UrlPreviewFileData fileData = commentData.urlPreviewFileData;
            if (fileData != null) {
                this.tvUrl.setText(fileData.url);
                // badUrl is a Boolean that may be null, and only an explicit true hides the card.
                // The early return also skips the title, description and image.
                if (fileData.badUrl != null && fileData.badUrl.booleanValue()) {
                    this.llUrlWrapper.setVisibility(View.GONE);
                    return;
                }
                this.llUrlWrapper.setVisibility(View.VISIBLE);
                this.llUrlWrapper.setOnClickListener(v -> UrlDispatcher.action(PreviewUrlCommentItemView.this.getContext(), fileData));
                this.tvTitle.setText(fileData.title);
                // fileData is known non-null here, so the check comes down to whether the preview
                // has an image. Without one, only the title remains in the card.
                if (isEmptyImage(fileData)) {
                    this.tvDesc.setVisibility(View.GONE);
                    this.urlImage.setVisibility(View.GONE);
                    this.play_btn.setVisibility(View.GONE);
                } else {
                    this.tvDesc.setText(fileData.description);
                    this.tvDesc.setVisibility(View.VISIBLE);
                    // The thumbnail URI is built from the comment's media URL through
                    // UrlPreviewLoader.createUrlBuilder, so commentData.media must be non-null on
                    // this path.
                    String previewSchemeUri = UrlPreviewLoader.createUrlBuilder(commentData.media.url).toString();
                    DisplayImageOptions options = ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder().build();
                    Rect bounds = new Rect();
                    // Also sets the outer wrapper's width to the bound width, so the wrapper and
                    // the thumbnail share one width.
                    computeWrapperBounds(bounds);
                    this.urlImage.getLayoutParams().width = bounds.width();
                    this.urlImage.getLayoutParams().height = bounds.height();
                    this.urlImage.setVisibility(View.VISIBLE);
                    // The play button shows only for URLs that
                    // UrlDispatcher can play as video.
                    this.play_btn.setVisibility(UrlDispatcher.isSupportedClientVideoPlay(fileData) ? View.VISIBLE : View.GONE);
                    BddImageLoader.displayImage(previewSchemeUri, this.urlImage, options);
                }
            }
        }
    }

    private void computeWrapperBounds(Rect bounds) {
        computeBounds(bounds);
        this.wrapper.getLayoutParams().width = bounds.width();
    }

    private void computeBounds(Rect rect) {
        int boundWidth = (int) (getScreenWidth() * 0.73f);
        // Height is a third of the width, by integer division: a 1080 px screen gives a width of
        // 788 and a height of 262.
        int boundHeight = boundWidth / 3;
        rect.set(0, 0, boundWidth, boundHeight);
    }

    private boolean isEmptyImage(UrlPreviewFileData urlPreviewFileData) {
        // Null data counts as having no image.
        return urlPreviewFileData == null || urlPreviewFileData.image == null;
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_url;
    }
}
