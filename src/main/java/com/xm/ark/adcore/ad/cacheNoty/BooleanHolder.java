package com.xm.ark.adcore.ad.cacheNoty;

public class BooleanHolder {
    private final boolean value;

    public BooleanHolder(boolean v){
        value = v;
    }

    public boolean getValue() {
        return value;
    }
}
