package com.xm.ark.deviceActivate.operation;

/** The answer of an operation campaign. */
public interface OperationCallback {
}
