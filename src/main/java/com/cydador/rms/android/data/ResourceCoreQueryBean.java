package com.cydador.rms.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Bitmap;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

/**
 * Query criteria for resources, held as public fields. Most attributes come as a triple: a single
 * value, a Values list, and an Oper that picks the QueryOperEnum comparison. Date attributes also
 * get From and To bounds. Every criterion starts null, so a new bean holds no value for any
 * attribute. The class is abstract; ResourceQueryBean is the concrete form and adds nothing.
 */
public abstract class ResourceCoreQueryBean extends BaseQueryBean
{
    /**
     * These six user references have no Values list or Oper companion, so they do not follow the
     * criterion pattern below. They start null like any unassigned object field.
     */
    public Account createUserEbo;
    public Account updateUserEbo;
    public String createUserUid;
    public String updateUserUid;
    public TenantMember createUserMemberEbo;
    public TenantMember updateUserMemberEbo;

    /**
     * Resource OID
     */
    public Integer resOid                     = null;
    /**
     * Resource OID
     */
    public List<Integer>  resOidValues             = null;
    /**
     * Resource OID
     */
    public QueryOperEnum  resOidOper      = null;
    
    /**
     * ResourceName (localized) *(Primary Key*)
     */
    public String resName                     = null;
    /**
     * ResourceName (localized) *(Primary Key*)
     */
    public List<String>  resNameValues             = null;
    /**
     * ResourceName (localized) *(Primary Key*)
     */
    public QueryOperEnum  resNameOper      = null;
    
    /**
     * Description (localized)
     */
    public String description                     = null;
    /**
     * Description (localized)
     */
    public List<String>  descriptionValues             = null;
    /**
     * Description (localized)
     */
    public QueryOperEnum  descriptionOper      = null;
    
    /**
     * Location
     */
    public String location                     = null;
    /**
     * Location
     */
    public List<String>  locationValues             = null;
    /**
     * Location
     */
    public QueryOperEnum  locationOper      = null;
    
    /**
     * Remark (localized)
     */
    public String remark                     = null;
    /**
     * Remark (localized)
     */
    public List<String>  remarkValues             = null;
    /**
     * Remark (localized)
     */
    public QueryOperEnum  remarkOper      = null;
    
    /**
     * Item No
     */
    public String itemNo                     = null;
    /**
     * Item No
     */
    public List<String>  itemNoValues             = null;
    /**
     * Item No
     */
    public QueryOperEnum  itemNoOper      = null;
    
    /**
     * CategoryEnum
     */
    public CategoryEnum category                     = null;
    /**
     * CategoryEnum
     */
    public List<CategoryEnum>  categoryValues             = null;
    /**
     * CategoryEnum
     */
    public QueryOperEnum  categoryOper      = null;
    
    /**
     * Image File Name
     */
    public String imageFileName                     = null;
    /**
     * Image File Name
     */
    public List<String>  imageFileNameValues             = null;
    /**
     * Image File Name
     */
    public QueryOperEnum  imageFileNameOper      = null;
    
    /**
     * Permitted Max Book Duration
     */
    public Float maxPeriod                     = null;
    /**
     * Permitted Max Book Duration
     */
    public List<Float>  maxPeriodValues             = null;
    /**
     * Permitted Max Book Duration
     */
    public QueryOperEnum  maxPeriodOper      = null;
    
    /**
     * use type (bit map)
     */
    public Bitmap<UseTypeEnum> useType                     = null;
    /**
     * use type (bit map)
     */
    public List<Bitmap<UseTypeEnum>>  useTypeValues             = null;
    /**
     * use type (bit map)
     */
    public QueryOperEnum  useTypeOper      = null;
    
    /**
     * StatusEnum
     */
    public StatusEnum status                     = null;
    /**
     * StatusEnum
     */
    public List<StatusEnum>  statusValues             = null;
    /**
     * StatusEnum
     */
    public QueryOperEnum  statusOper      = null;
    
