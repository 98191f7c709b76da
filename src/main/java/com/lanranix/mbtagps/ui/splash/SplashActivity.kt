/*
 * Shows loading messages pushed by the injected presenter and starts the root activity when the
 * presenter reports it is ready; the presenter is attached and launched in onCreate and detached
 * in onDestroy.
 */
package com.lanranix.mbtagps.ui.splash

import android.os.Bundle
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.ui.base.BaseActivity
import com.lanranix.mbtagps.ui.util.IntentFactory
import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashContracts.View {

    @BindView(R.id.activity_splash_loading) lateinit var loadingText: TextView
    @Inject lateinit var presenter: SplashContracts.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before onViewAttached so presenter is set, and binding must follow
        // setContentView so loadingText exists before any message arrives.
        viewComponent.inject(this)
        setContentView(R.layout.activity_splash)
        ButterKnife.bind(this)

        presenter.onViewAttached(this)
        presenter.onLaunch()
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun displayLoadingMessage(message: String) {
        loadingText.text = message
    }

    override fun onReady() {
        val activityIntent = IntentFactory.rootActivity(this)
        startActivity(activityIntent)
    }

}
