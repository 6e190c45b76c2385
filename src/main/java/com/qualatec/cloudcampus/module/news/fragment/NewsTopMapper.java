/*
 * Rx mapping step that turns a top-news response into the bean list the home screen shows. It
 * passes the response's newsList to NewsTopBean.toBeanList.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.cloudcampus.module.news.bean.NewsTopBean;
import com.qualatec.thrift.cloudcampus.GetNewsTop10Rsp;

import java.util.List;

import rx.functions.Func1;

class NewsTopMapper implements Func1<GetNewsTop10Rsp, List<NewsTopBean>> {

    final NewsHomeFragment fragment;

    NewsTopMapper(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<NewsTopBean> call(GetNewsTop10Rsp rsp) {
        return toTopBeans(rsp);
    }

    public List<NewsTopBean> toTopBeans(GetNewsTop10Rsp ret) {
        // How a missing newsList is treated is left to NewsTopBean.toBeanList.
        return NewsTopBean.toBeanList(ret.newsList);
    }

}
