package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

  /**
   * Department resource for HRS731M that lists departments linked to a calendar list.
   */
  public class HRSDepartment4HRS731MCoreRsc extends DepartmentRsc {

    public static final String FUNC_CODE = "HRS731M";
    /* Function adopting current function. */
    public static final String ADOPTED_FUNC_CODE = "Department4HRS731M";

    protected static final String PAGE_ID_List731M12 = "List731M12";

    public HRSDepartment4HRS731MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Build the path segment for the owner's PK, "" for no owner and 0 for a
     * missing id.
     */

    protected String pkToPath(CalendarListEbo owner) {
        // A null owner gives ""; an owner with a null calListOid gives "0/".
        return (owner == null ? "" : (owner.calListOid == null ? 0 : owner.calListOid) + "/");
    }

    /**
     * List the {@link DepartmentEbo} objects referring to the given {@link CalendarListEbo}.
     *
     * @param owner
     *            The owner resource.
     * @param ids
     *            Requested paging and sorting information.
     * @return A result containing the {@link DepartmentEbo} list from the owner.
     */
    public RestResult<List<DepartmentEbo>> listDepartment4List731M12Sync(
            CalendarListEbo owner, Ids ids) {

        // OWNER_PATH already ends in "/" when an owner is given, so the final path ends with a
        // slash.
        final String OWNER_PATH = pkToPath(owner);

        TypeReference<List<DepartmentEbo>> typeRef = new TypeReference<List<DepartmentEbo>>() {
        };
        // For example, calListOid 5 gives "List731M12/reverse/fk/departments/5/"; a null owner
        // gives ".../departments/".
        String path = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List731M12
                + "/reverse/fk/" + "departments" + "/" + OWNER_PATH);
        return getOkHttpClient().get(path, typeRef, ids);
    }


}
