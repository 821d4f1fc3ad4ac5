/*
 * Decrypts Base64 text with a javax.crypto Cipher. decrypt passes the key and IV held in static
 * fields to decryptWithKey, which builds and initialises the cipher for decryption, Base64-decodes
 * the input, runs doFinal and turns the bytes into a String with the given charset. The class is a
 * lazily created singleton reached through getInstance.
 */
package com.quavafen.stepaward.business.utils;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.utils.Decoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    private AesDecryptor() {
    }

    /**
     * The key and IV are decoded once during class initialisation and shared by every decrypt
     * call.
     */
    private static String key = StringCipher.decode("");
    private static String iv = StringCipher.decode("");
    private static AesDecryptor instance = null;

    public static AesDecryptor getInstance() {
        if (instance == null) {
            instance = new AesDecryptor();
        }
        AesDecryptor result = instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public String decrypt(
            String s,
            String charset
    ) throws Exception {
        String result = decryptWithKey(s, charset, key, iv);
        if (64 << 20 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public String decryptWithKey(
            String str, String charset, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance(StringCipher.decode(""));
        // Key and IV bytes come from String.getBytes() with the platform default charset; init
        // rejects them if their byte length does not suit the chosen algorithm and mode.
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), StringCipher.decode(""));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);

        byte[] base64Decoded = new Decoder.Base64Decoder().decode(str);
        // Corrupt input, wrong padding or an unknown charset name raises an exception that
        // propagates to the caller unchanged.
        String result = new String(cipher.doFinal(base64Decoded), charset);
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

}
