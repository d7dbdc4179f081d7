/*
 * Shows interval-based statistics for one domain. afterViews sets the title and a three-tab filter
 * bar, then loads data. Each tab tap or load maps filterIndex to a day interval and sends an
 * asynchronous REST request. The request's callback passes the cached entity and then the server
 * entity to refreshData, which shows or hides each statistic row. The state shared between
 * requests and callbacks is loadSeq: a callback acts only while its captured number still equals
 * it, and a progress bar runs from each request until its callback finishes or fails.
 */
package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.belvalia.bdc.android.data.StatisticsInfoData;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainGetDomainStixIntvlArgData;
import com.belvalia.bdd.api.android.resource.BDD779MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CacheFirstApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.BDDSvcTopFilterView;
import com.ralvovo.ama.widget.BDDSvcTopFilterView_;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.text.DateFormat;
import java.text.DecimalFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers itself as the filter bar's listener, so a tab tap ends in onFilterClick and a new
 * load. progressBar must be bound before afterViews, because loadData starts it at once. The other
 * views are used only when a response arrives.
 */
public class BDDStatisticsFragment extends AmaFragment implements BDDSvcTopFilterView.FilterClickListener {

    private static final Logger logger = LoggerFactory.getLogger(BDDStatisticsFragment.class);

    /**
     * Read by every loadData call to build the Ids for the request. No code in this class assigns
     * it.
     */
    protected String did;

    protected SmoothProgressBar progressBar;
    protected View statisticsView;
    protected TextView emptyPageHintMsg;
    protected TextView statsType;
    protected View domainLayout;

    /**
     * Each statistic uses three views: the row layout, the divider below it, and the TextView with
     * the count. refreshData always shows or hides the first two together.
     */
    protected View publicGroupLayout;
    protected View publicGroupBelowLine;
    protected TextView publicGroupCount;

    protected View memberLayout;
    protected View memberBelowLine;
    protected TextView memberCount;

    protected View privateGroupLayout;
    protected View privateGroupBelowLine;
    protected TextView privateGroupCount;

    protected TextView lastUpdateDate;
    protected BDDSvcTopFilterView topFilterView;
    protected View serviceLayout;
    protected View noteLayout;
    protected View noteBelowLine;
    protected TextView noteCount;
    protected View taskLayout;
    protected View taskBelowLine;
    protected TextView taskCount;
    protected View eventLayout;
    protected View eventBelowLine;
    protected TextView eventCount;
    protected View pollLayout;
    protected View pollBelowLine;
    protected TextView pollCount;
    protected View fileLayout;
    protected View fileBelowLine;
    protected TextView fileCount;
    protected View albumLayout;
    protected View albumBelowLine;
    protected TextView albumCount;
    protected View photoLayout;
    protected View photoBelowLine;
    protected TextView photoCount;
    protected View videoLayout;
    protected View videoBelowLine;
    protected TextView videoCount;
    /**
     * Unlike the other groups, the storage section has one value, taken from the server as
     * ready-made text.
     */
    protected View usageLayout;

    protected TextView usedStorageCount;

    protected View attachmentLayout;
    protected View attachPhotoLayout;
    protected View attachPhotoBelowLine;
    protected TextView attachPhotoCount;
    protected View attachVideoLayout;
    protected View attachVideoBelowLine;
    protected TextView attachVideoCount;
    protected View attachFileLayout;
    protected View attachFileBelowLine;
    protected TextView attachFileCount;
    protected View workflowLayout;
    protected View expenseLayout;
    protected View expenseBelowLine;
    protected TextView expenseCount;
    protected View approvalLayout;
    protected View approvalBelowLine;
    protected TextView approvalCount;
    protected View leaveLayout;
    protected View leaveBelowLine;
    protected TextView leaveCount;
    protected View leaveProLayout;
    protected View leaveProBelowLine;
    protected TextView leaveProCount;
    protected View usedStorageBelowLine;
    protected View usedStorageLayout;
    protected View attendanceAppealLayout;
    protected View attendanceAppealBelowLine;
    protected TextView attendanceAppealCount;
    protected View attendancePostClockLayout;
    protected View attendancePostBelowLine;
    protected TextView attendancePostClockCount;

