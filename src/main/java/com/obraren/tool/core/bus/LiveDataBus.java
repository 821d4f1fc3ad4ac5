package com.obraren.tool.core.bus;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's message bus: one LiveData a key. A value posted from any thread reaches the key's observers on the
 * main thread; an observer without a lifecycle owner observes for good.
 */
public class LiveDataBus {

    private static final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    /**
     * Synchronized because posts come from any thread and HashMap is not thread-safe; each key
     * always maps to one LiveData.
     */
    private static synchronized MutableLiveData<Object> channel(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    public static void post(String key, Object value) {
        // postValue hands the value to the main thread; several posts before it runs deliver only
        // the last.
        channel(key).postValue(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> void observe(String key, @Nullable LifecycleOwner owner, Observer<T> observer) {
        // Unchecked: every observer of a key must expect the type posted under it.
        MutableLiveData<T> channel = (MutableLiveData<T>) (MutableLiveData<?>) channel(key);
        if (owner == null) {
            channel.observeForever(observer);
        } else {
            channel.observe(owner, observer);
        }
    }
}
