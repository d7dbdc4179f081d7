/*
 * A selectable option that carries a user's id, name, photo URL, description and stored data.
 */
package com.cydador.bdd.android.ui;

public interface SelectUserItem extends SelectOptionItem {
    public Object getPersistData();
    public String getPhotoUrl();
    public String getName();
    public String getUid();
    public String getDiscription();
}
