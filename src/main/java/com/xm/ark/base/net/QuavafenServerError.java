package com.xm.ark.base.net;

import com.android.volley.VolleyError;

/** An error that the server answered with its own code. */
public class QuavafenServerError extends VolleyError {

    /**
     * The server's own error code, kept apart from the HTTP status that VolleyError holds.
     */
    private final int errorCode;

    public QuavafenServerError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
