/*
 * Holds the criteria of a contact query as public fields that callers fill in before handing the
 * bean on. Each contact attribute comes as a triple: a single value, a list of values and a
 * QueryOperEnum. The createTime, updateTime and birthdayForInput dates also get From and To
 * bounds. Every field starts null, and the constructor only resets the sort fields inherited from
 * BaseQueryBean. Alongside the criteria sit related account and tenant-member objects for the
 * owner, creator and updater, plus a nested WorkInfoQueryBean.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Name;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

/**
 * Abstract, so instances come from subclasses such as ContactQueryBean, whose construction goes
 * through the protected constructor below and gets the default sort.
 */
public abstract class ContactCoreQueryBean extends BaseQueryBean {
   
    /**
     * Attribute triple for the contact id: ctcOid holds one value, ctcOidValues holds several and
     * ctcOidOper holds the operator; the same naming repeats for every attribute below.
     */
    public Integer ctcOid=null;
    public List<Integer> ctcOidValues=null;
    public QueryOperEnum ctcOidOper=null;
    
    public Integer ownerUserOid=null;
    public List<Integer> ownerUserOidValues=null;
    public QueryOperEnum ownerUserOidOper=null;
    
    /**
     * Name-typed criterion, kept beside the separate firstName and lastName string criteria that
     * follow.
     */
    public Name ctcName=null;
    public List<Name> ctcNameValues=null;
    public QueryOperEnum ctcNameOper=null;
    
    public String firstName=null;
    public List<String> firstNameValues=null;
    public QueryOperEnum firstNameOper=null;
    
    public String lastName=null;
    public List<String> lastNameValues=null;
    public QueryOperEnum lastNameOper=null;
    
    public SalutationEnum  title=null;
    public List<SalutationEnum > titleValues=null;
    public QueryOperEnum titleOper=null;
    
    public String photoFileName=null;
    public List<String> photoFileNameValues=null;
    public QueryOperEnum photoFileNameOper=null;
    
    public GenderEnum  gender=null;
    public List<GenderEnum > genderValues=null;
    public QueryOperEnum genderOper=null;
    
    public Integer yearOfBirth=null;
    public List<Integer> yearOfBirthValues=null;
    public QueryOperEnum yearOfBirthOper=null;
    
    public Integer monthOfBirth=null;
    public List<Integer> monthOfBirthValues=null;
    public QueryOperEnum monthOfBirthOper=null;
    
    public Integer dayOfBirth=null;
    public List<Integer> dayOfBirthValues=null;
    public QueryOperEnum dayOfBirthOper=null;
    
    public String occupation=null;
    public List<String> occupationValues=null;
    public QueryOperEnum occupationOper=null;
    
    public ContactMethodEnum  contactMethod=null;
    public List<ContactMethodEnum > contactMethodValues=null;
    public QueryOperEnum contactMethodOper=null;
    
    public String description=null;
    public List<String> descriptionValues=null;
    public QueryOperEnum descriptionOper=null;
    
    public Integer createUserOid=null;
    public List<Integer> createUserOidValues=null;
    public QueryOperEnum createUserOidOper=null;
    
    public Integer updateUserOid=null;
    public List<Integer> updateUserOidValues=null;
    public QueryOperEnum updateUserOidOper=null;
    
    /**
     * Date attributes carry extra From and To fields, so a range can be given besides a single
     * value or a list.
     */
    public java.util.Date createTime=null;
    public List<java.util.Date> createTimeValues=null;
    public java.util.Date createTimeFrom=null;
    public java.util.Date createTimeTo=null;
    public QueryOperEnum createTimeOper=null;
    
    public java.util.Date updateTime=null;
    public List<java.util.Date> updateTimeValues=null;
    public java.util.Date updateTimeFrom=null;
    public java.util.Date updateTimeTo=null;
    public QueryOperEnum updateTimeOper=null;
    
    public T3File ctcPhoto=null;
    public List<T3File> ctcPhotoValues=null;
    public QueryOperEnum ctcPhotoOper=null;
    
    public Phone currPhone=null;
    public List<Phone> currPhoneValues=null;
    public QueryOperEnum currPhoneOper=null;
    
    public String currEmail=null;
    public List<String> currEmailValues=null;
    public QueryOperEnum currEmailOper=null;
    
    public String currCompany=null;
    public List<String> currCompanyValues=null;
    public QueryOperEnum currCompanyOper=null;
    
    public String currTitle=null;
    public List<String> currTitleValues=null;
    public QueryOperEnum currTitleOper=null;
    
    public String currAddress=null;
    public List<String> currAddressValues=null;
    public QueryOperEnum currAddressOper=null;
    
    /**
     * Birthday appears in several forms: a Date with range bounds here, a String in birthdayForUi,
     * and the separate year, month and day integers above.
     */
    public java.util.Date birthdayForInput=null;
    public List<java.util.Date> birthdayForInputValues=null;
    public java.util.Date birthdayForInputFrom=null;
    public java.util.Date birthdayForInputTo=null;
    public QueryOperEnum birthdayForInputOper=null;
    
    public String birthdayForUi=null;
    public List<String> birthdayForUiValues=null;
    public QueryOperEnum birthdayForUiOper=null;
    
    public Integer age=null;
    public List<Integer> ageValues=null;
    public QueryOperEnum ageOper=null;
    
    public String currCompName=null;
    public List<String> currCompNameValues=null;
    public QueryOperEnum currCompNameOper=null;
    
    public String currCompAddr=null;
    public List<String> currCompAddrValues=null;
    public QueryOperEnum currCompAddrOper=null;
    
    public String currJobTitle=null;
    public List<String> currJobTitleValues=null;
    public QueryOperEnum currJobTitleOper=null;
    
    public String fullName=null;
    public List<String> fullNameValues=null;
    public QueryOperEnum fullNameOper=null;
    
    public String fullNameWithTitle=null;
    public List<String> fullNameWithTitleValues=null;
    public QueryOperEnum fullNameWithTitleOper=null;
    
    public Phone dispPhone=null;
    public List<Phone> dispPhoneValues=null;
    public QueryOperEnum dispPhoneOper=null;
    
    public String dispEmail=null;
    public List<String> dispEmailValues=null;
    public QueryOperEnum dispEmailOper=null;
    
    public String crossQuery=null;
    public List<String> crossQueryValues=null;
    public QueryOperEnum crossQueryOper=null;
    
    /**
     * Protected, so only subclasses construct it; super() runs first, so BaseQueryBean's own
     * defaults are set before these two are overwritten.
     */
    protected ContactCoreQueryBean() {
        super();
        // An empty orderBy with ascendant true is the starting sort state that every subclass
        // instance gets.
        orderBy = "";
        ascendant = true;
    }
    
    
    /**
     * Related owner, creator and updater, each given as Account or TenantMember objects and as a
     * Uid string; unlike the criteria, these have no Values list or Oper field.
     */
    public TenantMember ownerUserMemberEbo=null;
    public TenantMember createUserMemberEbo=null;
    public Account createUserEbo=null;
    public TenantMember updateUserMemberEbo=null;
    public Account updateUserEbo=null;
    public Account ownerUserEbo=null;
    public String ownerUserUid=null;
    public String createUserUid=null;
    public String updateUserUid=null;
    
    /**
     * Nested query bean for work information, null until a caller sets one.
     */
    public WorkInfoQueryBean workSqb = null;
}
