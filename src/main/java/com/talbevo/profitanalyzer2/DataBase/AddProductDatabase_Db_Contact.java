/*
 * Holds one product row in memory as an id, a name and a buying cost, all set through constructors
 * or setters, with no checks on the values.
 */
package com.talbevo.profitanalyzer2.DataBase;

public class AddProductDatabase_Db_Contact {
    /**
     * The fields are package-private, so code in this package can also read and write them
     * directly.
     */
    int Id;
    String ProductName;
    String ProductBuyingCost;

    // Empty constructor
    public AddProductDatabase_Db_Contact(){

    }
    // constructor
    public AddProductDatabase_Db_Contact(int Id, String productName, String productBuyingCost){
        // Full constructor, used when a row is read back by id.
        this.Id = Id;
        this.ProductName = productName;
        this.ProductBuyingCost = productBuyingCost;
    }

    // constructor
    public AddProductDatabase_Db_Contact(String productName, String productBuyingCost){
        // Id stays 0 here. This suits addContact, which lets SQLite choose the id.
        this.ProductName=productName;
        this.ProductBuyingCost = productBuyingCost;
    }
    // getting ID
    public int getId(){
        return this.Id;
    }

    // setting id
    public void setId(int id){
        this.Id = id;
    }

    // getting Product Name
    public String getProductName(){
        return this.ProductName;
    }

    // setting product name
    public void setProductName(String productName){
        this.ProductName = productName;
    }

    // getting Product Buying Cost
    public String getProductBuyingCost(){
        return this.ProductBuyingCost;
    }

    // setting Product Buying Cost
    public void setProductBuyingCost(String productBuyingCost){
        this.ProductBuyingCost = productBuyingCost;
    }
}
