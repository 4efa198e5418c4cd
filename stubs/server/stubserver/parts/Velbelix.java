// Stand-in for the app's backend: the endpoints of the app shell's start (home content, carousel), answered from the
// content kept in this object.
package stubserver.parts;

import stubserver.Server;
import stubserver.Server.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Server.obj;

public class Velbelix implements Server.Part {

    /** Carousel pictures by type (1 home, 2 user centre, 3 mall, 4 college). */
    public final Map<String, List<Map<String, Object>>> carousels = new LinkedHashMap<>();
    /** Published articles, courses, topics, committee members and experts. */
    public final List<Map<String, Object>> articles = new ArrayList<>();
    public final List<Map<String, Object>> courses = new ArrayList<>();
    public final List<Map<String, Object>> topics = new ArrayList<>();
    public final List<Map<String, Object>> wyh = new ArrayList<>();
    public final List<Map<String, Object>> experts = new ArrayList<>();
    /** How many of each the home page shows. */
    static final int HOME_ROWS = 4;

    public Velbelix() {
        carousel("1", "孕期营养讲座", "upload/carousel/1.jpg", "gjyyw://home/streaming");
        carousel("1", "家政服务上线", "upload/carousel/2.jpg", "gjyyw://homemaking/main");
        carousel("3", "母婴好物", "upload/carousel/3.jpg", "gjyyw://home/mall");
        article(19797742108803072L, "解决宝宝认生的3大要点", "upload/app/article/1.jpg", 153, "2026-09-29 15:09:52", false);
        article(18641651215892480L, "原来，总爱发脾气的孩子潜力更大！", "upload/app/article/2.jpg", 178, "2026-09-26 10:36:34", false);
        article(20000000000000001L, "孕早期如何补充叶酸", "", 96, "2026-10-12 09:00:00", false);
        article(20000000000000002L, "全国孕婴健康宣传周开幕", "upload/app/article/3.jpg", 310, "2026-11-02 08:30:00", true);
        course(207074726038732801L, "孕期瑜伽入门", 1520);
        course(207074726038732802L, "新生儿洗澡要点", 2350);
        course(207074726038732803L, "科学坐月子", 880);
        topics.add(obj("id", 1L, "cusId", 1L, "title", "第一次胎动是什么感觉？", "content", "<p>28周了，感觉像小鱼在游。</p>",
                "browseCounts", 36, "commentCounts", 4, "praiseCounts", 9, "createTime", "2026-11-20 20:15:00",
                "htmlImagesList", new ArrayList<>()));
        wyh.add(obj("id", 1, "name", "王主任", "description", "妇产科主任医师", "introduction", "从事产科临床三十年。"));
        experts.add(obj("name", "李医生", "title", "儿科副主任医师", "desc", "擅长新生儿常见病", "avatar_image", ""));
    }

    void carousel(String type, String title, String image, String link) {
        carousels.computeIfAbsent(type, t -> new ArrayList<>()).add(obj("title", title, "image_url", image, "jump_link", link));
    }

    void article(long id, String title, String picture, int clicks, String updated, boolean greatEvent) {
        articles.add(obj("id", id, "title", title, "picture", picture, "clickTimes", clicks, "updateTime", updated,
                "createTime", updated, "description", title, "content", "<p>" + title + "</p>", "greatEvent", greatEvent));
    }

    void course(long id, String name, int plays) {
        List<Map<String, Object>> points = new ArrayList<>();
        points.add(obj("videourl", "video/" + id + ".mp4", "courseId", id, "name", name + "（一）", "pageCount", plays, "playcount", plays));
        courses.add(obj("id", id, "name", name, "title", name, "logo", "upload/course/" + id + ".jpg",
                "mobileLogo", "upload/course/" + id + ".jpg", "playcount", plays, "courseKpointList", points,
                "teacherList", new ArrayList<>()));
    }

    @Override
    public void register(Server s) {
        s.get("app/carousel/get", this::carouselList);
        s.get("app/gotoindex", r -> home());
    }

    Object carouselList(Request r) {
        List<Map<String, Object>> list = carousels.getOrDefault(r.param("type", ""), new ArrayList<>());
        return obj("success", true, "message", "", "entity", obj("carouselImageList", list));
    }

    /** The home page: newest articles and great events, most played courses, latest topics. */
    Object home() {
        Comparator<Map<String, Object>> newest = Comparator.comparing(m -> (String) m.get("updateTime"));
        List<Map<String, Object>> plain = new ArrayList<>(), great = new ArrayList<>();
        articles.stream().sorted(newest.reversed()).forEach(a -> ((Boolean) a.get("greatEvent") ? great : plain).add(a));
        List<Map<String, Object>> video = new ArrayList<>(courses);
        video.sort(Comparator.comparing((Map<String, Object> m) -> (Integer) m.get("playcount")).reversed());
        return obj("status", "1", "msg", "", "active_url", null, "data", obj(
                "articles", head(plain), "greatEvents", head(great), "video", head(video), "topics", head(topics),
                "groups", new ArrayList<>(), "wyh", head(wyh), "expertBeans", head(experts)));
    }

    static List<Map<String, Object>> head(List<Map<String, Object>> list) {
        return new ArrayList<>(list.subList(0, Math.min(HOME_ROWS, list.size())));
    }
}
