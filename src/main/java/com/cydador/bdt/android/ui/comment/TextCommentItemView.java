/*
 * Shows a comment as text with mentions and links. The text is either a preset string given
 * through setCommentContent or the comment's own content. With highlighting on and a preset
 * present, the mention-parsed preset is rendered as HTML; otherwise mentions are parsed into the
 * text view and links are applied. setCommentContent therefore has to be called before
 * bindCommentInfo to take effect. When the view was built with a NeedMentionCallBack, tapping the
 * author name hands the bound comment to that callback instead of the base action.
 */
package com.cydador.bdt.android.ui.comment;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.NeedMentionCallBack;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.util.Views;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class TextCommentItemView extends CommentItemView {

    @ViewById(resName = "tv_content")
    TextView comment;

    private CommentData commentData;

    public TextCommentItemView(Context context) {
        super(context);
    }

    public TextCommentItemView(Context context,NeedMentionCallBack needMentionCallBack) {
        super(context);
        this.needMentionCallBack = needMentionCallBack;
    }

    private NeedMentionCallBack needMentionCallBack;

    @Override
    protected void bindCommentInfo(CommentData commentData) {

        // Kept so onClickUserName can pass the bound comment to the mention callback.
        this.commentData = commentData;

        // highLight mention user.
        if (isHighLight && defaultCommentContent != null) {
            // Highlighting uses only the preset string, so the comment's own content is ignored on
            // this path.
            Spanned sp = Html.fromHtml(MentionUtils.parserMentionStringForHTTP(getContext(), defaultCommentContent, getTid()));
            comment.setText(sp);

        }
        else {
            if (defaultCommentContent == null) {
                if (commentData.content == null) {
                    // With neither preset nor comment text there is nothing to show, so the
                    // text view is cleared.
                    comment.setText(null);
                    return;
                }

                comment.setText(commentData.content);
                Views.applyLinks(comment);
            }
            else {
                // The preset overwrites content on the shared CommentData object, so any other
                // reader of that object afterwards sees the preset text.
                commentData.content = defaultCommentContent;
                comment.setText(commentData.content);
            }

            // This replaces the plain text set above with the mention-parsed version. Links are
            // then applied again to the new text.
            comment.setText(MentionUtils.parserMentionStringForTextView(getContext(), commentData.content, getTid()));
            Views.applyLinks(comment);
            comment.setFocusable(false);
        }
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_text;
    }

    @Override
    protected void onClickUserName() {
        // Falls back to the base name-click behaviour when no callback was supplied or nothing has
        // been bound yet.
        if (needMentionCallBack != null && commentData != null) {
            this.needMentionCallBack.setMentionToTextView(commentData);
        }
        else {
            super.onClickUserName();
        }
    }

    private String defaultCommentContent;

    private boolean isHighLight = false;

    public void setCommentContent(String defaultCommentContent) {
        this.defaultCommentContent = defaultCommentContent;
    }

    /**
     * Only this overload changes isHighLight. The one-argument form keeps whatever flag an earlier
     * call left.
     */
    public void setCommentContent(String defaultCommentContent, boolean isHighLight) {
        this.defaultCommentContent = defaultCommentContent;
        this.isHighLight = isHighLight;
    }
}
