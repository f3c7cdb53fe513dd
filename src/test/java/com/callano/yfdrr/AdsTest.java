/*
 * Checks the ad paths end to end by sending ads messages as JS would and waiting for the scripts
 * that reach JS. It covers the splash with and without a slot, the old mode's priority order and
 * fallback, each network of the new mode, a Sigmob failure that falls back to GroMore once, the
 * interstitial with its full-screen fallback, and the feed ad's show and close. Because DataConfig
 * merges messages, each later message in a test changes only the keys it names and keeps the
 * earlier ids, so the order of steps inside a test matters.
 */
package com.callano.yfdrr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.callano.yfdrr.common.func;
import com.callano.yfdrr.sigmob.SigmobInterstitialClass;
import com.callano.yfdrr.sigmob.SigmobRewardAdClass;
import com.callano.yfdrr.sigmob.SplashActivity;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

public class AdsTest extends JsTest {

    /**
     * Ids for every network, spliced into a config object: A1 is the GroMore/CSJ app id and X1 the
     * new mode's slot.
     */
    private static final String IDS = "\"app_id\":\"A1\",\"reward_ad_id\":\"R1\",\"sigmob_app_id\":\"S1\",\"sigmob_reward_ad_id\":\"SR1\",\"ad_id\":\"X1\"";

    /** Stores the ads config as JS does, then loads the reward video. */
    private static void loadReward(String config) throws Exception {
        // Clearing the log first means awaitJs matches only scripts from this load, not from an
        // earlier step of the same test.
        ShadowLog.clear();
        send("1001-1-0", config);
        func.setLoadRedraw();
    }

    private static void assertRewarded(String manager, String network) throws Exception {
        // Sigmob rewards report through cc.AdsManager, and the GroMore/CSJ, GDT and KS paths
        // through cc.SDKTools.
        assertEquals(manager + ".setRewardResult('1')", awaitJs(manager + ".setRewardResult"));
        // The ECPM script ends with the network name as its last argument, so the match is on that
        // ending and the start is checked afterwards.
        assertTrue(awaitJs("','" + network + "')").startsWith("cc.SDKTools.wxEcpmResult('"));
    }

    @Test
    public void splashShowsThenReportsAdInitEvenWithoutId() throws Exception {
        // One round uses a slot and one a JSON null; in both, the ad-init result must still reach
        // JS and the splash must finish.
        for (String splashId : new String[]{"\"SS1\"", "null"}) {
            ShadowLog.clear();
            send("1001-1-1", "{\"sigmob_splash_ad_id\":" + splashId + "}");
            // SetSeconid step 1 calls startActivity, which Robolectric only records, so the splash
            // activity is built from the recorded intent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, started).setup();
            // Lets the splash's posted callbacks run before the container is inspected.
            ShadowLooper.idleMainLooper();
            ViewGroup container = splash.get().findViewById(R.id.splash_container);
            // One child means the splash ad view was added; without a slot, the container stays
            // empty.
            assertEquals(splashId, splashId.equals("null") ? 0 : 1, container.getChildCount());
            assertEquals("cc.SDKTools.callAdInitResult('1')", awaitJs("cc.SDKTools.callAdInitResult"));
            assertTrue(splash.get().isFinishing());
            splash.pause();
        }
    }

    @Test
    public void oldModeLoadsByPriorityThenFallsBack() throws Exception {
        // Old mode with Sigmob first: the load must report AdOnloadResult and loadSuccess before
        // any show.
        loadReward("{\"is_new_model\":false,\"priority\":\"sigmob\"," + IDS + "}");
        awaitJs("cc.SDKTools.AdOnloadResult('1')");
        awaitJs("cc.AdsManager.loadSuccess('1')");
        SigmobRewardAdClass.showAd();
        assertRewarded("cc.AdsManager", "sigmob");
        // The next ad is closed before its reward callback: no reward, and the earlier transId is gone.
        SigmobRewardAdClass.showAd();
        // Reflection reaches the stored Sigmob ad and its listener, so the close can be fired
        // without the reward callback ever running.
        Field ad = SigmobRewardAdClass.class.getDeclaredField("windRewardVideoAd"), listener = WMRewardAd.class.getDeclaredField("listener");
        ad.setAccessible(true);
        listener.setAccessible(true);
        ((WMRewardAdListener) listener.get(ad.get(null))).onVideoAdClosed(new AdInfo(1));
        awaitJs("cc.AdsManager.setRewardResult('0')");
        // The unrewarded ad still sends its ECPM, with order_no empty because no order number was
        // configured.
        awaitJs("\"order_no\":\"\"}','sigmob')");

        // Only the priority changes, and the ids from the first message stay, so the GroMore ad
        // loads and rewards.
        loadReward("{\"priority\":\"gromore\"}");
        awaitJs("cc.AdsManager.loadSuccess('1')");
        RewardAdClass.showAd();
        assertRewarded("cc.SDKTools", "gromore");

        // Sigmob is first again but with slot "0"; the reward is expected from GroMore, so the
        // load has fallen back.
        loadReward("{\"priority\":\"sigmob\",\"sigmob_reward_ad_id\":\"0\"}");
        awaitJs("cc.AdsManager.loadSuccess('1')");
        RewardAdClass.showAd();
        assertRewarded("cc.SDKTools", "gromore");

        // With app_id cleared, the load ends in setRewardCallBack('0') instead of an ad.
        loadReward("{\"app_id\":null}");
        assertEquals("cc.SDKTools.setRewardCallBack('0')", awaitJs("cc.SDKTools.setRewardCallBack"));
    }

