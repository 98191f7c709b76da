package com.lanranix.mbtagps.ui.splash

import io.reactivex.Flowable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.io.BufferedReader
import java.io.FileReader
import java.util.concurrent.Callable

internal object Generator {

    // generate is a callback-based version of reading a file with an input stream
    internal fun generate() {
        // Each downstream request calls the generator once, emitting one line, and the reader is
        // closed on completion or cancellation.
        Flowable.generate<String, BufferedReader>(
            Callable {
                BufferedReader(FileReader("trips.txt"))
            },
            BiConsumer { reader, emitter ->
                val line = reader.readLine()
                // At end of file readLine() returns null, which completes the stream.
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
