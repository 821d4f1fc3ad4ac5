package com.xm.ark.adcore.core;

/** A configuration handed to the SDK before it starts. */
public class PendingConfig {
}
