package com.cylaren.tasbeeh.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Process-wide single helper and connection for DTech.sqlite. The connection is opened straight
 * from the file path.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

	private static int DATABASE_VERSION = 1;
    private Context context;
    private static final String DATABASE_NAME = "DTech.sqlite";
    private static File dbFile;
    private static SQLiteDatabase dbObject = null;
    private static DatabaseOpenHelper dbInstance = null;
	
	public static SQLiteDatabase getDatabaseInstance(Context context){
		if(dbInstance == null){
			dbInstance = new DatabaseOpenHelper(context);
		}
		if(dbObject == null){
			// dbFile is set in the constructor. If open() failed there, the connection is opened
			// again here.
			dbObject = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		}
		return dbObject;
	}
	
	private DatabaseOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        dbFile = context.getDatabasePath(DATABASE_NAME);
        try {
        	// Only a missing file is seeded, so stored changes stay. The helper's connection makes
        	// the file and its directory, and is closed before the asset overwrites that file.
        	if (!dbFile.exists()) {
        		getWritableDatabase();
        		super.close();
        		copyDataBaseFromAsserts();
        	}
        	open();
		} catch (IOException e) {
			 e.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * copy database from assert folder
	 * */
	 public void copyDataBaseFromAsserts() throws IOException{

	       InputStream mInput = context.getAssets().open(DATABASE_NAME);
	       OutputStream mOutput = new FileOutputStream(dbFile.getPath());
	       byte[] mBuffer = new byte[1024];
	       int mLength;
	       while ((mLength = mInput.read(mBuffer))>0)
	       {
	          mOutput.write(mBuffer, 0, mLength);
	       }
	     
	       mOutput.flush();
	       mOutput.close();
	       mInput.close();
	 }
	
	 /**
	  * Opens the database if it is not open yet.
	  * */
	 public synchronized void open(){
	    	try{
		    	// Opens again when the connection was never opened or has since been closed.
		    	if(dbObject == null || !dbObject.isOpen()){
					dbObject = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
				}
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}
	 }
	 
	 @Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	 /**
	  * Closes the helper instance and the database.
	  * */
	 @Override
	   public synchronized void close() {
	    	if(dbInstance != null){
	    		// clear the reference first so the nested close does not recurse forever
	    		DatabaseOpenHelper instance = dbInstance;
	    		dbInstance = null;
	    		instance.close();
	    	}
	    	if(dbObject != null && dbObject.isOpen()){
	    		dbObject.close();
	    	}
	    	
	    	super.close();
	   }
}
