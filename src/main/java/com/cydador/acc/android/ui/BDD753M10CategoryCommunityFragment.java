/*
 * Lists communities (domains) for one discovery type or one domain type and lets the user open one
 * or create a new one. afterViews sets the title, attaches an initially empty adapter, adds a
 * create-community footer in domain-type mode, and starts ExplorePublicCommunityTask. The task
 * asks the server for every matching domain in one page; when the activity is still alive,
 * updateUI either fills the adapter or hides the list and shows the empty page. discoTypeOrdinal
 * takes precedence over domainTypeOrdinal both for the title and for the request. Each row view
 * carries its DomainEbo as a tag, which the click listener reads to open the community info
 * dialog.
 */
package com.cydador.acc.android.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.DiscoTypeEnum;
import com.belvalia.bdd.api.android.data.DomainDiscoverDomainsArgData;
import com.belvalia.bdd.api.android.data.DomainEbo;
import com.belvalia.bdd.api.android.data.DomainTypeEnum;
import com.belvalia.bdd.api.android.resource.BDD753MRsc;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;
import com.ralvovo.ama.util.Views;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.ArrayList;
import java.util.List;

public class BDD753M10CategoryCommunityFragment extends AmaFragment<SingleFragmentActivity> {

    protected Integer discoTypeOrdinal;

    protected Integer domainTypeOrdinal; // could be null

    protected ListView listView;

    protected SimpleEmptyPageHintView emptyPage;

    protected SkyMobileSetting skyMobileSetting;

