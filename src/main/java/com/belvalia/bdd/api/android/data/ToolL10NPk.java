/*
 * Composite key of an app code and a locale that compares by value: equals and hashCode read the
 * same two fields, so equal keys land in the same hash bucket. The fields are private with getters
 * only, so a key cannot change after construction. The no-arg constructor yields a null app code
 * and the en locale.
 */
package com.belvalia.bdd.api.android.data;

public class ToolL10NPk {

    private String appCode = null;
    private LocaleEnum localeVal = LocaleEnum.en;

    public ToolL10NPk() {
    }

    public ToolL10NPk(String appCode, LocaleEnum localeVal) {
        this.appCode = appCode;
        this.localeVal = localeVal;
    }

    public String getAppCode() {
        return this.appCode;
    }

    public LocaleEnum getLocaleVal() {
        return this.localeVal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ToolL10NPk other = (ToolL10NPk) obj;
        if (this.appCode == null) {
            if (other.appCode != null)
                return false;
        }
        else if (!this.appCode.equals(other.appCode))
            return false;
        if (this.localeVal == null) {
            if (other.localeVal != null)
                return false;
        }
        else if (!this.localeVal.equals(other.localeVal))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With both fields null the result is 31 * (31 * 1 + 0) + 0 = 961; Enum.hashCode is
        // identity based, so the hash of the same key can differ between JVM runs.
        int result = 1;
        result = prime * result + ((this.appCode == null) ? 0 : this.appCode.hashCode());
        result = prime * result + ((this.localeVal == null) ? 0 : this.localeVal.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer();
        ret.append(this.getClass().getSimpleName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
        ret.append("appCode=").append((new StringBuilder().append(this.appCode == null ? "<null>" : this.appCode).append(",")).toString());
        ret.append("localeVal=").append((new StringBuilder().append(this.localeVal == null ? "<null>" : this.localeVal).append(",")).toString());

        // Each field is written with a trailing comma and only the last one is stripped, e.g.
        // "ToolL10NPk@1f[appCode=a,localeVal=en," becomes "ToolL10NPk@1f[appCode=a,localeVal=en]".
        if (ret.length() > 0 && ret.lastIndexOf(",") == ret.length() - 1) {
            ret.delete(ret.length() - 1, ret.length());
        }
        ret.append("]");
        return ret.toString();
    }
}
