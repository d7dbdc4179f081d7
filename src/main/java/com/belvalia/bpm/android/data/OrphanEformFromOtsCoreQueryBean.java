/*
 * Criteria for searching the columns of the OrphanEformFromOts entity, exposed as public fields.
 * Each column offers a value, a list of values and a QueryOperEnum; the three dates also get From
 * and To bounds, and each user has Account, uid and TenantMember slots. No method reads or
 * cross-checks the criteria, so their meaning depends on whatever consumes the bean. The
 * constructor clears all criteria and sets the inherited ordering fields.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Abstract, so OrphanEformFromOtsQueryBean, a subclass adding nothing, or another subclass is what
 * callers create.
 */
public abstract class OrphanEformFromOtsCoreQueryBean extends BaseQueryBean {
    /**
     * This value, list and operator triple is the shape used for every column; nothing stops all
     * three from being set at once.
     */
    public         Integer        eformOid                ;
    public         List<Integer>  eformOidValues          ;
    public         QueryOperEnum  eformOidOper            ;
    public         String         did                     ;
    public         List<String>   didValues               ;
    public         QueryOperEnum  didOper                 ;
    public         String         tid                     ;
    public         List<String>   tidValues               ;
    public         QueryOperEnum  tidOper                 ;
    public         String         appRecordId             ;
    public         List<String>   appRecordIdValues       ;
    public         QueryOperEnum  appRecordIdOper         ;
    public         String         businessKey             ;
    public         List<String>   businessKeyValues       ;
    public         QueryOperEnum  businessKeyOper         ;
    public         String         procInstId              ;
    public         List<String>   procInstIdValues        ;
    public         QueryOperEnum  procInstIdOper          ;
    public         String         procState               ;
    public         List<String>   procStateValues         ;
    public         QueryOperEnum  procStateOper           ;
    public         String         flowAction              ;
    public         List<String>   flowActionValues        ;
    public         QueryOperEnum  flowActionOper          ;
    public         EformStateFsm  state                   ;
    public         List<EformStateFsm> stateValues        ;
    public         QueryOperEnum  stateOper               ;
    public         Integer        applyUserOid            ;
    public         List<Integer>  applyUserOidValues      ;
    public         QueryOperEnum  applyUserOidOper        ;
    /**
     * Time columns also take From and To bounds; these start null, and no check here keeps From
     * before To.
     */
    public         Date           applyTime               ;
    public         List<Date>     applyTimeValues         ;
    public         Date           applyTimeFrom           ;
    public         Date           applyTimeTo             ;
    public         QueryOperEnum  applyTimeOper           ;
    public         Integer        createUserOid           ;
    public         List<Integer>  createUserOidValues     ;
    public         QueryOperEnum  createUserOidOper       ;
    public         Date           createTime              ;
    public         List<Date>     createTimeValues        ;
    public         Date           createTimeFrom          ;
    public         Date           createTimeTo            ;
    public         QueryOperEnum  createTimeOper          ;
    public         Date           updateTime              ;
    public         List<Date>     updateTimeValues        ;
    public         Date           updateTimeFrom          ;
    public         Date           updateTimeTo            ;
    public         QueryOperEnum  updateTimeOper              ;

    /**
     * These lookups have no Values or Oper partners and get no assignment in the constructor, so
     * they start at Java's null default.
     */
    public         Account        applyUserEbo             ;
    public         String         applyUserUid             ;
    public         TenantMember   applyUserMemberEbo;

    public         Account        createUserEbo            ;
    public         String         createUserUid            ;
    public         TenantMember   createUserMemberEbo;

    /**
     * Protected, so it can be reached only through subclasses or from this package; each bean
     * starts with all criteria null.
     */
    protected OrphanEformFromOtsCoreQueryBean() {
        // These assignments duplicate the null that reference fields already start with, so a new
        // criterion field would start null without a matching line here.
        eformOid                 	= null;
        eformOidValues           	= null;
        eformOidOper                = null;
        did                      	= null;
        didValues                	= null;
        didOper                     = null;
        tid                      	= null;
        tidValues                	= null;
        tidOper                     = null;
        appRecordId              	= null;
        appRecordIdValues        	= null;
        appRecordIdOper             = null;
        businessKey              	= null;
        businessKeyValues        	= null;
        businessKeyOper             = null;
        procInstId               	= null;
        procInstIdValues         	= null;
        procInstIdOper              = null;
        procState                	= null;
        procStateValues          	= null;
        procStateOper               = null;
        flowAction               	= null;
        flowActionValues         	= null;
        flowActionOper              = null;
        state                    	= null;
        stateValues              	= null;
        stateOper                   = null;
        applyUserOid             	= null;
        applyUserOidValues       	= null;
        applyUserOidOper            = null;
        applyTime                	= null;
        applyTimeValues          	= null;
        applyTimeFrom            	= null;
        applyTimeTo              	= null;
        applyTimeOper               = null;
        createUserOid            	= null;
        createUserOidValues      	= null;
        createUserOidOper           = null;
        createTime               	= null;
        createTimeValues         	= null;
        createTimeFrom           	= null;
        createTimeTo             	= null;
        createTimeOper              = null;
        updateTime               	= null;
        updateTimeValues         	= null;
        updateTimeFrom           	= null;
        updateTimeTo             	= null;
        updateTimeOper              = null;

        // Declared in BaseQueryBean rather than here; since super() has already run, these values
        // override any that the base constructor set.
        orderBy = "";
        ascendant = false;
    }
}
