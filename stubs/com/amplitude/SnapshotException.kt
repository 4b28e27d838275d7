// Stand-in for the Amplitude Session Replay SDK's capture error (com.amplitude:session-replay-android,
// which no registry here serves): the failure a snapshot walk reports.
package com.amplitude

class SnapshotException(message: String) : Exception(message)