    protected void afterViews() {
        // Stays "Empty" when neither ordinal is set, when the enum lookup returns null, or when
        // the discovery type is neither Freshness nor Hotness.
        String title = "Empty";
        if(discoTypeOrdinal != null) {
            DiscoTypeEnum discoType = DiscoTypeEnum.getEnum(discoTypeOrdinal);
            if(discoType != null) {
                switch(discoType) {
                    case Freshness:
                        // The string resource is formatted with the plural naming for domains that
                        // suits the app type.
                        title = getString(R.string.bdd_753m_8_separator_newDomain, skyMobileSetting.getDomainPluralNamingByAppType());
                        break;
                    case Hotness:
                        title = getString(R.string.bdd_753m_8_separator_hotDomain, skyMobileSetting.getDomainPluralNamingByAppType());
                        break;
                    default:
                        break;
                }
            }
        } else if(domainTypeOrdinal != null) {
            DomainTypeEnum domainType = DomainTypeEnum.getEnum(domainTypeOrdinal);
            if(domainType != null) {
                title = domainType.toString(getActivity());
            }
        }
        getActivity().setTitle(title);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        listView.setOnItemClickListener(onExploreCommunityClicked);
        ArrayList<DomainEbo> listItems = new ArrayList<DomainEbo>();
        // Starts empty; rows appear only after updateUI adds the fetched list.
        ExploreCommunityAdapter adapter = new ExploreCommunityAdapter(getActivity(), 0, listItems);
        listView.setAdapter(adapter);

        // The create footer appears only in domain-type mode, because the create action needs a
        // domain type.
        if(this.domainTypeOrdinal != null) {
            View addCmtFooter = inflater.inflate(R.layout.bdd_753m_10_category_community_create_layout, null);
            TextView tvAddNewCmt = (TextView) addCmtFooter.findViewById(R.id.create_community);
            // add underline
            tvAddNewCmt.setPaintFlags(tvAddNewCmt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvAddNewCmt.setOnClickListener(onCreateCommunityListener);// add cmt
            listView.addFooterView(addCmtFooter);
        }


        // The fetch is asynchronous, so the list stays empty until onPostExecute runs.
        new ExplorePublicCommunityTask(getActivity()).execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // The explore domains adapter
    public class ExploreCommunityAdapter extends ArrayAdapter<DomainEbo> {

        private LayoutInflater mInflater;

        ExploreCommunityAdapter(Context context, int textViewResourceId, List<DomainEbo> objects) {
            super(context, textViewResourceId, objects);

            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            DomainEbo data = this.getItem(position);

            if(v == null){
                // A recycled convertView is reused, so every view property set below has to be set
                // in both branches to avoid showing a previous row's state.
                v = mInflater.inflate(R.layout.discover_community_item, null);
            }

            ImageView ivPhoto = ViewHolder.get(v, R.id.dicover_community_list_item_iv_photo);
            TextView tvName = ViewHolder.get(v, R.id.discover_community_list_item_tv_name);
            TextView tvCntOfMbr = ViewHolder.get(v, R.id.discover_community_list_item_tv_cntOfMember);
            TextView tvDesc = ViewHolder.get(v, R.id.discover_community_list_item_tv_description);
            Drawable marker =  BDD753M10CategoryCommunityFragment.this.getResources().getDrawable(R.drawable.ic_bdd753_private);
            View cntOfMbrLayout = ViewHolder.get(v, R.id.discover_community_list_item_cntOfMember);

            v.setTag(data);

            if( data != null ){
                // A count is shown only when the domain allows it and a value exists; otherwise
                // the text falls back to "<10".
                if (data.showMemberCnt && null != data.numOfMembers) {
                    tvCntOfMbr.setText(String.valueOf(Utils.safeGet(data.numOfMembers)));
                } else {
                    tvCntOfMbr.setText("<10");
                }
                tvName.setText(data.domainName);

                // Domains that users can join automatically get no marker; any other domain gets
                // the private marker drawn at the end of its name.
                if (data.autoJoin) {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, marker, null);
                }

                if (!StringUtil.isEmpty(data.description)) {
                    tvDesc.setVisibility(View.VISIBLE);
                    tvDesc.setText(data.description);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }

                // A domain without a photo shows the default group image, so a recycled row never
                // keeps the previous domain's picture.
                if (data.domainPhoto != null) {
                    String svcItemPhotoUrl = data.domainPhoto.getTinyUrl();
                    BDDImageLoader.loadPhoto(ivPhoto, svcItemPhotoUrl);
                } else {
                    BDDImageLoader.loadPhoto(ivPhoto, R.drawable.img_bdd731m_default_group);
                }
            }

            //Hide community member count and countOfMember layout
            tvCntOfMbr.setVisibility(View.GONE);
            // Whatever the branches above set, the count text and its layout end up GONE for every
            // row, including rows with a null item.
            cntOfMbrLayout.setVisibility(View.GONE);
            // The tag is what onExploreCommunityClicked reads to know which domain was tapped.
            v.setTag(data);

            return v;
        }
    }

    private class ExplorePublicCommunityTask extends AccAsyncTask<Void, Void, List<DomainEbo>> {
        ExplorePublicCommunityTask(Context context) {
            super(context);
        }

        @Override
        protected List<DomainEbo> doInBackground(Void... params) {
            Ids ids = new Ids().did(skyMobileSetting.getBuddyOrDomainIdByAppType());
            DomainDiscoverDomainsArgData dataIn = new DomainDiscoverDomainsArgData();
            // Integer.MAX_VALUE asks for all matching domains in one page, since nothing here
            // requests further pages.
            dataIn.pageSize = Integer.MAX_VALUE;
            // Same precedence as the title: a discovery type wins and the domain type is sent only
            // when no discovery type is set.
            if(discoTypeOrdinal != null) {
                dataIn.discoType = DiscoTypeEnum.getEnum(discoTypeOrdinal);
            }
            else if(domainTypeOrdinal != null) {
                dataIn.domainType = DomainTypeEnum.getEnum(domainTypeOrdinal);
            }

            RestResult<Page<DomainEbo>> restResult;
            restResult = RestRscHolder.getObjectMap(BDD753MRsc.class).discoverDomainsSync(dataIn, ids);

            // Stays null when the request fails, which updateUI treats the same as an empty
            // result.
            List<DomainEbo> resultList = null;
            if( restResult.isSuccess() ) {
                Page<DomainEbo> page = restResult.getEntity();
                resultList = page.getList();
            }
            return resultList;
        }

        @Override
        protected void onPostExecute(List<DomainEbo> entity) {
            super.onPostExecute(entity);
            // Skips updating views when the user has already left the screen before the request
            // finished.
            if(getActivity() ==null || getActivity().isFinishing() ||
                    getActivity().isDestroyed()) {
                return;
            }
            updateUI(entity);
        }
    }

    private void updateUI(List<DomainEbo> entity) {
        // A null or empty result hides the list and shows the empty page instead.
        if (entity == null || entity.size()==0)
        {
            listView.setVisibility(View.GONE);
            showEmptyPage(true);
        }
        else
        {
            ExploreCommunityAdapter adapter = (ExploreCommunityAdapter)Views.getAdapter(listView);

            listView.setVisibility(View.VISIBLE);
            showEmptyPage(false);

            if(adapter!=null) {
                // Items are appended to whatever the adapter already holds, so a second call with
                // the same list would show every domain twice.
                adapter.addAll(entity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Item actions
    // Explore community clicked
    AdapterView.OnItemClickListener onExploreCommunityClicked = (parent, view, position, id) -> {
        // Rows without a DomainEbo tag, such as rows for a null item, are ignored.
        DomainEbo tag = (DomainEbo) view.getTag();
        if (tag != null) {
            Starter.startCommunityInfoDialog(getActivity(), tag, null);
        }
    };

    // On create community listener
    View.OnClickListener onCreateCommunityListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // In discovery mode this does nothing, including when it is fired from the empty
            // page's create button.
            if(domainTypeOrdinal != null) {
                Starter.startBDD759MCreateDomainFragment(getActivity(), domainTypeOrdinal);
            }
        }
    };
    // The end of the item actions

    private void showEmptyPage(boolean isShow){
        if (isShow){
            emptyPage.setVisibility(View.VISIBLE);
            emptyPage.showHint(R.string.bdd_753m_8_empPageContent_communityType);
            // The empty page's create button reuses the footer's listener, so it creates a domain
            // only in domain-type mode.
            emptyPage.showCreateBtn(R.string.bdd_753m_8_btn_createDomain);
            emptyPage.setCreateClickListener(onCreateCommunityListener);
        }else{
            emptyPage.setVisibility(View.GONE);
        }
    }
}
