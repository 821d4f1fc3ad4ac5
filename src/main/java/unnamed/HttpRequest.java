package unnamed;

import com.obraren.tool.network.response.IResponse;

/**
 * 网络请求接口
 */
public interface HttpRequest {

    /**
     * 网络请求发送
     */
    <T> RequestHandle send(IResponse<T> listener);

    /**
     * 网络请求添加额外参数
     *
     * @param key   参数Key
     * @param value 参数Value
     */
    HttpRequest addParam(String key, Object value);
}
