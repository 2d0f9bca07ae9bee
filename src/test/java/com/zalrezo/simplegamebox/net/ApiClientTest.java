/*
 * Calls ApiClient against a local GameBoxServer whose address is put into the system property
 * simplegamebox.server before each test. The tests cover channel paging, tool detail with its
 * download count, search, login, appraisal voting and game tech texts. Each test reads results
 * through the model getters. The helper appraisal builds the vote sent, and the helper ids turns a
 * tool list into its ids in order, so list equality also checks order.
 */
package com.zalrezo.simplegamebox.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zalrezo.mobile.util.DeviceUtil;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.model.AppCommentSummary;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.Apprasial;
import com.zalrezo.simplegamebox.model.CredentialInfo;
import com.zalrezo.simplegamebox.model.FloatGameTechyInfo;
import com.zalrezo.simplegamebox.model.MobileToolResult;
import com.zalrezo.simplegamebox.server.GameBoxServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ApiClient against the stand-in server of stubs/, started fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void startServer() throws Exception {
        // GameBoxServer.start() returns the base address that ApiClient is pointed at;
        // detailShowsTheToolAndCountsItsDownloads expects apk URLs to begin with this same value.
        System.setProperty("simplegamebox.server", GameBoxServer.start());
    }

    @Test
    public void channelIsCutIntoPages() {
        // Page 1 of size 2 and page 2 of size 2 split three tools as t101,t102 and then t103.
        MobileToolResult first = ApiClient.getChannel11101(1, 2);
        MobileToolResult second = ApiClient.getChannel11101(2, 2);
        // The record count is the total over all pages (3), not the length of this page (2).
        assertEquals(3, first.getRecordCount());
        assertEquals(Arrays.asList("t101", "t102"), ids(first.getTools()));
        assertEquals(Arrays.asList("t103"), ids(second.getTools()));
        // The channel's top banner links to the first tool's id.
        assertEquals("t101", first.getBanners().getTop().getBannerHref());
    }

    @Test
    public void detailShowsTheToolAndCountsItsDownloads() {
        // The stats call gives the count as the text "46", and the detail read after it reports
        // the same 46 as a number.
        assertEquals("46", ApiClient.getDownloadToolStats("t102"));
        AppInfo tool = ApiClient.getToolInfo("t102");
        assertEquals("Pixel Racer 攻略助手", tool.getAppName());
        assertEquals(46, tool.getTotalDownloadCount());
        assertEquals(System.getProperty("simplegamebox.server") + "/files/t102.apk", tool.getApkUrl());
        // An unknown id gives null, not an exception.
        assertNull(ApiClient.getToolInfo("t999"));
    }

    @Test
    public void searchMatchesChineseAndLatinNames() {
        assertEquals(Arrays.asList("t103"), ids(ApiClient.searchTools("修改器")));
        // The lowercase "racer" finds "Pixel Racer", so Latin names match regardless of case.
        assertEquals(Arrays.asList("t102"), ids(ApiClient.searchTools("racer")));
    }

    @Test
    public void loginGivesACredentialForTheUserName() {
        String uuid = DeviceUtil.getUuid(RuntimeEnvironment.getApplication());
        // Logging in with the device's uuid gives a credential named by that uuid with a token
        // set.
        CredentialInfo credential = ApiClient.login(uuid);
        assertEquals(uuid, credential.getUserName());
        assertNotNull(credential.getToken());
    }

    @Test
    public void signedAppraisalIsListedOnceAndASecondVoteIsRefused() {
        // Before any credential is set on the application the vote is refused with -1.
        assertEquals(-1, ApiClient.submitAppraisal(appraisal("t102", true)));
        ((SimpleGameBoxApplication) RuntimeEnvironment.getApplication()).setCredentialInfo(ApiClient.login("tester"));
        // After login the first vote on t102 returns 0, and a second vote by the same user returns
        // 1 as a refusal.
        assertEquals(0, ApiClient.submitAppraisal(appraisal("t102", true)));
        assertEquals(1, ApiClient.submitAppraisal(appraisal("t102", false)));
        AppCommentSummary page = ApiClient.getAppraisal("t102", 1, 10);
        assertEquals(1, page.getRecordCount());
        assertEquals("tester", page.getAppraisal().get(0).getAppraisalUser());
        // Only the accepted like is counted, so the refused dislike leaves the like count at 1.
        assertEquals(1, ApiClient.getToolInfo("t102").getLikeCount());
    }

    @Test
    public void gameTechListsTitlesAndGivesEachText() {
        // Game g202 has one tech entry; its id then fetches the HTML text that getIns returns.
        List<FloatGameTechyInfo> techs = ApiClient.getGameTechList("g202");
        assertEquals(1, techs.size());
        assertEquals("漂移技巧", techs.get(0).getTitle());
        assertEquals("<p>入弯前松油门再漂移。</p>", ApiClient.getGameTechInfo(techs.get(0).getTechId()).getIns());
    }

    /**
     * Every vote comes from the user "tester" with empty content, so a second call for the same
     * tool is a repeat vote by the same user.
     */
    private static Apprasial appraisal(String appID, boolean like) {
        Apprasial appraisal = new Apprasial();
        appraisal.setAppID(appID);
        appraisal.setAppraisalUser("tester");
        appraisal.setAppraisalContent("");
        appraisal.setLikeOrNot(like);
        return appraisal;
    }

    /**
     * Keeps the order of the tool list, so each assertion checks order as well as content.
     */
    private static List<String> ids(List<AppInfo> apps) {
        List<String> ids = new ArrayList<String>();
        for (AppInfo app : apps) {
            ids.add(app.getAppID());
        }
        return ids;
    }
}
