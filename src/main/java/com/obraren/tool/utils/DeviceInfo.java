package com.obraren.tool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.obraren.step_obraren.StringCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceInfo {

	private static String cachedImei = "";
	private static int cachedSdkLevel = -1;

	/**
	 * 获取操作系统版本
	 */
	public static String getOsVersion() {

		String osVer = Build.VERSION.RELEASE;
		if (RomInfo.hasRomVersion()) {
			osVer = RomInfo.getRomVersion();
		}
		return osVer;
	}

	private static String getSystemProperty(String key, String defaultValue) {
		String value = defaultValue;
		try {
			// Look up the class and method by reflection; the default is returned on any failure.
			Class<?> sysProps = Class.forName(StringCipher.decrypt(""));
			Method getMethod = sysProps.getMethod(StringCipher.decrypt(""), new Class[]{String.class, String.class});
			Object[] params = {key, defaultValue};
			value = (String) getMethod.invoke(sysProps, params);
		} catch (Exception ignored) {
		}
		return value;
	}

	private final static String romPropertyKey1 = StringCipher.decrypt("");

	private final static String romPropertyKey2 = StringCipher.decrypt("");

	private final static String romPropertyKey3 = StringCipher.decrypt("");

	private final static String romPropertyKey4 = StringCipher.decrypt("");

	private final static String romPropertyValueMarker = StringCipher.decrypt("");

	private final static String romPropertyKey5 = StringCipher.decrypt("");

	private final static String romPropertyKey6 = StringCipher.decrypt("");

	private final static String romPropertyKey7 = StringCipher.decrypt("");

	private final static String romPropertyKey8 = StringCipher.decrypt("");

	private final static String romPropertyKey9 = StringCipher.decrypt("");

	private final static String romPropertyKey10 = StringCipher.decrypt("");

	private final static String romPropertyKey11 = StringCipher.decrypt("");

	private final static String romPropertyKey12 = StringCipher.decrypt("");

	private final static String romPropertyKey13 = StringCipher.decrypt("");

	/**
	 * 获取 ROM 类型编号，未识别时返回 1。
	 */
	public static int getRomType() {
		int sdkLevel = Build.VERSION.SDK_INT;
		if (sdkLevel > Build.VERSION_CODES.N_MR1) {
			// android 8.0
			if (!TextUtils.isEmpty(getSystemProperty(romPropertyKey8, ""))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey9, ""))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey10, ""))) {
				return 3;
			}
			if (!TextUtils.isEmpty(getSystemProperty(romPropertyKey1, ""))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey2, ""))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey3, ""))) {
				return 2;
			}
			if ((!TextUtils.isEmpty(getSystemProperty(romPropertyKey4, ""))
					&& getSystemProperty(romPropertyKey4, "").contains(romPropertyValueMarker))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey5, ""))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey6, ""))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey7, ""))) {
				return 5;
			}
			if (!TextUtils.isEmpty(getSystemProperty(romPropertyKey11, ""))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey12, ""))
					|| !TextUtils.isEmpty(getSystemProperty(romPropertyKey13, ""))) {
				return 6;
			}
			return 1;
		} else {
			FileInputStream fis = null;
			Properties properties = null;
			try {
				fis = new FileInputStream(new File(Environment.getRootDirectory(), StringCipher.decrypt("")));
				properties = new Properties();
				properties.load(fis);

				if (properties.getProperty(romPropertyKey1) != null ||
						properties.getProperty(romPropertyKey2) != null ||
						properties.getProperty(romPropertyKey3) != null) {
					return 2;
				}

				if ((properties.getProperty(romPropertyKey4) != null && properties.getProperty(romPropertyKey4).contains(romPropertyValueMarker))
						|| properties.getProperty(romPropertyKey5) != null
						|| properties.getProperty(romPropertyKey6) != null
						|| properties.getProperty(romPropertyKey7) != null) {
					return 5;
				}
				if (properties.getProperty(romPropertyKey8) != null ||
						properties.getProperty(romPropertyKey9) != null ||
						properties.getProperty(romPropertyKey10) != null) {
					return 3;
				}
				if (properties.getProperty(romPropertyKey11) != null ||
						properties.getProperty(romPropertyKey12) != null) {
					return 6;
				}
				if (properties.getProperty(romPropertyKey13) != null) {
					return 6;
				}
				return 1;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (fis != null) {
						fis.close();
					}
					if (properties != null) {
						properties.clear();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return 1;
		}


	}

	/**
	 * 获取imei
	 */
	@SuppressLint("MissingPermission")
	public static String getImei(Context context) {
		if (!TextUtils.isEmpty(cachedImei)) {
			return cachedImei;
		}
		// 29 及以上版本无法获取imei
		if (android.os.Build.VERSION.SDK_INT >= 29) {
			return "";
		}

		if (ContextCompat.checkSelfPermission(context, StringCipher.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager phoneManage = (TelephonyManager) context.getSystemService(StringCipher.decrypt(""));

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				cachedImei = phoneManage.getImei();
			} else {
				cachedImei = phoneManage.getDeviceId();
			}
			return cachedImei;
		}

		return "";
	}


	/**
	 * 获取手机品牌
	 */
	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * 获取手机型号
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 用户代理
	 */
	private static String userAgent;

	public static String getUserAgent(Context context) {
		if (TextUtils.isEmpty(userAgent)
				&& Looper.getMainLooper() == Looper.myLooper()) {
			try {
				WebView webView = new WebView(context);
				WebSettings webSettings = webView.getSettings();
				userAgent = webSettings.getUserAgentString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return userAgent;
	}

}
