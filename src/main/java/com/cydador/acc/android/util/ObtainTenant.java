/*
 * Builds the list of chat targets a user can pick from for a domain did. It gathers postable,
 * non-temporary groups and all buddies from the local DAOs. Each starred target gets an extra
 * Starred copy, and the whole list is sorted by display name. collectedTenantMap buckets entries
 * by TenantType. The two collect*WithSeperator methods flatten those buckets into a mixed list of
 * Separator headers and entries, covering only the Group and Buddy types.
 */
package com.cydador.acc.android.util;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.UserType;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.util.ComparisonUtils;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ObtainTenant {

    @App
    protected CoreApplication app;
    @Bean
    protected GroupDao groupDao;
    @Bean
    protected BuddyDao buddyDao;
    @Bean
    protected DisplayNameRetriever displayNameRetriever;

    private final Comparator<TenantLocalInfo> tenantNameComparator = new Comparator<TenantLocalInfo>() {
        @Override
        public int compare(TenantLocalInfo lhs, TenantLocalInfo rhs) {
            return ComparisonUtils.compareAlphabetically(lhs.dispName, rhs.dispName);
        }
    };

    /**
     * The result mixes types in one name order, since sorting ignores type. Splitting by type
     * happens later, in collectedTenantMap.
     */
    public List<TenantLocalInfo> obtainAllTenantInfos(String did) throws SQLException {
        List<TenantLocalInfo> list = new ArrayList<TenantLocalInfo>();

        //region Group
        List<Group> groupList = this.groupDao.queryMyGroupByDid(did, false);

        for (Group tp : groupList) {
            // A group is kept only if UserType.canPost allows the member's type and flag and it is
            // not a temp chat.
            if (UserType.canPost(tp.groupUserType, tp.canPost) && !tp.isTempChat()) {
                list.add(new TenantLocalInfo(tp.getTenantName(), tp.getPhotoTinyUrl(), tp.tid,TenantType.Group));
                // The Starred copy repeats the name, photo and tid, so a starred group appears
                // both as Group and as Starred.
                if (tp.isStarred()) {
                    list.add(new TenantLocalInfo(tp.getTenantName(), tp.getPhotoTinyUrl(), tp.tid, TenantType.Starred));
                }
            }
        }
        //endregion
        //region Buddy
        List<Buddy> buddyList = this.buddyDao.queryMyBuddyByDid(did);
        for (Buddy buddy : buddyList) {
            // The display name and tiny photo path are resolved for each buddy; a starred buddy
            // repeats both lookups for its copy.
            list.add(new TenantLocalInfo(displayNameRetriever.obtainUserDisplayName(buddy.buddyUserUid, did, null),
                    app.getGeneralRsc().getUserPhotoPath(did, buddy.buddyUserUid, ImageSizeEnum.Tiny),
                    buddy.tid, TenantType.Buddy));
            if (buddy.isStarred()) {
                list.add(new TenantLocalInfo(displayNameRetriever.obtainUserDisplayName(buddy.buddyUserUid, did, null),
                        app.getGeneralRsc().getUserPhotoPath(did, buddy.buddyUserUid, ImageSizeEnum.Tiny),
                        buddy.tid, TenantType.Starred));
            }
        }
        //endregion

        Collections.sort(list, tenantNameComparator);
        return list;
    }


    /**
     * Within each bucket, entries keep their input order. The EnumMap iterates in declaration
     * order (Group, Buddy, Starred, None) whatever the insertion order. A type with no entries
     * gets no key, and empty input gives an empty map.
     */
    public Map<TenantType, List<TenantLocalInfo>> collectedTenantMap(List<TenantLocalInfo> raw) {
        Map<TenantType, List<TenantLocalInfo>> countMap = new EnumMap<TenantType, List<TenantLocalInfo>>(TenantType.class);
        List<TenantLocalInfo> list;
        for (TenantLocalInfo info : raw) {
            TenantType type = info.getTenantType();
            if (countMap.get(type) == null) {
                list = new ArrayList<TenantLocalInfo>();
                countMap.put(type, list);
            }
            countMap.get(info.getTenantType()).add(info);
        }
        return countMap;
    }

    /**
     * Keeps entries whose lowercased name passes StringUtil.isContained against the lowercased
     * query, then emits a header and its entries for Group and then Buddy only. Starred and None
     * entries never reach the output. The query and every display name must be non-null because
     * toLowerCase is called on them.
     */
    public List<Object> collectTenantWithSeperator(List<TenantLocalInfo> list, CharSequence s) {
        List<TenantLocalInfo> selectedList = new ArrayList<TenantLocalInfo>();
        for (TenantLocalInfo info : list) {
            if (StringUtil.isContained(info.getDispName().toLowerCase(), s.toString().toLowerCase())) {
                selectedList.add(info);
            }
        }
        List<Object> objList = new ArrayList<Object>();

        Map<TenantType, List<TenantLocalInfo>> map = collectedTenantMap(selectedList);
        for (Map.Entry<TenantType, List<TenantLocalInfo>> entry : map.entrySet()) {
            if (entry.getKey() == TenantType.Group) {
                Separator sep = new Separator();
                // The header's count is the bucket size, and the bucket's entries follow right
                // after it.
                sep.count = entry.getValue().size();
                sep.id = R.string.bdd_857m_1_separator_groups;
                objList.add(sep);
                List<TenantLocalInfo> tList = entry.getValue();
                objList.addAll(tList);
            } else if (entry.getKey() == TenantType.Buddy) {
                Separator sep = new Separator();
                sep.count = entry.getValue().size();
                sep.id = R.string.bdd_857m_1_separator_buddies;
                objList.add(sep);
                List<TenantLocalInfo> tList = entry.getValue();
                objList.addAll(tList);
            }
        }
        return objList;
    }

    /**
     * Same grouping with no filter. For example, [A (Group), A (Starred), B (Buddy)] gives [groups
     * header with count 1, A, buddies header with count 1, B]; the Starred copy is dropped.
     */
    public List<Object> collectAllTenantWithSeperator(List<TenantLocalInfo> list) {
        List<Object> objList = new ArrayList<Object>();
        Map<TenantType, List<TenantLocalInfo>> map = collectedTenantMap(list);
        for (Map.Entry<TenantType, List<TenantLocalInfo>> entry : map.entrySet()) {
            if (entry.getKey() == TenantType.Group) {
                Separator sep = new Separator();
                sep.count = entry.getValue().size();
                sep.id = R.string.bdd_857m_1_separator_groups;
                objList.add(sep);
                List<TenantLocalInfo> tList = entry.getValue();
                objList.addAll(tList);
            } else if (entry.getKey() == TenantType.Buddy) {
                Separator sep = new Separator();
                sep.count = entry.getValue().size();
                sep.id = R.string.bdd_857m_1_separator_buddies;
                objList.add(sep);
                List<TenantLocalInfo> tList = entry.getValue();
                objList.addAll(tList);
            }
        }
        return objList;
    }

    /**
     * Section header. It is a non-static inner class, so creating one needs an ObtainTenant
     * instance. id holds a string resource for the label.
     */
    public class Separator {
        public int count;
        public int id;
    }

    public static class TenantLocalInfo {

        private String dispName;
        private String dispPhotoUrl;
        private String tid;
        private TenantType tenantType;

        {
            // This initializer runs before either constructor body, so the three-argument
            // constructor, or a null type, leaves the type as None.
            tenantType = TenantType.None;
        }

        public TenantLocalInfo(String name, String url, String tid) {
            this.dispName = name;
            this.dispPhotoUrl = url;
            this.tid = tid;
        }

        public TenantLocalInfo(String name, String url, String tid, TenantType type) {
            this.dispName = name;
            this.dispPhotoUrl = url;
            this.tid = tid;
            if (type != null) {
                this.tenantType = type;
            }
        }

        public String getDispName() {
            return dispName;
        }

        public String getDispPhotoUrl() {
            return dispPhotoUrl;
        }

        public String getTid() {
            return tid;
        }

        public TenantType getTenantType() {
            return tenantType;
        }


    }


    /**
     * Declaration order fixes the order in which the EnumMap yields sections, so Group headers
     * always come before Buddy headers.
     */
    public enum TenantType {
        Group, Buddy, Starred, None
    }

}
