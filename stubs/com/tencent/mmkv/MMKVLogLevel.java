package com.tencent.mmkv;

/** Log levels of the MMKV replacement (see {@link MMKV}). */
public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
