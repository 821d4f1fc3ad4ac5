package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppProvider extends IProvider {

    int getNotificationIcon();
}
