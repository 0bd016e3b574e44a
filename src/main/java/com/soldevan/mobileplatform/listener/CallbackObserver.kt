package com.soldevan.mobileplatform.listener

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Observer set up with a builder block: onNext and onComplete run the functions the block sets.
 */
class CallbackObserver<T : Any>(init: Builder<T>.() -> Unit) : Observer<T> {
    private val builder = Builder<T>().apply(init)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        builder.onNext?.invoke(t)
    }

    /**
     * Errors are dropped. Only onNext and onComplete reach the builder, and an unset function is
     * skipped.
     */
    override fun onError(e: Throwable) {}

    override fun onComplete() {
        builder.onComplete?.invoke()
    }

    class Builder<T> {
        var onNext: ((T) -> Unit)? = null
        var onComplete: (() -> Unit)? = null
    }
}
