/*
 * Keeps a pending list of objects as one preference string: the Java-serialized list, Base64
 * encoded, stored through UserDefaultPreference. Each change reads the whole list with getObject,
 * modifies it and writes the whole list back. saveObject puts a new item at the front,
 * removeObject drops one equal item, and updateStatus marks a matching FileStorageEbo as failed.
 * If reading fails the list comes back as null. saveObject then starts a new list, while the other
 * two change nothing.
 */
package com.cydador.fms.android.ui;

import android.util.Base64;

import com.belvalia.fms.android.data.FileStorageEbo;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class FileSharedPreferenceUtil {
    /**
     * These values go in FileStorageEbo.memberCnt; updateStatus writes STATUS_ERROR.
     */
    public static int STATUS_LOADING=0;
    public static int STATUS_ERROR=1;
    public static void saveObject(Object mObject)
    {
        // A null result, meaning nothing stored or unreadable, starts a new list and replaces
        // whatever was stored before.
        List<Object> objectList = (List<Object>) getObject();
        if (objectList == null) {
            objectList = new ArrayList<Object>();
        }
        // Index 0 keeps the newest item first.
        objectList.add(0,mObject);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            // The list and each element must be Serializable; otherwise the exception is caught
            // and the stored string is left unchanged.
            oos.writeObject(objectList);

            // Save serialization string
            UserDefaultPreference.setFilePendingPref(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
            oos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {baos.close();} catch (IOException e) {e.printStackTrace(); }
        }
    }

    public static  List<Object> getObject()
    {
        //Get list string
        String objectListStr = UserDefaultPreference.getFilePendingPref();
        List<Object> objectList = null;

        byte[] mobileBytes = Base64.decode(objectListStr.getBytes(),
                Base64.DEFAULT);

        // When no bytes decode there is no stored list, so callers get null.
        if (mobileBytes == null || mobileBytes.length <= 0) {
            return null;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            // Unchecked cast; the elements can be of any serialized type.
            objectList = (List<Object>) ois.readObject();
            ois.close();
        }
        catch (StreamCorruptedException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
            // The other handlers also return null, because the assignment above never completed.
            // So every failed read returns null.
            objectList = null;
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        finally {
            try {bais.close();} catch (IOException e) {e.printStackTrace(); }
        }

        return objectList;
    }

    public static void removeObject(Object objectToRemove) {
        List<Object> objectList = (List<Object>) getObject();
        if (objectList == null) {
            return;
        }

        // List.remove(Object) drops only the first element that equals the argument. When nothing
        // matches, the unchanged list is still written back.
        objectList.remove(objectToRemove);

        // Save updated object list string back to local
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(objectList);

            // Save serialization string
            UserDefaultPreference.setFilePendingPref(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
            oos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {baos.close();} catch (IOException e) {e.printStackTrace(); }
        }
    }

    //for update the status
    public static void updateStatus(FileStorageEbo objectToUpdate) {
        List<Object> objectList = (List<Object>) getObject();

        if (objectList == null) {
            return;
        }

        for(int i=0;i<objectList.size();i++){
            // Every element checked before a match must be a FileStorageEbo, or this cast throws.
            FileStorageEbo ebo=(FileStorageEbo)objectList.get(i);
            if(objectToUpdate.equals(ebo)){
                // Only the first element that is equal is changed. That object lives inside the
                // list read from storage, so writing the list back keeps the new status.
                ebo.memberCnt=STATUS_ERROR;
                break;
            }
        }

        // Save updated object list string back to local
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(objectList);

            // Save serialization string
            UserDefaultPreference.setFilePendingPref(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)));
            oos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {baos.close();} catch (IOException e) {e.printStackTrace(); }
        }
    }
}
