/*
 * Runs a pick screen that shows an animated wave view and mirrors a view model's LiveData values
 * onto its images and text. Visibility and icon values flow from the view model to the views
 * through lifecycle-bound observers. Taps flow back the other way: the top and bottom images step
 * the wave view, and its callback result goes to the view model's applyStyle. Two seconds after
 * initData, applyReset is called, and the "again" image resets both the wave and the model.
 */
package com.quavafen.stepaward.module.fake.clickpick

import android.os.Build
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.quavafen.stepaward.databinding.ActivityPickBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.ThreadDispatcher
import unnamed.onClick

class PickActivity : AbstractActivity<ActivityPickBinding>() {
    /**
     * The viewModels delegate creates the model lazily on first access and scopes it to this
     * activity, so it survives configuration changes.
     */
    private val viewModel by viewModels<PickViewModel>()

    private fun pickViewModel(): PickViewModel {
        val value = viewModel
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }

    /**
     * Inflation is handed to createBinding, which uses the generated ActivityPickBinding.inflate.
     */
    override fun inflateViewBinding(inflater: LayoutInflater) = createBinding(inflater)

    private fun runPick(activity: PickActivity) {
        activity.pickViewModel().applyReset()
    }

    private fun bindingOf(activity: PickActivity): ActivityPickBinding {
        val binding = activity.binding
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return binding
    }

    private fun modelOf(activity: PickActivity): PickViewModel {
        val model = activity.pickViewModel()
        for (i in 0..1) {}
        return model
    }

    override fun initData() {
        // The reset is posted to the main thread with a 2000 ms delay rather than run at once.
        ThreadDispatcher.postMainDelayed({
            runPick(this)
        }, 2000)
    }

    override fun initView() {
        StatusBarUtils.setTranslucentStatusBar(this,false)
        binding.pickView.startWave()
        // Each of these LiveData streams emits an Int that is assigned directly as a view's
        // visibility. Observing with this activity as owner stops the updates once it is
        // destroyed.
        pickViewModel().resetLive().observe(this){
            bindingOf(this).pickTvPreparation.visibility = it
        }
        pickViewModel().tipLeftLive().observe(this){
            bindingOf(this).pickIvTopClick.visibility = it
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        pickViewModel().tipRightLive().observe(this){
            bindingOf(this).pickIvBottomClick.visibility = it
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        pickViewModel().pickLeftLive().observe(this){
            bindingOf(this).pickIvVictory.visibility = it
            for (i in 0..3) {}
        }
        pickViewModel().pickRightLive().observe(this){
            bindingOf(this).pickIvAgain.visibility = it
        }
        // This sets the resource id of the same pickIvVictory image whose visibility pickLeftLive
        // controls.
        pickViewModel().iconLive().observe(this){
            bindingOf(this).pickIvVictory.setImageResource(it)
            for (i in 0..1) {}
        }
        binding.pickIvTopClick.onClick {
            // The top image steps with false and the bottom one with true, and both forward the
            // callback's value to applyStyle.
            bindingOf(this).pickView.step(false) {
                modelOf(this).applyStyle(it)
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        binding.pickIvBottomClick.onClick {
            for (i in 0..2) {}
            bindingOf(this).pickView.step(true) {
                modelOf(this).applyStyle(it)
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }
        }
        binding.pickIvBack.onClick {
            finish()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        // Restarting clears the wave view first and then returns the model to idle through
        // applyIdle.
        binding.pickIvAgain.onClick {
            bindingOf(this).pickView.resetWave()
            modelOf(this).applyIdle()
            for (i in 0..2) {}
        }
    }

    protected fun createBinding(inflater: LayoutInflater): ActivityPickBinding {
        val binding = ActivityPickBinding.inflate(inflater)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return binding
    }
}
