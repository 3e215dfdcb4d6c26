/*
 * Keeps named, thread-safe long counters in one shared instance and renders a counter as a
 * fixed-width string prefixed with this node's name. Counters are created on their first getAndAdd
 * and live in a concurrent map. The zero-padding strings come from prefixMap, which only
 * initPrefixMap fills, so it must run before either format method.
 */
package com.galvivex.common.utils;

import com.galvivex.common.config.Config;
import com.galvivex.common.config.OnionConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 计数器
 */
@SuppressWarnings("unchecked")
public class CounterUtil {
    /**
     * 计数器容器
     */
    private Map<String,AtomicLong> counterMap = new ConcurrentHashMap();
    /**
     * 记录位数
     */
    private Map<Integer,String> prefixMap = new HashMap();
    public final static String COUNTER_MAX_LEN_CONFIG = "counter.max.len";
    /**
     * 计数器长度
     */
    private int counter_max_len = OnionConfig.getInteger(COUNTER_MAX_LEN_CONFIG,20);
    /**
     * 本节点
     */
    private String node = OnionConfig.getString(Config.SYSTEM_NODE_CONFIG);
    private Boolean isInit = false;
    private CounterUtil(){}
    /**
     * Returns the single instance; the JVM initialises the holder class on the first call, so
     * creation is lazy and happens once.
     */
    public final static CounterUtil instance(){
        return InnerCounter.counterUtil;
    }
    public void initPrefixMap(){
        initPrefixMap(counter_max_len);
    }
    /**
     * 初始化位数
     */
    public void initPrefixMap(int maxLen){
        StringBuilder strb =new StringBuilder();
        // Entry i holds i zeros; for example, maxLen 3 gives 1→"0", 2→"00" and 3→"000".
        for(int i=1;i<=maxLen;i++){
            strb.append("0");
            prefixMap.put(i, strb.toString());
        }
    }
    /**
     * 取当前值
     */
    public Long get(String key){
        AtomicLong counter = counterMap.get(key);
        if(counter!=null){
            return counter.get();
        }
        return null;
    }

    /**
     * 取当前值
     */
    public Long getAndAdd(String key){
        AtomicLong cur = counterMap.get(key);
        if(cur==null){
            // Re-reads the map under the lock so that two threads that both miss create only one
            // AtomicLong per key; the first call for a key returns 0.
            synchronized (isInit){
                cur = counterMap.get(key);
                if (cur == null) {
                    cur = new AtomicLong(0);
                    counterMap.put(key, cur);
                }
            }
        }
        return cur.getAndIncrement();
    }
    /**
     * 取当前值(格式化后)
     */
    public String getFormat(String key){
        return format(get(key));
    }

    /**
     * 取当前值
     */
    public String getAndAddFormat(String key){
        return format(getAndAdd(key));
    }

    private String format(Long value){
        // Pads the digits to counter_max_len; for example, length 20 and value 42 look up 18
        // zeros, giving node + "-" + 18 zeros + "42".
        return new StringBuilder(node).append("-").append(prefixMap.get(counter_max_len-value.toString().length()))
                .append(value.toString()).toString();
    }
    /**
     * 单例加载
     */
    private static class InnerCounter{
        private final static CounterUtil counterUtil = new CounterUtil();
    }

}
