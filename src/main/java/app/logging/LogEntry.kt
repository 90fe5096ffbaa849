/*
 * Pairs a log type and a time string with a remote message.
 */
package app.logging

class LogEntry(val logType: String, val time: String, val remoteMessage: RemoteMessage)
