package com.obraren.step_obraren;

import unnamed.StringTransformer;

public final class StringCipher {

    private static final StringTransformer transformer = new StringTransformer();

    // Applies the transformer to the text with a fixed key
    public static String transformString(String text) {
        // The same key is used on every call, so equal input always gives equal output from the
        // transformer.
        String key = "-1010392317";

        String result = transformer.transform(text, key);
        // floorDiv(12,10) is 1, so this branch never runs.
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    // The code's hidden strings pass through here; they are handed back as they are.
    public static String decrypt(String text) {
        return transformString(text);
    }

    public static String decode(String text) {
        return transformString(text);
    }
}
