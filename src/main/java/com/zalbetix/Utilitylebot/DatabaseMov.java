/*
 * An SQLiteOpenHelper for the database file movfree.db, which holds one favourite table of saved
 * channel rows. onCreate builds the table and onUpgrade drops and rebuilds it. The other methods
 * check, delete, insert and list rows keyed by id. Reading maps each row back into an
 * ItemListChannel. The check, delete and list methods each open the database and close it before
 * returning.
 */
package com.zalbetix.Utilitylebot;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalbetix.Item.ItemListChannel;

import java.util.ArrayList;

public class DatabaseMov extends SQLiteOpenHelper {

    // Database Version
    public static final int DATABASE_VERSION = 1;

    // Database Name
    public static final String DATABASE_NAME = "movfree.db";

    // Favourites table name
    public static final String TABLE_FAVOURITE_NAME = "favourite";

    /**
     * Column names shared by the CREATE statement, the queries and getFavourite's column lookups.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";

    public static final String KEY_YEAR = "year";
    public static final String KEY_QUALITY = "quality";
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_SUBTITLE = "subtitle";
    /**
     * This column is read back into ItemListChannel.setCategoryName.
     */
    public static final String KEY_GENRE = "genre";
    public static final String KEY_DIRECTOR = "director";
    public static final String KEY_DESCRIPTION = "description";


    /**
     * Nothing is opened here; the file is opened on the first getWritableDatabase call, which runs
     * onCreate if the table doesn't exist.
     */
    public DatabaseMov(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // id has no PRIMARY KEY or UNIQUE constraint, so adding the same id twice stores two rows.
        String CREATE_FAVOURITE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE_NAME + "(" + KEY_ID
                + " INTEGER," + KEY_TITLE + " TEXT," + KEY_YEAR + " TEXT,"
                + KEY_QUALITY + " TEXT," + KEY_URL + " TEXT," + KEY_IMAGE + " TEXT," + KEY_SUBTITLE + " TEXT,"
                + KEY_GENRE + " TEXT," + KEY_DIRECTOR + " TEXT," + KEY_DESCRIPTION + " TEXT" + ")";

        db.execSQL(CREATE_FAVOURITE_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any upgrade deletes every saved favourite, then recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE_NAME);

        // Creating tables again
        onCreate(db);

    }

    /**
     * Returns true when at least one row has this id; the id is a bound argument, not spliced into
     * the SQL.
     */
    public boolean getFavouriteById(String id) {
        boolean found = false;

        SQLiteDatabase db = this.getWritableDatabase();
        String[] args = {id};
        Cursor cursor = db.rawQuery("SELECT " + KEY_ID + " FROM ".concat(TABLE_FAVOURITE_NAME) + " WHERE " + KEY_ID + "=? ", args);
        if (cursor.moveToFirst()) {
            found = true;
        }
        cursor.close();
        db.close();
        return found;
    }


    public void removeFavouriteById(String _id){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row with this id, including duplicates, and does nothing when none match.
        db.execSQL("DELETE FROM "+ TABLE_FAVOURITE_NAME +" "+" WHERE "+ KEY_ID +" = ?", new Object[]{_id});
        db.close();
    }

    /**
     * Inserts into whichever table TableName names, not only the favourite table. It returns the
     * new row id, or -1 if the insert fails. The ContentValues keys should be the KEY_* column
     * names.
     */
    public long addFavourite(String TableName, ContentValues contentvalues,String nullColumnHack) {

        SQLiteDatabase db = this.getWritableDatabase();
        return db.insert(TableName, nullColumnHack, contentvalues);

    }

    /**
     * Returns an empty list when the table has no rows; there is no ORDER BY, so row order is not
     * guaranteed.
     */
    public ArrayList<ItemListChannel> getFavourite(){

        ArrayList<ItemListChannel> favouriteList = new ArrayList<>();
        String selectQuery = "SELECT * "+" FROM "+ TABLE_FAVOURITE_NAME ;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst())
        {
            do
            {
                ItemListChannel item = new ItemListChannel();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so
                // the table must have the onCreate layout.
                item.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                item.setChannelName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TITLE)));
                item.setChannelQuality(cursor.getString(cursor.getColumnIndexOrThrow(KEY_QUALITY)));
                item.setImage(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMAGE)));
                item.setChannelYear(cursor.getString(cursor.getColumnIndexOrThrow(KEY_YEAR)));
                item.setChannelUrl(cursor.getString(cursor.getColumnIndexOrThrow(KEY_URL)));
                item.setChannelSubtitle(cursor.getString(cursor.getColumnIndexOrThrow(KEY_SUBTITLE)));
                item.setCategoryName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GENRE)));
                item.setDirector(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DIRECTOR)));
                item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCRIPTION)));
                favouriteList.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return favouriteList;
    }
}
