/*
 * Integer error codes kept as constants; the loop error is 1 and the test code is -999.
 */
package com.xm.ark.base.common;

public class CommonError {
    /**
     * 链表-广告填充循环件事
     */
    public static final int AD_LOADER_LINK_LIST_LOOP_ERROR = 1;
    /**
     * 测试
     */
    public static final int TEST_ERROR = -999;


}
