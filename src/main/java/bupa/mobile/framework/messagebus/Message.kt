package bupa.mobile.framework.messagebus

/**
 * Represents a message that can be sent within the application.
 * This interface serves as a base for defining custom message types.
 *
 * Classes implementing this interface can be used to represent different types of messages
 * within the application, such as events, commands, or data transfer objects (DTOs).
 *
 * Example usage:
 * ```
 * data class UserDataMessage(val userId: String, val username: String) : Message
 * ```
 */
interface Message
