/*
 * Abstract chat-row view that inflates a sent or received frame into itself, then places a
 * subclass-chosen body into the frame's body container. Its setters show, hide and fill the row's
 * parts: time, read count, delivery icon, name, separators, spacing, admin mark and a multi-select
 * checkbox. The view fields are set only once a subclass binds them after inflation. Methods that
 * null-check a field tolerate layouts without that view; the others require it.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.DeliverStatus;
import com.cydador.bdd.android.util.AnimationHelper;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.widget.RoundedImageView;

import java.util.Date;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup()
public abstract class MessageView
    extends FrameLayout
{

    @ViewById(resName = "read_count")
    protected TextView readCountTx;
    @ViewById(resName = "sent_time")
    protected TextView sentTimeTx;
    @ViewById(resName = "body")
    protected ViewGroup body;
    @ViewById(resName = "info_block")
    protected View infoBlock;
    @ViewById(resName = "user_photo")
    protected RoundedImageView userPhotoImg;
    @ViewById(resName = "name")
    protected TextView nameTx;
    @ViewById(resName = "status_hint")
    protected ImageView statusHintImgView;
    @ViewById(resName = "date_separator")
    protected TextView dateSeparator;
    @ViewById(resName = "unread_msg_hint")
    protected TextView unReadMessageHint;
    @ViewById(resName = "top_space")
    protected View topSpace;
    @ViewById(resName = "bottom_space")
    protected View bottomSpace;
    @ViewById(resName = "admin_indicator")
    protected View adminIndicator;
    @ViewById(resName = "cb_multiSelect")
    protected CheckBox multiSelection;
    /**
     * Held for callers through the getter and setter; nothing else in this class reads it.
     */
    private MessageViewType messageViewType;
    private boolean senderStyle;
    private Long mTimeStamp;
    /**
     * Tracks only what setMultiSelected was last given; user taps on the checkbox do not update
     * it.
     */
    private boolean isMultiSelected = false;

    /**
     * senderStyle must be stored before the inflate calls, because getFrameLayout reads it from
     * inside this constructor. Subclass overrides of the layout getters also run here, before the
     * subclass's own fields are initialised. The frame layout has to contain R.id.body for the
     * body layout to be attached.
     */
    public MessageView(Context context, boolean senderStyle) {
        super(context);
        this.senderStyle = senderStyle;
        inflate(context, getFrameLayout(), this);
        inflate(context, getBodyLayout(), ((ViewGroup) findViewById(R.id.body)));
    }

    protected int getFrameLayout() {
        return (isSenderStyle()) ? R.layout.bdd761m_message_view_sent : R.layout.bdd761m_message_view_received;
    }

    protected abstract int getBodyLayout();

    protected boolean isSenderStyle() {
        return senderStyle;
    }

    /**
     * new Date unboxes timestamp, so null throws; if sent_time is absent, only the stored value
     * changes.
     */
    public void setTimestamp(Long timestamp) {
        mTimeStamp = timestamp;
        if (sentTimeTx != null) {
            sentTimeTx.setText(DateUtil.getFormatedTime(getContext(), new Date(timestamp), DateUtil.TIME_FORMAT_6));
        }
    }

    private void setTimestampeVisible(boolean visible) {
        sentTimeTx.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only sender-style rows react. A count of 0 hides the label, while 3 shows it with the read
     * string formatted with 3; the text is set even when hidden.
     */
    public void setReadCount(int count) {
        if (isSenderStyle()) {
            readCountTx.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            readCountTx.setText(getResources().getString(R.string.bdd_852m_0_msg_serviceItemRead, count));
        }
    }

    /**
     * Received rows are left unchanged. For sender rows, the time shows only when status is Sent.
     * Cancel shows the fail icon and stops the sending animation. Compressing, Sending and Fail
     * show the send icon with the animation running, and any other status hides the icon.
     * readCountTx goes INVISIBLE rather than GONE, so its space is kept.
     */
    public void setDeliverStatus(DeliverStatus status) {
        if (isSenderStyle()) {
            setTimestampeVisible(status == DeliverStatus.Sent);

            switch (status) {
                case Cancel:
                    statusHintImgView.setImageResource(R.drawable.ic_bdd761m_sendfail);
                    statusHintImgView.setVisibility(View.VISIBLE);
                    AnimationHelper.ChatMessageSendingAnimator.getAnimator(statusHintImgView).cancel();
                    if (readCountTx != null) {
                        readCountTx.setVisibility(View.INVISIBLE);
                    }
                    break;
                case Compressing:
                case Sending:
                case Fail:
                    statusHintImgView.setImageResource(R.drawable.ic_bdd761m_send);
                    statusHintImgView.setVisibility(View.VISIBLE);
                    AnimationHelper.ChatMessageSendingAnimator.getAnimator(statusHintImgView).start();
                    if (readCountTx != null) {
                        readCountTx.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    statusHintImgView.setVisibility(View.GONE);
                    AnimationHelper.ChatMessageSendingAnimator.getAnimator(statusHintImgView).cancel();
            }
        }
    }

    public void hideDeliverStatus() {
        statusHintImgView.setVisibility(View.GONE);
    }

    public RoundedImageView getPhotoImageView() {
        return userPhotoImg;
    }

    public TextView getUserNameTextView() {
        return nameTx;
    }

    /**
     * A null or empty name leaves the previous text in place, so a row that is filled again keeps
     * its old name.
     */
    public void setName(String name) {
        if (nameTx != null && !TextUtils.isEmpty(name)) {
            nameTx.setText(name);
        }
    }

    /**
     * The text is replaced only when visible is true; hiding keeps the old string.
     */
    public void setDateSeparatorVisible(String dateStr, boolean visible) {
        dateSeparator.setVisibility((visible) ? View.VISIBLE : View.GONE);
        if (visible) {
            dateSeparator.setText(dateStr);
        }
    }

    public void setUnreadSeparatorVisible(boolean visible) {
        if (unReadMessageHint != null) {
            unReadMessageHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void hideName() {
        if (nameTx != null) {
            nameTx.setVisibility(View.GONE);
        }
    }

    public void showName() {
        if (nameTx != null) {
            nameTx.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike setReadCount, this ignores sender style and always shows the fixed read string.
     */
    public void setRead() {
        readCountTx.setVisibility(View.VISIBLE);
        readCountTx.setText(R.string.bdd_852m_0_msg_buddyChatRead);
    }

    /**
     * First shows only the top space, Last only the bottom one, and Middle hides both.
     */
    public void setPosition(Position position) {
        switch (position) {
            case First:
                topSpace.setVisibility(View.VISIBLE);
                bottomSpace.setVisibility(View.GONE);
                break;
            case Last:
                topSpace.setVisibility(View.GONE);
                bottomSpace.setVisibility(View.VISIBLE);
                break;
            default:
                topSpace.setVisibility(View.GONE);
                bottomSpace.setVisibility(View.GONE);
                break; 
        }
    }

    public void setAdminIndicatorVisible(boolean visible) {
        if (adminIndicator != null) {
            adminIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public MessageViewType getMessageViewType() {
        return messageViewType;
    }

    public void setMessageViewType(MessageViewType messageViewType) {
        this.messageViewType = messageViewType;
    }

    public void setMultiSelectVisible(int visibility) {
        if (multiSelection != null) {
            multiSelection.setVisibility(visibility);
        }
    }

    /**
     * setChecked fires any listener set through setMultiSelectOnCheckedChangeListener when the
     * state changes, so programmatic selection is reported like a tap.
     */
    public void setMultiSelected(boolean isSelected) {
        isMultiSelected = isSelected;
        if (multiSelection != null) {
            multiSelection.setChecked(isSelected);
        }
    }

    public boolean isMultiSelected() {
        return isMultiSelected;
    }


    public void setMultiSelectOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        if (multiSelection != null) {
            multiSelection.setOnCheckedChangeListener(onCheckedChangeListener);
        }

    }

    public enum Style {
        MyMessage, ReceivedMessage
    }

    public enum Position {

        /** 第一则连续站位 */
        First,
        /** 中间则连续站位 */
        Middle,
        /** 最后一则连续站位 */
        Last,

    }

}
