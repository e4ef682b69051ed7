/*
 * Turns a Retrofit response body into a typed object. It reads the whole body as text and logs it
 * in dev mode. It then rewrites the text, either through the supplied ResponseProcessor or, when
 * there is none, through decodeBody. Finally it parses the result with the Gson TypeAdapter for
 * the declared return type. decodeBody reads the text as a BaseEntity, maps each character of its
 * String data through ApiEndpoints.charMap, Base64-decodes the result, stores it back as data and
 * re-serializes the entity.
 */
package com.branelix.api.converter;

import android.text.TextUtils;
import android.util.Base64;

import com.branelix.api.ApiEndpoints;
import com.branelix.base.BaseEntity;
import com.branelix.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    /**
     * May be null, and the two-argument constructor passes null; in that case convert falls back
     * to decodeBody.
     */
    private ResponseProcessor processor;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this(gson,adapter,null);
    }

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter,ResponseProcessor processor) {
        this.gson = gson;
        this.adapter = adapter;
        this.processor = processor;
    }

    /**
     * Swaps characters of the encoded data through the char map, Base64-decodes it
     * and puts the result back into the entity.
     */
    private String decodeBody(String value) throws Exception {
        // The input string is returned unchanged when this yields null, when the type is empty,
        // when data is not a String, or when decoding gives an empty string.
        BaseEntity baseEntity = gson.fromJson(value, BaseEntity.class);
        String decodeStr = null;
        if(baseEntity != null &&!TextUtils.isEmpty(baseEntity.getType()) && baseEntity.getData() instanceof String) {
            char[] chars = ((String) baseEntity.getData()).toCharArray();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < chars.length; i++) {
                // Characters found in charMap are replaced by their mapped value; every other
                // character is copied as it is, in the same order.
                if (ApiEndpoints.charMap.containsKey(chars[i])) {
                    buffer.append(ApiEndpoints.charMap.get(chars[i]));
                } else {
                    buffer.append(chars[i]);
                }
            }
            final String swapStr = buffer.toString();
            decodeStr = new String(Base64.decode(swapStr.getBytes(), android.util.Base64.DEFAULT), "utf-8");
        }
        // Decoded text containing both '{' and '}' is parsed as JSON into an object; anything
        // else, such as "abc", is stored as the plain string.
        if (!TextUtils.isEmpty(decodeStr)) {
            if (decodeStr.contains("{") && decodeStr.contains("}")) {
                Type type = new TypeToken<T>() {
                }.getType();
                T pojo = gson.fromJson(decodeStr, type);
                baseEntity.setData(pojo);
            } else {
                baseEntity.setData(decodeStr);
            }
            // Re-serializing produces ordinary JSON again, so the adapter in convert reads the
            // decoded data rather than the encoded string.
            value = gson.toJson(baseEntity);
        }

        return value;
    }
    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() consumes the body, so it can be read only once; every later step works on
        // responseStr.
        String responseStr = value.string();
        if(ApiEndpoints.devMode){
            LogUtils.e("HTTP RESPONSE",responseStr);
        }


        if(processor != null){
            responseStr = processor.process(gson, responseStr);
        }else{
            // If decodeBody throws, the exception is printed and responseStr keeps the text it
            // held before the call.
            try {
                responseStr = decodeBody(responseStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(ApiEndpoints.devMode){
            LogUtils.e("HTTP RESPONSEAFTER",responseStr);
        }

        MediaType mediaType = value.contentType();
        // Uses the charset from the response's content type, or UTF-8 when there is no content
        // type or it names no charset.
        Charset charset = mediaType != null ? mediaType.charset(UTF_8) : UTF_8;
        ByteArrayInputStream bis = new ByteArrayInputStream(responseStr.getBytes());
        InputStreamReader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        return adapter.read(jsonReader);
    }
}
