/*
 * Runs a version fetch against a local HTTP server: it expects the trimmed body from the served
 * path, and FileNotFoundException from an unserved one.
 */
package com.mellelor.avstore

import com.sun.net.httpserver.HttpServer
import java.io.FileNotFoundException
import java.net.InetSocketAddress
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ServerVersionTest {
    @Test
    fun fetchesTrimmedVersionAndThrowsOnMissingPage() {
        // Port 0 lets the system pick a free port, read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/version") { exchange ->
            val body = "  1.4.2 \n".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val order = mutableListOf<String>()
            runBlocking {
                launch { order += fetchServerVersion("$base/version") }
                launch { order += "caller" }
            }
            // Passes only if the fetch suspends, letting the second coroutine record first.
            assertEquals(listOf("caller", "1.4.2"), order)
            assertThrows(FileNotFoundException::class.java) {
                runBlocking { fetchServerVersion("$base/missing") }
            }
        } finally {
            // Stops at once, even when an assertion fails.
            server.stop(0)
        }
    }
}
