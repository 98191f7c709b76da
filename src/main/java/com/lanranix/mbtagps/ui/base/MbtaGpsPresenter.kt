/*
 * Lifecycle a presenter follows: a view attaches, later it is destroyed.
 */
package com.lanranix.mbtagps.ui.base

interface MbtaGpsPresenter<in V : MbtaGpsView>
{
    fun onViewAttached(view: V)

    fun onViewDestroyed()
}