    /**
     * Position of the selected filter tab: 0 is all time, 1 is seven days, 2 is thirty days,
     * matching the title order in initFilterBar. It starts at 0, so the first load asks for all
     * time.
     */
    private int filterIndex = 0;

    /**
     * initFilterBar runs before loadData so topFilterView is non-null before any response reaches
     * refreshData, which shows or hides it.
     */
    protected void afterViews() {
        initTitle();
        initFilterBar();
        loadData();
    }

    /**
     * The array order fixes which interval each tab requests through the mapping in loadData, so
     * reordering titles changes the request sent for a tab.
     */
    private void initFilterBar() {
        String[] filterTitles = { getString(R.string.bdd_system_common_filterMenu_allTime),
                                  getString(R.string.bdd_system_common_filterMenu_7Day),
                                  getString(R.string.bdd_system_common_filterMenu_30day) };

        // Builds the view only when none was bound earlier, so later visibility changes never get
        // a null filter view.
        if (topFilterView == null) {
            topFilterView = BDDSvcTopFilterView_.build(getActivity());
        }
        topFilterView.bindData(0, 0, filterTitles, null);
        topFilterView.isShowSearchIcon(false);// hide search icon
        topFilterView.isShowSortIcon(false);// hide sort icon
        topFilterView.setFilterClickListener(this);
    }

    @Override
    public void onFilterClick(final Integer position, final Object value) {
        filterIndex = position;
        loadData();
    }

    private void initTitle() {
        ActionBar actionBar = getActivity().getActionBar();
        if(null != actionBar) {
            // The header string is filled with either the community or the workplace word, chosen
            // by AppType.isBuddyType. With no action bar, only the title is skipped.
            actionBar.setTitle(getString(R.string.bdd_system_common_header_statistics,
                    getString(AppType.isBuddyType(getActivity()) ? R.string.bdd_system_common_txt_community : R.string.bdd_system_common_txt_workplace)));
        }

        // Runs whether or not an action bar exists.
        DoBarHelper.setDefaultSubtitle(this);
    }

    /**
     * Each call starts the spinner and sends a new request with its own callback; responses to an
     * earlier filter are ignored once a later one was picked.
     */
    protected void loadData() {
        startLoadingEffect();
        final Ids ids = new Ids().did(did);
        DomainGetDomainStixIntvlArgData data = new DomainGetDomainStixIntvlArgData();
        // Tab 1 sends cntIntvl 7, and tab 2 sends 30. Any position other than 0, 1 or 2 leaves
        // cntIntvl as the data object created it.
        if (filterIndex == 0) {
          data.cntIntvl = 0;
        } else if (filterIndex == 1) {
          data.cntIntvl = 7;
        } else if (filterIndex == 2) {
          data.cntIntvl = 30;
        }
        // Pre-increment gives the first load seq 1. From then on, the callback built when the
        // field was initialised (seq 0) never matches loadSeq again.
        callback = createCallback(++loadSeq);
        // The same callback may get a cached entity through onCacheFound before the server result
        // reaches onSuccess. Both go to refreshData.
        RestRscHolder.getObjectMap(BDD779MRsc.class).getDomainStixIntvlAsync(data, ids, callback);
    }
    /**
     * Each load gets its own callback. The cached entity is drawn first and then replaced by the
     * server result, so refreshData must fully reset visibility each time rather than only showing
     * rows.
     */
    private int loadSeq = 0;
    /**
     * Built with seq 0, which equals loadSeq only until the first loadData call.
     */
    CacheFirstApiCallback<StatisticsInfoData> callback = createCallback(0);

