/*
 * SqliteJobQueue serializer that stores jobs as text: a short key naming the job class, the
 * separator "::", then the job's JSON. Static tables map keys to classes and back, so serialize
 * can write the key and deserialize can pick the class to parse into. Bytes that cannot be read
 * this way are handed to the library's Java serializer.
 */
package com.cydador.bdd.android.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.persistentQueue.sqlite.SqliteJobQueue;
import com.cydador.acc.android.notification.event.EventTaskJob;
import com.ralvovo.ama.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;

public class JSONSerializer implements SqliteJobQueue.JobSerializer {
    private static final HashMap<String, Class<?>> KEY2CLASS = new HashMap<String, Class<?>>();
    private static final HashMap<Class<?>, String> CLASS2KEY = new HashMap<Class<?>, String>();

    static {
        addClassMapping("JOB_00", StartJob.class);
        addClassMapping("JOB_01", FetchMemberListByTidJob.class);
        addClassMapping("JOB_02", CacheMemberListByTidJob.class);
        addClassMapping("JOB_03", FetchMemberListByTidListJob.class);
        addClassMapping("JOB_04", CacheMemberListByTidListJob.class);
        addClassMapping("JOB_05", FetchAndSaveGroupByTidJob.class);
        addClassMapping("JOB_06", FetchMySocialInfoJob.class);
        addClassMapping("JOB_07", CacheMySocialInfoJob.class);
        addClassMapping("JOB_08", FetchFullSocialInfoJob.class);
        addClassMapping("JOB_09", CacheFullSocialInfoJob.class);
        addClassMapping("JOB_10", EventTaskJob.class);
        addClassMapping("JOB_11", FetchMyProcReqInfoJob.class);
        addClassMapping("JOB_12", CacheMyProcReqInfoJob.class);
    }

    /**
     * A repeated key or class overwrites the earlier entry, so the last mapping wins. Keys already
     * written to the database must keep the same class for stored jobs to load.
     */
    public static void addClassMapping(String key, Class<?> clazz) {
        KEY2CLASS.put(key, clazz);
        CLASS2KEY.put(clazz, key);
    }

    private SqliteJobQueue.JobSerializer javaSerializer = new SqliteJobQueue.JavaSerializer();

    @Override
    public byte[] serialize(Object object) throws IOException {
        Class type = object.getClass();

        StringBuilder sb = new StringBuilder();
        // A class with no mapping makes StringBuilder.append write the prefix "null".
        sb.append(CLASS2KEY.get(type))
                .append("::")
                .append(new JsonUtil().writeJson(object));

        return sb.toString().getBytes();
    }

    @Override
    public <T extends Job> T deserialize(byte[] bytes) throws IOException, ClassNotFoundException {

        String string = new String(bytes);
        // Only the first "::" separates the key; the JSON after it may itself contain "::".
        String[] split = string.split("::", 2);

        T jobObject;

        try {
            String key = split[0];
            Class<?> clazz = KEY2CLASS.get(key);
            jobObject = (T) new JsonUtil().parseJson(split[1], clazz);
        }
        catch (Exception e) {
            // Any failure here, such as a missing separator leaving split[1] out of range, falls
            // back to Java deserialization of the raw bytes.
            jobObject = javaSerializer.deserialize(bytes);
        }

        return jobObject;
    }

}
