/*
 * Method-less ARouter provider type, looked up by this interface when navigating.
 */
package com.quavafen.stepaward.base.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAccountService extends IProvider {
}
