package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * A postal address in parts, plus the whole address as one display string.
 */
public class PostalAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private String country;
	private String adminArea;
	private String locality;
	private String dependentLocality;
	private String streetAddress;
	private String postalCode;
	private String formattedString;

	public PostalAddress() {
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * The top division of the country, such as a state or province.
	 */
	public String getAdminArea() {
		return adminArea;
	}

	public void setAdminArea(String adminArea) {
		this.adminArea = adminArea;
	}

	/**
	 * The city or town.
	 */
	public String getLocality() {
		return locality;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	/**
	 * The district within the city.
	 */
	public String getDependentLocality() {
		return dependentLocality;
	}

	public void setDependentLocality(String dependentLocality) {
		this.dependentLocality = dependentLocality;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getFormattedString() {
		return formattedString;
	}

	public void setFormattedString(String formattedString) {
		this.formattedString = formattedString;
	}
}
