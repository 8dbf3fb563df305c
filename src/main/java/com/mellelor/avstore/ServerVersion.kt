/*
 * Reads a URL's entire body on the IO dispatcher and returns it as trimmed UTF-8 text.
 */
package com.mellelor.avstore

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchServerVersion(versionUrl: String): String {
    val bytes = withContext(Dispatchers.IO) { URL(versionUrl).readBytes() }
    // Trimming keeps a trailing newline or surrounding spaces out of the returned string.
    return bytes.toString(Charsets.UTF_8).trim()
}
