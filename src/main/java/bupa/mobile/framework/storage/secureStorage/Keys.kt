/*
 * Names the secure storage entries; each keyName is the stored lookup string.
 */
package bupa.mobile.framework.storage.secureStorage

/**
 * Secure storage keys.  Must be unique.
 */
enum class Keys(val keyName: String) {
    Session("mybupa.session"),
    HashedMembershipIdentifier("mybupa.memberidsuffixhash.key")
}
