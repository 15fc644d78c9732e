/*
 * Makes sure a usable SQLite dictionary file exists on the device and opens it. checkDatabase
 * deletes the file named by the config suffix when one is set, deletes a database file under
 * 100000 bytes, and tries to open what remains. When that open fails, it writes the bundled asset
 * over the path with copyDatabaseFromAssets. openDatabase then opens the file into the database
 * field, which close releases before the helper's own close. Run checkDatabase before openDatabase
 * so the file exists by then; onCreate and onUpgrade create nothing.
 */
package app.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * data method of dictionary.
 * data method handler.
 */
public final class DictionaryDatabaseHelper extends SQLiteOpenHelper
{
    /** Context */
    public final Context context;

    /** database */
    public SQLiteDatabase database;

    /**
     * basic constructor
     *
     * @param context Context
     */
    public DictionaryDatabaseHelper(Context context)
    {
        // The database name comes from the config, and the version is a literal 3, equal to
        // getDatabaseVersion in this build.
        super(context, ((AppConfig) ValueHolder.config.value).getDatabaseName(), null, 3);
        this.context = context;
    }

    /**
     * create database
     *
     * @param db doesn't consume
     */
    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        // do nothing - database already exists
    }

    /**
     * update database
     *
     * @param db doesn't consume
     * @param oldVersion doesn't consume
     * @param newVersion doesn't consume
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // do nothing - database already exists
    }

    /**
     * check database
     */
    public final void checkDatabase() throws IOException
    {
        // Stays null when the open below throws; a null value here is the signal to copy from
        // assets.
        SQLiteClosable checkDB = null;

        try
        {
            if(((AppConfig) ValueHolder.config.value).getDatabaseSuffix() != null)
            {
                File oldDB = new File(((AppConfig) ValueHolder.config.value).getDatabaseDir() + ((AppConfig) ValueHolder.config.value).getDatabaseSuffix());
                oldDB.delete();
            }

            File dbFile = this.context.getDatabasePath(((AppConfig) ValueHolder.config.value).getDatabaseName());

            if(!dbFile.exists())
            {
                File dbFileParentDir = dbFile.getParentFile();
                // mkdirs returns false without error when the directory already exists.
                dbFileParentDir.mkdirs();
            }

            Log.d("dictapp", "dbFileSize : " + dbFile.length());
            // Any file under 100000 bytes counts as invalid, including a missing one whose length
            // is 0. For example, a 50000-byte file is deleted here, the open below fails, and a
            // fresh copy replaces it.
            if(100000L > dbFile.length())
            {
                dbFile.delete();
                Log.d("dictapp", "DB file was deleted. It's not valid");
            }

            checkDB = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        }
        catch(SQLiteException e)
        {
            // Only SQLiteException is caught: the failure is logged and checkDB stays null.
            Log.d("checkDatabase", e.toString());
        }

        if(checkDB != null)
        {
            checkDB.close();
        }

        if(checkDB == null)
        {
            try
            {
                copyDatabaseFromAssets();
            }
            catch(IOException e)
            {
                Log.d("dictapp", "error:copying db");
                // The caught exception's details are dropped; callers get only this message.
                throw new IOException("Error copying database");
            }
        }
    }

    /**
     * copy database
     */
    public final void copyDatabaseFromAssets() throws IOException
    {
        // The asset and the target file share the database name, and the target is placed in
        // getDatabaseDir.
        InputStream lInputStreamDB = context.getAssets().open(((AppConfig) ValueHolder.config.value).getDatabaseName());
        String lFileNameDB = ((AppConfig) ValueHolder.config.value).getDatabaseDir() + ((AppConfig) ValueHolder.config.value).getDatabaseName();
        try(lInputStreamDB; OutputStream lOutputStreamDB = new FileOutputStream(lFileNameDB))
        {
            byte[] mBuffer = new byte[1024];
            int mRead = 0;
            try
            {
                // Copies in 1024-byte chunks until read returns -1. A 2500-byte asset, for
                // example, takes writes of 1024, 1024 and 452 bytes.
                while((mRead = lInputStreamDB.read(mBuffer)) > 0)
                {
                    lOutputStreamDB.write(mBuffer, 0, mRead);
                }

                lOutputStreamDB.flush();
            }
            catch(IOException e)
            {
                // A partly written copy is removed, so the next check copies it again.
                new File(lFileNameDB).delete();
                throw e;
            }
        }
    }

    /**
     * open database
     */
    public final void openDatabase()
    {
        String mPath = ((AppConfig) ValueHolder.config.value).getDatabaseDir() + ((AppConfig) ValueHolder.config.value).getDatabaseName();
        // Opens without localized collators and keeps the handle in the database field for close
        // to release. This throws if the file is missing, which is why checkDatabase must run
        // first.
        this.database = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * close database
     */
    @Override
    public final synchronized void close()
    {
        // database is still null if openDatabase was never called; in that case only the
        // superclass close runs.
        if(this.database != null)
        {
            this.database.close();
        }
        super.close();
    }
}
