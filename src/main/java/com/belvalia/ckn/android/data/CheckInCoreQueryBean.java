/*
 * Carries search criteria for check-in records: each column has a single value, a list of values
 * and a QueryOperEnum operator, and each Date column also has From and To bounds. Every criterion
 * starts null. The protected constructor resets the inherited orderBy and ascendant sort settings,
 * and only subclasses such as CheckInQueryBean can be created. Employee and department criteria
 * come along as nested query beans.
 */
package com.belvalia.ckn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Core EBO/QueryBean for CheckIn
 *
 */
public abstract class CheckInCoreQueryBean extends BaseQueryBean {

    /**
     * Ebo.checkOid: Integer
     */
    public Integer checkOid = null;

    /**
     * List-valued counterpart of checkOid; every column below repeats this value, list and
     * operator triple under the same naming pattern.
     */
    public List<Integer> checkOidValues = null;
    /**
     * Operator paired with the checkOid criteria; it stays null like every other field until a
     * caller sets it.
     */
    public QueryOperEnum checkOidOper = null;

    /**
     * Ebo.inGeoPoint: GeoPoint
     */
    public GeoPoint inGeoPoint = null;

    public List<GeoPoint> inGeoPointValues = null;
    public QueryOperEnum inGeoPointOper = null;

    /**
     * Ebo.inGeoAddress: String
     */
    public String inGeoAddress = null;

    public List<String> inGeoAddressValues = null;
    public QueryOperEnum inGeoAddressOper = null;

    /**
     * Ebo.inGeoPlace: String
     */
    public String inGeoPlace = null;

    public List<String> inGeoPlaceValues = null;
    public QueryOperEnum inGeoPlaceOper = null;

    /**
     * Ebo.inTime: Date
     */
    public Date inTime = null;

    public List<Date> inTimeValues = null;
    /**
     * Lower bound of an inTime range, with inTimeTo as the upper bound; only inTime, outTime,
     * createTime and updateTime get such a From/To pair.
     */
    public Date inTimeFrom = null;
    /**
     * Nothing here checks that inTimeFrom precedes inTimeTo or that both are set.
     */
    public Date inTimeTo = null;
    public QueryOperEnum inTimeOper = null;

    /**
     * Ebo.outGeoPoint: GeoPoint
     */
    public GeoPoint outGeoPoint = null;

    public List<GeoPoint> outGeoPointValues = null;
    public QueryOperEnum outGeoPointOper = null;

    /**
     * Ebo.outGeoAddress: String
     */
    public String outGeoAddress = null;

    public List<String> outGeoAddressValues = null;
    public QueryOperEnum outGeoAddressOper = null;

    /**
     * Ebo.outGeoPlace: String
     */
    public String outGeoPlace = null;

    public List<String> outGeoPlaceValues = null;
    public QueryOperEnum outGeoPlaceOper = null;

    /**
     * Ebo.outTime: Date
     */
    public Date outTime = null;

    public List<Date> outTimeValues = null;
    public Date outTimeFrom = null;
    public Date outTimeTo = null;
    public QueryOperEnum outTimeOper = null;

    /**
     * Ebo.remark: String
     */
    public String remark = null;

    public List<String> remarkValues = null;
    public QueryOperEnum remarkOper = null;

    /**
     * Ebo.images: T3FileSet
     */
    public T3FileSet images = null;

    /**
     * Even the file-set columns images and attFiles get list and operator fields, typed as
     * List<T3FileSet>.
     */
    public List<T3FileSet> imagesValues = null;
    public QueryOperEnum imagesOper = null;

    /**
     * Ebo.attFiles: T3FileSet
     */
    public T3FileSet attFiles = null;

    public List<T3FileSet> attFilesValues = null;
    public QueryOperEnum attFilesOper = null;

    /**
     * Ebo.checkState: CheckStateEnum
     */
    public CheckStateEnum checkState = null;

    /**
     * Holds CheckStateEnum constants, so several states can be given at once.
     */
    public List<CheckStateEnum> checkStateValues = null;
    public QueryOperEnum checkStateOper = null;

    /**
     * Ebo.depOid: Integer
     */
    public Integer depOid = null;

    public List<Integer> depOidValues = null;
    public QueryOperEnum depOidOper = null;

    /**
     * Ebo.empOid: Integer
     */
    public Integer empOid = null;

    public List<Integer> empOidValues = null;
    public QueryOperEnum empOidOper = null;

    /**
     * Ebo.createUserOid: Integer
     */
    public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    /**
     * Ebo.createTime: Date
     */
    public Date createTime = null;

    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    /**
     * Ebo.updateTime: Date
     */
    public Date updateTime = null;

    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    /**
     * Ebo.empId: String
     */
    public String empId = null;

    public List<String> empIdValues = null;
    public QueryOperEnum empIdOper = null;

    /**
     * Ebo.depName: String
     */
    public String depName = null;

    public List<String> depNameValues = null;
    public QueryOperEnum depNameOper = null;

    /**
     * Ebo.reportTarget: ReportTargetEnum
     */
    public ReportTargetEnum reportTarget = null;

    public List<ReportTargetEnum> reportTargetValues = null;
    public QueryOperEnum reportTargetOper = null;

    /**
     * Ebo.duration: String
     */
    public String duration = null;

    public List<String> durationValues = null;
    public QueryOperEnum durationOper = null;

    /**
     * Ebo.remark4Rpt: String
     */
    public String remark4Rpt = null;

    public List<String> remark4RptValues = null;
    public QueryOperEnum remark4RptOper = null;

    /**
     * Ebo.checkState4Web: CheckState4WebEnum
     */
    public CheckState4WebEnum checkState4Web = null;

    /**
     * The web state criterion is separate from checkState and uses CheckState4WebEnum, whose
     * constants include All.
     */
    public List<CheckState4WebEnum> checkState4WebValues = null;
    public QueryOperEnum checkState4WebOper = null;

    /**
     * Ebo.inDispPlace: String
     */
    public String inDispPlace = null;

    public List<String> inDispPlaceValues = null;
    public QueryOperEnum inDispPlaceOper = null;

    /**
     * Ebo.outDispPlace: String
     */
    public String outDispPlace = null;

    public List<String> outDispPlaceValues = null;
    public QueryOperEnum outDispPlaceOper = null;

    /**
     * Ebo.domainInTime4Rpt: String
     */
    public String domainInTime4Rpt = null;

    public List<String> domainInTime4RptValues = null;
    public QueryOperEnum domainInTime4RptOper = null;

    /**
     * Ebo.domainOutTime4Rpt: String
     */
    public String domainOutTime4Rpt = null;

    public List<String> domainOutTime4RptValues = null;
    public QueryOperEnum domainOutTime4RptOper = null;


    /** SqlQueryBean relationship: Account */
    public Account createUserEbo;

    /** SqlQueryBean relationship: TenantMember */
    public TenantMember createUserMemberEbo;

    /**
     * Creator uid criterion with no list or operator companion, unlike the column fields above.
     */
    public String createUserUid;

    /**
     * Nested employee criteria, null unless a caller supplies one.
     */
    public EmployeeQueryBean employeeSqb = null;
    /**
     * Nested department criteria, null unless a caller supplies one.
     */
    public DepartmentQueryBean departmentSqb = null;

    /**
     * Protected, so only subclasses such as CheckInQueryBean can be instantiated.
     */
    protected CheckInCoreQueryBean() {
        // Resets the inherited sort settings to an empty orderBy string and ascending order.
        orderBy = "";
        ascendant = true;
    }

}
