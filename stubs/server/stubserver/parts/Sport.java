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
 * consecutive valid slots form one segment. A valid minute earns {@link #GAIN_PER_MINUTE} of health gain against a daily
 * target of {@link #TARGET_GAIN}; a valid step burns {@link #KCAL_PER_STEP} kcal.
 */
public class Sport implements Server.Part {
    static final int VALID_SLOT = 120;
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

    /** The step history of the last n days (today last): per day items, totals and the bests. */
    private Map<String, Object> stepHistory(Server.Request r, int n) {
        List<Map<String, Object>> items = new ArrayList<>();
        int allValid = 0, bestTotal = -1, bestValid = -1;
        String bestTotalDay = "", bestValidDay = "";
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1 - n);
        for (int i = 0; i < n; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int[] d = day(r, date(c));
            allValid += d[1];
            if (d[0] > bestTotal) { bestTotal = d[0]; bestTotalDay = date(c); }
            if (d[1] > bestValid) { bestValid = d[1]; bestValidDay = date(c); }
            items.add(obj("dayTotalSteps", d[0], "dayValidSteps", d[1], "label", Health.fmt(c.getTimeInMillis(), "MM-dd"),
                    "dayTime", Health.fmt(c.getTimeInMillis(), "MM.dd")));
        }
        List<Map<String, Object>> best = new ArrayList<>();
        best.add(obj("mdate", bestTotalDay, "value", String.valueOf(bestTotal)));
        best.add(obj("mdate", bestValidDay, "value", String.valueOf(bestValid)));
        best.add(obj("mdate", bestValidDay, "value", String.valueOf(round(bestValid / (double) VALID_SLOT * 2 * GAIN_PER_MINUTE))));
        return obj("totalSteps", allValid, "perDayValidSteps", allValid / n, "stepsCount", items, "dateMaxList", best);
    }

    private Map<String, Object> gainHistory(Server.Request r, int n) {
        List<Map<String, Object>> items = new ArrayList<>();
        double gain = 0;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1 - n);
        for (int i = 0; i < n; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            double g = round(day(r, date(c))[2] * GAIN_PER_MINUTE);
            gain += g;
            items.add(obj("dayTime", Health.fmt(c.getTimeInMillis(), "MM.dd"), "label", Health.fmt(c.getTimeInMillis(), "MM-dd"), "valuePerDay", g));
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
                segments.add(obj("id", segments.size() + 1, "type", "1", "sportTitle", "有效运动", "mdate", date,
                        "startTime", hm(start), "endTime", hm(i), "validSteps", String.valueOf(steps), "validTimes", minutes,
                        "validConsume", round(steps * KCAL_PER_STEP), "gainValue", round(minutes * GAIN_PER_MINUTE), "over", true));
            }
            return Health.ok(segments);
        });
        s.post(js + "queryStepCount", r -> Health.ok(obj("weekStepsCount", stepHistory(r, 7), "monthStepsCount", stepHistory(r, 30),
                "yearStepsCount", stepHistory(r, 365))));
        s.post(js + "queryHealthGainCount", r -> Health.ok(obj("weekGainCount", gainHistory(r, 7), "monthGainCount", gainHistory(r, 30),
                "yearGainCount", gainHistory(r, 365))));
    }
}
