package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.stepaward.push.PushManager2;
import com.obraren.stepaward.push.PushTokenManager;
import com.obraren.tool.router.ServiceRouter;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.AppKeyUtils;
import com.obraren.tool.utils.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各个渠道的推送sdk初始化实现
 */
@Route(path = "/push/provider/PushProviderService")
public class PushDeviceProvider implements AdProvider {

    private Context appContext;
    private int pushType;

    @Override
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * 注册个推推送
     */
    public void registerGetuiPush() {
        com.igexin.sdk.PushManager.getInstance().initialize(appContext);
    }

    public void registerDefaultPush(Context context) {
    }

    public void initFallbackPush(Context context) {
        // 仅在 rom 类型为 2 时初始化
        if (DeviceInfo.getRomType() != 2) {
            return;
        }
        PushTokenManager.initPushClient(context);
    }

    /**
     * 进行魅族push的初始化
     */
    public void registerMzPush(Context context) {
        com.meizu.cloud.pushsdk.PushManager.register(
                context, ServiceRouter.getInstance().getBeProvider().getMeizuAppId(),
                ServiceRouter.getInstance().getBeProvider().getMeizuAppKey());
    }

    public void registerOppoPush(Context context) {
        try {
            // Android 8.0 及以上需要创建通知渠道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        context.getPackageName(),
                        context.getPackageName(),
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            //初始化oppo
            HeytapPushManager.register(context,
                    ServiceRouter
                            .getInstance()
                            .getBeProvider()
                            .getOppoAppKey(),
                    ServiceRouter
                            .getInstance()
                            .getBeProvider()
                            .getOppoAppSecret(),
                    new ICallBackResultService() {
                        @Override
                        public void onRegister(int responseCode, String registerId) {
                            String codeLog = "oppo推送 responseCode" + responseCode;
                            if (responseCode == 0) {
                                String successLog = "oppo注册成功 registerId:" + registerId;
                                // 注册成功，保存 registerId
                                PushManager2.getInstance(context).updateClientId(4, registerId);
                            } else {
                                String failLog = "oppo注册失败 responseCode=" + responseCode + ",msg=" + registerId;
                            }
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }

                        @Override
                        public void onUnRegister(int responseCode) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onSetPushTime(int responseCode, String s) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onGetPushStatus(int responseCode, int i) {
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }

                        @Override
                        public void onGetNotificationStatus(int responseCode, int i) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }

                        @Override
                        public void onError(int responseCode, String message) {
                            String errorLog = "oppo推送 responseCode=" + responseCode + ",msg=" + message;
                            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 注册vivo推送，获取regId
     */
    public void registerVivoPush(Context context) {
        try {
            PushClient.getInstance(context).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        // 打开push开关
        PushClient.getInstance(context).turnOnPush((state) -> {
            if (state == 0) {
                String regId = PushClient.getInstance(context).getRegId();
                String successLog = "Vivo turnOnPush success  " + regId;
                if (!TextUtils.isEmpty(regId)) {
                    PushManager2.getInstance(context).updateClientId(6, regId);
                }
            }
        });
    }

    public void initDevicePush(Context context, int type) {
        String typeLog = "initDevicePush:" + type;
        pushType = type;
        switch (type) {
            case 2:
                initFallbackPush(context);
                break;
            case 3:
                // 仅在主进程中注册
                if (isMainProcess(context)) {
                    registerDefaultPush(context);
                }
                break;
            case 4:
                registerOppoPush(context);
                break;
            case 5:
                registerMzPush(context);
                break;
            case 6:
                //vivo推送仅在android6及以上版本初始化
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    registerVivoPush(context);
                } else {
                    // 低于android6时改用个推
                    registerGetuiPush();
                    pushType = 1;
                }
                break;
            default:
                registerGetuiPush();
                break;
        }
    }

    @Override
    public void initPush(Context context) {
        Context appContext = context.getApplicationContext();
        int type = DeviceInfo.getRomType();
        String typeLog = "type : " + type;
        HeytapPushManager.init(context, AppKeyUtils.isDebug());
        final int pushResult = resolvePushType(appContext, type);
        // 根据审核状态,进行push渠道的定义
        ReviewRequester.getInstance(appContext).requestReviewStatus(pushResult,
                new IResponse<String>() {
                    public void handleResponse(String data) {
                        try {
                            String dataLog = "initDevicePush:" + data;
                            JSONObject json = new JSONObject(data);
                            boolean status = json.getBoolean("status");

                            if (status) {
                                // 使用下推
                                initDevicePush(context, pushResult);
                            } else {
                                initDevicePush(context, 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            initDevicePush(context, 1);
                        }
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        handleResponse(response);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        String failLog = "获取过审状态失败,默认使用个推，msg : " + msg;
                        initDevicePush(appContext, 1);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }
                });
    }

    private int resolvePushType(Context context, int type) {
        if (1 == type) {
            // 支持 OPPO 推送时改用 OPPO 通道
            if (HeytapPushManager.isSupportPush(context)) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return 4;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return type;
    }

    private boolean isMainProcess(Context context) {
        if (context.getPackageName().equals(AppUtils.getCurProcessName(context))) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return true;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
}
