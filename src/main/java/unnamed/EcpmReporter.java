package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

public class EcpmReporter implements EcpmListener {

    private static final String logTag = StringCipher.decrypt("");

    @Override
    public int getPriority() {
        return 6;
    }

    @Override
    public void setCallback(Callback callback) {
        
    }

    @Override
    public void reportEcpm(AdLoader adLoader, Callback callback) {
        if (adLoader == null) {
            return;
        }

        if (adLoader.getPositionType() == 5) {
            String adPositionId = adLoader.getPositionId();

            EcpmHelper.getInstance().calculateEcpm(adLoader.getEcpm(), ecpm -> {
                String positionMessage = StringCipher.decrypt("") + adPositionId;
                String ecpmMessage = StringCipher.decrypt("") + ecpm.toString();
                callback.onResult(ecpm.toString());
            });
        }
    }
}
