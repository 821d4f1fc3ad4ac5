package unnamed;

import com.obraren.step_obraren.StringCipher;

/**
 * 字符串解码工具类。
 * <p>
 * 该类将调用委托给 {@link StringCipher#decode(String)}。
 * </p>
 */
public class StringDecryptor {

    /**
     * 解码字符串。
     *
     * @param encryptedStr 待解码的字符串
     * @return 解码后的字符串
     */
    public static String decode(String encryptedStr) {
        return StringCipher.decode(encryptedStr);
    }
}
