/*
 * Reads and writes AppInfo rows through ORMLite, keyed by a String appID, and hands out one shared
 * instance through getInstance. Lookups use either the query builder or raw SQL. Raw queries that
 * produce DownloadInfo borrow DownloadInfoDao's row mapper, and their column aliases such as uri
 * and version are chosen to match it. Some methods add data to stored rows: the installed version
 * name from PackageManager, or a tool configuration from AppToolConfigurationDao for games known
 * to SupportedGameDao. Most methods catch SQLException, print it and return null, 0 or -1, so
 * callers must check results; getAppInfoInAppIdList instead throws.
 */
package com.zalrezo.simplegamebox.db;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalrezo.mobile.db.dao.BaseDao;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.util.DownloadHelper;
import com.zalrezo.simplegamebox.model.AppInfo;
import com.zalrezo.simplegamebox.model.AppInfo.AppType;
import com.zalrezo.simplegamebox.model.AppToolConfiguration;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.model.DownloadInfo.Status;
import com.zalrezo.simplegamebox.model.SupportedGame;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class AppInfoDao extends BaseDao<AppInfo, String> {

    /**
     * Passes the open-helper class and the entity class to BaseDao; the constructor is protected,
     * so code normally goes through getInstance.
     */
    protected AppInfoDao() {
        super(SimpleGameBoxOrmLiteOpenHelper.class, AppInfo.class);
    }

    private static AppInfoDao appInfoDao = null;

    /**
     * The instance is created lazily on the first call, and every later call returns that same
     * object.
     */
    public static AppInfoDao getInstance() {
        if (appInfoDao == null) {
            appInfoDao = new AppInfoDao();
        }
        return appInfoDao;
    }

    /*
     * 根据应用ID获取一个下载信息对象
     */
    public DownloadInfo getDownalodInfoByAppId(String appId) {
        DownloadInfo mDownloadInfo = null;
        try {
            // A null appId skips the query entirely, so the method returns null.
            if (appId == null) {

            } else {
                // apkUrl is aliased to uri and appVersion to version so that DownloadInfoDao's row
                // mapper finds the column names it reads; the appID is bound as a parameter.
                StringBuilder sb = new StringBuilder(
                        "SELECT apkUrl uri,appID,appName,iconUrl,packageName,appVersion version FROM appinfo WHERE appID=");
                sb.append("?");
                GenericRawResults<DownloadInfo> genericRawResults = dao
                        .queryRaw(sb.toString(), DownloadInfoDao
                                .getInstance().getRowMapper(), appId);
                List<DownloadInfo> list = genericRawResults.getResults();
                // A result is used only when exactly one row matches; zero rows leave the result
                // null.
                if (list.size() == 1) {
                    mDownloadInfo = list.get(0);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mDownloadInfo;
    }

    /**
     * Returns the appID of the first row with this package name, or null when nothing matches or
     * the query fails.
     */
    public String queryByPackageNameToAppId(String name) {
        QueryBuilder<AppInfo, String> aQueryBuilder = dao.queryBuilder();
        try {
            aQueryBuilder.where().eq("packageName", name);
            List<AppInfo> mList = dao.query(aQueryBuilder.prepare());
            if (mList != null && !mList.isEmpty()) {
                return mList.get(0).getAppID();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as queryByPackageNameToAppId, but returns the whole first matching row instead
     * of only its appID.
     */
    public AppInfo queryByPackageName(String name) {
        QueryBuilder<AppInfo, String> aQueryBuilder = dao.queryBuilder();
        try {
            aQueryBuilder.where().eq("packageName", name);
            List<AppInfo> mList = dao.query(aQueryBuilder.prepare());
            if (mList != null && !mList.isEmpty()) {
                return mList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<AppInfo> queryByPackageNames(List<String> names) {
        // A null or empty list returns null rather than an empty list, so callers must check for
        // null.
        if (names == null || names.size() == 0) {
            return null;
        }
        QueryBuilder<AppInfo, String> aQueryBuilder = dao.queryBuilder();
        List<AppInfo> mAppInfos = null;
        try {
            aQueryBuilder.where().in("packageName", names);
            mAppInfos = dao.query(aQueryBuilder.prepare());

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mAppInfos;
    }

    /*
     * 获取一个下载信息对象，应用表左连接下载表
     */
    public DownloadInfo getDownalodInfoLeftAppInfo(String appId) {
        DownloadInfo mDownloadInfo = null;
        try {
            // A null appId returns null without querying.
            if (appId == null) {

            } else {
                // The LEFT JOIN keeps the app row even when it has no download row, and ifnull
                // turns the missing byte counts into 0. For example, an app that was never
                // downloaded maps to currentByte 0, totalByte 0 and a null filePath.
                StringBuilder sb = new StringBuilder(
                        "SELECT appinfo.apkUrl uri,appinfo.appID,appinfo.appName,");
                sb.append("appinfo.iconUrl,appinfo.packageName packageName,ifnull(downloadinfo.currentByte,0) currentByte ");
                sb.append(",ifnull(downloadinfo.totalByte,0) totalByte,downloadinfo.filePath");
                sb.append(",appinfo.appVersion version FROM appinfo ");
                sb.append(" LEFT    JOIN  downloadinfo on appinfo.appid = downloadinfo.appiD ");
                sb.append(" WHERE ");
                sb.append(" appinfo.appID=?");
                GenericRawResults<DownloadInfo> genericRawResults = dao
                        .queryRaw(sb.toString(), DownloadInfoDao
                                .getInstance().getRowMapper(), appId);
                List<DownloadInfo> list = genericRawResults.getResults();
                // The result is kept only when the join yields exactly one row, so an app with two
                // matching download rows returns null.
                if (list.size() == 1) {
                    mDownloadInfo = list.get(0);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mDownloadInfo;
    }

    /*
     * 根据应用包名获取一个应用信息对象
     */
    public AppInfo getAppInfoByPackageName(String packageName) {
        // Returns the first row with the given package name. It returns null both when nothing
        // matches and when the query throws.
        List<AppInfo> mList = null;
        AppInfo mAppInfo = null;
        try {
            QueryBuilder<AppInfo, String> mQueryBuilder = dao
                    .queryBuilder();
            mQueryBuilder.where().eq("packageName", packageName);
            PreparedQuery<AppInfo> mPreparedQuery = mQueryBuilder
                    .prepare();
            mList = dao.query(mPreparedQuery);
            if (mList.size() > 0) {
                mAppInfo = mList.get(0);
            } else {
                mAppInfo = null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mAppInfo;
    }

    public List<AppInfo> queryAppInfoByAppUpdateInfo() {
        List<AppInfo> AppInfoList = null;
        try {
            // The comma join acts as an inner join, so only apps that have an appUpdateInfo row
            // are listed, and an app appears once per matching update row. appInfo.* is mapped
            // back to AppInfo with this DAO's own row mapper.
            StringBuilder builder = new StringBuilder(
                    "select    appInfo.*  from  appinfo ");
            builder.append(", ");
            builder.append("appUpdateInfo");
            builder.append(" ");
            builder.append("where appInfo.appID = appUpdateInfo.appId");
            GenericRawResults<AppInfo> appInfos = dao
                    .queryRaw(builder.toString(), getInstance()
                            .getRowMapper());
            AppInfoList = appInfos.getResults();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return AppInfoList;
    }

    public AppInfo queryAppInfoByAppUpdateInfo(String AppId) {
        try {
            // Same join as the list version, narrowed to one appID. The row is returned only when
            // exactly one row matches, so an app with two update rows yields null.
            StringBuilder builder = new StringBuilder(
                    "select  appInfo.*  from  appinfo ");
            builder.append(", ");
            builder.append("appUpdateInfo");
            builder.append(" ");
            builder.append("where appInfo.appID = appUpdateInfo.appId");
            builder.append(" and appInfo.appID=?");
            GenericRawResults<AppInfo> appInfos = dao
                    .queryRaw(builder.toString(), getInstance()
                            .getRowMapper(), String.valueOf(AppId));
            List<AppInfo> appInfoList = appInfos.getResults();
            if (appInfoList != null && appInfoList.size() == 1) {
                return appInfoList.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取第一个工具类型的应用
     */
    public AppInfo getAppToolInfo(String appID) {
        List<AppInfo> mList = null;
        AppInfo mAppInfo = null;
        try {
            // The query filters only on appType equal to tool. It returns the first such row in
            // database order, or null when there is none or the query fails.
            QueryBuilder<AppInfo, String> mQueryBuilder = dao
                    .queryBuilder();
            mQueryBuilder.where().eq("appType", AppInfo.AppType.tool);
            PreparedQuery<AppInfo> mPreparedQuery = mQueryBuilder
                    .prepare();
            mList = dao.query(mPreparedQuery);
            if (mList.size() > 0) {
                mAppInfo = mList.get(0);
            } else {
                mAppInfo = null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mAppInfo;
    }

    /**
     * 通过最新数据库中最新的数据 添加当前安装的版本
     */
    public AppInfo getAppInfoWithInstalledVersionByPackageName(
            String aPackageName) {

        try {
            QueryBuilder<AppInfo, String> aQueryBuilder = dao
                    .queryBuilder();
            // Loads the stored row first; if none exists, the method returns null before
            // PackageManager is consulted.
            aQueryBuilder.where().eq("packageName", aPackageName);
            PreparedQuery<AppInfo> aPreparedQuery = aQueryBuilder
                    .prepare();

            List<AppInfo> aAppInfos = dao.query(aPreparedQuery);
            if (aAppInfos.size() > 0) {
                // getPackageInfo throws NameNotFoundException when the package is not installed.
                // That exception leads to the return of null even though a stored row exists.
                PackageInfo pi = SimpleGameBoxApplication.getInstance()
                        .getPackageManager().getPackageInfo(aPackageName, 0);
                if (pi != null) {
                    AppInfo info = aAppInfos.get(0);
                    info.setInstalledVersionName(pi.versionName);
                }
                // Returns the same object that received the installed version name on the line
                // above.
                return aAppInfos.get(0);
            } else {
                return null;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 通过最新数据库中最新的数据 添加当前安装的版本
     */
    public AppInfo getAppInfoWithInstalledVersionByAppId(String appId) {
        AppInfo aAppInfo = null;
        try {
            // When no row has this id, the method returns null before the package is looked up.
            aAppInfo = this.queryForId(appId);
            if (aAppInfo == null)
                return null;

            PackageInfo pi = SimpleGameBoxApplication.getInstance()
                    .getPackageManager()
                    .getPackageInfo(aAppInfo.getPackageName(), 0);
            if (pi != null) {
                aAppInfo.setInstalledVersionName(pi.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An app that has a stored row but is not installed is reported as null, the same
            // result as an unknown id.
            e.printStackTrace();
            aAppInfo = null;
        }
        return aAppInfo;
    }

    /**
     * 以时间排序
     */
    public List<AppInfo> queryOrderTime() {
        List<AppInfo> listAppInfo = null;
        // Joins with downloadinfo and keeps only downloads whose status equals the text of
        // Status.COMPLETED, which is concatenated into the SQL. Rows are ordered newest updateTime
        // first, and the column list is spelled out so the row mapper receives these fields by
        // name.
        String sql = "select  ai.adID,ai.apkUrl,ai.updateTime,ai.appID,ai.appName,ai.appSize,ai.appSummary,ai.appType,ai.appVersion,ai.packageName,ai.creation,ai.description,ai.iconUrl,ai.dislikeCount,ai.likeCount,ai.appVersionCode,ai.appHasvirus,ai.totalDownloadCount,ai.appHasAD  from appinfo as ai,downloadinfo where ai.appid = downloadinfo.appid and downloadinfo.status= '"
                + Status.COMPLETED + "'  order by ai.updateTime desc";
        try {
            GenericRawResults<AppInfo> genericRawResults = dao.queryRaw(sql,
                    getRowMapper());
            listAppInfo = genericRawResults.getResults();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return listAppInfo;
    }

    /**
     * 以大小排序
     */
    public List<AppInfo> queryOrderSize() {
        List<AppInfo> listAppInfo = null;
        // Same completed-download join as queryOrderTime, but ordered by appSize with the largest
        // first.
        String sql = "select  ai.adID,ai.apkUrl,ai.updateTime,ai.appID,ai.appName,ai.appSize,ai.appSummary,ai.appType,ai.appVersion,ai.packageName,ai.creation,ai.description,ai.iconUrl,ai.dislikeCount,ai.likeCount,ai.appVersionCode,ai.appHasvirus,ai.totalDownloadCount,ai.appHasAD  from appinfo as ai,downloadinfo where ai.appid = downloadinfo.appid and downloadinfo.status= '"
                + Status.COMPLETED + "'  order by ai.appSize desc";
        try {
            GenericRawResults<AppInfo> genericRawResults = dao.queryRaw(sql,
                    getRowMapper());
            listAppInfo = genericRawResults.getResults();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return listAppInfo;
    }

    /**
     * 以名字排序
     */
    public List<AppInfo> queryOrderAppName() {
        List<AppInfo> listAppInfo = null;
        // Selects every appinfo column and orders by appName descending, so names starting with Z
        // come before names starting with A.
        String sql = "select ai.*  from appinfo as ai,downloadinfo where ai.appid = downloadinfo.appid and downloadinfo.status= '"
                + Status.COMPLETED + "'  order by ai.appName desc";
        try {
            GenericRawResults<AppInfo> genericRawResults = dao.queryRaw(sql,
                    getRowMapper());
            listAppInfo = genericRawResults.getResults();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return listAppInfo;
    }

    public int updateAppBytotalDownloadCount(String appId) {
        int updateCount = 0;
        // The increment happens inside SQL, so no value is read into Java first. A count of 41
        // becomes 42. The method returns the number of rows changed: 1 for an existing id, and 0
        // for an unknown id or a failed update.
        String sql = " update appinfo set totalDownloadCount = totalDownloadCount+1 where appID = ?";
        try {
            updateCount = dao.updateRaw(sql, String.valueOf(appId));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return updateCount;
    }

    /**
     * 根据指定的appId数组取得数据库中APPinfo列表
     */
    public List<AppInfo> getAppInfoInAppIdList(List<String> appIds)
            throws SQLException {
        List<AppInfo> localDatas = null;
        // A null list returns null. Unlike most methods here, a SQLException propagates to the
        // caller.
        if (appIds == null) {
            return null;
        }
        QueryBuilder<AppInfo, String> builder = dao.queryBuilder();
        builder.where().in("appID", appIds);
        PreparedQuery<AppInfo> preparedQuery = builder.prepare();
        localDatas = dao.query(preparedQuery);
        return localDatas;
    }

    /**
     * 获取已安装的游戏列表
     */
    public List<AppInfo> getInstalledGameConfiguration(Context context) {
        SupportedGameDao supportedGameDao = SupportedGameDao.getInstance();
        // Starts from the installed-app list supplied by DownloadHelper and edits that list in
        // place.
        List<AppInfo> aInfos = DownloadHelper.getStoredInstalledAppInfos(context);
        for (Iterator<AppInfo> iterator = aInfos.iterator(); iterator.hasNext(); ) {
            AppInfo info = iterator.next();
            SupportedGame supportedGame = supportedGameDao.queryForId(info.getAppID());
            // An app with no SupportedGame row under its appID is dropped. iterator.remove is used
            // so the loop can remove entries while it iterates.
            if (supportedGame == null) {
                iterator.remove();
                continue;
            } else {
                AppToolConfiguration appToolConfiguration = AppToolConfigurationDao.getInstance().queryForId(info.getAppID());
                // When no stored configuration exists, a new AppToolConfiguration with only its
                // appID set is attached; it is not saved here.
                if (appToolConfiguration == null) {
                    appToolConfiguration = new AppToolConfiguration();
                    appToolConfiguration.setAppID(info.getAppID());
                }
                info.setConfiguration(appToolConfiguration);
            }
        }
        return aInfos;
    }

    /**
     * 删除appID不在列表中的应用
     */
    public int batchDeleteByIdsToNo(List<String> appID) {
        // Deletes every row whose appID is absent from the list and returns the number deleted, or
        // 0 on failure. For example, with rows a, b and c and the list [a, b], only c is deleted
        // and the result is 1.
        int i = 0;
        DeleteBuilder<AppInfo, String> deleteBuilder = dao
                .deleteBuilder();
        try {
            deleteBuilder.where().notIn("appID", appID);
            i = dao.delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * 按类型状态查询应用
     */
    public List<AppInfo> queryAppInfosToType(AppInfo.TypeStatus typeStatus) {
        // Filters on the type column by TypeStatus; the result is null if the query fails.
        List<AppInfo> list = null;
        try {
            QueryBuilder<AppInfo, String> builder = dao.queryBuilder();
            builder.where().eq("type", typeStatus);
            PreparedQuery<AppInfo> pp = builder.prepare();
            list = dao.query(pp);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public int deleteWasteData(List<String> appIds) {
        try {
            DeleteBuilder<AppInfo, String> db = dao.deleteBuilder();
            // Only rows of type game that are absent from appIds are deleted, so tool rows are
            // always kept. A failure returns -1, which callers can tell apart from zero deletions.
            db.where().eq("appType", AppType.game).and().notIn("appID", appIds);
            return dao.delete(db.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public List<AppInfo> queryByPackagesAndAppType(List<String> packageArray) {
        try {
            QueryBuilder<AppInfo, String> builder = dao.queryBuilder();
            // Returns tool-type rows whose packageName is in the given list, or null on failure.
            builder.where().eq("appType", AppType.tool).and().in("packageName", packageArray);
            PreparedQuery<AppInfo> pp = builder.prepare();
            return dao.query(pp);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

}
