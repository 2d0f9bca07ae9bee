/*
 * Serializable, read-only record of one comment: author, text, approval and reply counts, update
 * time as milliseconds and as a display string, the viewer's user info and a version code. The
 * class has getters but no setters or constructor arguments.
 */
package com.zalrezo.simplegamebox.model.appcomment;

import java.io.Serializable;

public class Comment implements Serializable{

    /**
     * Each Favorite constant carries a string equal to its own name. Enum constants are shared, so
     * setFavourite changes the value seen by every Comment that holds that constant.
     */
    enum Favorite {
        YES("YES"),
        NO("NO"),
        UNKNOWN("UNKNOWN");

        Favorite(String favourite) {
            this.favourite = favourite;
        }

        private String favourite;
        public String getFavourite() {
            return favourite;
        }
        public void setFavourite(String favourite) {
            this.favourite = favourite;
        }
    }


    private int approvalsCount;//点赞数量

    private Author author;

    private Favorite authorFavorite;//点赞类型

    private String content;//评论内容

    private long id;

    private int repliesCount;//回复数

    /**
     * Nothing in this class keeps updatedDate and updatedDateStr in step; each is read as stored.
     */
    private long updatedDate;//评论时间毫秒值

    private String updatedDateStr;//评论时间--展示的

    private UserInfo userInfo;

    private long versionCode;

    public int getApprovalsCount() {
        return approvalsCount;
    }

    public Author getAuthor() {
        return author;
    }

    public Favorite getAuthorFavorite() {
        return authorFavorite;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public String getUpdatedDateStr() {
        return updatedDateStr;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public long getVersionCode() {
        return versionCode;
    }
}
