/*
 * Creates and migrates the SQLite database that holds the thoughtRecord and diary tables. When the
 * database is opened, SQLiteOpenHelper compares the stored schema version with DATABASE_VERSION.
 * It calls onCreate for a new file, and onUpgrade or onDowngrade when the stored version is older
 * or newer. Migration rebuilds thoughtRecord through a temporary table so that existing rows keep
 * their ids and text.
 */
package com.fentetro.strongminds.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the database for the application and allows for future db upgrades
 */

public class DBCreator extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "StrongMinds.db";
    //Increment this when making database changes so that the app knows to make upgrades instead of
    //just making the tables for a second time which will break the app.
    public static final int DATABASE_VERSION = 4;

    public DBCreator(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The columns here must match the ones the upgrade path recreates, so that a fresh install
        // and a migrated install end up with the same table.
        String thoughtRecordTableQuery = "create table thoughtRecord (id integer not null primary " +
                "key asc autoincrement," +
                "saved_on text not null, feeling text, thought text, change text, " +
                "strength integer, helpful integer  )";
        sqLiteDatabase.execSQL(thoughtRecordTableQuery);
        String diaryTableQuery = "create table diary (id integer not null primary key asc " +
                "autoincrement, saved_on text not null, entry text not null)";
        sqLiteDatabase.execSQL(diaryTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        //Rebuild the thoughtRecord table with the strength and helpful columns, copying old rows
        //with default values for the missing columns.
        if(oldVersion == 2) {
            // Renaming first frees the name thoughtRecord for the new table; the copy must run
            // before the drop, or the old rows are lost.
            String renameOldTempTable = "alter table thoughtRecord rename to thoughtRecord_temp";
            sqLiteDatabase.execSQL(renameOldTempTable);
            String newThoughtRecord = "create table thoughtRecord (id integer not null primary " +
                    "key asc autoincrement,saved_on text not null, " +
                    "feeling text, thought text, change text, strength integer, helpful integer  )";
            sqLiteDatabase.execSQL(newThoughtRecord);
            String copyFromTempToNew = "insert into thoughtRecord select id, saved_on, feeling, thought, change, 0, 3 from thoughtRecord_temp";
            sqLiteDatabase.execSQL(copyFromTempToNew);
            String dropTempTable = "drop table thoughtRecord_temp";
            sqLiteDatabase.execSQL(dropTempTable);
        }
        // A version 3 table already has strength, which is copied as it is, and only helpful is
        // filled with 3. At most one of the two blocks runs, and an old version other than 2 or 3
        // leaves the schema unchanged.
        if (oldVersion == 3) {
            String renameOldTempTable = "alter table thoughtRecord rename to thoughtRecord_temp";
            sqLiteDatabase.execSQL(renameOldTempTable);
            String newThoughtRecord = "create table thoughtRecord (id integer not null primary " +
                    "key asc autoincrement,saved_on text not null, " +
                    "feeling text, thought text, change text, strength integer, helpful integer  )";
            sqLiteDatabase.execSQL(newThoughtRecord);
            String copyFromTempToNew = "insert into thoughtRecord select id, saved_on, feeling, thought, change, strength, 3 from thoughtRecord_temp";
            sqLiteDatabase.execSQL(copyFromTempToNew);
            String dropTempTable = "drop table thoughtRecord_temp";
            sqLiteDatabase.execSQL(dropTempTable);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade reuses the upgrade steps, which act only when the old version is 2 or 3.
        onUpgrade(db, oldVersion, newVersion);
    }
}
