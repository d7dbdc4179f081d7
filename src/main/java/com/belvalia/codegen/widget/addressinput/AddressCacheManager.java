/*
 * Caches a PostalRegion as JSON in an app-private file, and keeps a checksum in the default
 * preferences so callers can tell whether the cache is current. writeDataToFile serializes through
 * JsonUtil and overwrites the named file. readDataFromFile reads that file back and parses it.
 * Missing or unreadable files and I/O errors are logged rather than thrown, so a failed read shows
 * up only as a null result.
 */
package com.belvalia.codegen.widget.addressinput;

import android.content.Context;

import com.ralvovo.ama.data.PostalRegion;
import com.ralvovo.ama.util.AppDefaultPreference;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.StringUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddressCacheManager {

    private static final Logger logger = LoggerFactory.getLogger(AddressCacheManager.class);
    private JsonUtil<PostalRegion> jsonUtil;
    private Context context;

    public AddressCacheManager(Context context){
        this.context = context;
        this.jsonUtil = new JsonUtil<PostalRegion>();
    }

    /**
     * Returns true only when a checksum is already stored and equals newValue; otherwise it stores
     * newValue and returns false. For example, with nothing stored, a call with "a" returns false
     * and saves "a", and a second call with "a" returns true. After a false result the caller
     * should rewrite the cache file, or later calls will report a match while the file still holds
     * the old data.
     */
    public boolean isCheckSumEqual(String newValue) {
        String checksum = AppDefaultPreference.getCheckSum();
        if (!StringUtil.isEmpty(checksum)) {
            if (checksum.equals(newValue)) {
                return true;
            } else {
                AppDefaultPreference.setCheckSum(newValue);
                return false;
            }
        } else {
            AppDefaultPreference.setCheckSum(newValue);
        }
        return false;
    }

    public void writeDataToFile(PostalRegion data, String fileName){
        writeToFile(jsonUtil.writeJson(data), fileName);
    }

    public PostalRegion readDataFromFile(String fileName){
        String json = readFromFile(fileName);
        // A missing file, a failed read or an empty file all end here as null or empty, so the
        // method returns null without parsing.
        if(!StringUtil.isEmpty(json)){
            return jsonUtil.parseJson(json, PostalRegion.class);
        }
        return null;
    }

    private void writeToFile(String data, String fileName) {
        try {
            // MODE_PRIVATE replaces any earlier content of the file instead of appending to it.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE));
            try {
                outputStreamWriter.write(data);
            } finally {
                outputStreamWriter.close();
            }
        }
        catch (IOException e) {
            logger.error("AddressCacheManager: File write failed: " + e.toString());
        }
    }

    private String readFromFile(String fileName) {
        String ret = null;
        try {
            InputStream inputStream = context.openFileInput(fileName);
            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString;
                StringBuilder stringBuilder = new StringBuilder();

                try {
                    // readLine drops line terminators, so lines are joined with no separator. This
                    // is harmless for JSON, because newlines there are only whitespace between
                    // tokens.
                    while ( (receiveString = bufferedReader.readLine()) != null ) {
                        stringBuilder.append(receiveString);
                    }
                } finally {
                    // Closing the underlying stream is enough here, because the reader and buffer
                    // wrap it and hold no other file handle.
                    inputStream.close();
                }
                ret = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            logger.error("AddressCacheManager: File not found: " + e.toString());
            ret = null;
        } catch (IOException e) {
            logger.error("AddressCacheManager: Can not read file: " + e.toString());
            ret = null;
        }

        return ret;
    }

}
