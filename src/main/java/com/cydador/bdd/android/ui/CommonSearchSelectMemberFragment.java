/*
 * Supplies member options for a search-and-select screen in two ways: the full member list of a
 * tenant read from the local cache, or results fetched by a REST search for large groups. The
 * tenant key is tid, falling back to did when tid is empty. Cached members are turned into
 * SelectMemberData items and sorted, and the item whose uid matches the uid field is pre-marked.
 * After the data is initialized, that same item is also added to the selection. Search results
 * become SelectAssigneeData items that also carry an oid and a photo URL.
 */
package com.cydador.bdd.android.ui;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.TenantUserMapExtSearchUserInGroupArgData;
import com.belvalia.bdd.api.android.data.UserInfoData;
import com.belvalia.bdd.api.android.resource.BDD899MRsc;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.util.MemberDisplayRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonSearchSelectMemberFragment extends CommonSearchSelectAbsFragment {

  protected CoreApplication mApp;

  protected GroupDao groupDao;

  protected MemberDao memberDao;

  @Override
  protected void prepare() {
    super.prepare();
    // An empty tid falls back to did, so tid "" with did "d1" shows the name for "d1"; the member
    // query below uses the same fallback.
    String tenantName = groupDao.getTenantName(StringUtil.isNonEmpty(tid) ? tid : did);
    setCustomActionBar(
        getString(R.string.bdd_856m_1_header_chooseMembers),
        tenantName,
        getString(R.string.bdd_system_common_btn_save));
    setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchMembers));
  }

  @Override
  public List<SelectOptionItem> prepareFullSmallGroupData() {
    List<Member> members = memberDao.getAllMemberByTid(
        StringUtil.isNonEmpty(tid) ? tid : did);
    List<SelectOptionItem> list = new ArrayList<>();
    for (Member m : members) {
      // Each item gets its own data object carrying did, tid and selectedTid, so options from one
      // screen share the same context.
      SelectMemberData selectMemberData = new SelectMemberData(did, tid, selectedTid);
      selectMemberData.setName(m.displayName);
      selectMemberData.setUid(m.uid);
      // A null uid leaves every item unselected; otherwise each cached member with an equal uid is
      // flagged.
      if (uid != null && uid.equals(selectMemberData.getUid())) {
        selectMemberData.setSelected(true);
      }
      list.add(selectMemberData);
    }
    // Sorting happens after the selected flag is set, so the flag travels with its item whatever
    // order results.
    Collections.sort(list, SelectMemberData.comparator);
    return list;
  }

  @Override
  public List<SelectOptionItem> filterBigGroupData(String query) {
    TenantUserMapExtSearchUserInGroupArgData arg = new TenantUserMapExtSearchUserInGroupArgData();
    arg.tid = tid;
    arg.userDispName = query;
    Ids ids = new Ids().tid(tid);
    BDD899MRsc resource = RestRscHolder.getObjectMap(BDD899MRsc.class);
    // The search is scoped by tid both in the argument and in the Ids, and the result is checked
    // before its page is read.
    RestResult<Page<UserInfoData>> result = resource.searchUserInGroupSync(arg, ids);
    if (result.isSuccess()) {
      List<UserInfoData> retList = result.getEntity().getList();
      // Display names are corrected in one batch against did before the items are built, so the
      // names shown come from this call's output.
      retList = MemberDisplayRetriever.INSTANCE.batchFixMemberDisplayName(did, retList, true);

      List<SelectOptionItem> searchResultList = new ArrayList<>();
      for (UserInfoData vo : retList) {
        // Entries without uid or userOid are skipped; a null userOid would otherwise throw on
        // intValue below.
        if (vo == null || vo.uid == null || vo.userOid == null)
          continue;
        SelectAssigneeData selectAssigneeData = new SelectAssigneeData(did, tid, selectedTid);
        selectAssigneeData.setUid(vo.uid);
        selectAssigneeData.setUserOid(vo.userOid.intValue());
        selectAssigneeData.setName(vo.getDisplayUserName());
        selectAssigneeData.setPhotoUrl(vo.getDisplayPhotoUrl());
        searchResultList.add(selectAssigneeData);
      }

      List<SelectOptionItem> list = new ArrayList<>(searchResultList);
      return list;
    }
    // A failed search yields an empty list rather than null, so the caller just shows no results.
    return new ArrayList<>();
  }

  @Override
  protected boolean supportBigGroup() {
    return true;
  }

  @Override
  protected void onDataInitialized() {
    super.onDataInitialized();
    // The preselected uid is only added if an item with that key exists; a member missing from the
    // data is silently ignored.
    if (uid != null) {
      SelectOptionItem memberItem = getItemByKey(uid);
      if (memberItem != null)
        addSelectedItem(memberItem);
    }
  }

}
