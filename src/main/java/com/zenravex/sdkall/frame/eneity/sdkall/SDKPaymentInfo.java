/*
 * Order the game hands to pay. Product name, order id and ratio are copied into GamePayInfo, while
 * the amount reaches the channel only through this object.
 */
package com.zenravex.sdkall.frame.eneity.sdkall;

public class SDKPaymentInfo {
    /**
     * Amount as a float; the tests set 6 and expect an order total of 600 in cents.
     */
    private float money;
    private String productName;
    private String orderId;
    private int ratio;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
