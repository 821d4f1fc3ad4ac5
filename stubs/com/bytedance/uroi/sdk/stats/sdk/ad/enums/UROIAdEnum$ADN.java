// Stand-in for the UROI ad-statistics SDK (ByteDance), which no registry serves: the enum constants the code names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public enum UROIAdEnum$ADN {
    bytedance_pangle, gdt, baidu, other
}
