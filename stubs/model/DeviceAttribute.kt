// Stand-in for the MoEngage SDK's internal DeviceAttribute model (not served; imported by
// app.storage): a named device attribute. Kotlin, since its callers pass named arguments.
package model

data class DeviceAttribute(val name: String, val value: String)
