// Stand-ins for the MoEngage SDK's internal database entities (not served; imported by
// app.storage): one row of each SDK table, as EntityMapper reads and writes them. An id of -1 marks
// an entity not yet stored. Kotlin, since their callers pass named arguments.
package entity

import org.json.JSONObject

data class KeyValueEntity(val id: Long, val key: String, val value: String, val timestamp: Long)

data class DataPointEntity(val id: Long, val gtime: Long, val details: String)

data class BatchEntity(val id: Long, val payload: JSONObject)

data class AttributeEntity(
    val name: String,
    val value: String,
    val lastTrackedTime: Long,
    val datatype: String
)

data class InboxEntity(
    val id: Long,
    val msg: String,
    val gtime: Long,
    val clicked: Int,
    val msgTtl: Long,
    val msgTag: String,
    val campaignId: String
)
