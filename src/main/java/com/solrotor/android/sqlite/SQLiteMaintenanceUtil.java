package com.solrotor.android.sqlite;

import android.content.Context;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralvovo.ama.util.StringUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SQLiteMaintenanceUtil {
	private static final Logger logger = LoggerFactory.getLogger(SQLiteMaintenanceUtil.class);
	
	public interface SQlExceptionHandler {
		/**
		 * Handle SQLException while executing scripts
		 * @param db SQLiteDatabase instance
		 * @param rawResourceId the Android resource id of the Raw resource that is being executed 
		 * @param e SQLException been thrown
		 */
		void handleSQLException(SQLiteDatabase db, Integer rawResourceId, SQLException e);
	}

	/**
	 * Helper function for executing single line sql commands
	 */
	public static void executeCommands(SQLiteDatabase db, List<String> commands) {
		// Commands run in list order; the first failing one throws and the rest are skipped.
		for(String command : commands) {
			db.execSQL(command);
			logger.debug("execute script:" + command);
		}
	}
	
	/**
	 * Helper function to look up resource identifier and create a LinkedHashMap for executing scripts  
	 * @param prefix resource identifier prefix
	 * @param oldVersion old version number
	 * @param newVersion new version number
	 * @param exceptionHandler callback while SQLException been thrown
	 * @throws IOException
	 */
	public static void iterativeMigrate(Context context, SQLiteDatabase db, String prefix, int oldVersion, int newVersion, SQlExceptionHandler exceptionHandler) throws IOException {
		logger.debug("upgrade database, version from "+oldVersion+" to "+newVersion);
    	// LinkedHashMap keeps insertion order, so scripts run in ascending version order.
    	LinkedHashMap<String, Integer> scripts = new LinkedHashMap<>();
		Resources r = context.getResources();
		String packageName = context.getPackageName();
		// One script per step, named prefix plus the version being left: from 3 to 5 runs prefix3
		// then prefix4. Equal versions run nothing.
		for(; oldVersion<newVersion; oldVersion++) {
    		String scriptName = prefix + oldVersion;
    		// getIdentifier returns 0 when no raw resource has this name, and opening resource 0
    		// then fails.
    		Integer scriptId = r.getIdentifier(scriptName, "raw", packageName);
    		scripts.put(scriptName, scriptId);
    	}
		executeScriptFiles(context, db, scripts, exceptionHandler);
	}
	
	public static void executeScriptFile(SQLiteDatabase db, InputStream inputStream) throws IOException, SQLException {
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
		String script;
		try {
			// Each non-empty line is run as one whole statement, so a statement cannot span lines.
			while((script = br.readLine()) != null) {
				if(StringUtil.isEmpty(script)) {
					continue;
				}
				logger.debug("execute script:" + script);
				long beginTime = System.currentTimeMillis();
				db.execSQL(script);
				logger.debug("finished in " + (System.currentTimeMillis() - beginTime) + " ms");
			}
		} finally {
			// The reader is closed whether the script succeeds or fails.
			br.close();
		}
	}

	public static void executeScriptFile(Context context, SQLiteDatabase db, int scriptId) throws IOException {
		executeScriptFile(db, context.getResources().openRawResource(scriptId));
	}

	public static void executeScriptFiles(Context context, SQLiteDatabase db, LinkedHashMap<String, Integer> scriptsMap, SQlExceptionHandler exceptionHandler) throws IOException {
		for(String scriptName : scriptsMap.keySet()) {
			logger.debug(String.format(Locale.US, "Start to execute database migration script: %s", scriptName));
			long beginTime = System.currentTimeMillis();
			Integer scriptId = scriptsMap.get(scriptName);
			InputStream inputStream = context.getResources().openRawResource(scriptId.intValue());
			try {
				executeScriptFile(db, inputStream);
			} catch (SQLException e) {
				// Without a handler the SQLException propagates and later scripts are skipped;
				// with one, execution continues with the next script.
				if(exceptionHandler == null) {
					throw e;
				}
				exceptionHandler.handleSQLException(db, scriptId, e);
			}
			finally {
				logger.debug(String.format(Locale.US, "Execute script %s complete in %d ms", scriptName, System.currentTimeMillis() - beginTime));
			}
		}
	}
	
	public static void overwriteCurrentDatabaseFile(Context context, SQLiteOpenHelper openHelper, File sourceDbFile, String currentDatabaseName) throws IOException {
    	// The helper is closed first so no open connection holds the file being deleted.
    	openHelper.close();
		
    	File currentDb = context.getDatabasePath(currentDatabaseName);
    	// A delete failure throws before anything is copied, so the old file stays.
    	if(currentDb.exists()) {
	    	if(!context.deleteDatabase(currentDatabaseName)) {
	    		throw new IOException("fail to delete current database file");
	    	}
	    	logger.debug("current database deleted");
    	}
    	
		// A missing source file leaves the helper to build a fresh database on open.
		if(sourceDbFile.exists()) {
			copyDatabaseFile(sourceDbFile, currentDb);
		}
		//generate new database instead
		else {
			recreateDatabase(openHelper);
		}
	}
	
	/**
	 * Copy the ACC DB file to the new DB name and delete the ACC DB
	 * @param accDBName old DB Name
	 * @param newDatabaseName new DB Name
	 * @throws IOException
	 */
	public static void migrateACCDbNameToNewDbName(Context context, String accDBName, String newDatabaseName) throws IOException {
    	File accDB = context.getDatabasePath(accDBName);
    	// The new file goes in the same directory as the old database.
    	File newDB = new File(accDB.getParentFile(), newDatabaseName);
    	
    	//Direct copy from ACC DB To New DB Name
    	copyDatabaseFile(accDB, newDB);
    	
    	// Deletion happens only after a successful copy; a copy failure throws first and keeps the
    	// old database.
    	if(!context.deleteDatabase(accDBName)) {
    		throw new IOException("fail to delete current database file");
    	}
    	logger.debug("current database deleted");
	}	
	private static void recreateDatabase(SQLiteOpenHelper openHelper)
			throws IOException {
		//re-create database
		logger.debug("re-create database by get writable database");
		// Opening a writable database makes the helper create the missing file.
		openHelper.getWritableDatabase();
	}
	
	/**
	 * This method will perform file copy with FileUtils.copyFile(src, dest)
	 * @throws IOException
	 */
	public static void copyDatabaseFile(File sourceFile, File destFile) throws IOException {
		logger.debug("copy db from: " + sourceFile);
		logger.debug("copy db to: " + destFile);
		FileUtils.copyFile(sourceFile, destFile);
	}
	
}
