/*
 * Base for entities: a string id plus empty, overridable serialization hooks.
 */
package com.lanranix.mbtagps.data.model

abstract class Model {

    abstract var id: String

    open fun onSerialize() {

    }

    open fun onDeserialize() {

    }

}
