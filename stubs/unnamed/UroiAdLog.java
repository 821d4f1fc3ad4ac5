// Stand-in for the ad log of the UROI ad-statistics SDK (ByteDance), which no registry serves: its builder and fields.
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$ADN;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;

/** One ad log for the UROI statistics SDK. */
public class UroiAdLog {

    public String amountId;
    public UROIAdEnum$Operate operate;
    public UROIAdEnum$ADN adn;
    public boolean isShow;
    public String sceneName;
    public String sdkVersion;
    public String adStyle;
    public UROIAdEnum$UnionType unionType;
    public String price;

    public static class Builder {
        private final UroiAdLog log = new UroiAdLog();

        public Builder setAmountId(String amountId) {
            log.amountId = amountId;
            return this;
        }

        public Builder setOperate(UROIAdEnum$Operate operate) {
            log.operate = operate;
            return this;
        }

        public Builder setAdn(UROIAdEnum$ADN adn) {
            log.adn = adn;
            return this;
        }

        public Builder setIsShow(boolean isShow) {
            log.isShow = isShow;
            return this;
        }

        public Builder setSceneName(String sceneName) {
            log.sceneName = sceneName;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            log.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setAdStyle(String adStyle) {
            log.adStyle = adStyle;
            return this;
        }

        public Builder setUnionType(UROIAdEnum$UnionType unionType) {
            log.unionType = unionType;
            return this;
        }

        public Builder setPrice(String price) {
            log.price = price;
            return this;
        }

        public UroiAdLog build() {
            return log;
        }
    }
}
