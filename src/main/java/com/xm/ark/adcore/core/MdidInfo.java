/*
 * Plain holder of three strings, each with its own getter and setter; nothing is checked or
 * derived, so each value stays null until its setter is called.
 */
package com.xm.ark.adcore.core;

/** The device identifiers the SDK collects: device id, cdid and OAID. */
public class MdidInfo {

    private String deviceid;
    private String cdid;
    private String oaid;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
