/*
 * Turns a text asset into a Flowable that emits one line per downstream request, opening the
 * reader lazily on subscription and closing it through the dispose callback when the stream
 * completes or is cancelled.
 */
package com.lanranix.mbtagps.ui.splash

import android.content.res.AssetManager
import io.reactivex.Flowable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.Callable

internal object Generator {

    // generate is a callback-based version of reading a file with an input stream
    internal fun generate(assets: AssetManager, fileName: String): Flowable<String> {
        return Flowable.generate<String, BufferedReader>(
            Callable {
                BufferedReader(InputStreamReader(assets.open(fileName)))
            },
            BiConsumer { reader, emitter ->
                val line = reader.readLine()
                // A null line marks end of file, so the stream completes instead of emitting null,
                // which RxJava does not allow.
                if (line != null) {
                    emitter.onNext(line)
                }
                else {
                    emitter.onComplete()
                }
            },
            Consumer { reader -> reader.close() })
    }

}
