package io.zalsarix.lib.entity.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept in source only. The int constants are inlined into callers, so changing a value needs those
 * callers recompiled.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    int BUY_MARKET = 2; // Купить
    int SELL_MARKET = 3; // Продать
    int EXCHANGE_SWAP = 9;
    int REFERRAL = 37;
    int WALLET_ADD_FUNDS  = 30;
    int WALLET_TRANSFER_FUNDS = 31;
    int WALLET_REFUND = 32;
    int AML_VERIFICATION = 63;
    int INACTIVITY_FEE = 70; // Плата за бездействие
    int BANK_WITHDRAW = 72; // Вывод средств с банковского счета
    int BANK_DEPOSIT  = 71; // Пополнение средств бакновского счета
    int DEPOSIT_FEE  = 90; // при зачислении средств на счет



}
