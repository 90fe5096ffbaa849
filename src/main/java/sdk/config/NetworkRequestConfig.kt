/*
 * Groups the data-security and authorization settings with a connection-caching flag. Only the
 * security part is a var, so it alone can be replaced after construction. The default combines
 * both sub-configs' defaults with caching on.
 */
package sdk.config

class NetworkRequestConfig(
    var networkDataSecurityConfig: NetworkDataSecurityConfig,
    val networkAuthorizationConfig: NetworkAuthorizationConfig,
    val cacheConnection: Boolean
) {
    override fun toString(): String {
        return "NetworkRequestConfig(networkDataSecurityConfig=$networkDataSecurityConfig" +
            ", networkAuthorizationConfig=$networkAuthorizationConfig" +
            ", shouldCacheConnection=$cacheConnection)"
    }

    companion object {
        fun getDefault(): NetworkRequestConfig = NetworkRequestConfig(
            networkDataSecurityConfig = NetworkDataSecurityConfig.getDefault(),
            networkAuthorizationConfig = NetworkAuthorizationConfig.getDefault(),
            cacheConnection = true
        )
    }
}
