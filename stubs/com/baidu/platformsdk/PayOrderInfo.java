// Stand-in for Baidu's game SDK (not served by any registry): the order handed to its pay.
package com.baidu.platformsdk;

public class PayOrderInfo {
    private String productName;
    private String cooperatorOrderSerial;
    private Long totalPriceCent;
    private String extInfo;
    private int ratio;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCooperatorOrderSerial() {
        return cooperatorOrderSerial;
    }

    public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
        this.cooperatorOrderSerial = cooperatorOrderSerial;
    }

    public Long getTotalPriceCent() {
        return totalPriceCent;
    }

    public void setTotalPriceCent(Long totalPriceCent) {
        this.totalPriceCent = totalPriceCent;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
