package com.zalrezo.mobile.entity;

/**
 * <b>功能描述:</b><br>
 * SampleOrmliteOpenHelper 建表所用的示例实体
 */
public class DbEntity {

}
