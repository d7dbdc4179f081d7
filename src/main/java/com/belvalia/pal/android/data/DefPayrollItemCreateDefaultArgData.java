/*
 * Bundles a country, a locale, a did string and an array of DefVarEnum batch keys into one
 * Serializable value. Its toString prints the first three fields.
 */
package com.belvalia.pal.android.data;

public class DefPayrollItemCreateDefaultArgData implements java.io.Serializable{
    /**
     * Pins the serialization version instead of letting it be computed from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(DefPayrollItemCreateDefaultArgData.class);

    public CountryEnum country = null;
    public LocaleEnum locale = null;
    public String did = null;

    /**
     * Has no initializer, so it stays null until set, and toString leaves it out.
     */
    public DefVarEnum[] batchKeyItems;


    /**
     * Any exception during building is logged, and the text appended so far is returned.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(this.getClass().getName());
            builder.append('@');
            builder.append( Integer.toHexString(System.identityHashCode(this)) );
            builder.append("[");

            builder.append("country=");
            builder.append(this.country);
            builder.append(",");
            builder.append("locale=");
            builder.append(this.locale);
            builder.append(",");
            builder.append("did=");
            builder.append(this.did);

            builder.append("]");
        } catch (Exception exp) {
            logger.warn("toString() failed", exp);
        }
        return builder.toString();
    }
}
