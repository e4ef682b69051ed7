/*
 * Receives whatever BaseSubscriber treats as failure: a Throwable or an entity carrying an error
 * code.
 */
package com.branelix.api.rxjava;

public interface SubscriberOnErrorListener<T> {
    void onError(T t);
}
