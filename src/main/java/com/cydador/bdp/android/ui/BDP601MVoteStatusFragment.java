/*
 * Shows which members have and have not voted in one poll, split across two radio tabs that share
 * one list adapter. AfterViews sets the action bar, shows a progress dialog the user cannot
 * cancel, and starts VotedStatusTask, which fetches per-state member lists for pollOid.
 * syncDataToUi stores the raw lists of state 2 (not yet) and state 3 (voted) and sorts the checked
 * tab by name. A name sort completes asynchronously through mDisplayUserRetriever, while a time
 * sort is computed locally. Each tab's sorted result is cached, and the adapter reads whichever
 * lists uidList and timeList currently point at.
 */
package com.cydador.bdp.android.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.belvalia.bdc.android.data.PrgsStateClcData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.BottomListDialog;
import com.cydador.bdd.android.util.DURUiCallback;
import com.cydador.bdd.android.util.DisplayUser;
import com.cydador.bdd.android.util.DisplayUserData;
import com.cydador.bdd.android.util.DisplayUserRetriever;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.resource.BDP601MRsc;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenuItem;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@EFragment(R.layout.bdp_601m_vote_status_fragment_layout)
public class BDP601MVoteStatusFragment
        extends Fragment {

    /**
     * Tenant id that scopes the REST query, the action-bar subtitle, user lookups and each row.
     */
    protected String tid;
    private String did;
    protected Integer pollOid;
    @ViewById
    protected RadioGroup mRadioGroup;
    @ViewById
    protected RadioButton mNoYetButton;
    @ViewById
    protected RadioButton mVotedButton;
    @ViewById
    protected ListView mListView;

    @OptionsMenuItem
    protected MenuItem sort;

    @Bean
    protected SkyMobileSetting mSettings;
    @Bean
    protected GroupDao groupDao;
    @Bean
    protected DisplayUserRetriever mDisplayUserRetriever;
    private LoadingIndicatorDialog progress;

    /**
     * Maps uid to state-change time. doSortByName fills it for both tabs and it is not cleared
     * here, so the name-sort callback can recover each uid's time after the rows are reordered.
     */
    Map<String, Date> uidToTimeMap = new HashMap<String, Date>();

    /**
     * Server entries appended by syncDataToUi; the list is not cleared before each append.
     */
    List<PrgsStateClcData> mPrgsStateClcList = new ArrayList<PrgsStateClcData>();
    /**
     * Rows the adapter shows: timeList at index i is the time for uidList at index i. timeList may
     * be shorter than uidList or hold nulls, and both cases show as an empty time.
     */
    List<String> uidList = new ArrayList<String>();
    List<Date> timeList = new ArrayList<Date>();

    /**
     * Sorted caches for the not-yet tab. They stay null until a sort for that tab finishes, and a
     * non-empty cache lets a tab switch reuse it instead of sorting again.
     */
    List<String> mNotYetUidSort;
    List<Date> mNotYetTimeSort;
    /**
     * Raw member and time lists taken from the server entries without copying; both sorts copy
     * them into local lists before reordering.
     */
    List<String> mTmpNotYetList;
    List<Date> mTmpNotYetTimeList;
    List<String> mTmpVotedList;
    List<Date> mTmpVotedTimeList;

    /**
     * The voted caches start as empty lists, which the tab listener treats the same as "not sorted
     * yet".
     */
    List<String> mVotedUidSort = new ArrayList<String>();
    List<Date> mVotedTimeSort = new ArrayList<Date>();

    private VotedStatusAdapter mVotedStatusAdapter;

    @AfterViews
    protected void AfterViews(){
        did = mSettings.getCurrentDomainId();

        getActivity().getActionBar().setTitle(
                getString(R.string.bdp_601m_2_header_votingStatus));
        getActivity().getActionBar().setSubtitle(groupDao.getTenantName(tid));

        progress = new LoadingIndicatorDialog(getActivity());
        // The dialog cannot be dismissed by the user; it closes from doSortByName or when the
        // poll result is empty.
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        mVotedStatusAdapter = new VotedStatusAdapter();
        mListView.setAdapter(mVotedStatusAdapter);

        // loadData runs before the tab listener is attached, so syncDataToUi handles the first
        // tab, not the listener.
        loadData();

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Rebuilding the menu re-runs onPrepareOptionsMenu, which shows the sort item only
                // on the voted tab.
                getActivity().invalidateOptionsMenu();
                // A tab switch reuses that tab's cache when it has entries; otherwise the not-yet
                // tab sorts by name and the voted tab by time. For example, the first switch to
                // voted with mVotedUidSort empty calls doSortByTime.
                if (checkedId == R.id.not_yet) {
                    if (mNotYetUidSort != null && mNotYetUidSort.size() > 0) {
                        uidList = mNotYetUidSort;
                        timeList = mNotYetTimeSort;
                        mVotedStatusAdapter.notifyDataSetChanged();
                    } else {
                        doSortByName();
                    }
                } else {
                    if (mVotedUidSort != null && mVotedUidSort.size() > 0) {
                        uidList = mVotedUidSort;
                        timeList = mVotedTimeSort;
                        mVotedStatusAdapter.notifyDataSetChanged();
                    } else {
                        doSortByTime();
                    }
                }
            }
        });
    }

    protected void loadData(){
        PollEbo param = new PollEbo();
        param.pollOid = pollOid;

        VotedStatusTask task = new VotedStatusTask(getActivity());
        // The task's own progress display is turned off; the fragment's dialog is shown right
        // after execute instead.
        task.setShowProgress(false);
        task.execute(param);
        progress.show();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (mVotedButton.isChecked()) {
            sort.setVisible(true);
        } else {
            sort.setVisible(false);
        }
    }

    private class VotedStatusTask extends AccAsyncTask<PollEbo, Void, PollEbo> {
        public VotedStatusTask(Context context) {
            super(context);
        }

        @Override
        protected PollEbo doInBackground(PollEbo... params) {
            // The REST call runs synchronously on the task's background thread with the poll id in
            // params[0] and tid as criteria, and the response entity is cast to PollEbo.
            Ids criteria = new Ids().tid(tid);
            return (PollEbo) RestRscHolder.getObjectMap(
                    BDP601MRsc.class).viewFromList601M2Sync(params[0], criteria).getEntity();
        }

        @Override
        protected void onPostExecute(PollEbo result) {
            super.onPostExecute(result);
            // The result is dropped if the fragment is no longer added, because syncDataToUi needs
            // getString and the bound views.
            if (!isAdded()) {
                return;
            }
            syncDataToUi(result);
        }
    }

    protected void syncDataToUi(PollEbo pollEbo) {
        // An empty or missing result returns before doSortByName, so the progress dialog is
        // dismissed here in that case.
        if (pollEbo == null || pollEbo.prgsStateClcList == null || pollEbo.prgsStateClcList.size() == 0) {
            progress.dismiss();
            return;
        }
        // Each entry is matched by stateValue: 2 fills the not-yet lists and label, 3 fills the
        // voted ones, and other values are ignored. If two entries share a state, the later one
        // wins. For example, a state-3 entry with count 4 labels the voted button with the voted
        // text followed by " (4)".
        mPrgsStateClcList.addAll(pollEbo.prgsStateClcList);
        for (int i = 0; i < mPrgsStateClcList.size(); i++) {
            PrgsStateClcData prgsStateClcData = mPrgsStateClcList.get(i);
            if (prgsStateClcData.stateValue.intValue() == 2) {
                mTmpNotYetList = prgsStateClcData.memberList;
                mTmpNotYetTimeList = prgsStateClcData.stateChgTimeList;
                mNoYetButton.setText(getString(R.string.bdp_601m_2_subheader_notYetVoted) + " (" + prgsStateClcData.count + ")");
            } else if (prgsStateClcData.stateValue.intValue() == 3) {
                mTmpVotedList = prgsStateClcData.memberList;
                mTmpVotedTimeList = prgsStateClcData.stateChgTimeList;
                mVotedButton.setText(getString(R.string.bdp_601m_2_subheader_voted) + " (" + prgsStateClcData.count + ")");
            }
        }
        doSortByName();
    }

    /**
     * Orders the checked tab's members as mDisplayUserRetriever returns them. Each time follows
     * its uid through uidToTimeMap because the returned order differs from the server's order.
     */
    private void doSortByName() {
        List<String> tmpList = new ArrayList<String>();
        List<Date> tmpTimeList = new ArrayList<Date>();
        if (mNoYetButton.isChecked()) {
            if (mTmpNotYetList == null) {
                mTmpNotYetList = new ArrayList<String>();
            }
            if (mTmpNotYetTimeList == null) {
                mTmpNotYetTimeList = new ArrayList<Date>();
            }
            tmpList.addAll(mTmpNotYetList);
            tmpTimeList.addAll(mTmpNotYetTimeList);
        } else {
            if (mTmpVotedList == null) {
                mTmpVotedList = new ArrayList<String>();
            }
            if (mTmpVotedTimeList == null) {
                mTmpVotedTimeList = new ArrayList<Date>();
            }
            tmpList.addAll(mTmpVotedList);
            tmpTimeList.addAll(mTmpVotedTimeList);
        }
        // With no members, the dialog is dismissed and an empty list is shown at once because no
        // lookup will call back. timeList is left as it was, which is harmless because the adapter
        // reads it only below uidList's size.
        if (tmpList.size() == 0) {
            progress.dismiss();
            uidList = tmpList;
            mVotedStatusAdapter.notifyDataSetChanged();
            return;
        }
        // Times are paired with members by index; a member past the end of the time list, or with
        // a null time, gets no map entry. For example, members [a, b, c] with times [t1, t2] map a
        // to t1 and b to t2, and leave c out.
        for (int i = 0; i < tmpList.size(); i++) {
            Date tmpTime = null;
            if (i < tmpTimeList.size()) {
                tmpTime = tmpTimeList.get(i);
            }
            if (tmpTime != null) {
                uidToTimeMap.put(tmpList.get(i), tmpTime);
            }
        }
        // Duplicate uids collapse in the set, so the callback's result can have fewer rows than
        // tmpList.
        HashSet<String> uidSet = new HashSet<String>(tmpList);
        // The tab is captured now because the callback arrives later, and the user may have
        // switched tabs by then.
        final boolean notYetTab = mNoYetButton.isChecked();
        mDisplayUserRetriever.asyncObtain(
                tid,
                uidSet,
                true,
                new DURUiCallback() {

                    @Override
                    public void onComplete(ArrayList<DisplayUser> result,
                                           Throwable exception) {
                        // The dialog closes on success and on failure; on failure neither the
                        // visible list nor the caches change.
                        progress.dismiss();
                        if (exception != null) {
                            return;
                        }
                        List<String> uids = new ArrayList<String>();
                        List<Date> tmpTimes = new ArrayList<Date>();
                        // Users not found in uidToTimeMap get a null time, which keeps timeList
                        // aligned with uidList; the adapter shows an empty time for it.
                        for (int i = 0; i < result.size(); i++) {
                            DisplayUser user = result.get(i);
                            uids.add(user.getUid());
                            tmpTimes.add(uidToTimeMap.get(user.getUid()));
                        }
                        // The result is cached for the tab that asked for it, even if the user has
                        // since left that tab.
                        if (notYetTab) {
                            mNotYetUidSort = uids;
                            mNotYetTimeSort = tmpTimes;
                        } else {
                            mVotedUidSort = uids;
                            mVotedTimeSort = tmpTimes;
                        }
                        // The visible rows change only when the requesting tab is still checked;
                        // otherwise the cached result is used on the next switch back.
                        if (mNoYetButton.isChecked() != notYetTab) {
                            return;
                        }
                        uidList = uids;
                        timeList = tmpTimes;
                        mVotedStatusAdapter.notifyDataSetChanged();
                    }
                }, "A1056", did);
    }

    /**
     * Unlike doSortByName, this indexes tmpTimeList directly; members past the end of the time
     * list are appended unsorted after the timed ones.
     */
    private void doSortByTime() {
        List<String> tmpList = new ArrayList<String>();
        List<Date> tmpTimeList = new ArrayList<Date>();
        // All four raw lists are made non-null before a tab is chosen, so the copies below never
        // read from null.
        if (mTmpNotYetList == null) {
            mTmpNotYetList = new ArrayList<String>();
        }
        if (mTmpNotYetTimeList == null) {
            mTmpNotYetTimeList = new ArrayList<Date>();
        }
        if (mTmpVotedList == null) {
            mTmpVotedList = new ArrayList<String>();
        }
        if (mTmpVotedTimeList == null) {
            mTmpVotedTimeList = new ArrayList<Date>();
        }
        if (mNoYetButton.isChecked()) {
            tmpList.addAll(mTmpNotYetList);
            tmpTimeList.addAll(mTmpNotYetTimeList);
        } else {
            tmpList.addAll(mTmpVotedList);
            tmpTimeList.addAll(mTmpVotedTimeList);
        }
        if (tmpList.size() == 0) {
            uidList = tmpList;
            mVotedStatusAdapter.notifyDataSetChanged();
            return;
        }
        List<DisplayUserData> result = new ArrayList<DisplayUserData>();
        List<String> untimedList = new ArrayList<String>();
        // Members whose index falls inside the time list are paired with that time and sorted,
        // including pairs whose date is null.
        for (int i = 0; i < tmpList.size(); i++) {
            if (i < tmpTimeList.size()) {
                result.add(new DisplayUserData(tmpList.get(i), tmpTimeList.get(i)));
            } else {
                untimedList.add(tmpList.get(i));
            }
        }
        Collections.sort(result, comparator);
        tmpList.clear();
        tmpTimeList.clear();
        for (DisplayUserData data : result) {
            tmpList.add(data.getUid());
            tmpTimeList.add(data.getDate());
        }
        tmpList.addAll(untimedList);
        // uidList includes the untimed members at its end, but timeList holds only the sorted
        // times, so untimed rows show an empty time.
        uidList = tmpList;
        timeList = tmpTimeList;
        // The cache goes to the tab checked now; this sort runs synchronously, so the tab cannot
        // change between computing and storing the result.
        if (mNoYetButton.isChecked()) {
            mNotYetUidSort = uidList;
            mNotYetTimeSort = timeList;
        } else {
            mVotedUidSort = uidList;
            mVotedTimeSort = timeList;
        }
        mVotedStatusAdapter.notifyDataSetChanged();
    }

    // Newest first: compares the formatted times in reverse order
    private Comparator<DisplayUserData> comparator = (o1, o2) -> ComparisonUtils.compareAlphabetically(DateUtil.getFormatedTime(getActivity(),o2.getDate(), DateUtil.TIME_FORMAT_2), DateUtil.getFormatedTime(getActivity(),o1.getDate(), DateUtil.TIME_FORMAT_2));

    /**
     * Every call reads the fragment's current uidList and timeList, so each sort updates the rows
     * by reassigning them and calling notifyDataSetChanged.
     */
    private class VotedStatusAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return uidList.size();
        }

        @Override
        public Object getItem(int position) {
            return uidList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused by casting convertView; a new row is built only when none
            // is passed in.
            VotedStatusItemView itemView = (VotedStatusItemView) convertView;
            if (itemView == null) {
                itemView = VotedStatusItemView_.build(getActivity());
            }
            String uid = (String) getItem(position);
            String time = "";
            // Example: with three uids and timeList [t1, null], row 0 shows formatted t1, while
            // rows 1 and 2 show an empty string.
            if (timeList != null && position < timeList.size() && timeList.get(position) != null) {
                Date tmpDate = timeList.get(position);
                time = DateUtil.getFormatedTime(getActivity(), tmpDate, DateUtil.TIME_FORMAT_2);
            }
            itemView.initData(tid, uid, time);
            return itemView;
        }
    }

    @OptionsItem(R.id.menu_sort)
    protected void onSortClicked() {
        // These string ids are shown in this order, so position 0 must stay the name sort and
        // position 1 the time sort in the callback below.
        int icons[] = new int[]{
                R.string.bdp_601m_3_btn_sortDisplay,
                R.string.bdp_601m_3_btn_sortTime
        };
        final BottomListDialog dialog = new BottomListDialog(getActivity());
        dialog.setList(icons, -1, index -> {
            if (index == 0) {
                doSortByName();
            } else if (index == 1) {
                doSortByTime();
            }
            // The dialog closes after either choice; a name sort goes on asynchronously and
            // updates the rows when its callback runs.
            dialog.dismiss();
        });
        dialog.show();
    }
}
