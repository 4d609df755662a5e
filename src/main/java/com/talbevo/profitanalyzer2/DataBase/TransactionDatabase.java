/*
 * Keeps a record of sales in one SQLite table with ten columns: an id, a product name, buying
 * cost, selling price, quantity, makeup cost, profit amount and percentage, and loss amount and
 * percentage. Every value except the id is stored and passed as text, and no method computes or
 * checks the figures. Rows travel as TransactionDatabase_Db_Contact objects, except in
 * updateProduct, which takes each column as a separate string. The structure and behaviour match
 * the product helper, with more columns and its own database file, "TransactionManager". Most
 * failures are caught and printed, not thrown.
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

public class TransactionDatabase extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 4;

    // Database Name
    private static final String DATABASE_NAME = "TransactionManager";

    // Contacts table name
    private static final String TABLE_CONTACTS = "transaction_contacts";


    // Table Columns names
    private static final String KEY_PRODUCT_BUYING_COST = "BuyingCost";
    private static final String KEY_PRODUCT_NAME = "Name";
    private static final String KEY_ID = "_Id";
    private static final String KEY_PRODUCT_SELLING_PRICE = "SellingCost";
    private static final String KEY_QUANTITY = "Quantity";
    private static final String KEY_MAKEUP_COST = "MakeupCost";
    private static final String KEY_PROFIT_AMOUNT = "ProfitAmount";
    private static final String KEY_PROFIT_PERCENTAGE = "ProfitPercentage";
    private static final String KEY_LOSS_AMOUNT = "LossAmount";
    private static final String KEY_LOSS_PERCENTAGE = "LossPercentage";

    /**
     * Opens the "TransactionManager" database at version 4; a lower installed version goes through
     * onUpgrade first.
     */
    public TransactionDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Every value column is TEXT, so numbers keep the exact form the caller gave. The
            // order of columns here fixes the positions 0 to 9 that getTransactionDetail reads
            // after SELECT *, so a new column must be added in step with those reads. _Id as
            // INTEGER PRIMARY KEY is filled in by SQLite on insert.
            String CREATE_CONTACTS_TABLE = "CREATE TABLE IF  NOT EXISTS " + TABLE_CONTACTS + "("
                    + KEY_ID + " INTEGER PRIMARY KEY," + KEY_PRODUCT_NAME + " TEXT,"
                    + KEY_PRODUCT_BUYING_COST + " TEXT," + KEY_PRODUCT_SELLING_PRICE + " TEXT,"
                    + KEY_QUANTITY + " TEXT," + KEY_MAKEUP_COST + " TEXT," + KEY_PROFIT_AMOUNT +
                    " TEXT," + KEY_PROFIT_PERCENTAGE + " TEXT," + KEY_LOSS_AMOUNT +
                    " TEXT," + KEY_LOSS_PERCENTAGE + " TEXT" + ")";

            db.execSQL(CREATE_CONTACTS_TABLE);
        } catch (Exception e) {
            // Creation errors are only printed, so the helper can go on without the table.
            System.out.println("ProductManager Error......................"+e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops every stored transaction and recreates an empty table.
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
    public TransactionDatabase_Db_Contact getContacts(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Columns are listed explicitly here, so the positions read below follow this list, not
        // the table layout.
        Cursor cursor = db.query(TABLE_CONTACTS, new String[]{
                        KEY_ID,
                        KEY_PRODUCT_NAME,
                        KEY_PRODUCT_BUYING_COST,
                        KEY_PRODUCT_SELLING_PRICE,
                        KEY_QUANTITY,
                        KEY_MAKEUP_COST,
                        KEY_PROFIT_AMOUNT,
                        KEY_PROFIT_PERCENTAGE,
                        KEY_LOSS_AMOUNT,
                        KEY_LOSS_PERCENTAGE
                }, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }

        try {
            // Callers must pass an id that exists: with no matching row there is no current row
            // and getString(0) throws. The cursor is closed in finally either way.
            return new TransactionDatabase_Db_Contact(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                    cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),
                    cursor.getString(9));
        } finally {
            cursor.close();
        }
    }

    // Get Transaction Details
    public List<TransactionDatabase_Db_Contact> getTransactionDetail() {
        List<TransactionDatabase_Db_Contact> transactionDatabaseDbContacts = new ArrayList<TransactionDatabase_Db_Contact>();
        // Select All Query
        try {
            // Ordering by id descending returns the newest transactions first.
            String selectQuery = "SELECT * FROM " + TABLE_CONTACTS +  " ORDER BY " + KEY_ID + " DESC ";

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    TransactionDatabase_Db_Contact transactionDatabaseDbContact = new TransactionDatabase_Db_Contact();

                    // The positions 0 to 9 follow the CREATE TABLE order because the query is
                    // SELECT *: 2 is the buying cost, 3 the selling price and 4 the quantity,
                    // through 9 for the loss percentage.
                    transactionDatabaseDbContact.setId(Integer.parseInt(cursor.getString(0)));
                    transactionDatabaseDbContact.setProductName(cursor.getString(1));
                    transactionDatabaseDbContact.setProductBuyingCost(cursor.getString(2));
                    transactionDatabaseDbContact.setProductSellingPrice(cursor.getString(3));
                    transactionDatabaseDbContact.setQuantity(cursor.getString(4));
                    transactionDatabaseDbContact.setMakeupCost(cursor.getString(5));
                    transactionDatabaseDbContact.setProfitAmount(cursor.getString(6));
                    transactionDatabaseDbContact.setProfitPercentage(cursor.getString(7));
                    transactionDatabaseDbContact.setLossAmount(cursor.getString(8));
                    transactionDatabaseDbContact.setLossPercentage(cursor.getString(9));

                    // Adding contact to list
                    transactionDatabaseDbContacts.add(transactionDatabaseDbContact);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // Any failure is logged, and the rows gathered up to that point are returned, possibly
            // none.
            Log.d("ADebugTag", "Error1:" + e.getMessage() + " Cause:" + e.getCause());
        }
        // return contact list
        return transactionDatabaseDbContacts;
    }

    // Adding new contact
    public void addContact(TransactionDatabase_Db_Contact transactionDatabaseDbContact) {
        try {
            //Opening Connection
            SQLiteDatabase db = this.getWritableDatabase();

            // All nine value columns are copied as strings. _Id is left out so SQLite assigns it,
            // which means the object's own id has no effect here.
            ContentValues values = new ContentValues();
            values.put(KEY_PRODUCT_NAME, transactionDatabaseDbContact.getProductName());
            values.put(KEY_PRODUCT_BUYING_COST, transactionDatabaseDbContact.getProductBuyingCost());
            values.put(KEY_PRODUCT_SELLING_PRICE, transactionDatabaseDbContact.getProductSellingPrice());
            values.put(KEY_QUANTITY, transactionDatabaseDbContact.getQuantity());
            values.put(KEY_MAKEUP_COST, transactionDatabaseDbContact.getMakeupCost());
            values.put(KEY_PROFIT_AMOUNT, transactionDatabaseDbContact.getProfitAmount());
            values.put(KEY_PROFIT_PERCENTAGE, transactionDatabaseDbContact.getProfitPercentage());
            values.put(KEY_LOSS_AMOUNT, transactionDatabaseDbContact.getLossAmount());
            values.put(KEY_LOSS_PERCENTAGE, transactionDatabaseDbContact.getLossPercentage());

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
        // Counts rows by selecting them all and taking the cursor's size.
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /**
     * Rewrites all nine value columns of one row at once, so a caller changing one field must pass
     * the current values of the others.
     */
    public void updateProduct(int id, String productName, String productBuyingPrice, String productSellingPrice, String productQuantity, String productMakeupCost, String productProfitAmount, String productProfitPercentage, String productLossAmount, String productLossPercentage){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // The int id is joined into the SQL text. The nine values are bound in the order of
            // the placeholders, so the array order below must match the SET list.
            db.execSQL("UPDATE " + TABLE_CONTACTS + " SET "
                    + KEY_PRODUCT_NAME + " = ?, "
                    + KEY_PRODUCT_BUYING_COST + " = ?, "
                    + KEY_PRODUCT_SELLING_PRICE + " = ?, "
                    + KEY_QUANTITY + " = ?, "
                    + KEY_MAKEUP_COST + " = ?, "
                    + KEY_PROFIT_AMOUNT + " = ?, "
                    + KEY_PROFIT_PERCENTAGE + " = ?, "
                    + KEY_LOSS_AMOUNT + " = ?, "
                    + KEY_LOSS_PERCENTAGE + " = ?  WHERE "
                    + KEY_ID + " = " + id,
                    new Object[]{productName, productBuyingPrice, productSellingPrice, productQuantity,
                            productMakeupCost, productProfitAmount, productProfitPercentage,
                            productLossAmount, productLossPercentage});
            db.close(); // Closing database
        } catch (Exception e) {
            System.out.print("error.........................:"+e);
        }
    }

    public void update(){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // Changes the id of row 2 to 1. This fails on the primary key, and the exception is
            // only printed, if row 1 still exists.
            db.execSQL("UPDATE " + TABLE_CONTACTS + " SET " + KEY_ID + " = 1 WHERE " + KEY_ID + " = 2");
            db.close(); // Closing database
        } catch (Exception e) {
            System.out.print("error.........................:"+e);
        }
    }

    // Deleting single contact
    public void deleteContact(TransactionDatabase_Db_Contact contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the id of the passed object matters. A missing id deletes nothing.
        db.delete(TABLE_CONTACTS, KEY_ID + " = ?",
                new String[]{String.valueOf(contact.getId())});
        db.close();
    }
}
