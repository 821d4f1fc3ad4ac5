/*
 * Runs the user module against a server answer carrying a bind flag, server time and coin totals,
 * and follows it both through the user service and through UserEvent posts on the default
 * EventBus. The test object subscribes in setUp and unsubscribes in tearDown, collecting each
 * event's what code in order.
 */
package com.xm.ark.coin.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Singletons;
import unnamed.UserInfoCallback;

@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Copy-on-write because events may be added from another thread while the test thread reads
     * the list.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onUserEvent(UserEvent event) {
        events.add(event.getWhat());
    }

    @Before
    public void setUp() {
        AdTestSupport.resetAnswers();
        AdTestSupport.json = "{\"adLoadQueueSize\":1,\"positionList\":[],\"bindWeixinFlag\":true,\"ctime\":5,"
                + "\"userCoin\":{\"todayCoin\":20,\"totalCoin\":160}}";
        // Drops the manager's static instance so getInstance builds one for this test's
        // application rather than reusing an earlier one.
        Singletons.clear(UserInfoManager.class, "instance");
        // Registration uses the @Subscribe method above; unregistering in tearDown keeps later
        // tests from feeding this list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AdTestSupport.stopServer();
    }

    /** The SDK signs the user in at its start through the user service, which keeps the answer. */
    @Test
    public void theSdkSignsTheUserInAtStart() throws Exception {
        AdTestSupport.startSdk();
        IUserService users = ModuleService.getService(IUserService.class);
        AdTestSupport.await(() -> users.getWxUserInfo() != null);
        assertTrue(users.getWxUserInfo().isBindWeixinFlag());
        assertTrue(((UserBindManager) users).isWeixinBound());
        // The ctime of 5 in the answer comes back as the server time.
        assertEquals(5, ((UserBindManager) users).getServerTime());
    }

    /** A coin record answers with the user's coins, to its callback and as events: started, then done. */
    @Test
    public void aCoinRecordAnswersWithTheUsersCoins() throws Exception {
        AdTestSupport.startSdk();
        List<UserInfoBean> answers = new CopyOnWriteArrayList<>();
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).postRecordAndNotify(1, 20, "walk", new UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                answers.add(userInfo);
            }

            @Override
            public void onFail(String msg) {
            }
        });
        AdTestSupport.await(() -> !answers.isEmpty());
        assertEquals(160, answers.get(0).getUserCoin().getTotalCoin());
        // Events from startup may come first, so the check starts at the first 11 and requires
        // only 12 after it. If 11 never came, indexOf gives -1 and subList throws.
        assertEquals(List.of(11, 12), events.subList(events.indexOf(11), events.size()));
    }
}
