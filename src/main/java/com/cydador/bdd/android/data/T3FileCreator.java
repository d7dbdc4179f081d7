/*
 * Copies the five photo URLs of a group or buddy view into a new T3File: the plain URL into the
 * url field, and the sized ones through setters.
 */
package com.cydador.bdd.android.data;

import com.ralvovo.ama.data.T3File;

public class T3FileCreator {
    /**
     * No null check, so a null dispGroupData throws NullPointerException; null URLs from the view
     * are passed on as they are.
     */
    public static T3File create(DispGroupData dispGroupData) {
        T3File file = new T3File();
        file.url = dispGroupData.getPhotoUrl();
        file.setLargeUrl(dispGroupData.getPhotoLargeUrl());
        file.setMediumUrl(dispGroupData.getPhotoMediumUrl());
        file.setSmallUrl(dispGroupData.getPhotoSmallUrl());
        file.setTinyUrl(dispGroupData.getPhotoTinyUrl());
        return file;
    }

    /**
     * Same copy as the group overload, taking the URLs from a DispBuddyData; a null buddy throws
     * NullPointerException.
     */
    public static T3File create(DispBuddyData buddy) {
        T3File file = new T3File();
        file.url = buddy.getPhotoUrl();
        file.setLargeUrl(buddy.getPhotoLargeUrl());
        file.setMediumUrl(buddy.getPhotoMediumUrl());
        file.setSmallUrl(buddy.getPhotoSmallUrl());
        file.setTinyUrl(buddy.getPhotoTinyUrl());
        return file;
    }
}
