/*
 * Opens the MMKV store named by mmkvId, through MMKV.mmkvWithID.
 */
package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

public class MMKVUtils {

    public static MMKV mmkvWithID(String mmkvId) {
        return MMKV.mmkvWithID(mmkvId);
    }
}