    /**
     * Each handler compares its captured seq with the current loadSeq. onFailed and onFinished
     * still call their super methods for stale requests.
     */
    private CacheFirstApiCallback<StatisticsInfoData> createCallback(final int seq) {
        return new CacheFirstApiCallback<StatisticsInfoData>(this) {
        @Override
        public void onCacheFound(RestResult<StatisticsInfoData> restResult) {
            // A cache hit draws data but leaves the progress bar running. Only onFinished or
            // onFailed stops it.
            if (seq != loadSeq) {
                return;
            }
            if (restResult != null && restResult.getEntity() != null) {
                refreshData(restResult.getEntity());
            }
        }

        @Override
        public void onSuccess(RestResult<StatisticsInfoData> restResult) {
            logger.debug("new onSuccessFragmentNotFinished");
            if (seq != loadSeq) {
                return;
            }

            // A success with no entity leaves whatever was drawn before, such as cached data, on
            // screen.
            if (restResult != null && restResult.getEntity() != null) {
                refreshData(restResult.getEntity());
            }
        }

        @Override
        public void onFailed(RestResult<StatisticsInfoData> restResult) {
            // getActivity() is null once the fragment is detached, and then no views are touched.
            // On failure, the statistics view is hidden even if cached data was already drawn.
            if (seq == loadSeq && getActivity() != null) {
                stopLoadingEffect();
                setVisibility(View.VISIBLE, emptyPageHintMsg);
                setVisibility(View.GONE, statisticsView);
            }
            // Called for stale callbacks too, so the base class handles every failure regardless
            // of seq.
            super.onFailed(restResult);
        }

        @Override
        public void onFinished() {
            // super runs before the stale check, so base-class handling happens for every request.
            // Only the progress bar stop depends on this being the latest load.
            super.onFinished();
            if (getActivity() == null || seq != loadSeq)
                return;
            stopLoadingEffect();
        }
        };
    }

