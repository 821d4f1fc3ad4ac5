package com.xm.ark.base.beans;

import java.io.Serializable;

/** A reward that a web page offers for watching an ad; the pages hand it to their container as it is. */
public class AdModuleExcitationBean implements Serializable {

    /**
     * There are no setters, so the fields are filled only from outside the class; they default to
     * null and 0.
     */
    private String moduleName;
    private int usableAwardCount;

    public String getModuleName() {
        return moduleName;
    }

    public int getUsableAwardCount() {
        return usableAwardCount;
    }
}
