package com.xm.ark.base.beans.ali;

/** The answer of an Alipay sign-in. */
public interface IAliCallback {
}
