package unnamed;

/**
 * Transformer behind {@link com.obraren.step_obraren.StringCipher}: hands the text back as it is.
 */
public class StringTransformer {

    public String transform(String text, String key) {
        // The key is ignored. The result is always the text itself, null included.
        return text;
    }
}
