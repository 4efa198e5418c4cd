/*
 * Holds two fixed lists of risk topics, pairing each display title with a bare image name.
 * createSection1 and createSection2 build new lists in a fixed order on every call, so callers may
 * change them freely. getPath turns the stored name into a full image address.
 */
package com.mellaza.gjyyw.risk;

import com.mellaza.gjyyw.base.Bean;

import java.util.ArrayList;
import java.util.List;

public class RiskEntity implements Bean {

    private String title;
    /**
     * Bare image name, with no base address and no extension; getPath adds both.
     */
    private String path;

    public RiskEntity(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        // The base comes from the server.url system property or a fallback, and is placed inside
        // the format pattern. It therefore needs a trailing slash and no percent sign. For
        // example, path 4_0-6 with the fallback becomes the fallback base followed by
        // upload/fengxian/4_0-6.jpg.
        return String.format(System.getProperty("server.url", "https://static.example/") + "upload/fengxian/%s.jpg",path);
    }

    public static List<RiskEntity> createSection1() {
        List<RiskEntity> list= new ArrayList<>();
        list.add(new RiskEntity("孕前风险评估","1_yunqianfengxianpinggu"));
        list.add(new RiskEntity("孕期风险评估","2_yunqifengxianpinggu"));
        list.add(new RiskEntity("产后风险评估","3_chanhoufengxianpinggu"));
        list.add(new RiskEntity("0-6个月风险评估","4_0-6"));
        list.add(new RiskEntity("6个月-1.5岁风险评估","5_6-15"));
        list.add(new RiskEntity("1.5岁-3岁风险评估","6_1.5-3"));
        list.add(new RiskEntity("3岁-6岁风险评估","7_3-6"));
        return list;
    }

    public static List<RiskEntity> createSection2() {
        List<RiskEntity> list= new ArrayList<>();
        list.add(new RiskEntity("如何科学有效缓解产后抑郁","8_chanhouyiyu"));
        list.add(new RiskEntity("缓解孤独症儿童行为与情绪的研究","9_guduzheng"));
        list.add(new RiskEntity("科学母乳喂养对产后恢复的重要意义","10_muruweiyang"));
        list.add(new RiskEntity("0-婴幼儿生长发育迟缓的干预与指导","11_yingyouershengzhangfayuchihuan"));
        list.add(new RiskEntity("6个月-1.婴幼儿睡眠行为习惯培养","12_yingyouershuimianxingweixiguan"));
        return list;
    }

}
