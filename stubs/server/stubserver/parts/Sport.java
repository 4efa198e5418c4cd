// Replacement server, sport part: day statistics, segments and step history computed from the step slots the phone uploaded.
package stubserver.parts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Server;

import static stubserver.Server.obj;

/**
 * Each uploaded day is a list of 2-minute slots (step counts). A slot of at least {@link #VALID_SLOT} steps is valid sport;
 * consecutive valid slots form one segment, too intense ("over") when it averages more than {@link #OVER_SLOT} a slot. A valid minute earns {@link #GAIN_PER_MINUTE} of health gain against a daily
 * target of {@link #TARGET_GAIN}; a valid step burns {@link #KCAL_PER_STEP} kcal.
 */
public class Sport implements Server.Part {
    static final int VALID_SLOT = 120, OVER_SLOT = 300;
    static final double GAIN_PER_MINUTE = 0.05, TARGET_GAIN = 3.0, KCAL_PER_STEP = 0.04;
    private Server server;

    private int[] slots(Server.Request r, String date) {
        Health.Account a = server.part(Health.class).account(r);
        String str = a.stepsByDate.getOrDefault(date, "");
        String[] parts = str.isEmpty() ? new String[0] : str.split(",");
        int[] s = new int[parts.length];
        for (int i = 0; i < parts.length; i++) s[i] = Integer.parseInt(parts[i].trim());
        return s;
    }

    /** Total steps, valid steps and valid minutes of the day. */
    private int[] day(Server.Request r, String date) {
        int total = 0, valid = 0, minutes = 0;
        for (int s : slots(r, date)) {
            total += s;
            if (s >= VALID_SLOT) {
                valid += s;
                minutes += 2;
            }
        }
        return new int[]{total, valid, minutes};
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String hm(int slot) {
        return String.format("%02d:%02d", slot * 2 / 60, slot * 2 % 60);
    }

    private static String date(Calendar c) {
        return Health.fmt(c.getTimeInMillis(), "yyyy-MM-dd");
    }

    static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    static final String[] MONTHS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /** The bars of the period as the history charts label them: this week by weekday, this month by day, this year by month. */
    private static List<Object[]> bars(String period) {
        List<Object[]> bars = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        if ("week".equals(period)) {
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1))
                bars.add(new Object[]{WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1], Health.fmt(c.getTimeInMillis(), "MM.dd"), new String[]{date(c)}});
        } else if ("month".equals(period)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            for (int m = c.get(Calendar.MONTH); c.get(Calendar.MONTH) == m; c.add(Calendar.DAY_OF_MONTH, 1))
                bars.add(new Object[]{Health.fmt(c.getTimeInMillis(), "MM/dd"), Health.fmt(c.getTimeInMillis(), "MM.dd"), new String[]{date(c)}});
        } else {
            c.set(Calendar.DAY_OF_YEAR, 1);
            for (int m = 0; m < 12; m++) {
                List<String> days = new ArrayList<>();
                for (; c.get(Calendar.MONTH) == m; c.add(Calendar.DAY_OF_MONTH, 1)) days.add(date(c));
                bars.add(new Object[]{MONTHS[m] + "月", (m + 1) + "月", days.toArray(new String[0])});
            }
        }
        return bars;
    }

    /** Step history of the period: per bar total and valid steps, the valid total, its mean per day and the bests. */
    private Map<String, Object> stepHistory(Server.Request r, String period) {
        List<Map<String, Object>> items = new ArrayList<>();
        int allValid = 0, days = 0;
        String[] best = {"", "", ""};
        int[] bestValue = {-1, -1};
        for (Object[] bar : bars(period)) {
            int total = 0, valid = 0;
            for (String d : (String[]) bar[2]) {
                int[] day = day(r, d);
                total += day[0];
                valid += day[1];
                days++;
                if (day[0] > bestValue[0]) { bestValue[0] = day[0]; best[0] = d; }
                if (day[1] > bestValue[1]) { bestValue[1] = day[1]; best[1] = d; }
            }
            allValid += valid;
            items.add(obj("dayTotalSteps", total, "dayValidSteps", valid, "label", bar[0], "dayTime", bar[1]));
        }
        List<Map<String, Object>> bests = new ArrayList<>();
        bests.add(obj("mdate", best[0], "value", String.valueOf(bestValue[0])));
        bests.add(obj("mdate", best[1], "value", String.valueOf(bestValue[1])));
        return obj("totalSteps", allValid, "perDayValidSteps", allValid / days, "stepsCount", items, "dateMaxList", bests);
    }

    private Map<String, Object> gainHistory(Server.Request r, String period) {
        List<Map<String, Object>> items = new ArrayList<>();
        double gain = 0;
        for (Object[] bar : bars(period)) {
            double g = 0;
            for (String d : (String[]) bar[2]) g += day(r, d)[2] * GAIN_PER_MINUTE;
            gain += g;
            items.add(obj("dayTime", bar[1], "label", bar[0], "valuePerDay", round(g)));
        }
        return obj("gainGain", round(gain), "lossGain", 0.0, "gainCount", items, "dateMaxList", new ArrayList<>());
    }

    @Override
    public void register(Server s) {
        server = s;
        String js = "cloudservice/jjsport/";
        s.post(js + "queryPersonalTotalDetails", r -> {
            String date = r.param("sameDay", Health.fmt(System.currentTimeMillis(), "yyyy-MM-dd"));
            int[] d = day(r, date);
            double gain = round(d[2] * GAIN_PER_MINUTE);
            Map<String, Object> vo = obj("mdate", date, "totalSteps", d[0], "validSteps", d[1], "validTimes", d[2],
                    "validConsume", round(d[1] * KCAL_PER_STEP), "targetGain", TARGET_GAIN);
            return Health.ok(obj("gainValue", gain, "validMax", 20000, "validMin", 0, "sportStatisticsVO", vo));
        });
        s.post(js + "sportsStatistics", r -> {
            String date = r.param("mdate", Health.fmt(System.currentTimeMillis(), "yyyy-MM-dd"));
            int[] slots = slots(r, date);
            List<Map<String, Object>> segments = new ArrayList<>();
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] < VALID_SLOT) continue;
                int start = i, steps = 0;
                while (i < slots.length && slots[i] >= VALID_SLOT) steps += slots[i++];
                int minutes = (i - start) * 2;
                segments.add(obj("id", segments.size() + 1, "type", "valid", "sportTitle", "有效运动", "mdate", date,
                        "startTime", hm(start), "endTime", hm(i), "validSteps", String.valueOf(steps), "validTimes", minutes,
                        "validConsume", round(steps * KCAL_PER_STEP), "gainValue", round(minutes * GAIN_PER_MINUTE), "over", steps > OVER_SLOT * (i - start)));
            }
            return Health.ok(segments);
        });
        s.post(js + "queryStepCount", r -> Health.ok(obj("weekStepsCount", stepHistory(r, "week"), "monthStepsCount", stepHistory(r, "month"),
                "yearStepsCount", stepHistory(r, "year"))));
        s.post(js + "queryHealthGainCount", r -> Health.ok(obj("weekGainCount", gainHistory(r, "week"), "monthGainCount", gainHistory(r, "month"),
                "yearGainCount", gainHistory(r, "year"))));
    }
}
