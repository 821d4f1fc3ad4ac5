package com.obraren.tool.base.live

import androidx.lifecycle.MutableLiveData

/**
 * ViewModel 交给页面观察的数据
 */
open class Live<T> : MutableLiveData<T>()
