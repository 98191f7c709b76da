/*
 * Base for models that must supply a mutable, nullable Long insertedAt.
 */
package com.lanranix.mbtagps.data.model

abstract class TransientModel : Model() {
    abstract var insertedAt: Long?
}
