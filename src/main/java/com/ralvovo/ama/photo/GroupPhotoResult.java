/*
 * Plain holder that pairs a tenant type with the URL of a group photo.
 */
package com.ralvovo.ama.photo;

/**
 * The result of group photo.
 *
 */
public class GroupPhotoResult {

    public String tenantType;
    public String photoUrl;

    public GroupPhotoResult() {
    }

    public GroupPhotoResult(String tenantType, String photoUrl) {
        this.tenantType = tenantType;
        this.photoUrl = photoUrl;
    }

}
