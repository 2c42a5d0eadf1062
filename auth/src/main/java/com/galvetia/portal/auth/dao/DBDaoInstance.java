package com.galvetia.portal.auth.dao;

import com.galvetia.smart.db.dao.DBDao;
import com.galvetia.smart.db.type.DBMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DBDaoInstance {
    
    @Autowired 
    DBDao gDBDao;
    
    /**
     * Every DAO passes this fixed name with its statement id, so all their queries use one
     * database setting.
     */
    public String getEnvName(){
        return "BizMOBDB";
    }
    
    /**
     * <pre>
     *  DBMap에서 Class명을 Key로 조회한다.
     * </pre>
     *
     * @param dbMap Database 쿼리 결과
     * @param clazz 가져올 객체의 클래스
     *
     * @return 쿼리결과
     */
    public static <T> T getPOJO(DBMap dbMap, Class<T> clazz) {
        // A null map and a missing key both give null. The cast is unchecked, so a wrong value
        // type fails only where the caller uses the result.
        if (dbMap != null && dbMap.containsKey(clazz.getSimpleName())) {
            return (T) dbMap.get(clazz.getSimpleName());
        }
        return null;
    }

    public DBDao getDBDao() {
        return gDBDao;
    }

    public void setDBDao(DBDao gDBDao) {
        this.gDBDao = gDBDao;
    }
}
