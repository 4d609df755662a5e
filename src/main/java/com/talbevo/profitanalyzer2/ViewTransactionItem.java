/*
 * Holds one transaction row for the list screen, made of an integer id and nine text fields copied
 * from a database row. The values stay strings, so the adapter puts them on text views as they
 * are, and the edit dialog refills its fields from them without parsing.
 */
package com.talbevo.profitanalyzer2;

public class ViewTransactionItem {
    /**
     * The database key. The list screen's update and delete calls identify the row by it.
     */
    int Id;
    String ProductName,ProductBuyingCost,ProductSellingPrice,Quantity,MakeupCost;
    String ProfitAmount,ProfitPercentage,LossAmount,LossPercentage;

    /**
     * Takes the id, then the nine strings in the same order the database getters supply them in
     * GetTransactionReport. Swapping two adjacent string arguments would still compile, so the
     * order must be kept by hand.
     */
    public ViewTransactionItem(int id, String productName, String productBuyingCost, String productSellingPrice, String quantity, String makeupCost,
                               String profitAmount, String profitPercentage, String lossAmount, String lossPercentage) {
        Id = id;
        ProductName = productName;
        ProductBuyingCost = productBuyingCost;
        ProductSellingPrice = productSellingPrice;
        Quantity = quantity;
        MakeupCost = makeupCost;
        ProfitAmount = profitAmount;
        ProfitPercentage = profitPercentage;
        LossAmount = lossAmount;
        LossPercentage = lossPercentage;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductBuyingCost() {
        return ProductBuyingCost;
    }

    public void setProductBuyingCost(String productBuyingCost) {
        ProductBuyingCost = productBuyingCost;
    }

    public String getProductSellingPrice() {
        return ProductSellingPrice;
    }

    public void setProductSellingPrice(String productSellingPrice) {
        ProductSellingPrice = productSellingPrice;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public String getMakeupCost() {
        return MakeupCost;
    }

    public void setMakeupCost(String makeupCost) {
        MakeupCost = makeupCost;
    }

    public String getProfitAmount() {
        return ProfitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        ProfitAmount = profitAmount;
    }

    public String getProfitPercentage() {
        return ProfitPercentage;
    }

    public void setProfitPercentage(String profitPercentage) {
        ProfitPercentage = profitPercentage;
    }

    public String getLossAmount() {
        return LossAmount;
    }

    public void setLossAmount(String lossAmount) {
        LossAmount = lossAmount;
    }

    public String getLossPercentage() {
        return LossPercentage;
    }

    public void setLossPercentage(String lossPercentage) {
        LossPercentage = lossPercentage;
    }
}
