/*
 * Serves the members for a given tid by first calling the cache utility's existence check and then
 * reading the list from the member DAO.
 */
package com.cydador.bdd.android.service;

import com.cydador.bdd.android.data.cache.CacheRevampUtil;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class MemberService {

    @Bean
    MemberDao memberDao;
    @Bean
    CacheRevampUtil cacheRevampUtil;

    public List<Member> getAllMemberByTid(String tid) {
        // Runs before the DAO query so that whatever the check does for this tid is done before
        // the read.
        cacheRevampUtil.checkMemberCacheExist(tid);
        return memberDao.getAllMemberByTid(tid);
    }

}
