package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.util.MultipleStringFilter;
import com.cydador.bdd.android.util.UiUtils;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.IContactData;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * List page of the phone's contacts matched against the server's users, with a search box over
 * the contact names, emails and phone numbers. Subclasses load the contacts in bgLoad and hand
 * them to onLoadingComplete; each row is a BDDCustomContactsItemView.
 */
public abstract class BDDAbstractContactsFragment extends AmaFragment<AccActivity> {

    protected CoreApplication app;

    protected SkyMobileSetting setting;

    protected BuddyAccountManager bam;

    protected ContactsUtil contactsUtil;

    protected SmoothProgressBar progressBar;

    protected IconSearchView searchView;

    protected PDRListView pdrListView;

    protected SimpleEmptyPageHintView emptyPage;

    /**
     * Domain id read once in onCreate; the contact match and the rows use it.
     */
    protected String currentDid;

    /**
     * Orders rows by contact name, ignoring case; contacts without a name come first.
     */
    protected final Comparator<ContactWrapper> comparator = new Comparator<ContactWrapper>() {
        @Override
        public int compare(ContactWrapper lhs, ContactWrapper rhs) {
            return lhs.compareTo(rhs);
        }
    };

    private final ArrayList<ContactWrapper> originalData = new ArrayList<>();

    private List<ContactWrapper> filteredData = originalData;

    private ContactsAdapter adapter;

    /**
     * False until the first load has finished, so the empty page is not shown while loading.
     */
    private boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentDid = setting.getCurrentDomainId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bdd_737m_contacts_list, container, false);
    }

    protected void afterViews() {
        searchView.setHint(getString(R.string.bdd_749m_1_hint_searchContacts));
        searchView.setListener(searchCriteriaChangeListener);

        // Every contact comes in one load, so there is neither paging nor pull to refresh.
        pdrListView.setCustomProgressBar(progressBar);
        pdrListView.setPullRefreshEnable(false);
        pdrListView.setEnableLoadMore(false);
        adapter = new ContactsAdapter();
        pdrListView.setAdapter(adapter);

        emptyPage.setVisibility(View.GONE);

        startLoading();
    }

    /**
     * The search box stays disabled until onLoadingComplete, so no filtering runs on a half-loaded
     * list.
     */
    protected void startLoading() {
        pdrListView.showRefresh();
        searchView.setEnabled(false);
        bgLoad();
    }

    /**
     * Loads the contacts and ends with onLoadingComplete, also on failure (with null).
     */
    protected abstract void bgLoad();

    /**
     * A null list means the load failed; the page then shows as empty.
     */
    protected void onLoadingComplete(ArrayList<ContactWrapper> dataArray) {
        if (UiUtils.isFragmentNotAttached(this) || pdrListView == null) {
            return;
        }
        pdrListView.stopRefresh();
        searchView.setEnabled(true);

        originalData.clear();
        if (dataArray != null) {
            originalData.addAll(dataArray);
        }
        loaded = true;
        notifyDataChanged();
    }

    /**
     * Hint shown when no contact was found.
     */
    protected abstract String getEmptyPageHint();

    private void notifyDataChanged() {
        String keywords = searchView.getSearchInputText().trim();
        if (keywords.isEmpty()) {
            filteredData = originalData;
        } else {
            filteredData = Lists.newArrayList(Collections2.filter(originalData, new MultipleStringFilter(keywords.toLowerCase(Locale.ENGLISH))));
        }
        adapter.notifyDataSetChanged();

        if (loaded && filteredData.isEmpty()) {
            emptyPage.showHint(keywords.isEmpty() ? getEmptyPageHint() : getString(R.string.bdd_system_common_empPageContent_noResult));
            emptyPage.setVisibility(View.VISIBLE);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }

    private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {
        @Override
        public void onSearchInputChanged(CharSequence keywords, boolean empty) {
            notifyDataChanged();
        }
    };

    private class ContactsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filteredData.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = BDDCustomContactsItemView_.build(getActivity());
            }
            ((BDDCustomContactsItemView) convertView).setData(filteredData.get(position).data);
            return convertView;
        }
    }

    /**
     * One contact row. Its searchable strings are the lowercased name, emails and phone numbers,
     * fixed when the wrapper is made.
     */
    protected static class ContactWrapper implements MultipleStringFilter.Filterable, Comparable<ContactWrapper> {
        private final IContactData data;
        private final ArrayList<String> filterStrings = new ArrayList<>();

        public ContactWrapper(IContactData data) {
            this.data = data;
            filterStrings.add(StringUtil.nullToEmpty(data.getContactName()).toLowerCase(Locale.ENGLISH));
            addAll(data.getEmailList());
            addAll(data.getPhoneList());
        }

        private void addAll(List<String> strings) {
            if (strings != null) {
                for (String s : strings) {
                    if (s != null) {
                        filterStrings.add(s.toLowerCase(Locale.ENGLISH));
                    }
                }
            }
        }

        @Override
        public Collection<String> getFilterableStrings() {
            return filterStrings;
        }

        @Override
        public int compareTo(ContactWrapper another) {
            String name = data.getContactName();
            String otherName = another.data.getContactName();
            if (name == null) {
                return otherName == null ? 0 : -1;
            }
            if (otherName == null) {
                return 1;
            }
            return name.compareToIgnoreCase(otherName);
        }
    }
}
