/*
 * Stores each user's dashboard item list in a single preference value, keyed by did, as a Base64
 * string of a Java-serialized map. Every read deserializes the whole map afresh, and every save
 * reads it, replaces one entry and writes it all back. clearDashboardCache walks the stored
 * entries and, through compareAppCodeOrder, replaces a user's saved list with an empty one when
 * its shown item order equals the default app order.
 */
package com.cydador.acc.android.ui.dashboard;

import android.util.Base64;

import com.cydador.bdd.android.data.DashBoardItemData;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class DashBoardItemPreferenceUtil 
{
    /**
     * 新增清單
     * @param did
     * @param dashBoardItemDatas
     */
    public static void saveRecentPostData(String did, List<DashBoardItemData> dashBoardItemDatas)
    {
        // A null or empty did or a null list is ignored; an empty list is still stored.
        if(StringUtil.isEmpty(did) || dashBoardItemDatas == null)
            return;

        // Re-reading the stored map first keeps every other did's list when this one is replaced.
        Map<String, List<DashBoardItemData>> dashBoardItemDataMap = getDashBoardItemDataMap();
        if(dashBoardItemDataMap == null){
            dashBoardItemDataMap = new HashMap<String, List<DashBoardItemData>>();
        }
        
        dashBoardItemDataMap.put(did, dashBoardItemDatas);
        
        ObjectOutputStream os = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            os = new ObjectOutputStream(baos);
            // Needs the map, the lists and each DashBoardItemData to be serializable; otherwise
            // writeObject throws an IOException, which is caught, and nothing is stored.
            os.writeObject(dashBoardItemDataMap);
            // Flag 0 is Base64.DEFAULT, matching the decode in getDashBoardItemDataMap.
            String dashBoardItemMapString = new String(Base64.encode(baos.toByteArray(),0));
            UserDefaultPreference.setDashBoardItemData(dashBoardItemMapString);
            
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally
        {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Map<String, List<DashBoardItemData>> getDashBoardItemDataMap()
    {
        Map<String, List<DashBoardItemData>> dashBoardItemDataMap = null;

        // When the decoded bytes are empty, no map is read and null is returned.
        byte[] base64Bytes = Base64.decode(UserDefaultPreference.getDashBoardItemData().getBytes(),0);
        if(base64Bytes != null && base64Bytes.length > 0){
            ObjectInputStream ois = null;
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            try {
                ois = new ObjectInputStream(bais);
                // Any corrupt data or missing class is caught and printed, leaving the result
                // null, so callers must handle null.
                dashBoardItemDataMap = (Map<String, List<DashBoardItemData>>)ois.readObject();
                ois.close();
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            finally
            {
                try {
                    if (bais != null) {
                        bais.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                
            }
        }
        return dashBoardItemDataMap;
    }

    public static List<DashBoardItemData> getDashBoardItemData(String did)
    {
        Map<String, List<DashBoardItemData>> dashBoardItemDataMap = getDashBoardItemDataMap();
        List<DashBoardItemData> dashBoardItemData;
        // Never returns null: a missing map or a missing did both give a new empty list.
        if(dashBoardItemDataMap == null){
            dashBoardItemData = new ArrayList<DashBoardItemData>();
        }else{
            // The list comes from a freshly deserialized map, so changes to it are not stored
            // until passed to saveRecentPostData.
            dashBoardItemData = dashBoardItemDataMap.get(did);
            if(dashBoardItemData == null)
                dashBoardItemData = new ArrayList<DashBoardItemData>(); 
        }
        return dashBoardItemData;
    }

    public static void clearDashboardCache(){
        Map<String, List<DashBoardItemData>> dashBoardItemDataMap = getDashBoardItemDataMap();
        if(dashBoardItemDataMap != null){
            // Each reset saves through a new read of the preference, so this loop runs over its
            // own copy and is not disturbed by those writes.
            for(String key : dashBoardItemDataMap.keySet()){
                List<DashBoardItemData> dashBoardItemDatas = dashBoardItemDataMap.get(key);
                if(dashBoardItemDatas != null){
                    compareAppCodeOrder(key, dashBoardItemDatas);
                }
            }
        }
    }
    
    /**
     * 將 client 預設的 app code 順序與 user default 的 app code 合併後，
     * 與此 user 已儲存的順序進行比對，
     * 相同就將 cache 清掉
     */
    private static void compareAppCodeOrder(String did, List<DashBoardItemData> dashBoardItemDatas)
    {
        // The expected order is these five fixed codes followed by the user's app codes from
        // preferences, if any parse.
        List<Object> defaultAppCodes = new ArrayList<Object>();
        defaultAppCodes.add("calendar");
        defaultAppCodes.add("task");
        defaultAppCodes.add("event");
        defaultAppCodes.add("poll");
        defaultAppCodes.add("bpm");
        TypeReference<List<String>> tr = new TypeReference<List<String>>() {};
        String userAppsJsonString = UserDefaultPreference.getUserApp(did);// JSON
        List<String> userApps = new JsonUtil<List<String>>().parseJson(userAppsJsonString, tr); //user app code order
        if (userApps != null){
            defaultAppCodes.addAll(userApps);
        }
        
        List<Object> appCodeStringList = new ArrayList<Object>();// 已存的app
        for (int i = 0; i < dashBoardItemDatas.size(); i++) {
            DashBoardItemData dashBoardItemData = dashBoardItemDatas.get(i);
            // Only shown items count, each by its type's toString.
            if (dashBoardItemData.isShow) {
                appCodeStringList.add(dashBoardItemData.type.toString());
            }
        }
        String defaultAppCodeSetStr = defaultAppCodes.toString(); //client 預設的 app code 順序與 user default 的 app code 合併後
        // A second candidate with "bpm" replaced by "approvals", so a saved list using either name
        // can match.
        String iceAppCodeSetStr = defaultAppCodes.toString().replace("bpm", "approvals");
        String recentAppCodeSetStr = appCodeStringList.toString();//已存的 app code 順序
        // Compares the lists' string forms, so order and count must match exactly; e.g. with no
        // user apps, saved shown types calendar, task, event, poll, approvals give "[calendar,
        // task, event, poll, approvals]", which equals the replaced candidate.
        if (defaultAppCodeSetStr.equals(recentAppCodeSetStr) || iceAppCodeSetStr.equals(recentAppCodeSetStr)) {
            List<DashBoardItemData> cacheData = new ArrayList<DashBoardItemData>();
            // Stores an empty list rather than removing the did; getDashBoardItemData returns an
            // empty list either way.
            saveRecentPostData(did, cacheData);
        }
    }
}
