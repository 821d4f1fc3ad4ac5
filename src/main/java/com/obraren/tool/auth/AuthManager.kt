/*
 * Gates authentication requests: a token reaches AuthService only when the supplied key equals a
 * decrypted constant, and the default variant supplies a decrypted built-in token.
 */
package com.obraren.tool.auth

import com.obraren.step_obraren.StringCipher
import unnamed.AuthService
import kotlin.Function1 as Callback2

object AuthManager {

    /**
     * 进行认证
     * @param key 认证密钥
     * @param token 授权码
     * @param callback 授权结果回调
     */
    fun authenticate(key: String, token: String, callback: Callback2<in AuthCode, Void>) {
        // When the key does not match, nothing is sent and the callback is never invoked.
        if (key == StringCipher.decrypt("6Er66webip7uHRuJlJGf/A==")) {
            AuthService.requestAuth(token, callback)
        }
    }

    /**
     * 使用默认的授权码认证
     */
    fun authenticateDefault(key: String, callback: Callback2<in AuthCode, Void>) {
        authenticate(key, StringCipher.decrypt("Xzes8oHnxupMrHf4UF+otBYiYCqAji2/QTkW1p+eqI0="), callback)
    }
}
