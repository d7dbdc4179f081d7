package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.GeoPoint;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

/**
 * Base query filter for TenantExt. For each column there is a single value, a Values list for
 * in(?) or between, From/To bounds for time ranges, and an Oper that picks which of these applies.
 * Null means the column is not filtered.
 */
public abstract class TenantExtCoreQueryBean extends BaseQueryBean
{
	/* TenantExt */
	public String                     tid = null;
	public List<String>               tidValues = null;         /* used in in(?) */
	public QueryOperEnum              tidOper = null;
	/**
	 * For between, either createTimeFrom/createTimeTo or createTimeValues can carry the two
	 * bounds, as the field comments say.
	 */
	public Date                       createTime = null;
	public List<Date>                 createTimeValues = null;  /* used in in(?) or between ? and ? */
	public Date                       createTimeFrom = null;    /* used in between ? and ? */
	public Date                       createTimeTo = null;      /* used in between ? and ? */
	public QueryOperEnum              createTimeOper = null;
	public Date                       updateTime = null;
	public List<Date>                 updateTimeValues = null;  /* used in in(?) or between ? and ? */
	public Date                       updateTimeFrom = null;    /* used in between ? and ? */
	public Date                       updateTimeTo = null;      /* used in between ? and ? */
	public QueryOperEnum              updateTimeOper = null;
	public String                     groupId = null;
	public List<String>               groupIdValues = null;     /* used in in(?) */
	public QueryOperEnum              groupIdOper = null;
	public Boolean                    groupIdSearchable = null;
	public List<Boolean>              groupIdSearchableValues = null; /* used in in(?) */
	public QueryOperEnum              groupIdSearchableOper = null;
	public GeoPoint                   geoPoint = null;
	public List<GeoPoint>             geoPointValues = null;    /* used in in(?) */
	public QueryOperEnum              geoPointOper = null;
	public Boolean                    canSeeOthers = null;
	public List<Boolean>              canSeeOthersValues = null; /* used in in(?) */
	public QueryOperEnum              canSeeOthersOper = null;
	public ChatAuthorityEnum          canChat = null;
	public List<ChatAuthorityEnum>    canChatValues = null;     /* used in in(?) */
	public QueryOperEnum              canChatOper = null;
	public PostAuthorityEnum          canPost = null;
	public List<PostAuthorityEnum>    canPostValues = null;     /* used in in(?) */
	public QueryOperEnum              canPostOper = null;
	public Boolean                    allowNotification = null;
	public List<Boolean>              allowNotificationValues = null; /* used in in(?) */
	public QueryOperEnum              allowNotificationOper = null;
	public Boolean                    deleted = null;
	public List<Boolean>              deletedValues = null;     /* used in in(?) */
	public QueryOperEnum              deletedOper = null;
	public Boolean                    mbrNotif = null;
	public List<Boolean>              mbrNotifValues = null;    /* used in in(?) */
	public QueryOperEnum              mbrNotifOper = null;
	public Boolean                    mbrBcst = null;
	public List<Boolean>              mbrBcstValues = null;     /* used in in(?) */
	public QueryOperEnum              mbrBcstOper = null;
	public InvitePolicyEnum           invitePolicy = null;
	public List<InvitePolicyEnum>     invitePolicyValues = null; /* used in in(?) */
	public QueryOperEnum              invitePolicyOper = null;

        /**
         * Results default to newest first: ordered by createTime with ascendant false. Callers
         * that want another order must overwrite orderBy or ascendant after construction.
         */
        protected TenantExtCoreQueryBean()
        {
                orderBy = "createTime";
                ascendant = false;
        }
}
