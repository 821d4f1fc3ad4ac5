/*
 * Encrypts and decrypts strings with a javax.crypto Cipher, taking the transformation and
 * key-algorithm names from StringCipher.decrypt. encrypt and encryptEncoded prepare the cipher the
 * same way and differ only in how the ciphertext bytes become text: Base64 in encrypt,
 * ByteEncoder.encode in encryptEncoded. decrypt reverses the Base64 form, and
 * encryptWithDefaultKey passes fixed key and IV values into encrypt. getInstance hands out one
 * shared object, and no method keeps state between calls.
 */
package com.obraren.tool.utils;

import android.os.Build;
import android.util.Base64;

import com.obraren.step_obraren.StringCipher;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密帮助类
 */
public class CryptoHelper {

    /**
     * Created by getInstance on its first call and null until then.
     */
    private static CryptoHelper instance;

    private CryptoHelper() {
    }

    /**
     * Every call after the first returns the same object; the helper has no instance fields, so
     * sharing it carries no per-call state.
     */
    public static CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        CryptoHelper result = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }


    /**
     * 加密，最终加密的是一个字节数组，因此字符编码不会影响到加密，但解密的时候一定要注意字符编码
     *
     * @param content     要加密的内容
     * @param encode      字符编码
     * @param sKey        密钥
     * @param ivParameter 向量
     * @return 以BASE64编码的加密内容
     */
    public String encrypt(String content, String encode, String sKey, String ivParameter) throws Exception {
        // "算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance(StringCipher.decrypt(""));
        // Key bytes are taken with the platform default charset and used as they are, with no
        // hashing or padding, so their count must be a key length the cipher accepts or init
        // throws.
        byte[] raw = sKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringCipher.decrypt(""));
        // The IV is also the raw default-charset bytes of ivParameter; decrypt needs the same key
        // and IV strings to get the plaintext back.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));
        // 加密之后的byte[]最终转换成为字符串输出，就和解密之后的字节转换成字符串一样
        byte[] encrypted = cipher.doFinal(content.getBytes(encode));
        // 把加密后的字节数组转成字符串 byte[]转String
        String result = new String(Base64.encode(encrypted, Base64.NO_WRAP), encode).trim();
        for (int i = 0; i < 10; i++) {
        }
        // NO_WRAP gives a single line with no line breaks, and 16 ciphertext bytes, for example,
        // become 24 Base64 characters ending in "=="; trim only strips surrounding whitespace.
        return result;
    }

    /**
     * 解密，最终解密出的是一个字节数组，因此字符编码不会影响到密文，但解密的时候一定要注意字符编码
     *
     * @param content     要解密的内容
     * @param encode      字符编码
     * @param sKey        密钥
     * @param ivParameter 偏移量
     * @return 以指定字符编码还原的字符串，失败时返回null
     */
    public String decrypt(String content, String encode, String sKey, String ivParameter) throws Exception {
        // Any exception in this block, such as an unknown charset name, an unsuitable key or IV
        // length, or a doFinal failure on malformed input, is swallowed and returned as null, so
        // callers must check for null even though the method declares throws Exception.
        try {
            // Unlike encrypt, the key bytes here come from a charset whose name is supplied by
            // StringCipher.
            byte[] raw = sKey.getBytes(StringCipher.decrypt(""));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, StringCipher.decrypt(""));
            // "算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance(StringCipher.decrypt(""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));
            // 先用base64解密
            byte[] encrypted1 = new Decoder.Base64Decoder().decode(content);
            // content is decoded by Decoder.Base64Decoder, which matches the Base64 text returned
            // by encrypt.
            byte[] original = cipher.doFinal(encrypted1);
            // encode must name the charset the plaintext was encoded with in encrypt, or the bytes
            // decode to different characters.
            String originalString = new String(original, encode);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return originalString;
        } catch (Exception e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
    }


    /**
     * 加密成接口中的字符串，而不是base64字符串
     *
     * @param content     要加密的内容
     * @param encode      字符编码
     * @param sKey        密钥
     * @param ivParameter 向量
     * @return 字符串
     */
    public String encryptEncoded(String content, String encode, String sKey, String ivParameter) throws Exception {
        // "算法/模式/补码方式"
        Cipher cipher = Cipher.getInstance(StringCipher.decrypt(""));
        // The key, IV and cipher are prepared exactly as in encrypt.
        byte[] raw = sKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, StringCipher.decrypt(""));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ivParameter.getBytes()));
        // 加密之后的byte[]最终转换成为字符串输出，就和解密之后的字节转换成字符串一样
        byte[] encrypted = cipher.doFinal(content.getBytes(encode));
        // 把加密后的字节数组转成字符串 byte[]转String
        String result = ByteEncoder.encode(encrypted);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The ciphertext is returned as ByteEncoder.encode's text rather than Base64.
        return result;
    }


    /**
     * 使用默认密钥加密，密钥同时用作向量
     *
     * @param content 要加密的内容
     * @param encode  字符编码
     * @return 以BASE64编码的加密内容
     * @throws Exception 加密失败
     */
    public String encryptWithDefaultKey(String content, String encode) throws Exception {
        // Both the key and the IV come from StringCipher.decrypt with the same argument, and the
        // result is encrypt's Base64 output; cipher exceptions reach the caller, unlike in
        // decrypt.
        String result = encrypt(content, encode,
                StringCipher.decrypt(""),
                StringCipher.decrypt(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

}
