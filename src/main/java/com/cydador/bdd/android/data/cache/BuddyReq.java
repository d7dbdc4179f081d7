/*
 * ORMLite entity for the buddy_req table: one buddy request in a domain, with its status, the
 * other user's oid, uid, status text and display name, a request code and an update time. The
 * column name constants feed the field annotations and can be reused in queries. The getters
 * expose the request through DispBuddyReqData, and userExtProfile is an in-memory extra that is
 * not stored.
 */
package com.cydador.bdd.android.data.cache;

import com.cydador.bdd.android.data.DispBuddyReqData;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BuddyReq.TABLE)
public class BuddyReq implements DispBuddyReqData {

    public static final String TABLE = "buddy_req";
    public static final String _ID = "_id";
    public static final String DID = "did";
    public static final String STATUS = "status";
    public static final String ANOTHER_USER_OID = "another_user_oid";
    public static final String ANOTHER_USER_UID = "another_user_uid";
    public static final String ANOTHER_STATUS_TEXT = "another_status_text";
    public static final String REQ_CODE = "req_code";
    public static final String DISPLAY_NAME = "display_name";
    public static final String LAST_UPDATED_TIME = "last_updated_time";
    
    @DatabaseField(columnName = _ID, generatedId = true)
    public int rowId;

    /**
     * did and status are non-null and indexed, so every stored request belongs to a domain and has
     * a status.
     */
    @DatabaseField(canBeNull = false, columnName = DID, index = true)
    public String did;

    @DatabaseField(canBeNull = false, columnName = STATUS, index = true)
    public BuddyStatus status;

    @DatabaseField(columnName = ANOTHER_STATUS_TEXT)
    public String anotherStatusText;
    
    @DatabaseField(columnName = ANOTHER_USER_OID)
    public int anotherUserOid;

    @DatabaseField(columnName = ANOTHER_USER_UID)
    public String anotherUserUid;
    
    @DatabaseField(columnName = REQ_CODE)
    public String reqCode;

    @DatabaseField(columnName = DISPLAY_NAME)
    public String displayName;

    /**
     * Defaults to 0 when no update time has been set.
     */
    @DatabaseField(columnName = LAST_UPDATED_TIME)
    public long lastUpdatedTime = 0;
    
    /**
     * Not annotated with DatabaseField, so it is never persisted and stays null unless set in
     * memory.
     */
    public UserExt userExtProfile;

	@Override
	public String getDid() {
		return did;
	}

	@Override
	public String getAnotherStatusText() {
		return anotherStatusText;
	}

	@Override
	public int getAnotherUserOid() {
		return anotherUserOid;
	}

	@Override
	public String getAnotherUserUid() {
		return anotherUserUid;
	}

	@Override
	public String getReqCode() {
		return reqCode;
	}

}
