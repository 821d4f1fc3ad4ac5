/*
 * Hashes text with MD5 through EncryptUtils and returns lowercase hex.
 */
package com.xm.ark.base.utils.device;

import com.blankj.utilcode.util.EncryptUtils;

public class Md5Utils {

    public static String MD5Encode(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
