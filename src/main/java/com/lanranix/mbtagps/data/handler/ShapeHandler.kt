/*
 * Loads shapes for one or more lines from the shape API, inserts them into the shape DAO, and
 * passes that stream with a local query over the same lines to listObjects.
 */
package com.lanranix.mbtagps.data.handler

import com.lanranix.mbtagps.data.api.ShapeApi
import com.lanranix.mbtagps.data.dao.ShapeDao
import com.lanranix.mbtagps.data.model.Shape
import com.lanranix.mbtagps.data.service.ShapeService
import com.lanranix.mbtagps.data.util.retrofit.RetrofitUtils

import io.reactivex.Flowable

import javax.inject.Inject

class ShapeHandler
@Inject constructor(
    @Inject
    @JvmField
    var shapeApi: ShapeApi,
    @Inject
    @JvmField
    var shapeDao: ShapeDao
) : BaseHandler<Shape>(), ShapeService {

    override fun listShapesForLine(line: String): Flowable<List<Shape>> {
        // A single line is sent as a one-element list, so both paths use the same request and
        // query.
        return listShapesForLines(listOf(line))
    }

    override fun listShapesForLines(lines: List<String>): Flowable<List<Shape>> {
        // All lines are joined into one comma-separated request argument, which means one call per
        // list.
        val flowable = shapeApi.listShapesForLine(RetrofitUtils.commaSeparatedList(lines))
            .map { it.data }
            .doOnNext {
                shapeDao.insertAll(it)
            }

        return listObjects(flowable, shapeDao.listShapesForLine(lines))
    }
}
