/*
 * Bundles a token retry interval with a NotificationConfig named meta and the MiPushConfig,
 * FcmConfig and PushKitConfig sub-configs. Only meta and fcm are vars and can be replaced later.
 * The default uses an interval of 20 and each sub-config's own default.
 */
package sdk.config

class SdkConfig(
    val tokenRetryInterval: Long,
    var meta: NotificationConfig,
    private val miPush: MiPushConfig,
    var fcm: FcmConfig,
    private val pushKit: PushKitConfig
) {
    override fun toString(): String {
        return "(tokenRetryInterval=$tokenRetryInterval, meta=$meta, miPush=$miPush" +
            ", fcm=$fcm, pushKit=$pushKit)"
    }

    companion object {
        fun getDefault(): SdkConfig =
            SdkConfig(
                20L,
                NotificationConfig.getDefault(),
                MiPushConfig.getDefault(),
                FcmConfig.getDefault(),
                PushKitConfig.getDefault()
            )
    }
}
