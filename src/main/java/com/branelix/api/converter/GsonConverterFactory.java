/*
 * Retrofit converter factory sharing one Gson instance. It hands every response type to
 * CustomGsonResponseBodyConverter and every request body type to GsonRequestBodyConverter.
 * createDefault passes a null ResponseProcessor, so responses go through the converter's built-in
 * decode step. createWithProcessor supplies a processor that replaces that step.
 */
package com.branelix.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
  private ResponseProcessor processor;
  public static GsonConverterFactory createDefault() {
    return create(new Gson(),null);
  }

  public static GsonConverterFactory createWithProcessor(ResponseProcessor processor) {
    return create(new Gson(),processor);
  }

  public static GsonConverterFactory create(Gson gson,ResponseProcessor processor) {
    return new GsonConverterFactory(gson,processor);
  }

  private final Gson gson;

  private GsonConverterFactory(Gson gson,ResponseProcessor processor) {
    this.processor = processor;
    // A null Gson fails at construction; a null processor is allowed.
    if (gson == null) throw new NullPointerException("Gson is null");
    this.gson = gson;
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
    // The adapter is looked up for the declared type, and a new converter carrying the factory's
    // processor is built for each call; the annotations are not consulted.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new CustomGsonResponseBodyConverter<>(gson, adapter,processor);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }
}
