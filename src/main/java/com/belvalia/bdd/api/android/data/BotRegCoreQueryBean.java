/*
 * Filter over BotReg records. Each of the nine BotRegCoreEbo data fields gets an exact value, a
 * value list and a QueryOperEnum operator, all null by default.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;

import java.util.List;

/**
 * BotReg的QueryBean物件
 */
public abstract class BotRegCoreQueryBean extends BaseQueryBean {
    public Integer botOid = null;

    public List<Integer> botOidValues = null;

    public QueryOperEnum botOidOper = null;

    public String uid = null;

    public List<String> uidValues = null;

    public QueryOperEnum uidOper = null;

    public String did = null;

    public List<String> didValues = null;

    public QueryOperEnum didOper = null;

    public String botSecret = null;

    public List<String> botSecretValues = null;

    public QueryOperEnum botSecretOper = null;

    public String salt = null;

    public List<String> saltValues = null;

    public QueryOperEnum saltOper = null;

    public UserStateFsm userState = null;

    public List<UserStateFsm> userStateValues = null;

    public QueryOperEnum userStateOper = null;

    public BrandTypeEnum brandType = null;

    public List<BrandTypeEnum> brandTypeValues = null;

    public QueryOperEnum brandTypeOper = null;

    public String name = null;

    public List<String> nameValues = null;

    public QueryOperEnum nameOper = null;

    public T3File photo = null;

    public List<T3File> photoValues = null;

    public QueryOperEnum photoOper = null;

    /**
     * Runs only through subclasses such as BotRegQueryBean. It sets the inherited sort key to
     * botOid and sets ascendant to false, which selects the descending direction.
     */
    protected BotRegCoreQueryBean() {
        orderBy = "botOid";
        ascendant = false;
    }
}
