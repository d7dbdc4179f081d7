/*
 * Hosts one WebFragment in R.id.content under an action bar whose title and subtitle come from
 * fields. afterViews builds the fragment directly from url when curSvc or tid is empty. Otherwise
 * it first fetches a SkyUserInfo in the background, then builds the fragment with that info and
 * waits for its initialized callback before loading url. Request headers combine the provider's
 * headers, the tenant id and any extra headers. The edit menu item is shown only when showMenu is
 * set and the user is owner or admin of the group.
 */
package com.cydador.acc.android.ui;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BelvaLiaHeaderProvider;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BDD783MDomainInfoSettingFragment_;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.ui.WebFragment;
import com.ralvovo.ama.ui.WebFragment_;
import com.ralvovo.ama.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SingleWebFragmentActivity extends AccActivity implements WebFragment.OnInitializedListener {
    private static final Logger logger = LoggerFactory.getLogger(SingleWebFragmentActivity.class);
    /**
     * This class's own code never assigns these fields, so they must be set before onCreate and
     * afterViews use them.
     */
    CoreApplication app;
    GroupDao        groupDao;
    BelvaLiaHeaderProvider headerProvider;

    String tid;

    String curSvc;

    String url;

    String title;

    String subTitle;

    /**
     * By default the subtitle is shown and the menu is hidden.
     */
    boolean showSubTitle = true;

    SkyUserInfo skyUserInfo;

    boolean showMenu = false;

    /**
     * These headers are applied last in buildHeaderMap, so they win over provided headers that use
     * the same key.
     */
    HashMap<String, String> headers;

    private WebFragment webFragment;

    FrameLayout content;

    MenuItem            editMenuItem;

    void homeSelected() {
        onBackPressed();
    }

    void onEditClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("tid", tid);
        // Passes tid under the key "tid" to the domain-info setting fragment and starts it with
        // request code 0.
        SingleFragmentActivity_.intent(this).fragmentClass(BDD783MDomainInfoSettingFragment_.class.getCanonicalName()).args(bundle).startForResult(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        // The home button shows as an up arrow without an icon; homeSelected treats it as a back
        // press.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(title);
        // The subtitle is only computed when shown, since getSubtitle may query groupDao.
        if (showSubTitle) actionBar.setSubtitle(getSubtitle());
    }

    private String getSubtitle() {
        // An explicit subTitle comes first; with no tid the app name is used, and both are
        // decorated. Otherwise the tenant name from groupDao is returned undecorated.
        if (subTitle != null) return StringUtil.decorateSubTitle(subTitle);
        if (tid == null) return StringUtil.decorateSubTitle(getString(R.string.app_name));
        else return groupDao.getTenantName(tid);
    }

    void afterViews() {
        initWebView();
    }

    private void initWebView() {
        // A user-info query needs both curSvc and tid; if either is empty the page loads from url
        // without user info.
        if (StringUtil.isEmpty(curSvc) || StringUtil.isEmpty(tid)) {
            initWebFragment();
            return;
        }

        getSkyUserInfo();
    }

    private void initWebFragment() {
        // Without user info the fragment is given url directly. With user info it is built without
        // url, and onWebFragmentInitialized loads url once the fragment reports it is ready.
        if (skyUserInfo == null) {
            webFragment = WebFragment_.builder().url(url).headers(buildHeaderMap()).build();
            replaceFragment();
            return;
        }
        webFragment = WebFragment_.builder().headers(buildHeaderMap()).skyUserInfo(skyUserInfo).build();
        webFragment.setInitedListener(this);
        replaceFragment();
    }

    private HashMap<String, String> buildHeaderMap() {
        Ids ids = new Ids().tid(tid);
        // Later puts override earlier ones: provider headers first, then tenant_id from
        // skyUserInfo, then headers. For example, a tenant_id entry in headers replaces the value
        // taken from skyUserInfo.
        Map<String, String> headerMap = headerProvider.getProvidedHeaders(ids);
        if (skyUserInfo != null) {
            headerMap.put("tenant_id", skyUserInfo.getTenantId());
        }
        if (headers != null) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                headerMap.put(headerEntry.getKey(), headerEntry.getValue());
            }
        }
        // The copy gives the HashMap type that the fragment builder takes.
        return new HashMap<>(headerMap);
    }

    private void replaceFragment() {
        // commitAllowingStateLoss lets the replace happen even when the async result arrives after
        // the state is saved, at the cost that the change can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, webFragment).commitAllowingStateLoss();
    }

    @Override
    public void onWebFragmentInitialized() {
        // Loads url only now, once the fragment built with user info is ready.
        webFragment.reload(url);
    }

    private void getSkyUserInfo() {
        AccAsyncTask<Void, Void, SkyUserInfo> accAsyncTask = new AccAsyncTask<Void, Void, SkyUserInfo>(this) {
            @Override
            protected SkyUserInfo doInBackground(Void... params) {
                // This is a blocking call on the background thread; on failure it reports the
                // exception through cancelOnException and returns null.
                RestResult<SkyUserInfo> skyUserInfoRestResult = app.getGeneralRsc().invokeAPI(curSvc, tid);

                if (skyUserInfoRestResult.isSuccess()) {
                    return skyUserInfoRestResult.getEntity();
                }

                cancelOnException(skyUserInfoRestResult.getRestException());
                return null;
            }

            @Override
            protected void onPostExecute(SkyUserInfo result) {
                super.onPostExecute(result);

                // A null result keeps the previous skyUserInfo, and the fragment is still built,
                // so the page loads with or without user info.
                if (result == null) {
                    logger.debug("not get user info from server.");
                } else {
                    skyUserInfo = result;
                }

                initWebFragment();
            }

            @Override
            protected void onCancelled(Exception ex) {
                super.onCancelled(ex);
            }
        };

        accAsyncTask.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page reloads from url on every resume once a fragment exists; before afterViews
        // builds one, nothing is loaded here.
        if (webFragment != null) webFragment.loadUrl(url);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (showMenu) {
            // The group data is queried each time the menu is prepared; the item is visible only
            // if data for tid exists and its user type is owner or admin.
            final DispGroupData dispGroupData = groupDao.queryMyDispGroupData(tid);
            boolean isEditVisible = dispGroupData != null && UserType.identifyOwnerAdmin(dispGroupData.getGroupUserType());
            editMenuItem.setVisible(isEditVisible);
        } else {
            editMenuItem.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
