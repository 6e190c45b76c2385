/*
 * Turns each network rank response into a CreditRankBean for the current user. As a side effect it
 * saves the bean through rankDao, so a later DbRankOnSubscribe read finds it.
 */
package com.qualatec.cloudcampus.module.garden;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.thrift.cloudcampus.GetSchoolTeacherCreditRankRsp;

import rx.functions.Func1;

class RankResponseMapper implements Func1<GetSchoolTeacherCreditRankRsp, CreditRankBean> {
    final GardenerRankListActivity activity;

    RankResponseMapper(GardenerRankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public CreditRankBean call(GetSchoolTeacherCreditRankRsp response) {
        CreditRankBean creditRankBean = toCreditRankBean(response);
        return creditRankBean;
    }

    public CreditRankBean toCreditRankBean(GetSchoolTeacherCreditRankRsp rsp) {
        CreditRankBean creditRankBean = new CreditRankBean();
        // Because the user id is the key, createOrUpdate replaces this user's earlier cached row
        // instead of adding another.
        creditRankBean.userId = AccountManager.getInstance().getUserId();
        creditRankBean.rsp = rsp;
        activity.rankDao.createOrUpdate(creditRankBean);
        return creditRankBean;
    }
}
