/*
 * Describes a search over tenant membership rows. Each column of the member entity appears here as
 * a trio: a single value, a list of values and a QueryOperEnum, all starting null. The class reads
 * none of these itself; it only carries the criteria. The constructor fixes the sort defaults, and
 * TenantMemberQueryBean makes the type instantiable.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

abstract public class TenantMemberCoreQueryBean extends BaseQueryBean {
    /**
     * The pattern repeats for every column below: the scalar holds one value, the Values list
     * holds several, and the Oper field holds the QueryOperEnum for that column.
     */
    public Integer mapOid = null;
    public List<Integer> mapOidValues = null;
    public QueryOperEnum mapOidOper = null;
    public Integer tenantOid = null;
    public List<Integer> tenantOidValues = null;
    public QueryOperEnum tenantOidOper = null;
    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;
    public Integer userOid = null;
    public List<Integer> userOidValues = null;
    public QueryOperEnum userOidOper = null;
    public String uid = null;
    public List<String> uidValues = null;
    public QueryOperEnum uidOper = null;
    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;
    public Boolean deleted = null;
    public List<Boolean> deletedValues = null;
    public QueryOperEnum deletedOper = null;
    public String dispUserNickname = null;
    public List<String> dispUserNicknameValues = null;
    public QueryOperEnum dispUserNicknameOper = null;
    public String userTeamName = null;
    public List<String> userTeamNameValues = null;
    public QueryOperEnum userTeamNameOper = null;
    public String mapNickname = null;
    public List<String> mapNicknameValues = null;
    public QueryOperEnum mapNicknameOper = null;
    public String userNickname = null;
    public List<String> userNicknameValues = null;
    public QueryOperEnum userNicknameOper = null;
    public String firstName = null;
    public List<String> firstNameValues = null;
    public QueryOperEnum firstNameOper = null;
    public String lastName = null;
    public List<String> lastNameValues = null;
    public QueryOperEnum lastNameOper = null;
    public String email = null;
    public List<String> emailValues = null;
    public QueryOperEnum emailOper = null;
    public String phoneNumber = null;
    public List<String> phoneNumberValues = null;
    public QueryOperEnum phoneNumberOper = null;
    /**
     * Even the photo column gets a full trio, with its values typed as T3File.
     */
    public T3File dispUserPhoto = null;
    public List<T3File> dispUserPhotoValues = null;
    public QueryOperEnum dispUserPhotoOper = null;
    public TenantUserTypeEnum userType = null;
    public List<TenantUserTypeEnum> userTypeValues = null;
    public QueryOperEnum userTypeOper = null;
    public Boolean useUserInfo = null;
    public List<Boolean> useUserInfoValues = null;
    public QueryOperEnum useUserInfoOper = null;
    public Boolean robotUser = null;
    public List<Boolean> robotUserValues = null;
    public QueryOperEnum robotUserOper = null;
    /**
     * Unlike the column fields above, these three fields have no Values or Oper companions.
     */
    public Account userEbo;
    public TenantMember userMemberEbo;
    public String userUid;

    /**
     * The constructor is protected, so only subclasses build the bean; it resets the inherited
     * orderBy and ascendant fields to an empty sort key and ascending order.
     */
    protected TenantMemberCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }
}
