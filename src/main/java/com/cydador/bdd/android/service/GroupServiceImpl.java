/*
 * Reports whether the login user belongs to a group by asking GroupDao whether the id is stored
 * with type MyGroup; a null id returns false without touching the DAO.
 */
package com.cydador.bdd.android.service;

import com.cydador.acc.android.data.GroupTypeEnum;
import com.cydador.bdd.android.data.cache.GroupDao;

import org.androidannotations.api.BackgroundExecutor;

public class GroupServiceImpl implements GroupService {

    private GroupDao groupDao;

    public GroupServiceImpl(final GroupDao groupDao) {
        this.groupDao = groupDao;
    }

    @Override
    public boolean isMemberOf(final String groupId) {
        boolean isMember = false;

        if(groupId == null) {
            return isMember;
        }

        isMember = groupDao.exists(groupId, GroupTypeEnum.MyGroup);

        return isMember;
    }

    private void executeOnDiskThread(final Runnable runnable) {
        BackgroundExecutor.execute(runnable, "disk", "disk");
    }
}
