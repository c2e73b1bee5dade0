/*
 * Describes one selectable withdrawal amount with its text, its corner tag and whether it is
 * selected. It can only be built with all four values, as it has no empty constructor.
 */
package com.ralrirex.ttnew.bean;

public class WithDrawPriceBean {

    private double price;  //价格

    private String info; //描述信息

    private String rightTagInfo; //右上角 标识信息

    private boolean isSelect; //是否选择

    public WithDrawPriceBean(double price, String info, String rightTagInfo, boolean isSelect) {
        this.price = price;
        this.info = info;
        this.rightTagInfo = rightTagInfo;
        this.isSelect = isSelect;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getRightTagInfo() {
        return rightTagInfo;
    }

    public void setRightTagInfo(String rightTagInfo) {
        this.rightTagInfo = rightTagInfo;
    }

    /**
     * The field is named isSelect, so the getter keeps that name while the setter drops the prefix
     * as setSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
