/*
 * Read-only chat info preview for temp chats. It reuses the group info preview and changes only
 * the title, the edit action, the name and the photo.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD761MTempChatInfoPreviewFragment
        extends BDD710M1GroupInfoPreviewFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDD761MTempChatInfoPreviewFragment.class);

    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    @Override
    protected void initActionBar(String actionTitle) {
        super.initActionBar(actionTitle);

        // The title is set after super, so it replaces whatever title the base set.
        setActionBarTitle(R.string.bdd_system_common_listItem_chatInfo);
    }

    @Override
    void onEditClicked() {
        // Edit does nothing until dispGroupData is loaded. Once it is, edit opens the temp chat
        // editor with tid and the group's user type.
        if(dispGroupData != null) {
            Starter.startTempChatInfo(getActivity(), tid, dispGroupData.getGroupUserType());
        }
    }

    @Override
    protected void setTenantName(String name) {
        // The name argument is ignored; the name comes from displayNameRetriever by the group's
        // tid, so dispGroupData must be non-null here.
        mGroupName.setText(displayNameRetriever.obtainGroupName(dispGroupData.getTid()));
    }

    @Override
    protected void setPhoto(String photo) {
        // A photo that StringUtil reports as non-empty goes through the base; otherwise the group
        // photo is loaded by tid at Large size.
        if(StringUtil.isNonEmpty(photo))
            super.setPhoto(photo);
        else
            BDDImageLoader.loadPhoto(mGroupHead, new GroupPhotoSource(tid, ImageSizeEnum.Large));
    }
}
