package com.zalrezo.mobile.db.dao;

import static org.junit.Assert.assertEquals;

import com.zalrezo.mobile.app.CyjhBaseApplication;
import com.zalrezo.mobile.entity.DbEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * BaseDao on the library's own SampleOrmliteOpenHelper. ORMLite keeps one helper class a process, so
 * this runs in a JVM of its own (pom.xml) on the library's plain application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CyjhBaseApplication.class)
public class BaseDaoTest {

    /**
     * Uses the library's SampleOrmliteOpenHelper with Integer ids. Only one helper class can be
     * used per process.
     */
    static class EntityDao extends BaseDao<DbEntity, Integer> {
        EntityDao() {
            super(SampleOrmliteOpenHelper.class, DbEntity.class);
        }
    }

    @Test
    public void createsQueriesAndDeletesThroughTheSampleHelper() {
        EntityDao dao = new EntityDao();
        // 2 from the batch plus 1 inserted makes 3. Deleting one leaves 2, and deleteAll leaves 0.
        dao.batchInsert(Arrays.asList(new DbEntity(), new DbEntity()));
        dao.insert(new DbEntity());
        List<DbEntity> all = dao.queryForAll();
        assertEquals(3, all.size());
        dao.delete(all.get(0));
        assertEquals(2, dao.getCount());
        dao.deleteAll();
        assertEquals(0, dao.queryForAll().size());
    }
}
