/*
 * A message with a body that may be null.
 */
package app.logging

class RemoteMessage(val message: String, val body: String?)
