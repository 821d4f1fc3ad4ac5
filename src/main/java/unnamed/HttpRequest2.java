package unnamed;

import android.os.Build;

import com.obraren.tool.network.core.RequestManager;
import com.obraren.tool.network.response.IResponse;

import java.util.HashMap;

public class HttpRequest2 implements RequestSpec, HttpRequest {
    private int method;
    private String url;
    private HashMap<String, String> headers;
    private HashMap<String, Object> params;

    private void setRequest(int method, String path) {
        this.method = method;
        this.url = path;

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public HttpRequest get(String url) {
        setRequest(1, url);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return this;
    }

    @Override
    public HttpRequest post(String url) {
        setRequest(2, url);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return this;
    }

    @Override
    public HttpRequest addParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        for (int i = 0; i < 10; i++) {

        }
        return this;
    }

    @Override
    public <T> Handle send(IResponse<T> callback) {
        RequestConfig requestConfig = new RequestConfig(method, url, headers, params);
        Handle requestCall = RequestManager.getInstance().executeDefault(requestConfig, callback);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return requestCall;
    }
}
