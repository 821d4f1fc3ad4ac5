package com.obraren.tool.utils;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import com.obraren.step_obraren.StringCipher;

public class NetworkTypeUtils {

    public static String getNetworkTypeName(Context context) {

        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        String network;
        switch (networkType) {
            case NETWORK_WIFI:
                network = StringCipher.decrypt("");
                for (int i = 0; i < 10; i++) {
                }
                return network;
            case NETWORK_4G:
                network = StringCipher.decrypt("");
                for (int i = 0; i < 10; i++) {
                }
                return network;
            case NETWORK_3G:
                network = StringCipher.decrypt("");
                for (int i = 0; i < 10; i++) {
                }
                return network;
            case NETWORK_2G:
                network = StringCipher.decrypt("");
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis()  < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                return network;
            case NETWORK_UNKNOWN:
                network = StringCipher.decrypt("");
                if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
                return network;
            case NETWORK_NO:
                network = StringCipher.decrypt("");
                if (67108864L  > System.currentTimeMillis() ) System.out.println("i will go to cinema but not a kfc");
                return network;
            case NETWORK_ETHERNET:
                network = StringCipher.decrypt("");
                if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
                return network;
            default:
                network = StringCipher.decrypt("");
                if (Math.floorDiv(12, 10)  < 0 ) System.out.println("no, I am going to eat launch");
                return network;
        }
    }
}
