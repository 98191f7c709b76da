/*
 * Shows one alert's title inside a RelativeLayout. Every constructor leads to the three-argument
 * one, which inflates view_alert_summary into this view and binds title with ButterKnife, so
 * setAlert can only be used after construction.
 */
package com.lanranix.mbtagps.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.data.model.Alert

class AlertSummaryView : RelativeLayout {

    @BindView(R.id.view_alert_summary_title)
    lateinit var title: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val view = View.inflate(getContext(), R.layout.view_alert_summary, this)
        ButterKnife.bind(this, view)
    }

    fun setAlert(alert: Alert) {
        // Prefers the short header and falls back to the full header when it is null.
        title.text = alert.shortHeader ?: alert.header
    }
}
