/*
 * Feeds comment rows to an Android AdapterView. Each CommentData's mediaType selects one of eight
 * view types. getView reuses the recycled view only when it is already the matching row class, and
 * preHandleView configures it before calling update. The shared state is the comment list, the
 * first comment's uuid, the long-pressed position and the tid and itemId pair; every list mutator
 * refreshes firstItemUuid through updateStatus and calls notifyDataSetChanged. The context passed
 * in must be an Activity because the constructor casts it.
 */
package com.cydador.bdt.android.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdc.android.data.MediaTypeEnum;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.widget.AudioPlayerUtil;
import com.cydador.bda.android.ui.CommentLikeUtil;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentAdapter extends BaseAdapter {

    @interface CommentViewType {
        /**
         * BaseAdapter needs every view type to lie in 0 to TYPE_COUNT minus one; the constants
         * below use 0 to 7, so adding a type means raising this count.
         */
        int TYPE_COUNT = 8;
    }

    private final static Logger logger = LoggerFactory.getLogger(CommentAdapter.class);

    public static final int COMMENT_VIEW_TYPE_PLAINT_TEXT = 0;
    public static final int COMMENT_VIEW_TYPE_PHOTO = 1;
    public static final int COMMENT_VIEW_TYPE_URL = 2;
    public static final int COMMENT_VIEW_TYPE_LOCATION = 3;
    public static final int COMMENT_VIEW_TYPE_AUDIO = 4;
    public static final int COMMENT_VIEW_TYPE_STICKER = 5;
    public static final int COMMENT_VIEW_TYPE_VIDEO = 6;
    /**
     * Unknown media types map here and are shown with a text row that carries a placeholder
     * message.
     */
    private static final int COMMENT_VIEW_TYPE_NOT_SUPPORTED = 7;

    /**
     * replaceCommentList adopts the caller's list object itself, so later calls to addComments or
     * insertComments change that same list.
     */
    private List<CommentData> currentList = new ArrayList<>();
    private Context context;
    private final Activity activity;
    private Fragment fragment;
    private int userOid;

    /**
     * -1 means no row is long-pressed; otherwise it holds the adapter position that preHandleView
     * compares against.
     */
    private int onLongClickItemId = -1;
    private CommentLikeUtil.CommentOperationCallback callback;
    private String firstItemUuid;
    private String tid;
    private String itemId;
    private int screenWidth;
    private boolean isCanUpdate = true;
    private boolean fromReq = false;

    private AudioPlayerUtil audioPlayerUtil;

    public CommentAdapter(Context context, Fragment fragment, AudioPlayerUtil audioPlayerUtil, CommentLikeUtil.CommentOperationCallback callback) {
        this.context = context;
        this.activity = (Activity)context;
        this.fragment = fragment;
        this.callback = callback;
        this.audioPlayerUtil = audioPlayerUtil;
        init();
    }

    public void setFromReq(boolean fromReq) {
        this.fromReq = fromReq;
    }

    private void init() {
        // The account id is narrowed to int; preHandleView narrows each author id the same way
        // before comparing them.
        userOid = (int) BuddyAccountManager_.getInstance_(context).getUserOid();
        screenWidth = DisplayUtil_.getInstance_(context).getScreenWidth();
    }

    @Override
    public int getCount() {
        return currentList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is empty; otherwise the element at the position is
        // returned.
        return currentList.size() > 0 ? currentList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * null, if list is empty
     */
    @Nullable
    public String computeLastUUID() {
        String uuid = null;
        if ((null != currentList) && (currentList.size() > 0)) {
            // The last index is size minus one; for 3 comments, the uuid of element 2 is returned.
            uuid = currentList.get(getLastCommentIndex()).commentUuid;
        }
        return uuid;
    }

    @Override
    @CommentViewType
    public int getItemViewType(@CommentViewType int position) {
        CommentData data = currentList.get(position);

        // A null entry or a missing mediaType is a hard error, and the message includes the entry
        // serialized as JSON.
        if ( (null == data) || (null == data.mediaType) ) {
            String asJson = new JsonUtil<CommentData>().writeJson(data);
            throw new IllegalArgumentException("mediaType is required, "
                    + " CommendData: " + asJson);
        }

        int ret;
        switch(data.mediaType) {
            case Text: ret = COMMENT_VIEW_TYPE_PLAINT_TEXT; break;
            case UrlPreview: ret = COMMENT_VIEW_TYPE_URL; break;
            case Image: ret = COMMENT_VIEW_TYPE_PHOTO; break;
            case Sticker: ret = COMMENT_VIEW_TYPE_STICKER; break;
            case Audio: ret = COMMENT_VIEW_TYPE_AUDIO; break;
            case Location: ret = COMMENT_VIEW_TYPE_LOCATION; break;
            case Video:
                ret = COMMENT_VIEW_TYPE_VIDEO;
                break;
            // Media types with no case here fall back to type 7 and are logged at debug level.
            default:
                logger.debug(String.format("not supported comment type : %s, show as Text", data.mediaType.name()));
                ret = COMMENT_VIEW_TYPE_NOT_SUPPORTED;
                break;
        }

        return ret;
    }

    @Override
    public int getViewTypeCount() {
        return CommentViewType.TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentData data = (CommentData) getItem(position);

        // inflate
        CommentItemView view = (CommentItemView) convertView;

        int itemViewType = getItemViewType(position);

        switch (itemViewType) {

            case COMMENT_VIEW_TYPE_PLAINT_TEXT:

                if ((null == view) || !(view instanceof TextCommentItemView)) {
                    view = (TextCommentItemView) TextCommentItemView_.build(activity);
                }
                break;

            // Uses the same row class as plain text; preHandleView then sets the placeholder
            // content.
            case COMMENT_VIEW_TYPE_NOT_SUPPORTED:

                if ((null == view) || !(view instanceof TextCommentItemView)) {
                    view = (TextCommentItemView) TextCommentItemView_.build(activity);
                }
                break;

            case COMMENT_VIEW_TYPE_PHOTO:
                if ((null == view) || !(view instanceof ImageCommentItemView)) {
                    view = (ImageCommentItemView) ImageCommentItemView_.build(activity);
                }
                break;

            case COMMENT_VIEW_TYPE_URL:
                if ((null == view) || !(view instanceof PreviewUrlCommentItemView)) {
                    view = (PreviewUrlCommentItemView) PreviewUrlCommentItemView_.build(activity);
                }
                break;

            case COMMENT_VIEW_TYPE_LOCATION:
                if ((null == view) || !(view instanceof LocationCommentItemView)) {
                    view = (LocationCommentItemView) LocationCommentItemView_.build(activity);
                }
                break;

            case COMMENT_VIEW_TYPE_STICKER:
                if ((null == view) || !(view instanceof StickerCommentItemView)) {
                    view = (StickerCommentItemView) StickerCommentItemView_.build(activity);
                }
                break;

            case COMMENT_VIEW_TYPE_AUDIO:
                if ((null == view) || !(view instanceof AudioCommentItemView)) {
                    view = (AudioCommentItemView) AudioCommentItemView_.build(activity);
                }
                break;

            case COMMENT_VIEW_TYPE_VIDEO:
                if ((null == view) || !(view instanceof VideoCommentItemView)) {
                    view = (VideoCommentItemView)VideoCommentItemView_.build(activity);
                }
                break;

        }

        preHandleView(view, data, itemViewType, position);

        return view;
    }

    private void preHandleView(CommentItemView view, CommentData data, int itemViewType, int position) {

        switch (itemViewType) {

            case COMMENT_VIEW_TYPE_LOCATION:
            case COMMENT_VIEW_TYPE_URL:
                ((CommentViewSelfAware) view).setSelf(data.userInfo.userOid.intValue() == userOid);
                break;

            // audio needs the player util and whether the sender is the current user
            case CommentAdapter.COMMENT_VIEW_TYPE_AUDIO:
                ((AudioCommentItemView) view).setAudioPlayerUtil(audioPlayerUtil);
                ((CommentViewSelfAware) view).setSelf(data.userInfo.userOid.intValue() == userOid);
                break;

            case COMMENT_VIEW_TYPE_NOT_SUPPORTED:
                ((TextCommentItemView) view).setCommentContent(context.getString(R.string.bdd_system_common_msg_commentTypeUnavailable));
                break;
        }

        // Applied to every row, whatever its view type.
        view.setScreenWidth(screenWidth);

        CommentLikeUtil commentlikeUtil = new CommentLikeUtil();
        // When the fragment is missing or no longer attached to an activity, the row is returned
        // without like wiring, update or tag.
        if(null == fragment || null == fragment.getActivity()){
            return;
        }
        commentlikeUtil.init(fragment, view, callback, userOid, position, isCanUpdate);

        // Only the row at the long-pressed position gets true, so onCommentLongClickCallback
        // changes the look of that single row.
        boolean onLongClick = position == onLongClickItemId;
        view.update(data, tid, itemId, false, onLongClick, fromReq);

        // Stores the bound comment on the row so code that only holds the view can reach its data.
        view.setTag(data);
    }

    public int getLastCommentIndex() {
        // Gives -1 for an empty list, so callers must check the size before using it as an index.
        return currentList.size() - 1;
    }

    public void insertComments(List<CommentData> list) {
        // Prepends the whole batch in its own order: adding [a, b] to [c] gives [a, b, c], and
        // firstItemUuid becomes a's uuid.
        currentList.addAll(0, list);

        updateStatus();

        notifyDataSetChanged();
    }

    public String firstCommentUUID() {
        return firstItemUuid;
    }

    public void replaceCommentList(List<CommentData> commentList){
        currentList = commentList;
        updateStatus();
        notifyDataSetChanged();
    }

    private void updateStatus(){
        if(currentList == null || currentList.isEmpty()){
            firstItemUuid = null;
        } else {
            firstItemUuid = currentList.get(0).commentUuid;
        }
    }

    public List<CommentData> getCommentList(){
        return currentList;
    }

    public void addComments(List<CommentData> comments){
        // Appends at the end, so firstItemUuid changes only when the list was empty before.
        currentList.addAll(comments);
        updateStatus();
        notifyDataSetChanged();
    }

    public void onCommentLongClickCallback(int position) {
        onLongClickItemId = position;
        notifyDataSetChanged();
    }

    public void resetCommentLongClickItemId() {
        onLongClickItemId = -1;
        notifyDataSetChanged();
    }

    /**
     * A pull-to-refresh replaces the whole list; any other refresh prepends the new comments. The
     * long-press state is cleared in either case.
     */
    public void refreshComments(List<CommentData> commentList, boolean isPulledToRefresh) {
        if (isPulledToRefresh) {
            replaceCommentList(commentList);
        } else {
            insertComments(commentList);
        }
        resetCommentLongClickItemId();
        notifyDataSetChanged();
    }

    public void updateItemInfo(String tid, String itemId) {
        this.tid = tid;
        this.itemId = itemId;
    }

    public void setCanUpdateStatus(boolean isCanUpdate){
        this.isCanUpdate = isCanUpdate;

    }

    /**
     * Finds the first entry with the same commentUuid by a linear scan and replaces it in place;
     * if no entry matches, nothing changes and no refresh is sent.
     */
    public void updateComment(CommentData commentData) {
        String temp = commentData.commentUuid;

        CommentData cd;
        int position = -1;
        for(int i = 0; i<currentList.size(); i++){
            cd = currentList.get(i);
            if(cd.commentUuid.equals(temp)){
                position = i;
                break;
            }
        }
        if(position == -1){
            return;
        }
        currentList.set(position, commentData);
        notifyDataSetChanged();
    }
}
