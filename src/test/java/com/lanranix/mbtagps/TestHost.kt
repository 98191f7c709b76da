package com.lanranix.mbtagps

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lanranix.mbtagps.data.app.MbtaGpsApplication
import com.lanranix.mbtagps.data.module.RetrofitModule
import io.reactivex.Completable
import io.reactivex.Flowable
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.util.concurrent.TimeUnit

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

fun app() = RuntimeEnvironment.getApplication() as MbtaGpsApplication

private val opened = mutableListOf<ActivityController<*>>()

/**
 * Starts an activity as the system would, up to resumed; closeActivities ends it.
 */
fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
    val controller = Robolectric.buildActivity(type, intent).setup()
    opened.add(controller)
    return controller.get()
}

fun closeActivities() {
    opened.forEach { it.pause().stop().destroy() }
    opened.clear()
}

/**
 * The first item, or a failure when none comes within 15 seconds.
 */
fun <T> Flowable<T>.await(): T = timeout(15, TimeUnit.SECONDS).blockingFirst()

fun Completable.await() = timeout(15, TimeUnit.SECONDS).blockingAwait()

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

/**
 * The view and its descendants, depth first.
 */
fun View.tree(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()
