/*
 * Holds one e-ticket product row as Gson reads it: each field is filled from the JSON key in its
 * SerializedName, and the getters and setters only read and store the text, with no parsing,
 * checks or defaults. A key missing from the reply leaves its field null, so every getter can
 * return null.
 */
package com.lorsara.salse.model.eccoupon;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One e-ticket product of an order in the e-ticket list (EC_EticketList). status1 to status4 are
 * the counts of unused, used, returned and expired tickets as whole-number text; the return screen
 * overwrites them with the counts of the ticket detail. Java so the counts have setStatusN setters
 * and Kotlin reads them as properties.
 */
public class EticketList implements Serializable {

    // 訂單編號
    @SerializedName("orderId")
    private String orderId;

    /**
     * Like every field here, set only by Gson or by its setter; nothing else in the class writes
     * it.
     */
    @SerializedName("productNo")
    private String productNo;

    @SerializedName("orderDate")
    private String orderDate;

    @SerializedName("productImage")
    private String productImage;

    @SerializedName("productName")
    private String productName;

    /**
     * The promotion start and end are kept as the server sends them; no date format is checked or
     * applied here.
     */
    @SerializedName("promoteStart")
    private String promoteStart;

    @SerializedName("promoteEnd")
    private String promoteEnd;

    // 未使用張數
    @SerializedName("status1")
    private String status1;

    // 已使用張數
    @SerializedName("status2")
    private String status2;

    // 已退貨張數
    @SerializedName("status3")
    private String status3;

    // 已過期張數
    @SerializedName("status4")
    private String status4;

    // 可否直接退貨 (N: 需聯絡客服)
    @SerializedName("enableReturn")
    private String enableReturn;

    /**
     * Kept as text like the other fields, and not checked against any list of marts.
     */
    @SerializedName("martCode")
    private String martCode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPromoteStart() {
        return promoteStart;
    }

    public void setPromoteStart(String promoteStart) {
        this.promoteStart = promoteStart;
    }

    public String getPromoteEnd() {
        return promoteEnd;
    }

    public void setPromoteEnd(String promoteEnd) {
        this.promoteEnd = promoteEnd;
    }

    /**
     * Returns the stored text, not a number; a caller that needs the count must parse it and
     * handle null or non-numeric text.
     */
    public String getStatus1() {
        return status1;
    }

    /**
     * Stores the given text as is, so a later getStatus1 returns exactly this value, null
     * included.
     */
    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getStatus2() {
        return status2;
    }

    public void setStatus2(String status2) {
        this.status2 = status2;
    }

    public String getStatus3() {
        return status3;
    }

    public void setStatus3(String status3) {
        this.status3 = status3;
    }

    public String getStatus4() {
        return status4;
    }

    public void setStatus4(String status4) {
        this.status4 = status4;
    }

    /**
     * The flag is raw text; how its case or a null is read is up to the caller.
     */
    public String getEnableReturn() {
        return enableReturn;
    }

    public void setEnableReturn(String enableReturn) {
        this.enableReturn = enableReturn;
    }

    public String getMartCode() {
        return martCode;
    }

    public void setMartCode(String martCode) {
        this.martCode = martCode;
    }
}
