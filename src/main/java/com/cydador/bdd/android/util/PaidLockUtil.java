/*
 * Answers plan questions for a domain or group id: whether it is locked, whether it is on the free
 * plan, and whether a payment warning is due. It also shows the matching locked or free-plan
 * messages. Plan state and plan type each go through their own ten-minute memory cache, filled
 * from the group table first and then the domain table. The warning check combines the cached
 * state, the caller's group role, the lock date and a stored last-shown time per id. groupDao,
 * settings and context must be set and afterInject run before any call, since every cache and
 * those fields start empty.
 */
package com.cydador.bdd.android.util;

import android.content.Context;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.PlanStateEnum;
import com.belvalia.bdd.api.android.data.PlanTypeEnum;
import com.cydador.acc.android.data.chat.Domain;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.provider.DomainDao;
import com.ralvovo.ama.cache.MemoryCacheManager;
import com.ralvovo.ama.service.PaidLockUtilService;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.Callback;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.SkyMobileSetting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PaidLockUtil implements PaidLockUtilService {

    private static final Logger logger = LoggerFactory.getLogger(PaidLockUtil.class);

    private DomainDao domainDao = DomainDao.INSTANCE;

    /**
     * Plan-state cache, keyed by the exact id passed in and holding the enum name as a String.
     */
    private MemoryCacheManager<Object> memoryCacheDomainLockManager;

    /**
     * Plan-type cache, kept apart from the state cache so each one expires and is cleared on its
     * own.
     */
    private MemoryCacheManager<Object> memoryCacheDomainPlanManager;

    SkyMobileSetting settings;

    GroupDao groupDao;

    Context context;

    protected void afterInject() {
        //10 mins
        memoryCacheDomainLockManager = new MemoryCacheManager<>(10 * 60 * 1000l, null);
        memoryCacheDomainPlanManager = new MemoryCacheManager<>(10 * 60 * 1000l, null);
    }

    /**
     * On a cache miss, the loader first treats the id as a group id; if a group row exists, it
     * reads the plan of the owning domain (group.did), and otherwise it reads the domain row
     * directly. A missing domain or an unknown planState code falls back to the enum for code 1,
     * and the name stored in the cache is mapped back to the enum on return.
     */
    private PlanStateEnum getDomainPlanStateEnum(final String did) {
        String value = (String) memoryCacheDomainLockManager.get(did, true, new MemoryCacheManager.MemoryCacheEntryMiss<Object>() {
            @Override
            public Object getObject(Object did) {
                //first query group table
                Group group = groupDao.queryGroup((String) did);
                if(group != null) {
                    Domain domain = domainDao.queryDomainByDid(group.did);
                    // getEnum is tested for null before name(), so an unknown stored code takes
                    // the default branch instead of throwing.
                    if(domain != null && PlanStateEnum.getEnum(domain.planState) != null) {
                        return PlanStateEnum.getEnum(domain.planState).name();
                    } else {
                        return PlanStateEnum.getEnum(1).name();
                    }
                } else {
                    //Fetch from domain directly
                    Domain domain = domainDao.queryDomainByDid((String) did);
                    if(domain != null && PlanStateEnum.getEnum(domain.planState) != null) {
                        return PlanStateEnum.getEnum(domain.planState).name();
                    } else {
                        return PlanStateEnum.getEnum(1).name();
                    }

                }
            }
        });
        return PlanStateEnum.getEnum(value);
    }

    /**
     * Same lookup and fallback as getDomainPlanStateEnum, but for planType.
     */
    private PlanTypeEnum getDomainPlanTypeEnum(final String did) {
        String value = (String) memoryCacheDomainPlanManager.get(did, true, new MemoryCacheManager.MemoryCacheEntryMiss<Object>() {
            @Override
            public Object getObject(Object did) {
                //first query group table
                Group group = groupDao.queryGroup((String) did);
                if(group != null) {
                    Domain domain = domainDao.queryDomainByDid(group.did);
                    if(domain != null && PlanTypeEnum.getEnum(domain.planType) != null) {
                        return PlanTypeEnum.getEnum(domain.planType).name();
                    } else {
                        return PlanTypeEnum.getEnum(1).name();
                    }
                } else {
                    //Fetch from domain directly
                    Domain domain = domainDao.queryDomainByDid((String) did);
                    if(domain != null && PlanTypeEnum.getEnum(domain.planType) != null) {
                        return PlanTypeEnum.getEnum(domain.planType).name();
                    } else {
                        return PlanTypeEnum.getEnum(1).name();
                    }

                }
            }
        });
        return PlanTypeEnum.getEnum(value);
    }

    @Override
    public boolean isLockedStateByDid(String did) {
        return (PlanStateEnum.Locked.value() == getDomainPlanStateEnum(did).value());
    }

    @Override
    public boolean isVIPDomainByDid(String did) {
        return true;
    }

    public boolean isWarningStateByDid(String did) {
        return false;
    }

    public boolean isFreeTypeByDid(String did) {
        // True only when the cached type code equals Free's code; a missing domain takes the
        // code-1 default.
        return (PlanTypeEnum.Free.value() == getDomainPlanTypeEnum(did).value());
    }

    public boolean isBasicDomainSupportTools(String did, String moduleName) {
        return false;
    }

    /**
     * A warning needs state Warning or WarningQuota, or WarningMember on a domain whose
     * suppressWarnMember flag is off. Group members who are not owner or admin are then filtered.
     * Finally, the warning is limited to once per getWarningPeriod, using the last-shown time
     * stored for this id.
     */
    public boolean isShowWarning(String did) {
        boolean isWarning = false;
        Domain domain = null;
        PlanStateEnum planStateEnum = getDomainPlanStateEnum(did);

        if (PlanStateEnum.Warning.value() == planStateEnum.value() ||
                PlanStateEnum.WarningQuota.value() == planStateEnum.value()) {
            isWarning = true;
        } else if (PlanStateEnum.WarningMember.value() == planStateEnum.value()) {
            // Only the member warning reads the domain row, because it needs the suppress flag;
            // for the other states domain stays null, which the later group test checks.
            domain = domainDao.queryDomainByDid(did);
            isWarning =  (domain != null && domain.suppressWarnMember == false);
        }

        //Check warn condition
        if (isWarning == false) {
            return false;
        }

        // For a group the caller does not own or administer, the warning goes on only if the lock
        // date is near (isWarnAll) or the nested member-warning test passes; an id with no group
        // row skips this filter.
        Group group = groupDao.queryGroup(did);
        if (group != null && UserType.identifyOwnerAdmin(group.getGroupUserType()) == false) {
            if (isWarnAll(did) == false) {
                if (!(PlanStateEnum.WarningMember.value() == planStateEnum.value()
                        && domain != null && domain.suppressWarnMember == false
                        && PlanTypeEnum.Free.value() == planStateEnum.value())) {
                    return false;
                }
            }
        }

        // The stored times are either a comma list of id=millis pairs or a JSON object keyed by
        // id; with nothing stored, the warning is due at once.
        String warningTime = settings.getUserPreference().getString("waring_showed_time", null);
        if (warningTime == null) {
            return true;
        }
        long oldTime = 0;
        // For example, "d1=1000,d2=2000" gives 2000 for d2. A malformed pair stops parsing and
        // leaves oldTime at 0, and the key is removed whatever the outcome, so this format is read
        // only once.
        if (warningTime.contains("=")) {
            try {
                Map<String, Long> map = new HashMap<>();
                String[] arr = warningTime.split(",");
                for (String a : arr) {
                    String[] t = a.split("=");
                    map.put(t[0], Long.parseLong(t[1]));
                }
                if (map.containsKey(did)) {
                    oldTime = map.get(did);
                }
            } catch (Exception e) {
                logger.debug("Parse plan type warning time failed! :" + e.toString());
            }
            settings.getUserPreference().remove("waring_showed_time");
        } else {
            try {
                JSONObject jo = new JSONObject(warningTime);
                // optLong gives 0 for an id the object lacks, which makes the warning due.
                oldTime = jo.optLong(did);
            } catch (JSONException e) {
                logger.debug("Parse plan type warning time failed! :" + e.toString());
            }
        }

        // Example: with a 24 h period (86,400,000 ms), a warning last shown 10 h ago gives
        // 36,000,000, so the result is false; with oldTime 0 the difference is the whole epoch
        // time, so it is true.
        return (System.currentTimeMillis() - oldTime) >= getWarningPeriod();
    }

    /**
     * Reads planState and planType straight from the domain table, not the cache, and expects a
     * row for did. For member warnings, a free plan gets trial-end text (owner/admin or member
     * wording) and other plans get member-count text. Quota warnings get quota text, and every
     * other state gets expiry text with the display lock date, the domain naming and the plan type
     * name.
     */
    public String getWarningText(String did) {
        String ret = "";
        Domain domain = domainDao.queryDomainByDid(did);
        if (PlanStateEnum.WarningMember.value() == domain.planState) {
            if (PlanTypeEnum.Free.value() == domain.planType) {
                Group group = groupDao.queryGroup(did);
                if(group != null && UserType.identifyOwnerAdmin(group.getGroupUserType())) {
                    ret = context.getString(R.string.bdd_system_common_ppContent_warningTrialEnd);
                } else {
                    ret = context.getString(R.string.bdd_system_common_ppContent_warningTrialEndM);
                }

            } else {
                ret = context.getString(R.string.bdd_system_common_ppContent_memberCntWarning, settings.getDomainNamingByAppType());
            }
        } else if (PlanStateEnum.WarningQuota.value() == domain.planState) {
            ret = context.getString(R.string.bdd_system_common_ppContent_quotaWarning, settings.getDomainNamingByAppType());
        } else {
            ret = context.getString(R.string.bdd_system_common_ppContent_expireWarning, getWarningExpireDate(did), settings.getDomainNamingByAppType(), PlanTypeEnum.getEnum(domain.planType) != null ? PlanTypeEnum.getEnum(domain.planType).toString(context) : PlanTypeEnum.getEnum(domain.planType).name());
        }
        return ret;
    }

    /**
     * Two chained checks on the current domain: a locked state shows client error 704 and stops;
     * otherwise the callback checks the type and shows 701 for a free plan.
     */
    @Override
    public void showLockedDialog(Context context) {
        Domain domain = domainDao.queryDomainByDid(settings.getCurrentDomainId());
        showPlanStateLockedDialog(domain, new Callback<Void>() {
            @Override
            public void call(Void passed) {
                showPlanTypeFreeLockedDialog(domain, null);
            }
        });
    }

    /**
     * A null domain means the current domain; if that is not found, it logs and returns without
     * calling passed. passed runs only when the state is not Locked, which is how further checks
     * are chained.
     */
    public void showPlanStateLockedDialog(Domain domain, Callback<Void> passed) {
        if (domain == null) {
            String did = settings.getCurrentDomainId();
            domain = domainDao.queryDomainByDid(did);
            if (domain == null) {
                logger.error("Could not find did: " + did);
                return;
            }
        }
        if (PlanStateEnum.Locked.value() == domain.planState) {
            ErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(context, 704, (String[])null);
        } else if (null != passed) {
            passed.call(null);
        }
    }

    /**
     * Same null handling as showPlanStateLockedDialog; 701 gets the domain naming as its one
     * argument, and passed runs only when the type is not Free.
     */
    public void showPlanTypeFreeLockedDialog(Domain domain, Callback<Void> passed) {
        if (domain == null) {
            String did = settings.getCurrentDomainId();
            domain = domainDao.queryDomainByDid(did);
            if (domain == null) {
                logger.error("Could not find did: " + did);
                return;
            }
        }
        if (PlanTypeEnum.Free.value() == domain.planType) {
            ErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(context,
                    701,
                    new String[]{settings.getDomainNamingByAppType()});
        } else if (null != passed) {
            passed.call(null);
        }
    }

    @Override
    public void showNotVipDialog(Context context) {
        ErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(context, 702, (String[])null);
    }

    public void showIsBasicDomainSupportToolDialog(Context context) {
        ErrorMessageUtil_.getInstance_(context).showMessageByClientErrorCode(context, 702, (String[])null);
    }

    /**
     * Drops only the entries cached under this exact id; an entry cached under a group id that
     * resolves to the same domain stays until it expires.
     */
    public void clearDomainPlanDataMemoryCache(String did) {
        memoryCacheDomainLockManager.clean(did);
        memoryCacheDomainPlanManager.clean(did);
    }

    @Override
    public void clearAllMemoryCache() {
        memoryCacheDomainLockManager.cleanAll();
        memoryCacheDomainPlanManager.cleanAll();
    }

    private long getWarningPeriod() {
        // Reads the interval as hours, e.g. 24 × 3,600,000 = 86,400,000 ms.
        return AppDefaultPreference.getPaymentRemindIntvl() * 60 * 60 * 1000;
    }

    private String getWarningExpireDate(String did) {
        Domain domain = domainDao.queryDomainByDid(did);
        return domain.planDispLockDate;
    }

    /**
     * True when planLockDate is fewer than the configured number of days ahead, or already past,
     * since the difference is then negative. For example, 3 days is 259,200,000 ms, so a lock date
     * 2 days ahead gives true. A null or unparsable date throws inside Date(String), is logged,
     * and gives false.
     */
    private boolean isWarnAll(String did) {
        boolean r = false;
        Domain domain = domainDao.queryDomainByDid(did);
        String planLockDate = domain.planLockDate;
        try {
            Date date = new Date(planLockDate);
            long expirePeriod = date.getTime() - System.currentTimeMillis();
            r = expirePeriod < AppDefaultPreference.getWarnAllBeforeLockedDays() * 24 * 60 * 60 * 1000;
        } catch (Exception e) {
            logger.debug("planLockDate format wrong! :" + e.toString());
        }
        return r;
    }

}
