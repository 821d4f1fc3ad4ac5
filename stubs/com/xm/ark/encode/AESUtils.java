// Stand-in for the AES encryption agreed with the SDK's server, whose key cannot be had: the text goes as Base64,
// and comes back from it.
package com.xm.ark.encode;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AESUtils {

    public static String encrypt(String text) {
        return EncodeUtils.encode(text);
    }

    public static String decrypt(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
