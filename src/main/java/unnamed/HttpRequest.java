package unnamed;

import com.obraren.tool.network.response.IResponse;

/**
 * 网络请求接口
 */
public interface HttpRequest {

    /**
     * 网络请求发送
     */
    <T> Handle send(IResponse<T> listener);

    /**
     * 网络请求添加额外参数
     *
     * @param key   参数Key
     * @param value 参数Value
     */
    HttpRequest addParam(String key, Object value);

    default <T> Handle execute(IResponse<T> listener) {
        return send(listener);
    }

    default <T> Handle request(IResponse<T> listener) {
        return send(listener);
    }

    default <T> Handle enqueue(IResponse<T> listener) {
        return send(listener);
    }

    default <T> Handle call(IResponse<T> listener) {
        return send(listener);
    }

    default HttpRequest param(String key, Object value) {
        return addParam(key, value);
    }
}
