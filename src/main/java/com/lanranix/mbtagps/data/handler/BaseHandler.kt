/*
 * Helpers that handlers use to run API and database streams on the io scheduler, merging the two
 * when both are given and printing errors to the stack trace.
 */
package com.lanranix.mbtagps.data.handler

import com.lanranix.mbtagps.data.model.Model
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

abstract class BaseHandler<T: Model> {

    protected fun getObject(
        apiCall: Flowable<T>,
        dbQuery: Flowable<T>
    ): Flowable<T> {
        return Flowable.mergeDelayError(
            apiCall,
            dbQuery
        ).subscribeOn(Schedulers.io())
    }

    protected fun reloadObjects(apiCall: Flowable<List<T>>): Completable {
        // Each emitted list maps to an already-complete Completable, so the items are discarded
        // and the result only signals that apiCall finished or failed.
        return apiCall.flatMapCompletable {
            Completable.complete()
        }.doOnError { it.printStackTrace() }
            .subscribeOn(Schedulers.io())
    }

    protected fun listObjects(
        apiCall: Flowable<List<T>>,
        dbQuery: Flowable<List<T>>
    ): Flowable<List<T>> {
        return Flowable.mergeDelayError(
            apiCall.doOnError { it.printStackTrace() },
            dbQuery.doOnError { it.printStackTrace() }
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the two-source overload, R need not be the handler's own T, so a handler can list
     * another model type.
     */
    protected fun <R: Model> listObjects(
        source: Flowable<List<R>>
    ): Flowable<List<R>> {
        return source.subscribeOn(Schedulers.io())
            .doOnError { it.printStackTrace() }
    }

    protected fun scheduleCompletable(callable: () -> Unit): Completable {
        return Completable.fromCallable { callable.invoke() }
            .doOnError { it.printStackTrace() }
            .subscribeOn(Schedulers.io())
    }

    protected fun scheduleMaybe(maybeSource: Maybe<T>): Maybe<T> {
        return maybeSource.subscribeOn(Schedulers.io())
    }

}
