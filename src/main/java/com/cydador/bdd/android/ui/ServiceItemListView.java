/*
 * List-row variant of ServiceItemCommonView that inflates its own content layout into
 * attach_container when constructed. bindDataToUI runs the common binding, then list restyling,
 * then memo, link, file and photo binding. On list pages the memo is hidden, and links and files
 * are hidden too unless the page is a note list. Album subclasses get their own memo zone and
 * detail-style counts. A comment tap opens a detail screen chosen by the item's app-code type
 * ordinal.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bda.android.ui.AlbumListItemView;
import com.cydador.bda.android.ui.AlbumWallItemView;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.nts.android.data.PostEbo;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.Views;

public abstract class ServiceItemListView<T extends WallActivityIntf> extends ServiceItemCommonView<T> {

    public ServiceItemListView(Context context) {
        this(context, null);
    }

    public ServiceItemListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceItemListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Attaches the list content layout to the container, which must exist once the superclass
     * constructor returns.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.service_item_list_view,
                (ViewGroup) this.findViewById(R.id.attach_container),
                true
        );
    }

    @Override
    protected void bindDataToUI() {
        // Common binding first, then list overrides, so the truncation and hidden edited label win
        // over the common defaults.
        super.bindDataToUI();
        listDifference();
        bindContent();
    }

    @Override
    protected void handleClickComments() {
        // switches on the ordinal of the item's app code type
        int appCodeOrdinal = currentData.getAppCodeType().ordinal();
        Boolean isMenu = true;
        switch (appCodeOrdinal){
            case 1:
                Starter.startBDDCustom400M3(getContext(), (AlbumEbo)currentData, mTid, false, isMenu, false, isMySelf, false, isListPage);

                break;
            case 4:
            case 20:
                Starter.startBDDCustom550M3(getContext(), (PostEbo)currentData, mTid, isMenu);
                break;
            case 3:
                Starter.startBDDCustom500M3(getContext(), (EventEbo)currentData, mTid, isMenu);
                break;
            case 6:
                Starter.startBDD650MDetail(getContext(), (TaskEbo) currentData, mTid, isMenu,true);
                break;
            case 5:
                Starter.startBDDCustom600M3(getContext(), (PollEbo)currentData, mTid, isMenu);
                break;
            case 7:
                Starter.startFMS100MDetail(getContext(), (FileStorageEbo)currentData, mTid, isMenu);
                break;
            case 19:
                Starter.startLNK450MDetail(context, (LinkEbo)currentData, mTid, isMenu);
                break;
        }
    }

    @Override
    protected int getTimeFormat() {
        return 1;
    }

    @Override
    protected void bindTenantNameWrapper() {
        // The tenant name is bound only on the user's own wall or for the user's own item.
        if(isMyWall||this.isMySelf){
            bindTenantName();
        }
    }

    protected void bindContent() {
        bindMemoInfo();
        bindUrlInfo();
        bindFileInfo();
        bindSvcPhotoInfo(false);
    }

    /**
     * The edited label is hidden and the memo is cut to three lines.
     */
    private void listDifference(){
        mEditted.setVisibility(View.GONE);
        mContent.setMaxLines(3);
        only4Album();
    }

    private void only4Album() {
        // Only album list rows take the detail-style comment and like layout.
        if (this instanceof AlbumListItemView ) {
            setCmtLikeDetailStyle();
        }
    }

    protected void bindMemoInfo() {
        // Each branch hides the other memo zone, so only one can be visible. On list pages, or
        // when the memo is empty, both zones are hidden.
        if (this instanceof AlbumWallItemView) {
            mMemoZone.setVisibility(View.GONE);
            String memo = currentData.getMemo();
            if (isListPage||StringUtil.isEmpty(memo)) {
                memo_zone_for_album.setVisibility(View.GONE);
            } else {
                memo_zone_for_album.setVisibility(View.VISIBLE);
                memo_content_for_album.setText(MentionUtils.parserMentionStringForTextView(context, memo, mTid));
                Views.applyLinks(memo_content_for_album);
            }
        } else {
            memo_zone_for_album.setVisibility(View.GONE);
            String memo = currentData.getMemo();
            if (isListPage||StringUtil.isEmpty(memo)) {
                mMemoZone.setVisibility(View.GONE);
            } else {
                mMemoZone.setVisibility(View.VISIBLE);
                mContent.setText(MentionUtils.parserMentionStringForTextView(context, memo,mTid));
                Views.applyLinks(mContent);
            }
        }
    }

    protected void bindUrlInfo() {
        // List pages hide links unless they are note list pages; every other case binds links as
        // the detail view does.
        if ((isListPage)&&!isNoteListPage){
            mLinkZone.setVisibility(View.GONE);
            urlList.setVisibility(View.GONE);
        }else{
            // link
            T3FileSet link = currentData.getLink();
            if (link == null || link.t3Files == null || link.t3Files.isEmpty()) {
                mLinkZone.setVisibility(GONE);
                urlList.setVisibility(View.GONE);
            } else {
                existUrls = link.t3Files;
                mLinkZone.setVisibility(VISIBLE);
                if (mLinkAdapter != null) {
                    urlList.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = urlList.getLayoutParams();
                    // Same sizing rule: 75dp per link minus one 10dp gap, each term truncated to
                    // int.
                    int px = (int) mDisplayUtil.getPxFromDp(75) * existUrls.size() - (int) mDisplayUtil.getPxFromDp(10);
                    layoutParams.height = px;
                    urlList.setLayoutParams(layoutParams);
                    mLinkAdapter.notifyDataSetChanged();
                } else {
                    urlList.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void bindFileInfo() {
        // Files follow the same list-page rule as links, and a missing adapter hides the whole
        // file zone.
        if (isListPage&&!isNoteListPage){
            mFileZone.setVisibility(View.GONE);
        }else{
            // fileList
            T3FileSet files = currentData.getFiles();
            if (files == null || files.t3Files == null || files.t3Files.isEmpty()) {
                mFileZone.setVisibility(View.GONE);
            } else {
                existFiles = files.t3Files;
                mFileZone.setVisibility(VISIBLE);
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
    }
}
