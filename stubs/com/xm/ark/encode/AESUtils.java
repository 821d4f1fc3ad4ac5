// Stand-in for the AES encryption agreed with the SDK's server, whose key cannot be had: the text goes as Base64.
package com.xm.ark.encode;

public class AESUtils {

    public static String encrypt(String text) {
        return EncodeUtils.encode(text);
    }
}
