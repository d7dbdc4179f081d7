/*
 * Query criteria for AppVersion rows, with a value, value list and operator per column, all null
 * until set. The two time columns also carry From and To bounds. The constructor makes versionOid,
 * descending, the default order through the inherited orderBy and ascendant fields.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.Date;
import java.util.List;

public abstract class AppVersionCoreQueryBean extends BaseQueryBean {
    public Integer versionOid = null;
    public List<Integer> versionOidValues = null;
    public QueryOperEnum versionOidOper = null;

    public ClientTypeEnum clientType = null;
    public List<ClientTypeEnum> clientTypeValues = null;
    public QueryOperEnum clientTypeOper = null;

    public String appVersion = null;
    public List<String> appVersionValues = null;
    public QueryOperEnum appVersionOper = null;

    /**
     * A single String here, whereas AppVersionCoreEbo stores iosVersionList as a list of strings.
     */
    public String iosVersionList = null;
    public List<String> iosVersionListValues = null;
    public QueryOperEnum iosVersionListOper = null;

    public VersionTypeEnum versionType = null;
    public List<VersionTypeEnum> versionTypeValues = null;
    public QueryOperEnum versionTypeOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * From and To bound createTime separately from the exact value and the value list above;
     * updateTime has the same pair.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo  = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo  = null;
    public QueryOperEnum updateTimeOper = null;

    public DeviceStatusEnum status = null;
    public List<DeviceStatusEnum> statusValues = null;
    public QueryOperEnum statusOper = null;

    public T3File desktopApp = null;
    public List<T3File> desktopAppValues = null;
    public QueryOperEnum desktopAppOper = null;

    public String desktopAppChecksum = null;
    public List<String> desktopAppChecksumValues = null;
    public QueryOperEnum desktopAppChecksumOper = null;

    protected AppVersionCoreQueryBean() {
        // A default only: callers can overwrite orderBy and ascendant after construction.
        this.orderBy = "versionOid";
        this.ascendant = false;
    }
}
