package unnamed;

/**
 * Turns the global config's ad-source ids into the form they are stored in: the JSON array the server sends,
 * which the store reads back as it is.
 */
public class AdSourceIdEncoder {

    public static String encode(String adSourceConfig) {
        // Null stays null; otherwise only surrounding whitespace goes, e.g. " [1] " becomes "[1]".
        return adSourceConfig == null ? null : adSourceConfig.trim();
    }
}
