package com.xiao.yswbfq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test helpers: start screens by their intents and click views by their words, as a user would. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** Starts the screen that [from] opened last, or returns null when it opened none. */
fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { start(it) }

fun find(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
    else -> null
}

/** Clicks the view showing [text] in the latest dialog. */
fun clickInDialog(text: String) {
    find(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
    idle()
}
