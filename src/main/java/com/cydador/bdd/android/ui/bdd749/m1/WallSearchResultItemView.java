/*
 * Adds the search-specific part to the ServiceItemListView frame. bindContent lets the base bind
 * first, then picks a topic and a snippet by testing the current item's concrete class, hiding
 * each empty text view and the whole search block when both are empty. The service label text and
 * background are both chosen from the app code that getCurrentService returns, with a null item or
 * code treated as "nts".
 */
package com.cydador.bdd.android.ui.bdd749.m1;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.lnk.android.data.LinkEbo;
import com.cydador.bdd.android.ui.ServiceItemListView;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.nts.android.data.PostEbo;
import com.ralvovo.ama.util.StringUtil;

/**
 * List row of a post search result, for any service: the common item frame plus the item's topic
 * and the matched text (the server's highlight, else the item's content).
 */
public class WallSearchResultItemView extends ServiceItemListView<WallActivityIntf> {
    protected TextView topicView;
    protected TextView snippetView;
    protected LinearLayout linearLayout_searchContent;

    public WallSearchResultItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WallSearchResultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WallSearchResultItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindContent() {
        // The base binding runs first, so the topic and snippet views are set after the common
        // frame.
        super.bindContent();

        String topic = getTopic(currentData);
        String snippet = getSnippet(currentData);

        topicView.setVisibility(StringUtil.isEmpty(topic) ? GONE : VISIBLE);
        topicView.setText(topic);
        snippetView.setVisibility(StringUtil.isEmpty(snippet) ? GONE : VISIBLE);
        // A non-empty snippet is parsed as HTML so the server's highlight markup shows as styled
        // text; an empty one sets "" instead of parsing.
        snippetView.setText(StringUtil.isEmpty(snippet) ? "" : Html.fromHtml(snippet));
        // The block is hidden only when both texts are empty; for example an empty topic with
        // snippet "abc" keeps the block visible with only the snippet view shown.
        linearLayout_searchContent.setVisibility(StringUtil.isEmpty(topic) && StringUtil.isEmpty(snippet) ? GONE : VISIBLE);
    }

    /**
     * Most types give their subject, files fall back to their name, albums use their name, and any
     * other class yields null, which hides the topic view.
     */
    private static String getTopic(WallActivityIntf data) {
        if (data instanceof PostEbo) return ((PostEbo) data).subject;
        if (data instanceof EventEbo) return ((EventEbo) data).subject;
        if (data instanceof TaskEbo) return ((TaskEbo) data).subject;
        if (data instanceof PollEbo) return ((PollEbo) data).subject;
        if (data instanceof LinkEbo) return ((LinkEbo) data).subject;
        if (data instanceof FileStorageEbo) {
            FileStorageEbo file = (FileStorageEbo) data;
            // A file whose subject is null or empty, say subject "" and name "a.pdf", shows
            // "a.pdf".
            return StringUtil.isEmpty(file.subject) ? file.name : file.subject;
        }
        if (data instanceof AlbumEbo) return ((AlbumEbo) data).name;
        return null;
    }

    /**
     * Order of preference is highlight, then content, then the item's memo. Polls supply only
     * content and links only a highlight, so a poll never shows a highlight and a link with no
     * highlight goes straight to the memo.
     */
    private static String getSnippet(WallActivityIntf data) {
        String highlight = null;
        String content = null;
        if (data instanceof PostEbo) {
            highlight = ((PostEbo) data).highlight;
            content = ((PostEbo) data).content;
        } else if (data instanceof EventEbo) {
            highlight = ((EventEbo) data).highlight;
            content = ((EventEbo) data).content;
        } else if (data instanceof TaskEbo) {
            highlight = ((TaskEbo) data).highlight;
            content = ((TaskEbo) data).content;
        } else if (data instanceof PollEbo) {
            content = ((PollEbo) data).content;
        } else if (data instanceof LinkEbo) {
            highlight = ((LinkEbo) data).highlight;
        } else if (data instanceof FileStorageEbo) {
            highlight = ((FileStorageEbo) data).highlight;
            content = ((FileStorageEbo) data).content;
        } else if (data instanceof AlbumEbo) {
            highlight = ((AlbumEbo) data).highlight;
            content = ((AlbumEbo) data).content;
        }
        if (StringUtil.isEmpty(highlight)) {
            // Example: highlight "" and content "x" gives "x"; both empty gives data.getMemo().
            return StringUtil.isEmpty(content) ? data.getMemo() : content;
        }
        return highlight;
    }

    @Override
    public int getContentLayout() {
        return R.layout.bdd_749m1_wall_search_result_item;
    }

    @Override
    public TextView getContentTextView() {
        return snippetView;
    }

    @Override
    public String getCurrentService() {
        // Never returns null, which the string switches below rely on, since switching on a null
        // String throws NullPointerException.
        if (currentData == null || currentData.getAppCode() == null) {
            return "nts";
        }
        return currentData.getAppCode();
    }

    @Override
    public int getServiceNameID() {
        // Codes are compared by equals; "nts" and any code not listed fall to the note label.
        switch (getCurrentService()) {
            case "bda":
                return R.string.bdd_system_common_svcName_sAlbum;
            case "bdp":
                return R.string.bdd_system_common_svcName_sPoll;
            case "bdt":
                return R.string.bdd_system_common_svcName_sTask;
            case "evt":
                return R.string.bdd_system_common_svcName_sEvent;
            case "bbs":
                return R.string.bdd_system_common_svcName_sBulletin;
            case "fms":
                return R.string.bdd_system_common_svcName_sFile;
            case "lnk":
                return R.string.bdd_system_common_svcName_sLink;
            default:
                return R.string.bdd_system_common_svcName_sNote;
        }
    }

    @Override
    public int getServiceNameBackground() {
        // The code list here matches the one in getServiceNameID, so a row's label text and
        // background always describe the same service.
        switch (getCurrentService()) {
            case "bda":
                return R.drawable.ic_bdd740m_albumlabel;
            case "bdp":
                return R.drawable.ic_bdd740m_polllabel;
            case "bdt":
                return R.drawable.ic_bdd740m_tasklabel;
            case "evt":
                return R.drawable.ic_bdd740m_eventlabel;
            case "bbs":
                return R.drawable.ic_bulletinlabel;
            case "fms":
                return R.drawable.ic_fms100m_filelabel;
            case "lnk":
                return R.drawable.ic_link_label;
            default:
                return R.drawable.ic_bdd740m_notelabel;
        }
    }
}
