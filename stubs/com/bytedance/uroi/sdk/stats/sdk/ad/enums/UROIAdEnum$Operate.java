// Stand-in for the UROI ad-statistics SDK (ByteDance), which no registry serves: the enum constants the code names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public enum UROIAdEnum$Operate {
    ad_request, ad_fill, ad_click, ad_show
}
