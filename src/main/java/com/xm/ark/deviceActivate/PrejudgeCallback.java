package com.xm.ark.deviceActivate;

/** The answer to the activation prejudgement. */
public interface PrejudgeCallback {
}
