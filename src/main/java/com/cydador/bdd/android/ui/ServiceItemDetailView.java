/*
 * Detail-page variant of ServiceItemCommonView that inflates its own content layout into
 * attach_container when constructed. bindDataToUI first runs the common binding, then restyles the
 * item for detail display, then binds memo, links, files and photos, and finally calls
 * readSvcItem. Memo text is shown in full, selectable and with mentions and links. Link and file
 * lists get a height sized to their item count. Taps open the service log, the read detail, the
 * comment input or the like list. Public callbacks update comment and read counts in currentData
 * and rebind those parts.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.KeyData;
import com.cydador.acc.android.ui.Starter;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.Views;

public abstract class ServiceItemDetailView<T extends WallActivityIntf> extends ServiceItemCommonView<T> {
    public ServiceItemDetailView(Context context) {
        this(context, null);
    }

    public ServiceItemDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceItemDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The container must already exist in this view when the superclass constructor returns,
     * because the detail content is attached to it.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.service_item_detail_view,
                (ViewGroup) this.findViewById(R.id.attach_container),
                true
        );
    }

    @Override
    protected void bindDataToUI() {
        // Common binding runs first so that bindContent can override its styles and visibilities;
        // readSvcItem comes last, after everything is shown.
        super.bindDataToUI();
        bindContent();
        readSvcItem();
    }

    @Override
    protected int getListItemFrameLayout() {
        return R.layout.service_item_common_view_4_detail;
    }

    @Override
    protected void checkAttachLine() {
        // The attach line is hidden in detail views whatever the data holds.
        attach_line.setVisibility(View.GONE);
    }

    @Override
    protected int getTimeFormat() {
        // Format code read by the common view; the list variant passes 1 instead.
        return 2;
    }

    @Override
    protected void handleClickComments() {
        // A comment tap opens the input in the comment fragment on the same screen rather than
        // going to another page.
        showInputComments();
    }

    @Override
    protected void bindTenantNameWrapper() {
        bindTenantName();
    }

    protected void bindContent() {
        detailDifference();
        bindMemoInfo();
        bindUrlInfo();
        bindFileInfo();
        bindSvcPhotoInfo(true);
    }

    /**
     * Restyles the shared widgets for detail display: count labels, an unlimited memo and an
     * underlined edited label that opens the service log. The service name is hidden.
     */
    private void detailDifference(){
        setCmtLikeDetailStyle();

        tv_like_count.setTextAppearance(getContext(),R.style.svc11);
        tv_comment_count.setTextAppearance(getContext(),R.style.svc11);
        readCount.setTextAppearance(getContext(),R.style.svc11);
        tv_numOfLike.setText(getContext().getString(R.string.abs_system_common_btn_sLikeAndFollow));

        mContent.setMaxLines(Integer.MAX_VALUE);
        img_editted.setVisibility(View.GONE);
        mEditted.setVisibility(View.VISIBLE);
        // ORing in the underline flag keeps the paint's other flags set.
        mEditted.getPaint().setFlags(mEditted.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mEditted.setTextColor(getResources().getColor(R.color.gray_two));
        mEditted.setOnClickListener(view ->startServiceLogFragment());
        readCount.setOnClickListener(view -> showReadDetail());
        tv_comment_count.setOnClickListener(view -> showInputComments());
        tv_like_count.setOnClickListener(view -> showLikeDetail());
        serviceName.setVisibility(View.GONE);
    }

    protected void bindMemoInfo() {
        String memo = currentData.getMemo();
        // Empty memo hides the whole zone; otherwise mentions are parsed against mTid before links
        // are applied.
        if (!StringUtil.isEmpty(memo)) {
            mMemoZone.setVisibility(View.VISIBLE);
            mContent.setTextIsSelectable(true);
            mContent.setText(MentionUtils.parserMentionStringForTextView(context, memo,mTid));
            Views.applyLinks(mContent);
        } else {
            mMemoZone.setVisibility(View.GONE);
        }
    }

    protected void bindUrlInfo() {
        // link
        T3FileSet link = currentData.getLink();
        // A null set, a null list and an empty list are all treated as having no links.
        if (link == null || link.t3Files == null || link.t3Files.isEmpty()) {
            mLinkZone.setVisibility(GONE);
            urlList.setVisibility(View.GONE);
        } else {
            existUrls = link.t3Files;
            mLinkZone.setVisibility(VISIBLE);
            // With no adapter the link zone stays visible and only the list is hidden.
            if (mLinkAdapter != null) {
                urlList.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = urlList.getLayoutParams();
                // Each row is 75dp and one 10dp gap is removed; for example, at density 1.5, three
                // links give 112 * 3 - 15 = 321 px. Each term is truncated to int before the
                // arithmetic.
                layoutParams.height = (int) mDisplayUtil.getPxFromDp(75) * existUrls.size() - (int) mDisplayUtil.getPxFromDp(10);
                urlList.setLayoutParams(layoutParams);
                mLinkAdapter.notifyDataSetChanged();
            } else {
                urlList.setVisibility(View.GONE);
            }
        }

    }

    private void bindFileInfo() {
        // fileList
        T3FileSet files = currentData.getFiles();
        if (files == null || files.t3Files == null || files.t3Files.isEmpty()) {
            mFileZone.setVisibility(View.GONE);
        } else {
            existFiles = files.t3Files;
            mFileZone.setVisibility(VISIBLE);
            // Unlike links, a missing adapter here hides the whole file zone.
            if (mFileAdapter != null) {
                ViewGroup.LayoutParams layoutParams = fileList.getLayoutParams();
                int px = (int) mDisplayUtil.getPxFromDp(75) * existFiles.size()
                        - (int) mDisplayUtil.getPxFromDp(10);
                layoutParams.height = px;
                fileList.setLayoutParams(layoutParams);
                mFileAdapter.notifyDataSetChanged();
            } else {
                mFileZone.setVisibility(View.GONE);
            }
        }
    }

    public void startServiceLogFragment() {
        Starter.startBDDServiceLogFragment(getKeyData(),context);

    }

    /**
     * Uses itemId when it is non-empty and otherwise the record oid as a string; with no
     * currentData it returns a KeyData with nothing filled in.
     */
    private KeyData getKeyData(){
        KeyData keyData = new KeyData();
        if (null != currentData) {
            keyData.tid = currentData.getTid();
            keyData.appCode = currentData.getAppCode();
            keyData.tblName = currentData.getTblName();
            if (!StringUtil.isEmpty(currentData.getItemId())) {
                keyData.itemId = currentData.getItemId();
            } else {
                keyData.recordId = String.valueOf(currentData.getRecordOid());
            }
        }
        return keyData;
    }

    private void showReadDetail() {
        // The paid-lock check comes before the null check, so locked users see the dialog even
        // with no data bound.
        if (paidLockUtil.isLockedStateByDid(did)){
            paidLockUtil.showNotVipDialog(context);
        } else {
            if(currentData==null){
                return;
            }
            // Items whose tid is a buddy group do not open the read detail.
            if (!mBuddyDao.isBuddyGroup(currentData.getTid())) {
                Starter.startBDDCustom852M((Activity) getContext(),currentData, isMyMoment);

            }
        }
    }

    private void showInputComments(){
        // Needs the context to be a FragmentActivity hosting the comment fragment; if no fragment
        // is found, the tap does nothing.
        BDDCustom851MFragment fragment = (BDDCustom851MFragment)((FragmentActivity)context).getSupportFragmentManager().findFragmentById(R.id.comment_view);
        if (fragment == null){
            return;
        }
        fragment.showInput();
    }

    private void showLikeDetail(){
        if (currentData == null){
            return;
        }
        Starter.startLikeListFragment((Activity)getContext(),contentEvaluateUtil.getKeyData(currentData,null),currentData.getLikeCnt());

    }

    /**
     * Requires currentData to be set. The count grows by addNum only when it is non-null, but the
     * item is marked as commented either way before the comment info and bottom line are rebound.
     */
    public void onCommentCreateSuccess(int addNum){
        if (currentData.getCommentCnt()!=null) {
            currentData.setCommentCnt(currentData.getCommentCnt() + addNum);
        }
        currentData.setIsComment(true);
        bindCommentInfo();
        updateBottomLineVisible();
    }

    public void updateReadNum(int numOfRead){
        // Zero is ignored. Otherwise the read count is replaced, not added to, and only when it
        // was already non-null; the read info is rebound in both cases.
        if (numOfRead==0){
            return;
        }
        if (currentData.getReadCnt()!=null) {
            currentData.setReadCnt(numOfRead);
        }
        bindReadInfo(isFromBuddy(), true);
    }

    /**
     * The count drops by exactly one per call, and the caller decides whether the current user
     * still has a comment.
     */
    public void onCommentDeleteSuccess(Boolean isComment){
        if (currentData.getCommentCnt()!=null) {
            currentData.setCommentCnt(currentData.getCommentCnt() - 1);
        }
        currentData.setIsComment(isComment);
        bindCommentInfo();
        updateBottomLineVisible();
    }

}
