package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.global.AdSourceType;

/**
 * The form of an ad whose loader does not tell it: read from the config's ad type (its position type when the
 * item has none).
 */
public class AdSourceTypeResolver {

    public static AdSourceType resolve(AdLoader loader) {
        // For example, ad type 0 with position type 3 looks up 3; a type with no match gives
        // ERROR.
        int type = loader.getAdType() > 0 ? loader.getAdType() : loader.getPositionType();
        for (AdSourceType sourceType : AdSourceType.values()) {
            if (sourceType.getType() == type) {
                return sourceType;
            }
        }
        return AdSourceType.ERROR;
    }
}
