/*
 * Base activity for ViewBinding screens that runs the creation hooks in a fixed order.
 * beforeOnCreate runs before super.onCreate, then the binding is built and set as content view,
 * then afterOnCreateView, initStatusBar, initView, initData (which calls observerData) and
 * initListener. Subclasses must supply onCreateViewBinding; every other hook defaults to doing
 * nothing.
 */
package com.quatarex.linedance.utils

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<T: ViewBinding> : AppCompatActivity() {
    /**
     * Set in onCreate from onCreateViewBinding, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so this hook comes before the framework restores saved state
        // and before any layout exists.
        beforeOnCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        viewBinding = onCreateViewBinding()
        setContentView(viewBinding.root)
        afterOnCreateView(savedInstanceState)
        initStatusBar()
        initView()
        initData()
        initListener()
    }

    /**
     * 初始化 ViewBinding，后续可以用 [viewBinding] 获取布局资源，如：viewBinding.root
     */
    abstract fun onCreateViewBinding(): T



    /**
     * 初始化系统状态栏
     */
    open fun initStatusBar() {

    }

    /**
     * 初始化一些设置，在 [onCreateViewBinding] 之后执行
     */
    open fun afterOnCreateView(savedInstanceState: Bundle?) {

    }

    /**
     * 页面创建开始
     * 初始化 ViewBinding 之前、初始化各项设置之前要做到
     */
    open fun beforeOnCreate(savedInstanceState: Bundle?) {

    }

    /**
     * 初始化 Toolbar
     */
    open fun setupToolbar(toolbar: Toolbar) {
    }

    /**
     * 初始化控件
     */
    open fun initView() {
    }

    /**
     * 初始化数据
     */
    open fun initData() {
        // A subclass that overrides initData must call super, or observerData is never invoked.
        observerData()
    }

    /**
     * 监听数据
     */
    open fun observerData() {

    }

    /**
     * 初始化监听
     */
    open fun initListener() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up button, which is handled like a back press and
        // consumed.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The callback receives the whole current text as a String on every change; the before and
     * after hooks are left empty.
     */
    fun EditText.change(callback: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callback(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


}
