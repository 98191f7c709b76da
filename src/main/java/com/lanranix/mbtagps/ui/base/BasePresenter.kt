/*
 * Keeps the attached view and collects Rx subscriptions so onViewDestroyed can drop them together;
 * subclasses register each subscription through addDisposable.
 */
package com.lanranix.mbtagps.ui.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter<V : MbtaGpsView> : MbtaGpsPresenter<V>
{

    /**
     * Reading this before onViewAttached throws UninitializedPropertyAccessException.
     */
    lateinit var view: V

    private val disposable = CompositeDisposable()

    override fun onViewAttached(view: V)
    {
        this.view = view
    }

    override fun onViewDestroyed()
    {
        // clear() disposes every held subscription but leaves the container usable, so the
        // presenter can be attached again and add new ones.
        disposable.clear()
    }

    internal fun addDisposable(d: Disposable)
    {
        disposable.add(d)
    }

}
