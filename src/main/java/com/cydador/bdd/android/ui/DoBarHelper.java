package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.util.StringUtil;

/**
 * Sets the title and subtitle of the action bar of the page a fragment is shown in. The default
 * subtitle is the name of a domain, the current one unless another is given; a tid gives the
 * group's name. Nothing happens for a detached fragment or a page without an action bar.
 */
public class DoBarHelper {

    public static void setTitle(Fragment fragment, int titleResId) {
        if (fragment.isAdded()) {
            setTitle(fragment, fragment.getString(titleResId));
        }
    }

    public static void setTitle(Fragment fragment, String title) {
        ActionBar actionBar = getActionBar(fragment.getActivity());
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    /**
     * The group's name as the subtitle.
     */
    public static void setSubtitle(Fragment fragment, String tid) {
        if (StringUtil.isEmpty(tid)) {
            return;
        }
        setSubtitleText(fragment.getActivity(), DisplayNameRetriever.INSTANCE.obtainGroupNameForActionbarSubtitle(tid));
    }

    public static void setDefaultSubtitle(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            setDefaultSubtitle(activity, SkyMobileSetting_.getInstance_(activity).getCurrentDomainId());
        }
    }

    public static void setDefaultSubtitle(Fragment fragment, String did) {
        setDefaultSubtitle(fragment.getActivity(), did);
    }

    public static void setDefaultSubtitle(Activity activity, String did) {
        if (activity == null || StringUtil.isEmpty(did)) {
            return;
        }
        setSubtitleText(activity, DisplayNameRetriever.INSTANCE.obtainDomainNameForActionbarSubtitle(did));
    }

    private static void setSubtitleText(Activity activity, String subtitle) {
        ActionBar actionBar = getActionBar(activity);
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setSubtitle(subtitle);
        }
    }

    private static ActionBar getActionBar(Activity activity) {
        return activity == null ? null : activity.getActionBar();
    }
}
