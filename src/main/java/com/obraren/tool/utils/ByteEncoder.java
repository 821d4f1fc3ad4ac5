/*
 * Turns a byte array into a hexadecimal string through utilcode's ConvertUtils, two characters per
 * byte.
 */
package com.obraren.tool.utils;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 字节数组编码为十六进制字符串
 */
public class ByteEncoder {

    public static String encode(byte[] data) {
        return ConvertUtils.bytes2HexString(data);
    }
}
