/*
 * Holds one product row as shown in the list: its database id, its name and its buying cost. The
 * cost is kept as the stored text, not as a number. Getters and setters read and replace each
 * field directly.
 */
package com.talbevo.profitanalyzer2;

public class ViewProductItem {

    int Id;
    String ProductName;
    String ProductBuyingCost, ProductSellingPrice;

    public ViewProductItem(int id, String productName, String productBuyingCost) {
        Id = id;
        ProductName = productName;
        ProductBuyingCost = productBuyingCost;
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
}
