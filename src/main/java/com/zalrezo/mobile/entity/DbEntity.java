/*
 * Sample entity with only an integer id that the database generates.
 */
package com.zalrezo.mobile.entity;

import com.j256.ormlite.field.DatabaseField;

/**
 * <b>功能描述:</b><br>
 * SampleOrmliteOpenHelper 建表所用的示例实体
 */
public class DbEntity {
    @DatabaseField(generatedId = true)
    int id;
}
