/*
 * ListView adapter over a list of CommentData that picks a row class per comment media type and
 * binds each row. getItemViewType maps mediaType to one of eight view types. getView reuses
 * convertView only when it is already the row class for that type; otherwise it builds a new one.
 * preHandleView then does the setup for that type, and binds the comment only while the fragment
 * is attached to an activity. The list changes through prepend, append, full replace and
 * replace-by-uuid, each followed by a notify; the long-clicked position and the tid/itemId pair
 * are adapter state passed into every bind.
 */
package com.cydador.bdd.android.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.MediaTypeEnum;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.AudioMessagePlayer;
import com.cydador.bda.android.ui.CommentLikeUtil;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentAdapter extends BaseAdapter {
    
    private final static Logger logger = LoggerFactory.getLogger(CommentAdapter.class);
    
    /**
     * This value lies inside 0..TYPE_COUNT-1, as BaseAdapter view types must fall in that range
     * for view recycling in ListView.
     */
    private static final int COMMENT_VIEW_TYPE_NOT_SUPPORTED = 7;

    /**
     * Cast down to int at init and compared with each comment author's userOid.intValue() to
     * decide whether a row is the viewer's own.
     */
    private int userOid;

    private String itemId = null;

    private String tid = null;

    private List<CommentData> currentList = new ArrayList<>();
    private Context context;
    /**
     * -1 means no row is long-clicked; positions start at 0, so -1 never equals a position.
     */
    private int onLongClickItemId = -1;
    private int screenWidth;

    private Fragment fragment;
    private CommentLikeUtil.CommentOperationCallback callback;
    private boolean isCanUpdate = true;
    private boolean fromReq = false;
    private boolean forceDisplayByCommentData = false;
    private boolean fromFeedback = false;
    private String firstItemUuid;
    private final Activity activity;
    @interface CommentViewType {
         /**
          * Must be one more than the largest view type value, 7, so every type falls in 0..7.
          */
         int TYPE_COUNT = 8;
    }

    public static final int COMMENT_VIEW_TYPE_PLAINT_TEXT = 0;
    public static final int COMMENT_VIEW_TYPE_PHOTO = 1;
    public static final int COMMENT_VIEW_TYPE_URL = 2;
    public static final int COMMENT_VIEW_TYPE_LOCATION = 3;
    public static final int COMMENT_VIEW_TYPE_AUDIO = 4;
    public static final int COMMENT_VIEW_TYPE_STICKER = 5;
    public static final int COMMENT_VIEW_TYPE_VIDEO = 6;
    private AudioMessagePlayer audioMessagePlayer;

    public CommentAdapter(Context context, Fragment fragment, AudioMessagePlayer audioMessagePlayer, CommentLikeUtil.CommentOperationCallback callback) {
        this.context = context;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
        this.fragment = fragment;
        this.callback = callback;
        this.audioMessagePlayer = audioMessagePlayer;
        init();
    }

    public void setFromReq(boolean fromReq) {
        this.fromReq = fromReq;
    }

    public void setForceDisplayByCommentData(boolean forceDisplayByCommentData) {
        this.forceDisplayByCommentData = forceDisplayByCommentData;
    }
    
    public void setFromFeedback(boolean fromFeedback) {
        this.fromFeedback = fromFeedback;
    }

    private void init() {
        this.userOid = (int) BuddyAccountManager_.getInstance_(context).getUserOid();
        screenWidth = DisplayUtil_.getInstance_(context).getScreenWidth();
    }

    public int getCount() {
        return currentList.size();
    }

    public Object getItem(int position) {
        // Returns null only for an empty list; an out-of-range position on a non-empty list throws
        // IndexOutOfBoundsException.
        if (currentList.size() > 0) {
            return currentList.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        // Ids are just positions, so they shift when comments are prepended.
        return position;
    }

    public String computeLastUUID() {
        // Uuid of the last comment, or null when the list is empty or was replaced with null.
        return (currentList != null && currentList.size() > 0) ? currentList.get(getLastCommentIndex()).commentUuid : null;
    }

    /**
     * @see android.widget.Adapter#getViewTypeCount()
     */
    @Override
    public int getViewTypeCount() {
        return CommentViewType.TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        CommentData comment = currentList.get(position);

        // Fails fast with the comment serialized into the message, so getView never tries to bind
        // a row it cannot classify.
        if (comment == null || comment.mediaType == null) {
            JsonUtil<CommentData> j = new JsonUtil<CommentData>();
            String payload = j.writeJson(comment);
            String errMsg = "mediaType is required,  CommendData: " + payload;
            throw new IllegalArgumentException(errMsg);
        }

        MediaTypeEnum mediaType = comment.mediaType;
        switch (mediaType) {
        case Audio: {
            return COMMENT_VIEW_TYPE_AUDIO;
        }
        case Image:
            return COMMENT_VIEW_TYPE_PHOTO;

        case Location:
            return COMMENT_VIEW_TYPE_LOCATION;

        case Sticker:
            return COMMENT_VIEW_TYPE_STICKER;

        case Text:
            return COMMENT_VIEW_TYPE_PLAINT_TEXT;

        case UrlPreview:
            return COMMENT_VIEW_TYPE_URL;

        case Video:
            return COMMENT_VIEW_TYPE_VIDEO;

        // A mediaType outside the cases above is logged and mapped to 7, the not-supported type.
        default:
            logger.debug(String.format("not supported comment type : %s, show as Text", mediaType.name()));
            return COMMENT_VIEW_TYPE_NOT_SUPPORTED;
        }
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        CommentData comment = (CommentData) getItem(position);
        // The instanceof checks below still build a new row when the recycled view is of another
        // row class.
        CommentItemView commentView = (CommentItemView) convertView;

        // For example an Audio comment gives type 4, which reuses an AudioCommentItemView or
        // builds one with AudioCommentItemView_.build.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
        case COMMENT_VIEW_TYPE_PLAINT_TEXT:
            if (commentView == null || !(commentView instanceof TextCommentItemView)) {
                commentView = TextCommentItemView_.build(activity);
            }
            break;

        case COMMENT_VIEW_TYPE_PHOTO:
            if (commentView == null || !(commentView instanceof ImageCommentItemView)) {
                commentView = ImageCommentItemView_.build(activity);
            }
            break;

        case COMMENT_VIEW_TYPE_AUDIO: {
            if (commentView == null || !(commentView instanceof AudioCommentItemView)) {
                commentView = AudioCommentItemView_.build(activity);
            }
            break;
        }

        case COMMENT_VIEW_TYPE_URL:
            if (commentView == null || !(commentView instanceof PreviewUrlCommentItemView)) {
                commentView = PreviewUrlCommentItemView_.build(activity);
            }
            break;

        case COMMENT_VIEW_TYPE_LOCATION:
            if (commentView == null || !(commentView instanceof LocationCommentItemView)) {
                commentView = LocationCommentItemView_.build(activity);
            }
            break;

        case COMMENT_VIEW_TYPE_STICKER:
            if (commentView == null || !(commentView instanceof StickerCommentItemView)) {
                commentView = StickerCommentItemView_.build(activity);
            }
            break;
            
        case COMMENT_VIEW_TYPE_VIDEO:
            if (commentView == null || !(commentView instanceof VideoCommentItemView)) {
                commentView = VideoCommentItemView_.build(activity);
            }
            break;

        case COMMENT_VIEW_TYPE_NOT_SUPPORTED: {
            // Not-supported comments reuse the text row class, because only its content is
            // replaced.
            if (commentView == null || !(commentView instanceof TextCommentItemView)) {
                commentView = TextCommentItemView_.build(activity);
            }
            break;
        }
        }

        preHandleView(commentView, comment, itemViewType, position);

        return commentView;
    }

    private void preHandleView(final CommentItemView commentView, CommentData comment, int itemViewType, int position) {

        // comment specific process
        switch (itemViewType) {
        case COMMENT_VIEW_TYPE_AUDIO: {
            
            // Every audio bind rebuilds the audio item list from the whole current list, so the
            // player always gets every audio comment.
            AudioCommentItemView audioView = (AudioCommentItemView) commentView;
            
            audioView.setAudioItemList(collectAllAudioFile());
            audioView.setAudioMessagePlayer(audioMessagePlayer);

            CommentViewSelfAware aware = (CommentViewSelfAware) commentView;
            // Requires userInfo and userOid to be non-null; for example with userOid 42, a comment
            // by user 42 is marked as self.
            aware.setSelf(comment.userInfo.userOid.intValue() == userOid);
            break;
        }

        case COMMENT_VIEW_TYPE_URL:
        case COMMENT_VIEW_TYPE_LOCATION: {
            // means it is self
            CommentViewSelfAware aware = (CommentViewSelfAware) commentView;
            aware.setSelf(comment.userInfo.userOid.intValue() == userOid);
            break;
        }
            
        case COMMENT_VIEW_TYPE_NOT_SUPPORTED:
            ((TextCommentItemView) commentView).setCommentContent(context.getString(R.string.bdd_system_common_msg_commentTypeUnavailable));
            break;
            
        case COMMENT_VIEW_TYPE_PLAINT_TEXT:
            TextCommentItemView aware = (TextCommentItemView) commentView;
            // The text row is given the viewer's oid and the fragment rather than a self flag.
            aware.setUserOid(userOid, this.fragment);
            break;
        }

        commentView.setScreenWidth(screenWidth);

        
        // A fresh CommentLikeUtil is set up for each bind with the row's position and the current
        // isCanUpdate value.
        CommentLikeUtil commentLikeUtil = new CommentLikeUtil();
        // When the fragment is null or detached, no binding happens and the row is returned as
        // built or recycled.
        if (fragment != null && fragment.getActivity() != null) {
            commentLikeUtil.init(fragment, commentView, callback, userOid, position, isCanUpdate);
            // Compares the row position with the stored long-click position, so exactly one row,
            // or none at -1, is bound as long-clicked.
            boolean isLongClicked = position == onLongClickItemId;// 是否為長按的那一個
            commentView.update(comment, tid, itemId, false, isLongClicked, fromReq, forceDisplayByCommentData, fromFeedback);
            commentView.setTag(comment);
        } 
    }

    public int getLastCommentIndex() {
        return currentList.size() - 1;
    }

    public void insertComments(List<CommentData> list) {
        // Prepends the new comments; if both lists are empty, get(0) throws
        // IndexOutOfBoundsException.
        currentList.addAll(0, list);
        firstItemUuid = currentList.get(0).commentUuid;
        notifyDataSetChanged();
    }

    public String firstCommentUUID() {
        return firstItemUuid;
    }

    public void replaceCommentList(List<CommentData> currentList) {
        // Keeps the caller's list by reference, so later add, insert and update calls change that
        // same list.
        this.currentList = currentList;
        updateStatus();
        this.notifyDataSetChanged();
    }

    private void updateStatus() {
        if (currentList == null || currentList.isEmpty()) {
            // A null or empty list clears the first uuid instead of failing.
            firstItemUuid = null;
        } else {
            firstItemUuid = currentList.get(0).commentUuid;
        }
    }

    public List<CommentData> getCommentList() {
        return currentList;
    }
    
    public void addComments(List<CommentData> CommentDataArray) {
        currentList.addAll(CommentDataArray);
        updateStatus();
        this.notifyDataSetChanged();
    }

    public void onCommentLongClickCallback(int holderId) {
        // holderId is compared with row positions in preHandleView, so it must be a position for
        // the highlight to show.
        this.onLongClickItemId = holderId;
        this.notifyDataSetChanged();
    }

    public void resetCommentLongClickItemId() {
        this.onLongClickItemId = -1;
        this.notifyDataSetChanged();
    }

    public void refreshComments(List<CommentData> list, boolean isReplace) {
        if (isReplace)
            replaceCommentList(list);
        else
            insertComments(list);
        // Clears any long-click highlight after a refresh; together with the replace or insert and
        // the last call, this causes several notifications.
        resetCommentLongClickItemId();
        this.notifyDataSetChanged();
    }

    public void updateItemInfo(String tid, String itemId) {
        // These values are only passed to rows on their next bind; nothing is refreshed here.
        this.tid = tid;
        this.itemId = itemId;
    }

    public void setCanUpdateStatus(boolean isCanUpdate) {
        // Read in preHandleView and passed to CommentLikeUtil.init for each bind.
        this.isCanUpdate = isCanUpdate;
    }
    
    public void updateComment(final CommentData comment) {
        final String commentUuid = comment.commentUuid;
        int index = -1;
        // Linear search by commentUuid; the first match is replaced, and an unknown uuid leaves
        // the list unchanged without notifying.
        for (int i = 0, m = currentList.size(); i < m; i++) {
            if(currentList.get(i).commentUuid.equals(commentUuid)){
                index = i;
                break;
            }
        }
        if(index == -1){
            return;
        }

        currentList.set(index, comment);
        notifyDataSetChanged();
    }

    private List<AudioMessagePlayer.AudioItem> collectAllAudioFile(){
        List<AudioMessagePlayer.AudioItem> audioItemList = new ArrayList<>();
        for (final CommentData comment : currentList) {
            // Uses the same test as AudioCommentItemView.bindCommentInfo, so only audio comments
            // that have media become playable items, in list order.
            if (MediaTypeEnum.Audio == comment.mediaType && comment.media != null) {
                audioItemList.add(new AudioMessagePlayer.AudioItem(comment.commentUuid, comment.media.url, comment.audioLength, null));
            }
        }
        return audioItemList;
    }
    
}
