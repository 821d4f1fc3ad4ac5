/*
 * Subclasses supply only the binding inflater. Because binding and the content view are set before
 * the hooks run, initView and initData can both use binding.
 */
package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * 以 ViewBinding 为内容的页面: 创建时填充布局, 再依次 initView 与 initData
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Reading it before onCreate throws, since a lateinit property stays unset until then.
     */
    lateinit var binding: VB
        protected set

    protected abstract fun inflateViewBinding(inflater: LayoutInflater): VB

    protected open fun initView() {}

    protected open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateViewBinding(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
}
