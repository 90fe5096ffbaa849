/*
 * Pairs a package-filtering flag with the allowed package names. toString joins the names with
 * commas, and the default turns filtering off with an empty set.
 */
package sdk.config

class PackageFilterConfig(
    val packageFilteringEnabled: Boolean,
    val whitelistedPackages: Set<String>
) {

    override fun toString(): String {
        return "(isPackageFilteringEnabled=$packageFilteringEnabled, " +
            "whitelistedPackages=${whitelistedPackages.joinToString()})"
    }

    companion object {
        fun getDefault(): PackageFilterConfig = PackageFilterConfig(false, EmptySets.emptyStringSet)
    }
}
