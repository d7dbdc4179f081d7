package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

  /**
   * Department resource for HRS780M that lists departments linked to a custom work time slot.
   */
  public class HRSDepartment4HRS780MCoreRsc extends DepartmentRsc {

    public static final String FUNC_CODE = "HRS780M";
    /* Function adopting current function. */
    public static final String ADOPTED_FUNC_CODE = "Department4HRS780M";

    protected static final String PAGE_ID_List780M12 = "List780M12";

    public HRSDepartment4HRS780MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Build the path segment for the owner's PK, "" for no owner and 0 for a
     * missing id.
     */

    protected String pkToPath(CustWorkTimeSlotEbo owner) {
        // A null owner gives ""; an owner with a null timeSlotOid gives "0/".
        return (owner == null ? "" : (owner.timeSlotOid == null ? 0 : owner.timeSlotOid) + "/");
    }

    /**
     * List the {@link DepartmentEbo} objects referring to the given {@link CustWorkTimeSlotEbo}.
     *
     * @param owner
     *            The owner resource.
     * @param ids
     *            Requested paging and sorting information.
     * @return A result containing the {@link DepartmentEbo} list from the owner.
     */
    public RestResult<List<DepartmentEbo>> listDepartment4List780M12Sync(
            CustWorkTimeSlotEbo owner, Ids ids) {

        // OWNER_PATH is either empty or ends in "/".
        final String OWNER_PATH = pkToPath(owner);

        TypeReference<List<DepartmentEbo>> typeRef = new TypeReference<List<DepartmentEbo>>() {
        };
        // For example, timeSlotOid 7 gives "List780M12/reverse/fk/departments/7/" under the
        // HRS780M function.
        String path = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List780M12
                + "/reverse/fk/" + "departments" + "/" + OWNER_PATH);
        return getOkHttpClient().get(path, typeRef, ids);
    }


}
