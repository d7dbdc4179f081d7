/*
 * List adapter for invite candidates. It keeps a full list and a filtered list of Data. The list
 * view sees only the filtered list, through getCount, getItem and getView; getTotalList returns
 * the full one. setTotalListFG resets both lists to copies of the input, setFilteredListFG
 * replaces only the shown list, and each change calls notifyDataSetChanged. Data holds one
 * contact, with static helpers that turn a selection into uid, name and email lists.
 */
package com.cydador.acc.android.ui.invitefriend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvalia.bdd.api.android.data.GroupMemberStateEnum;
import com.belvalia.bdd.api.android.data.UserMapStatusEnum;
import com.ralvovo.ama.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteEmailAdapter extends BaseAdapter {

    /**
     * Every candidate set by setTotalListFG.
     */
    private List<Data> mTotalList = new ArrayList<Data>();
    /**
     * Subset currently shown; any position passed to this adapter indexes into it.
     */
    private List<Data> mFilteredList = new ArrayList<Data>();
    Context mContext;
    LayoutInflater mLayoutInflater;

    @Override
    public int getCount() {
        return mFilteredList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFilteredList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Unboxes the Data id, which hasStableIds promises stays the same for an item across
        // changes.
        return getData(position).id;
    }

 @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and builds a new row only when none is passed;
        // either way setData fills it for this position.
        if (convertView == null) {
            convertView = InviteEmailItemView_.build(mContext);
        }

        InviteEmailItemView v = (InviteEmailItemView) convertView;
        final Data mData = getData(position);
        v.setData(mData);
        return convertView;
    }

    public Data getData(int position) {
        return (Data) mFilteredList.get(position);
    }

    /**
     * Copies the input into both lists, so later changes to the caller's list do not reach the
     * adapter, and the filter is reset to show everything.
     */
    void setTotalListFG(List<Data> totalList) {
        mTotalList = new ArrayList<Data>(totalList);
        mFilteredList = new ArrayList<Data>(totalList);
        notifyDataSetChanged();
    }

    void setFilteredListFG(List<Data> filteredList) {
        mFilteredList = new ArrayList<Data>(filteredList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changing it alters what getCount and getView report.
     */
    List<Data> getFilteredList() {
        return mFilteredList;
    }
    public List<Data> getTotalList() {
        return mTotalList;
    }

    public boolean hasStableIds() {
        return true;
    }

    public static class Data {


        /**
         * Public field that also has a getter and setter; both paths read and write the same
         * value.
         */
        public boolean skyUser = false;

        private Long id;
        private String name;
        private String subName;
        private String email;
        private GroupMemberStateEnum status;
        private String uid;
        private String mPhotoThumbnailUri;
        private UserMapStatusEnum mMapStatus;

        /**
         * Includes every entry, even those with no uid, so the result has one item per input.
         */
        public static List<String> getUids(List<Data> dataList){
            List<String> uids = new ArrayList<String>();
            for(Data d: dataList){
                uids.add(d.getUid());
            }
            return uids;
        }
        /**
         * Skips entries with a null or empty email, the same test getEmails uses, so the two lists
         * line up by index. For example, [A/a@x, B/no email, C/c@x] gives names [A, C] and emails
         * [a@x, c@x].
         */
        public static List<String> getNames(List<Data> dataList){
            List<String> names = new ArrayList<String>();
            for(Data d: dataList){
                String email = d.email;
                if(email ==null || email.isEmpty()){
                    continue;
                }
                names.add(d.getName());
            }
            return names;
        }
        public static List<String> getEmails(List<Data> dataList){
            List<String> emails = new ArrayList<String>();
            for(Data d: dataList){
                String email = d.email;
                if(email ==null || email.isEmpty()){
                    continue;
                }
                emails.add(d.getEmail());
            }
            return emails;
        }

        public Data() {
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean isSkyUser() {
            return skyUser;
        }

        public void setSkyUser(boolean skyUser) {
            this.skyUser = skyUser;
        }

        public GroupMemberStateEnum getStatus() {
            return status;
        }

        public void setStatus(GroupMemberStateEnum status) {
            this.status = status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setPhotoUri(String uri) {
            mPhotoThumbnailUri = uri;
        }

        public String getPhotoUri() {
            return mPhotoThumbnailUri;
        }

        /**
         * Returns the first entry whose email matches exactly. It returns null for a null or empty
         * email, a null or empty list, or no match.
         */
        public static Data findDataByEmail(String email, List<Data> dataList) {
            if(email ==null || email.isEmpty()  || dataList == null || dataList.isEmpty()){
                return null;
            }
            for(Data d: dataList){
                if(email.equals(d.email )){
                    return d;
                }
            }
            return null;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Data)) {
                return false;
            }
            // Equality uses only name and email; id, uid, status and the other fields are ignored,
            // so entries that differ only in those compare equal.
            Data itorData = (Data) o;
            return StringUtil.equals(this.name, itorData.name)
                    && StringUtil.equals(this.email, itorData.email);
        }

        @Override
        public int hashCode() {
            // Hashes on name first, then email, so equal objects get equal hashes. If both are
            // empty, a constant is used, so two such equal objects hash the same.
            if (!StringUtil.isEmpty(this.name)) {
                return this.name.hashCode();
            }
            if (!StringUtil.isEmpty(this.email)) {
                return this.email.hashCode();
            }
            return 0;
        }

        /**
         * Format is name/email; a null part prints as null.
         */
        public String toString(){
            return name+"/"+email;
        }

        public void setMapStatus(UserMapStatusEnum mapStatus) {
            mMapStatus = mapStatus;
        }

        public UserMapStatusEnum getMapStatus() {
            return mMapStatus;
        }
    }
}
