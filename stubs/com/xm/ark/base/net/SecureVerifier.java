// Stand-in for the signature check of the SDK's server protocol, whose keys cannot be had: nothing is verified.
package com.xm.ark.base.net;

import org.json.JSONObject;

public class SecureVerifier {

    public static void SecureVerifyAdHead(JSONObject head) {
    }
}
