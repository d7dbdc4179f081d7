/*
 * Stores the recent-post list as one string in UserDefaultPreference: the list is Java-serialized
 * and Base64-encoded on write, then decoded and deserialized on read. saveRecentPostData and
 * removeRecentPostData each read the whole list, change it, and write all of it back, matching
 * entries by tid. I/O errors are printed and swallowed, so a failed read returns null and a failed
 * serialization leaves the stored string unchanged.
 */
package com.cydador.acc.android.util;

import android.util.Base64;

import com.cydador.bdd.android.data.RecentPostData;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class RecentPostPreferenceUtil {
	
	public static void saveRecentPostData(RecentPostData newRecentData){
		if(newRecentData == null){
			return;
		}
		List<RecentPostData> listData = getRecentPostListData();
		if(listData == null){
			listData = new ArrayList<RecentPostData>();
		}
		// Drops an older entry with the same tid before appending, so each tid appears once and
		// its newest copy sits at the end. The break is required, because continuing a for-each
		// after remove throws ConcurrentModificationException.
		for(RecentPostData data : listData){
			if(data != null){
				if(StringUtil.isNonEmpty(data.getTid()) && data.getTid().equals(newRecentData.getTid())){
					listData.remove(data);
					break;
				}
			}
		}
		listData.add(newRecentData);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    	ObjectOutputStream objectOutputStream;
		try {
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(listData);
			// Encodes with Base64.DEFAULT, which getRecentPostListData decodes with flag 0, the
			// same value.
			UserDefaultPreference.setRecentPostData(new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)));
	    	objectOutputStream.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			
		}finally{
			try {
	    		byteArrayOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public static List<RecentPostData> getRecentPostListData(){
		byte[] by = Base64.decode(UserDefaultPreference.getRecentPostData().getBytes(), 0);
		// Returns null when decoding yields no bytes or any read step fails; saveRecentPostData
		// treats null as an empty list.
		if(by != null && by.length > 0){
			List<RecentPostData> listData;
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(by);
			ObjectInputStream objectInputStream;
			try {
				objectInputStream = new ObjectInputStream(byteArrayInputStream);
				listData = (List<RecentPostData>)objectInputStream.readObject();
				objectInputStream.close();
				return listData;
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
				
			} catch (IOException e) {
				e.printStackTrace();
				
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				
			}finally{
				try {
					byteArrayInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			
		}
		return null;
	}
	
	/**
	 * Returns without writing when there is no stored list or the argument is null. Otherwise it
	 * rewrites the list even if no tid matched.
	 */
	public static void removeRecentPostData(RecentPostData oriRecentData){
		List<RecentPostData> recentAchivePostListData = getRecentPostListData();
		if(recentAchivePostListData == null){
			return;
		}
		
		if(oriRecentData == null){
			return;
		}
		
		for(RecentPostData data : recentAchivePostListData){
			if(StringUtil.isNonEmpty(data.getTid()) && data.getTid().equals(oriRecentData.getTid())){
				// The break stops the loop right after removing, the same as in
				// saveRecentPostData.
				recentAchivePostListData.remove(data);
				break;
			}
		}
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    	ObjectOutputStream objectOutputStream;
		try {
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(recentAchivePostListData);
			UserDefaultPreference.setRecentPostData(new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)));
	    	objectOutputStream.close();
			
		} catch (IOException e) {
			e.printStackTrace();
			
		}finally{
			try {
	    		byteArrayOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
