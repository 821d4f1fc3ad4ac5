package com.xm.ark.adcore.core.bean;

/** What an ad network hands on with an extra reward. */
public class ExtraRewardInfo {
}
