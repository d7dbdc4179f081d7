/*
 * Gathers optional filter criteria for shifts. Each column has a single value, a list of values
 * and a QueryOperEnum operator, and the two time columns also have From and To dates. A nested
 * ShiftTypeQueryBean covers the shift's type. Every criterion starts null, and the constructor
 * sets the sort defaults.
 */
package com.belvalia.sft.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.HhmmRg;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.RgbColor;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
  * The QueryBean class maps to a table
  * @schema-type QueryBean
  */
public abstract class ShiftCoreQueryBean extends BaseQueryBean {

    /**
     * Each column below uses the same three fields, value, Values list and Oper, all null until a
     * caller sets them.
     */
    public  Integer shiftOid = null;
    public  List<Integer>   shiftOidValues = null;
    public  QueryOperEnum   shiftOidOper = null;

    public  Integer shiftTypeOid = null;
    public  List<Integer>   shiftTypeOidValues = null;
    public  QueryOperEnum   shiftTypeOidOper = null;

    public  String  shiftName = null;
    public  List<String>    shiftNameValues = null;
    public  QueryOperEnum   shiftNameOper = null;

    public  String  abbr = null;
    public  List<String>    abbrValues = null;
    public  QueryOperEnum   abbrOper = null;

    public  HhmmRg  range = null;
    public  List<HhmmRg>    rangeValues = null;
    public  QueryOperEnum   rangeOper = null;

    public  RgbColor    color = null;
    public  List<RgbColor>  colorValues = null;
    public  QueryOperEnum   colorOper = null;

    public  Integer minMemberCnt = null;
    public  List<Integer>   minMemberCntValues = null;
    public  QueryOperEnum   minMemberCntOper = null;

    public  Boolean deleted = null;
    public  List<Boolean>   deletedValues = null;
    public  QueryOperEnum   deletedOper = null;

    public  Integer createUserOid = null;
    public  List<Integer>   createUserOidValues = null;
    public  QueryOperEnum   createUserOidOper = null;

    public  Integer updateUserOid = null;
    public  List<Integer>   updateUserOidValues = null;
    public  QueryOperEnum   updateUserOidOper = null;

    public  Date    createTime = null;
    public  List<Date>  createTimeValues = null;
    /**
     * The time columns have From and To dates beside the single value and the list.
     */
    public  Date    createTimeFrom = null;
    public  Date    createTimeTo = null;
    public  QueryOperEnum   createTimeOper = null;

    public  Date    updateTime = null;
    public  List<Date>  updateTimeValues = null;
    public  Date    updateTimeFrom = null;
    public  Date    updateTimeTo = null;
    public  QueryOperEnum   updateTimeOper = null;

    /**
     * Holds criteria for the related shift type in a separate ShiftTypeQueryBean.
     */
    public ShiftTypeQueryBean shiftTypeSqb = null;


    public  String  createUserUid;
    public  String  updateUserUid;

    public  TenantMember  createUserMemberEbo;
    public  TenantMember  updateUserMemberEbo;
    public Account createUserEbo;
    public Account updateUserEbo;

    /**
     * Being protected, it can only be called from subclasses such as ShiftQueryBean or from code
     * in this package. orderBy and ascendant are inherited fields whose defaults are set here.
     */
    protected ShiftCoreQueryBean() {
        // order by column, ascending by default
        orderBy = "";
        ascendant = true;
    }
}
