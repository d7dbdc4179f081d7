/*
 * Carries the arguments for one info-url lookup: brand, locale and info type, plus the client's
 * country, IP, detail type and request url, and an optional array of batch keys. It is
 * Serializable with a fixed version, and toString lists every field except the batch keys.
 */
package com.belvalia.bdd.api.android.data;

public class InfoUrlFindAndTrackArgData
        implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static, so it takes no part in serialization of instances.
     */
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(InfoUrlFindAndTrackArgData.class);
	public BrandTypeEnum brandType                      = null;
	public LocaleEnum localeVal                         = null;
	public InfoTypeEnum infoType                        = null;
	public CountryEnum clientCountry                    = null;
	public java.lang.String clientIp                    = null;
	public ClientDetailTypeEnum clientDetailType        = null;
	public java.lang.String requestUrl                  = null;

	/**
	 * No initializer, so it stays null unless set; toString does not print it.
	 */
	public Integer[] batchKeyItems;

	/**
	 * A failure while building the text is logged as a warning, and whatever was appended up to
	 * that point is still returned.
	 */
	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

			sb.append("brandType=").append(this.brandType).append(",");
			sb.append("localeVal=").append(this.localeVal).append(",");
			sb.append("infoType=").append(this.infoType).append(",");
			sb.append("clientCountry=").append(this.clientCountry).append(",");
			sb.append("clientIp=").append(this.clientIp).append(",");
			sb.append("clientDetailType=").append(this.clientDetailType).append(",");
			sb.append("requestUrl=").append(this.requestUrl);

            sb.append("]");
        } catch (Exception e) {
        	logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
