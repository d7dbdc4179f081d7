/*
 * Stores a search-history list by Java-serializing it to bytes, encoding those bytes as an
 * uppercase hex string and saving that in a user preference; reading reverses these steps. Null or
 * empty lists are never written, so an earlier stored value stays. A read returns null when
 * nothing is stored, or when deserialization throws an IOException or ClassNotFoundException.
 * Callers cast the result themselves.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.UserDefaultPreference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchHistorySave {
    private final static Logger logger = LoggerFactory.getLogger(SearchHistorySave.class);
    /**
     * Used as the key by the one-argument overloads and named in the log message when a read
     * fails.
     */
    private String userOid;

    protected SearchHistorySave(Context context, String userId) {
        this.userOid = userId;
    }

    public <T> void saveAdvanceSearchHistoryData(List<T> result){
        if (result != null && result.size() > 0){
            saveAdvanceSearchHistoryData(result, userOid);
        }
    }

    public <T> void saveAdvanceSearchHistoryData(List<T> result, String key){
        if (result != null && result.size() > 0){
            saveObject(key, result);
        }
    }

    public Object getAdvanceSearchHistoryData(){
        return getAdvanceSearchHistoryData(userOid);
    }

    public Object getAdvanceSearchHistoryData(String key){
        return readObject(key);
    }

    public void saveObject(String key,Object data) {
        try {
            ByteArrayOutputStream byteobject = new ByteArrayOutputStream();
            ObjectOutputStream  object = new ObjectOutputStream(byteobject);
            object.writeObject(data);
            // Each byte becomes two hex characters, so the stored string is twice the serialized
            // length.
            UserDefaultPreference.setSearchHistoryData(bytesToHexString(byteobject.toByteArray()));
        } catch (IOException e) {
            e.printStackTrace();
            logger.debug("save failed");
        }
    }

    public static String bytesToHexString(final byte[] data)
    {
        if (data == null)
        {
            return null;
        }

        if (data.length == 0)
        {
            return "";
        }

        // We output 2 characters per byte
        final StringBuffer sb = new StringBuffer(data.length);

        for (int i=0; i<data.length; i++)
        {
            // Masking with 0xFF maps a negative byte into 0..255; for example -1 becomes 255 and
            // prints as FF instead of ffffffff.
            final int nibbleHigh = (data[i] & 0xFF);
            String s = Integer.toHexString(nibbleHigh);

            // Single-digit values get a leading zero so every byte takes two characters; for
            // example 10 gives "a", which is written as 0A.
            if (s.length() < 2)
            {
                sb.append(0);
            }

            sb.append(s.toUpperCase());
        }

        return sb.toString();
    }

    public Object readObject(String key) {
        Object object;
        try {
            String stringReaded = UserDefaultPreference.getSearchHistoryData();
            // An empty stored value is reported as null, the same result as a failed read.
            if (StringUtil.isEmpty(stringReaded)){
                return null;
            }
            byte[] byteArray = StringToBytes(stringReaded);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
            ObjectInputStream  objectInputStream = new ObjectInputStream(byteArrayInputStream);
            object = objectInputStream.readObject();
            return object;

        } catch (InvalidClassException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        logger.debug("find nothing for user : " + userOid);
        return null;
    }

    public static byte[] StringToBytes(String data)
    {
        // Uppercasing first lets lowercase input pass the A-F checks; an odd length cannot form
        // whole bytes, so it returns null.
        String hexString=data.toUpperCase().trim();
        if (hexString.length()%2 != 0)
        {
            return null;
        }
        byte[] retData=new byte[hexString.length()/2];
        // Each byte uses two characters: i advances once inside the body and once in the header.
        // After the inner increment, i/2 still points to the right byte; for example, characters 2
        // and 3 fill index 1.
        for(int i=0; i<hexString.length(); i++)
        {
            int int_ch;  // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)
            int int_ch1;
            // Subtracting 55 maps 'A' (65) to 10, so "C3" gives 12*16 + 3 = 195, stored as the
            // byte -61. Any character outside 0-9 and A-F makes the whole result null.
            if(hex_char1 >= '0' && hex_char1 <='9')
                int_ch1 = (hex_char1-48)*16;   //// 0 的Ascll - 48
            else if(hex_char1 >= 'A' && hex_char1 <='F')
                int_ch1 = (hex_char1-55)*16; //// A 的Ascll - 65
            else
                return null;
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            int int_ch2;
            if(hex_char2 >= '0' && hex_char2 <='9')
                int_ch2 = (hex_char2-48); //// 0 的Ascll - 48
            else if(hex_char2 >= 'A' && hex_char2 <='F')
                int_ch2 = hex_char2-55; //// A 的Ascll - 65
            else
                return null;
            int_ch = int_ch1+int_ch2;
            retData[i/2]=(byte)int_ch;//将转化后的数放入Byte里
        }
        return retData;
    }



}
