// Stand-in for the app's backend: the published content of the app shell (articles, courses, topics) that part Modules
// lists and serves; the home feed and carousel are answered by part Mellaza.
package stubserver.parts;

import stubserver.Server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Server.obj;

public class Velbelix implements Server.Part {

    /** Published articles, courses and topics. */
    public final List<Map<String, Object>> articles = new ArrayList<>();
    public final List<Map<String, Object>> courses = new ArrayList<>();
    public final List<Map<String, Object>> topics = new ArrayList<>();

    public Velbelix() {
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
    }
}
