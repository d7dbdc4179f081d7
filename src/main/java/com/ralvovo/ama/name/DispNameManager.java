/*
 * Implements DispNameRetriever by passing every call, with its arguments unchanged, to a second
 * DispNameRetriever given through setDispNameRetriever, so callers depend on this class while the
 * lookup itself can be swapped. Names are looked up either by user name or by numeric user id,
 * with optional locale and domain arguments. setDispNameRetriever must run before any obtain call.
 */
package com.ralvovo.ama.name;

public class DispNameManager implements DispNameRetriever {

    /**
     * Stays null until setDispNameRetriever is called, and every method below dereferences it, so
     * a call made before the delegate is set throws NullPointerException.
     */
    DispNameRetriever dispNameRetriever = null;

    /**
     * @param dispNameRetriever the dispNameRetriever to set
     */
    public void setDispNameRetriever(DispNameRetriever dispNameRetriever) {
        // Replaces any earlier delegate; calls made afterwards go to the new one.
        this.dispNameRetriever = dispNameRetriever;
    }

    @Override
    public String obtainDisplayName(String tenantType, String userName, String locale) {
        return dispNameRetriever.obtainDisplayName(tenantType, userName, locale);
    }

    @Override
    public String obtainDisplayName(String tenantType, String userName, String locale, String domainName) {
        return dispNameRetriever.obtainDisplayName(tenantType, userName, locale, domainName);
    }

    @Override
    public String obtainUserDisplayName(String tenantType, String userName, String locale) {
        return dispNameRetriever.obtainUserDisplayName(tenantType, userName, locale);
    }

    @Override
    public String obtainMemberDisplayName(String tenantType, String userName, String locale) {
        return dispNameRetriever.obtainMemberDisplayName(tenantType, userName, locale);
    }

    @Override
    public String obtainDomainName(String locale) {
        return dispNameRetriever.obtainDomainName(locale);
    }

    @Override
    @Deprecated
    public String obtainDisplayName(String tenantType, long userId, String locale) {
        // Marked deprecated here but still forwarded, so callers keep working while the warning
        // steers them to the overload that takes a domain name.
        return dispNameRetriever.obtainDisplayName(tenantType, userId, locale);
    }

    @Override
    public String obtainDisplayName(String tenantType, long userId, String locale, String domainName) {
        return dispNameRetriever.obtainDisplayName(tenantType, userId, locale, domainName);
    }

    @Override
    public String obtainUserDisplayName(long userId, String tenantType, String locale) {
        // Note the argument order: userId comes before tenantType here, unlike the other id-based
        // overloads.
        return dispNameRetriever.obtainUserDisplayName(userId, tenantType, locale);
    }

    @Override
    @Deprecated
    public String obtainMemberDisplayName(String tenantType, long userId, String locale) {
        return dispNameRetriever.obtainMemberDisplayName(tenantType, userId, locale);
    }

}
