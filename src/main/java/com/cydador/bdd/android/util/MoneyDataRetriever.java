/*
 * Resolves a currency for a tid by looking it up as a buddy and then as a group, and returns it as
 * an enum, a code string, a symbol or a java.util.Currency. The code, symbol and Currency methods
 * all build on getCurrencyEnum, and the last two fall back to the US dollar when no currency is
 * known.
 */
package com.cydador.bdd.android.util;

import com.cydador.acc.android.data.CurrencyEnum;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.ralvovo.ama.service.MoneyRetrieverService;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.Currency;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoneyDataRetriever implements MoneyRetrieverService {

    private static final Logger logger = LoggerFactory.getLogger(MoneyDataRetriever.class);

    /**
     * Both DAOs are assigned by MoneyDataRetriever_; an instance built directly with new leaves
     * them null.
     */
    BuddyDao buddyDao;

    GroupDao groupDao;

    public CurrencyEnum getCurrencyEnum(String tid) {
        CurrencyEnum currency = CurrencyEnum.Unused_0;
        try {
            Buddy buddy = buddyDao.queryByTid(tid);
            Group group = groupDao.queryGroup(tid);

            // A buddy takes priority over a group with the same tid; finding neither, or an
            // SQLException, gives Unused_0.
            currency = buddy != null ? buddy.getCurrency()
                    : group != null ? group.getCurrency()
                    : CurrencyEnum.Unused_0;

        } catch (SQLException e) {
            logger.error(e.getLocalizedMessage());
        }
        return currency;
    }

    @Override
    public String getCurrencyCode(String tid) {
        CurrencyEnum currency = getCurrencyEnum(tid);

        if (currency != null && currency != CurrencyEnum.Unused_0){
            return currency.toString();
        }

        return null;
    }

    @Override
    public String getCurrencySymbol(String tid) {
        String currencyCode = getCurrencyCode(tid);

        if (StringUtil.isNonEmpty(currencyCode)){
            // The code must be one that Currency recognizes, or getInstance throws
            // IllegalArgumentException; the symbol is returned for the default locale.
            return Currency.getInstance(currencyCode).getSymbol();
        }

        return Currency.getInstance(Locale.US).getSymbol();
    }

    @Override
    public Currency getCurrency(String tid) {
        String currencyCode = getCurrencyCode(tid);

        if (StringUtil.isNonEmpty(currencyCode)){
            return Currency.getInstance(currencyCode);
        }

        return Currency.getInstance(Locale.US);
    }
}
