package unnamed;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.xm.ark.adcore.core.IAdListener;

/** A Baidu feed ad with a video, laid out by its cover image. */
public class NativeVideoAd extends NativeImageAd {

    public NativeVideoAd(Context context, NativeResponse data, IAdListener adListener) {
        // The context is unused. This ad behaves exactly like the image ad.
        super(data, adListener);
    }
}
