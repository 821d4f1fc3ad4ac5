/*
 * ARouter provider exposing one call, initPush, which takes a Context.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {

    void initPush(Context context);
}