    /**
     * ISBN.
     */
    public String isbn                     = null;
    /**
     * ISBN.
     */
    public List<String>  isbnValues             = null;
    /**
     * ISBN.
     */
    public QueryOperEnum  isbnOper      = null;
    
    /**
     * sub title
     */
    public String subTitle                     = null;
    /**
     * sub title
     */
    public List<String>  subTitleValues             = null;
    /**
     * sub title
     */
    public QueryOperEnum  subTitleOper      = null;
    
    /**
     * author
     */
    public String author                     = null;
    /**
     * author
     */
    public List<String>  authorValues             = null;
    /**
     * author
     */
    public QueryOperEnum  authorOper      = null;
    
    /**
     * publisher
     */
    public String publisher                     = null;
    /**
     * publisher
     */
    public List<String>  publisherValues             = null;
    /**
     * publisher
     */
    public QueryOperEnum  publisherOper      = null;
    
    /**
     * language
     */
    public String language                     = null;
    /**
     * language
     */
    public List<String>  languageValues             = null;
    /**
     * language
     */
    public QueryOperEnum  languageOper      = null;
    
    /**
     * manufctr.
     */
    public String manufctr                     = null;
    /**
     * manufctr.
     */
    public List<String>  manufctrValues             = null;
    /**
     * manufctr.
     */
    public QueryOperEnum  manufctrOper      = null;
    
    /**
     * serialNo.
     */
    public String serialNo                     = null;
    /**
     * serialNo.
     */
    public List<String>  serialNoValues             = null;
    /**
     * serialNo.
     */
    public QueryOperEnum  serialNoOper      = null;
    
    /**
     * vehicle
     */
    public VehicleTypeEnum vehicleType                     = null;
    /**
     * vehicle
     */
    public List<VehicleTypeEnum>  vehicleTypeValues             = null;
    /**
     * vehicle
     */
    public QueryOperEnum  vehicleTypeOper      = null;
    
    /**
     * model
     */
    public String model                     = null;
    /**
     * model
     */
    public List<String>  modelValues             = null;
    /**
     * model
     */
    public QueryOperEnum  modelOper      = null;
    
    /**
     * brand
     */
    public String brand                     = null;
    /**
     * brand
     */
    public List<String>  brandValues             = null;
    /**
     * brand
     */
    public QueryOperEnum  brandOper      = null;
    
    /**
     * Create User OID
     */
    public Integer createUserOid                     = null;
    /**
     * Create User OID
     */
    public List<Integer>  createUserOidValues             = null;
    /**
     * Create User OID
     */
    public QueryOperEnum  createUserOidOper      = null;
    
    /**
     * Update User OID
     */
    public Integer updateUserOid                     = null;
    /**
     * Update User OID
     */
    public List<Integer>  updateUserOidValues             = null;
    /**
     * Update User OID
     */
    public QueryOperEnum  updateUserOidOper      = null;
    
    /**
     * Create Time
     */
    public java.util.Date createTime                     = null;
    /**
     * Create Time
     */
    public List<java.util.Date>  createTimeValues             = null;
    /**
     * Create Time
     */
    public java.util.Date  createTimeFrom                 = null;
    /**
     * Create Time
     */
    public java.util.Date  createTimeTo                   = null;
    /**
     * Create Time
     */
    public QueryOperEnum  createTimeOper      = null;
    
    /**
     * Update Time
     */
    public java.util.Date updateTime                     = null;
    /**
     * Update Time
     */
    public List<java.util.Date>  updateTimeValues             = null;
    /**
     * Update Time
     */
    public java.util.Date  updateTimeFrom                 = null;
    /**
     * Update Time
     */
    public java.util.Date  updateTimeTo                   = null;
    /**
     * Update Time
     */
    public QueryOperEnum  updateTimeOper      = null;
    
