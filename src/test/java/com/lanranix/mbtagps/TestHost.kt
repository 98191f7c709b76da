package com.lanranix.mbtagps

import android.os.Looper
import com.lanranix.mbtagps.data.module.RetrofitModule
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration

/**
 * Starts the transit API stand-in (stubs/transit-api) once per JVM on a free local port and
 * points the app's base-URL setting at it.
 */
fun startTransitApi() {
    if (System.getProperty(RetrofitModule.BASE_URL_PROPERTY) != null) return
    val port = ServerSocket(0).use { it.localPort }
    val server = ProcessBuilder("python3", "stubs/transit-api/server.py", port.toString()).inheritIO().start()
    Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
    waitUntil("the transit API on port $port") {
        runCatching { Socket("127.0.0.1", port).close() }.isSuccess
    }
    System.setProperty(RetrofitModule.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
}

/**
 * Runs the main looper, a frame at a time, until the condition holds; the app's background work
 * runs meanwhile on its own threads.
 */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        passTime(16)
        Thread.sleep(10)
    }
}

/**
 * Lets the app's delayed main-thread work (such as the onboarding tours) come due.
 */
fun passTime(millis: Long) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
