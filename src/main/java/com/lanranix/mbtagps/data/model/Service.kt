package com.lanranix.mbtagps.data.model

/**
 * A trip's service (the days it runs); only its id is read.
 */
class Service : Model() {

    override lateinit var id: String

}
