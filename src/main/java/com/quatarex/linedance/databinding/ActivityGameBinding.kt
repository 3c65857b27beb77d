/*
 * Inflates layout activity_game with no parent and casts its root to GameView. The layout's root
 * element must therefore be a GameView, or inflate throws a ClassCastException.
 */
package com.quatarex.linedance.databinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.quatarex.linedance.R
import com.quatarex.linedance.ui.view.GameView

/**
 * 布局 activity_game 的 ViewBinding：根视图就是 id 为 gameView 的 GameView
 */
class ActivityGameBinding private constructor(private val rootView: GameView) : ViewBinding {
    /**
     * This is the same instance that getRoot() returns, so either reference works.
     */
    val gameView: GameView = rootView

    override fun getRoot(): GameView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityGameBinding =
            ActivityGameBinding(inflater.inflate(R.layout.activity_game, null, false) as GameView)
    }
}
