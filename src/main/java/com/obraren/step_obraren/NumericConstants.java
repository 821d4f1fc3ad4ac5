package com.obraren.step_obraren;

public final class NumericConstants {

    // Contains an integer constant used within the codebase

    public static final Integer DEFAULT_VALUE = 94;
}
