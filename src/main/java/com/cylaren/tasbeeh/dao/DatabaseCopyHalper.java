package com.cylaren.tasbeeh.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cylaren.tasbeeh.db.DaoMaster;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper for DTech.sqlite, which is seeded from the asset of the same name when no file exists at
 * its database path.
 */
public class DatabaseCopyHalper extends DaoMaster.OpenHelper{
	
	// Full path of the application database file.
	private static String DB_PATH;
	private static String DATABASE_NAME = "DTech.sqlite";
	private SQLiteDatabase sqliteDatabase; 
	private Context context;
	
	

	public DatabaseCopyHalper(Context context, SQLiteDatabase.CursorFactory factory) {
		super(context, DATABASE_NAME, factory);
		this.context = context;
		// DB_PATH is static and is overwritten by each construction. It must be set before
		// createDataBase, which reads it.
		DB_PATH = context.getDatabasePath(DATABASE_NAME).getPath();
		try {
			createDataBase();
		} catch (Exception e) {
			// IOExceptions are already logged inside copyDataBase, so only other failures turn
			// into this Error.
			throw new Error("Unable to create database");
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * Opens the database for reading and writing.
	 * */
	 public void openDatabase(){
		 // Opens the file by path, apart from the helper's own connection. close() shuts both.
		 sqliteDatabase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
	 }
 
	 /**
	  * Closes the database.
	  * */
	 @Override
	 public synchronized void close() {
		    if(sqliteDatabase != null && sqliteDatabase.isOpen())
		    	sqliteDatabase.close();
		    super.close();
	 }
	 
	 public SQLiteDatabase getSqliteDatabase() {
		return sqliteDatabase;
	}
	
	/**
	 * Copies the bundled database from the assets if it does not exist yet.
	 * */
	public void createDataBase(){
    	// The copy happens only when no file exists at the path. An existing file is kept even if
    	// an earlier copy left it partial.
    	if(!databaseExists()){
	    	copyDataBase();
    	}
	}
 
	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean databaseExists(){
		
		File file = new File(DB_PATH);
		if(file.exists()){
    		return true;
		}
		return false;
	}

    /**
     * Copies your database from your local assets-folder to the database path
     * in the system folder, from where it can be accessed and handled.
     * */
	public void copyDataBase() {
        byte[] buffer = new byte[1024];
        OutputStream databaseOutputFile;
        InputStream databaseInputFile;        
        try {
            databaseInputFile = context.getAssets().open(DATABASE_NAME);
            databaseOutputFile = new FileOutputStream(DB_PATH);
            int length;
            while ((length = databaseInputFile.read(buffer)) > 0) {
                databaseOutputFile.write(buffer, 0, length);
                databaseOutputFile.flush();
            }
            databaseInputFile.close();
            databaseOutputFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
