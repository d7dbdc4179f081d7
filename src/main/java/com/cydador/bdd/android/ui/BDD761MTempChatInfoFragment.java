package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.os.Bundle;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.StringUtil;

/**
 * Group-info edit page reused for temporary chats: it changes the title, the subtitle and the
 * photo fallback; loading and saving are the group page's.
 */
public class BDD761MTempChatInfoFragment extends BDD710M1GroupInfoFragment {

    CoreApplication mApp;

    /**
     * Shown as the subtitle when given; otherwise the chat's display name is shown.
     */
    protected String domainName;

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated subclass injects no message util, and the name checks of the group page
        // report through it.
        if (errorMessageUtil == null) {
            errorMessageUtil = ErrorMessageUtil_.getInstance_(getActivity());
        }
    }

    /**
     * Runs after initViews, so the title and subtitle set here replace the group page's.
     */
    protected void afterView() {
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bdd_system_common_listItem_chatInfo);
            if (StringUtil.isNonEmpty(domainName)) {
                actionBar.setSubtitle(StringUtil.decorateSubTitle(domainName));
            } else {
                actionBar.setSubtitle(displayNameRetriever.obtainGroupNameForActionbarSubtitle(tid));
            }
        }

        // A chat without a photo of its own shows the one made for it by tid.
        DispGroupData cached = groupDao.queryMyDispGroupData(tid);
        if (cached == null || StringUtil.isEmpty(cached.getPhotoLargeUrl())) {
            BDDImageLoader.loadPhoto(mGroupHead, new GroupPhotoSource(tid, ImageSizeEnum.Large));
        }
    }
}
