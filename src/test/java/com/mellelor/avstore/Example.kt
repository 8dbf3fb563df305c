package com.mellelor.avstore

// Example: prints the version published at the URL given as the first argument.
suspend fun main(args: Array<String>) {
    println(fetchServerVersion(args[0]))
}
