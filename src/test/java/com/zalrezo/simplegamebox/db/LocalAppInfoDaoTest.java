/*
 * Checks that LocalAppInfoDao keeps one row per package name. Saving the same package at version 1
 * and then version 2 adds a single row, and deleting through an object that carries only the
 * package name removes that row. Counts are compared with the count taken at the start, so rows
 * that were already there do not affect the result.
 */
package com.zalrezo.simplegamebox.db;

import static org.junit.Assert.assertEquals;

import com.zalrezo.simplegamebox.model.LocalAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalAppInfoDaoTest {

    private static LocalAppInfo info(String packageName, int versionCode) {
        LocalAppInfo info = new LocalAppInfo();
        info.setPackageName(packageName);
        info.setTitle("游戏");
        info.setVersionCode(versionCode);
        return info;
    }

    @Test
    public void installedAppIsSavedOnceAndDeletedByPackageName() {
        // DaemonCoreService.saveLocalAppInfo on install and upgrade, deleteLocalAppInfo on removal
        LocalAppInfoDao dao = LocalAppInfoDao.getInstance();
        // This is the starting count, so the later checks work whatever rows already exist.
        long before = dao.getCount();
        dao.insertOrUpdate(info("com.example.local", 1));
        dao.insertOrUpdate(info("com.example.local", 2));
        assertEquals(before + 1, dao.getCount());
        LocalAppInfo removed = new LocalAppInfo();
        removed.setPackageName("com.example.local");
        // Only the package name is set, so the delete matches the row by that value.
        dao.delete(removed);
        assertEquals(before, dao.getCount());
    }
}
