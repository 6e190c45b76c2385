package com.qualatec.cloudcampus.module.feed.classfeed.banner.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.Banner;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "BannerBean")
public class BannerBean {
    /**
     * ORMLite assigns this on insert; the constructors do not set it.
     */
    @DatabaseField(columnName = "bannerId", generatedId = true)
    public long bannerId;

    @DatabaseField(columnName = "banner", dataType = DataType.SERIALIZABLE)
    public Banner banner;

    public static List<BannerBean> fromBanners(List<Banner> banners) {
        List<BannerBean> bannerBeans = new ArrayList<>();
        for (Banner banner : banners) {
            bannerBeans.add(new BannerBean(banner));
        }
        return bannerBeans;
    }

    public BannerBean(Banner banner) {
        this.banner = banner;
    }

    /**
     * The no-argument constructor lets ORMLite build instances when reading rows.
     */
    public BannerBean() {
    }
}
