/*
 * Comment row for plain text, with mentions parsed by MentionUtils before display. Text set
 * through setCommentContent takes precedence over the comment's own content and, in highlight
 * mode, is rendered as HTML. Tapping the name can insert a mention through NeedMentionCallBack,
 * and tapping the photo can open a user info screen when setUserOid supplied a fragment.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.ui.NeedMentionCallBack;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.util.Views;

public class TextCommentItemView extends CommentItemView {
    TextView comment;
    private NeedMentionCallBack needMentionCallBack;
    private CommentData commentData;
    private boolean isHighLight = false;
    private String defaultCommentContent;
    private int userOid;
    private Fragment fragment;

    public TextCommentItemView(Context context, NeedMentionCallBack needMentionCallBack) {
        super(context);
        this.needMentionCallBack = needMentionCallBack;
    }

    public TextCommentItemView(Context context) {
        super(context);
    }
    
    @Override
    protected void bindCommentInfo(CommentData commentData) {
        this.commentData = commentData;
        // Highlight mode needs override text and returns early, so links are not applied and
        // focusability is left unchanged.
        if(isHighLight && defaultCommentContent != null){
            Spanned spd=Html.fromHtml(MentionUtils.parserMentionStringForHTTP(getContext(),defaultCommentContent,getTid()));
            comment.setText(spd);
            return;
        } else if(defaultCommentContent != null){
            // The override text is written into the passed CommentData, so that object keeps this
            // content afterward.
            commentData.content = defaultCommentContent;
        } else if(commentData.content == null){
            // With no content at all, the text view is cleared.
            comment.setText(null);
            return;
        }
        comment.setText(MentionUtils.parserMentionStringForTextView(getContext(),commentData.content,getTid()));
        Views.applyLinks(comment);
        comment.setFocusable(false);
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_text;
    }

    @Override
    protected void onClickUserName() {
        // Without a callback, before any bind, or when isMySelf() is true, the inherited name
        // click runs instead.
        if(needMentionCallBack != null && commentData != null && !isMySelf()){
            needMentionCallBack.setMentionToTextView(commentData);
        } else {
            super.onClickUserName();
        }
    }

    public void setCommentContent(String content) {
        // Takes effect only on the next bindCommentInfo, and isHighLight keeps its previous value.
        this.defaultCommentContent = content;
    }

    public void setCommentContent(String content,boolean isHighLight) {
        this.defaultCommentContent = content;
        this.isHighLight = isHighLight;
    }

    public void setUserOid(int userOid,Fragment fragment) {
        this.userOid = userOid;
        this.fragment = fragment;
    }

    @Override
    protected void clickUserPhoto(boolean showUserInfo) {
        super.clickUserPhoto(showUserInfo);
        // If setUserOid was never called, fragment is null and nothing opens; commentData must
        // already be bound because it is read first.
        if(userOid != commentData.userInfo.userOid && showUserInfo && fragment!=null){
            Starter.startBDD867MUserInfoFragment(fragment, null, null, commentData.userInfo.uid);
        }
    }
}
