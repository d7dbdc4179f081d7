/*
 * Shows the join history of one domain's members as a searchable, pull-to-refresh list. afterViews
 * wires up the search box and the list, then starts LoadDomainMemberJoinInfo, which fetches join
 * records for did through BDD754MRsc in the background. onPostExecute hands those records to
 * sortResult, which fills in display names and roles from local lookups, orders them newest first
 * and stores them in originalData. filteredData is either that same list object or a
 * keyword-filtered copy built by notifyDataChanged, and the inner adapter draws each row from
 * filteredData. removeMember drops a user from both lists and then tells the adapter to redraw.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DomainJoinInfoData;
import com.belvalia.bdd.api.android.data.DomainListJoinInfoArgData;
import com.belvalia.bdd.api.android.data.EntryTypeEnum;
import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD754MRsc;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.SingleFragmentActivity;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.MultipleStringFilter;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.TimeUtil;
import com.ralvovo.ama.util.ViewHolder;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.RoundedImageView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@EFragment
public class BDD754M7DomainJoinInfoPage extends AmaFragment<SingleFragmentActivity> implements PDRListView.IPDRListViewListener {

    /**
     * Domain id this page works on; it feeds the subtitle, the display-name and member-cache
     * lookups, the photo sources, the click target and the request in doInBackground.
     */
    String did;

    /**
     * REST resource looked up in onCreate; doInBackground calls it, so it must be set before
     * afterViews starts the first load.
     */
    BDD754MRsc bdd754mRsc;

    /**
     * Created in afterViews; notifyDataChanged, setJoinData and removeMember all call it, so none
     * of them may run before the views are bound.
     */
    adapter adapter;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    @ViewById
    protected IconSearchView searchView;

    @Bean
    protected SkyMobileSetting skyMobileSetting;

    @ViewById
    protected PDRListView pdrListView;

    @ViewById
    protected ImageView block_default_img;

    @ViewById
    protected TextView block_text;

    @Bean
    protected MemberDao memberDao;

    /**
     * Orders wrappers by joinTime in ascending order, e.g. 100, 300, 200 sort to 100, 200, 300;
     * sortResult then reverses that order to show the newest first.
     */
    private static final Comparator<ContactWrapper> comparator = new Comparator<ContactWrapper>() {
        @Override
        public int compare(ContactWrapper lhs, ContactWrapper rhs) {
            return ComparisonUtils.compare(lhs.data.joinTime, rhs.data.joinTime);
        }
    };

    /**
     * Full, sorted result of the last successful load; sortResult replaces its contents in place
     * and does not swap in a new list object.
     */
    private ArrayList<ContactWrapper> originalData = new ArrayList<>();

    /**
     * Starts as its own empty list but becomes the same object as originalData whenever no keyword
     * is active, so edits to one then show up in the other.
     */
    private ArrayList<ContactWrapper> filteredData = new ArrayList<>();

    /**
     * The activity's shared progress bar, looked up in afterViews; it may be null if the activity
     * layout lacks it, so every use checks for null first.
     */
    private SmoothProgressBar smoothProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here rather than in afterViews so the resource already exists when the first
        // load task starts.
        bdd754mRsc = RestRscHolder.getObjectMap(BDD754MRsc.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Runs once the injected views are bound; the setup order matters because RefreshData at the
     * end starts a task whose result uses adapter, searchView and smoothProgressBar.
     */
    @AfterViews
    public void afterViews() {
        // The title and subtitle are only set when the activity has an action bar.
        if (getActivity().getActionBar() != null) {
            DoBarHelper.setTitle(this, getString(R.string.bdd_754m_1_listItem_memberJoinInfo));
            DoBarHelper.setDefaultSubtitle(this, did);
        }

        // The cancel button starts hidden; searchCriteriaChangeListener shows it once text is
        // typed.
        searchView.setVisibility(View.VISIBLE);
        searchView.toggleActionButton(false);
        searchView.setActionButtonText(getString(R.string.bdd_system_common_btn_cancel));
        searchView.setListener(searchCriteriaChangeListener);
        searchView.setActionButtonOnClickListener(onActionListener);
        searchView.setHint(getString(R.string.bdd_730m_1_hint_searchMembers));

        // Shows the list and hides the empty-state image and text; nothing in this class shows
        // them again.
        pdrListView.setVisibility(View.VISIBLE);
        block_default_img.setVisibility(View.GONE);
        block_text.setVisibility(View.GONE);
        pdrListView.setPDRListViewListener(this);
        // The whole result arrives in one request, so load-more stays off and onLoadMore does
        // nothing.
        pdrListView.setEnableLoadMore(false);
        adapter = new adapter();
        pdrListView.setAdapter(adapter);
        // The bar belongs to the activity, not this fragment, which is why it is found through
        // getActivity().
        smoothProgressBar = (SmoothProgressBar) getActivity().findViewById(R.id.progress_bar);
        pdrListView.setCustomProgressBar(smoothProgressBar);
        RefreshData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Cancel button handler: hides itself, clears the search text and closes the keyboard.
     */
    View.OnClickListener onActionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchView.toggleActionButton(false);
            searchView.clean();
            searchView.hideSoftInput();
        }
    };

    /**
     * Left empty because load-more is disabled in afterViews.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Shared by the first load and pull-to-refresh; each call starts a new task and restarts the
     * progress bar, which onPostExecute stops.
     */
    private void RefreshData() {
        new LoadDomainMemberJoinInfo(getActivity()).execute();
        if (smoothProgressBar != null) {
            smoothProgressBar.setVisibility(View.VISIBLE);
            smoothProgressBar.progressiveStart();
        }
    }

    /**
     * Changes each record in place (displayName and userType) before wrapping it, so the adapter
     * later reads the looked-up name and role from the same objects. Only listAll reaches
     * originalData.
     */
    private void sortResult(List<DomainJoinInfoData> resultData) {
        List<ContactWrapper> listOwner = new ArrayList<>(), listAdmin = new ArrayList<>(), listUser = new ArrayList<>(), listAll = new ArrayList<>();
        for (int i = 0; i < resultData.size(); i++) {
            // Looks up the display name for this uid in this domain.
            resultData.get(i).displayName = displayNameRetriever.obtainUserDisplayName(resultData.get(i).uid, did, "A1227");
            // The role comes from the local member cache; a uid missing from the cache gets
            // Unused_0, which matches neither Owner nor Admin and so counts as a plain user.
            Member user = memberDao.query(did, resultData.get(i).uid);
            if (user != null) {
                resultData.get(i).userType = user.userType;
            } else {
                resultData.get(i).userType = TenantUserTypeEnum.Unused_0;
            }

            listAll.add(new ContactWrapper(resultData.get(i)));
            // Compares roles by numeric value, because the record's enum type differs from the acc
            // package enum used here.
            if (com.cydador.acc.android.data.TenantUserTypeEnum.Owner.value() == resultData.get(i).userType.value()) {
                listOwner.add(new ContactWrapper(resultData.get(i)));
            } else if (com.cydador.acc.android.data.TenantUserTypeEnum.Admin.value() == resultData.get(i).userType.value()) {
                listAdmin.add(new ContactWrapper(resultData.get(i)));
            } else {
                listUser.add(new ContactWrapper(resultData.get(i)));
            }
        }
        // Collections.sort is stable, so records with equal joinTime keep their arrival order, and
        // the reverse below then flips that order as well.
        Collections.sort(listOwner, comparator);
        Collections.sort(listAdmin, comparator);
        Collections.sort(listUser, comparator);
        Collections.sort(listAll, comparator);

        // latest join time first
        Collections.reverse(listOwner);
        Collections.reverse(listAdmin);
        Collections.reverse(listUser);
        Collections.reverse(listAll);

        // Cleared and refilled in place, so the originalData object stays the same across loads.
        originalData.clear();
        originalData.addAll(listAll);
        // Makes filteredData the same list as originalData; notifyDataChanged then reapplies any
        // keyword still in the search box.
        filteredData = originalData;
        notifyDataChanged();

    }

    /**
     * Ends the pull-to-refresh state and redraws; onPostExecute calls it on both the success and
     * the failure path.
     */
    protected void setJoinData() {
        if (pdrListView != null) {
            pdrListView.stopRefresh();
            pdrListView.stopLoadMore();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Pairs one join record with the lowercased display name that MultipleStringFilter matches
     * against the search keywords.
     */
    protected static class ContactWrapper implements MultipleStringFilter.Filterable, Comparable<ContactWrapper> {
        private DomainJoinInfoData data;
        private ArrayList<String> filterStrings;

        /**
         * Writes the normalised name back into the shared record; the search string is built once
         * here, so a later name change would not be searchable.
         */
        public ContactWrapper(DomainJoinInfoData data) {
            this.data = data;
            // A null name becomes empty, so toLowerCase below cannot fail and the row shows blank
            // text.
            this.data.displayName = StringUtil.nullToEmpty(data.displayName);
            this.filterStrings = new ArrayList<>(1);
            this.filterStrings.add(data.displayName.toLowerCase());

        }

        @Override
        public Collection<String> getFilterableStrings() {
            return filterStrings;
        }

        /**
         * Same ordering as the static comparator: ascending joinTime.
         */
        @Override
        public int compareTo(ContactWrapper another) {
            return ComparisonUtils.compare(data.joinTime, another.data.joinTime);
        }
    }

    /**
     * Pull-to-refresh reloads everything from the server; the current search text is applied again
     * once the result arrives.
     */
    @Override
    public void onRefresh() {
        RefreshData();
    }

    /**
     * Draws rows from filteredData by position; it reads the list at call time, so replacing
     * filteredData takes effect at the next notifyDataSetChanged.
     */
    public class adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filteredData.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing when the list is empty.
            return filteredData.size() > 0 ? filteredData.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds one join record into a recycled or newly inflated domain_join_info row. Each
         * branch must set every view it uses, because recycled rows keep their earlier values.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View item;
            if (null == convertView) {
                item = LayoutInflater.from(getActivity()).inflate(R.layout.domain_join_info, null);

            } else {
                item = convertView;
            }

            // ViewHolder.get looks up child views by id for this row.
            RoundedImageView imageView = (RoundedImageView) ViewHolder.get(item, R.id.photo);
            ImageView ivRole = (ImageView) ViewHolder.get(item, R.id.photo_role);
            TextView name = (TextView) ViewHolder.get(item, R.id.user_display_name);
            TextView join_time = (TextView) ViewHolder.get(item, R.id.user_join_time);
            TextView joinMethod = (TextView) ViewHolder.get(item, R.id.user_join_method);
            TextView verified = (TextView) ViewHolder.get(item, R.id.user_verified_method);
            RoundedImageView approveImage = (RoundedImageView) ViewHolder.get(item, R.id.user_photo);
            TextView approve_method = (TextView) ViewHolder.get(item, R.id.user_approve_method);
            LinearLayout approve_layout = (LinearLayout) ViewHolder.get(item, R.id.user_approve_method_ll);
            // Rows are recycled, so the verified text is cleared before each binding.
            if (filteredData != null && filteredData.size() > 0) {
                final DomainJoinInfoData joinData = filteredData.get(position).data;
                name.setText(joinData.displayName);
                BDDImageLoader.loadPhoto(imageView, new UserPhotoSource(joinData.uid, did, ImageSizeEnum.Tiny));
                join_time.setText(getString(R.string.bdd_754m_7_listItem_joinTime) + " " + TimeUtil.formatGuiDateTime(joinData.joinTime));
                // The role badge shows for Owner and Admin; it is INVISIBLE rather than GONE for
                // other users, so row layout stays the same.
                if (com.cydador.acc.android.data.TenantUserTypeEnum.Owner.value() == joinData.userType.value()) {
                    ivRole.setImageResource(R.drawable.ic_bdd730m_photo_owner);
                    ivRole.setVisibility(View.VISIBLE);
                } else if (com.cydador.acc.android.data.TenantUserTypeEnum.Admin.value() == joinData.userType.value()) {
                    ivRole.setImageResource(R.drawable.ic_bdd730m_photo_admin);
                    ivRole.setVisibility(View.VISIBLE);
                } else {
                    ivRole.setVisibility(View.INVISIBLE);
                }

                verified.setText("");
                // Picks the join-method label, plus a "verified by" line where the record holds an
                // email or phone. A null entryType or an unmatched value shows the unidentified
                // label.
                if (joinData.entryType != null) {
                    if (EntryTypeEnum.AutoAccept.value() == joinData.entryType.value()) {
                        // In a buddy-type app an auto-accepted join never shows the email; in
                        // other app types the email is shown when present.
                        if (AppType.isBuddyType(getActivity())) {
                            joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByPub));
                        } else if (joinData.email != null) {
                            joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByPubW));
                            verified.setText(getString(R.string.bdd_754m_7_listItem_verifyBy,
                                    joinData.email));
                        } else {
                            joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByPub));
                        }
                    } else if (EntryTypeEnum.InvitePhone.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByTar));
                        verified.setText(getString(R.string.bdd_754m_7_listItem_verifyBy, joinData.phone));
                    } else if (EntryTypeEnum.InviteEmail.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByTar));
                        verified.setText(getString(R.string.bdd_754m_7_listItem_verifyBy, joinData.email));
                    } else if (EntryTypeEnum.Approval.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_unidentified));
                    } else if (EntryTypeEnum.DomainEmail.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedProactW));
                        verified.setText(getString(R.string.bdd_754m_7_listItem_verifyBy, joinData.email));
                    } else if (EntryTypeEnum.SvcApi.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_unidentified));
                    } else if (EntryTypeEnum.Creator.value() == joinData.entryType.value()) {
                        if (AppType.isBuddyType(getActivity())) {
                            joinMethod.setText(getString(R.string.bdd_754m_7_listItem_creator));
                        } else {
                            if (joinData.email != null) {
                                joinMethod.setText(getString(R.string.bdd_754m_7_listItem_createdWith));
                                verified.setText(getString(R.string.bdd_754m_7_listItem_verifyBy,
                                        joinData.email));
                            } else {
                                joinMethod.setText(getString(R.string.bdd_754m_7_listItem_creator));
                            }
                        }
                    } else if (EntryTypeEnum.Default.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByPub));
                    } else if (EntryTypeEnum.Explore.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedProact));
                    } else if (EntryTypeEnum.SubDomain.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByPar));
                    } else if (EntryTypeEnum.PublicPage.value() == joinData.entryType.value()) {
                        // The label includes the app type's naming for a domain, taken from
                        // skyMobileSetting.
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_PubDomainPage, skyMobileSetting.getDomainNamingByAppType()));
                    } else if (EntryTypeEnum.Invite.value() == joinData.entryType.value()) {
                        // Only work-type and buddy-type apps get a label here.
                        if (AppType.isWorkType(getActivity()))
                            joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByAdmW));
                        else if (AppType.isBuddyType(getActivity()))
                            joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByAdm));
                    } else if (EntryTypeEnum.DomainEmailMatch.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedProactW));
                        verified.setText(getString(R.string.bdd_754m_7_listItem_verifyBy, joinData.email));
                    } else if (EntryTypeEnum.BuddyInvite.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByBuddyLink));
                    } else if (EntryTypeEnum.GroupInvite.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByGroupLink));
                    } else if (EntryTypeEnum.DomainRobot.value() == joinData.entryType.value()) {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_joinedByRobotApi));
                    } else {
                        joinMethod.setText(getString(R.string.bdd_754m_7_listItem_unidentified));
                    }

                } else {
                    joinMethod.setText(getString(R.string.bdd_754m_7_listItem_unidentified));
                }


                // The approver block shows only when approverName is set. Photo choice:
                // approverPhoto's tiny URL first, then the photo for approverUid, then a
                // transparent placeholder.
                if (joinData.approverName != null) {
                    approve_layout.setVisibility(View.VISIBLE);
                    // Adds 4 px above and 2 px below the join-method text while the approver line
                    // is shown.
                    joinMethod.setPadding(0, 4, 0, 2);
                    if (joinData.approverPhoto != null)
                        BDDImageLoader.loadPhoto(approveImage, joinData.approverPhoto.getTinyUrl());
                    else {
                        if (joinData.approverUid != null) {
                            BDDImageLoader.loadPhoto(approveImage, new UserPhotoSource(joinData.approverUid, did, ImageSizeEnum.Tiny));
                        } else {
                            BDDImageLoader.loadPhoto(approveImage, R.drawable.transparent_holder);
                        }
                    }
                    approve_method.setText(" " + getString(R.string.bdd_754m_7_listItem_personApproved, joinData.approverName));
                } else {
                    approve_layout.setVisibility(View.GONE);
                }

                // joinData is final so the click handler keeps this row's record; a new listener
                // replaces the old one each time the row is bound.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MemberViewStarter.start(requireActivity(), did, did, joinData.uid, null);
                    }
                });
            }

            return item;
        }

    }

    /**
     * Rebuilds filteredData from originalData and the current search text, then redraws.
     */
    private void notifyDataChanged() {

        // With no data there is nothing to filter, so the search text is not read.
        if (originalData.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }

        // Whitespace-only input counts as empty after trim, so "  " shows the full list.
        String keywords = searchView.getSearchInputText().trim();

        if (keywords.isEmpty()) {
            this.filteredData = this.originalData;
            adapter.notifyDataSetChanged();
            return;
        }

        String keywordsLC = keywords.toLowerCase();
        // This builds a new list of the wrappers that MultipleStringFilter accepts for the
        // lowercased keywords. removeMember removes from originalData as well, so clearing the
        // search does not show removed rows again.
        this.filteredData = Lists.newArrayList(Collections2.filter(this.originalData, new MultipleStringFilter(keywordsLC)));
        adapter.notifyDataSetChanged();
    }

    /**
     * Re-filters on every edit; the cancel button is shown for non-empty text but is only hidden
     * again by onActionListener.
     */
    private final IconSearchView.Listener searchCriteriaChangeListener = new IconSearchView.SimpleListener() {
        @Override
        public void onSearchInputChanged(CharSequence keywords, boolean empty) {
            if (keywords.toString().length() > 0) {
                searchView.toggleActionButton(true);
            }
            notifyDataChanged();
        }
    };

    /**
     * This matches uid without regard to case, and it edits both originalData and filteredData,
     * which is the full list whenever no keyword filter is active.
     */
    public void removeMember(String uid) {
        // A null uid changes nothing but still triggers a redraw.
        if (uid != null) {
            for (int i = originalData.size() - 1; i >= 0; i--) {
                if (originalData.get(i).data.uid.equalsIgnoreCase(uid)) {
                    originalData.remove(i);
                }
            }
            for(int i = 0 ; i < filteredData.size(); i++){
                if(filteredData.get(i).data.uid.equalsIgnoreCase(uid)){
                    filteredData.remove(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs the join-info request off the main thread and passes its result to sortResult on the
     * main thread.
     */
    private class LoadDomainMemberJoinInfo extends AccAsyncTask<DomainListJoinInfoArgData, Void, List<DomainJoinInfoData>> {
        public LoadDomainMemberJoinInfo(Context ctx) {
            super(ctx);
            // The built-in progress display is off because the page drives smoothProgressBar
            // itself.
            this.setShowProgress(false);
        }

        @Override
        protected List<DomainJoinInfoData> doInBackground(DomainListJoinInfoArgData... params) {
            // The params passed to execute are ignored; the request is built from did alone.
            Ids ids = new Ids().did(did);
            DomainListJoinInfoArgData data=new DomainListJoinInfoArgData();
            data.did=did;
            RestResult<List<DomainJoinInfoData>> result =  bdd754mRsc.listJoinInfoSync(data, ids);
            // A failed request returns null, and onPostExecute then leaves the list as it was and
            // stops the progress indicators.
            return result.isSuccess() ? result.getEntity() : null;
        }

        @Override
        protected void onPostExecute(List<DomainJoinInfoData> domainListJoinInfoResultData) {
            super.onPostExecute(domainListJoinInfoResultData);
            // A non-null list means the request succeeded; an empty list still goes through
            // sortResult and clears the display.
            if (domainListJoinInfoResultData != null) {

                // Returns early if the fragment has left its activity, since sortResult and
                // getString need it; the progress bar is then not stopped.
                if (getActivity() == null) {
                    return;
                }

                // The bar is stopped once the load finishes.
                if (smoothProgressBar != null) {
                    smoothProgressBar.progressiveStop();
                    smoothProgressBar.setVisibility(View.GONE);
                }

                // sortResult already redraws through notifyDataChanged; setJoinData then ends the
                // pull-to-refresh state.
                sortResult(domainListJoinInfoResultData);
                setJoinData();
            } else if (getActivity() != null) {
                if (smoothProgressBar != null) {
                    smoothProgressBar.progressiveStop();
                    smoothProgressBar.setVisibility(View.GONE);
                }
                setJoinData();
            }
        }
    }

}
