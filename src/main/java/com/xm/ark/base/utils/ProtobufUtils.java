package com.xm.ark.base.utils;

public class ProtobufUtils {

    /** Protobuf setters refuse null; a missing value goes as the empty string. */
    public static String toNonNullString(String value) {
        // Any non-null value, even an empty one, passes through unchanged.
        return value == null ? "" : value;
    }
}
