/*
 * Gives subclass activities shared helpers: lazily read application components, error snackbars,
 * keyboard control, fragment insertion and action tracking. Both components come from the
 * MbtaGpsApplication on first access. trackAction goes through a tracking service built from
 * serviceComponent on its first use.
 */
package com.lanranix.mbtagps.ui.base

import android.app.Activity
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.view.inputmethod.InputMethodManager
import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.data.app.MbtaGpsApplication
import com.lanranix.mbtagps.data.model.Tracker

abstract class BaseActivity : AppCompatActivity(), MbtaGpsView {

    val serviceComponent by lazy {
        mbtaGpsApplication().serviceComponent
    }
    val viewComponent by lazy {
        mbtaGpsApplication().viewComponent
    }
    private val trackingService by lazy { serviceComponent.trackingService() }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        // A throwable with no message falls back to a fixed text.
        showSnackbar(t.message ?: "An error occurred")
    }

    protected fun mbtaGpsApplication(): MbtaGpsApplication {
        // The cast throws if the application is any other class.
        return application as MbtaGpsApplication
    }

    protected fun showSnackbar(text: String) {
        // With no view in focus, the snackbar goes on the content view.
        Snackbar.make(currentFocus ?: findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show()
    }

    internal fun setKeyboardVisible(visible: Boolean) {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, neither show nor hide runs, so the call does nothing.
        currentFocus?.apply {
            if (visible) {
                imm.showSoftInput(this, 0)
            } else {
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    protected fun insertFragment(fragment: BaseFragment) {
        // This adds rather than replaces, so repeated calls stack fragments in R.id.container.
        supportFragmentManager.beginTransaction()
                .add(R.id.container, fragment)
                .commit()
    }

    fun trackAction(tracker: Tracker) {
        trackingService.trackAction(tracker)
    }

}
