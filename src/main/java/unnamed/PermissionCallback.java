package unnamed;

import java.util.List;

public interface PermissionCallback {

    /**
     * 权限申请回调
     *
     * @param success   是否成功（已申请权限与未申请权限全部授予成功）
     * @param succPerms 申请成功的权限
     * @param failPerms 申请失败的权限
     */
    void onResult(boolean success, List<String> succPerms, List<String> failPerms);

}
