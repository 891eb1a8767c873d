package com.xiao.yswbfq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration

/** Test helpers: start screens by their intents and click views by their words, as a user would. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper with its clock moved on by [time], as when that time passes. */
fun idleFor(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

@Suppress("UNCHECKED_CAST")
fun start(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** Starts the screen that [from] opened last, or returns null when it opened none. */
fun next(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { start(it) }

fun find(root: View, text: String): View? = when {
    root is TextView && (root.text.toString() == text || root.hint?.toString() == text) -> root
    root is QMUIQQFaceView && root.text?.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
    else -> null
}

/** Clicks the view showing [text] in the latest dialog. */
fun clickInDialog(text: String) {
    find(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
    idle()
}

/** Runs the main looper until [done], letting worker threads finish (at most 10 s). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        idle()
    }
}

/** Lays a list out and returns its row at [position]. */
fun row(list: RecyclerView, position: Int): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 1600)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The screen that [from] opened last, unstarted. */
fun opened(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** Whether the latest dialog (a QMUI tip or an AlertDialog) shows [text]. */
fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.let { it.isShowing && find(it.window!!.decorView, text) != null } ?: false

/** Whether a QMUI tip or loading dialog is still showing. */
fun tipsShowing() = ShadowDialog.getShownDialogs().any { it is QMUITipDialog && it.isShowing }
