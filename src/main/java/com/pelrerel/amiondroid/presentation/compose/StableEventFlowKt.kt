@file:JvmName("StableEventFlowKt")

package com.pelrerel.amiondroid.presentation.compose

// Relies on the consumer also implementing EventProducer.
fun <T> EventConsumer<T>.asProducer(): EventProducer<T> {
    // The cast throws ClassCastException when the receiver does not also implement EventProducer;
    // StableEventFlow implements both.
    return this as EventProducer<T>
}
