package com.obraren.tool.network.core;

/*
 * 额外的操作
 */

public class Options {
    public static class Config {

    }
}
