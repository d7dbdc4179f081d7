/*
 * Builds the buddy picker list on a background call: the signed-in user first, then each buddy of
 * domain did. The entry whose uid equals uid is marked selected and recorded as the last click
 * position and option. The finished list, or any exception thrown while building it, is handed to
 * onLoadingComplete. prepare titles the screen with the display name of the domain.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.UserExt;
import com.cydador.bdd.android.data.cache.UserExtDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectBuddyFragment extends CommonSelectAbsFragment {

  protected BuddyAccountManager bam;

  protected UserExtDao userExtDao;

  protected BuddyDao buddyDao;

  protected SkyMobileSetting settings;

  DomainDao domainDao = DomainDao.INSTANCE;

  @Override
  protected void prepare() {
    super.prepare();
    String domainName = DisplayNameRetriever.INSTANCE.obtainDomainNameForActionbarSubtitle(did);
    setCustomActionBar(
        getString(R.string.bdd_856m_1_header_chooseBuddy),
        domainName,
        getString(R.string.bdd_system_common_btn_save));
    setPlaceholderTextOfSearchBar(getString(R.string.bdd_730m_1_hint_searchMembers));
  }

  @Override
  protected void bgLoad() {
    try {
      List<SelectOptionItem> list = new ArrayList<>();
      // The current user's record for this domain becomes the first entry. Any exception thrown
      // while building the list is caught below and reported with a null list.
      UserExt userExt = userExtDao.queryByUidDid(bam.getUid(), did);
      SelectMemberData selectMemberData = new SelectMemberData(did, tid, selectedTid);
      selectMemberData.setName(DisplayNameRetriever.INSTANCE.obtainUserDisplayName(userExt));
      selectMemberData.setUid(userExt.uid);

      if (uid != null && uid.equals(selectMemberData.getUid())) {
        selectMemberData.setSelected(true);
      }
      list.add(selectMemberData);

      // set current select option
      if (selectMemberData.isSelected()) {
        setLastClickPosition(list.indexOf(selectMemberData));
        setLastSelectOptionData(selectMemberData);
      }

      // Buddies are appended in the order the DAO returns them, so their positions start at 1.
      for (Buddy buddy : buddyDao.queryMyBuddyByDid(did)) {
        selectMemberData = new SelectMemberData(did, tid, selectedTid);
        selectMemberData.setName(buddy.getUserDispName());
        selectMemberData.setUid(buddy.getBuddyUserUid());
        if (uid != null && uid.equals(selectMemberData.getUid()))
          selectMemberData.setSelected(true);

        list.add(selectMemberData);

        // set current select option
        if (selectMemberData.isSelected()) {
          // The position comes from indexOf on the list built so far. For example, if the second
          // buddy matches, it is recorded at position 2.
          setLastClickPosition(list.indexOf(selectMemberData));
          setLastSelectOptionData(selectMemberData);
        }
      }

      // Success is signalled with a null exception; the failure path below passes a null list
      // instead.
      onLoadingComplete(list, null);

    } catch (Exception ex) {
      onLoadingComplete(null, ex);
    }
  }

}
