package com.xm.ark.base.common.account;

public class CoinBean {
}
