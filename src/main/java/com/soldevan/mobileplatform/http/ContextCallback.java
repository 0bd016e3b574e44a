package com.soldevan.mobileplatform.http;

import android.content.Context;
import android.os.Handler;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/**
 * Result of an HTTP call for a screen, handed over on the main thread of the context: a call that
 * fails goes to onFailure, a 2xx answer whose JSON body fills a T (the subclass's type argument,
 * one field per JSON key) to onSuccess, anything else to onError.
 */
public abstract class ContextCallback<T> {
    private final Handler handler;

    public ContextCallback(Context context) {
        // Results are posted to the context's main looper, so they run on its thread rather than
        // on the HTTP worker thread.
        this.handler = new Handler(context.getMainLooper());
    }

    public abstract void onFailure(Request request, IOException e);

    public abstract void onSuccess(Response response, T result);

    public abstract void onError(Response response, int code, Exception e);

    /** Sends the call; its outcome comes back through the methods above. */
    public void enqueue(Call call) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                handler.post(() -> ContextCallback.this.onFailure(request, e));
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T result = parse(response.body().string());
                    handler.post(() -> onSuccess(response, result));
                } catch (Exception e) {
                    // Non-2xx answers, unreadable bodies and parse failures all end up here.
                    handler.post(() -> onError(response, response.code(), e));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T parse(String body) throws Exception {
        // The type argument is read from the subclass's declaration, so the subclass must name a
        // concrete class directly. Otherwise the cast throws and onError receives the exception.
        Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        JSONObject json = new JSONObject(body);
        // T needs a no-argument constructor. Fields with no matching JSON key keep their defaults.
        T result = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            if (json.has(field.getName())) {
                field.setAccessible(true);
                // The JSON value is set as it is, so each field's type must accept what org.json
                // returns. A mismatch throws and goes to onError.
                field.set(result, json.get(field.getName()));
            }
        }
        return result;
    }
}
