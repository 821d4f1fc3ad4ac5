/*
 * Wraps an integer authentication error code as a value type whose equality and hash depend only
 * on code, so equal numbers match in sets and maps.
 */
package com.obraren.tool.auth

import com.obraren.step_obraren.StringCipher

/**
 * 认证错误码
 */
class AuthCode internal constructor(val code: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        when (other) {
            is AuthCode -> {
                return code == other.code
            }
            else -> return false
        }
    }

    override fun hashCode(): Int {
        // Returning code directly keeps hashCode consistent with equals.
        return code
    }

    override fun toString(): String {
        return StringCipher.decrypt("SWpujkyHm9aOfnEFpChlieEuwQ1s36M+4l9nlTnLnzM=") + code + ")"
    }
}
