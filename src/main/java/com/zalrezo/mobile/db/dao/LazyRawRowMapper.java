/*
 * Raw row mapper that waits until the first row is mapped to build ORMLite table metadata and a
 * mapper, then reuses that mapper for all later rows.
 */
package com.zalrezo.mobile.db.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.RawRowMapperImpl;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;

/**
 * 为了封装不同的表的字段自动解析
 */
public final class LazyRawRowMapper<T, ID> implements RawRowMapper<T> {
    private RawRowMapper<T> mapper = null;

    private Dao<T, ID> dao = null;

    public LazyRawRowMapper(Dao<T, ID> dao) {
        this.dao = dao;
    }

    @Override
    public T mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
        if (mapper == null) {
            // The cast requires the dao to be a BaseDaoImpl; the table info comes from its
            // connection source and data class.
            mapper = new RawRowMapperImpl<T, ID>(new TableInfo<T, ID>(dao.getConnectionSource(), (BaseDaoImpl) dao, dao.getDataClass()));
        }
        return mapper.mapRow(columnNames, resultColumns);
    }
}
