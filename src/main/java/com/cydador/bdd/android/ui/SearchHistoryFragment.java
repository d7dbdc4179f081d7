/*
 * Shows a user's recent advanced searches in a list, newest first, and stores them per user
 * through SearchHistorySave. onCreate needs bam to be set already in order to build the store.
 * initViews loads the saved list and then binds the adapter, so listView and emptyView must be
 * assigned before it runs. New searches and clicked entries move to the top of a list capped at
 * ten, and the list is written back in onDestroy. The hosting activity must be a
 * BDD749M1PostSearchActivityNew, because clicks and row labels cast it to that type.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.AdvanceSearchData;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchHistoryFragment extends AmaFragment {
    private final static Logger logger = LoggerFactory.getLogger(SearchHistoryFragment.class);
    protected long userOid;
    /**
     * This list is shared with the adapter once initList runs, so later changes are made in place
     * and followed by updateData.
     */
    private List<AdvanceSearchData> advancehistroyList = new ArrayList<>();
    private SearchHistorySave shs = null;
    private final static int HISTORY_SIZE = 10;
    private HistoryAdapter adapter = null;

    protected BuddyAccountManager bam;

    protected ListView listView;

    protected RelativeLayout emptyView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userOid = bam.getUserOid();
        logger.debug("current user id " + userOid);
        shs = new SearchHistorySave(getActivity(), Long.toString(userOid));
    }

    protected void initViews() {
        getSearchHistoryData();
    }

    protected void updateData() {
        if (advancehistroyList == null || adapter == null)
            return;
        logger.debug("updateData: " + adapter.getCount());
        adapter.notifyDataSetChanged();
    }

    protected void initList() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        // The resource id -1 is never used for inflation, because getView inflates its own row
        // layout.
        adapter = new HistoryAdapter(getActivity(), -1, advancehistroyList);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(OnHistoryClicked);
        testHistory();
        updateData();
    }

    protected void getSearchHistoryData() {
        if (shs == null)
            return;

        @SuppressWarnings("unchecked") List<AdvanceSearchData> templist = (List<AdvanceSearchData>) shs.getAdvanceSearchHistoryData();
        if (templist != null) {
            logger.debug("history size : " + templist.size());
            // A missing or unreadable history leaves the empty list in place.
            advancehistroyList = templist;
        }
        initList();
    }

    protected void saveHistoryData() {
        if (shs == null)
            return;
        shs.saveAdvanceSearchHistoryData(advancehistroyList);
    }

    /**
     * Entries are compared by their toString text, so two conditions with the same text count as
     * duplicates, and the first match's index is returned.
     */
    private int isContaintData(AdvanceSearchData data) {
        // -1 is not found
        int result = -1;
        for (int i = 0; i < advancehistroyList.size(); i++) {
            if (advancehistroyList.get(i).toString().equals(data.toString())) {
                result = i;
                break;
            }
        }
        return result;
    }

    public void saveNewSearchCondition(AdvanceSearchData data) {
        int index = isContaintData(data);

        // Keeps at most HISTORY_SIZE entries. At the limit, a duplicate is removed if there is
        // one, otherwise the last (oldest) entry is dropped; below the limit only a duplicate is
        // removed. For example, with 10 entries and a new condition, index 9 is dropped and the
        // new one becomes index 0, leaving 10 entries.
        if (advancehistroyList.size() >= HISTORY_SIZE) {
            if (index >= 0) {
                advancehistroyList.remove(index);
            } else {
                advancehistroyList.remove(advancehistroyList.size() - 1);
            }

        } else if (index >= 0) {
            advancehistroyList.remove(index);
        }
        advancehistroyList.add(0, data);
        testHistory();
        updateData();
    }

    AdapterView.OnItemClickListener OnHistoryClicked = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                BDD749M1PostSearchActivityNew a = (BDD749M1PostSearchActivityNew) activity;
                // The entry is read before the list is reordered, so the search uses the clicked
                // item even though its position changes next.
                a.startSearchWithHistory(advancehistroyList.get(position));
                // move the chosen entry to the top of the history
                if (advancehistroyList.size() > 1) {
                    AdvanceSearchData tempData = advancehistroyList.remove(position);
                    advancehistroyList.add(0, tempData);
                    updateData();
                }
            }
        }
    };

    public class HistoryAdapter extends ArrayAdapter<AdvanceSearchData> {
        LayoutInflater vi;


        public HistoryAdapter(Context context, int resource, List<AdvanceSearchData> objects) {
            super(context, resource, objects);
            vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A row is inflated only when no recycled view is supplied; otherwise the recycled
                // row's text is overwritten.
                convertView = vi.inflate(R.layout.bdd_749_search_history_list_item, null);
            }

            TextView historyTextView = (TextView) convertView.findViewById(R.id.history);
            AdvanceSearchData historyItem = getItem(position);
            historyTextView.setText(toHistoryStringStyle(historyItem));

            return convertView;
        }
    }

    /**
     * Builds the row label from the free-text content followed by the activity's key strings,
     * joined with " + ". For example, content "cat" with keys [A, B] gives "cat + A + B". With no
     * keys the label is just the content, or "" when the content is empty.
     */
    private String toHistoryStringStyle(AdvanceSearchData item) {
        List<String> list = ((BDD749M1PostSearchActivityNew)getActivity()).getKeyString(item);
        logger.debug("data=" + item.toString()+"key="+list);
        // A null key list returns content as it is, so the label can be null, while the empty-list
        // branch yields "".
        if (list == null){
            return item.content;
        }
        StringBuilder temp = new StringBuilder();

        int size = list.size();
        if (size == 0){
            if (!StringUtil.isEmpty(item.content)){
                temp.append(item.content);
            }
        } else {
            logger.debug("list size ="+list.size());
            if (!StringUtil.isEmpty(item.content)){
                temp.append(item.content+" + ");
            }
            for (int i = 0; i < list.size(); i++) {
                temp.append(list.get(i));
                if (i != size-1){
                    temp.append(" + ");
                }
            }
        }
        logger.debug("list="+temp.toString());
        return temp.toString();
    }

    private void testHistory() {
        if (advancehistroyList == null)
            return;
        for (AdvanceSearchData dt : advancehistroyList) {
            logger.debug("----" + dt.toString() + "----");
        }
    }

    @Override
    public void onDestroy() {
        logger.debug("onDestroy");
        // SearchHistorySave does not write an empty list, so in that case the previously stored
        // history stays.
        saveHistoryData();
        super.onDestroy();
    }
}
