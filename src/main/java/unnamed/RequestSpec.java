package unnamed;

/**
 * 构建请求: get 为 GET, post 为 POST
 */
public interface RequestSpec {

    /**
     * The returned request is sent only when the caller executes it.
     */
    HttpRequest get(String url);

    HttpRequest post(String url);
}
