package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The ad manager's route provider; its init(Context) runs after the ad SDK starts.
 */
public interface AdManagerService extends IProvider {
}
