package com.cydador.acc.android.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.activity.CgContextActivity_;
import com.belvalia.codegen.context.CgContext;
import com.belvalia.codegen.fragment.CgBaseFragment;
import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyUserInfo;
import com.ralvovo.ama.util.StringUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SingleFragmentActivity for a fragment made of generated pages (for example a composite of an
 * app's lists): it is their CgContext. The permissions and tenant of the app come from its
 * SkyUserInfo, passed in or loaded for the tenant of the fragment's arguments; further pages open
 * in CgContextActivity.
 */
@EActivity
public class SingleFragmentCgActivity extends SingleFragmentActivity implements CgContext {

    private static final Logger logger = LoggerFactory.getLogger(SingleFragmentCgActivity.class);

    /**
     * Pages opened from here come back with this request code; the result goes to the fragment.
     */
    private static final int REQUEST_CG_PAGE = 0;

    /**
     * Title of the page; shown when given, or when showPageTitle asks for the page's own title.
     */
    @Extra
    protected String cgPageTitle;

    /**
     * Shows the titles the generated pages set.
     */
    @Extra
    protected boolean showPageTitle;

    @Extra
    protected String appCode;

    @Extra
    protected SkyUserInfo skyUserInfo;

    /**
     * Tenant of the pages: "tid" of the arguments, else their "did".
     */
    private String unifyId;

    /**
     * Pages always open as new pages here, so the flag is only kept.
     */
    private boolean isNewInstance = false;

    /**
     * The page that opened the last page in CgContextActivity; it gets that page's result.
     */
    private Fragment pageRequester;

    @AfterInject
    protected void afterInject() {
        if (args != null) {
            unifyId = args.getString("tid");
            if (StringUtil.isEmpty(unifyId)) {
                unifyId = args.getString("did");
            }
        }
        if (StringUtil.isEmpty(unifyId) && skyUserInfo != null) {
            unifyId = skyUserInfo.getTenantId();
        }
        if (StringUtil.isEmpty(unifyId)) {
            unifyId = settings.getCurrentDomainId();
        }
    }

    @AfterViews
    protected void afterViews() {
        if (StringUtil.isNonEmpty(cgPageTitle)) {
            setTitle(cgPageTitle);
        }
        if (skyUserInfo == null && StringUtil.isNonEmpty(appCode) && StringUtil.isNonEmpty(unifyId)) {
            queryForSkyUserInfo(unifyId);
        }
    }

    /**
     * Loads the app's SkyUserInfo (menus and permissions) for the tenant.
     */
    @Background
    protected void queryForSkyUserInfo(String unifyId) {
        Ids ids = new Ids().tid(unifyId);
        RestResult<SkyUserInfo> result = "ccn".equals(appCode)
                ? CoreApplication_.getInstance().getGeneralRsc().getSkyUserInfoForMobile(appCode, ids)
                : CoreApplication_.getInstance().getGeneralRsc().getSkyUserInfo(appCode, ids);
        if (result.isSuccess()) {
            final SkyUserInfo loaded = result.getEntity();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    skyUserInfo = loaded;
                }
            });
        } else {
            logger.warn("queryForSkyUserInfo() failed, appCode: " + appCode + ", tid: " + unifyId);
        }
    }

    //============================
    // CgContext
    //============================

    @Override
    public String getTenantId() {
        if (skyUserInfo != null && StringUtil.isNonEmpty(skyUserInfo.getTenantId())) {
            return skyUserInfo.getTenantId();
        }
        return unifyId;
    }

    @Override
    public Boolean hasUpdatePermission(CgFunction pageFunction) {
        return skyUserInfo != null && skyUserInfo.hasUpdatePermission(pageFunction.getFullFunctionCode());
    }

    @Override
    public void goToNextPage(Fragment currentFragment, String appCode, String pageId, Intent intent, int requestCode) {
        startPage(currentFragment, appCode, pageId, intent);
    }

    @Override
    public void goToNextPage(Fragment currentFragment, String appCode, CgButton button, Intent intent, int requestCode) {
        startPage(currentFragment, appCode, button.getNextPageId(), intent);
    }

    @Override
    public void goToNextPage(Fragment currentFragment, CgPage cgPage, Intent intent, int requestCode) {
        startPage(currentFragment, cgPage.getApp().getAppCode(), cgPage.getPageId(), intent);
    }

    /**
     * Every further page opens in CgContextActivity; going back to the page it came from ends it
     * with the result for this page.
     */
    private void startPage(Fragment currentFragment, String nextAppCode, String pageId, Intent intent) {
        pageRequester = currentFragment;
        String fromPageId = null;
        if (currentFragment instanceof CgBaseFragment && ((CgBaseFragment) currentFragment).getCgPage() != null) {
            fromPageId = ((CgBaseFragment) currentFragment).getCgPage().getPageId();
        }
        CgContextActivity_.intent(this)
                .appCode(nextAppCode)
                .toPageId(pageId)
                .fromPageId(fromPageId)
                .pageArgs(intent != null ? intent.getExtras() : null)
                .skyUserInfo(skyUserInfo)
                .startForResult(REQUEST_CG_PAGE);
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void setPageTitle(int titleResourceId) {
        // A given title stays; the pages' own titles only when asked for.
        if (StringUtil.isEmpty(cgPageTitle) && showPageTitle && titleResourceId != 0) {
            setTitle(getString(titleResourceId));
        }
    }

    @Override
    public void isNewInstance(boolean b) {
        this.isNewInstance = b;
    }

    @Override
    public Fragment getCurrentFragment() {
        return super.getCurrentFragment();
    }

    @Override
    public void startActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isActionBarAccessible() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pages were opened by this activity for a page of the fragment, which gets the result;
        // the other results (a widget's picker, started through startActivity(Intent, int)) go to the page.
        if (requestCode == REQUEST_CG_PAGE && pageRequester != null && pageRequester.isAdded()) {
            pageRequester.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode != REQUEST_CG_PAGE && getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }
}
