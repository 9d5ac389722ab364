/*
 * Hands out DAO sessions over one process-wide database and seeds it from a bundled asset on first
 * run. A SharedPreferences key records that the copy finished, and getSession checks it before
 * opening anything. It then caches the open helper, writable database and DaoMaster in static
 * fields, so later calls reuse one connection. The same preferences file also holds a boolean read
 * flag with its own getter and setter.
 */
package com.cylaren.tasbeeh.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.cylaren.tasbeeh.SplashActivity;
import com.cylaren.tasbeeh.db.DaoMaster;
import com.cylaren.tasbeeh.db.DaoSession;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DaoManager {

	private static final String DATABASE_NAME = "Ramdan.sqlite"; 
	private static DaoMaster daomaster = null;
	/**
	 * Public and static, so once opened this one connection is shared by every caller in the
	 * process.
	 */
	public static SQLiteDatabase db = null;
	private static DaoMaster.DevOpenHelper devOpenHelper = null;
	private static final String DT_PREFRENCES = "DTechPrefrences";
    private static final String KEY = "copyDbKey";
    private static final String IS_READ_KEY = "readAllChaptersInSttings";
  
    public static DaoSession getSession(Context act){
		// On the first run, the bundled asset is copied over the database path and
		// SplashActivity's flag is raised. This happens before the connection below is opened, so
		// the connection reads the copied file.
		if (!checkPreferencesExists(act)) {
			copyDataBase(act);
			SplashActivity.mConvertFlag = true;
		}
		// Each of these three objects is built only once per process, and later calls with another
		// context reuse them.
		if(devOpenHelper == null){
			devOpenHelper = new
					DaoMaster.DevOpenHelper(act, DATABASE_NAME, null,checkPreferencesExists(act));
		}
		if(db == null){
			db = devOpenHelper.getWritableDatabase();
		}
		if(daomaster == null){
			daomaster = new DaoMaster(db);
		}
		// Runs on every call, not only when the objects are first built.
		DaoMaster.createAllTables(db, true);
		// Each call gets a new session from the same DaoMaster.
		return daomaster.newSession();
	
	}
	
	 public static void copyDataBase(Context context) {
	        byte[] buffer = new byte[1024];
	        OutputStream databaseOutputFile;
	        InputStream databaseInputFile;
	        
	        try {
	            databaseInputFile = context.getAssets().open(DATABASE_NAME);
	            // No helper has made the database folder yet on the first run.
	            context.getDatabasePath(DATABASE_NAME).getParentFile().mkdirs();
	            databaseOutputFile = new FileOutputStream(context.getDatabasePath(DATABASE_NAME));
	            int length;
	            // read returns -1 at end of stream, which ends the loop, and each chunk is at most
	            // 1024 bytes.
	            while ((length = databaseInputFile.read(buffer)) > 0) {
	                databaseOutputFile.write(buffer, 0, length);
	                databaseOutputFile.flush();
	            }
	            databaseInputFile.close();
	            databaseOutputFile.close();
	            
	            // Reached only if the whole copy completes; after an IOException the key stays
	            // unset, so the next getSession copies again.
	            setPreferences(context, 1);
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	 }
	 public static boolean checkPreferencesExists(Context context) {
			SharedPreferences sharedPrefrences = context.getSharedPreferences(
					DT_PREFRENCES, Context.MODE_PRIVATE);
			// Only the key's presence counts here; the stored value is never read.
			return sharedPrefrences.contains(KEY);
	 }
	 public static void setPreferences(Context context, int val) {
			SharedPreferences sPrefs = context.getSharedPreferences(DT_PREFRENCES,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = sPrefs.edit();
			prefsEditor.putInt(KEY, val);
			// commit writes synchronously, so the flag is stored before the caller goes on.
			prefsEditor.commit();
	}
	 
	 
	 public static boolean checkIsReadPrefrence(Context context){
         boolean isSet = false;
		 SharedPreferences myPrefs = context.getSharedPreferences(
         DT_PREFRENCES, Context.MODE_PRIVATE);
         // An absent key reads as false.
         if(myPrefs.contains(IS_READ_KEY)){
        	  isSet = myPrefs.getBoolean(IS_READ_KEY, false);
         }
		 return isSet;
	}
	 
	public static void setIsReadPrefrence(Context context, boolean value) {
		SharedPreferences sPrefs = context.getSharedPreferences(DT_PREFRENCES,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = sPrefs.edit();
		prefsEditor.putBoolean(IS_READ_KEY, value);
		prefsEditor.commit();
	}

 
}
