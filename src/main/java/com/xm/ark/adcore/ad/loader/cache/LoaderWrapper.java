package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.obraren.step_obraren.StringCipher;

/**
 * 广告加载器包装类，用于在缓存池中进行排序
 * 实现Comparable接口以支持排序
 */
public class LoaderWrapper implements Comparable<LoaderWrapper> {

    public final AdLoader loader;

    public LoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(LoaderWrapper other) {
        AdLoader otherLoader = other.loader;

        if (this.loader == otherLoader) {
            return 0;
        }

        // 按配置属性得到的 ECPM 降序
        if (this.loader.getEcpmByProperty() > otherLoader.getEcpmByProperty()) {
            return -1;
        } else if (this.loader.getEcpmByProperty() < otherLoader.getEcpmByProperty()) {
            return 1;
        } else {
            return Integer.compare(System.identityHashCode(this.loader), System.identityHashCode(otherLoader));
        }
    }

    @Override
    public String toString() {
        return StringCipher.decrypt("") + loader.getPriorityS() +
               StringCipher.decrypt("") + loader.getWeightL() +
               StringCipher.decrypt("") + loader.getPositionId() +
               StringCipher.decrypt("") + loader.getSource().getSourceType() +
               StringCipher.decrypt("") + loader.getEcpm() +
               "}";
    }
}
