/*
 * Stores products, each a name and a buying cost, in one SQLite table, and gives callers methods
 * to read, add, count, change and delete them. Rows travel to and from the table as
 * AddProductDatabase_Db_Contact objects, except in updateProduct and getProductBuyCost, which take
 * or return plain strings. Every method asks SQLiteOpenHelper for the database, so the table is
 * created lazily on first use. Most write methods close the database when they finish, and the
 * next call reopens it. Most failures are caught and printed rather than thrown, so callers get no
 * signal that a write failed.
 */
package com.talbevo.profitanalyzer2.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AddProductDatabase extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 4;

    // Database Name
    private static final String DATABASE_NAME = "ProductManager";

    // Contacts table name
    private static final String TABLE_CONTACTS = "product_contacts";

    // Table Columns names
    private static final String KEY_PRODUCT_BUYING_COST = "BuyingCost";
    private static final String KEY_PRODUCT_NAME = "Name";
    private static final String KEY_ID = "_Id";

    public AddProductDatabase(Context context) {
        // Opens the "ProductManager" database at version 4; an installed database with a lower
        // version is passed to onUpgrade before first use.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Both costs are stored as TEXT. Declaring _Id as INTEGER PRIMARY KEY lets SQLite
            // assign it when an insert leaves it out. The column order here fixes the positions 0,
            // 1 and 2 that getProductDetail reads after SELECT *.
            String CREATE_CONTACTS_TABLE = "CREATE TABLE IF  NOT EXISTS " + TABLE_CONTACTS + "("
                    + KEY_ID + " INTEGER PRIMARY KEY," + KEY_PRODUCT_NAME + " TEXT,"
                    + KEY_PRODUCT_BUYING_COST + " TEXT" + ")";

            db.execSQL(CREATE_CONTACTS_TABLE);
        } catch (Exception e) {
            // The error is only printed, so if creation fails the helper still opens the database
            // without the table, and later queries fail.
            System.out.println("ProductManager Error......................"+e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the table with all its products and creates an empty one, so no
        // data survives an upgrade.
        try {
            // Drop older table if existed
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

            // Create tables again
            onCreate(db);
        } catch (Exception e) {
            System.out.println("MainDatabase Error......................"+e);
        }
    }

    // Get single contact details
    public AddProductDatabase_Db_Contact getContacts(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The id is passed as a bound argument, so the query matches at most one row.
        Cursor cursor = db.query(TABLE_CONTACTS, new String[]{
                        KEY_ID,
                        KEY_PRODUCT_NAME,
                        KEY_PRODUCT_BUYING_COST
                }, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }

        try {
            // Callers must pass an existing id: with no matching row, moveToFirst leaves no
            // current row and reading column 0 throws. The finally block closes the cursor whether
            // the read succeeds or throws.
            return new AddProductDatabase_Db_Contact(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1), cursor.getString(2));
        } finally {
            cursor.close();
        }
    }

    // Get Product Details
    public List<AddProductDatabase_Db_Contact> getProductDetail() {
        List<AddProductDatabase_Db_Contact> addProductDatabaseDbContacts = new ArrayList<AddProductDatabase_Db_Contact>();
        // Select All Query
        try {
            // Sorting by id descending lists the most recently inserted products first, because
            // SQLite hands out increasing ids.
            String selectQuery = "SELECT * FROM " + TABLE_CONTACTS + " ORDER BY " + KEY_ID + " DESC ";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    AddProductDatabase_Db_Contact addProductDatabaseDbContact = new AddProductDatabase_Db_Contact();

                    // Columns are read by position, 0 = id, 1 = name, 2 = buying cost, matching
                    // the CREATE TABLE order.
                    addProductDatabaseDbContact.setId(Integer.parseInt(cursor.getString(0)));
                    addProductDatabaseDbContact.setProductName(cursor.getString(1));
                    addProductDatabaseDbContact.setProductBuyingCost(cursor.getString(2));

                    // Adding contact to list
                    addProductDatabaseDbContacts.add(addProductDatabaseDbContact);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // On any failure the method logs it and returns the rows collected so far, which may
            // be an empty list.
            Log.d("ADebugTag", "Error1:" + e.getMessage() + " Cause:" + e.getCause());
        }
        // return contact list
        return addProductDatabaseDbContacts;
    }

    // Adding new contact
    public void addContact(AddProductDatabase_Db_Contact addProductDatabaseDbContact) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // _Id is not put, so SQLite assigns the new id and any id set on the passed object is
            // ignored. The id that insert returns is not kept.
            ContentValues values = new ContentValues();
            values.put(KEY_PRODUCT_NAME, addProductDatabaseDbContact.getProductName());
            values.put(KEY_PRODUCT_BUYING_COST, addProductDatabaseDbContact.getProductBuyingCost());

            // Inserting Row
            db.insert(TABLE_CONTACTS, null, values);

            //2nd argument is String containing nullColumnHack
            db.close(); // Closing database
        } catch (Exception e) {
            System.out.println("Database Error................"+e);
        }
    }

    // Getting contacts Count
    public int getContactsCount() {
        // Counts rows by selecting every row and asking the cursor for its size.
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    public void updateProduct(int id, String productName, String productBuyingPrice){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // The int id is joined into the SQL text, while the name and cost go through
            // placeholders, so quotes or other special characters in them are stored as given.
            db.execSQL("UPDATE " + TABLE_CONTACTS + " SET " + KEY_PRODUCT_NAME + " = ?, " + KEY_PRODUCT_BUYING_COST + " = ?  WHERE " + KEY_ID + " = " + id,
                    new Object[]{productName, productBuyingPrice});
            db.close(); // Closing database
        } catch (Exception e) {
            System.out.print("error.........................:"+e);
        }
    }

    public String getProductBuyCost(String productName){
        String productBuyingCost = "";
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Matches by exact name. With several matching rows the loop keeps the cost of the
            // last one read, and with none the method returns "". getDouble converts the stored
            // text, so "12" comes back as "12.0".
            String selectQuery = "SELECT " + KEY_PRODUCT_BUYING_COST + " FROM " + TABLE_CONTACTS + " WHERE " + KEY_PRODUCT_NAME + " = ?";
            Cursor cursor = db.rawQuery(selectQuery, new String[]{productName});
            if (cursor.moveToFirst()) {
                do {
                    productBuyingCost = String.valueOf(cursor.getDouble(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close(); // Closing database
        } catch (Exception e) {
            System.out.print("error.........................:"+e);
        }
        return productBuyingCost;
    }

    public void update(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Gives the row with id 2 the id 1. If a row with id 1 still exists, the primary key
            // rejects the change and the exception is only printed.
            db.execSQL("UPDATE " + TABLE_CONTACTS + " SET " + KEY_ID + " = 1 WHERE " + KEY_ID + " = 2");
            db.close(); // Closing database
        } catch (Exception e) {
            System.out.print("error.........................:"+e);
        }
    }

    // Deleting single contact
    public void deleteContact(AddProductDatabase_Db_Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the object's id is used to choose the row. An id with no row deletes nothing.
        db.delete(TABLE_CONTACTS, KEY_ID + " = ?",
                new String[]{String.valueOf(contact.getId())});
        db.close();
    }
}
