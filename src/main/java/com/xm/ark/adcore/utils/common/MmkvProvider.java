package com.xm.ark.adcore.utils.common;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

/**
 * mmkv 工具provider
 *
 */
public class MmkvProvider {

    public static MMKV getMmkv(String mmkvId) {
        return MMKVUtils.mmkvWithID(mmkvId);

    }

}
