package com.obraren.tool.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 页面的 ViewModel 的基类
 */
abstract class AbstractViewModel : ViewModel()
