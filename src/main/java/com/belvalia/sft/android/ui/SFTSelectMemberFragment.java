/*
 * Member picker built on BaseSelectMemberFragment that returns the chosen uids to its caller.
 * prepare sets up the action bar, a select-all checkbox cell, the search hint and the horizontal
 * strip, and allows an empty selection. bgLoad builds one SelectAssigneeData per member, sorted by
 * name and pre-checked when its uid is in selectUidList, from memberDao for tid when isAllMember
 * is true and from originUidList otherwise. onLoadingComplete also pushes each item to the
 * horizontal strip. onDoneClicked returns the checked uids under KEY_EXTRA_UID_LIST with
 * RESULT_OK, and starter opens the fragment for that result.
 */
package com.belvalia.sft.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvalia.bdd.R;
import com.belvalia.codegen.utils.CgUtils;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.ui.BaseSelectMemberFragment;
import com.cydador.bdd.android.ui.BaseSelectOptionFragment;
import com.cydador.bdd.android.ui.HzScrollViewProxy;
import com.cydador.bdd.android.ui.SelectAssigneeData;
import com.cydador.bdd.android.ui.SelectOptionItem;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SFTSelectMemberFragment extends BaseSelectMemberFragment {
	protected ArrayList<String> originUidList;
	protected ArrayList<String> selectUidList;

	protected MemberDao memberDao;

    protected GroupDao groupDao;

	protected Boolean isAllMember;
	/**
	 * extra key for get Select Member Result
	 */
	public static final String KEY_EXTRA_UID_LIST="KEY_EXTRA_UID_LIST";
	
	@Override
	protected void prepare() {
		// The subtitle uses the tenant name of tid when tid is non-empty, and that of did
		// otherwise.
		setCustomActionBar(getString(R.string.bdd_856m_1_header_chooseMembers),
				groupDao.getTenantName(StringUtil.isNonEmpty(tid)?tid:did),
				getString(R.string.bdd_system_common_btn_save));
		setDefaultCell(BaseSelectOptionFragment.DefaultCell.SELECT_ALL, null, getString(R.string.bdd_856m_2_btn_selectAll),
				BaseSelectOptionFragment.DefaultCellViewStyle.CHECKBOX);
		setPlaceholderTextOfSearchBar(getString(R.string.bdd_749m_1_hint_searchMembers));
		setHZScrollViewEnable(true);
		setAllowSelectEmpty(true);
	}

	@Override
	protected boolean isSelectedDefaultCellAlreadyChanged() {
		return false;
	}

	@Override
	protected void bgLoad() {
		// A null isAllMember is treated as false.
		if(isAllMember!=null&&isAllMember){
			List<Member> originMemberList =memberDao.getAllMemberByTid(tid);
			// An empty source is reported as a load error rather than as an empty result.
			if (originMemberList == null || originMemberList.size() == 0) {
				onLoadingComplete(null, new Exception("load data error"));
				return;
			}
			Collections.sort(originMemberList, comparator1);
			List<SelectOptionItem> contactList = new ArrayList<SelectOptionItem>();
			for (int j = 0; j < originMemberList.size(); j++)
				{
					Member contact = originMemberList.get(j);
					// Null members and members without a uid are dropped, so the list can be
					// shorter than originMemberList.
					if(contact==null || contact.uid==null)
					{
						continue;
					}
					SelectAssigneeData data = new SelectAssigneeData(did,tid, selectedTid);
					data.setUid(contact.uid);
					data.setName(contact.displayName);
					data.setUserType(contact.userType);
					if (selectUidList != null && selectUidList.size() > 0 && selectUidList.contains(contact.uid)) {
						data.setSelected(true);
					}
					contactList.add(data);
				}

			onLoadingComplete(contactList, null);
		}else{
			if (originUidList == null || originUidList.size() == 0) {
				onLoadingComplete(null, new Exception("load data error"));
				return;
			}
			// Sorts originUidList in place; each comparison looks up both user names, so one sort
			// runs the name lookup many times.
			Collections.sort(originUidList, comparator2);
			List<SelectOptionItem> contactList = new ArrayList<SelectOptionItem>();
			for (String uid : originUidList)
			{
				SelectAssigneeData data = new SelectAssigneeData(did,tid, selectedTid);
				data.setName(CgUtils.getUserName(getActivity(), tid, uid));
				data.setUid(uid);
				if (selectUidList != null && selectUidList.size() > 0 && selectUidList.contains(uid)) {
					data.setSelected(true);
				}

				contactList.add(data);
			}
			onLoadingComplete(contactList, null);
		}
	}

	@Override
	protected void onLoadingComplete(List<SelectOptionItem> result, Throwable error) {
		super.onLoadingComplete(result, error);
		// Returning here keeps the loop below away from the null result that bgLoad's error paths
		// pass in.
		if (error!=null) {
			return;
		}
		
		updateSelectedCountAndCustomActionbarViews();
		
		for(SelectOptionItem item:result)
		{
			// The proxy is fetched for each item and skipped when it is null, so items reach the
			// strip only when getHzScrollViewProxy returns a proxy.
			HzScrollViewProxy hzProxy=getHzScrollViewProxy();
			if (hzProxy != null) {
				hzProxy.handle(item);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onDoneClicked() {
		Intent intent=new Intent();
		intent.putExtra(KEY_EXTRA_UID_LIST, (ArrayList<String>)this.getCheckedItemUid());
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
	}
	
	@Override
	protected List<String> getAlreadySelectedUidList() {
		return selectUidList;
	}

	protected final Comparator<Member> comparator1 = new Comparator<Member>() {
		@Override
		public int compare(Member member1, Member member2) {
			return ComparisonUtils.compareAlphabetically(
					member1.displayName, member2.displayName);
		}
	};


	protected final Comparator<String> comparator2 = new Comparator<String>() {
		@Override
		public int compare(String uid1, String uid2) {
			return ComparisonUtils.compareAlphabetically(
					CgUtils.getUserName(getActivity(), tid, uid1), CgUtils.getUserName(getActivity(), tid, uid2));
		}
	};

	public static void starter(Activity activityContext, Bundle args) {
		Intent intent = new Intent(activityContext, SingleFragmentActivity_.class);
		intent.putExtra("args", args);
		intent.putExtra("fragmentClass", SFTSelectMemberFragment_.class.getCanonicalName());
		// The caller's onActivityResult must check request code 315 to pick up the uid list.
		activityContext.startActivityForResult(intent, 315);
	}
}
