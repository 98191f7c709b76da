/*
 * Response holding a single model, which stays null when none is set, unlike the lateinit list
 * responses.
 */
package com.lanranix.mbtagps.data.api.response

import com.lanranix.mbtagps.data.model.Model

class ApiObjectResponse<T: Model> {

    var data: T? = null

}
