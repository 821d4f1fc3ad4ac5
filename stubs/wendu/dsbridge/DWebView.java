// Small working replacement for DSBridge (wendu.dsbridge), which no registry serves, on the platform WebView:
// the page's JavaScript calls a Java handler by name through one JavaScript interface,
//     _dsbridge.call("namespace.method", JSON.stringify({data: arg, _dscbstub: "callbackName"}))
// and gets the handler's return value as {"code":0,"data":...}; a handler that takes a CompletionHandler answers
// later, by calling the page's callback function with the value. Handlers are the @JavascriptInterface methods of
// the objects registered with addJavascriptObject, taking no argument, the argument, or it and a CompletionHandler.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {

    public static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> handlers = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Lets the page call the object's handlers, as namespace.method (as method when the namespace is empty). */
    public void addJavascriptObject(Object object, String namespace) {
        handlers.put(namespace == null ? "" : namespace, object);
    }

    /** Runs the script in the page, on the main thread. */
    public void evaluateJavascript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> super.evaluateJavascript(script, null));
        }
    }

    private static String toJs(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped != null ? wrapped.toString() : JSONObject.quote(value.toString());
    }

    private static String result(int code, Object data) {
        try {
            return new JSONObject().put("code", code).put("data", data == null ? JSONObject.NULL : data).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    private class Bridge {

        @JavascriptInterface
        public String call(String name, String argJson) {
            int dot = name.lastIndexOf('.');
            Object target = handlers.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            if (target == null) {
                return result(-1, "no handler " + name);
            }
            Object data;
            String callback;
            try {
                JSONObject arg = new JSONObject(argJson == null || argJson.isEmpty() ? "{}" : argJson);
                data = arg.opt("data");
                callback = arg.optString("_dscbstub", null);
            } catch (JSONException e) {
                return result(-1, e.getMessage());
            }
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                try {
                    if (types.length == 2 && types[1] == CompletionHandler.class) {
                        method.invoke(target, argument(types[0], data), new Completion(callback));
                        return result(0, null);
                    } else if (types.length == 1) {
                        return result(0, JSONObject.wrap(method.invoke(target, argument(types[0], data))));
                    } else if (types.length == 0) {
                        return result(0, JSONObject.wrap(method.invoke(target)));
                    }
                } catch (ReflectiveOperationException e) {
                    return result(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
                }
            }
            return result(-1, "no handler " + name);
        }

        private Object argument(Class<?> type, Object data) {
            if (data == JSONObject.NULL) {
                return null;
            }
            if (type == String.class && data != null && !(data instanceof String)) {
                return data.toString();
            }
            return data;
        }
    }

    private class Completion implements CompletionHandler<Object> {
        private final String callback;

        Completion(String callback) {
            this.callback = callback;
        }

        /**
         * In this stub, complete passes the value just as setProgressData does and leaves the
         * page's callback defined, unlike DSBridge, whose complete also deletes that callback from
         * window.
         */
        @Override
        public void complete(Object retValue) {
            setProgressData(retValue);
        }

        @Override
        public void complete() {
            complete(null);
        }

        @Override
        public void setProgressData(Object value) {
            if (callback != null) {
                evaluateJavascript(callback + "(" + toJs(value) + ")");
            }
        }
    }
}
