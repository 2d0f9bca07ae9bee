/*
 * Loads one app's details off the UI thread and then fills the detail screen. The background step
 * reads the app id from the hosting activity's intent, fetches the app record and, if one came
 * back, its appraisals. It stores that record locally and attaches the stored download record or
 * an empty one. Any exception there is caught, so onPostExecute decides only from what appInfo
 * holds afterwards. The UI step shows either the error view, or the action button or the progress
 * view depending on download status, followed by text, counts, vote handlers, icon and
 * screenshots. The two steps share state only through fields on the fragment.
 */
package com.zalrezo.simplegamebox.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.zalrezo.simplegamebox.R;
import com.zalrezo.simplegamebox.app.SimpleGameBoxApplication;
import com.zalrezo.simplegamebox.config.Global;
import com.zalrezo.simplegamebox.db.AppInfoDao;
import com.zalrezo.simplegamebox.db.DownloadInfoDao;
import com.zalrezo.simplegamebox.model.DownloadInfo;
import com.zalrezo.simplegamebox.net.ApiClient;
import com.zalrezo.simplegamebox.util.DownloadHelper;

class AppDetailLoadTask extends AsyncTask<Object, Object, Object> {
    final AppDetailFragment fragment;

    AppDetailLoadTask(AppDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            try {
                // The hosting activity's intent must carry APP_UUID; the same id keys the fetch,
                // the stored record and the download lookup.
                fragment.appUuid = fragment.getActivity().getIntent().getStringExtra("APP_UUID");
                fragment.appInfo = ApiClient.getToolInfo(fragment.appUuid);
                fragment.installState = DownloadHelper.compareInstalledVersion(fragment.context, fragment.appInfo);
                if (fragment.appInfo != null) {
                    // The id is set from the intent value, before the record is stored, so later
                    // lookups use the same id as the download record.
                    fragment.appInfo.setAppID(fragment.appUuid);
                    AppInfoDao.getInstance().insertOrUpdate(fragment.appInfo);
                    // When no download record exists an empty DownloadInfo is attached, so
                    // getDownloadingInfo() is never null after this block.
                    DownloadInfo downloadInfo = DownloadInfoDao.getInstance().queryForId(fragment.appUuid);
                    if (downloadInfo != null) {
                        fragment.appInfo.setDownloadingInfo(downloadInfo);
                    } else {
                        fragment.appInfo.setDownloadingInfo(new DownloadInfo());
                    }
                    DownloadHelper.updateDownloadStatus(fragment.context, fragment.appInfo);
                    // Appraisals are fetched only when the app record was found.
                    fragment.appraisalInfo = ApiClient.getAppraisal(fragment.appUuid, 1, Global.TOTAL_COUNT);
                }
            } catch (Exception e) {
                // The inner catch shows a fixed toast for any exception; the outer catch drops any
                // other Throwable, including one raised by that toast call.
                DownloadHelper.showToast("大神,您操作好快 ！小宝拜服！");
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // A null appInfo shows only the error view and skips all other view setup.
        if (fragment.appInfo == null) {
            fragment.showErrorView();
        } else {
            // Any status other than DOWNLOADING, PAUSE, DISCONNECTION and WAIT counts as idle: the
            // action button shows that status, and COMPLETED is then replaced by UPDATE or
            // DOWNLOAD.
            if (!fragment.appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.DOWNLOADING)
                    && !fragment.appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.PAUSE)
                    && !fragment.appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.DISCONNECTION)
                    && !fragment.appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.WAIT)) {
                fragment.updateStatusView(fragment.actionButton, fragment.appInfo.getDownloadingInfo().getStatus());
                if (fragment.appInfo.getDownloadingInfo().getStatus().equals(DownloadInfo.Status.COMPLETED)) {
                    // A completed download shows the update state when installState is 0,
                    // otherwise the download state.
                    if (fragment.installState == 0) {
                        fragment.updateStatusView(fragment.actionButton, DownloadInfo.Status.UPDATE);
                    } else {
                        fragment.updateStatusView(fragment.actionButton, DownloadInfo.Status.DOWNLOAD);
                    }
                }
                fragment.showActionButton();
            } else {
                // Progress is an integer percent: with 3,500,000 of 10,000,000 bytes, 1.0 *
                // 3500000 / 10000000 * 100 is 35.0, cast to 35. A zero total leaves the progress
                // untouched.
                if (fragment.appInfo.getDownloadingInfo().getTotalByte() != 0L) {
                    fragment.updateProgress(
                            (int) (1.0 * fragment.appInfo.getDownloadingInfo().getCurrentByte()
                            / fragment.appInfo.getDownloadingInfo().getTotalByte() * 100.0));
                }
                // A download in progress shows the downloading view, and its status goes on the
                // status button instead of the action button.
                fragment.showDownloadingView();
                fragment.updateStatusView(fragment.statusButton, fragment.appInfo.getDownloadingInfo().getStatus());
            }
            fragment.nameView.setText(fragment.appInfo.getAppName());
            fragment.descriptionView.setText(fragment.appInfo.getDescription());
            fragment.loadScreenshots();
            // Joins the download count, a localized label and the app size with no separators
            // between them.
            fragment.downloadCountView.setText(fragment.appInfo.getTotalDownloadCount() + SimpleGameBoxApplication.getAppContext().getString(R.string.adpter_man_install) + fragment.appInfo.getAppSize());
            fragment.likeCountView.setText(SimpleGameBoxApplication.getAppContext().getString(R.string.app_comment_like) + fragment.appInfo.getLikeCount() + SimpleGameBoxApplication.getAppContext().getString(R.string.app_comment));
            // The like layout sets the flags to liked only before submitAppraisal runs.
            fragment.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.liked = true;
                    fragment.disliked = false;
                    fragment.submitAppraisal();
                }
            });
            fragment.dislikeCountView.setText(SimpleGameBoxApplication.getAppContext().getString(R.string.app_comment_dislike) + fragment.appInfo.getDislikeCount() + SimpleGameBoxApplication.getAppContext().getString(R.string.app_comment));
            // The dislike layout sets the flags to disliked only before submitAppraisal runs.
            fragment.dislikeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.liked = false;
                    fragment.disliked = true;
                    fragment.submitAppraisal();
                }
            });
            DownloadHelper.loadBannerIcon(SimpleGameBoxApplication.getAppContext(), fragment.bannerView, fragment.appInfo.getIconUrl());
            fragment.loadScreenshots();
            // The content is shown before the loading indicator is hidden.
            fragment.showContent();
            fragment.hideLoading();
        }
    }
}
