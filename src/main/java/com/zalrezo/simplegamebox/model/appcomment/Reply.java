/*
 * Serializable, read-only record of one reply: its author, the id of the comment it answers, its
 * text, its own id, and its update time as milliseconds and as a display string.
 */
package com.zalrezo.simplegamebox.model.appcomment;

import java.io.Serializable;

public class Reply implements Serializable{
    private Author author;

    private long commentId;

    private String content;

    private long id;

    private long updatedDate;

    private String updatedDateStr;

    public Author getAuthor() {
        return author;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public String getUpdatedDateStr() {
        return updatedDateStr;
    }
}
