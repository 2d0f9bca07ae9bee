/*
 * Generic data access wrapper over an ORMLite Dao, taken from the given helper class through
 * OpenHelperManager with the application singleton as Context. Most operations catch SQLException
 * (the batch methods catch any Exception), print the stack trace and return a default, so callers
 * see a failure as null, 0 or a silent no-op rather than an exception. The batch methods run their
 * loops inside callBatchTasks so ORMLite can run the writes as one batch. getRowMapper returns a
 * LazyRawRowMapper built on the same dao for raw queries.
 */
package com.zalrezo.mobile.db.dao;

import com.zalrezo.mobile.app.CyjhBaseApplication;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * <b>功能描述:</b><br><br>
 * T 实体                              <br>
 * ID   主键                         <br>
 */
public abstract class BaseDao<T, ID> {

    public Dao<T, ID> dao;
    protected LazyRawRowMapper<T, ID> rowMapper;

    /**
     * Requires CyjhBaseApplication to exist already; if getDao fails, dao stays null and later
     * operations that use it throw NullPointerException.
     */
    protected BaseDao(Class helper, Class<T> entityClass) {
        try {
            dao = (Dao<T, ID>) OpenHelperManager.getHelper(
                    CyjhBaseApplication.getInstance(), helper).getDao(entityClass);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public RawRowMapper<T> getRowMapper() {
        // Built on the first request and cached; the mapper itself waits until the first row to
        // build its table metadata.
        if (rowMapper == null) {
            rowMapper = new LazyRawRowMapper<T, ID>(dao);
        }
        return rowMapper;
    }

    public void update(T entity) {
        try {
            dao.update(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(T entity) {
        try {
            dao.delete(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insertOrUpdate(T entity) {
        try {
            dao.createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(T entity) {
        try {
            dao.create(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            DeleteBuilder<T, ID> deleteBuilder = dao.deleteBuilder();
            // A delete builder with no where clause prepares a delete of every row in the table.
            dao.delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public T queryForId(ID id) {
        T entity = null;
        try {
            // Returns null both when no row matches and when the query fails.
            entity = dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public void batchInsert(final T[] entities) {
        // A null array is ignored; an empty array still opens a batch that creates nothing.
        if (entities == null)
            return;
        try {
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws SQLException {
                    for (T entity : entities)
                        dao.create(entity);
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int batchDelete(List<T> entities) {
        int count = 0;
        if (entities != null) {
            try {
                // Returns the number of rows ORMLite reports as deleted, or 0 for null input or on
                // failure.
                count = dao.delete(entities);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public void batchInsert(final List<T> entities) {
        // A null or empty list returns before any batch is opened.
        if (entities == null || entities.size() == 0)
            return;
        try {
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws SQLException {
                    if (entities != null) {
                        for (T entity : entities)
                            dao.create(entity);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getCount() {
        long count = 0;
        try {
            // Returns 0 on failure, which looks the same as an empty table.
            count = dao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return count;
    }

    public void batchInsertOrUpdate(final List<T> entities) {
        try {
            // Null input is checked inside the task, so a batch call is still made for it.
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws SQLException {
                    if (entities != null) {
                        // createOrUpdate inserts each entity or updates the existing row with the
                        // same id.
                        for (T entity : entities)
                            dao.createOrUpdate(entity);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void batchInsertOrUpdate(final T[] entities) {
        try {
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws SQLException {
                    if (entities != null) {
                        for (T entity : entities)
                            dao.createOrUpdate(entity);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isOpen() {
        // Reports whether the connection source behind the dao is open.
        return dao.getConnectionSource().isOpen();
    }

    public List<T> queryForAll() {
        List<T> list = null;
        try {
            // Stays null on failure, so callers must check before iterating.
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<T> queryAllReverseById() {
        return null;
    }

}
