/*
 * Subset of an order that SdkAdapterBase.pay copies for channelPay, without the amount.
 */
package com.zenravex.sdkall.frame.eneity;

public class GamePayInfo {
    public String productName;
    public String orderId;
    public int ratio;
}