    protected void refreshData(StatisticsInfoData data) {

        // lastUpdateTime decides whether the entity counts as real data. Without it, every
        // statistic group is ignored and the empty hint is shown.
        if (data.lastUpdateTime != null) {
            lastUpdateDate.setText(getString(R.string.bdd_system_common_separator_lastUpdate)
                    .concat(DateUtil.getFormatedTime(getActivity(), data.lastUpdateTime, DateFormat.MEDIUM)));
            setVisibility(View.GONE, emptyPageHintMsg);
            setVisibility(View.VISIBLE, statisticsView,topFilterView);
            // The pattern groups digits in threes. For example, 1234567 becomes "1,234,567" in a
            // US locale. The separator character comes from the default locale.
            DecimalFormat formatter = new DecimalFormat("###,###");
            // If a group object is absent, only its section layout is hidden. The rows inside keep
            // their earlier visibility but cannot be seen.
            if (data.domainStix != null) {
                setVisibility(View.VISIBLE, domainLayout);
                statsType.setText(getString(R.string.bdd_system_common_listItem_domainStats, AppType.isBuddyType(getActivity()) ? getString(R.string.bdd_system_common_txt_community) : getString(R.string.bdd_system_common_txt_workplace)));
                // Null and zero are treated the same way: the row and its divider are hidden, so
                // an empty category leaves no stray divider.
                if (data.domainStix.publicGroupCnt == null || data.domainStix.publicGroupCnt == 0) {
                    setVisibility(View.GONE, publicGroupLayout, publicGroupBelowLine);
                } else {
                    setVisibility(View.VISIBLE, publicGroupLayout, publicGroupBelowLine);
                    publicGroupCount.setText(formatter.format(data.domainStix.publicGroupCnt));
                }
                if (data.domainStix.userCnt == null || data.domainStix.userCnt == 0) {
                    setVisibility(View.GONE, memberLayout, memberBelowLine);
                } else {
                    setVisibility(View.VISIBLE, memberLayout, memberBelowLine);
                    memberCount.setText(formatter.format(data.domainStix.userCnt));
                }
                if (data.domainStix.privateGroupCnt == null || data.domainStix.privateGroupCnt == 0) {
                    setVisibility(View.GONE, privateGroupLayout, privateGroupBelowLine);
                } else {
                    setVisibility(View.VISIBLE, privateGroupLayout, privateGroupBelowLine);
                    privateGroupCount.setText(formatter.format(data.domainStix.privateGroupCnt));
                }
            } else {
                setVisibility(View.GONE, domainLayout);
            }
            // Covers the eight tool counters, from notes through videos, each following the same
            // null-or-zero rule.
            if (data.toolStix != null) {
                setVisibility(View.VISIBLE, serviceLayout);
                if (data.toolStix.noteCnt == null || data.toolStix.noteCnt == 0) {
                    setVisibility(View.GONE, noteLayout, noteBelowLine);
                } else {
                    setVisibility(View.VISIBLE, noteLayout, noteBelowLine);
                    noteCount.setText(formatter.format(data.toolStix.noteCnt));
                }
                if (data.toolStix.taskCnt == null || data.toolStix.taskCnt == 0) {
                    setVisibility(View.GONE, taskLayout, taskBelowLine);
                } else {
                    setVisibility(View.VISIBLE, taskLayout, taskBelowLine);
                    taskCount.setText(formatter.format(data.toolStix.taskCnt));
                }
                if (data.toolStix.eventCnt == null || data.toolStix.eventCnt == 0) {
                    setVisibility(View.GONE, eventLayout, eventBelowLine);
                } else {
                    setVisibility(View.VISIBLE, eventLayout, eventBelowLine);
                    eventCount.setText(formatter.format(data.toolStix.eventCnt));
                }
                if (data.toolStix.pollCnt == null || data.toolStix.pollCnt == 0) {
                    setVisibility(View.GONE, pollLayout, pollBelowLine);
                } else {
                    setVisibility(View.VISIBLE, pollLayout, pollBelowLine);
                    pollCount.setText(formatter.format(data.toolStix.pollCnt));
                }
                if (data.toolStix.fileCnt == null || data.toolStix.fileCnt == 0) {
                    setVisibility(View.GONE, fileLayout, fileBelowLine);
                } else {
                    setVisibility(View.VISIBLE, fileLayout, fileBelowLine);
                    fileCount.setText(formatter.format(data.toolStix.fileCnt));
                }
                if (data.toolStix.albumCnt == null || data.toolStix.albumCnt == 0) {
                    setVisibility(View.GONE, albumLayout, albumBelowLine);
                } else {
                    setVisibility(View.VISIBLE, albumLayout, albumBelowLine);
                    albumCount.setText(formatter.format(data.toolStix.albumCnt));
                }
                if (data.toolStix.photoCnt == null || data.toolStix.photoCnt == 0) {
                    setVisibility(View.GONE, photoLayout, photoBelowLine);
                } else {
                    setVisibility(View.VISIBLE, photoLayout, photoBelowLine);
                    photoCount.setText(formatter.format(data.toolStix.photoCnt));
                }
                if (data.toolStix.videoCnt == null || data.toolStix.videoCnt == 0) {
                    setVisibility(View.GONE, videoLayout, videoBelowLine);
                } else {
                    setVisibility(View.VISIBLE, videoLayout, videoBelowLine);
                    videoCount.setText(formatter.format(data.toolStix.videoCnt));
                }
            } else {
                setVisibility(View.GONE, serviceLayout);
            }
            // The workflow section covers six counters. The leave-pro row reads leaveSpCnt, and
            // the post-clock row uses attendancePostBelowLine as its divider.
            if (data.workflowStix != null) {
                setVisibility(View.VISIBLE, workflowLayout);
                if (data.workflowStix.expenseCnt == null || data.workflowStix.expenseCnt == 0) {
                    setVisibility(View.GONE, expenseLayout, expenseBelowLine);
                } else {
                    setVisibility(View.VISIBLE, expenseLayout, expenseBelowLine);
                    expenseCount.setText(formatter.format(data.workflowStix.expenseCnt));
                }
                if (data.workflowStix.approvalCnt == null || data.workflowStix.approvalCnt == 0) {
                    setVisibility(View.GONE, approvalLayout, approvalBelowLine);
                } else {
                    setVisibility(View.VISIBLE, approvalLayout, approvalBelowLine);
                    approvalCount.setText(formatter.format(data.workflowStix.approvalCnt));
                }
                if (data.workflowStix.leaveCnt == null || data.workflowStix.leaveCnt == 0) {
                    setVisibility(View.GONE, leaveLayout, leaveBelowLine);
                } else {
                    setVisibility(View.VISIBLE, leaveLayout, leaveBelowLine);
                    leaveCount.setText(formatter.format(data.workflowStix.leaveCnt));
                }
                if (data.workflowStix.leaveSpCnt == null || data.workflowStix.leaveSpCnt == 0) {
                    setVisibility(View.GONE, leaveProLayout, leaveProBelowLine);
                } else {
                    setVisibility(View.VISIBLE, leaveProLayout, leaveProBelowLine);
                    leaveProCount.setText(formatter.format(data.workflowStix.leaveSpCnt));
                }
                if (data.workflowStix.attendAppealCnt == null || data.workflowStix.attendAppealCnt == 0) {
                    setVisibility(View.GONE, attendanceAppealLayout, attendanceAppealBelowLine);
                } else {
                    setVisibility(View.VISIBLE, attendanceAppealLayout, attendanceAppealBelowLine);
                    attendanceAppealCount.setText(formatter.format(data.workflowStix.attendAppealCnt));
                }
                if (data.workflowStix.attendPClockCnt == null || data.workflowStix.attendPClockCnt == 0) {
                    setVisibility(View.GONE, attendancePostClockLayout, attendancePostBelowLine);
                } else {
                    setVisibility(View.VISIBLE, attendancePostClockLayout, attendancePostBelowLine);
                    attendancePostClockCount.setText(formatter.format(data.workflowStix.attendPClockCnt));
                }
            } else {
                setVisibility(View.GONE, workflowLayout);
            }
            // The video row reads attVideoAudioCnt, so it shows one combined count for video and
            // audio.
            if (data.attachedStix != null) {
                setVisibility(View.VISIBLE, attachmentLayout);
                if (data.attachedStix.attPhotoCnt == null || data.attachedStix.attPhotoCnt == 0) {
                    setVisibility(View.GONE, attachPhotoLayout, attachPhotoBelowLine);
                } else {
                    setVisibility(View.VISIBLE, attachPhotoLayout, attachPhotoBelowLine);
                    attachPhotoCount.setText(formatter.format(data.attachedStix.attPhotoCnt));
                }

                if (data.attachedStix.attVideoAudioCnt == null || data.attachedStix.attVideoAudioCnt == 0) {
                    setVisibility(View.GONE, attachVideoLayout, attachVideoBelowLine);
                } else {
                    setVisibility(View.VISIBLE, attachVideoLayout, attachVideoBelowLine);
                    attachVideoCount.setText(formatter.format(data.attachedStix.attVideoAudioCnt));
                }

                if (data.attachedStix.attFileCnt == null || data.attachedStix.attFileCnt == 0) {
                    setVisibility(View.GONE, attachFileLayout, attachFileBelowLine);
                } else {
                    setVisibility(View.VISIBLE, attachFileLayout, attachFileBelowLine);
                    attachFileCount.setText(formatter.format(data.attachedStix.attFileCnt));
                }
            } else {
                setVisibility(View.GONE, attachmentLayout);
            }
            // The storage row appears only when the group exists and its size string is non-empty.
            // The text is shown as given, without number formatting.
            if (data.storageStix != null && !StringUtil.isEmpty(data.storageStix.totalStorageSize)) {
                setVisibility(View.VISIBLE, usageLayout);
                usedStorageCount.setText(data.storageStix.totalStorageSize);
            } else {
                setVisibility(View.GONE, usageLayout);
            }
        } else {
            // The filter bar is hidden along with the statistics, so no tab can be picked until a
            // later response carries a timestamp.
            setVisibility(View.VISIBLE, emptyPageHintMsg);
            setVisibility(View.GONE, statisticsView,topFilterView);
        }
    }

    /**
     * Starts the bar's progressive animation and then makes it visible. stopLoadingEffect reverses
     * both steps.
     */
    protected void startLoadingEffect() {
        progressBar.progressiveStart();
        progressBar.setVisibility(View.VISIBLE);
    }
    protected void stopLoadingEffect() {
        progressBar.progressiveStop();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Applies one visibility value to each given view in turn. Called with no views, it does
     * nothing.
     */
    protected void setVisibility(int visibility, View... views) {
        for (View v : views) {
            v.setVisibility(visibility);
        }
    }
}
