/*
 * Answers the deletion flag, tenant user type and user oid from the member row for tid and uid,
 * querying it again on each call. A missing row counts as deleted and gives Unused_0 and 0 instead
 * of an error.
 */
package com.cydador.bdd.android.ui.userInfoView.viewData;

import com.belvalia.bdd.api.android.data.TenantUserTypeEnum;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.data.cache.MemberDao_;

class MemberInfoViewEbo extends InfoViewEbo {
    /**
     * Superclass field initializers run first, so app is already set when this line runs.
     */
    private MemberDao memberDao = MemberDao_.getInstance_(app);

    @Override
    public boolean isMarkDeleted() {
        Member member = memberDao.query(this.getTid(), this.getUid());

        return member == null || member.deleted;
    }

    @Override
    public TenantUserTypeEnum getTenantUserTypeEnum() {
        Member member = memberDao.query(this.getTid(), this.getUid());

        return member == null ? TenantUserTypeEnum.Unused_0 : member.userType;
    }

    @Override
    public long getUserOid() {
        Member member = memberDao.query(this.getTid(), this.getUid());

        // Like the two methods above, a missing member yields a default value here.
        return member == null ? 0L : member.userOid;
    }
}
