package unnamed;

import android.content.Context;

import com.obraren.tool.router.service.IPushService;

public interface AdProvider extends IPushService {
    void initPush(Context context);
}
