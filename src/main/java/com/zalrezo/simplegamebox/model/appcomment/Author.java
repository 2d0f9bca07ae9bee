package com.zalrezo.simplegamebox.model.appcomment;

import java.io.Serializable;

/**
 * 评论或回复的作者。
 */
public class Author implements Serializable{
}
