/*
 * Value key that pairs an app code with a locale; only the constructors set the fields, getters
 * read them, and equals and hashCode compare both, so instances can serve as map keys.
 */
package com.cydador.acc.android.data;

public class AppL10NPk
{
    private String     appCode         = null;
    public String      getAppCode()    { return appCode; }
    /**
     * The no-argument constructor leaves appCode null and localeVal at LocaleEnum.en.
     */
    private LocaleEnum localeVal       = LocaleEnum.en;
    public LocaleEnum  getLocaleVal()  { return localeVal; }

    public AppL10NPk() {
    }

    public AppL10NPk(String appCode, LocaleEnum localeVal) {
        this.appCode = appCode;
        this.localeVal = localeVal;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires exactly the same class, so a subclass instance never equals an AppL10NPk.
        if (getClass() != obj.getClass())
            return false;
        
        AppL10NPk other = (AppL10NPk)obj;
        if (appCode == null) {
            if (other.appCode != null)
                return false;
        } else if (!appCode.equals(other.appCode))
            return false;
        if (localeVal == null) {
            if (other.localeVal != null)
                return false;
        } else if (!localeVal.equals(other.localeVal))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields count as 0, so with both fields null the result is 31*(31*1+0)+0 = 961; enum
        // hashCode is identity based, so the result can differ between runs.
        result = prime * result + ((appCode == null) ? 0 : appCode.hashCode());
        result = prime * result + ((localeVal == null) ? 0 : localeVal.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();
        
        buf.append(getClass().getSimpleName());
        buf.append('@');
        buf.append(Integer.toHexString(System.identityHashCode(this)));
        buf.append("[");
        
        buf.append("appCode=");
        buf.append(appCode == null ? "<null>" : appCode).append(",");
        
        buf.append("localeVal=");
        buf.append(localeVal == null ? "<null>" : localeVal).append(",");
        
        // Removes the comma left after the last field, giving for example
        // AppL10NPk@…[appCode=crm,localeVal=en].
        if (buf.length() > 0 && buf.lastIndexOf(",") == buf.length() - 1) {
            buf.delete(buf.length() - 1, buf.length());
        }
        
        buf.append("]");
        
        return buf.toString();
    }
}
