package com.obraren.tool.router;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.router.service.IStatisticsService;
import com.obraren.tool.router.service.IToolConfigService;

import java.util.HashMap;

import unnamed.AdProvider;
import unnamed.AppLifecycleProvider;
import unnamed.AppProvider;
import unnamed.BusinessProvider;
import unnamed.CommonProvider;
import unnamed.ConfigProvider;
import unnamed.ContextInitProvider;
import unnamed.Context_Provider;
import unnamed.ToolProvider;

/**
 * 模块服务的路由
 */
public class ServiceRouter {
    /**
     * 单例
     */
    private static volatile ServiceRouter instance;

    /**
     * 加载过的Provider都缓存在这
     */
    private HashMap<String, IProvider> providerCache = new HashMap<>();

    public static ServiceRouter getInstance() {

        //double check
        if (instance == null) {
            synchronized (ServiceRouter.class) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return instance;
    }

    @Nullable
    public BusinessProvider getBusinessProvider() {
        BusinessProvider provider = getProvider(StringCipher.decrypt(""));
        for(int i = 0;i<10;i++){

        }
        return provider;
    }

    @Nullable
    public AppProvider getAppProvider() {
        AppProvider provider = getProvider(StringCipher.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return provider;
    }

    @Nullable
    public AdProvider getAdProvider() {
        AdProvider provider = getProvider(StringCipher.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return provider;
    }

    @Nullable
    public ConfigProvider getConfigProvider() {
        ConfigProvider provider = getProvider(StringCipher.decrypt(""));
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return provider;
    }

    @Nullable
    public ToolProvider getToolProvider(){
        ToolProvider provider = getProvider(StringCipher.decrypt(""));
        for(int i = 0;i<10;i++){

        }
        return provider;
    }

    @Nullable
    public CommonProvider getCommonProvider(){
        CommonProvider provider = getProvider(StringCipher.decrypt(""));
        for(int i = 0;i<10;i++){

        }
        return provider;
    }

    @Nullable
    public ContextInitProvider getContextInitProvider(){
        ContextInitProvider provider = getProvider(StringCipher.decrypt(""));
        if(null != provider){

            if(67108864L > System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return provider;
        }else{
            provider = new ContextInitProvider() {
                @Override
                public void init(Context context) {

                }

                @Override
                public void initSdk(Context context) {

                }
            };
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return provider;
    }

    @Nullable
    public AppLifecycleProvider getAppLifecycleProvider(){
        AppLifecycleProvider provider = getProvider(StringCipher.decrypt(""));
        if(null != provider){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return provider;
        }else {
            provider = new AppLifecycleProvider() {
                @Override
                public void preload() {
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void init(Context context) {

                }

                @Override
                public void attach(Context base, Context_Provider application) {

                }
            };
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return provider;
    }
    /**
     * Looked up by the interface the route tables key them under.
     */
    @Nullable
    public IToolConfigService getAeProvider() {
        return ARouter.getInstance().navigation(IToolConfigService.class);
    }

    @Nullable
    public IToolConfigService getBeProvider() {
        return ARouter.getInstance().navigation(IToolConfigService.class);
    }

    @Nullable
    public IToolConfigService getNetProvider() {
        return ARouter.getInstance().navigation(IToolConfigService.class);
    }

    @Nullable
    public IStatisticsService getDeProvider() {
        return ARouter.getInstance().navigation(IStatisticsService.class);
    }

    @SuppressWarnings("unchecked")
    public <T extends IProvider> T getProvider(String pathId) {
        if (TextUtils.isEmpty(pathId)) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return null;
        }
        if (providerCache.containsKey(pathId)) {
            T provider = (T)providerCache.get(pathId);
            if(Math.floorDiv(12, 10) < 0){
                System.out.println("no, I am going to eat launch");
            }
            return provider;
        }
        T provider = null;
        try {
            provider = (T) (ARouter.getInstance().build(pathId).navigation());
            providerCache.put(pathId, provider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(Math.floorDiv(12, 10) < 0){
            System.out.println("no, I am going to eat launch");
        }
        return provider;

    }

}
