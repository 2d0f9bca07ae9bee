/*
 * Runs the AppInfoDao singleton through one sync cycle, then checks what the table holds. Three
 * apps are stored, the fresh two are written again, and every id not in the fresh list is deleted.
 * The rest of the test reads the survivors back by id, by package and by package list, and bumps a
 * download count.
 */
package com.zalrezo.simplegamebox.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppInfo.AppType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInfoDaoTest {

    /**
     * Builds a row whose two screenshot URLs come from the id, so "t1" gives ".../t1/1.png" and
     * ".../t1/2.png". The list is read back later to check that it survives storage in order.
     */
    private static AppInfo app(String id, String pkg, AppType type) {
        AppInfo app = new AppInfo();
        app.setAppID(id);
        app.setPackageName(pkg);
        app.setAppType(type);
        app.setAppScreenPics(Arrays.asList("http://127.0.0.1/" + id + "/1.png", "http://127.0.0.1/" + id + "/2.png"));
        return app;
    }

    @Test
    public void syncStoresAppsAndDropsTheOnesNoLongerListed() {
        AppInfoDao dao = AppInfoDao.getInstance();
        dao.batchInsertOrUpdate(Arrays.asList(app("t1", "com.example.tool", AppType.tool),
                app("g1", "com.example.game", AppType.game), app("old", "com.example.old", AppType.tool)));
        // AppInfoSyncTask: the fresh set is written, then the rest removed
        dao.batchInsertOrUpdate(Arrays.asList(app("t1", "com.example.tool", AppType.tool),
                app("g1", "com.example.game", AppType.game)));
        // Keeps only the listed ids, so "old" goes while "t1" and "g1" stay.
        dao.batchDeleteByIdsToNo(Arrays.asList("t1", "g1"));

        assertNull(dao.queryForId("old"));
        assertEquals("g1", dao.getAppInfoByPackageName("com.example.game").getAppID());
        assertEquals(Arrays.asList("http://127.0.0.1/t1/1.png", "http://127.0.0.1/t1/2.png"),
                dao.queryForId("t1").getAppScreenPics());
        // Both packages are passed, yet only the tool row "t1" is expected back, so the query also
        // filters by app type.
        List<AppInfo> tools = dao.queryByPackagesAndAppType(Arrays.asList("com.example.tool", "com.example.game"));
        assertEquals(1, tools.size());
        assertEquals("t1", tools.get(0).getAppID());

        // The new row never set a count, so one increment is expected to yield 1.
        dao.updateAppBytotalDownloadCount("t1");
        assertEquals(1, dao.queryForId("t1").getTotalDownloadCount());
    }
}
