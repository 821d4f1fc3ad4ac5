/*
 * Response bean holding a multi-account flag and the list of accounts.
 */
package com.quavafen.stepaward.business.net.bean.account;

import java.util.List;

/**
 * 设备上是否有多个账号 (1 是), 以及这些账号
 */
public class CheckManyUserDto {

    /**
     * Kept as an int, so compare it with 1 rather than treating it as a boolean; it is 0 when
     * unset.
     */
    private int isManyUser;
    /**
     * Elements are untyped Objects, and the list stays null until it is set.
     */
    private List<Object> userMessageDtos;

    public int getIsManyUser() {
        return isManyUser;
    }

    public void setIsManyUser(int isManyUser) {
        this.isManyUser = isManyUser;
    }

    public List<Object> getUserMessageDtos() {
        return userMessageDtos;
    }

    public void setUserMessageDtos(List<Object> userMessageDtos) {
        this.userMessageDtos = userMessageDtos;
    }
}
