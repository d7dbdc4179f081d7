/*
 * Lets the user pick where to share: a group, buddy or starred entry, the "my moment" or "my
 * shelf" entry, or a domain wall. Then it either opens a share screen with a link preview or
 * shares an existing post through a REST call. afterView starts ObtainTenantListTask, which loads
 * the tenant list off the UI thread. On success the task stores the list in localTenantInfoList
 * and calls initView, which builds the tab fragments, action bar and search bar. Every selection
 * change goes through invaliliateSelected, which updates selectedTenent, then refreshes the search
 * list, fragments, tab counts and options menu. The done action reads selectedTenent and the
 * my-moment/my-shelf flags to pick the target.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.acc.android.util.ObtainTenant;
import com.cydador.acc.android.util.ObtainTenant.Separator;
import com.cydador.acc.android.util.ObtainTenant.TenantLocalInfo;
import com.cydador.acc.android.util.ObtainTenant.TenantType;
import com.cydador.acc.android.util.ParticularTidUtil;
import com.cydador.acc.android.util.RestApiCallbackBridge;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.ui.SelectTenantItemView;
import com.cydador.bdd.android.ui.SelectTenantItemView_;
import com.cydador.bdd.android.ui.social.CountSeparatorItemView;
import com.cydador.bdd.android.ui.social.CountSeparatorItemView_;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.data.PostSharePostArgData;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.google.common.base.Strings;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.BaseRestApiCallback;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.WorkspaceLayout;
import com.ralvovo.ama.widget.WorkspaceLayout.OnScreenChangeListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(resName = "bdd_share_link")
@OptionsMenu(resName = "bdd_857m_frame_act")
public class BDDShareLinkActivity extends AccActivity implements OnScreenChangeListener{
    /**
     * Used only to log a failed tenant load in the background task.
     */
    private static final Logger logger = LoggerFactory.getLogger(BDDShareLinkActivity.class);

    /**
     * Domain the share comes from; when null, the background task replaces it with getCurrentDid()
     * before anything else reads it.
     */
    protected @Extra String shareFromTargetDid = null;
    /**
     * Used only on the non-transfer path, where it becomes the single preview URL of the shared
     * post.
     */
    protected @Extra String shareLinkUrl = null;
    /**
     * When true, the done action shares an existing post via sharePostAsync, and the done menu
     * item is relabelled as save.
     */
    protected @Extra boolean isTransfer = false;
    /**
     * Sent as the item id of the share-post request; empty by default.
     */
    protected @Extra String itemId="";

    /**
     * postTid and postDid build the Ids that identify the post being shared; only the transfer
     * path reads them.
     */
    protected @Extra  String postTid;
    protected @Extra  String postDid;

    @App
    protected CoreApplication mApp;

    @Bean
    protected DomainDao domainDao;

	@Bean
	protected ObtainTenant obtainTenantsUtil;
	@Bean
	protected ParticularTidUtil particularTidUtil;

    @Bean
    protected BuddyDao buddyDao;
    @Bean
    protected GroupDao groupDao;
    @Bean
    protected SkyMobileSetting settings;
    @Bean
    protected ErrorMessageUtil errorMessageUtil;
    @ViewById(resName="workspace")
	protected WorkspaceLayout workspace;
    @ViewById(resName="rg_header")
	protected RadioGroup radioGroup;
	@ViewById(resName = "search_view")
	protected IconSearchView search;
	@ViewById(resName = "filtered_list")
	protected PDRListView listView;
	/**
	 * Created on the first entry into search mode and null until then, so every use checks for
	 * null.
	 */
	private TenantAdapter adapter;

    /**
     * A new dialog is made for each transfer share and dismissed in postShareLinkApiCallback.
     */
    private ProgressDialog progress;

    /**
     * Single replaces the current selection on each pick, Muiti appends to it; mode starts as
     * Single and no code in this class changes it.
     */
    public static enum SelectMode{
		Single,
		Muiti;
	}

	/**
	 * Current domain id from settings, set in afterView; used for the my-moment tid in
	 * onMomentClicked.
	 */
	private String did;
	private SelectMode mode = SelectMode.Single;
	/**
	 * Replaced as a whole by the background task's result; empty before that, so search and
	 * getTenantList return nothing until loading ends.
	 */
	private List<TenantLocalInfo> localTenantInfoList = new ArrayList<TenantLocalInfo>();
	/**
	 * contains and remove use equals, so toggling off a fresh TenantLocalInfo built on each
	 * special-row click depends on how TenantLocalInfo defines equality.
	 */
	private List<TenantLocalInfo> selectedTenent = new ArrayList<TenantLocalInfo>();

	/**
	 * Both flags are reset by every invaliliateSelected call and set again by the moment and shelf
	 * click handlers from the check-mark visibility; onDoneClick uses them to replace the tid of
	 * non-buddy entries.
	 */
	private boolean isMyMoment = false;
	private boolean isMyShelf = false;



    /**
     * Keeps the radio header in step with swipes: screen index equals radio child index, and
     * checking the button fires onTenantTypeChanged, which calls setToTab with that same index.
     */
    @Override
    public void onScreenSelected(int position) {
        RadioButton rb = (RadioButton) this.radioGroup.getChildAt(position);
        this.radioGroup.check(rb.getId());
    }

	@Override
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState){
        super.onCreate(savedInstanceState, persistentState);
	}

	@Override
    protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs only from onPostExecute after a successful load, so localTenantInfoList is filled
	 * before fragments and search can use it.
	 */
	public void initView() {

    	// The domain wall row is only shown for an existing domain that is not the BelvaLia domain.
    	if ((shareFromTargetDid != null) && domainDao.isDomainExist(shareFromTargetDid)) {
            if( settings.isBelvaLiaDomain(shareFromTargetDid) )
            {
                findViewById(R.id.ll_domain_wall).setVisibility(View.GONE);
            }else{
                findViewById(R.id.ll_domain_wall).setVisibility(View.VISIBLE);
                Domain domain = domainDao.queryDomainByDid(shareFromTargetDid);
                TextView domainWall = (TextView) findViewById(R.id.tv_domain_wall);
                domainWall.setText(domain.name);
            }
		}
		workspace.setOnScreenChangeListener(this);

		// The buddy fragment is made up front and setToTab(0) makes and shows the group fragment;
		// the starred fragment is created only when tab 2 is first chosen.
		loadScreenData();

		setToTab(0);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);

		setTitle(R.string.bdd_857m_1_header_select);

		radioGroup.setOnCheckedChangeListener(onTenantTypeChanged);
		search.setListener(onSearchBarClicked);
		// Search starts collapsed: no action button, and the first touch on the input
		// (onSearchClicked) opens search mode.
		search.toggleActionButton(false);
		search.setSearchInputOnTouchListener(onSearchClicked);
		search.setOnlyTextChangedValidate(true);

		// No selection yet, so onPrepareOptionsMenu hides the done item.
		invalidateOptionsMenu();
	}

	@AfterViews
	protected void afterView() {
    	did = settings.getCurrentDomainId();
        ObtainTenantListTask task = new ObtainTenantListTask(this);
		task.execute();
	}

	/**
	 * Reverses what onSearchClicked did and installs the touch listener again, since
	 * onSearchClicked removes itself; setView(false) empties the filtered list.
	 */
	private void closeSearchFuncs() {
		search.cleanWithoutNotifying();
		search.toggleActionButton(false);
    	search.hideSoftInput();
        search.setTextInputEnable(false);
        search.preventTextChangedListener(true);
		search.setSearchInputOnTouchListener(onSearchClicked);
		setView(false);
	}

	IconSearchView.Listener onSearchBarClicked = new IconSearchView.Listener() {
		@Override
		public void onSearchInputChanged(CharSequence s, boolean isDone) {
			notifyListWithFilter(s);
		}

		@Override
		public void onActionButtonClicked() {
			// Chooses the action by comparing the button text with localized strings; text that
			// matches neither does nothing.
			if (search.getActionButtonText().equals(BDDShareLinkActivity.this.getString(R.string.bdd_system_common_btn_cancel)))
			{
				closeSearchFuncs();
			}else if(search.getActionButtonText().equals(BDDShareLinkActivity.this.getString(R.string.bdd_system_common_btn_save)))
			{
				onDoneClick();
			}
		}
	};

	View.OnTouchListener onSearchClicked = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Acts only on finger-up and returns false so the input still gets the event.
			if(event.getAction() == MotionEvent.ACTION_UP){
				search.preventTextChangedListener(false);
        		search.toggleActionButton(true);
                search.setTextInputEnable(true);
                setView(true);
                // Removed so later touches just edit text, until closeSearchFuncs installs it
                // again.
                search.setSearchInputOnTouchListener(null);
            }
			return false;
		};
	};


	/**
	 * A non-empty query clears the current selection before refilling. For example, typing "a"
	 * drops any tenants chosen earlier, while clearing the text restores the full list with
	 * separators. Does nothing before search mode has created the adapter.
	 */
	private void notifyListWithFilter(CharSequence s) {
		if (adapter != null) {
			adapter.clear();
			if (!Strings.isNullOrEmpty(s.toString())) {
				cleanSelecected();
				List<Object> list = obtainTenantsUtil.collectTenantWithSeperator(localTenantInfoList, s);
				adapter.addAll(list);
			} else {
				adapter.addAll(obtainTenantsUtil.collectAllTenantWithSeperator(localTenantInfoList));
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The parameter named search hides the search view field inside this method. Leaving search
	 * mode empties the adapter but keeps it.
	 */
	public void setView(boolean search) {
		listView.setVisibility(search ? View.VISIBLE : View.GONE);
		workspace.setVisibility(search ? View.GONE : View.VISIBLE);
		radioGroup.setVisibility(search ? View.GONE : View.VISIBLE);
		findViewById(R.id.search_space).setVisibility(search ? View.GONE : View.VISIBLE);
		findViewById(R.id.rg_divider).setVisibility(!search ? View.VISIBLE : View.GONE);
		if (search) {
			if (adapter == null) {
				adapter = new TenantAdapter(this, obtainTenantsUtil.collectAllTenantWithSeperator(localTenantInfoList));
				listView.setAdapter(adapter);
				listView.setPullRefreshEnable(false);
				listView.setEnableLoadMore(false);
				listView.setOnItemClickListener(onFilterListClicked);
			}
		}else{
			if (adapter != null) {
				adapter.clear();
				adapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * Separator rows carry a null tag, so taps on them are ignored.
	 */
	AdapterView.OnItemClickListener onFilterListClicked = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(view.getTag() instanceof TenantLocalInfo)
			{
				TenantLocalInfo info = (TenantLocalInfo) view.getTag();
				invaliliateSelected(info);
			}
		}
	};

	/**
	 * Clears the selection and refreshes every view that shows it: list checkmarks, tab counts and
	 * the done item.
	 */
	private void cleanSelecected() {
		selectedTenent.clear();
		refreshChild();
		refreshRadioHeaderCount();
		invalidateOptionsMenu();
	}

	/**
	 * The null check stops a fragment already in the container, such as one restored by the
	 * framework, from being replaced.
	 */
	private void loadScreenData() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm.findFragmentById(R.id.screen1) == null)
		{
            Fragment fragment = BDDShareLinkFragment_.builder().TenantType(TenantType.Buddy).build();
			fm.beginTransaction().replace(R.id.screen1, fragment).commitAllowingStateLoss();
		}
	}

    /**
     * Index 0 is groups, 1 buddies and 2 starred, matching the radio order; each fragment is
     * created once, and any other index only moves the workspace.
     */
    private void setToTab(int position)
    {
        FragmentManager fm = getSupportFragmentManager();

        switch (position) {
            case 0:
                if (fm.findFragmentById(R.id.screen0) == null) {
                    Fragment fragment = BDDShareLinkFragment_.builder().TenantType(TenantType.Group).build();
                    fm.beginTransaction().replace(R.id.screen0, fragment).commitAllowingStateLoss();
                }
                break;
            case 1:
                if (fm.findFragmentById(R.id.screen1) == null) {
                    Fragment fragment = BDDShareLinkFragment_.builder().TenantType(TenantType.Buddy).build();
                    fm.beginTransaction().replace(R.id.screen1, fragment).commitAllowingStateLoss();
                }
                break;
            case 2:
                if (fm.findFragmentById(R.id.screen2) == null) {
                    Fragment fragment = BDDShareLinkFragment_.builder().TenantType(TenantType.Starred).build();
                    fm.beginTransaction().replace(R.id.screen2, fragment).commitAllowingStateLoss();
                }
                break;
            default:
                break;
        }

        workspace.setToScreen(position);
    }

	/**
	 * Finds each tab fragment by its workspace child's view id, so each child's id must be its
	 * fragment's container id.
	 */
	private void refreshChild()
	{
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		FragmentManager fm = getSupportFragmentManager();
		for (int i = 0 ; i < workspace.getChildCount() ; i++) {
			Fragment frag = fm.findFragmentById(workspace.getChildAt(i).getId());
			if ((frag != null) && (frag instanceof BDDShareLinkFragment)) {
                BDDShareLinkFragment target = (BDDShareLinkFragment) frag;
				target.forceNotifyDataChanged();
			}
		}
	}

	RadioGroup.OnCheckedChangeListener onTenantTypeChanged = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int id = group.getCheckedRadioButtonId();
			// The checked button's index becomes the tab position, so radio children must be in
			// the same order as workspace screens.
			int targetIndex = group.indexOfChild(group.findViewById(id));

            setToTab(targetIndex);
		}
	};

	/**
	 * Central toggle for all selections. It first hides the three special check marks and clears
	 * both flags; the moment, shelf and domain-wall handlers show their own mark again afterwards.
	 * In Single mode with [A] selected, tapping B gives [B], and tapping B again gives [].
	 */
	public void invaliliateSelected(final TenantLocalInfo info)
	{
		findViewById(R.id.iv_domain_wall_checked).setVisibility(View.GONE);
		findViewById(R.id.iv_my_shelf_checked).setVisibility(View.GONE);
		findViewById(R.id.iv_my_moment_checked).setVisibility(View.GONE);
		isMyMoment = false;
		isMyShelf = false;

		if(selectedTenent.contains(info))
		{
			selectedTenent.remove(info);
		}else{
			//single select mode
			if(mode == SelectMode.Single)
			{
				selectedTenent.clear();
				selectedTenent.add(info);
			}else if (mode == SelectMode.Muiti)
			{
				selectedTenent.add(info);
			}
		}

		refreshChild();

		refreshRadioHeaderCount();

		invalidateOptionsMenu();

	}

	/**
	 * Labels are reset first, then a count is appended only for types present in the map. For
	 * example, two selected buddies give the buddy label plus the parenthesis string with 2, while
	 * the group and starred labels stay bare.
	 */
	private void refreshRadioHeaderCount() {
		final RadioButton group = (RadioButton)findViewById(R.id.rb_group);
		final RadioButton buddy = (RadioButton)findViewById(R.id.rb_buddy);
		final RadioButton starred = (RadioButton)findViewById(R.id.rb_starred);

		group.setText(R.string.bdd_857m_1_subheader_groups);
		buddy.setText(R.string.bdd_857m_1_subheader_buddies);
		starred.setText(R.string.bdd_857m_1_subheader_myFavorites);
		final Map<TenantType, List<TenantLocalInfo>> countMap = obtainTenantsUtil.collectedTenantMap(selectedTenent);
		for (Entry<TenantType, List<TenantLocalInfo>> entry : countMap.entrySet()) {
			if (entry.getKey() == TenantType.Group)
			{
				group.setText(group.getText().toString().concat(getString(R.string.parenthesis, entry.getValue().size())));
			}else if (entry.getKey() == TenantType.Buddy) {
				buddy.setText(buddy.getText().toString().concat(getString(R.string.parenthesis, entry.getValue().size())));
			}else if (entry.getKey() == TenantType.Starred) {
				starred.setText(starred.getText().toString().concat(getString(R.string.parenthesis, entry.getValue().size())));
			}

		}
	}

	public List<TenantLocalInfo> getSelectedTenent()
	{
		return selectedTenent;
	}

	/**
	 * Filtered search list holding Separator headers and TenantLocalInfo rows in one list.
	 */
	private class TenantAdapter extends ArrayAdapter<Object> {
		
		public final int ITEM_VIEW_TYPE_SEPARATOR = -1;
		public final int ITEM_VIEW_TYPE_TENANT = 1;

		public TenantAdapter(Context context, List<Object> objects) {
			super(context, -1,objects);
		}
		
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			Object obj = getItem(position);
			return (obj instanceof Separator)?ITEM_VIEW_TYPE_SEPARATOR:ITEM_VIEW_TYPE_TENANT;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			// ListView passes back only a convertView of the same view type, so these casts match
			// the row kind.
			if (getItemViewType(position) == ITEM_VIEW_TYPE_SEPARATOR) {
				view = (convertView != null) ?(CountSeparatorItemView)convertView : CountSeparatorItemView_.build(BDDShareLinkActivity.this);
				Separator pair = (Separator)getItem(position);
				((CountSeparatorItemView)view).setText(pair.id);
				((CountSeparatorItemView)view).setCount(pair.count);

				// Null tag marks a header so onFilterListClicked skips it.
				view.setTag(null);
			} else {
				view = (convertView != null) ?(SelectTenantItemView)convertView : SelectTenantItemView_.build(BDDShareLinkActivity.this);
				TenantLocalInfo info = (TenantLocalInfo)getItem(position);
				// The checkmark is computed from the shared selection each time a row is bound, so
				// notifyDataSetChanged after a selection change redraws it.
				boolean isSelected = getSelectedTenent().contains(info);
				view.setTag(info);
				((SelectTenantItemView)view).bind(new BDD857MSelectTenantFrameActivity.TenantViewModel(info.getTid(), info.getDispName(), info.getDispPhotoUrl(), new ArrayList<BDD857MSelectTenantFrameActivity.TenantType>(), -1, true, true, isSelected));
			}
			return view;
		}
	}

	/**
	 * Loads tenants without a progress indicator. A SQLException yields null, which onPostExecute
	 * turns into an error dialog.
	 */
	public class ObtainTenantListTask extends AccAsyncTask<Void, Void, List<TenantLocalInfo>> {
		public ObtainTenantListTask(Context context) {
			super(context);
        	setShowProgress(false);
		}

		@Override
		protected List<TenantLocalInfo> doInBackground(Void... params) {
			List<TenantLocalInfo> list = null;
			try {
				if (shareFromTargetDid == null) {
					shareFromTargetDid = this.getCurrentDid();
				}
				list = obtainTenantsUtil.obtainAllTenantInfos(shareFromTargetDid);
			} catch (SQLException e) {
				e.printStackTrace();
                logger.debug("load tenant data fail");
			}

			return list;
		}

		@Override
		protected void onPostExecute(List<TenantLocalInfo> tenantLocalInfos) {
			super.onPostExecute(tenantLocalInfos);
			// Skips the view setup and the dialog if the activity is already closing.
			if(!BDDShareLinkActivity.this.isFinishing())
			{
				if(tenantLocalInfos != null)
				{
					localTenantInfoList = tenantLocalInfos;

					initView();
				}else{
					MessageUtil.showDialogNoTrack(BDDShareLinkActivity.this, BDDShareLinkActivity.this.getResources().getString(R.string.bdd_system_common_msg_systemError));
				}
			}
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.done);
        if(isTransfer){
            item.setTitle(getString(R.string.bdd_system_common_btn_save));
        }
		// The done item shows only while something is selected.
		item.setVisible(selectedTenent.size() > 0);
		return super.onPrepareOptionsMenu(menu);
	}

    @OptionsItem(android.R.id.home)
    protected void onBackClicked() {
        onBackPressed();
    }

	/**
	 * Buddies go to buddyTidList. Every other entry, including groups, starred entries and the
	 * special rows, goes to groupTidList, with its tid replaced by the my-moment or my-shelf id
	 * when that flag is set. An empty selection acts like back.
	 */
	@OptionsItem(resName="done")
	protected void onDoneClick() {

		Intent intent = new Intent();

		if (selectedTenent.size() > 0) {

			ArrayList<String> buddyTidList = new ArrayList<String>();
			ArrayList<String> groupTidList = new ArrayList<String>();
			for (TenantLocalInfo info : selectedTenent) {
				if (info.getTenantType() == com.cydador.acc.android.util.ObtainTenant.TenantType.Buddy) {
					buddyTidList.add(info.getTid());
				} else {
                    if (isMyMoment) {
                        groupTidList.add(particularTidUtil.getMyMomentTid(shareFromTargetDid));
                    } else if (isMyShelf) {
                        groupTidList.add(settings.getMyShelfDid());
                    } else {
                        groupTidList.add(info.getTid());
                    }
				}
			}

            if(isTransfer) {
                // Only one target is used, buddies first. Since the selection is not empty here,
                // an empty buddy list means groupTidList has at least one entry, so get(0) is
                // safe.
                String s = buddyTidList.size() > 0 ? buddyTidList.get(0) : groupTidList.get(0);
                PostSharePostArgData postSharePostArgData = new PostSharePostArgData();
                postSharePostArgData.targetTid = s;
                postSharePostArgData.itemId = itemId;
                postShareLinkApiCallback postShareLinkApiCallback = new postShareLinkApiCallback(this);

                Ids ids = new Ids().tid(postTid).did(postDid);
                NTS550MRsc bdd550mRsc = mApp.getObjectMap(NTS550MRsc.class);
                // A non-cancelable dialog blocks input until the callback dismisses it.
                progress = new ProgressDialog(this);
                progress.setTitle(null);
                progress.setMessage(getText(R.string.ama_loading_data));
                progress.setCancelable(false);
                progress.setCanceledOnTouchOutside(false);
                progress.show();
                bdd550mRsc.sharePostAsync(postSharePostArgData, ids, new RestApiCallbackBridge<Void>(postShareLinkApiCallback));
            }else{
                // Non-transfer path: the link becomes the post's only preview URL and is handed to
                // the share screen with the chosen target.
                PostEbo postEbo = new PostEbo();
                ArrayList<String> shareLinkUrlList = new ArrayList<String>();
                shareLinkUrlList.add(shareLinkUrl);
                postEbo.previewUrls = shareLinkUrlList;
                // With a single selection only one of these two lists has entries.
                if (buddyTidList.size() > 0) {
                    Starter.startBDDCustom570M1Share(this, buddyTidList.get(0), postEbo, isMyMoment, isMyShelf, true, shareFromTargetDid);
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                }

                if (groupTidList.size() > 0) {
                    Starter.startBDDCustom570M1Share(this, groupTidList.get(0), postEbo, isMyMoment, isMyShelf, true, shareFromTargetDid);
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                }
            }
		}else {
            onBackPressed();
        }

	}

    /**
     * Back first leaves search mode, and leaves the activity only when the filtered list is
     * hidden; the empty-selection done path goes through here too.
     */
    @Override
    public void onBackPressed() {
        if(listView.getVisibility() == View.VISIBLE)
        {
            closeSearchFuncs();
        }else{
            super.onBackPressed();
        }
    }

	/**
	 * Builds the entry from the current domain's my-moment tid. After the toggle the mark is shown
	 * only if something is selected, so toggling off leaves it hidden. Because invaliliateSelected
	 * just hid the shelf mark, isMyShelf always ends false here.
	 */
	@Click(resName="ll_my_moment")
	protected void onMomentClicked() {
		String mymomentTid = particularTidUtil.getMyMomentTid(did);
		TenantLocalInfo info = new TenantLocalInfo(getString(R.string.bdd_system_common_btn_myMoments), null, mymomentTid, null);
		invaliliateSelected(info);
		if(selectedTenent.size() > 0)
		{
			findViewById(R.id.iv_my_moment_checked).setVisibility(View.VISIBLE);
		}
		// Define a flag to check if user selects my moment or my shelf.
		if(findViewById(R.id.iv_my_moment_checked).getVisibility() == View.VISIBLE){
		    isMyMoment = true;
        }else{
		    isMyMoment = false;
        }

		if(findViewById(R.id.iv_my_shelf_checked).getVisibility() == View.VISIBLE){
			isMyShelf = true;
		}else{
			isMyShelf = false;
		}
	}

	/**
	 * Same as onMomentClicked for the shelf entry; here the moment mark was just hidden, so
	 * isMyMoment ends false.
	 */
	@Click(resName="ll_my_shelf")
	protected void onMyShelfClicked() {
		String myShelfTid = settings.getMyShelfDid();
		TenantLocalInfo info = new TenantLocalInfo(getString(R.string.bdd_system_common_btn_myShelf), null, myShelfTid, null);
		invaliliateSelected(info);
		if(selectedTenent.size() > 0)
		{
			findViewById(R.id.iv_my_shelf_checked).setVisibility(View.VISIBLE);
		}
		if(findViewById(R.id.iv_my_shelf_checked).getVisibility() == View.VISIBLE){
			isMyShelf = true;
		}else{
			isMyShelf = false;
		}
		if(findViewById(R.id.iv_my_moment_checked).getVisibility() == View.VISIBLE){
			isMyMoment = true;
		}else{
			isMyMoment = false;
		}
	}

	@Click(resName="ll_domain_wall")
	protected void onDomainWallClicked() {
		// invaliliateSelected hides this mark again at once; it reappears below only if the
		// selection is not empty.
		findViewById(R.id.iv_domain_wall_checked).setVisibility(View.VISIBLE);
    	// The row is visible only when initView found this domain, so the query is expected to
    	// return it.
    	Domain domain = domainDao.queryDomainByDid(shareFromTargetDid);
		TenantLocalInfo info = new TenantLocalInfo(domain.name, null, domain.id, null);
    	invaliliateSelected(info);
		if(selectedTenent.size() > 0)
		{
			findViewById(R.id.iv_domain_wall_checked).setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Returns a new list filtered by tenant type on each call; it is empty before loading
	 * finishes.
	 */
	public List<TenantLocalInfo> getTenantList(TenantType type)
	{
		List<TenantLocalInfo> list = new ArrayList<TenantLocalInfo>();
		for (TenantLocalInfo info : localTenantInfoList) {
			if (info.getTenantType() == type) {
				list.add(info);
			}
		}
		return list;
	}

    /**
     * Both outcomes dismiss the progress dialog, then set RESULT_OK and finish. Success does this
     * only for a non-null result and also shows a done toast.
     */
    private class postShareLinkApiCallback extends BaseRestApiCallback<Void>{

        public postShareLinkApiCallback(Context context) {
            super(context);
        }

        @Override
        public void onSuccessActivityNotFinished(RestResult<Void> result) {
            super.onSuccessFragmentNotFinished(result);
            progress.dismiss();
            if(result != null)
            {
                MessageUtil.showToastWithoutMixpanel(BDDShareLinkActivity.this, R.string.abs_system_button_done);
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        }

        @Override
        public boolean onErrorActivityNotFinished(Exception e) {
            progress.dismiss();
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK,intent);
            finish();
            return super.onErrorFragmentNotFinished(e);
        }

    }
}
