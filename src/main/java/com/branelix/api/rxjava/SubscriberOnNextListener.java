/*
 * Receives the items that BaseSubscriber accepts as successful, meaning code 0.
 */
package com.branelix.api.rxjava;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
