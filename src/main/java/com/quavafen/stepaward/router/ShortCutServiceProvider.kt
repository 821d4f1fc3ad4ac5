package com.quavafen.stepaward.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.stepaward.base.router.IModuleShortCutService

@Route(path = "/shortcut/ShortCutService")
class ShortCutServiceProvider: IModuleShortCutService {
    override fun init(context: Context?) { }
}
