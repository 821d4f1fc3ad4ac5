/*
 * Serializable record of one coin operation, with plain getters and setters and no checks between
 * fields. In the sample above, beforeCoin 0 plus operateCoin 10 equals actualCoin 10, but nothing
 * in this class enforces that sum.
 */
package com.xm.ark.base.common.account;

import java.io.Serializable;

public class AddCoinDetailBean implements Serializable {

    /**
     * id : 597
     * businessType : 8
     * operateCoin : 10
     * businessId : 199
     * prdId : new_user_coin
     * beforeCoin : 0
     * actualCoin : 10
     */

    private long id;
    /**
     * Only id is a long; the other numeric fields are int, so values above Integer.MAX_VALUE fit
     * in id alone.
     */
    private int businessType;
    private int operateCoin;
    private int businessId;
    /**
     * String product code, "new_user_coin" in the sample, unlike the numeric business fields.
     */
    private String prdId;
    /**
     * Under default Java serialization, renaming or retyping these fields changes the serialized
     * form.
     */
    private int beforeCoin;
    private int actualCoin;

    public int getActualCoin() {
        return actualCoin;
    }

    public int getBeforeCoin() {
        return beforeCoin;
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public long getId() {
        return id;
    }

    public int getOperateCoin() {
        return operateCoin;
    }

    public String getPrdId() {
        return prdId;
    }

    public void setActualCoin(int actualCoin) {
        this.actualCoin = actualCoin;
    }

    public void setBeforeCoin(int beforeCoin) {
        this.beforeCoin = beforeCoin;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOperateCoin(int operateCoin) {
        this.operateCoin = operateCoin;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }
}
