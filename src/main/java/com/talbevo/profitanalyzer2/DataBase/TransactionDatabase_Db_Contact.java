/*
 * Carries one transaction row in memory: an int id and nine strings for name, costs, price,
 * quantity, profit and loss. It can be filled through one of two constructors or through setters.
 * The class does no parsing or arithmetic, so the strings hold whatever the caller or the database
 * gave.
 */
package com.talbevo.profitanalyzer2.DataBase;

public class TransactionDatabase_Db_Contact {
    /**
     * Fields have package access, so other classes in this package may set them without the
     * setters.
     */
    int Id;
    String ProductName;
    String ProductBuyingCost;
    String ProductSellingPrice;
    String Quantity;
    String MakeupCost;
    String ProfitAmount;
    String ProfitPercentage;
    String LossAmount;
    String LossPercentage;

    // Empty constructor
    public TransactionDatabase_Db_Contact(){
    }
    // constructor
    public TransactionDatabase_Db_Contact(int Id, String productName, String productBuyingCost, String productSellingPrice, String quantity,
                                          String makeupCost, String profitAmount, String profitPercentage, String lossAmount, String lossPercentage){
        // Full constructor, used by getContacts when a row is read back with its id.
        this.Id = Id;
        this.ProductName = productName;
        this.ProductBuyingCost = productBuyingCost;
        this.ProductSellingPrice = productSellingPrice;
        this.Quantity = quantity;
        this.MakeupCost = makeupCost;
        this.ProfitAmount = profitAmount;
        this.ProfitPercentage = profitPercentage;
        this.LossAmount = lossAmount;
        this.LossPercentage = lossPercentage;
    }

    // constructor
    public TransactionDatabase_Db_Contact(String productName, String productBuyingCost, String productSellingPrice, String quantity,
                                          String makeupCost, String profitAmount, String profitPercentage, String lossAmount, String lossPercentage){
        // Leaves Id at 0, which is enough for addContact because the table assigns the id on
        // insert.
        this.ProductName=productName;
        this.ProductBuyingCost = productBuyingCost;
        this.ProductSellingPrice = productSellingPrice;
        this.Quantity = quantity;
        this.MakeupCost = makeupCost;
        this.ProfitAmount = profitAmount;
        this.ProfitPercentage = profitPercentage;
        this.LossAmount = lossAmount;
        this.LossPercentage = lossPercentage;
    }
    // getting ID
    public int getId(){
        return this.Id;
    }

    // setting id
    public void setId(int id){
        // Set from the parsed _Id column when rows are listed, and read by deleteContact to pick
        // the row to remove.
        this.Id = id;
    }

    // getting product Name
    public String getProductName(){
        return this.ProductName;
    }

    // setting product name
    public void setProductName(String productName){
        this.ProductName = productName;
    }

    // getting product Buying Cost
    public String getProductBuyingCost(){
        return this.ProductBuyingCost;
    }

    // setting product Buying Cost
    public void setProductBuyingCost(String productBuyingCost){
        this.ProductBuyingCost = productBuyingCost;
    }

    // getting product Selling Price
    public String getProductSellingPrice(){
        return this.ProductSellingPrice;
    }

    // setting product Selling Price
    public void setProductSellingPrice(String productSellingPrice){
        this.ProductSellingPrice = productSellingPrice;
    }

    // getting product Quantity
    public String getQuantity(){
        return this.Quantity;
    }

    // setting product Quantity
    public void setQuantity(String productQuantity){
        // Quantity is kept as text like the rest, so a caller must parse it before doing
        // arithmetic.
        this.Quantity = productQuantity;
    }


    // getting product Makeup Cost
    public String getMakeupCost(){
        return this.MakeupCost;
    }

    // setting product Makeup cost
    public void setMakeupCost(String productMakeupCost){
        this.MakeupCost = productMakeupCost;
    }


    // getting product Profit Amount
    public String getProfitAmount(){
        return this.ProfitAmount;
    }

    // setting product Profit Amount
    public void setProfitAmount(String productProfitAmount){
        // Profit and loss values are stored exactly as given. Nothing here keeps them consistent
        // with the costs, price or quantity.
        this.ProfitAmount = productProfitAmount;
    }

    // getting product Profit Percentage
    public String getProfitPercentage(){
        return this.ProfitPercentage;
    }

    // setting product Profit Percentage
    public void setProfitPercentage(String productProfitPercentage){
        this.ProfitPercentage = productProfitPercentage;
    }

    // getting product Loss Amount
    public String getLossAmount(){
        return this.LossAmount;
    }

    // setting product Loss Amount
    public void setLossAmount(String productLossAmount){
        this.LossAmount = productLossAmount;
    }

    // getting product Loss Percentage
    public String getLossPercentage(){
        return this.LossPercentage;
    }

    // setting product Loss Percentage
    public void setLossPercentage(String productLossPercentage){
        this.LossPercentage = productLossPercentage;
    }
}
