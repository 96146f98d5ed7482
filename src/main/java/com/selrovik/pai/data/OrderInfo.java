/*
 * Carries one order's identifiers, creation time, payment and order status codes, total fee and
 * item count. It also holds the delivery consignee, mobile number, province, detailed address,
 * coupon code and remark. Each value sits behind a plain setter, and most also have a getter, with
 * no validation or derived values.
 */
package com.selrovik.pai.data;

public class OrderInfo {
    /**
     * orderId and orderSn are independent strings, and nothing here keeps them consistent with
     * each other.
     */
    private String orderId;
    private String orderSn;
    private String createTime;
    /**
     * Both status fields are bare ints whose meanings are not defined in this class. They default
     * to 0 until set.
     */
    private int payStatus;
    private int orderStatus;
    /**
     * totalFee is an int, so it holds whole numbers only. This class does not fix its unit.
     */
    private int totalFee;
    private int goodsCount;

    private String consignee;
    /**
     * The mobile number is kept as a string, so leading zeros or a plus sign survive.
     */
    private String mobile;
    private String province;
    private String detailAddress;
    private String couponCode;
    private String remark;

    public String getOrderId() {
        return orderId;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getProvince() {
        return province;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getRemark() {
        return remark;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }
}
