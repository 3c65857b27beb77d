/*
 * Shows the game screen by inflating ActivityGameBinding, whose root view is the GameView, through
 * BaseActivity.
 */
package com.quatarex.linedance

import com.quatarex.linedance.databinding.ActivityGameBinding
import com.quatarex.linedance.utils.BaseActivity

class GameActivity : BaseActivity<ActivityGameBinding>() {

    override fun onCreateViewBinding(): ActivityGameBinding = ActivityGameBinding.inflate(layoutInflater)
}
