package unnamed;

import android.content.Context;

/**
 * 渠道号: 读取安装包里写入的渠道, 没有时为空串
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        String channel = ChannelReader.readChannel(context);
        return channel == null ? "" : channel;
    }
}
