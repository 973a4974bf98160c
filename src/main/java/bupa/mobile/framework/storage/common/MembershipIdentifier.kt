/*
 * Describes a membership by a nullable number and a nullable suffix. It is passed to the DataStore
 * overloads alongside a key.
 */
package bupa.mobile.framework.storage.common

interface MembershipIdentifier {
    val membershipNumber: Long?
    val suffix: Int?
}
