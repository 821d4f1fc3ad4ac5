/*
 * Carries the device's accounts, together with oaid and gdt, as a single Serializable route extra.
 */
package com.quavafen.stepaward.module.login;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择账号页面的参数: 设备上的账号, 以及登录用的 oaid 与 gdt
 */
public class SelectDeviceBean implements Serializable {

    private final ArrayList<Object> userMessageDtos;
    private final String oaid;
    private final String gdt;

    public SelectDeviceBean(List<?> userMessageDtos, String oaid, String gdt) {
        // A null list becomes an empty one, and any other list is copied into an ArrayList, so
        // later changes to the caller's list do not reach this bean.
        this.userMessageDtos = userMessageDtos == null ? new ArrayList<>() : new ArrayList<>(userMessageDtos);
        this.oaid = oaid;
        this.gdt = gdt;
    }

    public List<Object> getUserMessageDtos() {
        return userMessageDtos;
    }
}
