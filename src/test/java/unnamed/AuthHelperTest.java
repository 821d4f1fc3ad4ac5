/*
 * Checks the sign-in path without a real sign-in. Answer records which RequestCallback method ran;
 * login without a key leaves it untouched, and AuthResultListener maps each result code to one
 * callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obraren.tool.auth.AuthCode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthHelperTest {

    static class Answer implements RequestCallback<JSONObject> {
        String result;

        @Override
        public void onSuccess(JSONObject result) {
            this.result = "success";
        }

        @Override
        public void onFailed() {
            result = "failed";
        }

        @Override
        public void onCancelled() {
            result = "cancelled";
        }
    }

    @Test
    public void loginWithoutTheKeyNeverReachesTheSignInService() {
        Answer answer = new Answer();
        new AuthHelper().login(answer);
        // null means no callback ran at all.
        assertNull(answer.result);
    }

    @Test
    public void theSignInCodeMapsOntoSuccessCancelOrFailure() {
        String[] expected = {"success", "cancelled", "failed"};
        // Index-matched with expected: 0 gives success, -1 cancelled, CODE_FAILED failed.
        int[] codes = {0, -1, AuthService.CODE_FAILED};
        for (int i = 0; i < codes.length; i++) {
            Answer answer = new Answer();
            new AuthResultListener(answer).invoke(new AuthCode(codes[i]));
            assertEquals(expected[i], answer.result);
        }
    }
}
