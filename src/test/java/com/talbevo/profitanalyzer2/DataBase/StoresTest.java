/*
 * Robolectric tests for the product and transaction stores, each opened on the test application's
 * context. Rows are added, listed, read by id, updated, deleted and renumbered through update().
 * The asserted values fix the list order, the id numbering and the text formats that the screens
 * depend on.
 */
package com.talbevo.profitanalyzer2.DataBase;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @Test
    public void productStoreAddsListsUpdatesAndDeletes() {
        AddProductDatabase db = new AddProductDatabase(RuntimeEnvironment.getApplication());
        db.addContact(new AddProductDatabase_Db_Contact("Pen", "10"));
        db.addContact(new AddProductDatabase_Db_Contact("Ink", "12.5"));

        // getProductDetail lists newest first: Ink, added second, is at index 0.
        List<AddProductDatabase_Db_Contact> products = db.getProductDetail();
        assertEquals("Ink", products.get(0).getProductName());
        assertEquals("Pen", products.get(1).getProductName());
        assertEquals(2, db.getContactsCount());
        // Ids follow insertion order starting at 1, so id 1 is Pen.
        assertEquals("Pen", db.getContacts(1).getProductName());
        // Stored as "10", the cost comes back as "10.0" here. An unknown name gives an empty
        // string, not null, which MainActivity's name watcher relies on.
        assertEquals("10.0", db.getProductBuyCost("Pen"));
        assertEquals("", db.getProductBuyCost("Cup"));

        db.updateProduct(1, "Pencil", "11");
        // getContacts returns the cost as written, "11", unlike getProductBuyCost's "10.0" form.
        assertEquals("11", db.getContacts(1).getProductBuyingCost());

        // While id 1 exists, update() cannot renumber id 2 and changes nothing.
        db.update();
        assertEquals("Pencil", db.getContacts(1).getProductName());
        // Deleting id 1 leaves Ink at id 2; the following update() moves it down to id 1, as the
        // next assertion shows.
        db.deleteContact(db.getContacts(1));
        db.update();
        assertEquals("Ink", db.getContacts(1).getProductName());
        assertEquals(1, db.getContactsCount());
    }

    @Test
    public void transactionStoreAddsListsUpdatesAndDeletes() {
        TransactionDatabase db = new TransactionDatabase(RuntimeEnvironment.getApplication());
        // The name comes first, profit percentage seventh and loss percentage ninth, as the reads
        // below confirm.
        db.addContact(new TransactionDatabase_Db_Contact("Pen", "10.00", "15.00", "4.00", "1.00",
                "16.00", "36.36", "0.00", "0.00"));
        db.addContact(new TransactionDatabase_Db_Contact("Ink", "5.00", "4.00", "1.00", "0.00",
                "0.00", "0.00", "1.00", "20.00"));

        // Transactions are also listed newest first, so Ink is at index 0.
        List<TransactionDatabase_Db_Contact> rows = db.getTransactionDetail();
        assertEquals("Ink", rows.get(0).getProductName());
        assertEquals("20.00", rows.get(0).getLossPercentage());
        assertEquals("36.36", db.getContacts(1).getProfitPercentage());
        assertEquals(2, db.getContactsCount());

        // Here selling price is the fourth argument after the id and profit percentage the
        // seventh, as the two checks below read them back.
        db.updateProduct(1, "Pen", "10.00", "16.00", "4.00", "1.00", "20.00", "45.45", "0.00", "0.00");
        assertEquals("16.00", db.getContacts(1).getProductSellingPrice());
        assertEquals("45.45", db.getContacts(1).getProfitPercentage());

        db.deleteContact(db.getContacts(1));
        // With id 1 gone, update() renumbers Ink from id 2 to id 1.
        db.update();
        assertEquals("Ink", db.getContacts(1).getProductName());
        assertEquals(1, db.getContactsCount());
    }
}
