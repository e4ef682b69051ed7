/*
 * Hook that rewrites the raw response text before it is parsed; when one is given to the factory,
 * it replaces the default decode step in CustomGsonResponseBodyConverter.
 */
package com.branelix.api.converter;

import com.google.gson.Gson;

public interface ResponseProcessor {
    String process(Gson gson, String responseStr);
}
