/*
 * Renders one feedback comment row: the poster's name, the formatted creation time, the content
 * text, an optional bottom divider and a modified marker. update stores the DialogEbo and binds it
 * to the views. The name lookup is split into bindUserName and setCommentName so that
 * FeedbackItemView_ can run the lookup off the UI thread and apply the result on it. That subclass
 * also fills the view fields and injected helpers, so update must be called only after the views
 * are bound and afterInject has read the domain id.
 */
package com.cydador.bdd.android.ui.feedback;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.DialogEbo;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;

public class FeedbackItemView extends LinearLayout {

    TextView userName;

    TextView updateTime;

    TextView comment;

    ImageView userPhoto;

    LinearLayout layout_update_status;

    View view_bottom_line;

    public CoreApplication app;

    protected BuddyDao buddyDao;

    protected UserExtDao userExtDao;

    protected SkyMobileSetting settings;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    private DialogEbo commentData;

    /**
     * Current domain id, read once in afterInject and passed to every name lookup.
     */
    private String did;

    private Context context;


    public FeedbackItemView(Context context) {
        super(context);
        this.context = context;

    }

    protected void afterInject() {
        did = settings.getCurrentDomainId();
    }

    /**
     * The same view can show different comments over time, so every call sets both visibility
     * states explicitly instead of only showing them.
     */
    public void update(DialogEbo commentData, boolean isBottonLineVisible) {
        this.commentData = commentData;
        bindDataToUI();
        if (isBottonLineVisible) {
            view_bottom_line.setVisibility(View.VISIBLE);
        }
        else{
            view_bottom_line.setVisibility(View.GONE);
        }

        if(this.commentData.modified){
            layout_update_status.setVisibility(View.VISIBLE);
        }else{
            layout_update_status.setVisibility(View.GONE);
        }
    }

    private void bindDataToUI() {
        if (commentData == null) {
            return;
        }

        bindUserName();
        bindTimestamp();
        bindCommentInfo();
    }

    // Runs on a background thread in the generated subclass
    protected void bindUserName() {
        DialogEbo data = commentData;
        String name = getBuddyName(data);
        setCommentName(data, name);
    }

    // Posted to the UI thread in the generated subclass; a name looked up for a comment that the
    // row no longer shows is dropped.
    protected void setCommentName(DialogEbo data, String name) {
        if (data == commentData) {
            userName.setText(name);
        }
    }

    /**
     * Resolves the name from the comment's uid and the current domain id; the string argument is
     * passed through as it stands.
     */
    private String getBuddyName(DialogEbo data) {
        return displayNameRetriever.obtainUserDisplayName(data.uid, did, "A1219");
    }

    private void bindTimestamp() {
        // A null createTime leaves whatever text the view already shows, and bindCommentInfo
        // treats a null content the same way.
        if (commentData.createTime == null) {
            return;
        }

        updateTime.setText(DateUtil.getFormatedTime(context, commentData.createTime, DateUtil.TIME_FORMAT_1));

    }

    private void bindCommentInfo() {
        if (commentData.content == null) {
            return;
        }
        comment.setText(commentData.content);

    }

}
