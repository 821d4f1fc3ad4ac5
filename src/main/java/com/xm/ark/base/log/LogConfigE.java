package com.xm.ark.base.log;

/** The SDK's log channels that may be switched on. */
public enum LogConfigE {
}
