/*
 * Base response holding a list of models; reading data before it is set throws, since the field is
 * lateinit.
 */
package com.lanranix.mbtagps.data.api.response

import com.lanranix.mbtagps.data.model.Model

open class ApiListResponse<T: Model> {

    lateinit var data: List<T>

}
