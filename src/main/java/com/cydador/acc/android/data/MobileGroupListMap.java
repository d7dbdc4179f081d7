/*
 * Gathers a user's groups, pending invitations, join requests and tenant-to-app mappings, and
 * turns them into one flat GroupItem list for display. getGroupItemList builds that list once and
 * caches it. The remove methods then drop entries from both a source list and the cached list, so
 * they expect the cache to exist. The filter method builds fresh items from the member groups
 * only, and each item carries the app mappings for its tenant.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MobileGroupListMap implements Serializable {

	private static final long serialVersionUID = -33573415053587542L;
	/**
	 * The three source lists must all be set before getGroupItemList is first called, because it
	 * iterates each one without a null check.
	 */
	private List<UserTenantEbo> GroupList;
	
	private List<MemberReqEbo> InvitePendingList;
	
	private List<MemberReqEbo> JoinRequest;
	
	/**
	 * Cache built by getGroupItemList. The setters don't reset it, so it reflects the lists as
	 * they were when it was first built.
	 */
	private List<GroupItem> displayList;
	
	private List<TenantAppMapEbo> tenantAppMapList;
	
	public List<TenantAppMapEbo> getTenantAppMapList() {
		return tenantAppMapList;
	}

	public void setTenantAppMapList(List<TenantAppMapEbo> tenantAppMapList) {
		this.tenantAppMapList = tenantAppMapList;
	}

	public List<UserTenantEbo> getGroupList() {
		return GroupList;
	}

	public void setGroupList(List<UserTenantEbo> groupList) {
		GroupList = groupList;
	}

	public List<MemberReqEbo> getInvitePendingList() {
		return InvitePendingList;
	}

	public void setInvitePendingList(List<MemberReqEbo> invitePendingList) {
		InvitePendingList = invitePendingList;
	}

	public List<MemberReqEbo> getJoinRequest() {
		return JoinRequest;
	}
	
	

	public void setJoinRequest(List<MemberReqEbo> joinRequest) {
		JoinRequest = joinRequest;
	}

	/**
	 * Order in the result: join requests first, then pending invitations, then member groups, each
	 * in its source order. After clearAll the cache is empty but not null, so this returns an
	 * empty list rather than rebuilding.
	 */
	public List<GroupItem> getGroupItemList(){
		if (displayList == null) {
			displayList = new ArrayList<GroupItem>();
			for (Iterator<MemberReqEbo> it = JoinRequest.iterator(); it.hasNext();) {
				MemberReqEbo ebo = it.next();
				GroupItem groupItem = new GroupItem();
				groupItem.setEbo(ebo.tenantEbo);
				groupItem.setType(MobileGroupListMap.GroupType.JOIN_REQUEST);
				displayList.add(groupItem);
			}
			
			for (Iterator<MemberReqEbo> it = InvitePendingList.iterator(); it.hasNext();) {
				MemberReqEbo ebo = it.next();
				GroupItem groupItem = new GroupItem();
				groupItem.setEbo(ebo.tenantEbo);
				groupItem.setType(MobileGroupListMap.GroupType.PENDING_INVITATION);
				displayList.add(groupItem);
			}
			
			
			for (Iterator<UserTenantEbo> it = GroupList.iterator(); it.hasNext();) {
				UserTenantEbo ebo = it.next();
				GroupItem groupItem = new GroupItem();
				groupItem.setEbo(ebo.tenantEbo);
				groupItem.setType(MobileGroupListMap.GroupType.MY_GROUP);
				groupItem.setTenantAppMapList(getTenantAppMapListByTenantOid(ebo.tenantEbo.tenantOid));
				displayList.add(groupItem);
				
			}
			
		}
		
		return displayList;
	}
	
	/**
	 * Clears the lists in place rather than dropping them, so callers holding the same list
	 * objects see them emptied too.
	 */
	public void clearAll(){
		if (GroupList != null) {
			GroupList.clear();
		}
		if (JoinRequest != null) {
			JoinRequest.clear();
		}
		if (InvitePendingList != null) {
			InvitePendingList.clear();
		}
		if (displayList != null) {
			displayList.clear();
		}
		if (tenantAppMapList != null) {
			tenantAppMapList.clear();
		}
	}
	
	/**
	 * A null list counts as empty. The cached display list and the app mappings are not
	 * considered.
	 */
	public boolean isAllEmpty(){
		return isEmpty(JoinRequest) && isEmpty(InvitePendingList) && isEmpty(GroupList);
	}	
	
	public boolean isEmpty(List list) {
		return (list == null || list.size() == 0);
	}
	
	private int getIndexOfInvitePendingMemberEboByTid(int tenantOid) {
		int index = -1;
		for (Iterator<MemberReqEbo> it = InvitePendingList.iterator(); it.hasNext();) {
			MemberReqEbo ebo = it.next();
			if (ebo.tenantOid == tenantOid) {
				index = InvitePendingList.indexOf(ebo);
				break;
			}
		}
		return index;
	}
	
	private int getIndexOfJoinRequestListMemberEboByTid(int tenantOid) {
		int index = -1;
		for (Iterator<MemberReqEbo> it = JoinRequest.iterator(); it.hasNext();) {
			MemberReqEbo ebo = it.next();
			if (ebo.tenantOid == tenantOid) {
				index = JoinRequest.indexOf(ebo);
				break;
			}
		}
		return index;
	}	
	
	/**
	 * Expects displayList to be built. Display items are matched by reference to the invitation's
	 * tenantEbo, which works because getGroupItemList placed that same object in each item. The
	 * source entry is removed last because its index is read inside the loop.
	 */
	public void removePendingInvitationMemberReqEboByTenantOid(Integer tenantOid){
		int findMobileGroupListMapIndex = getIndexOfInvitePendingMemberEboByTid(tenantOid);
		if (findMobileGroupListMapIndex < 0) {
			return;
		}
		for (int i = 0; i < displayList.size(); i++) {
			if (displayList.get(i).getEbo() == InvitePendingList.get(findMobileGroupListMapIndex).tenantEbo) {
				displayList.remove(i);
			}
		}
		InvitePendingList.remove(findMobileGroupListMapIndex);
	}
	
	
	/**
	 * Same steps as the invitation removal, applied to the join request list.
	 */
	public void removeJoinRequestMemberReqEboByTenantOid(Integer tenantOid){
		int findMobileGroupListMapIndex = getIndexOfJoinRequestListMemberEboByTid(tenantOid);
		if (findMobileGroupListMapIndex < 0) {
			return;
		}
		for (int i = 0; i < displayList.size(); i++) {
			if (displayList.get(i).getEbo() == JoinRequest.get(findMobileGroupListMapIndex).tenantEbo) {
				displayList.remove(i);
			}
		}
		JoinRequest.remove(findMobileGroupListMapIndex);
	}	
	


	/**
	 * An inner class, so every item keeps a reference to the enclosing map, and serializing an
	 * item serializes that map as well.
	 */
	public class GroupItem implements Serializable{
		private static final long serialVersionUID = -5820394546643827458L;
		
		private MobileGroupListMap.GroupType type;
		
		private TenantEbo ebo;
		
		private String sectionTitle;
		
		private List<TenantAppMapEbo> tenantAppMapList;
		
		public MobileGroupListMap.GroupType getType() {
			return type;
		}
		public void setType(MobileGroupListMap.GroupType type) {
			this.type = type;
		}
		public TenantEbo getEbo() {
			return ebo;
		}
		public void setEbo(TenantEbo ebo) {
			this.ebo = ebo;
		}
		public String getSectionTitle() {
			return sectionTitle;
		}
		public void setSectionTitle(String sectionTitle) {
			this.sectionTitle = sectionTitle;
		}
		public void setTenantAppMapList(List<TenantAppMapEbo> tenantAppMapList) {
			this.tenantAppMapList = tenantAppMapList;
		}
		public List<TenantAppMapEbo> getTenantAppMapList() {
			return tenantAppMapList;
		}
		
	}	
	
	/** 0:MY_GROUP 1:PENDING_INVITATION 2:JOIN_REQUEST */
	public enum GroupType {
		/**
		 * Each value equals the constant's declaration position. getByValue maps 0 to 2 back to
		 * the constants and returns null for anything else.
		 */
		MY_GROUP(0), PENDING_INVITATION(1), JOIN_REQUEST(2);

		private final int value;
		GroupType(int value) {
		    this.value = value;
		}

		public int getValue() { return value; }
		
		public static GroupType getByValue(int value) {
		    switch (value) {
			case 0:
		        return GroupType.MY_GROUP;
			case 1:
		        return GroupType.PENDING_INVITATION;
			case 2:
		        return GroupType.JOIN_REQUEST;
		    }
		    return null;

		}
	}
	
	/**
	 * An empty constraint yields an empty list, not every group. Matching is a case-insensitive
	 * substring test on tenantName under the default locale, so 'ale' matches 'Sales Team'. The
	 * items are new objects, not the cached ones.
	 */
	public List<GroupItem> getFilterGroupList(CharSequence constraint) {
		String filterString = String.valueOf(constraint).toLowerCase(Locale.getDefault());
		List<GroupItem> filterList = new ArrayList<GroupItem>();
		
		if (filterString != null && !filterString.equals("")) {
			for (Iterator<UserTenantEbo> it = GroupList.iterator(); it.hasNext();) {
				UserTenantEbo ebo = it.next();
				if (ebo.tenantName.toLowerCase(Locale.getDefault()).contains(filterString)) {
					GroupItem groupItem = new GroupItem();
					groupItem.setEbo(ebo.tenantEbo);
					groupItem.setType(MobileGroupListMap.GroupType.MY_GROUP);
					groupItem.setTenantAppMapList(getTenantAppMapListByTenantOid(ebo.tenantEbo.tenantOid));
					filterList.add(groupItem);
				}
			}
		}
		return filterList;

	}

	/**
	 * Renames every entry with a matching tid, not just the first. Only UserTenantEbo.tenantName
	 * is written, and getFilterGroupList reads that field, so a renamed group matches by its new
	 * name.
	 */
	public void changeTenantName(String tid, String name) {
		for (Iterator<UserTenantEbo> iterator = GroupList.iterator(); iterator
				.hasNext();) {
			UserTenantEbo userTenantEbo = iterator.next();
			if (userTenantEbo.tid.equals(tid)) {
				userTenantEbo.tenantName = name;
			}
		}
	}
	
	/**
	 * Matches with equals on tenantEbo, unlike the reference test in the removal methods. Returns
	 * null when no request matches.
	 */
	public MemberReqEbo getJoinRequestMemberReqByTenantEbo(TenantEbo tenantEbo){
		for (Iterator<MemberReqEbo> it = JoinRequest.iterator(); it.hasNext();) {
			MemberReqEbo memberReqEbo = it.next();
			if (memberReqEbo.tenantEbo.equals(tenantEbo)){
				return memberReqEbo;
			}
		}
		return null;
	}

	public MemberReqEbo getInvitePendingMemberReqByTenantEbo(TenantEbo tenantEbo){
		for (Iterator<MemberReqEbo> it = InvitePendingList.iterator(); it.hasNext();) {
			MemberReqEbo memberReqEbo = it.next();
			if (memberReqEbo.tenantEbo.equals(tenantEbo)){
				return memberReqEbo;
			}
		}
		return null;
	}	
	
	/**
	 * Always returns a new list, empty when no mappings are set or none carry this tenantOid, so
	 * callers may add to or remove from it without touching the stored mappings.
	 */
	public List<TenantAppMapEbo> getTenantAppMapListByTenantOid(int tenantOid){
		List<TenantAppMapEbo> list = new ArrayList<TenantAppMapEbo>();
		if (tenantAppMapList == null){
			return list;
		}	
				
		for (Iterator<TenantAppMapEbo> it = tenantAppMapList.iterator(); it.hasNext();) {
			TenantAppMapEbo ebo = it.next();
		
			if (ebo.tenantOid == tenantOid){
				list.add(ebo);
			}
			
		}
		return list;
	}	
	
}
