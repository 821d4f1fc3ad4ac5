package unnamed;

/**
 * 广告请求上报的状态事件: 1 开始, 2 成功, 3 失败
 */
public class AdRequestEvent {

    /**
     * Status code: 1 start, 2 success, 3 failure; no other value is checked here.
     */
    public final int what;

    public AdRequestEvent(int what) {
        this.what = what;
    }
}
