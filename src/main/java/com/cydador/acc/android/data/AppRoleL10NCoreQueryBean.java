package com.cydador.acc.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.List;

/**
 *
 * 物件名: AppRoleL10NCoreQueryBean.java<br>
 * 描述: 角色多國語系資料表<br>
 *
 * <br>
 *
 */
public abstract class AppRoleL10NCoreQueryBean extends BaseQueryBean {

    /**
     * Auto Generated class field for [roleCode] extracted from database.
     */
	public String roleCode = null;

    /**
     * Multi-value roleCode condition, applied with roleCodeOper.
     */
    public List<String> roleCodeValues = null;
	public QueryOperEnum roleCodeOper = null;

    /**
     * Auto Generated class field for [localeVal] extracted from database.
     */
	public LocaleEnum localeVal = null;

    /**
     * Locale criteria, applied with localeValOper.
     */
    public List<LocaleEnum> localeValValues = null;
	public QueryOperEnum localeValOper = null;

    /**
     * Auto Generated class field for [name] extracted from database.
     */
	public String name = null;

    public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;

    /**
     * Auto Generated class field for [info] extracted from database.
     */
	public String info = null;

    public List<String> infoValues = null;
	public QueryOperEnum infoOper = null;

    /**
     * Auto Generated class field for [AppRole] extracted from database.
     */
	public AppRoleQueryBean appRoleSqb = null;
	
    /**
     * Auto Generated class field construct method
     */
    protected AppRoleL10NCoreQueryBean(){
    	// Defaults to no explicit sort column, ascending.
    	orderBy = "";
    	ascendant = true;
        
    }
}
