package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;

/**
 * The answer of a coin record: the user's info after it, or the failure's message.
 */
public interface UserInfoCallback {

    /**
     * Receives the user's info as it stands after the record.
     */
    void onSuccess(UserInfoBean userInfo);

    /**
     * Receives the failure's message instead of any user info.
     */
    void onFail(String msg);
}
