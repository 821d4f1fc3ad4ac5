/*
 * Two small wrappers around android.util.Base64; encoding uses NO_WRAP, so the output stays on one
 * line with no line breaks.
 */
package com.obraren.tool.utils;

import android.util.Base64;

/**
 * BASE64 编解码, 交给平台的 Base64
 */
public class Decoder {

    public static class BASE64Encoder {
        public String encode(byte[] data) {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }

    public static class Base64Decoder {
        public byte[] decode(String data) {
            return Base64.decode(data, Base64.NO_WRAP);
        }
    }
}
