/*
 * Describes a contact by uid, an enum-typed status, photo URL, name, phone and email lists and a
 * user oid. Setters cover the status, photo, name, phones and emails.
 */
package com.ralvovo.ama.data;

import java.util.List;

public interface IContactData {

	public abstract String getUid();

	public abstract void setStatus(Enum status);

	public abstract Enum getStatus();

	public abstract String getPhotoUrl();

	public abstract void setPhotoUrl(String photoUrl);

	public abstract String getContactName();

	public abstract void setContactName(String name);

	public abstract List<String> getPhoneList();

	public abstract void setPhoneList(List<String> phoneList);

	public abstract List<String> getEmailList();

	public abstract void setEmailList(List<String> emailList);

	public abstract Integer getUserOid();

}
