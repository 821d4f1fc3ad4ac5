/*
 * Event holding a name string and an org.json JSONObject, each set through its own setter. The
 * setters store whatever they are given, including null, and the class declares no getters for
 * either field.
 */
package com.quavafen.stepaward.business.event;

import org.json.JSONObject;

public class PayloadEvent {
    private String name;
    private JSONObject data;

    public void setData(JSONObject data) {
        this.data = data;
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setName(String name) {
        this.name = name;
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
