package com.mellelor.avstore

// Example: prints the version published at args[0].
suspend fun main(args: Array<String>) {
    // Running without an argument throws an index error before anything is fetched.
    println(fetchServerVersion(args[0]))
}
