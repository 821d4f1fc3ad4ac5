package unnamed;

import android.os.Build;

import java.util.HashMap;

public class RequestConfig {
    public RequestConfig(int timeout, String url, HashMap<String, String> headers,
                         HashMap<String, Object> params) {
        this.timeout = timeout;
        this.url = url;
        this.headers = headers;
        this.params = params;
    }

    private final int timeout;
    private final String url;

    public HashMap<String, Object> getParams() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return params;
    }

    private final HashMap<String, String> headers;
    private final HashMap<String, Object> params;

    public HashMap<String, String> getHeaders() {
        if ((Build.BRAND.equals("noah")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return headers;
    }

    public String getUrl() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return url;
    }

    public int getTimeout() {
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return timeout;
    }
}
