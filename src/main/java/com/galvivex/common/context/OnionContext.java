/*
 * Keeps a process-wide registry of named objects in a static HashMap, guarded by one read-write
 * lock so that lookups can run together while any registration or removal runs alone. Objects are
 * stored and fetched by string id, and getBean returns them as Object, so callers must cast.
 */
package com.galvivex.common.context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础核心controller类,以bean的形式注入控制。
 * 
 * 
 */
public class OnionContext {
    private static Logger log = LoggerFactory.getLogger(OnionContext.class); // 日志管理
    /**
     * Shared by every caller and touched only while LOCK is held.
     */
    private static Map<String, Object> beanFactory = new HashMap<String, Object>();
    private static ReadWriteLock LOCK = new ReentrantReadWriteLock();

    /**
     * 批量注册Bean到Onion容器.
     * 
     * @param beans
     */
    public static void registBeans(Map<String, Object> beans) {
        LOCK.writeLock().lock();
        try {
            // Bulk registration overwrites any id already present, unlike registBean.
            beanFactory.putAll(beans);
        } finally {
            LOCK.writeLock().unlock();
        }
    }

    /**
     * 注册Bean到Onion容器.
     * 
     * @param beanId
     * @param bean
     */
    public static void registBean(String beanId, Object bean) {
        LOCK.writeLock().lock();
        try {
            // The first bean under an id wins; a later registBean with the same id is ignored and
            // only logged.
            if (!beanFactory.containsKey(beanId)) {
                beanFactory.put(beanId, bean);
            } else {
                log.warn("OnionConext已存在bean:" + beanId);
            }
        } finally {
            LOCK.writeLock().unlock();
        }
    }

    /**
     * 注销并移除Bean.
     * 
     * @param beanId
     */
    public static void removeBean(String beanId) {
        LOCK.writeLock().lock();
        try {
            // Removing an absent id does nothing and logs nothing.
            if (beanFactory.containsKey(beanId)) {
                beanFactory.remove(beanId);
                log.info("注销移除Bean:" + beanId);
            }
        } finally {
            LOCK.writeLock().unlock();
        }
    }

    /**
     * 获取bean.
     * 
     * @param beanId
     */
    public static Object getBean(String beanId) {
        // Reads hold the read lock, so they wait for a write to finish; a missing id returns null.
        LOCK.readLock().lock();
        try {
            return beanFactory.get(beanId);
        } finally {
            LOCK.readLock().unlock();
        }
    }

}
