package com.belvalia.codegen.context;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belvalia.codegen.meta.CgButton;
import com.belvalia.codegen.meta.CgFunction;
import com.belvalia.codegen.meta.CgPage;

/**
 * What a generated page needs from the activity that hosts it: the tenant, permissions,
 * navigation to other pages, the title and the loading effect. Every activity that shows a
 * CgBaseFragment must implement it.
 */
public interface CgContext {

    String getTenantId();

    Boolean hasUpdatePermission(CgFunction pageFunction);

    /**
     * Shows the page pageId of app appCode; intent carries its arguments (or the result for a
     * page that is already shown) and requestCode is passed on as the result code.
     */
    void goToNextPage(Fragment currentFragment, String appCode, String pageId, Intent intent, int requestCode);

    /**
     * Like the pageId overload, with the next page, its instance mode and query fields taken from
     * the button.
     */
    void goToNextPage(Fragment currentFragment, String appCode, CgButton button, Intent intent, int requestCode);

    void goToNextPage(Fragment currentFragment, CgPage cgPage, Intent intent, int requestCode);

    void goBack();

    void setPageTitle(int titleResourceId);

    /**
     * While true, the next page is always shown as a new page, even when it is the current page
     * or one in the back stack.
     */
    void isNewInstance(boolean b);

    void startLoadingEffect(Fragment fragment);

    void stopLoadingEffect(Fragment fragment);

    Fragment getCurrentFragment();

    void startActivity(Intent intent, int requestCode);

    boolean isActionBarAccessible();
}
