/*
 * Robolectric tests of BaseActivity: the order in which onCreate runs its hooks, how the home item
 * is handled, and the change text-listener helper.
 */
package com.quatarex.linedance.utils

import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import com.quatarex.linedance.GameActivity
import com.quatarex.linedance.databinding.ActivityGameBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    /**
     * Overrides every hook to log its name, so the log shows the order in which BaseActivity calls
     * them.
     */
    class RecordingActivity : BaseActivity<ActivityGameBinding>() {
        val calls = mutableListOf<String>()
        override fun onCreateViewBinding() = ActivityGameBinding.inflate(layoutInflater).also { calls += "binding" }
        override fun afterOnCreateView(savedInstanceState: Bundle?) { calls += "afterOnCreateView" }
        override fun initStatusBar() { calls += "initStatusBar" }
        override fun initView() { calls += "initView" }
        /**
         * Unlike the other hooks, this one still runs the base initData.
         */
        override fun initData() { calls += "initData"; super.initData() }
        override fun observerData() { calls += "observerData" }
        override fun initListener() { calls += "initListener" }
    }

    @Test
    fun onCreateSetsTheBindingThenRunsTheHooksInOrder() {
        // create() drives only onCreate, so the log holds just the hooks that onCreate triggers.
        val activity = Robolectric.buildActivity(RecordingActivity::class.java).create().get()
        // The binding root must be the first child placed under the content frame.
        assertSame(activity.viewBinding.root, activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertEquals(listOf("binding", "afterOnCreateView", "initStatusBar", "initView", "initData", "observerData",
                "initListener"), activity.calls)
    }

    @Test
    fun homeItemActsAsBackAndOtherItemsGoToSuper() {
        val activity = Robolectric.setupActivity(GameActivity::class.java)
        // An ordinary item id is not consumed and leaves the activity open.
        assertFalse(activity.onOptionsItemSelected(RoboMenuItem(1)))
        assertFalse(activity.isFinishing)
        // The home item returns true and finishes the activity, as a back press would.
        assertTrue(activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home)))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun changeHandsEachNewTextToTheCallback() {
        val activity = Robolectric.setupActivity(GameActivity::class.java)
        val field = EditText(activity)
        val texts = mutableListOf<String>()
        // change is only in scope inside the activity, hence the with(activity) block.
        with(activity) { field.change { texts += it } }
        field.setText("L")
        field.append("D")
        // Each edit passes the whole current text, not just the added part: first L, then LD.
        assertEquals(listOf("L", "LD"), texts)
    }
}
