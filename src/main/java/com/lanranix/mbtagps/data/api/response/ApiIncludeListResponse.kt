/*
 * List response that also carries a second list of related models of another type next to the main
 * data list.
 */
package com.lanranix.mbtagps.data.api.response

import com.lanranix.mbtagps.data.model.Model

class ApiIncludeListResponse<T:Model, I:Model> : ApiListResponse<T>() {

    lateinit var included: List<I>

}
