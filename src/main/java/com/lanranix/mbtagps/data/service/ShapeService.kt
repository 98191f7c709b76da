/*
 * Declares reactive lookups of shapes for one line or for a list of lines.
 */
package com.lanranix.mbtagps.data.service

import com.lanranix.mbtagps.data.model.Shape
import io.reactivex.Flowable

interface ShapeService {
    fun listShapesForLine(line: String): Flowable<List<Shape>>
    fun listShapesForLines(lines: List<String>): Flowable<List<Shape>>
}