    /**
     * Request State
     */
    public StatusEnum reqState                     = null;
    /**
     * Request State
     */
    public List<StatusEnum>  reqStateValues             = null;
    /**
     * Request State
     */
    public QueryOperEnum  reqStateOper      = null;
    
    /**
     * Borrow Request State
     */
    public BorrowReqStateFsm borrowReqState                     = null;
    /**
     * Borrow Request State
     */
    public List<BorrowReqStateFsm>  borrowReqStateValues             = null;
    /**
     * Borrow Request State
     */
    public QueryOperEnum  borrowReqStateOper      = null;
    
    /**
     * Borrower's Name
     */
    public String borrowerName                     = null;
    /**
     * Borrower's Name
     */
    public List<String>  borrowerNameValues             = null;
    /**
     * Borrower's Name
     */
    public QueryOperEnum  borrowerNameOper      = null;
    
    /**
     * Expect Returen Time
     */
    public java.util.Date expectReturnTime                     = null;
    /**
     * Expect Returen Time
     */
    public List<java.util.Date>  expectReturnTimeValues             = null;
    /**
     * Expect Returen Time
     */
    public java.util.Date  expectReturnTimeFrom                 = null;
    /**
     * Expect Returen Time
     */
    public java.util.Date  expectReturnTimeTo                   = null;
    /**
     * Expect Returen Time
     */
    public QueryOperEnum  expectReturnTimeOper      = null;
    
    /**
     * Borrow Time
     */
    public java.util.Date borrowTime                     = null;
    /**
     * Borrow Time
     */
    public List<java.util.Date>  borrowTimeValues             = null;
    /**
     * Borrow Time
     */
    public java.util.Date  borrowTimeFrom                 = null;
    /**
     * Borrow Time
     */
    public java.util.Date  borrowTimeTo                   = null;
    /**
     * Borrow Time
     */
    public QueryOperEnum  borrowTimeOper      = null;
    
    /**
     * Max Reservation Date
     */
    public java.util.Date maxRsvDate                     = null;
    /**
     * Max Reservation Date
     */
    public List<java.util.Date>  maxRsvDateValues             = null;
    /**
     * Max Reservation Date
     */
    public java.util.Date  maxRsvDateFrom                 = null;
    /**
     * Max Reservation Date
     */
    public java.util.Date  maxRsvDateTo                   = null;
    /**
     * Max Reservation Date
     */
    public QueryOperEnum  maxRsvDateOper      = null;
    
    /**
     * Available
     */
    public Boolean available                     = null;
    /**
     * Available
     */
    public List<Boolean>  availableValues             = null;
    /**
     * Available
     */
    public QueryOperEnum  availableOper      = null;
    
    /**
     * Return Date
     */
    public java.util.Date rtnDate                     = null;
    /**
     * Return Date
     */
    public List<java.util.Date>  rtnDateValues             = null;
    /**
     * Return Date
     */
    public java.util.Date  rtnDateFrom                 = null;
    /**
     * Return Date
     */
    public java.util.Date  rtnDateTo                   = null;
    /**
     * Return Date
     */
    public QueryOperEnum  rtnDateOper      = null;
    
    /**
     * OngoingReqOwner OID
     */
    public Integer ongoingReqOwnerOid                     = null;
    /**
     * OngoingReqOwner OID
     */
    public List<Integer>  ongoingReqOwnerOidValues             = null;
    /**
     * OngoingReqOwner OID
     */
    public QueryOperEnum  ongoingReqOwnerOidOper      = null;
    
/**
 * Protected, and the class is abstract, so only subclasses such as ResourceQueryBean construct it.
 * The implicit super() call runs first, so the two assignments below replace whatever
 * BaseQueryBean's constructor gave orderBy and ascendant.
 */
protected ResourceCoreQueryBean()
{
    // orderBy and ascendant are declared in BaseQueryBean; this class only resets them.
    orderBy      = "";
    ascendant    = true;
}
}
