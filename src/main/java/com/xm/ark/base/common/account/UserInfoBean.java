/*
 * Serializable snapshot of a user's account: a new-user flag, coin figures, a BigDecimal cash
 * balance, and nested CoinBean and AddCoinDetailBean objects. It has plain accessors and no
 * validation.
 */
package com.xm.ark.base.common.account;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserInfoBean implements Serializable {

    /**
     * isNewUser : 0
     * newUserCoin : null
     * coinRate : null
     * awardCoin : null
     * awarDtime : null
     * balance : null
     * userCoin : {"todayCoin":0,"totalCoin":160}
     * userCoinDetail : {"id":597,"businessType":8,"operateCoin":10,"businessId":199,"prdId":"new_user_coin","beforeCoin":0,"actualCoin":10}
     */

    private int isNewUser;
    private int newUserCoin;
    /**
     * The primitive int and long fields default to 0 when unset, even where the sample shows null,
     * whereas balance, userCoin and userCoinDetail stay null until set, so callers must null-check
     * them.
     */
    private int coinRate;
    private int awardCoin;
    private long awarDtime;
    /**
     * 人民币余额，单位为厘，1元=1000厘
     */
    private BigDecimal balance;
    /**
     * Coin totals; the sample gives todayCoin 0 and totalCoin 160.
     */
    private CoinBean userCoin;
    /**
     * Record of a coin operation, such as the ten-coin new-user grant in the sample.
     */
    private AddCoinDetailBean userCoinDetail;
    /**
     * 赠送业务类型（1：新用户；2：收徒人），用于钱包金币提示
     */
    private int doubleBusinessType;

    public long getAwarDtime() {
        return awarDtime;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    /**
     * Returns the amount in li; for example, 2500 li divided by 1000 gives 2.5 yuan. Use
     * BigDecimal division to keep the fraction exact.
     */
    public BigDecimal getBalance() {
        return balance;
    }

    public int getCoinRate() {
        return coinRate;
    }

    public int getDoubleBusinessType() {
        return doubleBusinessType;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getNewUserCoin() {
        return newUserCoin;
    }

    public CoinBean getUserCoin() {
        return userCoin;
    }

    public AddCoinDetailBean getUserCoinDetail() {
        return userCoinDetail;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCoinRate(int coinRate) {
        this.coinRate = coinRate;
    }

    public void setDoubleBusinessType(int doubleBusinessType) {
        this.doubleBusinessType = doubleBusinessType;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setNewUserCoin(int newUserCoin) {
        this.newUserCoin = newUserCoin;
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
    }

    public void setUserCoinDetail(AddCoinDetailBean userCoinDetail) {
        this.userCoinDetail = userCoinDetail;
    }
}
