// Stand-in for the app's backend: the in-memory state of the replacement server, seeded from
// /data.json on the class path and lost when the server stops.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Resources and topics are indexed by id, keeping file order, and each topic's questions are
 * numbered from 1 and tagged with the topic id. Accounts are found by a linear scan on type plus
 * unionInfo, and one is created with a dashless random UUID the first time a pair is seen. Missing
 * or unreadable data makes the constructor throw IllegalStateException.
 */
class Store {

    static class Resource {
        String id;
        String name;
        String coverImgUrl;
        String content;
        String contentType;
        String type;
        String parentId;
        String stDesc;
        int starTimes;
        String createTime;
        String level;
    }

    static class Question {
        int serialNumber;
        String content;
        List<String> optionsList;
        String rightKey;
        String analysis;
        String exercisesTopicId;
    }

    static class Topic {
        String id;
        String name;
        String type;
        List<Question> questions;
    }

    static class Level {
        String id;
        String name;
        String price;
        int days;
    }

    static class Version {
        String version;
        String url;
    }

    static class Plan {
        String id;
        String name;
        String planTime;
        String total;
        String type;
        int status;
    }

    static class Result {
        String id;
        String exercisesTopicId;
        String name;
        String createTime;
        int errorCount;
        int correctCount;
        String accuracy;
        String answer;
        String correctList;
        String errorList;
    }

    static class Order {
        String id;
        String levelId;
        String levelName;
        String price;
        int status;
        String createTime;
    }

    static class Account {
        String id;
        int type;
        String unionInfo;
        String nickName;
        String headImgUrl;
        String level = "0";
        String dueTime = "";
        /** Resource ids, oldest collect first. */
        final List<String> stars = new ArrayList<>();
        /** Resource ids, most recent view first. */
        final List<String> history = new ArrayList<>();
        final List<Plan> plans = new ArrayList<>();
        /** Saved exercise results, most recent first. */
        final List<Result> results = new ArrayList<>();
        final Map<String, Order> orders = new HashMap<>();
    }

    /** The shape of data.json. */
    private static class Data {
        Version version;
        List<Level> levels;
        Map<String, String> types;
        List<Resource> resources;
        List<Topic> topics;
    }

    final Version version;
    final List<Level> levels;
    final Map<String, String> types;
    final Map<String, Resource> resources = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Account> tokens = new HashMap<>();
    final List<Map<String, String>> feedbacks = new ArrayList<>();

    Store() {
        Data data;
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            if (in == null) {
                throw new IllegalStateException("data.json is not on the class path");
            }
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        version = data.version;
        levels = data.levels;
        types = data.types;
        for (Resource r : data.resources) {
            resources.put(r.id, r);
        }
        for (Topic t : data.topics) {
            for (int i = 0; i < t.questions.size(); i++) {
                Question q = t.questions.get(i);
                q.serialNumber = i + 1;
                q.exercisesTopicId = t.id;
            }
            topics.put(t.id, t);
        }
    }

    Account findOrCreate(int type, String unionInfo) {
        for (Account a : accounts) {
            if (a.type == type && a.unionInfo.equals(unionInfo)) {
                return a;
            }
        }
        Account a = new Account();
        a.id = newId();
        a.type = type;
        a.unionInfo = unionInfo;
        accounts.add(a);
        return a;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