    @Test
    public void newModeLoadsAndPlaysTheNetworkOfAdType() throws Exception {
        // Every network runs in turn with the same ids, and each one must deliver a reward and an
        // ECPM under its own name.
        for (String network : new String[]{"csj", "gromore", "sigmob", "gdt", "ks"}) {
            loadReward("{\"is_new_model\":true,\"ad_type\":\"" + network + "\"," + IDS + "}");
            assertRewarded(network.equals("sigmob") ? "cc.AdsManager" : "cc.SDKTools", network);
        }
        // An ad_type that matches no network ends in setRewardCallBack('0').
        loadReward("{\"ad_type\":\"unknown\"}");
        assertEquals("cc.SDKTools.setRewardCallBack('0')", awaitJs("cc.SDKTools.setRewardCallBack"));
    }

    @Test
    public void sigmobLoadFailureFallsBackToGroMoreOnce() throws Exception {
        // An empty Sigmob slot in the new mode must yield the reward from GroMore instead.
        loadReward("{\"is_new_model\":true,\"ad_type\":\"sigmob\"," + IDS + ",\"sigmob_reward_ad_id\":\"\"}");
        assertRewarded("cc.SDKTools", "gromore");
        ShadowLog.clear();
        // A second Sigmob show does not fall back again and reports loadSuccess('0').
        SigmobRewardAdClass.showAd();
        assertEquals("cc.AdsManager.loadSuccess('0')", awaitJs("cc.AdsManager.loadSuccess"));
    }

    @Test
    public void interstitialShowsOrFallsBackToFullScreen() throws Exception {
        send("1001-1-0", "{\"app_id\":\"A1\",\"sigmob_interstitial_ad_id\":\"SI1\",\"full_screen_ad_id\":\"F1\"}");
        // With a Sigmob slot, the interstitial shows and closes; the close is seen in the
        // Sigmob_reward log tag.
        SigmobInterstitialClass.showAd();
        // Runs delayed UI tasks so the interstitial's close happens within the test.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(ShadowLog.getLogsForTag("Sigmob_reward").stream().anyMatch(item -> item.msg.equals("广告关闭了")));

        // An empty interstitial slot makes the full-screen ad show instead, seen in its ECPM
        // carrying slot F1.
        send("1001-1-0", "{\"sigmob_interstitial_ad_id\":\"\"}");
        SigmobInterstitialClass.showAd();
        assertTrue(awaitJs("cc.SDKTools.wxEcpmResult").contains("\"slot_id\":\"F1\""));

        ShadowLog.clear();
        // With no app id, neither ad shows, so no ECPM script may be sent.
        send("1001-1-0", "{\"app_id\":null}");
        SigmobInterstitialClass.showAd();
        assertNoJs("cc.SDKTools.wxEcpmResult");
    }

    @Test
    public void feedShowsOverTheGameUntilClosed() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Step 2 shows the feed, and its ECPM is sent on load; after that, the content frame is
        // expected to hold just the feed view.
        send("1001-1-2", "{\"app_id\":\"A1\",\"feed_ad_id\":\"FD1\"}");
        awaitJs("cc.SDKTools.wxEcpmResult");
        assertEquals(1, content.getChildCount());
        // The 1002-0-0 message is expected to remove the feed view again.
        send("1002-0-0", "{}");
        assertEquals(0, content.getChildCount());
    }
}
