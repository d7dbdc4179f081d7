/*
 * Holds one mentioned person, used both as an editing token and as a search candidate: the shown
 * name, uid, tid, the markup it came from, and a tiny-photo URI that can be filled in later.
 * Search keys it by uid, and sorting orders it by name.
 */
package com.cydador.common.android.widget.mention;

import com.ralvovo.ama.data.Searchable;
import com.ralvovo.ama.util.ComparisonUtils;

import java.io.Serializable;

/**
 * A person mentioned in a message.
 */
public class TagPerson implements Serializable, Comparable<TagPerson>, Searchable {
    private String originalContent;
    private String name;
    private String uid;
    private String tid;
    private String photoTiny;

    public TagPerson(String name, String uid, String originalContent, String tid) {
        this.name = name;
        this.uid = uid;
        this.originalContent = originalContent;
        this.tid = tid;
    }

    public TagPerson(String name, String uid, String originalContent, String tid,String photoTiny) {
        this.name = name;
        this.uid = uid;
        this.originalContent = originalContent;
        this.tid = tid;
        this.photoTiny = photoTiny;
    }

    /**
     * Leaves originalContent and photoTiny null.
     */
    public TagPerson(String name, String uid, String tid) {
        this.name = name;
        this.uid = uid;
        this.tid = tid;
    }

    @Override
    public String getKey() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getPhotoTiny() {
        return photoTiny;
    }

    /**
     * Returns the value just stored, so a caller can set and use it in one expression.
     */
    public String setPhotoTiny(String photoTiny) {
        this.photoTiny = photoTiny;
        return this.photoTiny;
    }

    @Override
    public String toString(){
        return name;
    }

    @Override
    public int compareTo(TagPerson another) {
        // Ordering depends only on the names; uid and tid play no part.
        return ComparisonUtils.compareAlphabetically(getName(), another.getName());
    }
}
