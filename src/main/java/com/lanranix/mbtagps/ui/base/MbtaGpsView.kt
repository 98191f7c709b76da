/*
 * Least that any view offers: a callback that receives a Throwable.
 */
package com.lanranix.mbtagps.ui.base

interface MbtaGpsView
{
    fun onError(t: Throwable)
}
